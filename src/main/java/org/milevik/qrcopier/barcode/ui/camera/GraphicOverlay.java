package org.milevik.qrcopier.barcode.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Draws graphics over the camera preview, mapping preview-frame coordinates to the view. Graphics
 * may be added and removed from any thread.
 */
@SuppressWarnings("deprecation")
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    private final Set<T> graphics = new LinkedHashSet<>();
    private int previewWidth;
    private int previewHeight;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adding a graphic already shown changes nothing. */
    public void add(T graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (graphics) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /** The earliest added graphic still shown, or null. */
    public T getFirstGraphic() {
        synchronized (graphics) {
            return graphics.isEmpty() ? null : graphics.iterator().next();
        }
    }

    /** The size of the (upright) preview frames and the camera facing, for the mapping. */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (graphics) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /** One item drawn on the overlay, in preview-frame coordinates. */
    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** A frame x as a view x; mirrored for the front camera, whose preview is a mirror. */
        public float translateX(float x) {
            float scaled = overlay.previewWidth == 0 ? x : x * overlay.getWidth() / overlay.previewWidth;
            return overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? overlay.getWidth() - scaled : scaled;
        }

        public float translateY(float y) {
            return overlay.previewHeight == 0 ? y : y * overlay.getHeight() / overlay.previewHeight;
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }
}
