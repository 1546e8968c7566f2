/*
 * Callback that receives each added MsgInfo with an isBackmessage flag.
 */
package com.tencent.qqgame.client.scene.model;

public interface MessageListener {

	void messageAdd(MsgInfo msginfo,boolean isBackmessage);
}
