/*
 * Scans a QR code with a ZBar camera view, sends the URL-encoded text to the club service for
 * analysis, and routes the user by the analysis and the replies that follow it. Every network
 * reply comes back through success or failure, keyed by the request type number given with the
 * shared callback: 10 is the analysis, 2 creates an order, 3 gets the table rating status, 8 gets
 * the table detail and 11 closes the table. The tableId field carries the table from the analysis
 * reply into requests 3 and 8. The camera opens and closes with the activity lifecycle. Scanning
 * restarts after an unreadable code and after some failures.
 */
package com.ny.android.customer.find.club.activity;

import android.os.Bundle;
import android.os.Vibrator;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.activity.MatchRatingDetailActivity;
import com.ny.android.customer.find.club.entity.ClubTableEntity;
import com.ny.android.customer.find.club.entity.newClub.CloseTableEntity;
import com.ny.android.customer.find.club.entity.newClub.QrCodeEntity;
import com.ny.android.customer.find.club.entity.newClub.TableData;
import com.ny.android.customer.find.club.entity.newClub.TableStatueEntity;
import com.ny.android.customer.my.account.entity.OrderDetailEntity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.DialogUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QrCodeScanActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Holds the last raw scan text, before URL encoding.
     */
    private String codeResult;
    @BindView(R.id.zxingview)
    ZBarView mQRCodeView;
    /**
     * Set by the Table branch of the analysis reply and read when requests 3 and 8 are handled. It
     * goes through Double.parseDouble, so it must hold a number by then; the empty default would
     * throw NumberFormatException.
     */
    private String tableId = "";

    @Override
    protected void success(int type, String response) {
        super.success(type, response);

        // This status check runs for every reply type, before the type switch. A -1010 status
        // shows a dialog that cannot be cancelled, with the server message; confirming it opens
        // the order detail and closes this screen. For a type 3 reply with -1010, both this dialog
        // and the toast below appear.
        final SingleResult payResult = GsonUtil.from(response, SingleResult.class);
        switch (payResult.status) {
            case -1010:
                DialogUtil.instanceMaterialDialog(context, false, payResult.message, R.string.make_sure, (dialog, which) -> {
                    final Bundle bundle = new Bundle();
                    // value is untyped in a raw SingleResult, so toString gives the order number.
                    bundle.putString("orderNo", payResult.value.toString());
                    ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
                    context.finish();
                });
                break;
        }

        switch (type) {
            case 10://解析二维码
                try {
                    // The analysis reply holds a type string and a param object. Any exception
                    // while reading or dispatching it is caught below, a message is shown and
                    // scanning restarts.
                    final QrCodeEntity codeEntity = GsonUtil.from(response, new TypeToken<SingleResult<QrCodeEntity>>() {
                    }).value;
                    // Only Table, CreateOrder and TableClose send a further request; any other
                    // type leaves the screen as it is.
                    switch (codeEntity.type) {
                        case "StaffLogin":
                            break;
                        case "Pay":
                            break;
                        case "Table": {
                            // param is turned back into JSON text and parsed as ClubTableEntity,
                            // so that the table id can be kept for the later replies.
                            tableId = GsonUtil.from(codeEntity.param.toString(), ClubTableEntity.class).tableId;
                            // The reply to request 3 decides whether the table detail, request 8,
                            // is fetched.
                            SFactory.getMatchService().getClubMatchRatingStatus(callback, 3);
                        }
                        break;
                        case "CreateOrder": {
                            // The order token comes from the param object and is sent as request
                            // 2.
                            String token = GsonUtil.getString(codeEntity.param.toString(), "token");
                            SFactory.getMatchService().getCodeOrderCreate(callback, 2, token);
                        }
                        break;
                        case "TableClose":
                            // Reads the status of the same analysis reply again; the table is
                            // closed with the token only when it is 0, otherwise the server
                            // message is shown.
                            SingleResult singleStringResult = GsonUtil.from(response, SingleResult.class);
                            if (singleStringResult.status == 0) {
                                //关台
                                String token = GsonUtil.getString(codeEntity.param.toString(), "token");
                                SFactory.getMatchService().clubTableClose(callback, 11, token);
                            } else {
                                SToast.showShort(context, singleStringResult.message);
                            }
                            break;
                        default:
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SToast.showShort(context, "无法识别该二维码");
                    // Resumes spotting so that another code can be scanned.
                    mQRCodeView.startSpotAndShowRect();
                }
                break;
            case 2://创建订单
                SingleResult<OrderDetailEntity> orderDetailEntity = GsonUtil.from(response,
                        new TypeToken<SingleResult<OrderDetailEntity>>() {}
                );
                // On success the order detail opens by orderNo and this screen closes; on failure
                // the message is shown and scanning resumes.
                if (orderDetailEntity.status == 0) {
                    ActivityUtil.startActivity(context,
                            IndentDetailActivity.class,
                            "orderNo",
                            orderDetailEntity.value.orderNo
                    );
                    context.finish();
                } else {
                    SToast.showShort(context, orderDetailEntity.message);
                    mQRCodeView.startSpotAndShowRect();
                }
                break;
            case 8: {//台位状态
                final SingleResult<TableStatueEntity> status = GsonUtil.from(response, new TypeToken<SingleResult<TableStatueEntity>>() {
                });
                if (status.status == 0) {
                    final TableStatueEntity tableStatueEntity = status.value;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", tableStatueEntity);
                    // The id goes on as integer text, for example "7.0" becomes 7.0, then 7, then
                    // "7".
                    bundle.putString("tableId", ((int) Double.parseDouble(tableId)) + "");
                    // The table status picks the next screen. TemplateOpenTable only shows a toast
                    // and WaitPlayerConfirm does nothing, yet both still reach the finish call
                    // below.
                    switch (tableStatueEntity.status) {
                        case "TemplateOpenTable":
                            SToast.showShort(context, "临时开灯中，暂停使用！");
                            break;
                        case "WaitPlayerConfirm":
                            break;
                        case "WaitMorePlayer":
                            // Adding "" turns billId into text whatever its field type is.
                            bundle.putString("billId", tableStatueEntity.data.billId + "");
                            switch (tableStatueEntity.data.playingMethodType) {
                                case "Normal":
                                    ActivityUtil.startActivity(context, BillingActivity.class, bundle);
                                    break;
                                default:
                                    ActivityUtil.startActivity(context, OtherRatingOpenTableActivity.class, bundle);
                                    break;
                            }
                            break;
                        case "Using":
                            bundle.putString("billId", tableStatueEntity.data.billId + "");
                            switch (tableStatueEntity.data.playingMethodType) {
                                case "Normal":
                                    ActivityUtil.startActivity(context, BillingActivity.class, bundle);
                                    break;
                                default:
                                    // This branch starts the match rating screen without the
                                    // bundle, so data, tableId and billId are not passed on.
                                    ActivityUtil.startActivity(context, MatchRatingDetailActivity.class);
                                    break;
                            }
                            break;
                        case "Idle":
                            switch (tableStatueEntity.data.playingMethodType) {
                                case "Normal":
                                    ActivityUtil.startActivity(context, OtherFoundingActivity.class, bundle);
                                    break;
                                default:
                                    ActivityUtil.startActivity(context, FoundingActivity.class, bundle);
                                    break;
                            }
                            break;
                    }
                } else {
                    SToast.showShort(context, status.message);
                }
                // Runs for every table status and also for a non-zero reply status, so request 8
                // always ends this screen.
                context.finish();
                break;
            }
            case 3:
                final SingleResult<TableData> tableData = GsonUtil.from(response, new TypeToken<SingleResult<TableData>>() {
                });
                // Status 0 means the table already has a bill. -1010 means an unpaid order, and
                // any other status leads on to the table detail.
                switch (tableData.status) {
                    case -1010:
                        //你有未支付的订单
                        SToast.showShort(context, "你有未支付的订单");
                        break;
                    case 0://有订单
                        // A K8 bill asks whether to open the match rating screen; any other method
                        // asks whether to open billing for its billId. In both dialogs the
                        // negative button closes this screen.
                        if (tableData.value.playingMethodType.equals("K8")) {
                            //K8
                            DialogUtil.showK8Pay(context, (dialog, which) -> {
                                switch (which) {
                                    case POSITIVE:
                                        ActivityUtil.startActivity(context, MatchRatingDetailActivity.class);
                                        break;
                                    case NEGATIVE:
                                        context.finish();
                                        break;
                                }
                            });
                        } else {
                            //非K8
                            DialogUtil.showTableConsuming(context, (dialog, which) -> {
                                switch (which) {
                                    case POSITIVE:
                                        ActivityUtil.startActivity(context, BillingActivity.class, "billId", tableData.value.billId);
                                        break;
                                    case NEGATIVE:
                                        context.finish();
                                        break;
                                }
                            });
                        }
                        break;
                    default:
                        // Requests the table detail as request 8, with the same integer text
                        // conversion of tableId used for the bundle.
                        SFactory.getMatchService().getClubTableDetail(callback, 8, ((int) Double.parseDouble(tableId)) + "");
                        break;
                }
                break;
            case 11://关台
                SingleResult<CloseTableEntity> singleStringResult = GsonUtil.from(response,
                        new TypeToken<SingleResult<CloseTableEntity>>() {}
                );
                if (NullUtil.isNotNull(singleStringResult)) {
                    // Both 0 and -1015 are treated as a closed table with an order, so the order
                    // detail for value.orderNo opens.
                    if (singleStringResult.status == 0 || singleStringResult.status == -1015) {
                        ActivityUtil.startActivity(context, IndentDetailActivity.class, "orderNo", singleStringResult.value.orderNo);
                        context.finish();
                    } else {
                        SToast.showShort(context, singleStringResult.message);
                    }
                }
                break;

        }
    }

    @Override
    protected void failure(int failure, String message) {
        super.failure(failure, message);
        // Failure of request 10 does nothing, and 3, 4 and 7 resume scanning. 8 logs the message
        // and closes the screen. Any other type, 2 and 11 included, shows a network message and
        // closes the screen.
        switch (failure) {
            case 10:
                break;
            case 3:
            case 4:
            case 7:
                mQRCodeView.startSpotAndShowRect();
                break;
            case 8:
                SLog.d(message);
                finish();
                break;
            default:
                SToast.showShort(context, "网络状态不稳定");
                finish();
                break;
        }
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // 返回扫描结果
        this.codeResult = result;
        try {
            // Encoding keeps the scanned text intact as a request parameter; for example a space
            // becomes "+".
            result = URLEncoder.encode(result, "utf-8");
            SFactory.getClubService().getQrcodeAnalysis(callback, 10, result);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Runs after the request is sent, and also when encoding throws.
        vibrate();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        SLog.e(TAG + "--》Error opening the camera");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers this activity so that scan results reach onScanQRCodeSuccess.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        // The camera opens here and is closed again in onStop.
        mQRCodeView.startCamera();
        mQRCodeView.startSpot();
        super.onStart();
    }


    @Override
    protected void onResume() {
        // Shows the scan frame and starts detection again each time the screen returns to the
        // foreground.
        mQRCodeView.startSpotAndShowRect();
        mQRCodeView.startSpot();
        super.onResume();
    }


    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's own resources before the activity is destroyed.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public String getTitleStr() {
        return "扫一扫";
    }

    @Override
    public int getContentViewId() {
        return R.layout.qr_code_scan_layout;
    }


}
