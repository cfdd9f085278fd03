// A small stand-in for Google Mobile Vision (com.google.android.gms.vision), written from this
// app's callers; its barcode detector decodes with ZXing.
package com.google.android.gms.vision;

/** Follows one item (one id) across frames; every callback does nothing unless overridden. */
public class Tracker<T> {
    /** The item is seen for the first time; onUpdate follows for the same frame. */
    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    /** The item is not in the latest frame. */
    public void onMissing(Detector.Detections<T> detections) {
    }

    /** The tracker will get no more callbacks. */
    public void onDone() {
    }
}
