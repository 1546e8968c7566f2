/*
 * Shows a web page full screen in a WebView. onCreate reads the "downurl" extra, enables the
 * window progress feature and hardware acceleration, and builds the view. It loads the address
 * only when its scheme is http or https, and then shows a progress dialog. The chrome client turns
 * page alerts, confirms and prompts into native dialogs and feeds load progress into that dialog,
 * closing it at 100. Back asks for confirmation before finishing with RESULT_OK. Window flags and
 * the app cache setting are applied through reflection, so a missing method is only logged.
 */
package com.tencent.qqgame.client.game;

import java.lang.reflect.Method;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.qqgame.ui.util.Logger;

public class WebGameActivity extends Activity {
	private final static String TAG = WebGameActivity.class.getSimpleName();

	/**
	 * Created once by createGameView and destroyed in onDestroy.
	 */
	private WebView gameView;
	protected boolean exit;
	protected boolean killProcess;

	 // 加速GPU实现flag
	private static final int FLAG_HARDWARE_ACCELERATED = 0x01000000;
	
	/**
	 * Built by onCreateDialog when onCreate shows DIALOG_PROGRESS after starting a load;
	 * onProgressChanged updates and dismisses it.
	 */
	private ProgressDialog mProgressDialog;
	/**
	 * Dialog id passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DIALOG_PROGRESS = 4;
	
	/**
	 * Progress value at which the page counts as loaded and the dialog is dismissed.
	 */
	private static final int MAX_PROGRESS = 100;
	
	private void createGameView() {
		// The guard means repeated calls keep the same view and settings.
		if (gameView == null) {
			gameView = new WebView(this);
			// 滚动条覆盖在内容外侧
			gameView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

			WebSettings webSettings = gameView.getSettings();

			webSettings.setJavaScriptEnabled(true);// 使支持JavaScript
			webSettings.setPluginsEnabled(true);// 使支持插件功能
			webSettings.setUseWideViewPort(false);// 不使用wide viewport

			// 按照以下设置的就可以支持缩放
			webSettings.setSupportZoom(true);
			webSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应屏幕
			webSettings.setBuiltInZoomControls(true);// 显示缩放控件

			// 设置是否开启APPCACHE缓存功能
			setAppCacheEnabled(webSettings, true);

			webSettings.supportMultipleWindows();

			// WebSettings.LOAD_CACHE_ELSE_NETWORK: 有缓存时使用缓存，否则从网络加载。
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

			// 启用或禁用在WebView内容文件访问的。默认值是true。
			webSettings.setAllowFileAccess(true);

			// 设置要WebView的需要初始焦点 默认都是设置为true
			webSettings.setNeedInitialFocus(true);

			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 使用JS弹窗

			webSettings.setLoadsImagesAutomatically(true); // 使支持自动加载图片

			System.out.println("-createGameView--gameView getScale():"
					+ gameView.getScale());
			System.out.println("-createGameView--gameView getWidth():"
					+ gameView.getWidth());
			System.out.println("-createGameView--gameView getHeight():"
					+ gameView.getHeight());

			// Each override here only logs and then defers to the default behaviour.
			gameView.setWebViewClient(new WebViewClient() {
				public void onLoadResource(WebView view, String url) {
					System.out.println("--------onLoadResource url----:" + url);
					super.onLoadResource(view, url);
				}

				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					System.out.println("-onPageFinished newProgress:"
							+ "-----------");
				}

				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					System.out.println("--------onReceivedError failingUrl----:"
							+ failingUrl);
					super.onReceivedError(view, errorCode, description,
							failingUrl);
				}

				public void onReceivedHttpAuthRequest(WebView view,
						HttpAuthHandler handler, String host, String realm) {
					System.out
							.println("--------onReceivedHttpAuthRequest ----:");
					super.onReceivedHttpAuthRequest(view, handler, host, realm);
				}

			});

