/*
 * Custom avatar query request body: a list of TFaceUserInfo target users, a service type and an
 * extended auth string, all required on read, followed by optional signature, image size, image
 * flag and encrypted data. writeTo mirrors tags 0 to 6, throwing when the user list is null and
 * skipping null byte arrays.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

/** 
 * 查询自定义头像请求包
 */
public final class TBodyGetCustomFaceReq extends JceStruct
{
    
    /** 
     *  目的用户信息数组
     */
    public Vector vecDestUser = null;
    
    /** 
     * 服务类型，表明用的是 session 还是 stKey
     */
    public short nSvcType;
    
    /** 
     * 用户登录请求扩展票据，xml格式
     */
    public String sAuthDataEx = "";
    
    public byte[] vecSign = new byte[0];
    
    /** 
     * 0---小图  1---大图
     */
    public short nImageType = 1;
    
    /** 
     * 0 x方向 image_flag; 1 y方向 image_flag
     */
    public int iImageFlag;
    public byte[] vecEncData = new byte[0];

    @Override
    public String className()
    {
        return "hall.TBodyGetCustomFaceReq";
    }

    @Override
    public void readFrom( JceInputStream _is ) throws IOException
    {
        // The TFaceUserInfo placeholder gives the reader the element type for the target user
        // list.
        vecDestUser = new Vector();
        TFaceUserInfo _tmpTFaceUserInfo = new TFaceUserInfo();
        vecDestUser.addElement( _tmpTFaceUserInfo );
        vecDestUser = _is.read( vecDestUser, 0, true );
        nSvcType = _is.read( nSvcType, 1, true );
        sAuthDataEx = _is.read( sAuthDataEx, 2, true );
        vecSign = new byte[0];
        vecSign = _is.read( vecSign, 3, false );
        // nImageType starts at 1, so a fresh object that receives no tag 4 keeps the large-image
        // value described in the field's doc.
        nImageType = _is.read( nImageType, 4, false );
        iImageFlag = _is.read( iImageFlag, 5, false );
        vecEncData = new byte[0];
        vecEncData = _is.read( vecEncData, 6, false );
    }

    @Override
    public void writeTo( JceOutputStream _os ) throws IOException
    {
        if ( vecDestUser == null )
        {
            throw new RuntimeException( "require field is null" );
        }
        _os.write( vecDestUser, 0 );
        _os.write( nSvcType, 1 );
        // Unlike the byte arrays, sAuthDataEx is written with no null guard, matching tag 2 being
        // required on read.
        _os.write( sAuthDataEx, 2 );
        if ( vecSign != null )
        {
            _os.write( vecSign, 3 );
        }
        _os.write( nImageType, 4 );
        _os.write( iImageFlag, 5 );
        if ( vecEncData != null )
        {
            _os.write( vecEncData, 6 );
        }
    }

}
