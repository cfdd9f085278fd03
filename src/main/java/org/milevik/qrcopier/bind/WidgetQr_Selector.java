/*
 * Builds SELECT queries over WidgetQr rows on top of Orma's Selector. Each filter method adds a
 * condition on the id or widgetId column through the inherited where, whereBetween or in helpers
 * and returns a WidgetQr_Selector, so calls can be chained. The ordering methods add an ascending
 * or descending term on one of the two columns. The four aggregate methods run the query built so
 * far at once, selecting a single SQL aggregate over widgetId, and read that value from the first
 * cursor row. Every method takes its column objects from the schema field, which each constructor
 * sets.
 */
package org.milevik.qrcopier.bind;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class WidgetQr_Selector extends Selector<WidgetQr, WidgetQr_Selector> {

    /**
     * Column definitions used by every filter, order and aggregate method; final, and set in each
     * of the three constructors.
     */
    final WidgetQr_Schema schema;

    public WidgetQr_Selector(OrmaConnection condition, WidgetQr_Schema schema) {
        super(condition);
        this.schema = schema;
    }

    public WidgetQr_Selector(WidgetQr_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * clone builds its copy through this constructor: the source selector goes to the superclass
     * and its schema reference is reused as is.
     */
    public WidgetQr_Selector(WidgetQr_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    public Double avgByWidgetId() {
        // AVG over the rows matching the current conditions. It is read with getDouble because the
        // mean of integer ids can be fractional, so widgetIds 3 and 4 give 3.5.
        Cursor cursor = this.executeWithColumns(this.schema.widgetId.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            // SQL AVG yields NULL when no row matches, so an empty match returns null rather than
            // 0.
            return !cursor.isNull(0) ? Double.valueOf(cursor.getDouble(0)) : null;
        } finally {
            // The cursor is closed in finally, so it is released even when reading the value
            // throws.
            cursor.close();
        }
    }

    @Override
    public WidgetQr_Selector clone() {
        return new WidgetQr_Selector(this);
    }

    @Override
    public WidgetQr_Schema getSchema() {
        return this.schema;
    }

    public WidgetQr_Selector idBetween(int min, int max) {
        // BETWEEN is inclusive at both ends, so idBetween(2, 5) matches ids 2, 3, 4 and 5; with
        // min greater than max nothing matches.
        return whereBetween(this.schema.id, min, max);
    }

    public WidgetQr_Selector idEq(int value) {
        return where(this.schema.id, "=", Integer.valueOf(value));
    }

    public WidgetQr_Selector idGe(int value) {
        return where(this.schema.id, ">=", Integer.valueOf(value));
    }

    public WidgetQr_Selector idGt(int value) {
        return where(this.schema.id, ">", Integer.valueOf(value));
    }

    public WidgetQr_Selector idIn(Collection<Integer> values) {
        // The first argument of in selects the form: false builds IN here, and true builds NOT IN
        // in idNotIn.
        return in(false, this.schema.id, values);
    }

    public final WidgetQr_Selector idIn(Integer... values) {
        // Varargs convenience overload; the array is wrapped by Arrays.asList and handed to the
        // collection overload.
        return idIn(Arrays.asList(values));
    }

    public WidgetQr_Selector idLe(int value) {
        return where(this.schema.id, "<=", Integer.valueOf(value));
    }

    public WidgetQr_Selector idLt(int value) {
        return where(this.schema.id, "<", Integer.valueOf(value));
    }

    public WidgetQr_Selector idNotEq(int value) {
        return where(this.schema.id, "<>", Integer.valueOf(value));
    }

    public WidgetQr_Selector idNotIn(Collection<Integer> values) {
        return in(true, this.schema.id, values);
    }

    public final WidgetQr_Selector idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Integer maxByWidgetId() {
        Cursor cursor = this.executeWithColumns(this.schema.widgetId.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            // MAX keeps the column's own type, so the value is read through the column's
            // getFromCursor with this connection rather than a raw getter; no matching rows gives
            // NULL and so null.
            return !cursor.isNull(0) ? this.schema.widgetId.getFromCursor(this.conn, cursor, 0) : null;
        } finally {
            cursor.close();
        }
    }

    public Integer minByWidgetId() {
        Cursor cursor = this.executeWithColumns(this.schema.widgetId.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            // Same as maxByWidgetId but with MIN; an empty match also returns null.
            return !cursor.isNull(0) ? this.schema.widgetId.getFromCursor(this.conn, cursor, 0) : null;
        } finally {
            cursor.close();
        }
    }

    public WidgetQr_Selector orderByIdAsc() {
        // Adds an ascending sort term on id to the query being built.
        return orderBy(this.schema.id.orderInAscending());
    }

    public WidgetQr_Selector orderByIdDesc() {
        return orderBy(this.schema.id.orderInDescending());
    }

    public WidgetQr_Selector orderByWidgetIdAsc() {
        return orderBy(this.schema.widgetId.orderInAscending());
    }

    public WidgetQr_Selector orderByWidgetIdDesc() {
        return orderBy(this.schema.widgetId.orderInDescending());
    }

    public Long sumByWidgetId() {
        Cursor cursor = this.executeWithColumns(this.schema.widgetId.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // SUM is read as a long so that totals of int widgetIds cannot overflow: two rows of
            // 2,000,000,000 sum to 4,000,000,000, which is above Integer.MAX_VALUE. No matching
            // rows gives NULL and so null.
            return !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    public WidgetQr_Selector widgetIdBetween(int min, int max) {
        // Inclusive range on widgetId, with the same rules as idBetween.
        return whereBetween(this.schema.widgetId, min, max);
    }

    public WidgetQr_Selector widgetIdEq(int value) {
        return where(this.schema.widgetId, "=", Integer.valueOf(value));
    }

    public WidgetQr_Selector widgetIdGe(int value) {
        return where(this.schema.widgetId, ">=", Integer.valueOf(value));
    }

    public WidgetQr_Selector widgetIdGt(int value) {
        return where(this.schema.widgetId, ">", Integer.valueOf(value));
    }

    public WidgetQr_Selector widgetIdIn(Collection<Integer> values) {
        return in(false, this.schema.widgetId, values);
    }

    public final WidgetQr_Selector widgetIdIn(Integer... values) {
        return widgetIdIn(Arrays.asList(values));
    }

    public WidgetQr_Selector widgetIdLe(int value) {
        return where(this.schema.widgetId, "<=", Integer.valueOf(value));
    }

    public WidgetQr_Selector widgetIdLt(int value) {
        return where(this.schema.widgetId, "<", Integer.valueOf(value));
    }

    public WidgetQr_Selector widgetIdNotEq(int value) {
        return where(this.schema.widgetId, "<>", Integer.valueOf(value));
    }

    public WidgetQr_Selector widgetIdNotIn(Collection<Integer> values) {
        // true as the first argument of in gives NOT IN, so rows whose widgetId is in the
        // collection are excluded.
        return in(true, this.schema.widgetId, values);
    }

    public final WidgetQr_Selector widgetIdNotIn(Integer... values) {
        return widgetIdNotIn(Arrays.asList(values));
    }
}
