/*
 * Moves the download details of one game through the JCE stream in tag order 0 to 4. Three
 * required fields come first, followed by two optional booleans.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * <code>"hall.TDownInfo"</code><br>
 * <pre>下载信息
 * struct TDownInfo
 * {
 *  0 require int      iGameId=0 //下载的游戏ID
 *  1 require string   sDownUrl="" //下载地址
 *  2 require int      iPkgSize=0 //游戏包的大小
 *
 *  3 optional bool	   bScrMatch   //分辨率是否匹配
 *  4 optional bool    bPkgMatch   //设备是否匹配
 *
 * };</pre>
 *
 */ 
public final class TDownInfo extends JceStruct {
    
    public int iGameId;
    public String sDownUrl = "";
    public int iPkgSize;
    /**
     * Both match flags start as true, and readFrom passes these current values to read for the
     * optional tags 3 and 4.
     */
    public boolean bScrMatch=true;
    public boolean bPkgMatch=true;

    public TDownInfo() {
    }
   
    public String className() {
        return "hall.TDownInfo";
    }

    public void readFrom(JceInputStream _is) throws IOException {
        iGameId = _is.read(iGameId, 0, true);
        sDownUrl = _is.read(sDownUrl, 1, true);
        iPkgSize = _is.read(iPkgSize, 2, true);
        bScrMatch = _is.read(bScrMatch,3,false);
        bPkgMatch = _is.read(bPkgMatch,4,false);
    }

    public void writeTo(JceOutputStream _os) throws IOException {
        _os.write(iGameId, 0);
        _os.write(sDownUrl, 1);
        _os.write(iPkgSize, 2);
        // The flags are written whether or not they were ever read, so every writeTo output
        // includes tags 3 and 4.
        _os.write(bScrMatch,3);
        _os.write(bPkgMatch,4);
    }

	
}