			gameView.setWebChromeClient(new WebChromeClient() {

				public boolean onJsAlert(WebView view, String url,
						String message, final JsResult result) {
					AlertDialog.Builder b = new AlertDialog.Builder(
							WebGameActivity.this);
					b.setTitle("警告");
					b.setMessage(message);
					b.setPositiveButton("确定", null);
					b.show();
					// confirm() is called at once, so the script resumes without waiting for the
					// user to close the alert.
					result.confirm();
					return true;
				};

				// The script stays blocked until one of the two buttons, or cancelling the dialog,
				// resolves tmpResult.
				public boolean onJsConfirm(WebView view, String url,
						String message, final JsResult tmpResult) {
					AlertDialog.Builder b = new AlertDialog.Builder(
							WebGameActivity.this);
					b.setTitle("确认");
					b.setMessage(message);
					b.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									tmpResult.confirm();
								}
							});
					b.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									tmpResult.cancel();
								}
							});
					b.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							tmpResult.cancel();
						}
					});
					b.show();
					return true;
				};

				@Override
				public boolean onJsPrompt(WebView view, String url,
						String message, String defaultValue, JsPromptResult result) {
					// No input field is shown and the result is handled as a plain JsResult, so
					// the prompt is only confirmed or cancelled, never given typed text.
					final JsResult tmpResult = result;
					AlertDialog.Builder b = new AlertDialog.Builder(
							WebGameActivity.this);
					b.setTitle("提示");
					b.setMessage(message);
					b.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									tmpResult.confirm();
								}
							});
					b.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									tmpResult.cancel();
								}
							});
					b.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							tmpResult.cancel();
						}
					});
					b.show();
					return true;
				}

				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					System.out.println("---onProgressChanged newProgress:"
							+ newProgress);
					// Spinner style shows no number, but setMax(100) in onCreateDialog matches the
					// 0 to 100 range; for example, 40 only updates the value, while 100 dismisses
					// the dialog.
					mProgressDialog.setProgress(newProgress);
					if (newProgress >= MAX_PROGRESS) {
						mProgressDialog.dismiss();
					}
				}
			});
			gameView.getSettings().setJavaScriptEnabled(true);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent mIntent = getIntent();
		// Null when the extra is absent, which is why the check below tests null before isWebUrl
		// trims the string.
		String gameUrl = mIntent.getStringExtra("downurl");

		System.out.println("---WebGameActivity----onCreate gameUrl:" + gameUrl);
		// 启用窗口进度条
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		// requestFeature above has to run before setContentView, so the view is built and attached
		// only after it. Passing the same flag as bits and mask sets just that bit.
		setFlag_Hardware_Accelerated(getWindow(), FLAG_HARDWARE_ACCELERATED,
				FLAG_HARDWARE_ACCELERATED);
		createGameView();

		// 设置页面的ContentView
		setContentView(gameView);

		// Any other scheme, such as file or javascript, leaves the view blank and shows no dialog.
		if (gameUrl != null && isWebUrl(gameUrl)) {
			gameView.loadUrl(gameUrl);
			showDialog(DIALOG_PROGRESS);
		}
	}

	private static boolean isWebUrl(String url) {
		String scheme = Uri.parse(url.trim()).getScheme();
		return "http".equalsIgnoreCase(scheme)
				|| "https".equalsIgnoreCase(scheme);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than DIALOG_PROGRESS returns null.
		Dialog dialog = null;
		switch (id) {
		case DIALOG_PROGRESS:	
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIcon(android.R.drawable.ic_dialog_info);
			mProgressDialog.setTitle("正在加载页面，请稍候...");
			mProgressDialog
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMax(100);
			dialog = mProgressDialog;
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the superclass teardown runs.
		gameView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never steps through web history; it always asks to quit, and returning true
		// consumes the key so the default finish does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示").setMessage("确定退出?");
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// RESULT_OK lets a caller that used startActivityForResult know the
							// user chose to quit.
							WebGameActivity.this.setResult(RESULT_OK);
							WebGameActivity.this.finish();
						}
					});
			// The negative button only closes the dialog and keeps the page open.
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			builder.show();
			return true;
		}
			else
	    {
         return super.onKeyDown(keyCode, event);
	    }
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public void setAppCacheEnabled(WebSettings w, boolean b) {
		// 通过反射调用，方法不存在时忽略
		try {
			// getMethod finds public methods, including inherited ones. Where setAppCacheEnabled
			// is absent it throws, and the catch only logs, so createGameView continues without
			// it.
			Method method = w.getClass().getMethod("setAppCacheEnabled",
					boolean.class);
			// invoke unboxes the Boolean to match the boolean parameter.
			method.invoke(w, new Boolean(b));

			Logger.debug("", "reflection setAppCacheEnabled");
		} catch (Exception e) {
			Logger.debug("", "exception setAppCacheEnabled");
		}
	}

	public void setFlag_Hardware_Accelerated(Window win, int bits, int mask) {
		Logger.debug("", "setFlag_Hardware_Accelerated");
		try {
			// Window.setFlags computes (flags & ~mask) | (bits & mask), so with bits and mask both
			// 0x01000000 only that bit is set and every other window flag stays as it was.
			Method method = win.getClass().getMethod("setFlags", int.class,
					int.class);
			method.invoke(win, bits, mask);
			Logger.debug("", "reflection setFlag_Hardware_Accelerated");
		} catch (Exception e) {
			Logger.debug("", "exception setFlag_Hardware_Accelerated");
			e.printStackTrace();
		}
	}
}
