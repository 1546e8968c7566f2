/*
 * Carries a single count across processes as a Parcelable. writeToParcel writes it as one int, and
 * CREATOR reads that int back into a new object.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The number of private messages, handed to the game in a broadcast.
 */
public class JPrivateMessageCountStruct implements Parcelable {
	public int count;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(count);
	}

	public static final Parcelable.Creator<JPrivateMessageCountStruct> CREATOR = new Parcelable.Creator<JPrivateMessageCountStruct>() {
		public JPrivateMessageCountStruct createFromParcel(Parcel in) {
			JPrivateMessageCountStruct s = new JPrivateMessageCountStruct();
			s.count = in.readInt();
			return s;
		}

		// Required by Parcelable.Creator for arrays of this type; it returns an array of size
		// empty slots.
		public JPrivateMessageCountStruct[] newArray(int size) {
			return new JPrivateMessageCountStruct[size];
		}
	};
}
