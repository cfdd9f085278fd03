// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteDatabase;

/** Conditions and order on one table, from which selectors, updaters and deleters are made. */
public abstract class Relation<M, R extends Relation<M, ?>> extends ConditionBase<M, R> {
    protected Relation(OrmaConnection conn) {
        super(conn);
    }

    protected Relation(Relation<M, ?> relation) {
        super(relation);
    }

    public abstract Selector<M, ?> selector();

    public abstract Updater<M, ?> updater();

    public abstract Deleter<M, ?> deleter();

    /** Updates the row with the model's id, or inserts it; returns the stored row. */
    public abstract M upsertWithoutTransaction(M model);

    @Override
    public abstract R clone();

    /** upsertWithoutTransaction inside one transaction. */
    public M upsert(M model) {
        SQLiteDatabase db = conn.getDatabase();
        db.beginTransaction();
        try {
            M result = upsertWithoutTransaction(model);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
