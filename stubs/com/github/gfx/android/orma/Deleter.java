// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

import java.util.ArrayList;
import java.util.List;

/** A DELETE of the rows matching the conditions (all rows without one). */
public abstract class Deleter<M, D extends Deleter<M, ?>> extends ConditionBase<M, D> {
    protected Deleter(OrmaConnection conn) {
        super(conn);
    }

    /** Takes over the conditions of a relation or another deleter. */
    protected Deleter(ConditionBase<M, ?> source) {
        super(source);
    }

    /** Returns the number of rows deleted. */
    public int execute() {
        List<Object> args = new ArrayList<>();
        String sql = "DELETE FROM " + getSchema().getEscapedTableName() + whereClause(false, args);
        return conn.executeUpdateDelete(sql, args);
    }
}
