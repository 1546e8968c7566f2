/*
 * Describes one ad slot: its id, play interval, display styles and the list of TAdInfoEx ads shown
 * in it, plus optional timing and close settings. readFrom decodes the ad list at tag 4 using a
 * one-element prototype vector, and writeTo refuses to encode when that list is null.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/** 
 * 一个广告位的信息
 */
public final class TAdLocationInfo extends JceStruct
{
    
    public int iAdLocationId;// 广告位标示
    public int iPlayGap;// 播放时间间隔
    public int iTxtShowStyle;// 首字幕显示样式：0-动画，1-滚动，2-逐字弹出
    public int iPicShowStyle;// 视频广告界面贴片图片显示样式：0-动画，1-滚动，2-逐字弹出
    public Vector vecAdInfoEx = null;
    public int iShowFromStart;// 从开始界面的第几秒开始显示，默认第0秒
    public int iShowHowLong;// 显示的时间长
    public boolean bUserCanClose = true;// 用户可否关闭。默认true。false：不可关闭。

    @Override
    public String className()
    {
        return "hall.TAdLocationInfo";
    }


    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        iAdLocationId = _is.read( iAdLocationId, 0, true );
        iPlayGap = _is.read( iPlayGap, 1, true );
        iTxtShowStyle = _is.read( iTxtShowStyle, 2, true );
        iPicShowStyle = _is.read( iPicShowStyle, 3, true );
        // The placeholder TAdInfoEx tells the stream reader which element type to decode, and the
        // assignment then replaces this prototype vector with the one the reader returns.
        vecAdInfoEx = new Vector();
        TAdInfoEx _tmpTAdInfoEx = new TAdInfoEx();
        vecAdInfoEx.addElement( _tmpTAdInfoEx );
        vecAdInfoEx = _is.read( vecAdInfoEx, 4, true );
        iShowFromStart = _is.read( iShowFromStart, 5, false );
        iShowHowLong = _is.read( iShowHowLong, 6, false );
        bUserCanClose = _is.read( bUserCanClose, 7, false );
    }


    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        _os.write( iAdLocationId, 0 );
        _os.write( iPlayGap, 1 );
        _os.write( iTxtShowStyle, 2 );
        _os.write( iPicShowStyle, 3 );
        // The ad list is a required tag, so a null list stops encoding with an exception. An empty
        // vector still passes this check.
        if ( vecAdInfoEx == null )
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( vecAdInfoEx, 4 );
        _os.write( iShowFromStart, 5 );
        _os.write( iShowHowLong, 6 );
        _os.write( bUserCanClose, 7 );
    }

}
