package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Vector;

/**
 * The OAuth header of a request the game makes itself: KEYS[i] goes with VALUES[i]. Handed to the
 * game in a broadcast; the parcel holds the keys, then the values.
 */
public class OauthHeaderStruct implements Parcelable {
	public Vector<String> KEYS = new Vector<String>();
	public Vector<String> VALUES = new Vector<String>();

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(KEYS);
		dest.writeStringList(VALUES);
	}

	public static final Parcelable.Creator<OauthHeaderStruct> CREATOR = new Parcelable.Creator<OauthHeaderStruct>() {
		public OauthHeaderStruct createFromParcel(Parcel in) {
			OauthHeaderStruct s = new OauthHeaderStruct();
			in.readStringList(s.KEYS);
			in.readStringList(s.VALUES);
			return s;
		}

		public OauthHeaderStruct[] newArray(int size) {
			return new OauthHeaderStruct[size];
		}
	};
}
