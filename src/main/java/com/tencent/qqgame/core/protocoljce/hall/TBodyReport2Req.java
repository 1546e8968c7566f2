/*
 * Carries a list of TReportData entries as required tag 0. writeTo refuses a null list with a
 * RuntimeException, and readFrom rebuilds the list from the stream.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;
import java.util.Vector;

public final class TBodyReport2Req extends JceStruct {

	public Vector vecReportData = null;

	public TBodyReport2Req() {
	}

	public String className() {
		return "hall.TBodyReport2Req";
	}

	public void readFrom(JceInputStream _is) throws IOException {
		// A raw Vector carries no element type at runtime, so one blank TReportData is added as a
		// sample before read, and read's result then replaces the field.
		vecReportData = new Vector();
		TReportData var_vecReportData = new TReportData();
		vecReportData.addElement(var_vecReportData);
		vecReportData = _is.read(vecReportData, 0, true);
	}

	public void writeTo(JceOutputStream _os) throws IOException {
		if (null == vecReportData) {
			throw new RuntimeException("require field is null");
		}
		_os.write(vecReportData, 0);
	}

}
