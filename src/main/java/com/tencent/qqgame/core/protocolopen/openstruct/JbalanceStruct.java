/*
 * Carries the balance and its status across processes as a Parcelable. CREATOR reads the two ints
 * back in the order writeToParcel writes them, balance before status, so swapping either side
 * mixes the values up.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The platform-coin balance and its status, handed to the game in a broadcast.
 */
public class JbalanceStruct implements Parcelable {
	public int balance;
	public int status;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(balance);
		dest.writeInt(status);
	}

	public static final Parcelable.Creator<JbalanceStruct> CREATOR = new Parcelable.Creator<JbalanceStruct>() {
		public JbalanceStruct createFromParcel(Parcel in) {
			JbalanceStruct s = new JbalanceStruct();
			s.balance = in.readInt();
			s.status = in.readInt();
			return s;
		}

		public JbalanceStruct[] newArray(int size) {
			return new JbalanceStruct[size];
		}
	};
}
