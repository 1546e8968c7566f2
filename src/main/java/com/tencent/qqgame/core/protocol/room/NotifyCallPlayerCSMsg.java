package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.Msg;

//客户端发送到服务器的叫人打牌协议
public class NotifyCallPlayerCSMsg extends Msg {
}
