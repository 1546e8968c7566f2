/*
 * Holds the string constant for this app's custom "open" permission name.
 */
package com.tencent.qqgame;

public final class Manifest {
    public static final class permission {
        public static final String open="com.tencent.qqgame.permission.open";
    }
}
