/*
 * Parses the login reply from a BytesReader, reading fields in a fixed order into public fields.
 * When result is 0 it passes a dialog id to Msg.setIDialogID and reads a zone list of name, id and
 * online count. Whatever the result, it then reads five location shorts, skips one short and reads
 * extFlag. Flag 1 or 2 starts a seamless-entry section with its own result code, a location, the
 * players at the table and zone and room names, laid out differently for each flag. Any bytes left
 * after that hold a login key. An IOException is only printed, and the partly filled object is
 * still returned.
 */
package com.tencent.qqgame.core.protocol.room;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.Player;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.io.IOException;

/**
 * 大厅登陆回包消息
 */
public class AuthSCMsg extends Msg
{
    //登陆结果
    public short  result        = 0;
    //区域数量
    public int    zoneNum       = 0;
    /**
     * Overwritten on every pass of the zone loop, so after parsing it holds only the last zone's
     * name length.
     */
    public short  zoneNameLong  = 0;
    /**
     * zoneName, zoneID and playNumInZone are indexed together by zone and stay null when result is
     * nonzero or zoneNum is not positive.
     */
    public String zoneName[]    = null; //根据数量使用数组
    //区域id
    public short  zoneID[]      = null; //根据数量使用数组
    //该区域在线人数
    public int    playNumInZone[] = null; //根据数量使用数组

    //后面开始是扩展字段，用于无缝进入房间
    public short len = -1;
    /**
     * Stays -1 when extFlag is neither 1 nor 2; only a value of 0 leads to reading the location
     * and player data.
     */
    public short resultIDEx = -1;
    /**
     * These five location fields are first filled from the fixed fields after the zone list, then
     * overwritten when the extension section reports resultIDEx 0.
     */
    public short ZoneIdEx = -1;
    public short ServerIdEx = -1;
    public short RoomIdEx = -1;
    public short TableIdEx = -1;
    public short SeatIdEx = -1;

    /**
     * Stays -1 unless the extension succeeded; allPlayer is allocated only when this count is
     * positive, otherwise it remains null.
     */
    public short playerNum = -1;  //同桌玩家数量
    public Player[] allPlayer = null; //同桌玩家 
    public short m_nZoneNameLength = -1;
    public short m_nRoomNameLength = -1;
    public String ZoneNameContent = null;
    public String RoomNameContent = null;
    public short zoneConditionLength;
    public String[] zoneCondition = null;
    //后面开始是扩展字段，用于无缝进入房间
    public short extFlag = -1;
    /**
     * Stays empty when no bytes remain after the extension section.
     */
    public String loginKey = "";

    public AuthSCMsg()
    {
    }

    public AuthSCMsg(AbstractMsg pMsg)
    {
        // Used to turn an already received generic message into this type before read fills in the
        // body.
        copyFrom(pMsg);
    }

    /**
     * Header state is copied by Msg; a null source returns right after that call.
     */
    protected void copyFrom(AbstractMsg msg)
    {
        super.copyFrom(msg);
        if (msg == null)
        {
            return;
        }
        else
        {
            if (msg instanceof LoginSCMsg)
            {
            }
        }
    }

