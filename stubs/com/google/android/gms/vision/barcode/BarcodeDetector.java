// A small stand-in for Google Mobile Vision (com.google.android.gms.vision), written from this
// app's callers; it decodes with ZXing.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Reads the QR codes of a frame with ZXing; the same value keeps the same id in every frame. */
public class BarcodeDetector extends Detector<Barcode> {
    private static final Map<DecodeHintType, Object> HINTS =
            Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    private final Map<String, Integer> ids = new HashMap<>();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> barcodes = new SparseArray<>();
        Result[] results;
        try {
            // Only QR codes are decoded here, unlike Mobile Vision's BarcodeDetector, which looks
            // for all of its supported barcode formats unless the builder limits them.
            results = new QRCodeMultiReader().decodeMultiple(
                    new BinaryBitmap(new HybridBinarizer(luminance(frame))), HINTS);
        } catch (NotFoundException e) {
            return barcodes;
        }
        for (Result result : results) {
            barcodes.put(idOf(result.getText()),
                    new Barcode(result.getText(), boundingBox(result.getResultPoints(), frame)));
        }
        return barcodes;
    }

    private synchronized int idOf(String value) {
        Integer id = ids.get(value);
        if (id == null) {
            id = ids.size();
            ids.put(value, id);
        }
        return id;
    }

    private static LuminanceSource luminance(Frame frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        // The first width * height bytes of NV21 are the luminance plane.
        return new PlanarYUVLuminanceSource(frame.getImageData().array(), width, height, 0, 0, width, height, false);
    }

    /** The box around the code's points, turned as the frame's rotation turns the image. */
    private static Rect boundingBox(ResultPoint[] points, Frame frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        Rect box = null;
        for (ResultPoint point : points == null ? new ResultPoint[0] : points) {
            if (point == null) {
                continue;
            }
            float x = point.getX();
            float y = point.getY();
            float upX;
            float upY;
            switch (frame.getRotation()) {
                case 90: upX = height - y; upY = x; break;
                case 180: upX = width - x; upY = height - y; break;
                case 270: upX = y; upY = width - x; break;
                default: upX = x; upY = y; break;
            }
            if (box == null) {
                box = new Rect((int) upX, (int) upY, (int) upX, (int) upY);
            } else {
                box.union((int) upX, (int) upY);
            }
        }
        return box == null ? new Rect() : box;
    }

    public static class Builder {
        /**
         * The context is ignored in this stub, while Mobile Vision's builder uses it to create the
         * detector.
         */
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
