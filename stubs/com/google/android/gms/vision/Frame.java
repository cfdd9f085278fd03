// A small stand-in for Google Mobile Vision (com.google.android.gms.vision), written from this
// app's callers; its barcode detector decodes with ZXing.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/** One image for a detector: NV21 data (a camera preview frame) or a bitmap. */
public class Frame {
    private ByteBuffer imageData;
    private Bitmap bitmap;
    private int width;
    private int height;
    private int rotation;

    private Frame() {
    }

    /** NV21 data, or null for a bitmap frame. */
    public ByteBuffer getImageData() {
        return imageData;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Degrees clockwise (0, 90, 180 or 270) that turn the image upright. */
    public int getRotation() {
        return rotation;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.width = width;
            frame.height = height;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            frame.width = bitmap.getWidth();
            frame.height = bitmap.getHeight();
            return this;
        }

        public Builder setRotation(int degrees) {
            frame.rotation = degrees;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
