/*
 * Pairs a command id with a timestamp as two required tags. It is the element type seeded into the
 * timestamp lists of TBodyStartReq and TBodyStartResp.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * <code>"hall.TCmdTimeStampInfo"</code><br>
 * <pre>
 * struct TCmdTimeStampInfo
 * {
 *  0 require short   nCmd=0
 *  1 require int     iTimeStamp=0
 * };</pre>
 */
public final class TCmdTimeStampInfo extends JceStruct {
	public short nCmd;
	public int iTimeStamp;

    /**
     * Create a new TCmdTimeStampInfo.
     */
    public TCmdTimeStampInfo() {
    }

	public String className() {
		return "hall.TCmdTimeStampInfo";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// The current field values are passed to read as starting values and are then overwritten
		// by what the stream yields.
		this.nCmd = _is.read(nCmd, 0, true);
		this.iTimeStamp = _is.read(iTimeStamp, 1, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(this.nCmd, 0);
		_os.write(this.iTimeStamp, 1);
	}
}
