// A small stand-in for Google Mobile Vision (com.google.android.gms.vision), written from this
// app's callers; its barcode detector decodes with ZXing.
package com.google.android.gms.vision;

import android.util.SparseArray;

/** Finds items of type T in frames and hands each frame's items to its processor. */
public abstract class Detector<T> {
    private Processor<T> processor;

    /** The items in the frame, keyed by an id that stays the same for the same item. */
    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public synchronized void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Detects the items of the frame on the calling thread, then hands them to the processor. */
    public void receiveFrame(Frame frame) {
        Detections<T> detections = new Detections<>(detect(frame));
        Processor<T> current;
        synchronized (this) {
            current = processor;
        }
        if (current != null) {
            current.receiveDetections(detections);
        }
    }

    public synchronized void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }
}
