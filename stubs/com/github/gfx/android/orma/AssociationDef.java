// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

/** A column holding the key of a row of another table, with that table's (aliased) schema. */
public abstract class AssociationDef<M, AM, AS extends Schema<AM>> extends ColumnDef<M, AM> {
    public final AS associationSchema;

    public AssociationDef(Schema<M> schema, String name, Class<?> type, String storageType, int flags,
            AS associationSchema) {
        super(schema, name, type, storageType, flags);
        this.associationSchema = associationSchema;
    }
}
