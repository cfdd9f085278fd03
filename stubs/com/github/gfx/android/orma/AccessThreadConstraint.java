// A small stand-in for the Orma runtime (com.github.gfx.android.orma), written from this app's callers.
package com.github.gfx.android.orma;

/** Which threads may touch the database; the app only asks for no check at all. */
public enum AccessThreadConstraint {
    NONE
}
