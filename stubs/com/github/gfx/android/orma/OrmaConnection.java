// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * The database file, opened through android.database.sqlite. The first open creates each schema's
 * table and indexes; foreign keys are on, so ON DELETE CASCADE works. Values always go in as bind
 * arguments.
 */
public class OrmaConnection {
    private final SQLiteOpenHelper helper;

    public OrmaConnection(Context context, String name, final List<Schema<?>> schemas) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Schema<?> schema : schemas) {
                    db.execSQL(schema.getCreateTableStatement());
                    for (String statement : schema.getCreateIndexStatements()) {
                        db.execSQL(statement);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Inserts values (keys are backticked column names) with a SQLiteDatabase.CONFLICT_* algorithm;
     * returns the new row id.
     */
    public long insert(Schema<?> schema, ContentValues values, int conflictAlgorithm) {
        return getDatabase().insertWithOnConflict(schema.getEscapedTableName(), null, values, conflictAlgorithm);
    }

    /** Inserts a model through its schema's INSERT statement, leaving the id to SQLite. */
    public <M> long insert(Schema<M> schema, M model) {
        try (SQLiteStatement statement = getDatabase().compileStatement(schema.getInsertStatement(SQLiteDatabase.CONFLICT_NONE, true))) {
            schema.bindArgs(this, statement, model, true);
            return statement.executeInsert();
        }
    }

    /** The row with this rowid, read through the schema's FROM clause; null when there is none. */
    public <M> M findByRowId(Schema<M> schema, long rowId) {
        String table = schema.getEscapedTableAlias() != null ? schema.getEscapedTableAlias() : schema.getEscapedTableName();
        String sql = "SELECT " + String.join(", ", schema.getDefaultResultColumns()) + " FROM "
                + schema.getSelectFromTableClause() + " WHERE " + table + "._rowid_ = ?";
        try (Cursor cursor = rawQuery(sql, Collections.<Object>singletonList(rowId))) {
            return cursor.moveToFirst() ? schema.newModelFromCursor(this, cursor, 0) : null;
        }
    }

    /** A query whose arguments keep their types (rawQuery would bind them all as strings). */
    Cursor rawQuery(String sql, final List<Object> args) {
        return getDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    /** Runs an UPDATE or DELETE; returns the number of rows it changed. */
    int executeUpdateDelete(String sql, List<Object> args) {
        try (SQLiteStatement statement = getDatabase().compileStatement(sql)) {
            bind(statement, args);
            return statement.executeUpdateDelete();
        }
    }

    private static void bind(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof Number) {
                program.bindLong(index, ((Number) arg).longValue());
            } else {
                program.bindString(index, arg.toString());
            }
        }
    }
}
