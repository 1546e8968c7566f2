/*
 * Shows a web page inside a game window laid out from map scene 32, with a browser toolbar pinned
 * to the bottom and an error tip that appears when loading fails. The constructor builds the
 * layout, then initScene creates one WebViewItem, hands it to a WapToolBarScene, sizes the view
 * above the toolbar and starts loading the URL. Page errors from the view come back through
 * onReceivedError, which reveals the tip and reload controls; a reload hides them again and loads
 * the original URL. Back (key or sprite 2) returns to the back UI and closes the view, and
 * downloads are handed to the system.
 */
package com.tencent.qqgame.client.scene;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.tencent.qqgame.core.jbrowser.net.APNUtil;
import com.tencent.qqgame.core.protocolwup.WupCommonData;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.item.WebViewItem;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

public class WapScene extends StudioWindow implements WebViewItem.WebEventListener, DownloadListener {
	/**
	 * The URL given at construction; the refresh button reloads this one, not whatever page the
	 * view has navigated to since.
	 */
	private String strUrl;
	private boolean fBackGround;
	
	/**
	 * The same instance is given to the toolbar, so its back, forward and refresh buttons act on
	 * this view.
	 */
	WebViewItem webItem;
	WapToolBarScene toolBar;
	/**
	 * Error tip, created in initScene and shown or hidden together with the layout items in
	 * setItemVisilbe.
	 */
	private StringItem tipMsg;
	public  WapScene(final String strUrl, final boolean fBackgroud)
	{
		super();
		
		System.out.println("-------WapScene---------strUrl:" + strUrl);
		
		this.strUrl = strUrl;
		this.fBackGround = fBackgroud;
		setProject(ResManager.getcommHallProject());
		//加载界面
		loadMapScene(32);
		// initScene must run before setItemVisilbe because setItemVisilbe writes tipMsg, which
		// initScene creates; swapping the two calls would throw a NullPointerException.
		initScene();
		setItemVisilbe(false);
	}
	
	private void initScene()
	{
		Base base;	
		// The sprite at layout (1, 5) stays visible only while a valid session id exists.
		Sprite sp = (Sprite) getBaseInLayout(1, 5);
		if(!WupCommonData.ifHasValidSid())
			sp.visible = false;
		
		tipMsg = new StringItem("抱歉,服务器繁忙,请刷新试试！", 26);
		tipMsg.focusable = false;
		tipMsg.unfoucsableColor = 0xFF81A0BD;
		base = getBaseInLayout(0, 1);
		// Centres the tip horizontally and puts it on the row of layout item (0, 1).
		tipMsg.setPosition((width - tipMsg.width)/2, base.y);
		append(tipMsg);
		
		remove(toolBar);
		webItem =   new WebViewItem(fBackGround, true); 
		webItem.setDownLoadListener(this);
		toolBar = new WapToolBarScene(webItem);
		int toolBarY ;
		if (SystemManager.getInstance().getView().needZoom) {
			if (SystemManager.getInstance().getZoomY(SystemManager.getInstance().height) < SystemManager
					.getLogicalHeight()) {
				toolBarY = SystemManager.getInstance().y
						+ SystemManager.getInstance().height - toolBar.height;
			} else {
				toolBarY = SystemManager.getInstance().getPreZoomY(
						SystemManager.getLogicalHeight())
						- toolBar.height;

			}
		} else {
			System.out.println("--WapScene() SystemManager.getInstance().getLogicalHeight()----:"+SystemManager.getLogicalHeight());
			System.out.println("--WapScene() toolBar height----:"+toolBar.height);
			System.out.println("--WapScene() SystemManager.getSysStateBarHeight()----:"+SystemManager.getSysStateBarHeight());
			System.out.println("--WapScene() SystemManager.getInstance().height----:"+SystemManager.getInstance().height);
			System.out.println("--WapScene() SystemManager.getDisplayMetrics().density----:"+SystemManager.getDisplayMetrics().density);
			// Without zoom the toolbar sits at the bottom of the shorter of the window and the
			// logical screen, e.g. y 0, height 800, logical 854, toolbar 80 gives 800 - 80 = 720;
			// y 50, height 854 gives 854 - 50 - 80 = 724.
			if ((SystemManager.getInstance().height
					+ SystemManager.getInstance().y) < SystemManager
					.getLogicalHeight()) {
				toolBarY = SystemManager.getInstance().height
						- toolBar.height;
			} else {

				toolBarY = SystemManager.getLogicalHeight()
						- SystemManager.getInstance().y - toolBar.height;
			}
		}

		toolBar.setPosition(0,toolBarY);
		append(toolBar);
		base = getBaseInLayout(0, 4);
		webItem.focusable = false;
		webItem.setWebEvtListener(this);
		webItem.setBound(base);
		
		//如果webitem 的区域大于工具条的高度，需要减少高度
		if ((base.y + base.height) > (toolBar.y + toolBar.getTAreaHeight()) )
		{
			webItem.height = toolBar.y + toolBar.getTAreaHeight() - base.y;
		}
		append(webItem);
		
		// Loading starts here, before the constructor hides the error items.
		webItem.show(strUrl);
	}
	
