/*
 * Runs a camera scanner that hands the first barcode it finds back to the calling activity.
 * onCreate checks the camera permission and either builds the CameraSource around a
 * BarcodeDetector, or asks for the permission and builds it in onRequestPermissionsResult.
 * onResume starts the preview, onPause stops it, and onDestroy releases it. A barcode comes back
 * either when a tracker reports a new item or when the user taps while a barcode graphic is shown.
 * Both paths put the Barcode under the "Barcode" extra with result code 0 and then finish the
 * activity.
 */
package org.milevik.qrcopier.barcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.barcode.ui.camera.CameraSource;
import org.milevik.qrcopier.barcode.ui.camera.CameraSourcePreview;
import org.milevik.qrcopier.barcode.ui.camera.GraphicOverlay;

public final class BarcodeCaptureActivity extends AppCompatActivity {
    private static final String TAG = "Barcode-reader";
    /**
     * Null until the permission is granted and createCameraSource runs. It is set back to null if
     * the preview fails to start.
     */
    private CameraSource mCameraSource;
    private CameraSourcePreview mPreview;
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    /**
     * Request code passed to the Play services error dialog.
     */
    private static final int RC_HANDLE_GMS = 9001;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera request.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Intent extra keys: AutoFocus and UseFlash are read in onCreate, and BarcodeObject carries
     * the result Barcode.
     */
    public static final String AutoFocus = "AutoFocus";
    public static final String UseFlash = "UseFlash";
    public static final String BarcodeObject = "Barcode";

