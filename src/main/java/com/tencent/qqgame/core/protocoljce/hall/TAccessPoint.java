/*
 * Holds one access point record, an integer ID and two strings, as a JCE struct that serializes
 * itself with numbered tags. writeTo emits the fields under tags 0, 1 and 2, and readFrom reads
 * them back from the same tags, so both methods must keep that numbering.
 */
package com.tencent.qqgame.core.protocoljce.hall;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.kjavaqq.taf.jce.JceStruct;

import java.io.IOException;

/**
 * 接入点
 */
public final class TAccessPoint extends JceStruct
{

  /**
   *接入点ID
   */
  public  int iAccessPoint;
  /**
   * 接入点名称
   */
  public  String sNetworkName;
  /**
   * 接入APN名称
   */
  public  String sAPNName;

  public TAccessPoint()
  {
    iAccessPoint = 0;
    sNetworkName = "";
    sAPNName = "";
  }

  @Override
  public String className()
  {
    return "hall.TAccessPoint";
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) throws IOException {
    // Each read passes the current field value as the default and true as the required flag, so
    // each tag is expected to be present.
    this.iAccessPoint = jceInputStream.read(this.iAccessPoint, 0, true);
    this.sNetworkName = jceInputStream.read(this.sNetworkName, 1, true);
    this.sAPNName = jceInputStream.read(this.sAPNName, 2, true);
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) throws IOException {
    jceOutputStream.write(this.iAccessPoint, 0);
    jceOutputStream.write(this.sNetworkName, 1);
    jceOutputStream.write(this.sAPNName, 2);
  }
}
