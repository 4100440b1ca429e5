/*
 * Holds the C2D_MESSAGE permission name, scoped to this package, as a string constant.
 */
package com.sellarix.ilaab;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sellarix.ilaab.permission.C2D_MESSAGE";
    }
}
