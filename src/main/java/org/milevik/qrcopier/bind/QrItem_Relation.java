/*
 * Builds chainable WHERE and ORDER BY conditions on the QrItem table for the id and sort columns,
 * and creates selectors, updaters and deleters from this relation. Each condition method takes its
 * column from the shared QrItem_Schema and passes it to the Orma Relation base, which returns this
 * type so calls can be chained. The upsert path uses an updater, then a selector or a raw insert
 * on the connection, to write one QrItem and return it as stored.
 */
package org.milevik.qrcopier.bind;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class QrItem_Relation extends Relation<QrItem, QrItem_Relation> {
    /**
     * Supplies the column definitions used by every condition here and the table used by the
     * insert in upsertWithoutTransaction.
     */
    final QrItem_Schema schema;

    public QrItem_Relation(OrmaConnection connection, QrItem_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(). It reuses the source relation's schema object rather than
     * building a new one.
     */
    public QrItem_Relation(QrItem_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public QrItem_Relation clone() {
        return new QrItem_Relation(this);
    }

    @Override
    public QrItem_Deleter deleter() {
        return new QrItem_Deleter(this);
    }

    @Override
    public QrItem_Schema getSchema() {
        return this.schema;
    }

    /**
     * For example, idBetween(3, 7) keeps ids 3 through 7, because SQL BETWEEN includes both ends.
     */
    public QrItem_Relation idBetween(long min, long max) {
        return whereBetween(this.schema.id, min, max);
    }

    public QrItem_Relation idEq(long id) {
        return where(this.schema.id, "=", Long.valueOf(id));
    }

    public QrItem_Relation idGe(long id) {
        return where(this.schema.id, ">=", Long.valueOf(id));
    }

    public QrItem_Relation idGt(long id) {
        return where(this.schema.id, ">", Long.valueOf(id));
    }

    /**
     * in(false, ...) builds an IN condition, and the NotIn variants pass true to negate it.
     */
    public QrItem_Relation idIn(Collection<Long> collection) {
        return in(false, this.schema.id, collection);
    }

    /**
     * Wraps the ids with Arrays.asList and delegates to the collection overload.
     */
    public final QrItem_Relation idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public QrItem_Relation idLe(long id) {
        return where(this.schema.id, "<=", Long.valueOf(id));
    }

    public QrItem_Relation idLt(long id) {
        return where(this.schema.id, "<", Long.valueOf(id));
    }

    public QrItem_Relation idNotEq(long id) {
        return where(this.schema.id, "<>", Long.valueOf(id));
    }

    public QrItem_Relation idNotIn(Collection<Long> collection) {
        return in(true, this.schema.id, collection);
    }

    public final QrItem_Relation idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public QrItem_Relation orderByIdAsc() {
        return orderBy(this.schema.id.orderInAscending());
    }

    public QrItem_Relation orderByIdDesc() {
        return orderBy(this.schema.id.orderInDescending());
    }

    public QrItem_Relation orderBySortAsc() {
        return orderBy(this.schema.sort.orderInAscending());
    }

    public QrItem_Relation orderBySortDesc() {
        return orderBy(this.schema.sort.orderInDescending());
    }

    /**
     * Reads the item again by its id through a new selector, so the result reflects the stored row
     * rather than the passed instance.
     */
    public QrItem reload(QrItem qrItem) {
        return selector().idEq(qrItem.getId()).value();
    }

    @Override
    public QrItem_Selector selector() {
        return new QrItem_Selector(this);
    }

    /**
     * Same pattern as the id filters, but for the int sort column, boxed with Integer.valueOf.
     */
    public QrItem_Relation sortBetween(int min, int max) {
        return whereBetween(this.schema.sort, min, max);
    }

    public QrItem_Relation sortEq(int sort) {
        return where(this.schema.sort, "=", Integer.valueOf(sort));
    }

    public QrItem_Relation sortGe(int sort) {
        return where(this.schema.sort, ">=", Integer.valueOf(sort));
    }

    public QrItem_Relation sortGt(int sort) {
        return where(this.schema.sort, ">", Integer.valueOf(sort));
    }

    public QrItem_Relation sortIn(Collection<Integer> collection) {
        return in(false, this.schema.sort, collection);
    }

    public final QrItem_Relation sortIn(Integer... sorts) {
        return sortIn(Arrays.asList(sorts));
    }

    public QrItem_Relation sortLe(int sort) {
        return where(this.schema.sort, "<=", Integer.valueOf(sort));
    }

    public QrItem_Relation sortLt(int sort) {
        return where(this.schema.sort, "<", Integer.valueOf(sort));
    }

    public QrItem_Relation sortNotEq(int sort) {
        return where(this.schema.sort, "<>", Integer.valueOf(sort));
    }

    public QrItem_Relation sortNotIn(Collection<Integer> collection) {
        return in(true, this.schema.sort, collection);
    }

    public final QrItem_Relation sortNotIn(Integer... sorts) {
        return sortNotIn(Arrays.asList(sorts));
    }

    @Override
    public QrItem_Updater updater() {
        return new QrItem_Updater(this);
    }

    // Updates the existing row when the id matches one, otherwise inserts a new row.
    @Override
    public QrItem upsertWithoutTransaction(QrItem qrItem) {
        // Column names are backquoted to match the table's CREATE statement. The id is left out,
        // so the insert path lets SQLite assign it.
        ContentValues contentValues = new ContentValues();
        contentValues.put("`name`", qrItem.getName() != null ? qrItem.getName() : null);
        contentValues.put("`value`", qrItem.getValue() != null ? qrItem.getValue() : null);
        contentValues.put("`format`", Integer.valueOf(qrItem.getFormat()));
        contentValues.put("`sort`", Integer.valueOf(qrItem.getSort()));
        contentValues.put("`lastUse`", Long.valueOf(qrItem.getLastUse()));
        contentValues.put("`createdAt`", Long.valueOf(qrItem.getCreatedAt()));
        // An id of 0 counts as not yet stored and skips the update. A non-zero id whose UPDATE
        // changes no rows also falls through to the insert. For example, an item with id 5 and no
        // row 5 is inserted under a new autoincrement id, not 5.
        if (qrItem.getId() != 0 && updater().idEq(qrItem.getId()).putAll(contentValues).execute() != 0) {
            return selector().idEq(qrItem.getId()).value();
        }
        // CONFLICT_NONE inserts without an OR clause. The returned SQLite row id is then used to
        // read the new row back with its assigned id.
        long rowId = this.conn.insert(this.schema, contentValues, SQLiteDatabase.CONFLICT_NONE);
        return this.conn.findByRowId(this.schema, rowId);
    }
}
