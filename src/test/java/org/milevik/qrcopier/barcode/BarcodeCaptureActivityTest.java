/*
 * Robolectric tests of the scanning activity, covering three cases: a camera frame with a QR code
 * finishes the activity with the barcode as its result, a tap on the tracked graphic returns it,
 * and a denied camera permission shows a dialog whose OK button finishes it. The shadowed
 * Camera.open keeps the opened camera in a static field. This lets startScanningWithCamera push an
 * NV21 preview frame into it; backCamera clears that field and registers a camera before each
 * test. Frames are tracked off the test thread, so the helper polls the overlay until its graphic
 * holds a barcode. returnedBarcode parcels the result intent to check that the Barcode survives
 * the trip.
 */
package org.milevik.qrcopier.barcode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.milevik.qrcopier.R;
import org.milevik.qrcopier.barcode.ui.camera.CameraSourcePreview;
import org.milevik.qrcopier.barcode.ui.camera.GraphicOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = BarcodeCaptureActivityTest.OpenedCamera.class)
public class BarcodeCaptureActivityTest {
    /**
     * Encoded into the fed frame and compared with the rawValue that comes back.
     */
    private static final String VALUE = "https://example.org/qr-copier";

    /** Robolectric's camera, also remembering the one the app opened so frames can be fed to it. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        /**
         * Static, so the test can reach the camera the activity opened; it is reset in backCamera
         * so no camera carries over between tests.
         */
        static Camera last;

        @Implementation
        protected static Camera open(int cameraId) {
            // Delegates to ShadowCamera.open so the usual shadow camera is returned, only
            // remembered on the way.
            last = ShadowCamera.open(cameraId);
            return last;
        }
    }

    @Before
    public void backCamera() {
        OpenedCamera.last = null;
        // Registers camera id 0 as back-facing with orientation 90 before each test.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Test
    public void qrCodeInPreviewFrameIsReturned() throws Exception {
        BarcodeCaptureActivity activity = startScanningWithCamera();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // Result code 0 together with the Barcode extra is what a detected code yields here.
        assertEquals(0, shadowOf(activity).getResultCode());
        assertEquals(VALUE, returnedBarcode(activity).rawValue);
    }

    @Test
    public void tapOnTrackedCodeReturnsIt() throws Exception {
        BarcodeCaptureActivity activity = startScanningWithCamera();
        // onNewItem has answered already (and called finish); clear that answer, so only the
        // tap on the graphic that the tracker left on the overlay can give one.
        activity.setResult(Activity.RESULT_FIRST_USER, null);

        // The tap lands in the centre of the preview, in window coordinates, where the code was
        // drawn in the middle of the frame.
        View preview = activity.findViewById(R.id.preview);
        int[] at = new int[2];
        preview.getLocationInWindow(at);
        float x = at[0] + preview.getWidth() / 2f;
        float y = at[1] + preview.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN followed 50 ms later by an UP at the same point forms one short tap, not a long
        // press or a drag.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the looper clock past the double-tap timeout, so tap handling held back until
        // that timeout has passed also runs before the asserts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50));

        // The result was set to RESULT_FIRST_USER with no intent just above, so code 0 and a
        // barcode here can only come from the tap.
        assertEquals(0, shadowOf(activity).getResultCode());
        assertEquals(VALUE, returnedBarcode(activity).rawValue);
    }

    @Test
    public void deniedCameraPermissionShowsDialogWhoseOkClosesScanner() {
        // No permission is granted in this test, so setup ends with a camera permission request
        // that the shadow records.
        BarcodeCaptureActivity activity = Robolectric.buildActivity(BarcodeCaptureActivity.class,
                BarcodeCaptureActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Answers that request as if the user had denied it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // Runs the main looper so that a dialog posted in answer to the denial is shown.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_camera_permission), shadowOf(dialog).getMessage().toString());
        // Clicks the dialog's OK button, which should finish the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    /**
     * Starts the scanner with the camera permission, creates its preview surface (which starts the
     * camera) and feeds the camera one preview frame showing a QR code of VALUE; returns once the
     * worker thread has tracked it.
     */
    private static BarcodeCaptureActivity startScanningWithCamera() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so setup can go straight to the camera without a
        // permission request.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        BarcodeCaptureActivity activity = Robolectric.buildActivity(BarcodeCaptureActivity.class,
                BarcodeCaptureActivity.createIntent(application)).setup().get();

        CameraSourcePreview preview = activity.findViewById(R.id.preview);
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) preview.getChildAt(0)).getFakeSurfaceHolder();
        // Iterates over a copy, so a callback that adds or removes holder callbacks cannot break
        // the loop; calling surfaceCreated stands in for the surface appearing.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Camera camera = OpenedCamera.last;
        assertNotNull("camera opened", camera);
        // The frame is sized to the preview size the camera was configured with, so its byte count
        // matches what the preview callback expects.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21WithQrCode(size.width, size.height, VALUE));

        // The tracker updates its graphic after onNewItem, so this also waits for the answer.
        GraphicOverlay<?> overlay = activity.findViewById(R.id.graphicOverlay);
        // Polls every 10 ms for up to 10 seconds, failing with a message instead of hanging if the
        // frame is never tracked.
        long deadline = System.currentTimeMillis() + 10_000;
        while (overlay.getFirstGraphic() == null
                || ((BarcodeGraphic) overlay.getFirstGraphic()).getBarcode() == null) {
            assertTrue("frame not tracked in time", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        return activity;
    }

    /** A preview frame: white luminance with the code in the middle, neutral chroma. */
    private static byte[] nv21WithQrCode(int width, int height, String value) throws Exception {
        // NV21 holds width*height luminance bytes followed by half as many interleaved chroma
        // bytes; for example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 0xFF);
        // 0x80 is the zero point of the chroma bytes, leaving the image grey-scale.
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // A 300x300 matrix, including the writer's quiet zone, so the preview must be at least 300
        // pixels each way or the offsets below go negative.
        BitMatrix code = new QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, 300, 300);
        // Centres the code; for example, a 640-wide frame gives left = (640 - 300) / 2 = 170.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Dark modules get luminance 0; light ones keep the white fill.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /** The "Barcode" extra of the activity's result, parcelled as the system would pass it on. */
    private static Barcode returnedBarcode(Activity activity) {
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull("result intent", result);
        Parcel parcel = Parcel.obtain();
        // Writing and re-reading the intent checks that the extra really parcels, not just that
        // the same object was stored.
        result.writeToParcel(parcel, 0);
        // Rewinds to the start, since the write left the position at the end.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without this class loader the Barcode parcelable in the extras could not be found when
        // unparcelled.
        received.setExtrasClassLoader(Barcode.class.getClassLoader());
        return received.getParcelableExtra(BarcodeCaptureActivity.BarcodeObject);
    }
}
