// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** A SELECT over the schema's FROM clause, with its relation's conditions and order. */
public abstract class Selector<M, S extends Selector<M, ?>> extends ConditionBase<M, S> {
    protected Selector(OrmaConnection conn) {
        super(conn);
    }

    /** Takes over the conditions and order of a relation or another selector. */
    protected Selector(ConditionBase<M, ?> source) {
        super(source);
    }

    public List<M> toList() {
        List<M> list = new ArrayList<>();
        try (Cursor cursor = executeWithColumns(getSchema().getDefaultResultColumns())) {
            while (cursor.moveToNext()) {
                list.add(getSchema().newModelFromCursor(conn, cursor, 0));
            }
        }
        return list;
    }

    /** The first row, or null when none matches. */
    public M value() {
        try (Cursor cursor = executeWithColumns(getSchema().getDefaultResultColumns())) {
            return cursor.moveToFirst() ? getSchema().newModelFromCursor(conn, cursor, 0) : null;
        }
    }

    public boolean isEmpty() {
        try (Cursor cursor = executeWithColumns("1")) {
            return !cursor.moveToFirst();
        }
    }

    /** Runs the SELECT with the given result columns; the caller closes the cursor. */
    public Cursor executeWithColumns(String... columns) {
        List<Object> args = new ArrayList<>();
        String sql = "SELECT " + String.join(", ", columns) + " FROM " + getSchema().getSelectFromTableClause()
                + whereClause(true, args) + orderByClause();
        return conn.rawQuery(sql, args);
    }
}
