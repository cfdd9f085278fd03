/*
 * Gives MultiProcessor a new tracker for each newly detected barcode. Each tracker is paired with
 * its own BarcodeGraphic on the shared overlay, and the new-item listener is passed on when one
 * was given.
 */
package org.milevik.qrcopier.barcode;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import org.milevik.qrcopier.barcode.ui.camera.GraphicOverlay;

class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private BarcodeGraphicTracker.OnNewItemListener mOnNewItemListener;
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // A separate graphic per tracker lets several barcodes be drawn and removed independently.
        BarcodeGraphic graphic = new BarcodeGraphic(this.mGraphicOverlay);
        BarcodeGraphicTracker tracker = new BarcodeGraphicTracker(this.mGraphicOverlay, graphic);
        // Checked because setOnNewItemListener rejects null.
        if (this.mOnNewItemListener != null) {
            tracker.setOnNewItemListener(this.mOnNewItemListener);
        }
        return tracker;
    }

    BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> mGraphicOverlay, BarcodeGraphicTracker.OnNewItemListener mOnNewItemListener) {
        this.mGraphicOverlay = mGraphicOverlay;
        this.mOnNewItemListener = mOnNewItemListener;
    }
}
