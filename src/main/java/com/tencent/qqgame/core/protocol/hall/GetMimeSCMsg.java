/*
 * Parses the server's reply to a resource request into four parallel arrays indexed by entry:
 * name, URL, and two version numbers. Each entry also carries three fields that are read and
 * dropped.
 */
package com.tencent.qqgame.core.protocol.hall;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.HallMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**
 * 类名称: 服务器返回GetMimeSCMsg图片集、资源url集
 */
public class GetMimeSCMsg extends HallMsg {
	public String[] fileNameList;// 文件名,集合

	public String[] fileURLeList;// 文件URL，集合

	public int[] minVersionList;// 服务器推荐版本，版本对应

	public int[] maxVersionList;// 可用的最大版本号，若服务器版本高于此值，将强迫用户更新

	public short count;
	
	/**
	 * 构造一个GetMimeSCMsg实例。服务器返回GetMimeSCMsg图片集、资源url集
	 */
	public GetMimeSCMsg() {
	}

	public GetMimeSCMsg(AbstractMsg msg) {
		copyFrom(msg);
	}

	protected void copyFrom(AbstractMsg msg) {
		super.copyFrom(msg);

		if (msg != null && msg instanceof GetMimeSCMsg) {
		}
	}

	public Object read(Object in) {
		BytesReader reader = (BytesReader) in;

		try {
			count = (short) reader.readByte();
			// All four arrays are created before the loop, so a count of 0 leaves them empty
			// rather than null.
			fileNameList = new String[count];
			fileURLeList = new String[count];
			minVersionList = new int[count];
			maxVersionList = new int[count];
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					// This value is read only to move past it. The read order must match the
					// server layout exactly, or every later field shifts.
					reader.readInt();
					reader.readUTF1();
					fileNameList[i] = reader.readUTF1();
					fileURLeList[i] = reader.readUTF1();
					reader.readUTF1();
					minVersionList[i] = reader.readInt();
					maxVersionList[i] = reader.readInt();

				}
			}

		} catch (Exception e) {
		}
		return this;
	}

}
