/*
 * Follows one detected barcode and mirrors its life on the overlay. On first sighting it notifies
 * the optional listener and tags the graphic with the id. Each update adds the graphic and passes
 * it the latest barcode, and missing or finished tracking removes it. Each tracker owns exactly
 * one graphic.
 */
package org.milevik.qrcopier.barcode;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import org.milevik.qrcopier.barcode.ui.camera.GraphicOverlay;

public final class BarcodeGraphicTracker extends Tracker<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> mOverlay;
    private final BarcodeGraphic mGraphic;
    /**
     * Optional; when it is null, onNewItem only sets the id.
     */
    private OnNewItemListener mOnNewItemListener;

    @Override
    public void onNewItem(int id, Barcode item) {
        // The listener is notified before the id is set on the graphic.
        if (this.mOnNewItemListener != null) {
            this.mOnNewItemListener.onNewItem(id, item);
        }

        this.mGraphic.setId(id);
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
        // The graphic is added on every update, since onMissing may have removed it while the
        // barcode was out of view.
        this.mOverlay.add(this.mGraphic);
        if (item != null) {
            this.mGraphic.updateItem(item);
        }

    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detectionResults) {
        // The barcode is lost only for this frame; a later onUpdate adds the graphic back.
        this.mOverlay.remove(this.mGraphic);
    }

    @Override
    public void onDone() {
        this.mOverlay.remove(this.mGraphic);
    }

    public final void setOnNewItemListener(OnNewItemListener mOnNewItemListener) {
        // Null is rejected here, so the factory checks before calling this.
        Intrinsics.checkParameterIsNotNull(mOnNewItemListener, "mOnNewItemListener");
        this.mOnNewItemListener = mOnNewItemListener;
    }

    public BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> mOverlay, BarcodeGraphic mGraphic) {
        super();
        Intrinsics.checkParameterIsNotNull(mOverlay, "mOverlay");
        Intrinsics.checkParameterIsNotNull(mGraphic, "mGraphic");
        this.mOverlay = mOverlay;
        this.mGraphic = mGraphic;
    }

    public interface OnNewItemListener {
        void onNewItem(int id, Barcode item);
    }
}
