// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

import android.database.Cursor;

/**
 * One column of a schema. The Java type, storage type and flags are kept by the schema's DDL, so
 * only the owning schema and the column name are used here.
 */
public abstract class ColumnDef<M, T> {
    public static final int PRIMARY_KEY = 1;
    public static final int AUTO_VALUE = 1 << 1;
    public static final int AUTOINCREMENT = 1 << 2;
    public static final int NULLABLE = 1 << 3;
    public static final int INDEXED = 1 << 4;
    public static final int UNIQUE = 1 << 5;

    public final Schema<M> schema;
    public final String name;

    public ColumnDef(Schema<M> schema, String name, Class<?> type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
    }

    public abstract T get(M model);

    public abstract T getFromCursor(OrmaConnection conn, Cursor cursor, int index);

    /** The value as stored in its column (an association gives the key of the associated row). */
    public abstract Object getSerialized(M model);

    /** `name`, as UPDATE and DELETE need it: SQLite takes no table alias there. */
    String getEscapedName() {
        return "`" + name + "`";
    }

    /** `alias`.`name` when the schema is aliased, else `name`. */
    public String getQualifiedName() {
        String alias = schema.getEscapedTableAlias();
        return alias != null ? alias + "." + getEscapedName() : getEscapedName();
    }

    /** e.g. MAX(`q`.`sort`). */
    public String buildCallExpr(String function) {
        return function + "(" + getQualifiedName() + ")";
    }

    public String orderInAscending() {
        return getQualifiedName() + " ASC";
    }

    public String orderInDescending() {
        return getQualifiedName() + " DESC";
    }
}
