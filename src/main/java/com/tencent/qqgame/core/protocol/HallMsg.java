/*
 * Builds and parses the hall-server packet frame. toBytes writes a start flag, a zeroed length
 * field, the protocol version and the client fields from CommonData plus AbstractMsg's player id,
 * then CMD, the body from writeMsgData and an end flag. read consumes an incoming header into CMD,
 * resultID and subResultID, and then calls mark on the reader just before the body. A subclass
 * adds a body by overriding writeMsgData, which returns null here, so a plain HallMsg is sent with
 * no body.
 */
package com.tencent.qqgame.core.protocol;

import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class HallMsg extends AbstractMsg {
    /**
     * read checks only the start flag; endFlag is written on send but is never checked on receive.
     */
    private final static byte startFlag = 2;

    private final static byte endFlag = 3;

    /**
     * Sent with every packet; it is static and not final, so one value is shared by all messages.
     */
    private static short ProtocolVer = 3;
    /** 回包里面的主错误码 */
    public short resultID;
    /** 回包里面的子错误码 */
    public short subResultID;

    public HallMsg() {
    }

    public HallMsg(short cmd) {
        this.CMD = cmd;
    }

    /**
     * 将消息转换成数据包
     */
    private byte[] write() {
        BytesWriter rtn = new BytesWriter();

        rtn.writeByte(startFlag); //用来标识数据包的开头
        // A four-byte zero is written here where the packet length belongs; the fields after it
        // must stay in this order.
        rtn.writeInt(0); // 包长度占位
        rtn.writeShort(ProtocolVer); //协议版本
        rtn.writeInt(CommonData.hallVersion); // 版本号
        rtn.writeByte(CommonData.Platform); //登录平台号
        rtn.writeUTF2(CommonData.Channel); //渠道号
        rtn.writeUTF2(CommonData.UUID); //用于识别用户身份的UUID
        // Produces text such as "X/sz_480_800". If UA_deviceName is null, string concatenation
        // puts "null" in its place.
        String deviceInfo= CommonData.UA_deviceName + "/sz_"
                + CommonData.DisplayWidth + "_" + CommonData.DisplayHeight;
        rtn.writeUTF2(deviceInfo) ; //设备相关信息
        
        rtn.writeInt(getPlayerID());
        rtn.writeInt(CommonData.gameid);
        rtn.writeByte(CommonData.APNType); //手机网络标志
        rtn.writeUTF2(CommonData.NetworkName);
        rtn.writeUTF2(CommonData.APNName); //APN名称
        rtn.writeShort(CMD); //2个字节

        protocolTools.debug("HallVersion="+CommonData.hallVersion+",Platform="+CommonData.Platform+",Channel="+CommonData.Channel
        		+",UUID="+CommonData.UUID+"UA_deviceName="+deviceInfo
        		+",iPlayerID="+getPlayerID()+",gameid="+CommonData.gameid+",APNType="+CommonData.APNType
        		+",NetworkName="+CommonData.NetworkName+",APNName="+CommonData.APNName+",CMD="+CMD);
        
        byte[] temp = writeMsgData();
        // A null body from writeMsgData adds nothing, so the end flag follows CMD directly.
        if (temp != null) {
            rtn.write(temp);
        }
        rtn.writeByte(endFlag);
        return rtn.toMsgByteArray();
    }

    @Override
    protected void copyFrom(AbstractMsg msg) {
        // A null message, or one that is not a HallMsg, leaves this object unchanged.
        if (msg == null) {
            return;
        }
        if (msg instanceof HallMsg) {
            HallMsg sMsg = (HallMsg) msg;
            this.CMD = sMsg.CMD;
            this.resultID = sMsg.resultID;
            this.subResultID = sMsg.subResultID;
        }

    }

    /**
     * 从BytesReader中读取包头数据，填入当前消息对象。
     * 
     * @param data
     *            BytesReader对象
     * @return 当前消息对象。
     */
    @Override
    public Object read(Object data) {
        BytesReader br = (BytesReader)data;
        try {
            byte startF = br.readByte();
            // On a wrong start flag nothing more is read, and CMD and the result codes keep their
            // earlier values.
            if (startFlag != startF) {
                protocolTools.debug("  >>[error] unpackage no startFlag ! flag=" + startF);
            } else {
                int len = br.readInt();
                short ver = br.readShort();
                int version = br.readInt();
                int len2 = br.readInt();
                // The len2 bytes are skipped in chunks of at most 1024 so a large length never
                // allocates a buffer of that size: 2500 is read as 1024, 1024 and 452.
                if (len2 > 0) {
                    byte[] temp = new byte[Math.min(len2, 1024)];
                    int remaining = len2;
                    while (remaining > 0) {
                        int n = Math.min(remaining, temp.length);
                        br.read(temp, 0, n);
                        remaining -= n;
                    }
                }
                this.CMD = br.readShort();
                this.resultID = br.readShort();
                this.subResultID = br.readShort();
                // mark is called only after the whole header is consumed, so the marked position
                // is where the body starts.
                br.mark();

                protocolTools.debug("[unpackage]CMD= 0x" + Integer.toHexString(this.CMD)
                        + "(" + this.CMD + ")"
                        + "flag=" + startF + ",protocolVer=" + ver
                        + ",packageLength=" + len + ",version=" + version
                        + ",resultID=" + this.resultID + ",subResultID="
                        + this.subResultID);

            }
        } catch (Exception e) {
            // Any exception is only logged, and this is still returned, possibly with some header
            // fields updated and others not.
            protocolTools.debug("HallMsg  >>execute err=" + e);
        }
        return this;
    }

    /**
     * 消息对象转换成字节数组。
     */
    @Override
    public byte[] toBytes() {
        return write();
    }

    /**
     * TCP数据包中包含的数据内容，此方法具有扩充性。
     * 
     * @return
     */
    protected byte[] writeMsgData() {
        // null signals that there is no body; subclasses override this to append their own bytes
        // before the end flag.
        return null;
    }

}
