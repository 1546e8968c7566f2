/*
 * Stand-up request; it only hands two fixed shorts to the Msg constructor.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;

/**
* 游戏大厅服务接受请求并处理,并返回重连信息STANDUP_SC_MSG
* <br>
 * 
 */
public class StandUpCSMsg extends Msg {
	
	public StandUpCSMsg() {
		super((short) 112, (short) 10);		
	}
}
