package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The socket header the game puts before its own packets, handed to it in a broadcast. The parcel
 * holds size, then the bytes.
 */
public class JSocketHeader implements Parcelable {
	public byte[] head;
	public int size;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(size);
		dest.writeByteArray(head);
	}

	public static final Parcelable.Creator<JSocketHeader> CREATOR = new Parcelable.Creator<JSocketHeader>() {
		public JSocketHeader createFromParcel(Parcel in) {
			JSocketHeader s = new JSocketHeader();
			s.size = in.readInt();
			s.head = in.createByteArray();
			return s;
		}

		public JSocketHeader[] newArray(int size) {
			return new JSocketHeader[size];
		}
	};
}
