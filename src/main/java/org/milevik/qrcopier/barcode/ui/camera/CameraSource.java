package org.milevik.qrcopier.barcode.ui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the camera (the android.hardware.Camera API) for a preview surface and hands its preview
 * frames to a detector on one worker thread, which always takes the latest frame.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    private static final String TAG = "CameraSource";
    private final Context context;
    private final Detector<?> detector;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30f;
    private String focusMode;
    private String flashMode;

    private Camera camera;
    private Size previewSize;
    private FrameWorker worker;

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /** Opens the camera, shows its preview on the holder's surface and starts detecting. */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return this;
        }
        int id = findCamera();
        if (id < 0) {
            throw new IOException("No camera with facing " + facing);
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            throw new IOException("Cannot open camera " + id, e);
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = closestPreviewSize(parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(size.width, size.height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
            if (fpsRange != null) {
                parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            }
            if (focusMode != null && supports(parameters.getSupportedFocusModes(), focusMode)) {
                parameters.setFocusMode(focusMode);
            }
            if (flashMode != null && supports(parameters.getSupportedFlashModes(), flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            camera.setParameters(parameters);
            previewSize = new Size(size.width, size.height);

            // Turns the preview upright on the display (the formula of setDisplayOrientation's
            // documentation); the detector gets the turn that makes the image upright.
            int degrees = displayRotation() * 90;
            int imageRotation;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                imageRotation = (info.orientation + degrees) % 360;
                camera.setDisplayOrientation((360 - imageRotation) % 360);
            } else {
                imageRotation = (info.orientation - degrees + 360) % 360;
                camera.setDisplayOrientation(imageRotation);
            }

            camera.setPreviewDisplay(holder);
            final FrameWorker frameWorker = new FrameWorker(size.width, size.height, imageRotation);
            worker = frameWorker;
            frameWorker.start();
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera c) {
                    frameWorker.offer(data);
                }
            });
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
        return this;
    }

    /** Stops the preview and the worker, and releases the camera; start may be called again. */
    public synchronized void stop() {
        if (worker != null) {
            worker.quit();
            worker = null;
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Stops and releases the detector, for good. */
    public void release() {
        stop();
        detector.release();
    }

    /** The size of the preview frames, once started. */
    public synchronized Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    private int findCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private int displayRotation() {
        DisplayManager displays = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = displays == null ? null : displays.getDisplay(Display.DEFAULT_DISPLAY);
        return display == null ? 0 : display.getRotation();
    }

    private Camera.Size closestPreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** The supported range (in fps * 1000) nearest to the requested rate. */
    private int[] closestFpsRange(List<int[]> ranges) {
        if (ranges == null) {
            return null;
        }
        int wanted = (int) (requestedFps * 1000);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            int diff = Math.abs(wanted - range[0]) + Math.abs(wanted - range[1]);
            if (diff < bestDiff) {
                best = range;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static boolean supports(List<String> modes, String mode) {
        return modes != null && modes.contains(mode);
    }

    /** Detects on its own thread; a new frame replaces one still waiting. */
    private final class FrameWorker extends Thread {
        private final int width;
        private final int height;
        private final int rotation;
        private byte[] pending;
        private boolean running = true;

        FrameWorker(int width, int height, int rotation) {
            super("CameraSource frames");
            setDaemon(true);
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }

        synchronized void offer(byte[] data) {
            pending = data;
            notifyAll();
        }

        /** Ends the thread once the frame in hand (if any) is done. */
        void quit() {
            synchronized (this) {
                running = false;
                notifyAll();
            }
            if (Thread.currentThread() != this) {
                try {
                    join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public void run() {
            while (true) {
                byte[] data;
                synchronized (this) {
                    while (running && pending == null) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    if (!running) {
                        return;
                    }
                    data = pending;
                    pending = null;
                }
                try {
                    detector.receiveFrame(new Frame.Builder()
                            .setImageData(ByteBuffer.wrap(data), width, height, ImageFormat.NV21)
                            .setRotation(rotation)
                            .build());
                } catch (RuntimeException e) {
                    Log.e(TAG, "Frame not processed", e);
                }
            }
        }
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        /** Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT. */
        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        /** A Camera.Parameters focus mode, used when the camera supports it; null keeps its own. */
        public Builder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        /** A Camera.Parameters flash mode, used when the camera supports it; null keeps its own. */
        public Builder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
