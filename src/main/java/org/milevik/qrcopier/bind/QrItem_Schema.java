/*
 * Describes the QrItem table to the Orma library: its seven columns, the SQL that creates, indexes
 * and drops it, and how a QrItem becomes statement arguments and is rebuilt from a cursor row. The
 * static block creates one registered INSTANCE; the alias constructor makes further schemas whose
 * table references carry an AS alias. The column order name, value, format, sort, lastUse,
 * createdAt, id is shared by defaultResultColumns, getColumns, getInsertStatement, bindArgs,
 * convertToArgs and newModelFromCursor, so all of them must change together.
 */
package org.milevik.qrcopier.bind;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

public class QrItem_Schema implements Schema<QrItem> {
    /**
     * Shared schema, registered with Orma's Schemas registry when the class loads.
     */
    public static final QrItem_Schema INSTANCE;
    /**
     * Table alias, or null for an unaliased schema. It decides the output of getEscapedTableAlias
     * and getSelectFromTableClause.
     */
    private final String alias;
    /**
     * Qualified column names, in the order that newModelFromCursor reads by offset.
     */
    private final String[] defaultResultColumns;
    public final ColumnDef<QrItem, Long> createdAt;
    public final ColumnDef<QrItem, Integer> format;
    public final ColumnDef<QrItem, Long> id;
    public final ColumnDef<QrItem, Long> lastUse;
    public final ColumnDef<QrItem, String> name;
    public final ColumnDef<QrItem, Integer> sort;
    public final ColumnDef<QrItem, String> value;

    static {
        INSTANCE = Schemas.register(new QrItem_Schema());
    }

    /**
     * Unaliased schema; the static INSTANCE is built with this constructor.
     */
    public QrItem_Schema() {
        this(null);
    }

    public QrItem_Schema(Aliases.ColumnPath tableAlias) {
        this.alias = tableAlias != null ? tableAlias.getAlias() : null;
        // Flagged as primary key, automatically assigned and autoincrementing, matching the
        // INTEGER PRIMARY KEY AUTOINCREMENT column in the CREATE statement.
        this.id = new ColumnDef<QrItem, Long>(this, "id", Long.TYPE, "INTEGER",
                ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            @Override
            public Long get(QrItem qrItem) {
                return Long.valueOf(qrItem.getId());
            }

            @Override
            public Long getFromCursor(OrmaConnection connection, Cursor cursor, int index) {
                return Long.valueOf(cursor.getLong(index));
            }

            @Override
            public Long getSerialized(QrItem qrItem) {
                return Long.valueOf(qrItem.getId());
            }
        };
        this.name = new ColumnDef<QrItem, String>(this, "name", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(QrItem qrItem) {
                return qrItem.getName();
            }

            @Override
            public String getFromCursor(OrmaConnection connection, Cursor cursor, int index) {
                // A NULL cell is returned as null instead of being read with getString.
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

            @Override
            public String getSerialized(QrItem qrItem) {
                return qrItem.getName();
            }
        };
        this.value = new ColumnDef<QrItem, String>(this, "value", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Override
            public String get(QrItem qrItem) {
                return qrItem.getValue();
            }

            @Override
            public String getFromCursor(OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

            @Override
            public String getSerialized(QrItem qrItem) {
                return qrItem.getValue();
            }
        };
        // Declared nullable, and its cursor reader returns null for NULL cells, while get and
        // getSerialized always box the model's int.
        this.format = new ColumnDef<QrItem, Integer>(this, "format", Integer.TYPE, "INTEGER", ColumnDef.NULLABLE) {
            @Override
            public Integer get(QrItem qrItem) {
                return Integer.valueOf(qrItem.getFormat());
            }

            @Override
            public Integer getFromCursor(OrmaConnection connection, Cursor cursor, int index) {
                return cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index));
            }

            @Override
            public Integer getSerialized(QrItem qrItem) {
                return Integer.valueOf(qrItem.getFormat());
            }
        };
        // INDEXED matches the index_sort_on_QrItem statement. The sort, lastUse and createdAt
        // readers take cursor values without a NULL check, in line with their NOT NULL columns.
        this.sort = new ColumnDef<QrItem, Integer>(this, "sort", Integer.TYPE, "INTEGER", ColumnDef.INDEXED) {
            @Override
            public Integer get(QrItem qrItem) {
                return Integer.valueOf(qrItem.getSort());
            }

            @Override
            public Integer getFromCursor(OrmaConnection connection, Cursor cursor, int index) {
                return Integer.valueOf(cursor.getInt(index));
            }

            @Override
            public Integer getSerialized(QrItem qrItem) {
                return Integer.valueOf(qrItem.getSort());
            }
        };
        this.lastUse = new ColumnDef<QrItem, Long>(this, "lastUse", Long.TYPE, "INTEGER", 0) {
            @Override
            public Long get(QrItem qrItem) {
                return Long.valueOf(qrItem.getLastUse());
            }

            @Override
            public Long getFromCursor(OrmaConnection connection, Cursor cursor, int index) {
                return Long.valueOf(cursor.getLong(index));
            }

            @Override
            public Long getSerialized(QrItem qrItem) {
                return Long.valueOf(qrItem.getLastUse());
            }
        };
        this.createdAt = new ColumnDef<QrItem, Long>(this, "createdAt", Long.TYPE, "INTEGER", 0) {
            @Override
            public Long get(QrItem qrItem) {
                return Long.valueOf(qrItem.getCreatedAt());
            }

            @Override
            public Long getFromCursor(OrmaConnection connection, Cursor cursor, int index) {
                return Long.valueOf(cursor.getLong(index));
            }

            @Override
            public Long getSerialized(QrItem qrItem) {
                return Long.valueOf(qrItem.getCreatedAt());
            }
        };
        // Built once here, so getDefaultResultColumns returns the same array on every call.
        this.defaultResultColumns = new String[]{this.name.getQualifiedName(), this.value.getQualifiedName(), this.format.getQualifiedName(), this.sort.getQualifiedName(), this.lastUse.getQualifiedName(), this.createdAt.getQualifiedName(), this.id.getQualifiedName()};
    }

