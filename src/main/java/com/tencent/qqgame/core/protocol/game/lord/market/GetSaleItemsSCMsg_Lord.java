/*
 * Parses the market reply listing sale categories and items into parallel arrays indexed alike, so
 * categoryId[i] and categoryName[i] describe the same category. read takes a result code and, only
 * when it is 0, reads a counted category list, a counted item list, an SMS number and an SMS
 * multiple, in that order. Any exception ends parsing silently and leaves later arrays null or
 * partly filled. read returns this in every case.
 */
package com.tencent.qqgame.core.protocol.game.lord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class GetSaleItemsSCMsg_Lord extends GameSCMsg {
    //结果
    public int result;

    //种类个数
    public int[] categoryId;
    /**
     * This array and the other category arrays share the length of categoryId.
     */
    public int[] parentCategoryId;
    public String[] categoryName;
    public int[] modiTimeStamp;
    public String[] parameter;

    //信息个数
    public int[] id;
    /**
     * Every item array, like this one, is sized by the item count and indexes the same item.
     */
    public int[] categoryIdInfo;
    public byte[] status;
    public int[] gameId;
    public String[] itemName;
    public int[] price;
    public String[] url;
    public int[] urlTimeStamp;
    public byte[] type;
    public int[] expireDays;
    public String[] desc;
    public int[] doudou;
    public int[] modiTimeStampInfo;
    public String[] parameterInfo;

    /**
     * Stays empty, and smsMultiple stays 100, when result is not 0 or parsing stops before these
     * fields.
     */
    public String smsNumber = "";
    public int smsMultiple = 100;

    public GetSaleItemsSCMsg_Lord() {
    }

    public GetSaleItemsSCMsg_Lord(AbstractMsg abstractMsg) {
        copyFrom(abstractMsg);
    }

    protected void copyFrom(AbstractMsg abstractMsg) {
        super.copyFrom(abstractMsg);

        if (abstractMsg != null && (abstractMsg instanceof GetSaleItemsSCMsg_Lord)) {
        }
    }

    public Object read(Object obj) {
        BytesReader br = (BytesReader) obj;

        try {
            result = br.readInt();
            if (result == 0) {

                // Counts are signed shorts, so a list holds at most 32767 entries; a negative
                // count throws on array creation and the catch swallows it.
                short numCount = br.readShort();
                categoryId = new int[numCount];
                parentCategoryId = new int[numCount];
                categoryName = new String[numCount];
                modiTimeStamp = new int[numCount];
                parameter = new String[numCount];
                for (short i = 0; i < numCount; i++) {
                    categoryId[i] = br.readInt();
                    parentCategoryId[i] = br.readInt();

                    // Each string is read as a short length, then GameMsgData.getString is called
                    // with that length.
                    short reasonLen = br.readShort();
                    categoryName[i] = GameMsgData.getString(br, reasonLen);

                    modiTimeStamp[i] = br.readInt();

                    short contentLen = br.readShort();
                    parameter[i] = GameMsgData.getString(br, contentLen);
                }

                short numCountInfo = br.readShort();
                id = new int[numCountInfo];
                categoryIdInfo = new int[numCountInfo];
                status = new byte[numCountInfo];
                gameId = new int[numCountInfo];
                itemName = new String[numCountInfo];
                price = new int[numCountInfo];
                url = new String[numCountInfo];
                urlTimeStamp = new int[numCountInfo];
                type = new byte[numCountInfo];
                expireDays = new int[numCountInfo];
                desc = new String[numCountInfo];
                doudou = new int[numCountInfo];
                modiTimeStampInfo = new int[numCountInfo];
                parameterInfo = new String[numCountInfo];
                // Per item the fields come in this fixed order, with strings length-prefixed as in
                // the category loop.
                for (short i = 0; i < numCountInfo; i++) {
                    id[i] = br.readInt();
                    categoryIdInfo[i] = br.readInt();
                    status[i] = br.readByte();
                    gameId[i] = br.readInt();
                    short nameLen1 = br.readShort();
                    itemName[i] = GameMsgData.getString(br, nameLen1);
                    price[i] = br.readInt();

                    short urlLen = br.readShort();
                    url[i] = GameMsgData.getString(br, urlLen);
                    urlTimeStamp[i] = br.readInt();
                    type[i] = br.readByte();
                    expireDays[i] = br.readInt();
                    short descLen = br.readShort();
                    desc[i] = GameMsgData.getString(br, descLen);

                    doudou[i] = br.readInt();
                    modiTimeStampInfo[i] = br.readInt();
                    short parameterLen = br.readShort();
                    parameterInfo[i] = GameMsgData.getString(br, parameterLen);
                }
                short smsNumlen = br.readShort();
                smsNumber = "";
                // Each byte becomes one char, so only single-byte characters come through
                // unchanged: e.g. the bytes 49 and 48 give "10".
                for(short i=0; i<smsNumlen; i++) {
                	byte sms = br.readByte();
                	smsNumber += (char)sms;
                } 
                smsMultiple = br.readShort();
            }
        } catch (Exception e) {
        }
        return this;
    }
}
