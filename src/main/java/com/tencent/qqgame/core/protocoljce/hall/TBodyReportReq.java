/*
 * Pairs a required byte payload at tag 0 with an int report type at optional tag 1, reading and
 * writing them in tag order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TBodyReportReq extends JceStruct {

	public byte[] vecContent = new byte[0];

	public int iReportType;

	public TBodyReportReq() {
	}

	public String className() {
		return "hall.TBodyReportReq";
	}

	public void readFrom(JceInputStream _is) throws IOException {

		vecContent = new byte[] {};
		vecContent = _is.read(vecContent, 0, true);
		// Tag 1 is optional, and the current iReportType is passed to read as its starting value.
		iReportType = _is.read(iReportType, 1, false);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		_os.write(vecContent, 0);
		_os.write(iReportType, 1);
	}
}
