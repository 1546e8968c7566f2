/*
 * Gives callers asynchronous access to a bound remote account service for the main account, the
 * main QQ account, open auth data, A2 and a session, each keyed by app id and answered through an
 * IRemoteServiceCallback. Binding starts in the constructor, and the ServiceConnection keeps
 * mService in step with the system's connect and disconnect reports. Every request shares one
 * pattern. If mService is set, the call is forwarded. Otherwise a try method rebinds and, on the
 * first attempt, starts a thread that waits up to 20 × 200 ms for the binding and then reissues
 * the request once with isRetry true. A retry that still finds no service, and any
 * RemoteException, end in code 1002 with null data.
 */
package com.tencent.qqservice.qqedition.accountadapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public class AMFullEngine{
	/**
	 * Volatile because onServiceConnected and onServiceDisconnected write it while worker threads
	 * poll it in their wait loops.
	 */
	private volatile IRemoteService mService = null;
	private Context mContext;
	/**
	 * With 200 ms per sleep, 20 iterations bound the wait for a binding to about 4 seconds per
	 * request.
	 */
	private static int MAX_RETRY_TIME = 20;

	private ServiceConnection mConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName className, IBinder service) {
			mService = IRemoteService.Stub.asInterface(service);
			System.out.println("onServiceConnected mService = " + mService);
		}

		public void onServiceDisconnected(ComponentName className) {
			mService = null;
			System.out.println("onServiceDisconnected");
		}
	};
	
	public AMFullEngine(Context context) {
		mContext = context;
		// bindService returns before the connection exists, so early requests see a null mService
		// and fall into the try methods.
		mContext.bindService(new Intent(IRemoteService.class.getName()), mConnection, Context.BIND_AUTO_CREATE);
	}

	public void getMainAccount(final int appid, final IRemoteServiceCallback callback) {
		getMainAccount(appid, callback, false);
	}

	public void getMainAccount(final int appid, final IRemoteServiceCallback callback, boolean isRetry) {
		System.out.println("AccountAdapterEngine : getMainAccount : mCallback = " + callback);
		if (mService == null) {
			tryGetMainAccount(appid, callback, isRetry);
		} else {
			try {
				mService.getMainAccount(appid, callback);
			} catch (RemoteException e) {
				e.printStackTrace();
				try {
					// Turns a failed remote call into the same 1002 answer as an unbound service,
					// so the caller hears back either way.
					callback.onGetMainAccount(1002, null);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	private void tryGetMainAccount(final int appid, final IRemoteServiceCallback callback, boolean isRetry) {
		// Each attempt repeats the bind with the shared mConnection, giving a dropped connection a
		// chance to return during the wait.
		mContext.bindService(new Intent(IRemoteService.class.getName()), mConnection, Context.BIND_AUTO_CREATE);

		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {

					for (int i = 0; i < MAX_RETRY_TIME && mService == null; i++) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}

					try {
						// The true flag makes this second call terminal: it either reaches the
						// service or reports 1002, and never spawns another thread. The callback
						// therefore fires on this worker thread.
						getMainAccount(appid, callback, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				// service still not bound after the retries
				callback.onGetMainAccount(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getMainQQAccount(final int appid, final IRemoteServiceCallback callback) {
		getMainQQAccount(appid, callback, false);
	}

	/**
	 * Same flow as getMainAccount but forwards getMainQQAccount and reports failures through
	 * onGetMainQQAccount.
	 */
	public void getMainQQAccount(final int appid, final IRemoteServiceCallback callback, boolean isRetry) {
		System.out.println("AccountAdapterEngine : getMainAccount : mCallback = " + callback);
		if (mService == null) {
			tryGetMainQQAccount(appid, callback, isRetry);
		} else {
			try {
				mService.getMainQQAccount(appid, callback);
			} catch (RemoteException e) {
				e.printStackTrace();
				try {
					callback.onGetMainQQAccount(1002, null);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	private void tryGetMainQQAccount(final int appid, final IRemoteServiceCallback callback, boolean isRetry) {
		mContext.bindService(new Intent(IRemoteService.class.getName()), mConnection, Context.BIND_AUTO_CREATE);

		// Only the first attempt starts a waiting thread; a retry that reaches here has already
		// waited, so it answers with 1002 at once.
		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {

					// Stops as soon as mService becomes non-null; an interrupted sleep is logged
					// and does not end the wait.
					for (int i = 0; i < MAX_RETRY_TIME && mService == null; i++) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}

					try {
						getMainQQAccount(appid, callback, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetMainQQAccount(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void isMainAccountLogin() {
	}

	public void getOauth(final int appid, final IRemoteServiceCallback callback) {
		getOauth(appid, callback, false);
	}

	/**
	 * Forwards to getOpenAuth on the service; both failure paths call onGetOpenAuth with 1002 and
	 * two null values.
	 */
	public void getOauth(final int appid, final IRemoteServiceCallback callback, final boolean isRetry) {
		if (mService == null) {
			tryGetOauth(appid, callback, isRetry);
		} else {
			try {
				mService.getOpenAuth(appid, callback);
			} catch (RemoteException e) {
				e.printStackTrace();
				try {
					callback.onGetOpenAuth(1002, null, null);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	private void tryGetOauth(final int appid, final IRemoteServiceCallback callback, final boolean isRetry) {
		mContext.bindService(new Intent(IRemoteService.class.getName()), mConnection, Context.BIND_AUTO_CREATE);

		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {

					for (int i = 0; i < MAX_RETRY_TIME && mService == null; i++) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}

					try {
						getOauth(appid, callback, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetOpenAuth(1002, null, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getA2(final int appid, final IRemoteServiceCallback callback) {
		getA2(appid, callback, false);
	}

	/**
	 * A2 requests follow the same forward-or-retry path, with onGetA2 receiving 1002 and null on
	 * failure.
	 */
	public void getA2(final int appid, final IRemoteServiceCallback callback, final boolean isRetry) {
		if (mService == null) {
			tryGetA2(appid, callback, isRetry);
		} else {
			try {
				mService.getA2(appid, callback);
			} catch (RemoteException e) {
				e.printStackTrace();
				try {
					callback.onGetA2(1002, null);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	private void tryGetA2(final int appid, final IRemoteServiceCallback callback, final boolean isRetry) {
		mContext.bindService(new Intent(IRemoteService.class.getName()), mConnection, Context.BIND_AUTO_CREATE);
		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {
					for (int i = 0; i < MAX_RETRY_TIME && mService == null; i++) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
					try {
						getA2(appid, callback, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetA2(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public void getTenpaySession(final int appid, final IRemoteServiceCallback callback) {
		getTenpaySession(appid, callback, false);
	}

	/**
	 * Session requests go through the same forward-or-retry path; failure reaches
	 * onGetTenpaySession with 1002 and null.
	 */
	public void getTenpaySession(final int appid, final IRemoteServiceCallback callback, final boolean isRetry) {
		if (mService == null) {
			tryGetTenpaySession(appid, callback, isRetry);
		} else {
			try {
				mService.getTenpaySession(appid, callback);
			} catch (RemoteException e) {
				e.printStackTrace();
				try {
					callback.onGetTenpaySession(1002, null);
				} catch (RemoteException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	private void tryGetTenpaySession(final int appid, final IRemoteServiceCallback callback, final boolean isRetry) {
		mContext.bindService(new Intent(IRemoteService.class.getName()), mConnection, Context.BIND_AUTO_CREATE);
		if (!isRetry) {
			Thread t = new Thread() {
				public void run() {
					// After at most 20 sleeps of 200 ms, or sooner once connected, control moves
					// on to the single retry below.
					for (int i = 0; i < MAX_RETRY_TIME && mService == null; i++) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
					try {
						// Any exception thrown by the retry, including one from the callback, is
						// caught here so it only gets logged on this thread.
						getTenpaySession(appid, callback, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			t.start();
		} else {
			try {
				callback.onGetTenpaySession(1002, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Un-bind remote service.
	 */
	public void unbindService() {
		// Ends the binding that the constructor and try methods created through mConnection.
		mContext.unbindService(mConnection);
	}
}
