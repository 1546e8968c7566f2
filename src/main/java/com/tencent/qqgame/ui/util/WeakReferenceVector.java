/*
 * Keeps a list of objects through weak references, so listed objects can still be garbage
 * collected. addReference skips an object already held (compared by identity), and listItem
 * returns only the live objects after dropping cleared entries.
 */
package com.tencent.qqgame.ui.util;

import java.lang.ref.WeakReference;
import java.util.Vector;

public class WeakReferenceVector {
	private final Vector<Object> references = new Vector<Object>();

	/**
	 * Walks backwards so removing index i does not shift entries that are not yet checked.
	 */
	private void clear() {
		for (int i = this.references.size() - 1; i >= 0; i--) {
			WeakReference r = (WeakReference) this.references.elementAt(i);
			if (r.get() == null) {
				this.references.remove(i);
			}
		}
	}

	public void addReference(Object ref) {
		Vector<Object> v = new Vector<Object>();
		for (int i = this.references.size() - 1; i >= 0; i--) {
			WeakReference wr = (WeakReference) this.references.elementAt(i);
			Object o = wr.get();
			if ((ref != null) && (ref == o)) {
				return;
			}
		}
		this.references.add(new WeakReference(ref));
		clear();
	}

	public Vector<Object> listItem() {
		System.gc();
		clear();
		Vector<Object> v = new Vector<Object>();
		for (int i = this.references.size() - 1; i >= 0; i--) {
			WeakReference wr = (WeakReference) this.references.elementAt(i);
			Object unit = wr.get();
			if (unit != null) {
				v.add(unit);
			}
		}
		return v;
	}

}
