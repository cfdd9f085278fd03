/*
 * Describes the WidgetQr table to Orma: its column definitions, the SQL that creates and drops the
 * table and its index, insert statements, argument binding and conversion of cursor rows into
 * models. Reads join WidgetQr to QrItem with a left outer join, so the QrItem columns sit between
 * the widget's own columns. getFromCursor, newModelFromCursor and getDefaultResultColumns all rely
 * on that shared column order. bindArgs and convertToArgs fill parameters in the column order of
 * getInsertStatement.
 */
package org.milevik.qrcopier.bind;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.github.gfx.android.orma.AssociationDef;
import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

public class WidgetQr_Schema implements Schema<WidgetQr> {
    /**
     * Shared schema registered with Schemas; its alias path is rooted at WidgetQr, which also
     * gives the nested QrItem schema its own alias for the join.
     */
    public static final WidgetQr_Schema INSTANCE = Schemas.register(new WidgetQr_Schema());
    /**
     * Table alias used in qualified column names and in the FROM clause; null when the schema is
     * built without an alias path.
     */
    private final String $alias;
    public final ColumnDef<WidgetQr, Integer> id;
    public final ColumnDef<WidgetQr, Integer> widgetId;
    public final AssociationDef<WidgetQr, QrItem, QrItem_Schema> qrItem;
    private final String[] $defaultResultColumns;

    public WidgetQr_Schema() {
        this(new Aliases().createPath("WidgetQr"));
    }

    public WidgetQr_Schema(Aliases.ColumnPath alias) {
        this.$alias = alias != null ? alias.getAlias() : null;
        // The id column is the primary key with an automatic value, matching the AUTOINCREMENT
        // clause in the create statement.
        this.id = new ColumnDef<WidgetQr, Integer>(this, "id", Integer.TYPE, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            @Override
            public Integer get(WidgetQr instance) {
                return instance.getId();
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getInt(index);
            }

            @Override
            public Integer getSerialized(WidgetQr instance) {
                return instance.getId();
            }
        };
        this.widgetId = new ColumnDef<WidgetQr, Integer>(this, "widgetId", Integer.TYPE, "INTEGER", ColumnDef.INDEXED | ColumnDef.UNIQUE) {
            @Override
            public Integer get(WidgetQr instance) {
                return instance.getWidgetId();
            }

            @Override
            public Integer getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                return cursor.getInt(index);
            }

            @Override
            public Integer getSerialized(WidgetQr instance) {
                return instance.getWidgetId();
            }
        };
        // The QrItem association is nullable, and its nested schema gets a child alias only when
        // this schema has one, so an unaliased schema builds an unaliased QrItem schema.
        int flags = ColumnDef.NULLABLE;
        Aliases.ColumnPath aliasNode = null;
        if (alias != null) {
            aliasNode = alias.add("qrItem", "QrItem");
        }

