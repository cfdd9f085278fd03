// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma.internal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Table aliases for one query: each path (a table, or an association column reached from it)
 * gets its own short alias, the table's initial plus a number when that is taken: "w", "q", "q1".
 */
public class Aliases {
    private final Map<String, String> byPath = new HashMap<>();
    private final Set<String> used = new HashSet<>();

    public ColumnPath createPath(String table) {
        return new ColumnPath(table, table);
    }

    private String aliasOf(String path, String table) {
        String alias = byPath.get(path);
        if (alias == null) {
            String initial = table.substring(0, 1).toLowerCase(Locale.ROOT);
            alias = initial;
            for (int i = 1; !used.add(alias); i++) {
                alias = initial + i;
            }
            byPath.put(path, alias);
        }
        return alias;
    }

    public class ColumnPath {
        private final String path;
        private final String table;

        ColumnPath(String path, String table) {
            this.path = path;
            this.table = table;
        }

        /** The path to the table that the association column leads to. */
        public ColumnPath add(String column, String table) {
            return new ColumnPath(path + "." + column, table);
        }

        public String getAlias() {
            return aliasOf(path, table);
        }
    }
}
