/*
 * Parses the config reply in a fixed order: version bounds, four base URLs, the commands whose
 * cached data changed with their new timestamps, the proxy server list, an access type and a
 * keep-alive interval. Each proxy entry is reduced to one string, and most of its fields are
 * skipped.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 类名称:StartV4-服务器回复最新配置信息
 */
public class StartV4SCMsg extends HallMsg {

	public int MinVersion;// 推荐版本号

	public int MaxVersion;// 最高兼容版本

	public String MgHallBaseUrl;

	public String MgHallDownUrl;

	public String ResBaseUrl;

	public String InnerImageUrl;

	public String[] MProxyInfosStrArray;// CAC

	public short[] Cmd;// 改变的命令列表

	public int[] TimeStamp;// 有改变的命令缓存下来的时间戳

	public short MProxyInfosLength;// 服务器列表

	public short ChangedCmdInfosLength;// 命令个数

	public byte AccessType;

	public int KeepAliveInterval;

	public StartV4SCMsg() {
	}

	public StartV4SCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);

		if (msg != null && msg instanceof StartV4SCMsg) {
		}
	}

	public Object read(Object in) {
		BytesReader reader = (BytesReader) in;
		try {

			MinVersion = reader.readInt();
			MaxVersion = reader.readInt();
			MgHallBaseUrl = reader.readUTF2();
			MgHallDownUrl = reader.readUTF2();
			ResBaseUrl = reader.readUTF2();
			InnerImageUrl = reader.readUTF2();

			ChangedCmdInfosLength = reader.readShort();
			// With a count of 0 or less, Cmd and TimeStamp are not created and the loop below does
			// not run, so they stay null.
			if (ChangedCmdInfosLength > 0) {
				Cmd = new short[ChangedCmdInfosLength];
				TimeStamp = new int[ChangedCmdInfosLength];
			}

			for (int i = 0; i < ChangedCmdInfosLength; i++) {

				short cmd = reader.readShort();
				int time = reader.readInt();
				Cmd[i] = cmd;
				TimeStamp[i] = time;
			}

			MProxyInfosLength = reader.readShort();
			MProxyInfosStrArray = new String[MProxyInfosLength];
			for (int i = 0; i < MProxyInfosLength; i++) {
				// Fields marked by the inline comments are read only to keep the reader in step
				// with the server layout.
				reader.readShort();// SvrID
				String SvrIp = reader.readUTF1();
				short SvrPort = reader.readShort();
				reader.readShort();// UdpPort
				reader.readByte();// NetFlag
				reader.readUTF2();// SvrName
				int SupportedType = reader.readInt();
				// Each server becomes ip:port;type. An ip s, port 8000 and type 3 give s followed
				// by ":8000;3".
				MProxyInfosStrArray[i] = SvrIp + ":" + SvrPort + ";"
						+ SupportedType;
			}

			AccessType = reader.readByte();
			KeepAliveInterval = reader.readInt();

		} catch (Exception e) {
		}
		return this;
	}
}
