/*
 * Shows a rolling banner of the ads held by the AdManager singleton and acts on taps on them. The
 * constructor makes one ImageItem per ad in the manager's list at that moment, tags each with its
 * AdInfo, and hands them to a RollContainer that rolls at the manager's play gap. showNotify
 * decodes each ad picture from the save path into the item at the same index, and hideNotify
 * recycles those bitmaps, so pictures are held only while the scene is shown. itemAction reads the
 * tagged AdInfo back and opens a web page, jumps to a game, or shows a topic game list.
 */
package com.tencent.qqgame.client.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqgame.client.scene.nineblock.AdInfo;
import com.tencent.qqgame.client.scene.nineblock.AdManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.client.scene.util.BrowserUtil;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.item.RollContainer;
import com.tencent.qqgame.ui.util.ResManager;

import java.util.List;
import java.util.Vector;

public class AdScene extends StudioWindow
{
    private RollContainer rollC;
    private Vector<ImageItem> imgItemArr;

    /**
     * Key under which each ad ImageItem stores its AdInfo; itemAction reads it back with the same
     * key.
     */
    private static final int KEY_AD = 778;

    /**
     * Roll gap handed to RollContainer; the constructor never leaves it below 1.
     */
    private int interval = 0;

    public AdScene()
    {
        System.out.println("---AdScene 0---:");
        AdManager manager = AdManager.getInstance();

        this.interval = manager.iPlayGap;
        // A gap of zero or below from the manager is raised to 1, e.g. iPlayGap -5 gives interval
        // 1.
        if (this.interval <= 0)
        {
            this.interval = 1;
        }
        // The project must be set before map scene 37 is loaded from it.
        setProject(ResManager.getcommHallProject());
        loadMapScene(37);
        setClipRectSetting(true);

        System.out.println("---AdScene 0---interval:" + this.interval);

        List<AdInfo> adList = manager.getAdList();
        System.out.println("---AdScene 1---adList.size():" + adList.size());

        imgItemArr = new Vector<ImageItem>();

        // Items get no picture here; showNotify decodes them later. Each item reports its actions
        // to this scene's itemAction.
        for (int i = 0; i < adList.size(); i++)
        {
            ImageItem image = new ImageItem();

            image.setObjectValue(KEY_AD, adList.get(i));
            imgItemArr.add(image);
            image.setActionListener(this);
            image.mapFireToAction = true;
        }

        // Passing a sized array returns an ImageItem[] in list order, so roller item i, imgItemArr
        // item i and ad i all match, which showNotify relies on.
        ImageItem[] images = new ImageItem[imgItemArr.size()];
        rollC = new RollContainer(imgItemArr.toArray(images), this.interval);
        rollC.setBound(this);
        this.append(rollC);
    }

    public void hideNotify()
    {
        super.hideNotify();
        System.out.println("---AdScene hideNotify:---------");
        // 手动释放 RollContainer 内图片的内存占用
        for (int i = 0; i < imgItemArr.size(); i++)
        {
            ImageItem imageItem = imgItemArr.get(i);
            imageItem.recycleBmp();
        }
    }

    public boolean itemAction(Object src, Component item)
    {
        // The parent's handling comes first; if it consumes the event, the ad items are not
        // checked.
        if (super.itemAction(src, item) == true)
        {
            return true;
        }
        // ad
        for (ImageItem a : imgItemArr)
        {
            // Identity check, so only this scene's own ad items match; any other source falls
            // through to return false.
            if (a == src)
            {
                ImageItem nImg = (ImageItem) src;
                AdInfo adInfo = (AdInfo) nImg.getObjectValue(KEY_AD);
                // An item without an AdInfo still counts as handled and returns true.
                if (adInfo != null)
                {
                    System.out.println("---AdScene itemAction adInfo:" + adInfo);
                    int itemId = 0;
                    Game aGame = null;
                    // The action type decides how sUrl is read: 0 treats it as a web address, 1
                    // and 2 as a numeric game id; any other type does nothing.
                    switch (adInfo.iActionType)
                    {
                        case 0:
                            // 打开网页
                            BrowserUtil.openBrowser(adInfo.sUrl, null);
                            break;
                        case 1:
                            // 打开游戏
                            itemId = Integer.valueOf(adInfo.sUrl);
                            // Integer.valueOf throws NumberFormatException if sUrl is not a
                            // decimal integer; ids of 0 or below, and ids the GameManager cannot
                            // find, are ignored.
                            if (itemId > 0)
                            {
                                aGame = GameManager.getInstance().searchGame(itemId);
                                System.out.println("---AdScene itemAction Game:" + aGame);
                                if (aGame != null)
                                {
                                    QQGameSystem.getQQGameInstance().getRootScene().getGameBoxScene()
                                            .jumpToAllGameList(aGame);
                                }

                            }
                            break;
                        case 2:
                            // Same id lookup as case 1, but fills the game box's game list with
                            // the topic list for the found game, turns button 14 off and the back
                            // button on.
                            itemId = Integer.valueOf(adInfo.sUrl);
                            if (itemId > 0)
                            {
                                aGame = GameManager.getInstance().searchGame(itemId);
                                System.out.println("---AdScene itemAction topic:" + aGame);
                                if (aGame != null)
                                {
                                    GameBoxScene gbs = QQGameSystem.getQQGameInstance().getRootScene()
                                            .getGameBoxScene();
                                    gbs.setBtnState(14, false);
                                    gbs.updateAllGameList(GameManager.getInstance()
                                            .getTopicGameList(aGame));
                                    gbs.setBackBtnState(true);
                                }
                            }
                            break;
                    }

                }
                return true;
            }
        }

        return false;
    }

    public void showNotify()
    {
        AdManager adManager = AdManager.getInstance();
        // Pictures are reloaded only while the manager reports available ads. The loop indexes the
        // current ad list by the item count from the constructor, so that list must hold at least
        // that many entries or get throws.
        if (adManager.getAvailableAdCount() > 0)
        {
            List<AdInfo> mList = adManager.getAdList();
            System.out
                    .println("---AdScene showNotify---" + "adList.size():" + mList.size());
            for (int i = 0; i < imgItemArr.size(); i++)
            {
                System.out.println("---AdScene showNotify AdManager.ADFILE_SAVEPATH+adList.get(i).sPicSrc----:"
                        + AdManager.ADFILE_SAVEPATH + mList.get(i).sPicSrc);
                Bitmap bitmap = BitmapFactory.decodeFile(AdManager.ADFILE_SAVEPATH
                        + mList.get(i).sPicSrc);
                System.out.println("---AdScene showNotify bmp==null---:" + (bitmap == null));

                // A missing or undecodable file leaves that item without a picture.
                if (bitmap != null)
                {
                    System.out.println("---AdScene showNotify bmp getWidth---:"
                            + bitmap.getWidth());
                    System.out.println("---AdScene showNotify bmp getHeight---:"
                            + bitmap.getHeight());
                    imgItemArr.get(i).initImage(bitmap, 1);
                }
            }
        }
        // The parent is notified only after the pictures are set.
        super.showNotify();
    }

}
