package org.milevik.qrcopier.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

import org.milevik.qrcopier.barcode.ui.camera.GraphicOverlay;

/** The overlay graphic of one tracked barcode: a frame around the code. */
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint rectPaint = new Paint();
    private int id;
    private volatile Barcode barcode;

    public BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4f);
    }

    /** The tracker's id of the barcode. */
    public void setId(int id) {
        this.id = id;
    }

    /** The latest detection of the tracked barcode, or null before the first. */
    public Barcode getBarcode() {
        return barcode;
    }

    /** Takes the latest detection and redraws. */
    public void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode current = barcode;
        if (current == null) {
            return;
        }
        Rect box = current.getBoundingBox();
        RectF rect = new RectF(translateX(box.left), translateY(box.top),
                translateX(box.right), translateY(box.bottom));
        rect.sort();
        canvas.drawRect(rect, rectPaint);
    }
}