        this.qrItem = new AssociationDef<WidgetQr, QrItem, QrItem_Schema>(this, "qrItem", QrItem.class, "INTEGER", flags, new QrItem_Schema(aliasNode)) {
            @Override
            public QrItem get(WidgetQr instance) {
                return instance.getQrItem();
            }

            @Override
            public QrItem getFromCursor(OrmaConnection conn, Cursor cursor, int index) {
                // Here index points at the qrItem key column: the joined QrItem fields start one
                // column later and its id sits seven columns later. With the key at 1, the item is
                // read from columns 2 to 8, and a NULL at 8 yields no item.
                return cursor.isNull(index + 7) ? null : QrItem_Schema.INSTANCE.newModelFromCursor(conn, cursor, index + 1);
            }

            @Override
            public Long getSerialized(WidgetQr instance) {
                // The association is written as the QrItem's id, or as null when no item is
                // attached.
                return instance.getQrItem() != null ? instance.getQrItem()
                        .getId() : null;
            }
        };
        // Result order: widgetId at 0, the qrItem key at 1, the QrItem columns name, value,
        // format, sort, lastUse and createdAt at 2 to 7, the QrItem id at 8 and the widget id at
        // 9; the cursor offsets in this class depend on this order.
        this.$defaultResultColumns = new String[]{this.widgetId.getQualifiedName(), this.qrItem.getQualifiedName(),
                this.qrItem.associationSchema.name.getQualifiedName(), this.qrItem.associationSchema.value.getQualifiedName(),
                this.qrItem.associationSchema.format.getQualifiedName(), this.qrItem.associationSchema.sort.getQualifiedName(),
                this.qrItem.associationSchema.lastUse.getQualifiedName(), this.qrItem.associationSchema.createdAt.getQualifiedName(),
                this.qrItem.associationSchema.id.getQualifiedName(), this.id.getQualifiedName()};
    }

    @Override
    public void bindArgs(OrmaConnection conn, SQLiteStatement stmt, WidgetQr instance, boolean disableAutoId) {
        // Positions 1, 2 and 3 follow the widgetId, qrItem, id column order of getInsertStatement;
        // the id is bound only when the statement has that third placeholder.
        stmt.bindLong(1, instance.getWidgetId());
        if (instance.getQrItem() != null) {
            stmt.bindLong(2, instance.getQrItem().getId());
        } else {
            stmt.bindNull(2);
        }

        if (!disableAutoId) {
            stmt.bindLong(3, instance.getId());
        }

    }

    @Override
    public Object[] convertToArgs(OrmaConnection conn, WidgetQr instance, boolean disableAutoId) {
        // Two slots when the id is left to the database and three otherwise; args[1] stays null
        // when there is no QrItem.
        Object[] args = new Object[disableAutoId ? 2 : 3];
        args[0] = instance.getWidgetId();
        if (instance.getQrItem() != null) {
            args[1] = instance.getQrItem().getId();
        }

        if (!disableAutoId) {
            args[2] = instance.getId();
        }

        return args;
    }

    public List<ColumnDef<WidgetQr, ?>> getColumns() {
        return Arrays.asList(this.widgetId, this.qrItem, this.id);
    }

    @Override
    public List<String> getCreateIndexStatements() {
        return Arrays.asList("CREATE INDEX `index_widgetId_on_WidgetQr` ON `WidgetQr` (`widgetId`)");
    }

    @Override
    public String getCreateTableStatement() {
        // The qrItem key references QrItem.id with ON DELETE CASCADE, so removing a QrItem removes
        // the widget rows that point at it when SQLite enforces foreign keys.
        return "CREATE TABLE `WidgetQr` (`widgetId` INTEGER UNIQUE NOT NULL, `qrItem` INTEGER REFERENCES `QrItem`(`id`) ON UPDATE CASCADE ON DELETE CASCADE, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    public String[] getDefaultResultColumns() {
        return this.$defaultResultColumns;
    }

    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `WidgetQr`";
    }

    @Override
    public String getEscapedTableAlias() {
        return this.$alias != null ? "`" + this.$alias + "`" : null;
    }

    @Override
    public String getEscapedTableName() {
        return "`WidgetQr`";
    }

    @Override
    public String getInsertStatement(int onConflictAlgorithm, boolean disableAutoId) {
        StringBuilder sql = (new StringBuilder()).append("INSERT");
        // Each SQLiteDatabase conflict constant maps to its OR clause; CONFLICT_NONE adds none,
        // and any other number is rejected with IllegalArgumentException.
        switch (onConflictAlgorithm) {
            case SQLiteDatabase.CONFLICT_NONE:
                break;
            case SQLiteDatabase.CONFLICT_ROLLBACK:
                sql.append(" OR ROLLBACK");
                break;
            case SQLiteDatabase.CONFLICT_ABORT:
                sql.append(" OR ABORT");
                break;
            case SQLiteDatabase.CONFLICT_FAIL:
                sql.append(" OR FAIL");
                break;
            case SQLiteDatabase.CONFLICT_IGNORE:
                sql.append(" OR IGNORE");
                break;
            case SQLiteDatabase.CONFLICT_REPLACE:
                sql.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }

        sql.append(disableAutoId ? " INTO `WidgetQr` (`widgetId`,`qrItem`) VALUES (?,?)" : " INTO `WidgetQr` (`widgetId`,`qrItem`,`id`) VALUES (?,?,?)");
        return sql.toString();
    }

    @Override
    public Class<WidgetQr> getModelClass() {
        return WidgetQr.class;
    }

    @Override
    public ColumnDef<WidgetQr, Integer> getPrimaryKey() {
        return this.id;
    }

    @Override
    public String getSelectFromTableClause() {
        // The LEFT OUTER JOIN keeps widgets whose qrItem is NULL; it matches the qrItem key to the
        // QrItem id through the aliases set up in the constructor.
        return "`WidgetQr` AS " + this.getEscapedTableAlias() + " LEFT OUTER JOIN `QrItem` AS " + this.qrItem.associationSchema.getEscapedTableAlias() +
                " ON " + this.qrItem.getQualifiedName() + " = " + this.qrItem.associationSchema.id.getQualifiedName();
    }

    public String getTableAlias() {
        return this.$alias;
    }

    @Override
    public String getTableName() {
        return "WidgetQr";
    }

    @Override
    public WidgetQr newModelFromCursor(OrmaConnection conn, Cursor cursor, int index) {
        WidgetQr instance = new WidgetQr();
        instance.setWidgetId(cursor.getInt(index + 0));
        // The joined QrItem columns follow the qrItem key; a null QrItem id means no item.
        instance.setQrItem(cursor.isNull(index + 1 + 7) ? null : QrItem_Schema.INSTANCE.newModelFromCursor(conn, cursor, index + 2));
        // The widget's own id is the last default result column, nine columns after widgetId.
        instance.setId(cursor.getInt(index + 9));
        return instance;
    }
}
