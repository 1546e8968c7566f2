/*
 * Builds and refreshes one row of a friend list from the parent window's layout bases and chip-set
 * sprites. Layout base (0, 18) gives the row's bound, and every child is placed by subtracting
 * that base's x and y from its own layout base. The constructor and updateItem run the same
 * setters, each removing its old child before appending a new one, so a row can be reused for
 * another friend. The head starts as a shared default image; setHeadIcon swaps in a loaded sprite,
 * showNotify asks for that on each show, and hideNotify releases it and restores the default. The
 * headIconImgInit flag records whether a loaded head is in place.
 */
package com.tencent.qqgame.client.scene;

import com.tencent.qqgame.client.scene.friendlist.FriendInfo;
import com.tencent.qqgame.client.scene.model.GamePlayer;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.FillComponent;
import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.item.StringItem;

public class FrdListItem extends Component
{
    /**
     * Shared by every row and made once, by the first row built. It is an ImageItem, not a Sprite,
     * so clear and hideNotify never release it.
     */
    private static ImageItem defaultHead = null;
    private Sprite bg;
    private FillComponent lvProcessBar;
    private Sprite progress;
    private Sprite lv;
    private StringItem nickName;
    private Sprite onLineTip;
    private StringItem strState;
    private Sprite mozuan;
    private Sprite sQQ;
    private Component headIcon;
    private StudioWindow parent;
    public FriendInfo fInfo;
    public int index;
    /**
     * The row's own area in the parent; each child offset is its layout base minus this area's x
     * and y.
     */
    private Base bgArea;
    private Sprite headBack;

    public FrdListItem(FriendInfo fInfo, int index, StudioWindow parent)
    {
        if (defaultHead == null)
        {
            defaultHead = new ImageItem(GamePlayer.getIcon(0, false));
        }
        headIcon = defaultHead;

        this.parent = parent;
        this.fInfo = fInfo;
        this.index = index;
        // bgArea must be set before the setters run, since each of them subtracts its position.
        bgArea = parent.getBaseInLayout(0, 18);
        this.setBound(bgArea);
        setBg(index);
        initHeadIcon(this.fInfo);
        setNickName(this.fInfo);
        setMozuan(this.fInfo);
        setSQQ(this.fInfo);
        setLv(this.fInfo);
        setProgress(this.fInfo);
        setFeed(this.fInfo);
    }

    private void setBg(int index)
    {
        this.remove(bg);
        bg = new Sprite();
        // Rows alternate backgrounds by index, e.g. index 4 uses chip 8 and index 3 uses chip 0.
        if (index % 2 == 0)
        {
            bg.copyFrom(((Sprite) parent.getBaseInChipSet(1, 8)));
        } else
        {
            bg.copyFrom(((Sprite) parent.getBaseInChipSet(1, 0)));
        }
        this.append(bg);
    }


    public void clear()
    {
        // Only a loaded head is a Sprite, so the shared default image is never released here.
        if (headIcon instanceof Sprite)
        {
            ((Sprite) headIcon).relImg();
        }
    }

    public void hideNotify()
    {
        super.hideNotify();
        // Runs only while a loaded head is present. The default head is centred in headBack, e.g.
        // headBack at x 10 and width 60 with a head width of 40 puts the head at x 20.
        if (headIcon instanceof Sprite)
        {
            clear();
            this.remove(headIcon);
            headIcon = defaultHead;
            headIcon.setPosition(headBack.x + (headBack.width - headIcon.width) / 2, headBack.y
                    + (headBack.height - headIcon.height) / 2);
            this.append(headIcon);
            // Clearing the flag makes the next showNotify load the head again.
            this.headIconImgInit = false;
        }
    }

    public void initHeadIcon(FriendInfo fInfo)
    {
        this.remove(headIcon);
        this.remove(headBack);
        this.remove(onLineTip);
        Base headIconBase = parent.getBaseInLayout(0, 5);
        int hx = headIconBase.x - bgArea.x;
        int hy = headIconBase.y - bgArea.y;
        headIcon.setPosition(hx, hy);
        headBack = (Sprite) parent.getBaseInChipSet(1, 13);
        // Centres the back on the head, e.g. hx 10, head width 40 and back width 48 put the back
        // at x 6.
        headBack.setPosition(hx + (headIcon.width - headBack.width) / 2, hy
                + (headIcon.height - headBack.height) / 2);
        // Appending back, then head, then tip stacks them in that order; setHeadIcon keeps the
        // same order.
        this.append(headBack);
        this.append(headIcon);
        // Bit 1 of iExtFlag decides whether the online tip is shown.
        if ((fInfo.iExtFlag & 1) != 0)
        {
            Base onLineBase = parent.getBaseInLayout(0, 19);
            int ox = onLineBase.x - bgArea.x;
            int oy = onLineBase.y - bgArea.y;
            onLineTip = (Sprite) parent.getBaseInChipSet(1, 1);
            onLineTip.setPosition(ox, oy);
            this.append(onLineTip);
        }
        // The default head now shows, so the flag is cleared and showNotify will try to load the
        // real one.
        headIconImgInit = false;
    }

