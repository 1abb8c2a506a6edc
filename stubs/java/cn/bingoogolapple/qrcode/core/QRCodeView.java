package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Stand-in for the BGA QR code scanner view. There is no camera here: the "camera" is the image
 * file named by the system property snk.qrcode.file. Once the camera is started, each start of
 * spotting decodes that image with zxing on the main looper and reports the text to the delegate;
 * an image without a QR code reports nothing. With no file named, starting the camera reports
 * the camera open error.
 */
public class QRCodeView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotPending;

    private final Runnable spot = () -> {
        spotPending = false;
        String text = decode(System.getProperty("snk.qrcode.file"));
        if (text != null && delegate != null) {
            delegate.onScanQRCodeSuccess(text);
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (System.getProperty("snk.qrcode.file") == null) {
            handler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeOpenCameraError();
                }
            });
            return;
        }
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        spotPending = false;
        handler.removeCallbacks(spot);
    }

    public void startSpot() {
        if (cameraOn && !spotPending) {
            spotPending = true;
            handler.post(spot);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private static String decode(String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))))
                    .getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
