/*
 * Holds one shared short constant, GET_SALEITEM_INFO, set to 300.
 */
package com.tencent.qqgame.core.protocoljce.game.wpg.Shop;

public class Const {
	public static final short GET_SALEITEM_INFO = 300;
}
