package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;

/*
 * 客户端请求开始游戏的命令
 */
public class NotifyPlayCSMsg extends Msg {
}
