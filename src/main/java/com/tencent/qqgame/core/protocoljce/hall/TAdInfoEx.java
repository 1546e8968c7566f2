/*
 * Describes one advertisement in extended form, serialized as a JCE struct with thirteen tagged
 * fields. Tags 0 to 8 are required on read, while tags 9 to 12 are optional, so a shorter message
 * still decodes and those four fields keep their prior values. writeTo always emits all thirteen
 * tags in ascending order, and TAdLocationInfo decodes lists of these.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TAdInfoEx extends JceStruct
{
    
    public String sContent = "";// 广告内容
    public String sUrl = "";// 广告链接
    public int iAdId;// 广告ID
    public int iAdType;// 广告类型：0-识位图广告，1-swf广告，2-图文混排广告
    public int iPower;
    public String sPicSrc = "";// 广告图片src
    public int iPlayStyle;// 动画效果
    public int iOrderFlag;// 广告播放顺序
    public int iGameId;
    public int iActionType;// 跳转操作标志：0-跳url地址，1-跳指定房间id，2-跳qq组队
    public int iStartTime = 0;// 广告开始时间戳，表示为从1970-1-1到现在秒数
    public int iEndTime = 0;// 广告结束时间戳，表示为从1970-1-1到现在的秒数
    public boolean bClickDisappear = true;// 点击之后是否消失，默认是true

    @Override
    public String className()
    {
        return "hall.TAdInfoEx";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        sContent = _is.read( sContent, 0, true );
        sUrl = _is.read( sUrl, 1, true );
        iAdId = _is.read( iAdId, 2, true );
        iAdType = _is.read( iAdType, 3, true );
        iPower = _is.read( iPower, 4, true );
        sPicSrc = _is.read( sPicSrc, 5, true );
        iPlayStyle = _is.read( iPlayStyle, 6, true );
        iOrderFlag = _is.read( iOrderFlag, 7, true );
        iGameId = _is.read( iGameId, 8, true );
        // From here on the tags are optional, and an absent tag returns the value passed in. On a
        // fresh object iActionType and both times therefore stay 0, and bClickDisappear stays
        // true.
        iActionType = _is.read( iActionType, 9, false );
        iStartTime = _is.read( iStartTime, 10, false );
        iEndTime = _is.read( iEndTime, 11, false );
        bClickDisappear = _is.read( bClickDisappear, 12, false );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( sContent, 0 );
        _os.write( sUrl, 1 );
        _os.write( iAdId, 2 );
        _os.write( iAdType, 3 );
        _os.write( iPower, 4 );
        _os.write( sPicSrc, 5 );
        _os.write( iPlayStyle, 6 );
        _os.write( iOrderFlag, 7 );
        _os.write( iGameId, 8 );
        _os.write( iActionType, 9 );
        // The optional fields are still written unconditionally, because primitives cannot be
        // null.
        _os.write( iStartTime, 10 );
        _os.write( iEndTime, 11 );
        _os.write( bClickDisappear, 12 );
    }

}
