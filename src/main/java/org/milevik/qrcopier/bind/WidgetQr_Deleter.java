/*
 * Builds a DELETE on the WidgetQr table by adding WHERE conditions on the id and widgetId columns
 * through the inherited where, whereBetween and in helpers. Each condition method returns this, so
 * calls chain and combine before the inherited execution step runs the statement. Instances come
 * from a connection and schema, from WidgetQr_Relation.deleter, which passes the relation itself,
 * or from clone, which copies another deleter along with its schema.
 */
package org.milevik.qrcopier.bind;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class WidgetQr_Deleter extends Deleter<WidgetQr, WidgetQr_Deleter> {
    /**
     * Supplies the id and widgetId column definitions that every condition refers to.
     */
    final WidgetQr_Schema schema;

    public WidgetQr_Deleter(OrmaConnection conn, WidgetQr_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public WidgetQr_Deleter(WidgetQr_Deleter d) {
        super(d);
        this.schema = d.getSchema();
    }

    /**
     * Taking the schema from the relation keeps the delete on the same table and alias;
     * WidgetQr_Relation.deleter uses this constructor.
     */
    public WidgetQr_Deleter(WidgetQr_Relation r) {
        super(r);
        this.schema = r.getSchema();
    }

    public final WidgetQr_Deleter idIn(Integer... ids) {
        return this.idIn(Arrays.asList(ids));
    }

    public final WidgetQr_Deleter idNotIn(Integer... ids) {
        return this.idNotIn(Arrays.asList(ids));
    }

    /**
     * Delegates through Arrays.asList to the Collection overload, so widgetIdIn(3, 4) adds the
     * same IN (3, 4) condition as widgetIdIn(Arrays.asList(3, 4)).
     */
    public final WidgetQr_Deleter widgetIdIn(Integer... widgetIds) {
        return this.widgetIdIn(Arrays.asList(widgetIds));
    }

    public final WidgetQr_Deleter widgetIdNotIn(Integer... widgetIds) {
        return this.widgetIdNotIn(Arrays.asList(widgetIds));
    }

    @Override
    public WidgetQr_Deleter clone() {
        // The copy constructor carries the schema over, so conditions added to the clone use the
        // same column definitions.
        return new WidgetQr_Deleter(this);
    }

    @Override
    public WidgetQr_Schema getSchema() {
        return this.schema;
    }

    public WidgetQr_Deleter idBetween(int lowerBound, int upperBound) {
        return this.whereBetween(this.schema.id, lowerBound, upperBound);
    }

    public WidgetQr_Deleter idEq(int id) {
        return this.where(this.schema.id, "=", id);
    }

    public WidgetQr_Deleter idGe(int id) {
        return this.where(this.schema.id, ">=", id);
    }

    public WidgetQr_Deleter idGt(int id) {
        return this.where(this.schema.id, ">", id);
    }

    public WidgetQr_Deleter idIn(Collection<Integer> ids) {
        return this.in(false, this.schema.id, ids);
    }

    public WidgetQr_Deleter idLe(int id) {
        return this.where(this.schema.id, "<=", id);
    }

    public WidgetQr_Deleter idLt(int id) {
        return this.where(this.schema.id, "<", id);
    }

    public WidgetQr_Deleter idNotEq(int id) {
        return this.where(this.schema.id, "<>", id);
    }

    public WidgetQr_Deleter idNotIn(Collection<Integer> ids) {
        return this.in(true, this.schema.id, ids);
    }

    public WidgetQr_Deleter widgetIdBetween(int lowerBound, int upperBound) {
        return this.whereBetween(this.schema.widgetId, lowerBound, upperBound);
    }

    public WidgetQr_Deleter widgetIdEq(int widgetId) {
        // widgetId is declared UNIQUE in the table, so an equality condition here matches at most
        // one row.
        return this.where(this.schema.widgetId, "=", widgetId);
    }

    public WidgetQr_Deleter widgetIdGe(int widgetId) {
        return this.where(this.schema.widgetId, ">=", widgetId);
    }

    public WidgetQr_Deleter widgetIdGt(int widgetId) {
        return this.where(this.schema.widgetId, ">", widgetId);
    }

    public WidgetQr_Deleter widgetIdIn(Collection<Integer> widgetIds) {
        return this.in(false, this.schema.widgetId, widgetIds);
    }

    public WidgetQr_Deleter widgetIdLe(int widgetId) {
        return this.where(this.schema.widgetId, "<=", widgetId);
    }

    public WidgetQr_Deleter widgetIdLt(int widgetId) {
        return this.where(this.schema.widgetId, "<", widgetId);
    }

    public WidgetQr_Deleter widgetIdNotEq(int widgetId) {
        return this.where(this.schema.widgetId, "<>", widgetId);
    }

    public WidgetQr_Deleter widgetIdNotIn(Collection<Integer> widgetIds) {
        // Passing true makes in build NOT IN, so the delete targets every row whose widgetId is
        // outside the given collection.
        return this.in(true, this.schema.widgetId, widgetIds);
    }
}
