/*
 * Builds the scene-information request body: after the length slot, one command byte equal to
 * CMD_REQUEST_BASEINFO, then 64 zero bytes and two zero bytes, with no caller input.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;

/**
 * <p>
 * Title: BaseInfoCSMsg
 * </p>
 * <p>
 * Description: 取场景信息消息
 * </p>
 * <p>
 * 基本是空消息，没有入参
 * </p>
 */
public class BaseInfoCSMsg extends Msg {

    /**
     * 构造函数
     */
    public BaseInfoCSMsg() {
        super((short) 123, (short) 10);
    }

    /**
     *  实现接口，序列化消息数据
     */
    protected byte[] writeMsgData() {

        BytesWriter writer = new BytesWriter();
        writer.writeSizeFlag(); //设置数据长度的写位

        //这里要按照固定的协议格式来无缝写入各种数
        writer.writeByte(1);
        //64个字节的空数据，原样写入
        byte[] emptyData = new byte[64];

        writer.write(emptyData);
        writer.writeByte(0);
        writer.writeByte(0);

        // Called only after every field is written, so the length slot reserved by writeSizeFlag
        // covers the whole body.
        writer.fillSizeFlag(false);

        return writer.toByteArray();
    }
}
