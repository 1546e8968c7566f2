/*
 * Shows icons for the most recently played games in four fixed layout slots and, as a download
 * listener, refreshes icons across scenes once their images arrive. showNotify calls
 * updateGameListIcon, which clears the window and builds one icon per recent game. updateGameIcon
 * maps a game's position in the recently played list to a layout base and registers this scene as
 * the icon's action listener. requestGameIcon queues a download only for a missing .png; fileDown
 * later posts the refresh to the main thread, covering this scene, the promote scene and the game
 * box scene.
 */
package com.tencent.qqgame.client.scene;

import android.graphics.Rect;

import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.module.download.resDownLoad.FileDownLoad;
import com.tencent.qqgame.studio.Action;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;

import java.io.File;
import java.util.List;

/**
 * 快速开始场景
 *
 * 数据来源是最近玩过的游戏列表Recently Played
 */
public class GameQuickStartScene extends StudioWindow implements FileDownLoad.DownLoadListener{
    public static final String TAG = GameQuickStartScene.class.getSimpleName();
    /**
     * Static and overwritten by every construction, so all instances share the last computed
     * rectangle.
     */
    public static Rect downInfo = null;
    /**
     * Created lazily by requestGameIcon and reused for later requests.
     */
    public FileDownLoad fileDownTools;
    /** 快速开始场景中的游戏图标对象 */
    GameIcon[] gameIcon = new GameIcon[4];


    /**
     * Used to find the current, main hall, promote and game box scenes.
     */
    private RootComponent root;

    public GameQuickStartScene(Project p, RootComponent root){
        super(p);
        this.initWhenLoad = false;
        this.loadMapScene(9);
        this.root = root;
        Base b = getBaseInLayout(0, 4);
        Base b2= getBaseInLayout(0, 0);
        // Left and top are base 0's offset from base 4, bottom adds base 0's height to that top,
        // and right is base 0's width.
        downInfo = new Rect(b2.x-b.x,b2.y-b.y,b2.getWidth(),b2.y-b.y+b2.getHeight());
    }

 
    
    /**
     * 图标下载完成后在主线程刷新相关场景中的游戏图标
     */
    @Override
    public void fileDown(FileDownLoad.DownLoadItem listenObj){   
        // Only downloads queued with this scene as listener are handled; the refresh goes through
        // addTaskToMainThread so component changes run on the main thread.
        if(listenObj!=null && listenObj.listener == this){
           final FileDownLoad.DownLoadItem dItem = listenObj;
           SystemManager.getInstance().addTaskToMainThread(new Runnable(){
               @Override
               public void run() {
                   // listenerObject is the Game passed to addFile in requestGameIcon.
                   Game g = (Game)dItem.listenerObject;
                   // Quick start and promote icons are refreshed only while the main hall is
                   // showing; the promote scene is laid out again because a rebuilt icon starts
                   // unpositioned, which also resets its rotation to 0.
                   if(root.getCurrentScene()==root.getMainHallScene()){
                       updateGameIcon(g,false);
                       if(root.getMainHallScene().getGamePromoteScene()!=null){
                           root.getMainHallScene().getGamePromoteScene().updateGameIcon(g);
                           root.getMainHallScene().getGamePromoteScene().initGameIconPosbyAngle();
                       }
                   }
                   // The game box is refreshed whenever it exists, whatever scene is current.
                   if(root.getGameBoxScene()!=null){
                       root.getGameBoxScene().updateGameIcon(g);
                   }
               }
           });
        }
    }
    
    /**
     * 根据游戏ID返回快速开始中的图标组件
     * @param gameid
     * @return null表示非最近玩过的图标
     */
    protected GameIcon getGameIcon(String gameid) {
        if(gameid==null){
            return null;
        }
        // parseInt throws NumberFormatException for non-numeric ids; the index is the game's
        // position in the recently played list, which is also its slot in gameIcon.
        Game findGame = GameManager.getInstance().searchGame(Integer.parseInt(gameid));
        int index = GameManager.getInstance().searchRecentlyPlayedGames(findGame);
        return index<0?null:gameIcon[index];
    }

    public void hideNotify() {
        super.hideNotify();
        for(int i=0;i<gameIcon.length;i++){
            gameIcon[i] = null;
        }
    }

    public boolean itemAction(Object item, Component container){
        // The superclass gets the first chance; otherwise a tapped GameIcon's game is selected in
        // the main hall only if it is in the recently played or recommended list, compared with
        // equals.
        if(super.itemAction(item, container)){
            return true;
        }else{
            Logger.debug("Benson","GameQuickStartScene itemAction !!");
        if(container!=null){
            Logger.debug("Benson","<<Container : "+container.getClass()+">>");	
        }
        Logger.debug("Benson","<< item:"+ item.getClass()+">>");	
        if(item instanceof GameIcon){
            	Game game = (Game)((GameIcon)item).getObjectValue(0);
	            List recentlyPlay = GameManager.getInstance().getRecentlyPlayedGames();
	            Logger.debug("Benson", "RecentlyPlayedGames size="+recentlyPlay.size());
	            for(int i=0;i<recentlyPlay.size();i++){
	                if(game.equals(recentlyPlay.get(i))){
	                	root.getMainHallScene().selectGameIcon(game);
	                    return true;
	                }
	            }
	            List recommend = GameManager.getInstance().getRecommendGames(4);
	            Logger.debug("Benson", "RecommendGames size="+recommend.size());
	            for(int i=0;i<recommend.size();i++){
	                if(game.equals(recommend.get(i))){
	                	root.getMainHallScene().selectGameIcon(game);
	                    return true;
	                }
	            }
            }
        }
        return false;
    }


