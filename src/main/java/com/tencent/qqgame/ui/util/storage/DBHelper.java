/*
 * Empty class with no fields or methods, so it holds no state and does nothing.
 */
package com.tencent.qqgame.ui.util.storage;

public class DBHelper {
}
