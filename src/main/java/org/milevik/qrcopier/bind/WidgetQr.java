/*
 * Holds one row of the WidgetQr table, pairing a widget number with an optional QrItem; the
 * relation's upsert treats an id of 0 as not yet stored and inserts a new row.
 */
package org.milevik.qrcopier.bind;

public final class WidgetQr {
    private int id;
    private int widgetId;
    private QrItem qrItem;

    public final int getId() {
        return this.id;
    }

    public final QrItem getQrItem() {
        return this.qrItem;
    }

    public final int getWidgetId() {
        return this.widgetId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setQrItem(QrItem qrItem) {
        this.qrItem = qrItem;
    }

    public final void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }
}
