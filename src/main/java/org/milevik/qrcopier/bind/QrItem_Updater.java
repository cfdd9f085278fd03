/*
 * Builds an UPDATE on the QrItem table in two halves: the setter methods record new column values
 * in the inherited contents map, while the id and sort condition methods add WHERE clauses through
 * the inherited where, whereBetween and in helpers. Every method returns this, so calls chain, and
 * the statement runs only when the inherited execute is called after both halves are set. The
 * schema field supplies the column definitions that the conditions refer to.
 */
package org.milevik.qrcopier.bind;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class QrItem_Updater extends Updater<QrItem, QrItem_Updater> {
    /**
     * Column definitions used by every condition method; it is copied from the relation or updater
     * a new instance is built from, so a copy targets the same table.
     */
    final QrItem_Schema schema;

    public QrItem_Updater(OrmaConnection conn, QrItem_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public QrItem_Updater(QrItem_Relation r) {
        super(r);
        this.schema = r.getSchema();
    }

    public QrItem_Updater(QrItem_Updater u) {
        super(u);
        this.schema = u.getSchema();
    }

    /**
     * The varargs forms wrap their arguments with Arrays.asList and delegate to the Collection
     * overloads, so idIn(1L, 2L) adds the same IN condition as idIn(Arrays.asList(1L, 2L)).
     */
    public final QrItem_Updater idIn(Long... ids) {
        return this.idIn(Arrays.asList(ids));
    }

    public final QrItem_Updater idNotIn(Long... ids) {
        return this.idNotIn(Arrays.asList(ids));
    }

    public final QrItem_Updater sortIn(Integer... sorts) {
        return this.sortIn(Arrays.asList(sorts));
    }

    public final QrItem_Updater sortNotIn(Integer... sorts) {
        return this.sortNotIn(Arrays.asList(sorts));
    }

    @Override
    public QrItem_Updater clone() {
        return new QrItem_Updater(this);
    }

    public QrItem_Updater createdAt(long createdAt) {
        // Keys are backquoted column names, matching the escaped identifiers used in the SQL, so a
        // value put here is written to the createdAt column when the update runs.
        this.contents.put("`createdAt`", createdAt);
        return this;
    }

    public QrItem_Updater format(int format) {
        this.contents.put("`format`", format);
        return this;
    }

    @Override
    public QrItem_Schema getSchema() {
        return this.schema;
    }

    public QrItem_Updater idBetween(long lowerBound, long upperBound) {
        return this.whereBetween(this.schema.id, lowerBound, upperBound);
    }

    public QrItem_Updater idEq(long id) {
        return this.where(this.schema.id, "=", id);
    }

    public QrItem_Updater idGe(long id) {
        return this.where(this.schema.id, ">=", id);
    }

    public QrItem_Updater idGt(long id) {
        return this.where(this.schema.id, ">", id);
    }

    public QrItem_Updater idIn(Collection<Long> ids) {
        // The boolean passed to in selects negation: false builds IN, while true, as in idNotIn,
        // builds NOT IN over the same column.
        return this.in(false, this.schema.id, ids);
    }

    public QrItem_Updater idLe(long id) {
        return this.where(this.schema.id, "<=", id);
    }

    public QrItem_Updater idLt(long id) {
        return this.where(this.schema.id, "<", id);
    }

    public QrItem_Updater idNotEq(long id) {
        // <> is SQL not-equal, so idNotEq(5) limits the update to rows whose id is anything but 5.
        return this.where(this.schema.id, "<>", id);
    }

    public QrItem_Updater idNotIn(Collection<Long> ids) {
        return this.in(true, this.schema.id, ids);
    }

    public QrItem_Updater lastUse(long lastUse) {
        this.contents.put("`lastUse`", lastUse);
        return this;
    }

    public QrItem_Updater name(String name) {
        // A null name goes through putNull, which sets the column to SQL NULL.
        if (name == null) {
            this.contents.putNull("`name`");
        } else {
            this.contents.put("`name`", name);
        }
        return this;
    }

    public QrItem_Updater sort(int sort) {
        this.contents.put("`sort`", sort);
        return this;
    }

    public QrItem_Updater sortBetween(int lowerBound, int upperBound) {
        // Both bounds go to whereBetween, so sortBetween(1, 3) matches sort values 1, 2 and 3.
        return this.whereBetween(this.schema.sort, lowerBound, upperBound);
    }

    public QrItem_Updater sortEq(int sort) {
        return this.where(this.schema.sort, "=", sort);
    }

    public QrItem_Updater sortGe(int sort) {
        return this.where(this.schema.sort, ">=", sort);
    }

    public QrItem_Updater sortGt(int sort) {
        return this.where(this.schema.sort, ">", sort);
    }

    public QrItem_Updater sortIn(Collection<Integer> sorts) {
        return this.in(false, this.schema.sort, sorts);
    }

    public QrItem_Updater sortLe(int sort) {
        return this.where(this.schema.sort, "<=", sort);
    }

    public QrItem_Updater sortLt(int sort) {
        return this.where(this.schema.sort, "<", sort);
    }

    public QrItem_Updater sortNotEq(int sort) {
        return this.where(this.schema.sort, "<>", sort);
    }

    public QrItem_Updater sortNotIn(Collection<Integer> sorts) {
        return this.in(true, this.schema.sort, sorts);
    }

    public QrItem_Updater value(String value) {
        if (value == null) {
            this.contents.putNull("`value`");
        } else {
            this.contents.put("`value`", value);
        }
        return this;
    }
}
