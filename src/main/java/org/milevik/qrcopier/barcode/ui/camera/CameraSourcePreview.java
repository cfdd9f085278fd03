package org.milevik.qrcopier.barcode.ui.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows a camera source's preview on a SurfaceView, with the overlay (a child in the layout) laid
 * over it; both fill the view, cropped to the preview's proportions.
 */
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";
    private final SurfaceView surfaceView;
    private boolean surfaceAvailable;
    private boolean startRequested;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    Log.e(TAG, "Could not start camera source.", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    /** Starts the source now if the surface exists, else as soon as it is created. */
    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        stop();
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (!startRequested || !surfaceAvailable) {
            return;
        }
        startRequested = false;
        cameraSource.start(surfaceView.getHolder());
        Size size = uprightPreviewSize();
        overlay.setCameraInfo(size.getWidth(), size.getHeight(), cameraSource.getCameraFacing());
        requestLayout();
    }

    /** Camera frames are landscape; in portrait they are shown turned. */
    private Size uprightPreviewSize() {
        Size size = cameraSource.getPreviewSize();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return new Size(Math.min(size.getWidth(), size.getHeight()),
                    Math.max(size.getWidth(), size.getHeight()));
        }
        return size;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int childWidth = width;
        int childHeight = height;
        if (cameraSource != null && cameraSource.getPreviewSize() != null) {
            Size size = uprightPreviewSize();
            float scale = Math.max((float) width / size.getWidth(), (float) height / size.getHeight());
            childWidth = Math.round(size.getWidth() * scale);
            childHeight = Math.round(size.getHeight() * scale);
        }
        int childLeft = (width - childWidth) / 2;
        int childTop = (height - childHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }
}
