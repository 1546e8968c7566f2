/*
 * Parses the tab list into five parallel arrays indexed by tab, read in the order id, type, name,
 * image URL and click URL. Only the click URL goes through getRealUrl.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

public class TabSCMsg extends HallMsg {

    /** TAB ID */
    public short[] TabID;

    /** TAB类型 */
    public short[] TabType;

    /** TAB 名字 */
    public String[] TabName;

    /** TAB的图片URL */
    public String[] ImageUrl;

    /** 点击TAB请求的Url */
    public String[] TabUrl;

    /** 数组的实际大小 */
    public short arrayLength;

    /**
     * 构造一个TabSCMsg实例。服务器返回的TAB信息数据
     */
    public TabSCMsg() {
    }

    // 去掉"http://"之前的前缀
    private static String getRealUrl(String srcUrl){
        String retUrl = "";
        if(srcUrl != null && srcUrl.trim().length() > 0){
            int index = srcUrl.toLowerCase().indexOf("http://");
            if(index != -1){
                retUrl = srcUrl.substring(index);
            }else{
                retUrl = srcUrl;
            }
          }
        return retUrl;
    }
    
    public TabSCMsg(AbstractMsg msg) {
        copyFrom(msg);
    }

    protected void copyFrom(AbstractMsg msg) {
        super.copyFrom(msg);

        if (msg != null && msg instanceof TabSCMsg) {
        }
    }

    public Object read(Object in) {
        BytesReader reader = (BytesReader) in;
        try {
            arrayLength = reader.readShort();
            // All arrays are created before the loop, so a count of 0 gives empty arrays. A failed
            // read prints the stack trace and leaves later slots at null or 0.
            this.TabID = new short[arrayLength];
            this.TabType = new short[arrayLength];
            this.TabName = new String[arrayLength];
            this.ImageUrl = new String[arrayLength];
            this.TabUrl = new String[arrayLength];
            for (int i = 0; i < arrayLength; i++) {
                TabID[i] = reader.readShort();
                TabType[i] = reader.readShort();
                TabName[i] = reader.readUTF2();
                ImageUrl[i] = reader.readUTF2();
                TabUrl[i] = getRealUrl(reader.readUTF2());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
