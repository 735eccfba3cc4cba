/*
 * Exposes one permission name as a string constant inside a nested permission class.
 */
package com.pelvolix.mira;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.pelvolix.mira.permission.JPUSH_MESSAGE";
    }
}
