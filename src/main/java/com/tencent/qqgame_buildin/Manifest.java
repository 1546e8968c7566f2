/*
 * Holds the name of one custom permission as a string constant.
 */
package com.tencent.qqgame_buildin;

public final class Manifest { 
    public static final class permission { 
        public static final String open=
                            "com.tencent.qqgame.permission.open";
    } 
}
