/*
 * Parses the V5 config reply, which is laid out like StartV4SCMsg's up to the proxy list. Each
 * proxy entry here also carries a CDMA IP, a second IP and an online count, and has no UDP port.
 * Two address lists are built, one from SvrIp and one from CDMAIP, sharing port and type at the
 * same index. The remaining entry fields are only logged.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 类名称:StartV5-服务器回复最新配置信息
 */
public class StartV5SCMsg extends HallMsg {

    public int MinVersion;// 推荐版本号

    public int MaxVersion;// 最高兼容版本

    public String MgHallBaseUrl;

    public String MgHallDownUrl;

    public String ResBaseUrl;

    public String InnerImageUrl;

    public String[] MProxyInfosStrArray;// CAC
    
    /**
     * Has the same length and order as MProxyInfosStrArray; entry i differs only in its IP.
     */
    public String[] MProxyInfosStrArrayCMDA;// CMDA

    public short[] Cmd;// 改变的命令列表

    public int[] TimeStamp;// 有改变的命令缓存下来的时间戳

    public short MProxyInfosLength;// 服务器列表

    public short ChangedCmdInfosLength;// 命令个数

    public byte AccessType;

    public int KeepAliveInterval;

    public StartV5SCMsg() {
    }

    public StartV5SCMsg(AbstractMsg msg) {
        copyFrom(msg);
    }

    protected void copyFrom(AbstractMsg msg) {
        super.copyFrom(msg);

        if (msg != null && msg instanceof StartV5SCMsg) {
        }
    }

    public Object read(Object in) {
        BytesReader reader = (BytesReader) in;
        try {

            MinVersion = reader.readInt();
            MaxVersion = reader.readInt();
            MgHallBaseUrl = reader.readUTF2();
            MgHallDownUrl = reader.readUTF2();
            ResBaseUrl = reader.readUTF2();
            InnerImageUrl = reader.readUTF2();

            ChangedCmdInfosLength = reader.readShort();
            protocolTools.debug("ChangedCmdInfosLength =" + ChangedCmdInfosLength);
            // With a count of 0 or less, Cmd and TimeStamp stay null and the loop is skipped.
            if (ChangedCmdInfosLength > 0) {
                Cmd = new short[ChangedCmdInfosLength];
                TimeStamp = new int[ChangedCmdInfosLength];
            }

            for (int i = 0; i < ChangedCmdInfosLength; i++) {

                short cmd = reader.readShort();
                int time = reader.readInt();
                Cmd[i] = cmd;
                TimeStamp[i] = time;
            }

            MProxyInfosLength = reader.readShort();
            MProxyInfosStrArray = new String[MProxyInfosLength];
            // Both arrays are sized from the same count, so index i refers to the same server in
            // each.
            MProxyInfosStrArrayCMDA = new String[MProxyInfosLength];
            for (int i = 0; i < MProxyInfosLength; i++) {
                short SvrID = reader.readShort();
                String SvrIp = reader.readUTF1();
                short SvrPort = reader.readShort();
                // These reads are where V5 entries differ from V4. Removing or reordering them
                // would shift every later field.
                String CDMAIP = reader.readUTF1();
                String UnicomGSMIP = reader.readUTF1();               
                int OnlineNum = reader.readInt();
                byte NetFlag = reader.readByte();
                String SvrName = reader.readUTF2();
                int SupportedType = reader.readInt();
                MProxyInfosStrArray[i] = SvrIp + ":" + SvrPort + ";" + SupportedType;
                // For CDMAIP s, SvrPort 8000 and SupportedType 3, this gives s followed by
                // ":8000;3", matching the SvrIp entry in port and type.
                MProxyInfosStrArrayCMDA[i] = CDMAIP + ":" +SvrPort+";"+SupportedType;
                protocolTools.debug("SvrID =" + SvrID
    	              +",SvrIP=" +SvrIp
    	              +",SvrPort=" + SvrPort 
    	              +",CDMAIP="  + CDMAIP 
    	              +",UnicomGSMIP=" + UnicomGSMIP
    	              +",OnlineNum=" + OnlineNum
    	              +",NetFlag=" + NetFlag
    	              +",SvrName=" + SvrName
    	              +",SupportedType=" + SupportedType);
            }

            // These two fields follow the whole proxy list. Any exception earlier in read is
            // swallowed, leaving them unread, and the object is still returned.
            AccessType = reader.readByte();
            KeepAliveInterval = reader.readInt();
            
            protocolTools.debug("   >>>StartSC_V5:MinVersion=" +  MinVersion
            		+",MaxVersion="+MaxVersion
            		+",MgHallBaseUrl=" + MgHallBaseUrl
            		+",MgHallDownUrl=" + MgHallDownUrl
            		+",ResBaseUrl=" + ResBaseUrl
            		+",InnerImageUrl=" + InnerImageUrl
            		+",AccessType=" + AccessType
            		+",KeepAliveInterval=" + KeepAliveInterval
            		);

        } catch (Exception e) {
        }
        return this;
    }
}