    /**
     * 读消息实体数据
     */
    public Object read(Object pIo)
    {
        // The argument must be a BytesReader; any other type throws ClassCastException, which the
        // IOException handler does not catch.
        BytesReader dis = (BytesReader) pIo;
        try
        {
            // Preset to -1 so that a failed read of the first short leaves a non-success value
            // instead of the default 0.
            this.result = -1;
            this.result = dis.readShort();//登陆结果 0：成功 其他：失败 
            if (this.result == 0)
            {
            	Msg.setIDialogID(dis.readShort());//会话号
                // The count is a short widened to int; zero or a negative value skips the
                // allocation and the loop entirely.
                this.zoneNum = dis.readShort();//区域信息－长度
                if (this.zoneNum > 0)
                {
                    this.zoneName = new String[this.zoneNum];//区域名称-
                    this.zoneID = new short[this.zoneNum];//区域id-
                    this.playNumInZone = new int[this.zoneNum];//该区域在线人数
                    this.zoneCondition = new String[this.zoneNum];

                    for (int i = 0; i < this.zoneNum; i++)
                    {
                        this.zoneNameLong = dis.readShort();//区域名称
                        // Each name is read as a short byte count followed by that many bytes,
                        // decoded by GameMsgData.getString.
                        this.zoneName[i] = GameMsgData.getString(dis, zoneNameLong);
                        this.zoneID[i] = dis.readShort();//区域id
                        this.playNumInZone[i] = dis.readInt();//该区域在线人数
                    }
                }
            }
            // Read even when login failed, because these fixed fields follow the result in both
            // cases.
            this.ZoneIdEx = dis.readShort();
            this.ServerIdEx = dis.readShort();
            this.RoomIdEx = dis.readShort();
            this.TableIdEx = dis.readShort();
            this.SeatIdEx = dis.readShort();
            //跳过的保留字段
            dis.readShort();
            //扩展标示,2:有无缝进入区间 
            this.extFlag = dis.readShort();

            //1:支持断线续玩 2:有无缝进入区间 
            if (this.extFlag == 0x01)
            {
                // Layout for flag 1: length, result, location, players, then the zone and room
                // names, then an optional bean block.
                this.len = dis.readShort();
                this.resultIDEx = dis.readShort();

                if (this.resultIDEx == 0)
                {
                    this.ZoneIdEx = dis.readShort();
                    this.ServerIdEx = dis.readShort();
                    this.RoomIdEx = dis.readShort();
                    this.TableIdEx = dis.readShort();
                    this.SeatIdEx = dis.readShort();
                    //同桌人数
                    this.playerNum = dis.readShort();
                    // A count of zero or less leaves allPlayer null, which is what
                    // Player.setDouDou later receives.
                    if (this.playerNum > 0)
                    {
                        this.allPlayer = new Player[this.playerNum];
                        int j = 0;
                        while (j < this.playerNum)
                        {
                            this.allPlayer[j] = GameMsgData.getPlayerInfo(dis);
                            j++;
                        }
                    }
                    //区域名称长度
                    this.m_nZoneNameLength = dis.readShort();
                    //区域名称内容
                    this.ZoneNameContent = GameMsgData.getString(dis, this.m_nZoneNameLength);
                    //房间名称长度
                    this.m_nRoomNameLength = dis.readShort();
                    this.RoomNameContent = GameMsgData.getString(dis, this.m_nRoomNameLength);

                    // The trailing block is optional: one flag byte is consumed whenever bytes
                    // remain, but the extra player data is read only when it equals 16.
                    if (dis.available() > 0)
                    {
                        byte flag = dis.readByte();
                        if (flag == 16)
                        {
                            Player.setDouDou(dis, allPlayer);
                        }

                    }
                }
            }
            else
                if (extFlag == 2)
                {
                    // Layout for flag 2: like flag 1 up to the player list, but the names come
                    // after the optional flag byte and two shorts that are skipped.
                    this.len = dis.readShort();
                    this.resultIDEx = dis.readShort();
                    if (this.resultIDEx == 0)
                    {
                        this.ZoneIdEx = dis.readShort();
                        this.ServerIdEx = dis.readShort();
                        this.RoomIdEx = dis.readShort();
                        this.TableIdEx = dis.readShort();
                        this.SeatIdEx = dis.readShort();
                        //同桌人数
                        this.playerNum = dis.readShort();
                        if (this.playerNum > 0)
                        {
                            this.allPlayer = new Player[this.playerNum];
                            int j = 0;
                            while (j < this.playerNum)
                            {
                                this.allPlayer[j] = GameMsgData.getPlayerInfo(dis);
                                j++;
                            }
                        }

                        // In this layout the zone and room names are read only inside this block,
                        // so they stay null when no bytes follow the player list.
                        if (dis.available() > 0)
                        {
                            byte flag = dis.readByte();
                            protocolTools.debug("LoginSCMsg.flag=" + flag + ",dis.available()=" + dis.available());
                            if (flag == 16)
                            {
                                Player.setDouDou(dis, allPlayer);
                            }
                            dis.readShort();//是否开放牌局  0：否   1：是
                            dis.readShort();//当前桌子编号

                            //区域名称长度
                            this.m_nZoneNameLength = dis.readShort();
                            //区域名称内容
                            this.ZoneNameContent = GameMsgData.getString(dis, this.m_nZoneNameLength);
                            //房间名称长度
                            this.m_nRoomNameLength = dis.readShort();
                            this.RoomNameContent = GameMsgData.getString(dis, this.m_nRoomNameLength);
                        }
                    }
                }
            // Whatever remains after the extension section is treated as a login key.
            if (dis.available() > 0)
            {
                short len = dis.readShort();// login key 相关
                // The key is capped at 64 characters: a stated length of 80 reads 64 bytes and
                // leaves 16 unread, while a negative length reads nothing.
                if (len > 64)
                {
                    len = 64;
                }
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < len; i++)
                {
                    // Casting a byte to char sign-extends it, so bytes 0x80 to 0xFF become U+FF80
                    // to U+FFFF rather than Latin-1 characters.
                    sb.append((char) dis.readByte());
                }
                loginKey = sb.toString();
            }
        }
        catch (IOException e)
        {
            // Parsing stops at the failing field; the fields before it keep their parsed values
            // and the later ones keep their defaults.
            e.printStackTrace();
        }
        return this;
    }

    public String toString()
    {
        // Arrays are joined in as the default Object text (type and hash), not as their elements.
        return "result=" + this.result + ",zoneName=" + this.zoneName + ",zoneID=" + this.zoneID + ",playNumInZone="
            + this.playNumInZone + ",extFlag=" + this.extFlag + ",resultIDEx=" + this.resultIDEx + ",ZoneIdEx=" + this.ZoneIdEx
            + ",ServerIdEx=" + this.ServerIdEx + ",RoomIdEx=" + this.RoomIdEx + ",TableIdEx=" + this.TableIdEx + ",SeatIdEx="
            + this.SeatIdEx;
    }
}
