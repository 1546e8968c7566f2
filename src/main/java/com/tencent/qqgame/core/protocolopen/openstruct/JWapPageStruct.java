package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page (messages, payment, invitation) as the server sent it, handed to the game in a broadcast.
 */
public class JWapPageStruct implements Parcelable {
	public String page;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(page);
	}

	public static final Parcelable.Creator<JWapPageStruct> CREATOR = new Parcelable.Creator<JWapPageStruct>() {
		public JWapPageStruct createFromParcel(Parcel in) {
			JWapPageStruct s = new JWapPageStruct();
			s.page = in.readString();
			return s;
		}

		public JWapPageStruct[] newArray(int size) {
			return new JWapPageStruct[size];
		}
	};
}
