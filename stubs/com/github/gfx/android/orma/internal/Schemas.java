// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

/** The schemas' INSTANCE holders go through here; the database lists its schemas itself. */
public class Schemas {
    public static <S extends Schema<?>> S register(S schema) {
        return schema;
    }
}
