/*
 * Wraps an Android WebView as a Component and places it as a native view in the game's view
 * manager, at the component's scaled screen position. createWebView builds and configures the
 * view. It also installs a WebViewClient that forwards page events to an optional WebEventListener
 * and shows a 40x40 spinner while a page loads. show positions the view, attaches it and loads a
 * URL. The webView and psBar fields are shared by all callbacks and are nulled by close, after
 * which show builds a fresh view; each state change calls addToFreshRect on the component's bounds
 * so that area is redrawn.
 */
package com.tencent.qqgame.ui.item;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class WebViewItem extends Component {
	public static final int MSG_ID_CLEARFOCUS_WEBVIEW = 8;
	public static final int MSG_ID_CREATE_WEBVIEW = 1;
	public static final int MSG_ID_GOBACK_WEBVIEW = 4;
	public static final int MSG_ID_GOFORWARD_WEBVIEW = 5;
	public static final int MSG_ID_REFRESH_WEBVIEW = 3;

	public static final int MSG_ID_SHOW_WEBVIEW = 2;
	public static final int MSG_ID_STOP_WEBVIEW = 7;
	/**
	 * Read only by createWebView, so a change made through setBackground applies only to a view
	 * built after close.
	 */
	private boolean background;
	/**
	 * Its x and y are added to this component's own when showWebView computes the screen position.
	 */
	private Component parent;

	private ProgressBar psBar;
	/**
	 * Like background, consulted only when a view is created.
	 */
	private boolean scrollbar;
	/**
	 * Kept so that a view rebuilt after close gets the same download listener again.
	 */
	private DownloadListener downListener;


	private WebView webView;
	/**
	 * Receives page events; for most callbacks a true return skips the WebViewClient default
	 * handling.
	 */
	private WebEventListener webEvtListener;

	/**
	 * 不带背景、不带垂直ScrollBar的webView
	 */
	public WebViewItem() {
		// Both flags stay false here, so the page is transparent and has no vertical scrollbar.
		createWebView();
	}

	/**
	 * 
	 * @param background
	 *            是否带背景的网页
	 * @param scrollbar
	 *            是否带垂直ScrollBar
	 */
	public WebViewItem(boolean background, boolean scrollbar) {
		this.background = background;
		this.scrollbar = scrollbar;
		createWebView();
	}

	/**
	 * 清除WebView焦点
	 */
	private void clearWebViewFocus() {
		if (webView != null) {
			webView.clearFocus();
		}
	}

	/**
	 * 创建WebView
	 */
	private void createWebView() {
		// Paired with disablePlatformNotifications in close.
		WebView.enablePlatformNotifications();
		webView = new WebView(SystemManager.getInstance().getContext());
		// Clearing the drawable as well as using a transparent colour lets the game content behind
		// the page show through.
		if (!background) {
			webView.setBackgroundDrawable(null);
			webView.setBackgroundColor(Color.TRANSPARENT);
		}
		if (!scrollbar) {

			webView.setVerticalScrollBarEnabled(false);
		}
		webView.setPadding(0, 0, 0, 0);
		webView.requestFocusFromTouch();
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);
		settings.setUseWideViewPort(false);
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.supportMultipleWindows();
		// A cached copy is used whenever one exists, even if stale, and the network only
		// otherwise.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setAllowFileAccess(true);
		settings.setNeedInitialFocus(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadsImagesAutomatically(true);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				System.out
						.println("--------onLoadResource url----:" + url);
				// Callbacks check webView because close nulls it; the listener's return value is
				// not used here.
				if (webView != null) {
					webView.invalidate();
					if (webEvtListener != null) {
						webEvtListener.onLoadResource(url);
					}
					super.onLoadResource(view, url);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				System.out.println("--------onPageFinished url----:"
						+ url);
				// The spinner is removed before the listener runs, so it goes even when the
				// listener reports the page handled.
				SystemManager.getInstance().getViewManager()
						.removeView(psBar);
				psBar = null;
				boolean isContinue = true;
				if (webEvtListener != null) {
					isContinue = !webEvtListener.onPageFinished(url);
				}
				if (isContinue) {
					super.onPageFinished(view, url);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				System.out
						.println("--------onPageStarted url----:" + url);
				if (webView != null) {
					boolean isContinue = true;
					if (webEvtListener != null) {
						// A true return means the listener handled the start, so both the default
						// handling and the spinner are skipped.
						isContinue = !webEvtListener.onPageStarted(url);
					}
					if (isContinue) {
						super.onPageStarted(view, url, favicon);
					} else {
						return;
					}
					// No spinner is shown while the component is hidden.
					if (WebViewItem.this == null
							|| !WebViewItem.this.visible) {
						return;
					}
					// A new load replaces any spinner left by a load that did not finish, so at
					// most one is attached.
					if (psBar != null) {
						SystemManager.getInstance().getViewManager()
								.removeView(psBar);
						psBar = null;
					}
					psBar = new ProgressBar(SystemManager.getInstance()
							.getView().getContext());
					int l;
					int t;
					// Centers the 40x40 box on the web view; e.g. left 0, top 0, width 480, height
					// 800 gives l = (480-40)/2 = 220 and t = (800-40)/2 = 380.
					if (view.getHeight() != 0 && view.getWidth() != 0) {
						// 屏幕坐标
						l = view.getLeft()
								+ (view.getWidth() - 40)
								/ 2;
						t = view.getTop()
								+ (view.getHeight() - 40)
								/ 2;
					} else {

						// A view not yet laid out reports zero size, so the spinner is centered
						// over the main game view instead.
						l = SystemManager.getInstance().getView().getLeft()
								+ (SystemManager.getInstance().getView()
										.getWidth() - 40)
								/ 2;
						t = SystemManager.getInstance().getView().getTop()
								+ (SystemManager.getInstance().getView()
										.getHeight() - 40)
								/ 2;
					}

					SystemManager
							.getInstance()
							.getViewManager()
							.appendViewX(psBar, l, t,
									40,
									40);
					SystemManager.getInstance().getViewManager()
							.bringChildToFront(psBar);
					// Debug dump of the view manager's children after the spinner is added.
					for (int i = 0; i < SystemManager.getInstance()
							.getViewManager().getChildCount(); i++) {
						System.out.println("--onPageStarted----Child " + i
								+ ": "
								+ SystemManager.getInstance().getViewManager().getChildAt(i));
					}
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				System.out.println("--------onReceivedError failingUrl----:"
						+ failingUrl);
				System.out.println("--------onReceivedError errorCode----:"
						+ errorCode);
				System.out.println("--------onReceivedError description----:"
						+ description);
				// An error ends the load, so the spinner is dropped as in onPageFinished.
				SystemManager.getInstance().getViewManager()
						.removeView(psBar);
				psBar = null;
				boolean isContinue = true;
				if (webEvtListener != null) {
					isContinue = !webEvtListener.onReceivedError(failingUrl);
				}
				if (isContinue) {
					super.onReceivedError(view, errorCode, description,
							failingUrl);
				}
			}

			@Override
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {
				System.out.println("--------onReceivedHttpAuthRequest ----:");
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
				// The spinner is dropped after the default handling has run.
				SystemManager.getInstance().getViewManager().removeView(psBar);
				psBar = null;
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel(); // 证书无效时不加载
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Returning false lets the WebView load the URL itself; with a listener, a true
				// from beforePageStarted stops that load.
				if (webEvtListener == null) {
					return false;
				}
				return webEvtListener.beforePageStarted(url);
			}

		});
		// Still null on first construction; setDownLoadListener installs a listener later.
		webView.setDownloadListener(downListener);
	}

	/**
	 * 显示界面并充填url内容
	 */
	private void showWebView(String url) {
		if (webView == null) {
			createWebView();
		}
		// Scanning the view manager's children keeps a second show from adding the same view
		// twice, so it then only moves the view and loads.
		boolean attached = false;
		for (int i = 0; i < SystemManager.getInstance().getViewManager()
				.getChildCount(); i++) {
			if (SystemManager.getInstance().getViewManager().getChildAt(i) == webView) {
				attached = true;
				break;
			}
		}
		// Offsets add up in logical units; e.g. x 10, a system offset of 0 and a parent at 20 give
		// 30 before scaling.
		int xx = x + SystemManager.getInstance().getX();
		int yy = y + SystemManager.getInstance().getY();

		if (parent != null) {
			xx = xx + parent.getX();
			yy = yy + parent.getY();
		}

		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.ALIGN_TOP, 1);
		p.addRule(RelativeLayout.ALIGN_LEFT, 1);

		// Converts to screen pixels via the zoom factor plus the screen offset; width and height
		// are scaled the same way below.
		xx = SystemManager.getInstance().getZoomX(xx)
				+ SystemManager.getInstance().getScreenOffsetX();
		yy = SystemManager.getInstance().getZoomY(yy)
				+ SystemManager.getInstance().getScreenOffsetY();
		p.leftMargin = xx;
		p.topMargin = yy;
		p.width = SystemManager.getInstance().getZoomX(width);
		p.height = SystemManager.getInstance().getZoomY(height);

		if (webView != null) {
			webView.setLayoutParams(p);
			if (!attached) {
				SystemManager.getInstance().getViewManager()
						.addView(webView);
			}
		}

		webView.setVisibility(View.VISIBLE);
		webView.invalidate();
		// A null url shows the view again without starting a load.
		if (url != null) {
			webView.loadUrl(url);
		}
		addToFreshRect(x, y, width, height);
	}

	/**
	 * 停止加载网页
	 */
	private void stopWebView() {
		if (webView != null) {
			webView.stopLoading();
			// The spinner is removed here because a stopped load may never reach onPageFinished.
			if (psBar != null) {
				SystemManager.getInstance().getViewManager().removeView(psBar);
			}
			psBar = null;
			addToFreshRect(x, y, width, height);
		}
	}

	public void clearFoucs() {
		clearWebViewFocus();
	}

	public void close() {
		if (webView != null) {
			// The view is detached from the view manager before destroy, and both fields are
			// nulled so every later call sees no view.
			SystemManager.getInstance().getViewManager().removeView(webView);
			webView.destroy();
			webView = null;
		}
		if (psBar != null) {
			SystemManager.getInstance().getViewManager().removeView(psBar);
			psBar = null;
		}
		// The listener is dropped, so a view rebuilt by a later show gets no events until
		// setWebEvtListener is called again.
		webEvtListener = null;
		WebView.disablePlatformNotifications();
		addToFreshRect(x, y, width, height);
	}

	/**
	 * 返回父级
	 */
	public Component getParent() {
		return parent;
	}

	/**
	 * 后退
	 */
	public void goBack() {
		// canGoBack makes this a no-op at the start of the history; goForward below works the same
		// way at the end.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			webView.requestFocus();

			addToFreshRect(x, y, width, height);
		}
	}

	/**
	 * 前进
	 */
	public void goForward() {
		if (webView != null && webView.canGoForward()) {
			webView.goForward();
			webView.requestFocus();

			addToFreshRect(x, y, width, height);
		}
	}

	@Override
	public void hideNotify() {
		System.out.println("----webviewitem----hideNotify ----:");
		super.hideNotify();
		hideWebView();
	}

	/**
	 * 隐藏WebiView
	 */
	public void hideWebView() {
		if (webView != null) {
			// INVISIBLE keeps the page loaded, and showNotify makes it visible again without
			// reloading.
			webView.setVisibility(View.INVISIBLE);

		}
		if (psBar != null) {
			SystemManager.getInstance().getViewManager().removeView(psBar);
			psBar = null;
		}
		addToFreshRect(x, y, width, height);
	}

	/**
	 * 刷新当前网页
	 */
	public void reFresh() {
		if (webView != null) {
			webView.reload();

			webView.requestFocus();

			addToFreshRect(x, y, width, height);

		}
	}

	/**
	 * 设置是否带背景
	 */
	public void setBackground(boolean background) {
		this.background = background;
	}

	public void setDownLoadListener(DownloadListener listener) {
		// A null listener is ignored, so a listener once set cannot be cleared here.
		if (listener != null) {
			this.downListener = listener;
			if (webView != null) {
				webView.setDownloadListener(listener);
			}
		}
	}

	/**
	 * 设置父级
	 */
	public void setParent(Component parent) {
		this.parent = parent;
	}

	/**
	 * 设置网页是否带垂直ScrollBar
	 */
	public void setScrollbar(boolean scrollbar) {
		this.scrollbar = scrollbar;
	}

	public void setWebEvtListener(WebEventListener listener) {
		webEvtListener = listener;
	}

	/**
	 * 显示网页并充填内容
	 * 
	 * @param url
	 *            要显示的url
	 */
	public void show(String url) {
		System.out.println("----webviewitem----show ----:");
		showWebView(url);

	}

	@Override
	public void showNotify() {
		System.out.println("----webviewitem----showNotify ----:");
		super.showNotify();

		// Only visibility is restored; the position and the page are left as they were.
		if (webView != null) {
			webView.setVisibility(View.VISIBLE);
		}

		addToFreshRect(x, y, width, height);
	}

	/**
	 * 停止加载网页
	 */
	public void stop() {
		stopWebView();
	}

	/**
	 * For beforePageStarted a true return keeps the WebView from loading the URL; for
	 * onPageStarted, onPageFinished and onReceivedError true skips the default handling;
	 * onLoadResource's result is not used.
	 */
	public interface WebEventListener {
		/**
		 * 在网页开始加载前触发事件。
		 * 
		 */
		public boolean beforePageStarted(String url);

		/**
		 * 在网页加载完成时触发。
		 * 
		 */
		public boolean onPageFinished(String url);

		/**
		 * 在网页开始加载时触发。
		 * 
		 */
		public boolean onPageStarted(String url);

		/**
		 * 在网页加载资源时激发。
		 * 
		 */
		public boolean onLoadResource(String url);

		/**
		 * 在网页加载出错时触发。
		 * 
		 */
		public boolean onReceivedError(String url);

	}
}
