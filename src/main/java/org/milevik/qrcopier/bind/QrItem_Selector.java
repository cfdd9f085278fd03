/*
 * Queries the QrItem table through the Orma Selector base. It offers the same id and sort
 * conditions and orderings as QrItem_Relation, plus methods that compute AVG, MAX, MIN or SUM of
 * one column. Each aggregate runs a single-column query with executeWithColumns, reads the first
 * row, converts a non-NULL value and closes the cursor in a finally block. A selector can be built
 * from a connection and schema, from a relation, or as a copy of another selector; each way takes
 * its schema from that source.
 */
package org.milevik.qrcopier.bind;

import android.database.Cursor;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class QrItem_Selector extends Selector<QrItem, QrItem_Selector> {
    /**
     * Schema whose column definitions drive every condition, ordering and aggregate here.
     */
    final QrItem_Schema schema;

    public QrItem_Selector(OrmaConnection connection, QrItem_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    /**
     * Builds a selector from a relation and takes the relation's schema.
     */
    public QrItem_Selector(QrItem_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    public QrItem_Selector(QrItem_Selector selector) {
        super(selector);
        this.schema = selector.getSchema();
    }

    /**
     * Returns a Double because SQL AVG yields a real number. A NULL result, which AVG gives when
     * no rows match, becomes null. For createdAt values 10 and 20 the result is 15.0.
     */
    public Double avgByCreatedAt() {
        Cursor cursor = executeWithColumns(this.schema.createdAt.buildCallExpr("AVG"));
        try {
            // The aggregate query returns one row, so the value is read from column 0 of the first
            // row.
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : Double.valueOf(cursor.getDouble(0));
        } finally {
            // Closing in finally releases the cursor even if reading the value throws.
            cursor.close();
        }
    }

    public Double avgByFormat() {
        Cursor cursor = executeWithColumns(this.schema.format.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : Double.valueOf(cursor.getDouble(0));
        } finally {
            cursor.close();
        }
    }

    public Double avgByLastUse() {
        Cursor cursor = executeWithColumns(this.schema.lastUse.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : Double.valueOf(cursor.getDouble(0));
        } finally {
            cursor.close();
        }
    }

    public Double avgBySort() {
        Cursor cursor = executeWithColumns(this.schema.sort.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : Double.valueOf(cursor.getDouble(0));
        } finally {
            cursor.close();
        }
    }

    @Override
    public QrItem_Selector clone() {
        return new QrItem_Selector(this);
    }

    @Override
    public QrItem_Schema getSchema() {
        return this.schema;
    }

    /**
     * These conditions mirror those in QrItem_Relation but return the selector, so they chain
     * straight into a query.
     */
    public QrItem_Selector idBetween(long min, long max) {
        return whereBetween(this.schema.id, min, max);
    }

    public QrItem_Selector idEq(long id) {
        return where(this.schema.id, "=", Long.valueOf(id));
    }

    public QrItem_Selector idGe(long id) {
        return where(this.schema.id, ">=", Long.valueOf(id));
    }

    public QrItem_Selector idGt(long id) {
        return where(this.schema.id, ">", Long.valueOf(id));
    }

    /**
     * in(false, ...) gives IN and the NotIn variants pass true for NOT IN. The varargs overloads
     * wrap their arguments with Arrays.asList.
     */
    public QrItem_Selector idIn(Collection<Long> collection) {
        return in(false, this.schema.id, collection);
    }

    public final QrItem_Selector idIn(Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public QrItem_Selector idLe(long id) {
        return where(this.schema.id, "<=", Long.valueOf(id));
    }

    public QrItem_Selector idLt(long id) {
        return where(this.schema.id, "<", Long.valueOf(id));
    }

    public QrItem_Selector idNotEq(long id) {
        return where(this.schema.id, "<>", Long.valueOf(id));
    }

    public QrItem_Selector idNotIn(Collection<Long> collection) {
        return in(true, this.schema.id, collection);
    }

    public final QrItem_Selector idNotIn(Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    /**
     * Converts through the column's own getFromCursor, so the result has the column's Java type:
     * Long for createdAt and lastUse, Integer for format and sort.
     */
    public Long maxByCreatedAt() {
        Long l = null;
        Cursor cursor = executeWithColumns(this.schema.createdAt.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            // A NULL aggregate, such as over no matching rows, stays null instead of being read.
            if (!cursor.isNull(0)) {
                l = this.schema.createdAt.getFromCursor(this.conn, cursor, 0);
            }
            return l;
        } finally {
            cursor.close();
        }
    }

    public Integer maxByFormat() {
        Integer num = null;
        Cursor cursor = executeWithColumns(this.schema.format.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                num = this.schema.format.getFromCursor(this.conn, cursor, 0);
            }
            return num;
        } finally {
            cursor.close();
        }
    }

    public Long maxByLastUse() {
        Long l = null;
        Cursor cursor = executeWithColumns(this.schema.lastUse.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                l = this.schema.lastUse.getFromCursor(this.conn, cursor, 0);
            }
            return l;
        } finally {
            cursor.close();
        }
    }

    /**
     * For sort values 2, 5 and 9 this returns 9, and minBySort returns 2.
     */
    public Integer maxBySort() {
        Integer num = null;
        Cursor cursor = executeWithColumns(this.schema.sort.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                num = this.schema.sort.getFromCursor(this.conn, cursor, 0);
            }
            return num;
        } finally {
            cursor.close();
        }
    }

    public Long minByCreatedAt() {
        Long l = null;
        Cursor cursor = executeWithColumns(this.schema.createdAt.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                l = this.schema.createdAt.getFromCursor(this.conn, cursor, 0);
            }
            return l;
        } finally {
            cursor.close();
        }
    }

    public Integer minByFormat() {
        Integer num = null;
        Cursor cursor = executeWithColumns(this.schema.format.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                num = this.schema.format.getFromCursor(this.conn, cursor, 0);
            }
            return num;
        } finally {
            cursor.close();
        }
    }

    public Long minByLastUse() {
        Long l = null;
        Cursor cursor = executeWithColumns(this.schema.lastUse.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                l = this.schema.lastUse.getFromCursor(this.conn, cursor, 0);
            }
            return l;
        } finally {
            cursor.close();
        }
    }

    public Integer minBySort() {
        Integer num = null;
        Cursor cursor = executeWithColumns(this.schema.sort.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                num = this.schema.sort.getFromCursor(this.conn, cursor, 0);
            }
            return num;
        } finally {
            cursor.close();
        }
    }

    /**
     * Each ordering helper adds an ascending or descending term for id or sort through the base
     * orderBy.
     */
    public QrItem_Selector orderByIdAsc() {
        return orderBy(this.schema.id.orderInAscending());
    }

    public QrItem_Selector orderByIdDesc() {
        return orderBy(this.schema.id.orderInDescending());
    }

    public QrItem_Selector orderBySortAsc() {
        return orderBy(this.schema.sort.orderInAscending());
    }

    public QrItem_Selector orderBySortDesc() {
        return orderBy(this.schema.sort.orderInDescending());
    }

    /**
     * Same conditions as the id helpers, applied to the int sort column.
     */
    public QrItem_Selector sortBetween(int min, int max) {
        return whereBetween(this.schema.sort, min, max);
    }

    public QrItem_Selector sortEq(int sort) {
        return where(this.schema.sort, "=", Integer.valueOf(sort));
    }

    public QrItem_Selector sortGe(int sort) {
        return where(this.schema.sort, ">=", Integer.valueOf(sort));
    }

    public QrItem_Selector sortGt(int sort) {
        return where(this.schema.sort, ">", Integer.valueOf(sort));
    }

    public QrItem_Selector sortIn(Collection<Integer> collection) {
        return in(false, this.schema.sort, collection);
    }

    public final QrItem_Selector sortIn(Integer... sorts) {
        return sortIn(Arrays.asList(sorts));
    }

    public QrItem_Selector sortLe(int sort) {
        return where(this.schema.sort, "<=", Integer.valueOf(sort));
    }

    public QrItem_Selector sortLt(int sort) {
        return where(this.schema.sort, "<", Integer.valueOf(sort));
    }

    public QrItem_Selector sortNotEq(int sort) {
        return where(this.schema.sort, "<>", Integer.valueOf(sort));
    }

    public QrItem_Selector sortNotIn(Collection<Integer> collection) {
        return in(true, this.schema.sort, collection);
    }

    public final QrItem_Selector sortNotIn(Integer... sorts) {
        return sortNotIn(Arrays.asList(sorts));
    }

    /**
     * Reads with getLong for every column, so the SUM methods return a Long even for the int
     * columns format and sort.
     */
    public Long sumByCreatedAt() {
        Long l = null;
        Cursor cursor = executeWithColumns(this.schema.createdAt.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                l = Long.valueOf(cursor.getLong(0));
            }
            return l;
        } finally {
            cursor.close();
        }
    }

    public Long sumByFormat() {
        Long l = null;
        Cursor cursor = executeWithColumns(this.schema.format.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                l = Long.valueOf(cursor.getLong(0));
            }
            return l;
        } finally {
            cursor.close();
        }
    }

    public Long sumByLastUse() {
        Long l = null;
        Cursor cursor = executeWithColumns(this.schema.lastUse.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                l = Long.valueOf(cursor.getLong(0));
            }
            return l;
        } finally {
            cursor.close();
        }
    }

    /**
     * Sort values 2, 5 and 9 give 16. SUM yields NULL when no rows match, so the method then
     * returns null rather than 0.
     */
    public Long sumBySort() {
        Long l = null;
        Cursor cursor = executeWithColumns(this.schema.sort.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            if (!cursor.isNull(0)) {
                l = Long.valueOf(cursor.getLong(0));
            }
            return l;
        } finally {
            cursor.close();
        }
    }
}
