/*
 * Robolectric tests for the QR scan flow that starts on the home screen. Tapping scan asks for the
 * camera permission, the capture screen decodes a synthetic preview frame, and the confirm screen
 * then either approves a web-client login on the backend or shows any other scanned text as a web
 * page. DeviceCamera records the camera the app opens, so frame can size its picture to that
 * camera's preview and scan can feed the picture through its preview callback. scanAnswering and
 * scan run in that order on one home screen, because scan reads the capture intent that home
 * started after the permission answer.
 */
package com.garralia.garralia_dailypaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import com.garralia.garralia_dailypaper.ui.main.activity.HomeActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.QrScanConfirmActivity;
import com.garralia.garralia_dailypaper.utils.google.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** QR login for the web client, QR with any other text. */
@Config(shadows = QrScanTest.DeviceCamera.class)
public class QrScanTest extends BackendTestBase {

    /** The device's camera: Robolectric's shadow camera, remembering the one the app opened. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Static and set on every open, so frame and scan use the camera most recently opened by
         * the capture screen.
         */
        static Camera opened;

        /**
         * Replaces Camera.open() with the shadow's own open, keeping a handle on the instance it
         * returns.
         */
        @Implementation
        protected static Camera open() {
            opened = ShadowCamera.open();
            return opened;
        }
    }

    /** An NV21 preview frame of the camera's size showing the QR code of the text. */
    private static byte[] frame(String text) throws WriterException {
        // The frame must match the preview size the camera reports. NV21 is a full-size luminance
        // plane of width*height bytes followed by an interleaved chroma plane of half that, hence
        // width*height*3/2. A 640x480 preview, for example, gives 460800 bytes.
        Camera.Size size = DeviceCamera.opened.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 128 is the neutral chroma value, so once the loop below overwrites every luminance byte,
        // the image carries no colour.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The 300x300 code sits in the top-left corner: its dark modules become luminance
                // 0, and light modules and everything outside the code become 255.
                boolean dark = x < 300 && y < 300 && code.get(x, y);
                nv21[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return nv21;
    }

    /** Taps "scan" on the home screen and answers the platform's camera permission request. */
    private static HomeActivity scanAnswering(int grant) {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.scan);
        // Home must have asked for the camera permission. The request's code is replayed to the
        // callback below.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The grant is recorded on the shadow application before the callback runs, so any later
        // permission check sees it.
        if (grant == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        // Robolectric does not answer permission requests itself, so the test delivers the chosen
        // result by calling the activity's callback.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grant});
        return home;
    }

    /** Runs the scanner the home screen started on a frame of the text and hands its result back. */
    private static Intent scan(HomeActivity home, String text) throws WriterException {
        // Starts the capture intent that home launched, so the capture screen runs with the extras
        // home put on it.
        Intent request = started(home, CaptureActivity.class);
        CaptureActivity capture = start(CaptureActivity.class, request);
        SurfaceView preview = capture.findViewById(R.id.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        // The fake holder creates no surface on its own. Calling surfaceCreated on each registered
        // callback runs the capture screen's surface handling, and the camera opened there is the
        // one DeviceCamera records.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Decoding happens inside the preview callback, and a recognised QR must finish capture at
        // once with RESULT_CODE_QR_SCAN, checked without waiting.
        shadowOf(DeviceCamera.opened).invokePreviewCallback(frame(text));
        assertTrue(capture.isFinishing());
        assertEquals(CaptureActivity.RESULT_CODE_QR_SCAN, shadowOf(capture).getResultCode());
        // Handing capture's result back to home must make home open the confirm screen, whose
        // intent is returned.
        returnResult(home, request, capture);
        return started(home, QrScanConfirmActivity.class);
    }

    @Test
    public void confirmsTheWebClientsLogin() throws WriterException {
        signIn(MOBILE);
        // The QR text holds a login id starting at BIM_, which is used to poll the server's state
        // for that web login.
        String qr = post("/work/api/web/qrLogin.do").get("data").getAsString();
        String id = qr.substring(qr.indexOf("BIM_"));
        HomeActivity home = scanAnswering(PackageManager.PERMISSION_GRANTED);
        QrScanConfirmActivity confirm = start(QrScanConfirmActivity.class, scan(home, qr));
        // Opening the confirm screen marks the login as scanned before any tap. Confirming then
        // records it as confirmed by uid 1001.
        waitFor(() -> "scanned".equals(server.qrState(id)));
        click(confirm, R.id.scan_commit);
        waitFor(confirm::isFinishing);
        assertEquals("confirmed:1001", server.qrState(id));
    }

    @Test
    public void showsAnyOtherTextAsAWebPage() throws WriterException {
        signIn(MOBILE);
        // The permission is granted up front, so tapping scan starts capture directly, with no
        // request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.scan);
        // A plain URL on the test server rather than a login QR. The confirm screen must load it
        // in its web view and hide the confirm panel.
        String page = url("/work/icons/aim1.png");
        QrScanConfirmActivity web = start(QrScanConfirmActivity.class, scan(home, page));
        assertEquals(View.VISIBLE, web.findViewById(R.id.OtherWeb).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.QrConfirm).getVisibility());
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.OtherWerView)).getLastLoadedUrl());
    }

    @Test
    public void aCameraRefusedForGoodIsSaidInsteadOfScanning() {
        // A denied camera still starts capture, but home marks the intent with REFUSE_CODE.
        // Capture then shows the settings hint and registers no surface callback, so no preview
        // runs.
        HomeActivity home = scanAnswering(PackageManager.PERMISSION_DENIED);
        Intent intent = started(home, CaptureActivity.class);
        assertEquals("isRefuse", intent.getStringExtra("REFUSE_CODE"));
        CaptureActivity capture = start(CaptureActivity.class, intent);
        assertEquals("相机权限已被拒绝，请在系统设置中允许后再扫码", text(capture, R.id.capture_tip));
        SurfaceView preview = capture.findViewById(R.id.capture_preview);
        assertTrue(((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder().getCallbacks().isEmpty());
    }

    @Test
    public void anUnknownLoginIdIsRefused() {
        signIn(MOBILE);
        // Stores a login id the server never issued under the accessToken preference before the
        // confirm screen opens.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "accessToken", "BIM_unknown");
        QrScanConfirmActivity confirm = start(QrScanConfirmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrScanConfirmActivity.class).putExtra("OtherUrl", ""));
        click(confirm, R.id.scan_commit);
        // A refusal leaves no mark to wait on, so the test lets half a second of wall time pass
        // and then checks that the screen stayed open.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(confirm.isFinishing());
    }
}
