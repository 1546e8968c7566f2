/*
 * Parses the sale catalogue reply into parallel arrays. When the result int is 0, the reader
 * yields a short-counted list of categories, then a short-counted list of items, then an SMS
 * number and a multiplier. Each block must be read in this order because nothing marks where one
 * ends. Index i in each category array refers to the same category, and the same holds for the
 * item arrays.
 */
package com.tencent.qqgame.core.protocol.game.happyLord.market;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.GameMsgData;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class GetSaleItemsSCMsg extends GameSCMsg {
    public int result;
    public int[] categoryId;
    public int[] parentCategoryId;
    public String[] categoryName;
    public int[] modiTimeStamp;
    public String[] parameter;
    /**
     * The item arrays below all share the length itemNum; entry i across them describes one item.
     */
    public int[] id;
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

    //密米资费信息
    public String smsNumber = "";
    /**
     * Stays at 100 when the result is nonzero or the read fails before this last field.
     */
    public int smsMultiple = 100;

    public GetSaleItemsSCMsg() {
    }

    public GetSaleItemsSCMsg(AbstractMsg scMsg) {
        copyFrom(scMsg);
    }

    @Override
    protected void copyFrom(AbstractMsg scMsg) {
        super.copyFrom(scMsg);
        if (scMsg == null || !(scMsg instanceof GetSaleItemsSCMsg)) {
            return;
        }
    }

    public Object read(Object obj) {
        BytesReader dais = (BytesReader) obj;
        try {
            this.result = dais.readInt();
            if (result == 0) {
                // A count of 0 leaves empty arrays; a negative count makes the allocation throw,
                // and the silent catch absorbs it.
                short categoryNum = dais.readShort();
                categoryId = new int[categoryNum];
                parentCategoryId = new int[categoryNum];
                categoryName = new String[categoryNum];
                modiTimeStamp = new int[categoryNum];
                parameter = new String[categoryNum];
                for (short i = 0; i < categoryNum; i++) {
                    categoryId[i] = dais.readInt();
                    parentCategoryId[i] = dais.readInt();
                    // Each string is preceded by a short that is passed to GameMsgData.getString
                    // as its length.
                    categoryName[i] = GameMsgData.getString(dais, dais.readShort());
                    modiTimeStamp[i] = dais.readInt();
                    parameter[i] = GameMsgData.getString(dais, dais.readShort());
                }

                short itemNum = dais.readShort();
                id = new int[itemNum];
                categoryIdInfo = new int[itemNum];
                status = new byte[itemNum];
                gameId = new int[itemNum];
                itemName = new String[itemNum];
                price = new int[itemNum];
                url = new String[itemNum];
                urlTimeStamp = new int[itemNum];
                type = new byte[itemNum];
                expireDays = new int[itemNum];
                desc = new String[itemNum];
                doudou = new int[itemNum];
                modiTimeStampInfo = new int[itemNum];
                parameterInfo = new String[itemNum];
                for (short i = 0; i < itemNum; i++) {
                    id[i] = dais.readInt();
                    categoryIdInfo[i] = dais.readInt();
                    status[i] = dais.readByte();
                    gameId[i] = dais.readInt();
                    itemName[i] = GameMsgData.getString(dais, dais.readShort());
                    price[i] = dais.readInt();
                    url[i] = GameMsgData.getString(dais, dais.readShort());
                    urlTimeStamp[i] = dais.readInt();
                    type[i] = dais.readByte();
                    expireDays[i] = dais.readInt();
                    desc[i] = GameMsgData.getString(dais, dais.readShort());
                    doudou[i] = dais.readInt();
                    modiTimeStampInfo[i] = dais.readInt();
                    parameterInfo[i] = GameMsgData.getString(dais, dais.readShort());
                }

                //密米资费信息
                short num = dais.readShort();
                // Reset before appending, so a second read on the same object does not extend the
                // old number.
                smsNumber = "";
                for (short i = 0; i < num; i++) {
                    // Each byte becomes one char, so ASCII digits such as 0x31 arrive as '1'.
                    smsNumber += (char) dais.readByte();
                }
                smsMultiple = dais.readShort();
            }

        } catch (Exception e) {
        }
        // Any exception is swallowed without a trace, so a truncated reply still returns this,
        // with the arrays partly filled and later entries at their defaults.
        return this;
    }
}
