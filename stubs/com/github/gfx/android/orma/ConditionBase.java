// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The WHERE conditions and ORDER BY terms shared by Relation, Selector, Updater and Deleter. Every
 * value is kept as a bind argument. A copy (new X(relation), new X(selector), ...) takes over the
 * conditions and order of its source.
 */
public abstract class ConditionBase<M, C extends ConditionBase<M, ?>> {
    protected final OrmaConnection conn;
    private final List<Condition> conditions;
    private final List<String> orders;

    protected ConditionBase(OrmaConnection conn) {
        this.conn = conn;
        this.conditions = new ArrayList<>();
        this.orders = new ArrayList<>();
    }

    protected ConditionBase(ConditionBase<M, ?> source) {
        this.conn = source.conn;
        this.conditions = new ArrayList<>(source.conditions);
        this.orders = new ArrayList<>(source.orders);
    }

    public abstract Schema<M> getSchema();

    /** column op ?, e.g. where(schema.sort, "<=", 3). */
    protected C where(ColumnDef<M, ?> column, String operator, Object value) {
        return add(new Condition(column, " " + operator + " ?", value));
    }

    protected C whereBetween(ColumnDef<M, ?> column, Object lowerBound, Object upperBound) {
        return add(new Condition(column, " BETWEEN ? AND ?", lowerBound, upperBound));
    }

    protected C in(boolean not, ColumnDef<M, ?> column, Collection<?> values) {
        StringBuilder tail = new StringBuilder(not ? " NOT IN (" : " IN (");
        for (int i = 0; i < values.size(); i++) {
            tail.append(i == 0 ? "?" : ",?");
        }
        return add(new Condition(column, tail.append(")").toString(), values.toArray()));
    }

    /** A term from ColumnDef.orderInAscending() or orderInDescending(). */
    protected C orderBy(String order) {
        orders.add(order);
        return self();
    }

    /**
     * " WHERE ..." (or "") with the values appended to args. SELECT qualifies the columns; UPDATE
     * and DELETE name the bare column, as SQLite takes no table alias there.
     */
    String whereClause(boolean qualified, List<Object> args) {
        StringBuilder sql = new StringBuilder();
        for (Condition condition : conditions) {
            sql.append(sql.length() == 0 ? " WHERE " : " AND ")
                    .append(qualified ? condition.column.getQualifiedName() : condition.column.getEscapedName())
                    .append(condition.tail);
            for (Object arg : condition.args) {
                args.add(arg);
            }
        }
        return sql.toString();
    }

    String orderByClause() {
        return orders.isEmpty() ? "" : " ORDER BY " + String.join(", ", orders);
    }

    private C add(Condition condition) {
        conditions.add(condition);
        return self();
    }

    @SuppressWarnings("unchecked")
    private C self() {
        return (C) this;
    }

    private static final class Condition {
        final ColumnDef<?, ?> column;
        final String tail;
        final Object[] args;

        Condition(ColumnDef<?, ?> column, String tail, Object... args) {
            this.column = column;
            this.tail = tail;
            this.args = args;
        }
    }
}
