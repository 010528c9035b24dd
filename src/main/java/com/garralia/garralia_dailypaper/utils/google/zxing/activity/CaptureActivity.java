/*
 * Runs the scanner in four steps. onCreate registers the surface callback, surfaceCreated opens
 * the camera, points its preview at the surface and subscribes to frames, onPreviewFrame tries to
 * decode each frame, and surfaceDestroyed unsubscribes and releases the camera. The camera is
 * opened only after the surface exists, because the preview needs a display to draw on.
 */
package com.garralia.garralia_dailypaper.utils.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.garralia.garralia_dailypaper.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * QR scanner: hands the camera's preview frames to ZXing and, on the first code read, returns its text
 * under "qr_scan_result" with result code 161. Started with REFUSE_CODE "isRefuse" (camera permission
 * refused for good) it says so and scans nothing.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final int RESULT_CODE_QR_SCAN = 161;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // In the refused case the callback is never added, so surfaceCreated never runs and the
        // camera is never opened.
        if ("isRefuse".equals(getIntent().getStringExtra("REFUSE_CODE"))) {
            ((TextView) findViewById(R.id.capture_tip)).setText("相机权限已被拒绝，请在系统设置中允许后再扫码");
        } else {
            ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // surfaceCreated cannot declare IOException, so the failure is rethrown unchecked
            // rather than scanning without a preview.
            throw new IllegalStateException(e);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The frame callback is removed before stopping, so no frame reaches onPreviewFrame
            // while the camera is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read on every frame. The source spans the whole frame from (0, 0)
        // and takes the first width × height bytes as luminance; false means the image is not
        // mirrored.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // HybridBinarizer turns the luminance into black and white for the reader. A frame
            // without a readable code throws a ReaderException and falls into the catch.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // The callback is cleared at once, so frames already on their way are not decoded and
            // the result is set only once before finish.
            camera.setPreviewCallback(null);
            Intent result = new Intent();
            result.putExtra(INTENT_EXTRA_KEY_QR_SCAN, text);
            setResult(RESULT_CODE_QR_SCAN, result);
            finish();
        } catch (ReaderException e) {
            // No code in this frame: wait for the next one.
        }
    }
}