    /**
     * 向下载器里添加下载请求
     */
    public void requestGameIcon(Game game){
        // Only .png image URLs are fetched; the file is stored under the hall resource path plus
        // the URL, and downloaded from the start info's resource base URL plus the same URL.
        String url = game.getUnitInfo().sImageUrl;
        if(url==null||!url.endsWith(".png")){
            return;
        }
        StringBuffer filename = new StringBuffer();
        filename.append(ResManager.getHallResBasePath()).append(File.separator).append(url);
        if (fileDownTools == null) {
            fileDownTools = new FileDownLoad();
        }
        String filepath = filename.toString();
        // Files already on disk skip the download; the game rides along as the listener object so
        // fileDown can refresh its icons.
        if(!FileUtil.exists(filepath)){
            Logger.debug(TAG, "--GameQuickStartScene requestGameIcon--iGameId------:"+game.getUnitInfo().iGameId);
            fileDownTools.addFile(Common.getTStartInfo().sResBaseUrl + url,
                    filepath, game, this);
            fileDownTools.addListener(this);
        }
        
    }

    public void showNotify(){
        super.showNotify();
        System.out.println("------GameQuickStartScene ----showNotify---");
        updateGameListIcon();
    }

    protected synchronized void updateGameIcon(Game game,boolean updateOnly){
        if(game==null){
            return;
        }
        // Recent list positions 0 to 3 map in reverse to layout bases 4 down to 1, so the most
        // recent game takes base 4.
        int index = GameManager.getInstance().searchRecentlyPlayedGames(game);
        if(index!=-1){//如果是最近玩过的游戏中的一个就进行加载显示工作
        	Logger.debug(TAG, "updateGameIcon index="+index);
            //在界面上增加一个游戏图标显示
            int mapindex = 0;
            switch(index){
            case 0:
        		mapindex = 4;
        		break;
        	case 1: 
        		mapindex = 3;
        		break;
        	case 2:
        		mapindex = 2;
        		break;
        	case 3:
        		mapindex = 1;
        		break;
            }
            Base r = getBaseInLayout(0, mapindex);
            // The slot's previous icon is removed first; a deleted game leaves the slot empty, but
            // the area is still refreshed.
            if(gameIcon[index]!=null){
            	remove(gameIcon[index]);
            	gameIcon[index] = null;
            }
            if(!game.isDelete()){
	            gameIcon[index] = GameManager.getInstance().makeGameComponent(game,null,updateOnly,GameIcon.iconRect, "default.png");
	            Base frameBg = this.getBaseInLayout(0, 4);
	            Base frameBase = this.getBaseInLayout(0, 5);
	            Base nameBase = new Base();
	            nameBase.copyFrom(frameBase);
	            // The name's position is converted to be relative to the frame background base
	            // (layout 0, 4).
	            nameBase.x = frameBase.getX()-frameBg.getX();
	            nameBase.y = frameBase.getY()-frameBg.getY();
	            nameBase.setObjectValue(0, 0xFF000000);
	            nameBase.setObjectValue(1, 0xFFFAFAFA);
	            gameIcon[index].setGameName(game.getUnitInfo().sUnitName, nameBase);
	            Action focusComponent =  (Action) ((Sprite) this.getBaseInChipSet(1, 0)).getBase(0);
	            gameIcon[index].setFocusFrontComponent(focusComponent);
	            // The download task is looked up here only to be logged.
	            String taskId = String.valueOf(game.getUnitInfo().iGameId);
        	    TaskModel task = TaskManager.getInstance().getTask(taskId);
        	    Logger.debug(TAG, "GameQuickStart updateGameIcon, task = "+task);
        	    
	           
	            gameIcon[index].setObjectValue(0, game);
	            gameIcon[index].setBound(r);
	            gameIcon[index].mapFireToAction = true;
	            // Registering this scene as action listener routes the icon's actions here, where
	            // itemAction handles GameIcon items.
	            gameIcon[index].setActionListener(this);
            	append(gameIcon[index]);
            }
            addToFreshRect(0, 0, width, height);
        }
    }

    /**
     * 通过最近玩过的游戏列表，更新游戏图标
     */
    public synchronized void updateGameListIcon() {
    	// Clears all components before rebuilding one icon per recent game; gameIcon entries are
    	// replaced slot by slot as updateGameIcon runs.
    	removeAll();
        List list = GameManager.getInstance().getRecentlyPlayedGames();
        for(int i=0;i<list.size();i++){
            Game g = (Game) list.get(i);
            //这里给参数暂时定位false，为了不取快照
            updateGameIcon(g,false);
        }
        
    }
}
