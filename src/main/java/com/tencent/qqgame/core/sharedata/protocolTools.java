/*
 * Prints debug text to standard output while the constant debugInfo is true.
 */
package com.tencent.qqgame.core.sharedata;

public final class protocolTools {

    public final static boolean debugInfo = true;

    public static void debug(String info) {
        if (debugInfo) {
            System.out.println(info);
        }
    }

}