    @SuppressLint({"InlinedApi"})
    private void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = this.getApplicationContext();
        // No formats are set on the builder.
        BarcodeDetector barcodeDetector = (new BarcodeDetector.Builder(context)).build();
        // The listener ends the scan on the first new barcode that any tracker reports.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(this.mGraphicOverlay, new BarcodeGraphicTracker.OnNewItemListener() {
            @Override
            public void onNewItem(int id, Barcode item) {
                Intent data = new Intent();
                data.putExtra(BarcodeObject, item);
                BarcodeCaptureActivity.this.setResult(0, data);
                BarcodeCaptureActivity.this.finish();
            }
        });
        // MultiProcessor asks the factory for a separate tracker for each barcode it detects.
        barcodeDetector.setProcessor((new MultiProcessor.Builder<>(barcodeFactory)).build());
        // When the detector is not operational, the only extra step is a low-storage check; the
        // camera source is built below either way.
        if (!barcodeDetector.isOperational()) {
            // A sticky low-storage broadcast tells whether the device is short on storage
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage;
            // Registering a null receiver returns the current sticky broadcast, or null when there
            // is none, so a non-null result means storage is low.
            if (this.registerReceiver(null, lowStorageFilter) != null) {
                hasLowStorage = true;
            } else {
                hasLowStorage = false;
            }

            if (hasLowStorage) {
                Toast.makeText(BarcodeCaptureActivity.this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
            }
        }
        // Uses the back camera, asking for a 1600x1024 preview at 15 fps. autoFocus selects
        // continuous-picture focus and useFlash keeps the torch on; otherwise null is passed for
        // that mode.
        mCameraSource = new CameraSource.Builder(this.getApplicationContext(), barcodeDetector)
            .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1600, 1024)
            .setRequestedFps(15.0F)
            .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
            .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
            .build();
    }

    /**
     * Builds the intent with autofocus on and the flash off.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BarcodeCaptureActivity.class);
        intent.putExtra(AutoFocus, true);
        intent.putExtra(UseFlash, false);
        return intent;
    }

    /**
     * Uses whichever graphic the overlay returns first. It returns true only when that graphic
     * held a barcode and the activity was finished with it.
     */
    private boolean onTap(float rawX, float rawY) {
        BarcodeGraphic graphic = this.mGraphicOverlay.getFirstGraphic();
        Barcode barcode = null;
        if (graphic != null) {
            barcode = graphic.getBarcode();
            if (barcode != null) {
                Intent data = new Intent();
                data.putExtra(BarcodeObject, barcode);
                this.setResult(0, data);
                this.finish();
            } else {
                Log.d(TAG, "barcode data is null");
            }
        } else {
            Log.d(TAG, "no barcode detected");
        }

        return barcode != null;
    }

    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        // When no rationale is needed, the system prompt is shown at once; otherwise a snackbar
        // explains the request first.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        // Keeps a reference to the activity for the anonymous listener below.
        final BarcodeCaptureActivity thisActivity = this;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityCompat.requestPermissions(thisActivity, permissions, RC_HANDLE_CAMERA_PERM);
            }
        };
        // The rationale stays until the user taps OK and the request is made.
        Snackbar.make(this.mGraphicOverlay, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, listener).show();
    }

    /**
     * The Play services error dialog does not stop the attempt below to start the preview.
     */
    private void startCameraSource() {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        // Skipped while no camera source exists, for example before the permission is granted.
        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // Releasing the source and clearing the field makes later calls skip the start.
                mCameraSource.release();
                mCameraSource = null;
            }
        }

    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(R.layout.barcode_capture);
        // The action bar may be absent, depending on the theme.
        if (getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mPreview = this.findViewById(R.id.preview);
        mGraphicOverlay = this.findViewById(R.id.graphicOverlay);
        // Both default to false when the extra is missing, whereas createIntent sets AutoFocus to
        // true.
        boolean autoFocus = this.getIntent().getBooleanExtra(AutoFocus, false);
        boolean useFlash = this.getIntent().getBooleanExtra(UseFlash, false);
        int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            this.createCameraSource(autoFocus, useFlash);
        } else {
            this.requestCameraPermission();
        }

        // The gesture detectors are created whether or not the camera source exists.
        this.gestureDetector = new GestureDetector(this, new BarcodeCaptureActivity.CaptureGestureListener());
        this.scaleGestureDetector = new ScaleGestureDetector(this, new BarcodeCaptureActivity.ScaleListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release is final cleanup; onPause only stops the preview, so onResume can start it
        // again.
        if (mPreview != null) {
            mPreview.release();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button finishes the activity without setting any result data.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPreview != null) {
            mPreview.stop();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are passed on to the superclass.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            StringBuilder message = (new StringBuilder()).append("Got unexpected permission result: ");
            Log.d(TAG, message.append(requestCode).toString());
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        } else if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            StringBuilder message = (new StringBuilder()).append("Permission not granted: results len = ").append(grantResults.length).append(" Result code = ");
            Object resultCode;
            // With an empty array, the log reads "results len = 0 Result code = (empty)".
            if (grantResults.length > 0) {
                resultCode = grantResults[0];
            } else {
                resultCode = "(empty)";
            }

            Log.e(TAG, message.append(resultCode).toString());
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int id) {
                    BarcodeCaptureActivity.this.finish();
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Tapping OK finishes the activity, since it cannot scan without the camera.
            builder.setTitle(R.string.app_name).setMessage(R.string.no_camera_permission).setPositiveButton(R.string.ok, listener).show();
        } else {
            Log.d(TAG, "Camera permission granted - initialize the camera source");
            // Reads the same extras as onCreate, so the source is built the same way it would have
            // been there.
            boolean autoFocus = this.getIntent().getBooleanExtra(AutoFocus, false);
            boolean useFlash = this.getIntent().getBooleanExtra(UseFlash, false);
            this.createCameraSource(autoFocus, useFlash);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts on every resume, to pair with the stop in onPause.
        this.startCameraSource();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Both results are computed before they are combined, so short-circuiting never keeps one
        // detector from seeing the event.
        boolean scaleResult = this.scaleGestureDetector.onTouchEvent(e);
        boolean gestureResult = this.gestureDetector.onTouchEvent(e);
        return scaleResult || gestureResult || super.onTouchEvent(e);
    }

    private class CaptureGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Falls back to the default handling when the tap did not produce a barcode.
            return BarcodeCaptureActivity.this.onTap(e.getRawX(), e.getRawY())
                    || super.onSingleTapConfirmed(e);
        }
    }

    /**
     * onScaleBegin returns true, so the pinch gesture is tracked, but onScale changes nothing.
     */
    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
