package org.milevik.qrcopier.bind;

import com.github.gfx.android.orma.Deleter;

/**
 * Builds a DELETE on QrItem. Deleting a QrItem also deletes the WidgetQr rows that point at it
 * (ON DELETE CASCADE).
 */
public class QrItem_Deleter extends Deleter<QrItem, QrItem_Deleter> {
    final QrItem_Schema schema;

    public QrItem_Deleter(QrItem_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public QrItem_Schema getSchema() {
        return this.schema;
    }

    public QrItem_Deleter idEq(long id) {
        return this.where(this.schema.id, "=", id);
    }
}