    @Override
    public void bindArgs(OrmaConnection connection, SQLiteStatement statement, QrItem qrItem, boolean withoutId) {
        // Null strings go through bindNull, because Android's bindString rejects null.
        if (qrItem.getName() != null) {
            statement.bindString(1, qrItem.getName());
        } else {
            statement.bindNull(1);
        }
        if (qrItem.getValue() != null) {
            statement.bindString(2, qrItem.getValue());
        } else {
            statement.bindNull(2);
        }
        statement.bindLong(3, qrItem.getFormat());
        statement.bindLong(4, qrItem.getSort());
        statement.bindLong(5, qrItem.getLastUse());
        statement.bindLong(6, qrItem.getCreatedAt());
        if (!withoutId) {
            statement.bindLong(7, qrItem.getId());
        }
    }

    @Override
    public Object[] convertToArgs(OrmaConnection connection, QrItem qrItem, boolean withoutId) {
        // Holds six slots when the id is omitted and seven otherwise. A null name or value leaves
        // its slot at the array's default null.
        Object[] args = new Object[(withoutId ? 6 : 7)];
        if (qrItem.getName() != null) {
            args[0] = qrItem.getName();
        }
        if (qrItem.getValue() != null) {
            args[1] = qrItem.getValue();
        }
        args[2] = Integer.valueOf(qrItem.getFormat());
        args[3] = Integer.valueOf(qrItem.getSort());
        args[4] = Long.valueOf(qrItem.getLastUse());
        args[5] = Long.valueOf(qrItem.getCreatedAt());
        if (!withoutId) {
            args[6] = Long.valueOf(qrItem.getId());
        }
        return args;
    }

    public List<ColumnDef<QrItem, ?>> getColumns() {
        // Same order as defaultResultColumns, with id last.
        return Arrays.asList(this.name, this.value, this.format, this.sort, this.lastUse, this.createdAt, this.id);
    }

    @Override
    public List<String> getCreateIndexStatements() {
        // Index on sort, the column used by the sort filters and orderings in the relation and
        // selector.
        return Arrays.asList("CREATE INDEX `index_sort_on_QrItem` ON `QrItem` (`sort`)");
    }

