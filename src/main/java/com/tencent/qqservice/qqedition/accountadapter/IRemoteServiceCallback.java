package com.tencent.qqservice.qqedition.accountadapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback side of IRemoteService: the accounts service calls back with a result code (0 on
 * success, 1002 when the service could not be bound) and the value asked for.
 */
public interface IRemoteServiceCallback extends IInterface{

	/** Delivers the main account, or a non-zero code and null. */
	void onGetMainAccount(int ret, String account) throws RemoteException;

	/** Delivers the main QQ account, or a non-zero code and null. */
	void onGetMainQQAccount(int ret, String account) throws RemoteException;

	/** Delivers open auth information, or a non-zero code and nulls. */
	void onGetOpenAuth(int ret, String openId, String accessToken) throws RemoteException;

	/** Delivers the A2 ticket, or a non-zero code and null. */
	void onGetA2(int ret, byte[] a2) throws RemoteException;

	/** Delivers a tenpay session, or a non-zero code and null. */
	void onGetTenpaySession(int ret, String session) throws RemoteException;
	
	public static abstract class Stub extends Binder implements IRemoteServiceCallback {
		private static final String DESCRIPTOR = "com.tencent.qqservice.qqedition.accountadapter.IRemoteServiceCallback";

		static final int TRANSACTION_onGetMainAccount = (IBinder.FIRST_CALL_TRANSACTION + 0);

		static final int TRANSACTION_onGetMainQQAccount = (IBinder.FIRST_CALL_TRANSACTION + 1);

		static final int TRANSACTION_onGetOpenAuth = (IBinder.FIRST_CALL_TRANSACTION + 2);

		static final int TRANSACTION_onGetA2 = (IBinder.FIRST_CALL_TRANSACTION + 3);

		static final int TRANSACTION_onGetTenpaySession = (IBinder.FIRST_CALL_TRANSACTION + 4);

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IRemoteServiceCallback interface,
		 * generating a proxy if needed.
		 */
		public static IRemoteServiceCallback asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IRemoteServiceCallback))) {
				return ((IRemoteServiceCallback) iin);
			}
			return new IRemoteServiceCallback.Stub.Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onGetMainAccount: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				String _arg1 = data.readString();
				this.onGetMainAccount(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onGetMainQQAccount: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				String _arg1 = data.readString();
				this.onGetMainQQAccount(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onGetOpenAuth: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				String _arg1 = data.readString();
				String _arg2 = data.readString();
				this.onGetOpenAuth(_arg0, _arg1, _arg2);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onGetA2: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				byte[] _arg1 = data.createByteArray();
				this.onGetA2(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onGetTenpaySession: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				String _arg1 = data.readString();
				this.onGetTenpaySession(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteServiceCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void onGetMainAccount(int ret, String account) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(ret);
					_data.writeString(account);
					mRemote.transact(Stub.TRANSACTION_onGetMainAccount, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void onGetMainQQAccount(int ret, String account) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(ret);
					_data.writeString(account);
					mRemote.transact(Stub.TRANSACTION_onGetMainQQAccount, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void onGetOpenAuth(int ret, String openId, String accessToken) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(ret);
					_data.writeString(openId);
					_data.writeString(accessToken);
					mRemote.transact(Stub.TRANSACTION_onGetOpenAuth, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void onGetA2(int ret, byte[] a2) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(ret);
					_data.writeByteArray(a2);
					mRemote.transact(Stub.TRANSACTION_onGetA2, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void onGetTenpaySession(int ret, String session) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(ret);
					_data.writeString(session);
					mRemote.transact(Stub.TRANSACTION_onGetTenpaySession, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
