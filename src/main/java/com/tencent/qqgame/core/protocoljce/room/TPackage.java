/*
 * Frames a batch of messages for the wire: four int header values at tags 0 to 3, then a vector of
 * TMsgHead entries at tag 4 and a vector of byte-array bodies at tag 5. readFrom seeds each vector
 * with one prototype element before decoding it. Both vectors start null in the constructor, so a
 * caller must assign them before calling writeTo.
 */
package com.tencent.qqgame.core.protocoljce.room;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;
import com.kjavaqq.taf.jce.JceUtil;

import java.io.IOException;
import java.util.Vector;

public final class TPackage extends JceStruct {

	public int iVersion;

	public int iUin;

	public int iSequence;

	public int iFlag;

	public Vector vecMsgHead;

	public Vector vecMsgData;

	public TPackage() {
		vecMsgHead = null;

		vecMsgData = null;
	}

	public String className() {
		return "MiniGameClientProto.TPackage";
	}

	public boolean equals(Object o) {
		TPackage tmp = (TPackage) o;

		return (JceUtil.equals(this.iVersion, tmp.iVersion))
				&& (JceUtil.equals(this.iUin, tmp.iUin))
				&& (JceUtil.equals(this.iSequence, tmp.iSequence))
				&& (JceUtil.equals(this.iFlag, tmp.iFlag))
				&& (JceUtil.equals(this.vecMsgHead, tmp.vecMsgHead))
				&& (JceUtil.equals(this.vecMsgData, tmp.vecMsgData));
	}

	public void readFrom(JceInputStream _is) throws IOException {
		iVersion = _is.read(iVersion, 0, true);
		iUin = _is.read(iUin, 1, true);
		iSequence = _is.read(iSequence, 2, true);
		iFlag = _is.read(iFlag, 3, true);
		// prototype elements tell the reader the element types of each vector
		vecMsgHead = new Vector();
		TMsgHead headPrototype = new TMsgHead();
		vecMsgHead.addElement(headPrototype);
		vecMsgHead = _is.read(vecMsgHead, 4, true);
		vecMsgData = new Vector();
		byte[] dataPrototype = new byte[0];
		vecMsgData.addElement(dataPrototype);
		vecMsgData = _is.read(vecMsgData, 5, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(iVersion, 0);
		_os.write(iUin, 1);
		_os.write(iSequence, 2);
		_os.write(iFlag, 3);
		// A null vector raises a RuntimeException before anything is written for its tag, but by
		// then tags 0 to 3, and tag 4 in the second check, are already on the stream.
		if (vecMsgHead == null) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecMsgHead, 4);
		if (vecMsgData == null) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecMsgData, 5);
	}
}