    public void setFeed(FriendInfo fInfo)
    {
        this.remove(strState);
        Base nameBase = parent.getBaseInLayout(0, 13);
        int nx = nameBase.x - bgArea.x;
        int ny = nameBase.y - bgArea.y;

        // Feed text comes from sExtInfo, placed at layout base 13.
        strState = new StringItem(fInfo.sExtInfo, 20);
        strState.unfoucsableColor = 0xff7795b6;
        strState.focusable = false;
        strState.setPosition(nx, ny);
        this.append(strState);
    }

    private boolean headIconImgInit = false;//防止重复初始化头像

    /**
     * With imgReset false and clip false, this only re-appends back, head and tip, the tip only
     * while the friend is online, so they stack in that order. With clip true, it does the same
     * once a head is loaded; otherwise it loads one. With imgReset true, it always loads. If
     * createHead returns null, the current head stays.
     */
    public void setHeadIcon(FriendInfo fInfo, boolean imgReset, boolean clip)
    {
        if (imgReset == false)
        {
            if (clip == false)
            {
                this.remove(headBack);
                this.remove(headIcon);
                this.remove(onLineTip);
                this.append(headBack);
                this.append(headIcon);
                if ((fInfo.iExtFlag & 1) != 0)
                    this.append(onLineTip);
                return;
            } else
            {
                if (headIconImgInit == true)
                {
                    this.remove(headBack);
                    this.remove(headIcon);
                    this.remove(onLineTip);
                    this.append(headBack);
                    this.append(headIcon);
                    if ((fInfo.iExtFlag & 1) != 0)
                        this.append(onLineTip);
                    return;
                }
            }
        }
        Base headIconBase = parent.getBaseInLayout(0, 5);
        // The online flag is passed along; a null result leaves the current head and the flag
        // unchanged.
        Sprite iHeadIcon = FriendListScene.createHead(this.fInfo.iUin, headIconBase, (this.fInfo.iExtFlag & 1) != 0, false);
        if (iHeadIcon != null)
        {
            this.remove(headBack);
            this.remove(onLineTip);
            int hx = headIconBase.x - bgArea.x;
            int hy = headIconBase.y - bgArea.y;
            headBack = (Sprite) parent.getBaseInChipSet(1, 13);
            headBack.setPosition(hx + (iHeadIcon.width - headBack.width) / 2, hy
                    + (iHeadIcon.height - headBack.height) / 2);
            this.append(headBack);
            iHeadIcon.setPosition(hx, hy);
            this.append(iHeadIcon);
            // The old head is dropped after the new one is in place, and its image is released
            // only if it was a loaded Sprite, never the shared default.
            this.remove(headIcon);

            if (headIcon instanceof Sprite)
            {
                ((Sprite) headIcon).relImg();
            }
            headIcon = iHeadIcon;

            if ((fInfo.iExtFlag & 1) != 0)
            {
                Base onLineBase = parent.getBaseInLayout(0, 19);
                int ox = onLineBase.x - bgArea.x;
                int oy = onLineBase.y - bgArea.y;
                onLineTip = (Sprite) parent.getBaseInChipSet(1, 1);
                onLineTip.setPosition(ox, oy);
                this.append(onLineTip);
            }
            // Set only after a successful load, so later showNotify calls just restack.
            headIconImgInit = true;
        }
    }

    public void setLv(FriendInfo fInfo)
    {
        this.remove(lv);
        Base levelBase = parent.getBaseInLayout(0, 11);
        int lx = levelBase.x - bgArea.x;
        int ly = levelBase.y - bgArea.y;

        lv = new Sprite();
        lv.copyFrom((Sprite) parent.getBaseInChipSet(1, 14));
        lv.focusable = false;
        // The level sprite's frame is picked by nMgUserLevel.
        lv.setSubIndex(fInfo.nMgUserLevel);
        lv.setPosition(lx, ly);
        this.append(lv);
    }

