/*
 * Lets a page of friends cross process boundaries as a Parcelable. writeToParcel flattens the
 * fields and CREATOR builds a fresh object by reading them back in exactly the same order, so a
 * field added on one side must be added on the other at the same place.
 */
package com.tencent.qqgame.core.protocolopen.openstruct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Vector;

/**
 * A friend-list reply, handed to the game in a broadcast. The parcel holds totalResults,
 * itemsPerPage, the number of friends, then id, nickname and displayName of each.
 */
public class JFriendsListStruct implements Parcelable {
	public int totalResults;
	public int itemsPerPage;
	public Vector<SimplePeopleInfo> FriendsInfo = new Vector<SimplePeopleInfo>();

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(totalResults);
		dest.writeInt(itemsPerPage);
		// The count goes first so createFromParcel knows how many triples of strings follow. An
		// empty list writes 0 and reads back as an empty vector.
		dest.writeInt(FriendsInfo.size());
		for (SimplePeopleInfo p : FriendsInfo) {
			dest.writeString(p.id);
			dest.writeString(p.nickname);
			dest.writeString(p.displayName);
		}
	}

	public static final Parcelable.Creator<JFriendsListStruct> CREATOR = new Parcelable.Creator<JFriendsListStruct>() {
		public JFriendsListStruct createFromParcel(Parcel in) {
			JFriendsListStruct s = new JFriendsListStruct();
			s.totalResults = in.readInt();
			s.itemsPerPage = in.readInt();
			int n = in.readInt();
			for (int i = 0; i < n; i++) {
				SimplePeopleInfo p = new SimplePeopleInfo();
				p.id = in.readString();
				p.nickname = in.readString();
				p.displayName = in.readString();
				s.FriendsInfo.add(p);
			}
			return s;
		}

		public JFriendsListStruct[] newArray(int size) {
			return new JFriendsListStruct[size];
		}
	};
}
