/*
 * Queries and writes the WidgetQr table: condition and ordering methods narrow and sort the
 * relation, and selector, updater and deleter hand it to builders of the matching statement.
 * upsertWithoutTransaction first upserts the attached QrItem through a QrItem_Relation on the same
 * connection. It then updates the WidgetQr row by id or inserts a new one, and returns the stored
 * row read back from the table. reload reads one row by id through the same selector path.
 */
package org.milevik.qrcopier.bind;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class WidgetQr_Relation extends Relation<WidgetQr, WidgetQr_Relation> {
    /**
     * Column definitions shared with every selector, updater and deleter created from this
     * relation.
     */
    final WidgetQr_Schema schema;

    public WidgetQr_Relation(OrmaConnection conn, WidgetQr_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public WidgetQr_Relation(WidgetQr_Relation r) {
        super(r);
        this.schema = r.getSchema();
    }

    public final WidgetQr_Relation idIn(Integer... ids) {
        return this.idIn(Arrays.asList(ids));
    }

    public final WidgetQr_Relation idNotIn(Integer... ids) {
        return this.idNotIn(Arrays.asList(ids));
    }

    public final WidgetQr_Relation widgetIdIn(Integer... widgetIds) {
        return this.widgetIdIn(Arrays.asList(widgetIds));
    }

    public final WidgetQr_Relation widgetIdNotIn(Integer... widgetIds) {
        return this.widgetIdNotIn(Arrays.asList(widgetIds));
    }

    @Override
    public WidgetQr_Relation clone() {
        return new WidgetQr_Relation(this);
    }

    @Override
    public WidgetQr_Deleter deleter() {
        return new WidgetQr_Deleter(this);
    }

    @Override
    public WidgetQr_Schema getSchema() {
        return this.schema;
    }

    public WidgetQr_Relation idBetween(int lowerBound, int upperBound) {
        return this.whereBetween(this.schema.id, lowerBound, upperBound);
    }

    public WidgetQr_Relation idEq(int id) {
        return this.where(this.schema.id, "=", id);
    }

    public WidgetQr_Relation idGe(int id) {
        return this.where(this.schema.id, ">=", id);
    }

    public WidgetQr_Relation idGt(int id) {
        return this.where(this.schema.id, ">", id);
    }

    public WidgetQr_Relation idIn(Collection<Integer> ids) {
        return this.in(false, this.schema.id, ids);
    }

    public WidgetQr_Relation idLe(int id) {
        return this.where(this.schema.id, "<=", id);
    }

    public WidgetQr_Relation idLt(int id) {
        return this.where(this.schema.id, "<", id);
    }

    public WidgetQr_Relation idNotEq(int id) {
        return this.where(this.schema.id, "<>", id);
    }

    public WidgetQr_Relation idNotIn(Collection<Integer> ids) {
        return this.in(true, this.schema.id, ids);
    }

    public WidgetQr_Relation orderByIdAsc() {
        // Each ordering method passes the column's ascending or descending term to orderBy.
        return this.orderBy(this.schema.id.orderInAscending());
    }

    public WidgetQr_Relation orderByIdDesc() {
        return this.orderBy(this.schema.id.orderInDescending());
    }

    public WidgetQr_Relation orderByWidgetIdAsc() {
        return this.orderBy(this.schema.widgetId.orderInAscending());
    }

    public WidgetQr_Relation orderByWidgetIdDesc() {
        return this.orderBy(this.schema.widgetId.orderInDescending());
    }

    public WidgetQr reload(WidgetQr instance) {
        // Looks the row up again by the instance's id and returns it as a new object holding the
        // values currently stored.
        return this.selector().idEq(instance.getId()).value();
    }

    @Override
    public WidgetQr_Selector selector() {
        return new WidgetQr_Selector(this);
    }

    @Override
    public WidgetQr_Updater updater() {
        return new WidgetQr_Updater(this);
    }

    @Override
    public WidgetQr upsertWithoutTransaction(WidgetQr instance) {
        // Column values for the update or insert; the id is left out, so an inserted row always
        // gets its id from AUTOINCREMENT.
        ContentValues values = new ContentValues();
        values.put("`widgetId`", instance.getWidgetId());
        // The QrItem is upserted before this row is written so that its id exists to be stored as
        // the qrItem key; with no QrItem the column is set to NULL.
        values.put("`qrItem`", instance.getQrItem() != null ? new QrItem_Relation(this.conn, QrItem_Schema.INSTANCE)
                .upsertWithoutTransaction(instance.getQrItem())
                .getId() : null);
        WidgetQr result;
        // An id of 0 skips the update; a nonzero id whose update changes no rows also falls
        // through to the insert, so an instance with id 7 whose row was deleted comes back as a
        // new row with a fresh id.
        if (instance.getId() != 0 && this.updater().idEq(instance.getId()).putAll(values).execute() != 0) {
            result = selector()
                    .idEq(instance.getId())
                    .value();
        } else {
            // CONFLICT_NONE adds no OR clause, so a widgetId already present in another row hits
            // the UNIQUE constraint rather than replacing that row.
            long id = this.conn.insert(this.schema, values, SQLiteDatabase.CONFLICT_NONE);
            // Reading the row back by its rowid gives a result that carries the assigned id and
            // the joined QrItem.
            result = this.conn.findByRowId(this.schema, id);
        }

        return result;
    }

    public WidgetQr_Relation widgetIdBetween(int lowerBound, int upperBound) {
        return this.whereBetween(this.schema.widgetId, lowerBound, upperBound);
    }

    public WidgetQr_Relation widgetIdEq(int widgetId) {
        return this.where(this.schema.widgetId, "=", widgetId);
    }

    public WidgetQr_Relation widgetIdGe(int widgetId) {
        return this.where(this.schema.widgetId, ">=", widgetId);
    }

    public WidgetQr_Relation widgetIdGt(int widgetId) {
        return this.where(this.schema.widgetId, ">", widgetId);
    }

    public WidgetQr_Relation widgetIdIn(Collection<Integer> widgetIds) {
        return this.in(false, this.schema.widgetId, widgetIds);
    }

    public WidgetQr_Relation widgetIdLe(int widgetId) {
        return this.where(this.schema.widgetId, "<=", widgetId);
    }

    public WidgetQr_Relation widgetIdLt(int widgetId) {
        return this.where(this.schema.widgetId, "<", widgetId);
    }

    public WidgetQr_Relation widgetIdNotEq(int widgetId) {
        return this.where(this.schema.widgetId, "<>", widgetId);
    }

    public WidgetQr_Relation widgetIdNotIn(Collection<Integer> widgetIds) {
        return this.in(true, this.schema.widgetId, widgetIds);
    }
}
