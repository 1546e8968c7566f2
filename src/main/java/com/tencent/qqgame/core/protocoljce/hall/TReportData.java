/*
 * Wraps a byte array of report content at tag 0 and a report type at tag 1. Both are required when
 * read and are always written in that order.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

public final class TReportData extends JceStruct {

    public byte vecContent[];
    public int iReportType;

    /**
     * The empty-array default gives a new instance a non-null content array for writeTo to send.
     */
    public TReportData() {
        vecContent = new byte[0];
    }

    public String className() {
        return "hall.TReportData";
    }

    public void readFrom(JceInputStream jceinputstream) throws IOException {
        vecContent = new byte[0];
        vecContent = jceinputstream.read(vecContent, 0, true);
        iReportType = jceinputstream.read(iReportType, 1, true);
    }

    public void writeTo(JceOutputStream jceoutputstream) throws IOException {
        jceoutputstream.write(vecContent, 0);
        jceoutputstream.write(iReportType, 1);
    }

}
