/*
 * Holds one activity entry, a title and its target link, encoded as a JCE struct with the title at
 * tag 0 and the link at tag 1.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/** 
 * 一条活动的信息
 */
public final class TAdInfo extends JceStruct
{
    
    /** 
     * 活动的标题
     */
    public String sContent = "";
    
    /** 
     * 点击相应活动的跳转链接 
     */
    public String sUrl = "";

    @Override
    public String className()
    {
        return "hall.TAdInfo";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        // Both tags are required, so a missing one aborts decoding rather than keeping the
        // empty-string default.
        sContent = _is.read( sContent, 0, true );
        sUrl = _is.read( sUrl, 1, true );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( sContent, 0 );
        _os.write( sUrl, 1 );
    }

}
