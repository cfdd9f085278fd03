package org.milevik.qrcopier.bind;

import android.content.Context;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;

import java.util.Arrays;
import java.util.List;

/**
 * The app's database: the QrItem and WidgetQr tables in one SQLite file. Every call returns a
 * fresh selector, updater, relation or deleter on the shared connection.
 */
public class OrmaDatabase {
    public static final String DATABASE_NAME = "org.milevik.qrcopier.orma.db";

    /** Creation order: WidgetQr references QrItem. */
    public static final List<Schema<?>> SCHEMAS = Arrays.<Schema<?>>asList(QrItem_Schema.INSTANCE, WidgetQr_Schema.INSTANCE);

    private final OrmaConnection connection;

    public OrmaDatabase(OrmaConnection connection) {
        this.connection = connection;
    }

    public QrItem_Selector selectFromQrItem() {
        return new QrItem_Selector(this.connection, QrItem_Schema.INSTANCE);
    }

    public WidgetQr_Selector selectFromWidgetQr() {
        return new WidgetQr_Selector(this.connection, WidgetQr_Schema.INSTANCE);
    }

    /** Inserts the row (its QrItem must already be stored) and returns the new row id. */
    public long insertIntoWidgetQr(WidgetQr model) {
        return this.connection.insert(WidgetQr_Schema.INSTANCE, model);
    }

    public WidgetQr_Updater updateWidgetQr() {
        return new WidgetQr_Updater(this.connection, WidgetQr_Schema.INSTANCE);
    }

    public QrItem_Relation relationOfQrItem() {
        return new QrItem_Relation(this.connection, QrItem_Schema.INSTANCE);
    }

    public QrItem_Deleter deleteFromQrItem() {
        return new QrItem_Deleter(relationOfQrItem());
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** Accepted for the callers; this database does no thread checks. */
        public Builder writeOnMainThread(AccessThreadConstraint constraint) {
            return this;
        }

        public OrmaDatabase build() {
            return new OrmaDatabase(new OrmaConnection(this.context, DATABASE_NAME, SCHEMAS));
        }
    }
}
