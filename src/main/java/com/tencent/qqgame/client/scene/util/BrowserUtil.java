/*
 * Opens a URL in the in-app WebScene by posting the work to the main thread, so callers on any
 * thread can use it; null or empty URLs are ignored.
 */
package com.tencent.qqgame.client.scene.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqgame.client.scene.QQGameSystem;
import com.tencent.qqgame.client.scene.WebScene;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.UtilTools;

/**
 * 开启全局浏览器
 *
 */
public class BrowserUtil
{
    
    /**
     * 开启一个全局浏览器
     * @param url
     * @param KeyOrSid
     */
    public static void openBrowser(final String url,final String KeyOrSid)
    {
        // 先检查参数合法性
        if(url == null || url.length() == 0)
            return ;

        
        // The anonymous Handler is bound to the main looper; sendEmptyMessage queues message 0,
        // and handleMessage then builds the scene on the UI thread, after this method has
        // returned.
        new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                // The URL is encoded with KeyOrSid only when the message runs; the raw url is what
                // gets logged.
                String encodeUrl = UtilTools.encodeUrlWithCommonKey(url, KeyOrSid);
                Logger.debug("", "BrowserUtil openBrowser url-->"+url);
                WebScene scene = new WebScene(encodeUrl, true);
                // Going back from the web scene returns to the root UI.
                scene.setBackUI(SystemManager.getRoot());
                QQGameSystem.show(scene);
            };
            
        }.sendEmptyMessage(0);
    }
}
