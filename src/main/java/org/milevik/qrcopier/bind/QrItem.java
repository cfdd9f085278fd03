package org.milevik.qrcopier.bind;

import org.milevik.qrcopier.barcode.QrFormat;

/**
 * Row model for QrItem: a named QR value with its list position (sort). An id of 0 means not yet
 * stored. Only plain fields, so it survives a Gson round trip.
 */
public final class QrItem {
    private String name;
    private String value;
    private int format;
    private int sort;
    private long lastUse;
    private long createdAt;
    private long id;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final int getFormat() {
        return this.format;
    }

    public final void setFormat(int format) {
        this.format = format;
    }

    public final int getSort() {
        return this.sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final long getLastUse() {
        return this.lastUse;
    }

    public final void setLastUse(long lastUse) {
        this.lastUse = lastUse;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /** The format (Text, URL, Wi-Fi) the value reads as; a null name or value counts as "". */
    public final QrFormat getQrFormat() {
        return QrFormat.createQr(this.name != null ? this.name : "", this.value != null ? this.value : "");
    }

    /** The value as the list shows it. */
    public final String getVisibleValue() {
        return getQrFormat().visibleValue();
    }
}
