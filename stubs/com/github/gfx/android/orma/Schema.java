// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/** Table description of a model class, as implemented by the generated *_Schema classes. */
public interface Schema<M> {
    Class<M> getModelClass();

    String getTableName();

    String getEscapedTableName();

    /** The backticked table alias, or null when the table is not aliased. */
    String getEscapedTableAlias();

    /** The FROM clause of a SELECT, joins included. */
    String getSelectFromTableClause();

    ColumnDef<M, ?> getPrimaryKey();

    /** The result columns newModelFromCursor reads, in its order. */
    String[] getDefaultResultColumns();

    String getCreateTableStatement();

    List<String> getCreateIndexStatements();

    String getInsertStatement(int onConflictAlgorithm, boolean withoutAutoId);

    void bindArgs(OrmaConnection conn, SQLiteStatement statement, M model, boolean withoutAutoId);

    Object[] convertToArgs(OrmaConnection conn, M model, boolean withoutAutoId);

    M newModelFromCursor(OrmaConnection conn, Cursor cursor, int offset);
}
