/*
 * Holds the app's cloud-to-device messaging permission name as a string constant.
 */
package com.jalvolia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jalvolia.permission.C2D_MESSAGE";
    }
}
