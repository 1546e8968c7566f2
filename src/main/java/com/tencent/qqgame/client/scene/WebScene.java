/*
 * Shows a web page in a window laid out from map scene 33, with the shared browser toolbar pinned
 * to the bottom. Construction builds the layout, hides the error items, then initScene creates the
 * WebViewItem, gives it to a WapToolBarScene, fits the view above the toolbar and starts loading.
 * A load error reveals the error items, and sprite 1 reloads the original URL after a network
 * check. Back (key or sprite 2) shows the back UI and closes the view; downloads go to the system.
 */
package com.tencent.qqgame.client.scene;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.tencent.qqgame.core.jbrowser.net.APNUtil;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.item.WebViewItem;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

public class WebScene extends StudioWindow implements WebViewItem.WebEventListener, DownloadListener {
	/**
	 * The URL given at construction; reloads always use this value.
	 */
	private String url;
	private boolean fBackGround;
	
	WebViewItem webItem;
	WapToolBarScene toolBar;
	public  WebScene(final String strUrl, final boolean fBackgroud)
	{
		super();
		
		this.fBackGround = fBackgroud;
		this.url = strUrl;
		setProject(ResManager.getcommHallProject());
		//加载界面
		loadMapScene(33);
		// Hiding the error items first works here because setItemVisilbe touches only items from
		// the loaded map, not anything created in initScene.
		setItemVisilbe(false);
		initScene();
	}
	
	private void initScene()
	{
		Base base = null;
		remove(toolBar);
		webItem =   new WebViewItem(fBackGround, true); 
		webItem.setDownLoadListener(this);
		// The toolbar keeps this view and sends its back, forward and refresh buttons to it.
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
			System.out.println("--WebScene() SystemManager.getInstance().getLogicalHeight()----:"+SystemManager.getLogicalHeight());
			System.out.println("--WebScene() toolBar height----:"+toolBar.height);
			System.out.println("--WebScene() SystemManager.getSysStateBarHeight()----:"+SystemManager.getSysStateBarHeight());
			System.out.println("--WebScene() SystemManager.getInstance().height----:"+SystemManager.getInstance().height);
			System.out.println("--WebScene() SystemManager.getDisplayMetrics().density----:"+SystemManager.getDisplayMetrics().density);
			// Without zoom the toolbar bottom sits at the smaller of window bottom and logical
			// height, e.g. y 0, height 800, logical 854, toolbar 80 gives 720; y 50, height 854
			// gives 854 - 50 - 80 = 724.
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
		// Unlike WapScene, the view here gets a background and a scrollbar turned on.
		webItem.setBackground(true);
		
		webItem.setScrollbar(true);
		
		webItem.setWebEvtListener(this);
		webItem.setBound(base);
		
		//如果webitem 的区域大于工具条的高度，需要减少高度
		if ((base.y + base.height) > (toolBar.y + toolBar.getTAreaHeight()) )
		{
			webItem.height = toolBar.y + toolBar.getTAreaHeight() - base.y;
		}
		append(webItem);
		
		webItem.show(url);

	}
	
	/**
	 * Shows or hides layout items (1, 0) and (1, 1), keeps (1, 0) out of focus and marks the whole
	 * window for repaint.
	 */
	private void setItemVisilbe(boolean fVisible)
	{
		Base base = getBaseInLayout(1, 0);
		base.focusable = false;
		base.visible = fVisible;
		base = getBaseInLayout(1, 1);
		base.visible = fVisible;
		
		addToFreshRect(0, 0, width, height);
	}
	
	public boolean itemAction(Object sender, Component container) {
		// The base window gets the event first; of the sprite ids here, only 2 and the no-network
		// path of 1 return true.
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
				webItem.show(url);
			}
			default:;
			}
		}
		return flag;
	}
	
	public boolean keyPressed(int keyCode){
		// The back key does what sprite 2 does and is consumed even when no back UI is set.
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
		Logger.debug("", "WebScene onDownloadStart url:"+url);
		Logger.debug("", "WebScene onDownloadStart userAgent:"+userAgent);
		Logger.debug("", "WebScene onDownloadStart contentDisposition:"+contentDisposition);
		Logger.debug("", "WebScene onDownloadStart mimetype:"+mimetype);
		Logger.debug("", "WebScene onDownloadStart contentLength:"+contentLength);
		
		// The download URL is handed to the system as an ACTION_VIEW intent instead of being
		// fetched in the view.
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
		Logger.debug("", "WebScene onPageFinished url:"+url);
		return false;
	}

	@Override
	public boolean onPageStarted(String url) {
		Logger.debug("", "WebScene onPageStarted url:"+url);
		
		return false;
	}

	@Override
	public boolean onReceivedError(String url) {
		// Hides the view's notification and reveals the error items so a reload can be started.
		Logger.debug("", "WebScene onReceivedError url:"+url);
		
		if(webItem!=null)
		{
			webItem.hideNotify();
		}
		setItemVisilbe(true);
		
		return false;
	}

	@Override
	public void showNotify() {
		// When this window is shown again, the view is re-shown too; unlike WapScene its focus is
		// left alone.
		super.showNotify();
		if(webItem!=null)
		{
			webItem.showNotify();
		}
	}
	

}
