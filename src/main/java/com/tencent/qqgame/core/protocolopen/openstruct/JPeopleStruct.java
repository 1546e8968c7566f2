/*
 * Lets a page of people cross process boundaries as a Parcelable. writeToParcel and CREATOR mirror
 * each other field by field, so the two lists must change together, or every later field is read
 * from the wrong place.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Vector;

/**
 * A user-info reply (self or friends), handed to the game in a broadcast. The parcel holds
 * totalResults, itemsPerPage, the number of people, then each person's fields in PeopleInfo's order.
 */
public class JPeopleStruct implements Parcelable {
	public int totalResults;
	public int itemsPerPage;
	public Vector<PeopleInfo> peopleInfo = new Vector<PeopleInfo>();

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(totalResults);
		dest.writeInt(itemsPerPage);
		dest.writeInt(peopleInfo.size());
		for (PeopleInfo p : peopleInfo) {
			dest.writeString(p.id);
			dest.writeString(p.nickname);
			dest.writeString(p.displayName);
			dest.writeString(p.birthday);
			dest.writeString(p.thumbnailUrl);
			dest.writeString(p.bloodType);
			// Each flag is written as an int, 1 for true and 0 for false. The reader treats any
			// nonzero value as true.
			dest.writeInt(p.hasApp ? 1 : 0);
			dest.writeString(p.gender);
			dest.writeString(p.addresses);
			dest.writeInt(p.sqq ? 1 : 0);
			dest.writeInt(p.gamevip ? 1 : 0);
			dest.writeInt(p.yellow ? 1 : 0);
		}
	}

	public static final Parcelable.Creator<JPeopleStruct> CREATOR = new Parcelable.Creator<JPeopleStruct>() {
		public JPeopleStruct createFromParcel(Parcel in) {
			JPeopleStruct s = new JPeopleStruct();
			s.totalResults = in.readInt();
			s.itemsPerPage = in.readInt();
			// n is the size written before the people. Each pass reads eight strings and four
			// ints, interleaved exactly as writeToParcel wrote them, so the fields after a
			// misplaced one come out shifted.
			int n = in.readInt();
			for (int i = 0; i < n; i++) {
				PeopleInfo p = new PeopleInfo();
				p.id = in.readString();
				p.nickname = in.readString();
				p.displayName = in.readString();
				p.birthday = in.readString();
				p.thumbnailUrl = in.readString();
				p.bloodType = in.readString();
				p.hasApp = in.readInt() != 0;
				p.gender = in.readString();
				p.addresses = in.readString();
				p.sqq = in.readInt() != 0;
				p.gamevip = in.readInt() != 0;
				p.yellow = in.readInt() != 0;
				s.peopleInfo.add(p);
			}
			return s;
		}

		public JPeopleStruct[] newArray(int size) {
			return new JPeopleStruct[size];
		}
	};
}