	/**
	 * Shows or hides the error layer (layout items (1, 0) and (1, 1) plus the tip), keeps (1, 0)
	 * out of focus, and marks the whole window for repaint.
	 */
	private void setItemVisilbe(boolean fVisible)
	{
		Base base = getBaseInLayout(1, 0);
		base.focusable = false;
		base.visible = fVisible;
		base = getBaseInLayout(1, 1);
		base.visible = fVisible;
		tipMsg.visible = fVisible;
		
		addToFreshRect(0, 0, width, height);
	}
	
	/**
	 * Lets the base window handle the event first; sprite ids handled here return true, anything
	 * else returns false.
	 */
	public boolean itemAction(Object sender, Component container) {
		if (super.itemAction(sender, container))
			return true;
		boolean flag = false;
		Logger.debug("Morgan", "PlayerFeedsScene itemAction !!");
		if (container != null) {
			Logger.debug("Morgan", "<<Container : "+container.getClass()+">>");
		}
		Logger.debug("Morgan", "<< item:"+sender.getClass()+">>");
		
		if (container instanceof StudioWindow
				&& ((StudioWindow) container).getScene() != null) {
			Sprite sp = (Sprite) sender;
			Logger.debug("Morgan", "PlayerFeedsScene itemAction, sprite id = "+sp.id);
			switch (sp.id) {
			case 2://返回
			{
				if(getBackUI()!=null)
				{
					QQGameSystem.show(getBackUI());
				}
				if(webItem!=null)
				{
					webItem.close();
				}
			}
			return true;
			// With no network a centred toast is shown and the page is left as it is; otherwise
			// the error layer is hidden and strUrl is loaded again.
			case 1:
			{
				//判断网络是否可用
				if(!APNUtil.isNetworkAvailable(QQGameSystem.getQQGameInstance().getContext()))
				{
					Toast toast = Toast.makeText(QQGameSystem.getQQGameInstance().getContext(), "没有发现可用网络, 请检查网络设置！", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					
					toast.show();
					return true;
				}
				//重新刷新
				setItemVisilbe(false);
				webItem.show(strUrl);
			}
			return true;
			case 5://微博分享
				showWeiBoShareScene();
				return true;
			default:;
			}
		}
		return flag;
	}
	
	/**
	 * The back key behaves like sprite 2 and is consumed even when there is no back UI to show.
	 */
	public boolean keyPressed(int keyCode){
		if (super.keyPressed(keyCode))
			return true;
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(getBackUI()!=null)
			{
				QQGameSystem.show(getBackUI());
			}
			if(webItem!=null)
			{
				webItem.close();
			}
			return true;
		}
		return false;
	
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		Logger.debug("", "WapScene onDownloadStart url:"+url);
		Logger.debug("", "WapScene onDownloadStart userAgent:"+userAgent);
		Logger.debug("", "WapScene onDownloadStart contentDisposition:"+contentDisposition);
		Logger.debug("", "WapScene onDownloadStart mimetype:"+mimetype);
		Logger.debug("", "WapScene onDownloadStart contentLength:"+contentLength);
		
		// Downloads are not handled in the view; the URL goes to the system as an ACTION_VIEW
		// intent.
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW,uri);
		SystemManager.getInstance().getContext().startActivity(it);
	
	}

	@Override
	public boolean beforePageStarted(String url) {
		return false;
	}

	@Override
	public boolean onLoadResource(String url) {
		return false;
	}

	@Override
	public boolean onPageFinished(String url) {
		Logger.debug("", "WapScene onPageFinished url:"+url);
		return false;
	}

	@Override
	public boolean onPageStarted(String url) {
		Logger.debug("", "WapScene onPageStarted url:"+url);
		
		return false;
	}

	@Override
	public boolean onReceivedError(String url) {
		// Hides the view's own notification and reveals the error layer so the user can reload;
		// false is returned as from every other callback here.
		Logger.debug("", "WapScene onReceivedError url:"+url);
		
		if(webItem!=null)
		{
			webItem.hideNotify();
		}
		setItemVisilbe(true);
		
		return false;
	}

	@Override
	public void showNotify() {
		// When this window is shown again, the view is re-shown and its focus cleared.
		super.showNotify();
		if(webItem!=null)
		{
			webItem.showNotify();
			webItem.clearFoucs();
		}
	}
	
	public void showWeiBoShareScene(){
		// The share scene gets this window as its back UI so leaving it returns here.
		WeiBoShareScene weiBoShareScene = new WeiBoShareScene();
		weiBoShareScene.setBackUI(this);
		QQGameSystem.show(weiBoShareScene);
	}

}