    @Override
    public String getCreateTableStatement() {
        // Only sort, lastUse and createdAt are NOT NULL; name, value and format accept NULL.
        return "CREATE TABLE `QrItem` (`name` TEXT , `value` TEXT , `format` INTEGER , `sort` INTEGER NOT NULL, `lastUse` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public String[] getDefaultResultColumns() {
        return this.defaultResultColumns;
    }

    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `QrItem`";
    }

    @Override
    public String getEscapedTableAlias() {
        String str = this.alias;
        // Backquotes the alias, so alias q gives `q`. With no alias it returns null.
        return str != null ? "`" + this.alias + "`" : str;
    }

    @Override
    public String getEscapedTableName() {
        return "`QrItem`";
    }

    @Override
    public String getInsertStatement(int onConflictAlgorithm, boolean withoutId) {
        StringBuilder sb;
        String str;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("INSERT");
        switch (onConflictAlgorithm) {
            case SQLiteDatabase.CONFLICT_NONE:
                sb = new StringBuilder();
                str = " INTO `QrItem` (`name`,`value`,`format`,`sort`,`lastUse`,`createdAt`";
                break;
            case SQLiteDatabase.CONFLICT_ROLLBACK:
                sb = new StringBuilder();
                str = " OR ROLLBACK INTO `QrItem` (`name`,`value`,`format`,`sort`,`lastUse`,`createdAt`";
                break;
            case SQLiteDatabase.CONFLICT_ABORT:
                sb = new StringBuilder();
                str = " OR ABORT INTO `QrItem` (`name`,`value`,`format`,`sort`,`lastUse`,`createdAt`";
                break;
            case SQLiteDatabase.CONFLICT_FAIL:
                sb = new StringBuilder();
                str = " OR FAIL INTO `QrItem` (`name`,`value`,`format`,`sort`,`lastUse`,`createdAt`";
                break;
            case SQLiteDatabase.CONFLICT_IGNORE:
                sb = new StringBuilder();
                str = " OR IGNORE INTO `QrItem` (`name`,`value`,`format`,`sort`,`lastUse`,`createdAt`";
                break;
            case SQLiteDatabase.CONFLICT_REPLACE:
                sb = new StringBuilder();
                str = " OR REPLACE INTO `QrItem` (`name`,`value`,`format`,`sort`,`lastUse`,`createdAt`";
                break;
            default:
                // Any value other than the six conflict constants is rejected here rather than
                // producing invalid SQL.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        sb.append(str);
        // The id column and its seventh placeholder are added only when the caller supplies the
        // id.
        sb.append(withoutId ? ") VALUES (?,?,?,?,?,?)" : ",`id`) VALUES (?,?,?,?,?,?,?)");
        sb2.append(sb.toString());
        return sb2.toString();
    }

    @Override
    public Class<QrItem> getModelClass() {
        return QrItem.class;
    }

    @Override
    public ColumnDef<QrItem, Long> getPrimaryKey() {
        return this.id;
    }

    @Override
    public String getSelectFromTableClause() {
        StringBuilder sb = new StringBuilder();
        sb.append("`QrItem`");
        String str = this.alias;
        sb.append(str != null ? " AS `" + this.alias + "`" : "");
        return sb.toString();
    }

    public String getTableAlias() {
        return this.alias;
    }

    @Override
    public String getTableName() {
        return "QrItem";
    }

    @Override
    public QrItem newModelFromCursor(OrmaConnection connection, Cursor cursor, int offset) {
        QrItem qrItem = new QrItem();
        int nameIndex = offset + 0;
        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
        qrItem.setName(name);
        int valueIndex = offset + 1;
        String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
        qrItem.setValue(value);
        int formatIndex = offset + 2;
        Integer format = cursor.isNull(formatIndex) ? null : Integer.valueOf(cursor.getInt(formatIndex));
        qrItem.setFormat(format.intValue());
        int sortIndex = offset + 3;
        qrItem.setSort(cursor.getInt(sortIndex));
        int lastUseIndex = offset + 4;
        qrItem.setLastUse(cursor.getLong(lastUseIndex));
        int createdAtIndex = offset + 5;
        qrItem.setCreatedAt(cursor.getLong(createdAtIndex));
        int idIndex = offset + 6;
        qrItem.setId(cursor.getLong(idIndex));
        return qrItem;
    }
}
