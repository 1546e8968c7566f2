/*
 * Defines the binder contract for the account service, with one method per request type, each
 * taking an app id and a callback that receives the result. The service side extends Stub, whose
 * onTransact reads each incoming parcel and dispatches to the matching method. Clients get an
 * IRemoteService from asInterface. In the same process that is the Stub object itself; across
 * processes it is a Proxy that writes the arguments into a parcel and sends it with the matching
 * transaction code. Proxy and Stub must agree on the descriptor, the codes and the argument order:
 * an int first, then the callback binder.
 */
package com.tencent.qqservice.qqedition.accountadapter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface{

	/** Requests the main account; the result is delivered to the callback. */
	void getMainAccount(int appid, final IRemoteServiceCallback callback) throws RemoteException;

	/** Requests the main QQ account; the result is delivered to the callback. */
	void getMainQQAccount(int appid, final IRemoteServiceCallback callback) throws RemoteException;

	/** Requests open auth information; the result is delivered to the callback. */
	void getOpenAuth(final int appid, final IRemoteServiceCallback callback) throws RemoteException;

	/** Requests A2; the result is delivered to the callback. */
	void getA2(final int appid, final IRemoteServiceCallback callback) throws RemoteException;

	/** Requests a tenpay session; the result is delivered to the callback. */
	void getTenpaySession(final int appid, final IRemoteServiceCallback callback) throws RemoteException;
	
	/**
	 * Server-side base: subclasses implement the five requests, and incoming transactions are
	 * decoded here and routed to them.
	 */
	public static abstract class Stub extends Binder implements IRemoteService {
		/**
		 * Interface token written by every Proxy call and checked by enforceInterface before any
		 * argument is read, so parcels for another interface are rejected.
		 */
		private static final String DESCRIPTOR = "com.tencent.qqservice.qqedition.accountadapter.IRemoteService";

		/**
		 * Codes count up from FIRST_CALL_TRANSACTION in method order; Proxy and onTransact must
		 * use the same value for each method or calls reach the wrong handler.
		 */
		static final int TRANSACTION_getMainAccount = (IBinder.FIRST_CALL_TRANSACTION + 0);

		static final int TRANSACTION_getMainQQAccount = (IBinder.FIRST_CALL_TRANSACTION + 1);

		static final int TRANSACTION_getOpenAuth = (IBinder.FIRST_CALL_TRANSACTION + 2);

		static final int TRANSACTION_getA2 = (IBinder.FIRST_CALL_TRANSACTION + 3);
		
		static final int TRANSACTION_getTenpaySession = (IBinder.FIRST_CALL_TRANSACTION + 4);

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IRemoteService interface,
		 * generating a proxy if needed.
		 */
		public static IRemoteService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// Returns a local object when the binder belongs to this process and was attached
			// under DESCRIPTOR, so same-process calls skip parceling.
			IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IRemoteService))) {
				return ((IRemoteService) iin);
			}
			// Any other binder, typically from another process, is wrapped so method calls become
			// transactions.
			return new IRemoteService.Stub.Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// INTERFACE_TRANSACTION lets a client ask which interface this binder implements; the
			// reply is the descriptor.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_getMainAccount: {
				// Arguments are read back in the order the Proxy wrote them (token, appid,
				// callback binder); changing one side alone misaligns the parcel.
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				// The callback arrives as a raw binder and is turned back into an
				// IRemoteServiceCallback so the implementation can call it.
				IRemoteServiceCallback _arg1 = IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
				this.getMainAccount(_arg0, _arg1);
				// Marks the reply as successful; the Proxy's readException relies on this header
				// being present.
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getMainQQAccount: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				IRemoteServiceCallback _arg1 = IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
				this.getMainQQAccount(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getOpenAuth: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				IRemoteServiceCallback _arg1 = IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
				this.getOpenAuth(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getA2: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				IRemoteServiceCallback _arg1 = IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
				this.getA2(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_getTenpaySession: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0 = data.readInt();
				IRemoteServiceCallback _arg1 = IRemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
				this.getTenpaySession(_arg0, _arg1);
				reply.writeNoException();
				return true;
			}
			}
			// Codes not handled above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IRemoteService {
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

			public void getMainAccount(int appid, final IRemoteServiceCallback cb) throws RemoteException {
				// Parcels come from a shared pool and go back to it in the finally block, even
				// when the transaction throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(appid);
					// The callback travels as its binder so the service can call back into this
					// process; a null callback is sent as a null binder.
					_data.writeStrongBinder((cb != null) ? (cb.asBinder()) : null);
					// Flag 0 makes the call synchronous, so this returns only after the service's
					// onTransact has finished.
					mRemote.transact(Stub.TRANSACTION_getMainAccount, _data, _reply, 0);
					// Rethrows on this side any exception the service recorded in the reply.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void getMainQQAccount(int appid, final IRemoteServiceCallback cb) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(appid);
					// Same parcel layout as getMainAccount, differing only in the transaction
					// code.
					_data.writeStrongBinder((cb != null) ? (cb.asBinder()) : null);
					mRemote.transact(Stub.TRANSACTION_getMainQQAccount, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void getOpenAuth(int appid, final IRemoteServiceCallback cb) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(appid);
					_data.writeStrongBinder((cb != null) ? (cb.asBinder()) : null);
					mRemote.transact(Stub.TRANSACTION_getOpenAuth, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void getA2(int appid, final IRemoteServiceCallback cb) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(appid);
					_data.writeStrongBinder((cb != null) ? (cb.asBinder()) : null);
					mRemote.transact(Stub.TRANSACTION_getA2, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			public void getTenpaySession(int appid, final IRemoteServiceCallback cb) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(appid);
					// As in every method here, the appid is written before the callback binder,
					// matching the read order in onTransact.
					_data.writeStrongBinder((cb != null) ? (cb.asBinder()) : null);
					mRemote.transact(Stub.TRANSACTION_getTenpaySession, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
