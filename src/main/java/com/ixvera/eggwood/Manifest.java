/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.ixvera.eggwood;

public final class Manifest {
    public static final class permission {
        public static final String bridge = "com.ixvera.eggwood.andpermission.bridge";
    }
}
