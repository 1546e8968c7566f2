/*
 * Reads and writes one zone's description as a Jce tag stream. readFrom and writeTo both walk the
 * eight public fields in the same tag order, 0 to 7, so the tag numbers define the wire layout,
 * not the order of fields in the class. A field added later needs a new tag in both methods.
 * equals compares the same eight fields through JceUtil.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;

public final class TZoneInfo extends JceStruct{
    public String strZoneName = "";
    public short iZoneID;
    public int iOnline;
    public int iCapacity;
    public short iRoomNum;
    public short iGameID;
    /**
     * Byte options carried at tag 6; starts as an empty array rather than null on a fresh
     * instance.
     */
    public byte[] vecOpt = new byte[0];
    public int iFlag;
    public TZoneInfo()
    {
    }

    /**
     * Type name the Jce layer reports for this struct; it differs from the package path.
     */
    public String className(){
        return "MiniGameClientProto.TZoneInfo";
    }
    public boolean equals(Object o)
    {
        TZoneInfo that = (TZoneInfo)o;
        return JceUtil.equals(this.strZoneName, that.strZoneName) && JceUtil.equals(this.iZoneID, that.iZoneID) && JceUtil.equals(this.iOnline, that.iOnline) && JceUtil.equals(this.iCapacity, that.iCapacity) && JceUtil.equals(this.iRoomNum, that.iRoomNum) && JceUtil.equals(this.iGameID, that.iGameID) && JceUtil.equals(this.vecOpt, that.vecOpt) && JceUtil.equals(this.iFlag, that.iFlag);
    }

    public void readFrom(JceInputStream _is) throws IOException
    {
        this.strZoneName = _is.read(this.strZoneName, 0, true);
        this.iZoneID = _is.read(this.iZoneID, 1, true);
        this.iOnline = _is.read(this.iOnline, 2, true);
        this.iCapacity = _is.read(this.iCapacity, 3, true);
        this.iRoomNum = _is.read(this.iRoomNum, 4, true);
        this.iGameID = _is.read(this.iGameID, 5, true);
        // The empty array is passed in only as the type template for the byte-array read at tag 6,
        // and the decoded array replaces it.
        this.vecOpt = new byte[0];
        this.vecOpt = _is.read(this.vecOpt, 6, true);

        // Tag 7 is read with required set to false, so when it is absent iFlag keeps its current
        // value, which is 0 on a fresh instance.
        this.iFlag = _is.read(this.iFlag, 7, false);
    }

    public void writeTo(JceOutputStream _os)
            throws IOException
    {
        _os.write(this.strZoneName, 0);
        _os.write(this.iZoneID, 1);
        _os.write(this.iOnline, 2);
        _os.write(this.iCapacity, 3);
        _os.write(this.iRoomNum, 4);
        _os.write(this.iGameID, 5);
        _os.write(this.vecOpt, 6);
        // iFlag is written unconditionally, even though reading treats tag 7 as optional.
        _os.write(this.iFlag, 7);
    }


}
