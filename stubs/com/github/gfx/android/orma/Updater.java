// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An UPDATE of the columns put into contents (keys are backticked column names). */
public abstract class Updater<M, U extends Updater<M, ?>> extends ConditionBase<M, U> {
    protected final ContentValues contents = new ContentValues();

    protected Updater(OrmaConnection conn) {
        super(conn);
    }

    /** Takes over the conditions of a relation. */
    protected Updater(ConditionBase<M, ?> source) {
        super(source);
    }

    /** Takes over the conditions and the new values of another updater. */
    protected Updater(Updater<M, ?> source) {
        super(source);
        contents.putAll(source.contents);
    }

    @SuppressWarnings("unchecked")
    public U putAll(ContentValues values) {
        contents.putAll(values);
        return (U) this;
    }

    /** Returns the number of rows changed. */
    public int execute() {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE ").append(getSchema().getEscapedTableName()).append(" SET ");
        for (Map.Entry<String, Object> entry : contents.valueSet()) {
            sql.append(args.isEmpty() ? "" : ", ").append(entry.getKey()).append(" = ?");
            args.add(entry.getValue());
        }
        sql.append(whereClause(false, args));
        return conn.executeUpdateDelete(sql.toString(), args);
    }
}
