/*
 * Builds the body of a request asking the server for named downloadable resources: the screen size
 * from CommonData first, then a count, then one entry per name. A null or empty name list still
 * sends the screen size and a count of 0.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesWriter;
import com.tencent.qqgame.core.sharedata.protocolTools;

/**
 * 类名称:GetMimeCSMsg-客户端要求服务器返回一些下载资源,比如图片集，声音。背景图片等
 */
public class GetMimeCSMsg extends HallMsg {

    private String[] nameList = null;

    /**
     * 构造一个GetMimeCSMsg实例。客户端要求服务器返回一些下载资源,比如图片集，声音。背景图片等
     *
     * @param names 下载文件名,集合
     */
    public GetMimeCSMsg(String[] names) {
        super((short) 28);
        nameList = names;
    }

    protected byte[] writeMsgData() {

        BytesWriter out = new BytesWriter();
        out.writeUTF1(CommonData.screenSize);
        out.writeByte(nameList != null ? nameList.length : 0);
        if (nameList != null) {
            for (int i = 0; i < nameList.length; i++) {
                // The start and end byte are always written as 0, so entries differ only in the
                // name that follows.
                out.writeInt(0);// 起始字节
                out.writeInt(0);// 终止字节
                out.writeUTF1(nameList[i]);
                protocolTools.debug(i + " nameList:" + nameList[i]);
            }
        }

        return out.toByteArray();
    }
}
