/*
 * Builds UPDATE statements on WidgetQr rows through Orma's Updater. The filter methods mirror the
 * selector's conditions on id and widgetId to choose which rows change. The two setter methods,
 * qrItem and widgetId, put new column values into the inherited contents map, keyed by backquoted
 * column name. Both kinds of method return a WidgetQr_Updater so calls can be chained; the
 * collected values and conditions are used when the update runs through the superclass.
 */
package org.milevik.qrcopier.bind;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class WidgetQr_Updater extends Updater<WidgetQr, WidgetQr_Updater> {

    /**
     * Supplies the column objects for the WHERE conditions only; the setters name their columns as
     * literal strings instead.
     */
    final WidgetQr_Schema schema;

    public WidgetQr_Updater(OrmaConnection condition, WidgetQr_Schema schema) {
        super(condition);
        this.schema = schema;
    }

    public WidgetQr_Updater(WidgetQr_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * clone goes through this constructor, passing the source updater to the superclass and
     * reusing its schema.
     */
    public WidgetQr_Updater(WidgetQr_Updater updater) {
        super(updater);
        this.schema = updater.getSchema();
    }

    @Override
    public WidgetQr_Updater clone() {
        return new WidgetQr_Updater(this);
    }

    @Override
    public WidgetQr_Schema getSchema() {
        return this.schema;
    }

    public WidgetQr_Updater idBetween(int min, int max) {
        // Inclusive at both ends: idBetween(1, 3) updates rows 1, 2 and 3.
        return whereBetween(this.schema.id, min, max);
    }

    public WidgetQr_Updater idEq(int value) {
        return where(this.schema.id, "=", Integer.valueOf(value));
    }

    public WidgetQr_Updater idGe(int value) {
        return where(this.schema.id, ">=", Integer.valueOf(value));
    }

    public WidgetQr_Updater idGt(int value) {
        return where(this.schema.id, ">", Integer.valueOf(value));
    }

    public WidgetQr_Updater idIn(Collection<Integer> values) {
        // false builds IN; idNotIn passes true for NOT IN.
        return in(false, this.schema.id, values);
    }

    public final WidgetQr_Updater idIn(Integer... values) {
        return idIn(Arrays.asList(values));
    }

    public WidgetQr_Updater idLe(int value) {
        return where(this.schema.id, "<=", Integer.valueOf(value));
    }

    public WidgetQr_Updater idLt(int value) {
        return where(this.schema.id, "<", Integer.valueOf(value));
    }

    public WidgetQr_Updater idNotEq(int value) {
        return where(this.schema.id, "<>", Integer.valueOf(value));
    }

    public WidgetQr_Updater idNotIn(Collection<Integer> values) {
        return in(true, this.schema.id, values);
    }

    public final WidgetQr_Updater idNotIn(Integer... values) {
        return idNotIn(Arrays.asList(values));
    }

    public WidgetQr_Updater qrItem(QrItem value) {
        // Only the related item's id is stored, as a Long, not the item itself. value must be
        // non-null because getId is called on it, and a second call with the same key replaces the
        // first value.
        this.contents.put("`qrItem`", Long.valueOf(value.getId()));
        return this;
    }

    public WidgetQr_Updater widgetId(int value) {
        // Sets the new widgetId value. Unlike widgetIdEq and the other widgetId filters, this
        // changes the column rather than choosing rows.
        this.contents.put("`widgetId`", Integer.valueOf(value));
        return this;
    }

    public WidgetQr_Updater widgetIdBetween(int min, int max) {
        // Filter, not setter: it limits the update to rows whose widgetId lies in the inclusive
        // range.
        return whereBetween(this.schema.widgetId, min, max);
    }

    public WidgetQr_Updater widgetIdEq(int value) {
        return where(this.schema.widgetId, "=", Integer.valueOf(value));
    }

    public WidgetQr_Updater widgetIdGe(int value) {
        return where(this.schema.widgetId, ">=", Integer.valueOf(value));
    }

    public WidgetQr_Updater widgetIdGt(int value) {
        return where(this.schema.widgetId, ">", Integer.valueOf(value));
    }

    public WidgetQr_Updater widgetIdIn(Collection<Integer> values) {
        return in(false, this.schema.widgetId, values);
    }

    public final WidgetQr_Updater widgetIdIn(Integer... values) {
        return widgetIdIn(Arrays.asList(values));
    }

    public WidgetQr_Updater widgetIdLe(int value) {
        return where(this.schema.widgetId, "<=", Integer.valueOf(value));
    }

    public WidgetQr_Updater widgetIdLt(int value) {
        return where(this.schema.widgetId, "<", Integer.valueOf(value));
    }

    public WidgetQr_Updater widgetIdNotEq(int value) {
        return where(this.schema.widgetId, "<>", Integer.valueOf(value));
    }

    public WidgetQr_Updater widgetIdNotIn(Collection<Integer> values) {
        // NOT IN on widgetId: rows with a listed widgetId are left unchanged.
        return in(true, this.schema.widgetId, values);
    }

    public final WidgetQr_Updater widgetIdNotIn(Integer... values) {
        return widgetIdNotIn(Arrays.asList(values));
    }
}
