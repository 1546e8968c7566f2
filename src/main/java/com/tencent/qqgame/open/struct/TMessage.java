/*
 * Abstract Parcelable base for open-API messages that reports no special contents and writes
 * nothing to a parcel.
 */
package com.tencent.qqgame.open.struct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * openapi中使用的消息类型
 *
 */
public abstract class TMessage implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}

}
