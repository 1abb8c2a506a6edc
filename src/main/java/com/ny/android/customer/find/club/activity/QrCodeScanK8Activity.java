/*
 * A scanner screen with the same camera lifecycle and layout as QrCodeScanActivity, but a scan
 * only stores the raw text and vibrates; no analysis request is sent. A successful type 3 reply is
 * parsed, but no status leads to any action. Failures of types 2 to 7 resume scanning, type 8
 * closes the screen, and any other type is ignored.
 */
package com.ny.android.customer.find.club.activity;

import android.os.Vibrator;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SLog;

public class QrCodeScanK8Activity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Holds the last raw scan text.
     */
    private String codeResult;
    @BindView(R.id.zxingview)
    ZBarView mQRCodeView;

    @Override
    protected void success(int type, String response) {
        super.success(type, response);
        switch (type) {
            case 3:
                // Every status falls to the empty default, so the parsed result is not used.
                final SingleStringResult payResult = GsonUtil.from(response, SingleStringResult.class);
                switch (payResult.status) {
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    protected void failure(int failure, String message) {
        super.failure(failure, message);
        // Unlike the other scanner, an unlisted failure type shows no message and leaves the
        // screen open.
        switch (failure) {
            case 3:
            case 7:
            case 4:
            case 5:
            case 6:
            case 2:
                mQRCodeView.startSpotAndShowRect();
                break;
            case 8:
                finish();
                break;
        }
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // 返回扫描结果
        this.codeResult = result;
        // Nothing is sent for the scan, and detection is not restarted here.
        vibrate();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        SLog.e(TAG + "--》Error opening the camera");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void initView() {
        super.initView();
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
        // Shows the frame and restarts detection whenever the screen resumes.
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