    public void setMozuan(FriendInfo fInfo)
    {
        this.remove(mozuan);
        Base mozuanBase = parent.getBaseInLayout(0, 9);
        int mx = mozuanBase.x - bgArea.x;
        int my = mozuanBase.y - bgArea.y;
        mozuan = new Sprite();

        mozuan.copyFrom(parent.getBaseInLayout(1, 12));
        // Bit 4 of iExtFlag selects frame 0, otherwise frame 1.
        if ((fInfo.iExtFlag & 4) != 0)
        {
            //魔钻可用
            mozuan.setSubIndex(0);
        } else
        {
            mozuan.setSubIndex(1);
        }
        mozuan.focusable = false;
        mozuan.setPosition(mx, my);
        this.append(mozuan);
    }

    public void setNickName(FriendInfo fInfo)
    {
        this.remove(nickName);
        Base nameBase = parent.getBaseInLayout(0, 8);
        int nx = nameBase.x - bgArea.x;
        int ny = nameBase.y - bgArea.y;
        // A null nickname falls back to the uin as text; either is cut with "..." to the base's
        // width.
        if (fInfo.sNickName != null)
        {
            nickName = new StringItem(fInfo.sNickName, 24);
        } else
        {
            nickName = new StringItem(String.valueOf(fInfo.iUin), 24);
        }
        nickName.truncate(nameBase.getWidth(), "...");
        nickName.unfoucsableColor = 0xfffafafa;
        nickName.focusable = false;
        nickName.setPosition(nx, ny);
        this.append(nickName);
    }

    public void setProgress(FriendInfo fInfo)
    {
        this.remove(progress);
        this.remove(lvProcessBar);
        Base lvBase = parent.getBaseInLayout(0, 12);
        int lx = lvBase.x - bgArea.x;
        int ly = lvBase.y - bgArea.y;
        progress = (Sprite) parent.getBaseInChipSet(1, 9);
        progress.focusable = false;

        progress.setPosition(lx, ly);
        this.append(progress);
        {
            // The fill width is the share of the current level reached, e.g. previous level 100,
            // next 300, value 200 and a track 120 wide give interval 200, base 100 and width 60;
            // integer division rounds down.
            int scoreInterval = FriendListScene.getNextLevelScore(fInfo.iMgUserValue)
                    - FriendListScene.getPreLevelScore(fInfo.iMgUserValue);
            int scoreBase = fInfo.iMgUserValue - FriendListScene.getPreLevelScore(fInfo.iMgUserValue);
            // With a zero interval or a value of 0 or below no fill bar is added, which also
            // avoids dividing by zero.
            if (scoreInterval > 0 && fInfo.iMgUserValue > 0)
            {
                Sprite lvImg = (Sprite) parent.getBaseInChipSet(1, 15);
                int width = (scoreBase * progress.getWidth()) / scoreInterval;
                lvProcessBar = new FillComponent(lvImg, width, 0);
                lvProcessBar.focusable = false;
                // Centres the fill bar vertically on the track.
                lvProcessBar.setPosition(progress.getX(), progress.getY()
                        + (progress.height - lvProcessBar.height) / 2);
                this.append(lvProcessBar);
            }
        }
    }

    public void setSQQ(FriendInfo fInfo)
    {
        this.remove(sQQ);
        // Bit 2 of iExtFlag shows the badge; otherwise the old one is only removed.
        if ((fInfo.iExtFlag & 2) != 0)
        {
            Base sQQBase = parent.getBaseInLayout(0, 10);
            int sx = sQQBase.x - bgArea.x;
            int sy = sQQBase.y - bgArea.y;
            sQQ = new Sprite();
            sQQ.copyFrom((Sprite) parent.getBaseInChipSet(1, 3));
            sQQ.focusable = false;
            sQQ.setPosition(sx, sy);
            this.append(sQQ);
        }
    }

    /**
     * On each show it asks for the loaded head; once one is in place, later shows only restack
     * until hideNotify clears the flag.
     */
    public void showNotify()
    {
        super.showNotify();
        //刷新头像
        setHeadIcon(fInfo, false, true);

    }

    public void updateItem(FriendInfo fInfo, int index)
    {
        // A null fInfo leaves the row as it was.
        if (fInfo != null)
        {
            this.fInfo = fInfo;
            this.index = index;
            setBg(index);
            // With both flags false this only restacks the current head rather than loading one
            // for the new friend.
            setHeadIcon(fInfo, false, false);
            setNickName(fInfo);
            setMozuan(fInfo);
            setSQQ(fInfo);
            setLv(fInfo);
            setProgress(fInfo);
            setFeed(fInfo);
        }
    }
}
