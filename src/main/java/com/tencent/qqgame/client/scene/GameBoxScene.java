/*
 * Builds and runs the game box screen: three switchable lists of game items (installed,
 * recommended and all games) taken from GameManager, plus tab and back buttons from scene 18 of
 * the hall project. Taps and long-presses reach itemAction and onLongClick, which lead into
 * gameIconAction; that method checks launch rules in canStart and checkStart and then starts,
 * updates, installs or downloads the game. Download, install and token callbacks then redraw the
 * matching GameIcon in each list, keyed by the game id as a string. The static isInstaller flag is
 * shared with those callbacks and blocks new taps while it is set. A separate listener drives the
 * flash plugin download, and the scene also sends and handles the game info and online-stat
 * requests.
 */
package com.tencent.qqgame.client.scene;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqgame.R;
import com.tencent.qqgame.client.game.WebGameActivity;
import com.tencent.qqgame.client.scene.friendlist.UserInfo;
import com.tencent.qqgame.client.scene.model.DownloadManager;
import com.tencent.qqgame.client.scene.model.FileExtNameFilter;
import com.tencent.qqgame.client.scene.model.Report;
import com.tencent.qqgame.client.scene.model.UinPwd;
import com.tencent.qqgame.client.scene.model.UinPwdManager;
import com.tencent.qqgame.client.scene.nineblock.AdManager;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameIcon;
import com.tencent.qqgame.client.scene.nineblock.GameInstaller;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.client.scene.nineblock.InstallListener;
import com.tencent.qqgame.client.scene.util.BrowserUtil;
import com.tencent.qqgame.client.scene.util.DialogUtil;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGameInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetStatDataResp;
import com.tencent.qqgame.core.protocoljce.hall.TGameInfo;
import com.tencent.qqgame.core.protocoljce.hall.TGameStatData;
import com.tencent.qqgame.module.download.DownloadListener;
import com.tencent.qqgame.module.download.Downloader;
import com.tencent.qqgame.module.download.TaskManager;
import com.tencent.qqgame.module.download.TaskModel;
import com.tencent.qqgame.module.download.resDownLoad.FileDownLoad;
import com.tencent.qqgame.module.install.PackageList;
import com.tencent.qqgame.open.IStateListener;
import com.tencent.qqgame.open.QQGameOpenMessageManager;
import com.tencent.qqgame.studio.AniItem;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Project;
import com.tencent.qqgame.studio.ResFile;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.ImageText;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.FileUtil;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.UtilTools;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Acts as its own DownloadListener for game tasks, as the InstallListener handed to GameInstaller,
 * and as the IStateListener for token replies; each of these callbacks finds its list items by id
 * in all three lists.
 */
public class GameBoxScene extends StudioWindow implements DownloadListener,InstallListener,IStateListener {
	
	private final  String TAG=GameBoxScene.class.getSimpleName(); 
	private List allGameList;
	private List installedGameList;
	private List recommendGameList;
	/**
	 * Area of the shaded overlay drawn over an item during download or install, relative to layout
	 * base (0,2); the constructor replaces this initial value.
	 */
	private Rect downInfo=new Rect();
	
	/**
	 * Where the state sprite sits over an item, in the same frame relative to base (0,2).
	 */
	private Rect downIconRect=new Rect();
	
	/**
	 * Where the progress number text sits over an item, relative to base (0,2).
	 */
	private Rect downNumRect=new Rect();
	
	/**
	 * Tab button sprite ids; slot i pairs with listArr[i], so 13 shows the installed list, 12 the
	 * recommended list and 14 the all list.
	 */
	private int btnIndexArr[]={13,12,14};
	/**
	 * Filled lazily by the three init methods at slots 0, 1 and 2; setBtnState, updateGameList and
	 * keyPressed walk it in that order.
	 */
	private List listArr[]=new List[3];
	/**
	 * Int-value key under which allGameList stores the id of the folder it shows; the back button
	 * logic reads it and treats parent id 0 as the top level.
	 */
	private final static int KEY_CURFOLDID=200;
	private final static int MAX_PROGRESS=100;
	/**
	 * Built once by createTipInfo and reused by every later plugin download callback.
	 */
	private ProgressDialog mProgressDialog;
	private static final String FLASHPLUGIN_DOWNTASK="flash_plugin_download";
	
	private static final String FLASHPLUGIN_NAME="flashplayer.apk";
	
	/**
	 * The plugin apk lives in a hidden .plugins folder under the hall resource path; the same full
	 * path is downloaded to, checked and installed from.
	 */
	private static final String PLUGIN_APKSAVEPATH=ResManager.getHallResBasePath()+File.separator+".plugins"+File.separator;
	
	private static final String FLASHPLUGIN_APKFILEPATH=PLUGIN_APKSAVEPATH+FLASHPLUGIN_NAME;
	
	/**
	 * Id shared by createTipInfo when posting the plugin notification and by the plugin callbacks
	 * when cancelling it.
	 */
	public static final int FLASHPLUGIN_DOWNTASK_NOTIFY_ID=321;
	
	public static final int MSG_ID_NETWORK_ERROR=4;
	
	private RootComponent root;
	
	/**
	 * Static, so every instance and callback sees one flag. It is set when an install or token
	 * request begins and cleared by onFinishInstall, notify and the failure paths. While it is
	 * set, gameIconAction returns early and itemAction swallows taps.
	 */
	public static volatile boolean isInstaller=false;
	
	/**
	 * Created on the first sendTBodyGetStatDataReq call and reused to repeat the request.
	 */
	private Handler statHandler;
	//save want to start game where not start
	public Game theLastNoStartGame = null;
	//save want to start msf game when error
	public Game theMSFErrorGame = null;
 
	/**
	 * Id of the last game passed to startGame; -1 until one has started.
	 */
	public int theLastStartGameID = -1;

	
	/**
	 * Listener bound only to the flash plugin task. It reports progress in mProgressDialog and the
	 * notification rather than on a list item.
	 */
	private DownloadListener pluginDownListener=new DownloadListener() {
		
		@Override
		public void onDownloadUpdate(String taskID) {
			// Column 3 of the task holds the progress in percent, checked against MAX_PROGRESS; at
			// 100 or more the dialog is closed.
			int progress=(Integer)TaskManager.getInstance().getTask(taskID).getColumnValue(3);
			Logger.debug(TAG, "onDownloadUpdate flash plugin process="+progress);
			if(mProgressDialog!=null){
				mProgressDialog.setProgress(progress);
				if(progress>=MAX_PROGRESS){
					mProgressDialog.dismiss();
				}
			}
		}
		
		@Override
		public void onDownloadStart(String taskID) {
			// Starting the plugin download opens the progress dialog and the notification.
			createTipInfo(taskID);
		}
		
		@Override
		public void onDownloadPause(String taskID) {
			
		}
		
		@Override
		public void onDownloadMaxTaskWait(String taskID) {
			
		}
		
		@Override
		public void onDownloadMaxTaskPause(String taskID) {
			
		}
		
		@SuppressWarnings("deprecation")
		@Override
		public void onDownloadError(String taskID, final String erroMsg) {
			// The error handling opens dialogs, so it is posted to a Handler on the main looper
			// and runs on the UI thread whatever thread reported the error.
			final Handler mHandler = new Handler( Looper.getMainLooper() ) {
			    @Override
			    public void handleMessage( Message msg ) {
			    	if (msg.what == MSG_ID_NETWORK_ERROR) {
				        Bundle b = msg.getData();
				        String tasId = (String)b.get( "TASKID" );
				        // The key has to match the one written below exactly, including its
				        // leading space.
				        String msgTips=(String)b.get(" ERRORMSG");
				       
						// The task is looked up again by id when the message runs; if it is gone,
						// confirm starts a fresh plugin download instead.
						final TaskModel task = TaskManager.getInstance().getTask(tasId);
						System.out.println("------onDownloadError (task != null)-----:"+(task != null));
						if (task != null) {
							// The task is stopped before asking; on confirm the branch below picks
							// the next step from the state the task is then in.
							task.toStop();
						}
						if(mProgressDialog!=null)
						    mProgressDialog.dismiss();
						// The prompt prefixes the error message with a note that it happened while
						// downloading the flash plugin.
						final StudioDialog dialog = DialogUtil.showAskTipsDialog("下载flash插件过程中，"+msgTips, getProject(), root, null);
						dialog.setCloseDialogKeyEventBack(false);
						dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
						dialog.setActionListener(new Component(){
							public boolean itemAction(Object item, Component container)
							{
								if (super.itemAction(item, container))
									return true;
								
								if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
								{
									int sceneId = ((StudioWindow)container).getScene().id;
									Sprite spc = (Sprite)item;
									
									// Only clicks from the ask dialog (scene id 25) are handled;
									// sprite 0 cancels and sprite 1 confirms.
									switch (sceneId)
									{
										case 25:
											switch (spc.id)
											{
												case 0:	//cancel
													dialog.dispose();
													return true;
												case 1: //confirm
													if(task==null){
														startDownLoadFalshPlugin();
														dialog.dispose();
														return true;
													}
													// Each state gets one step: 2 reopens the progress
													// UI, 7 installs the saved apk, 3 and 4 resume, and
													// 0, 1 and 8 rebind this listener and start again.
													// Any other state only closes the dialog.
													int downState=task.getDownloadState();
												    System.out.println("------onDownloadError getDownloadState()-----:"+downState);
												    if(downState==2){
												    	createTipInfo(FLASHPLUGIN_DOWNTASK);
												    }else if(downState==7){
												    	UtilTools.installApk(FLASHPLUGIN_APKFILEPATH);
												    }else if(downState==3){
												    	task.toContinue();
												    }else if(downState==1||downState==0||downState==8){
													    task.setListener(pluginDownListener);
													    task.toStart();
												    }else if(downState==4){
												    	task.toContinue();
												    }
													dialog.dispose();
													return true;
											}
											break;
											
										default:
											break;
									}
								}
								
								return false;
							}
						});
						
						// Removes the ongoing notification posted by createTipInfo, since the
						// download is no longer running.
						NotificationManager nm = (NotificationManager)SystemManager.getInstance().getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
						if(nm != null){
							nm.cancel(FLASHPLUGIN_DOWNTASK_NOTIFY_ID);
						}
				    }
			    }
			};
			// The task id and the message travel in the Bundle because the handler runs later, on
			// the main thread.
			Message msg = mHandler.obtainMessage( MSG_ID_NETWORK_ERROR );
	        Bundle b = new Bundle();
	        b.putString("TASKID", taskID );
	        b.putString(" ERRORMSG", erroMsg );
	        msg.setData( b );
	        mHandler.sendMessage( msg );		    		    
		}
		
		@Override
		public void onDownloadEnd(String taskID) {
			// Only the plugin task id triggers the install, which opens the fixed apk path the
			// task saved to.
			if(taskID.equals(FLASHPLUGIN_DOWNTASK)){
				Logger.debug(TAG, "onDownloadEnd install flash plugin FLASHPLUGIN_APKFILEPATH="+FLASHPLUGIN_APKFILEPATH);
				UtilTools.installApk(FLASHPLUGIN_APKFILEPATH);
				 NotificationManager nm=(NotificationManager) SystemManager.getInstance().getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
					if(nm != null){
						nm.cancel(FLASHPLUGIN_DOWNTASK_NOTIFY_ID);
					}
			}
		}
		
		@Override
		public void onDownloadContinue(String taskID) {
			// Resuming reopens the progress dialog and the notification, just as a start does.
			createTipInfo(taskID);
		}
	};
	/** we will creat three category list
	 * 1. Installed ['SysList'] 2.Recommend ['RecommendList'] 3.All ['AllList']
	 */
	public GameBoxScene(RootComponent root) {
		initWhenLoad=false;
		// The project is set and scene 18 loaded before any getBaseInLayout call below reads the
		// layout.
		setProject(ResManager.getcommHallProject());
		loadMapScene(18);
		// root must be stored before initList, because each list init clamps its height against
		// root.getToolBar().
		this.root=root;
		
		// Base (0,2) is the origin: the overlay, icon and number rects are kept as offsets from it
		// so they can be placed inside each item. Example: with base (0,2) at (10,10) and icon
		// base (0,13) at (40,30), sized 20 by 20, downIconRect becomes (30,20,50,40).
		Base tempBase=getBaseInLayout(0, 2);
		Base gameListBase=getBaseInLayout(0, 0);
		int offX=gameListBase.x-tempBase.x;
		int offY=gameListBase.y-tempBase.y;
		downInfo=new Rect(offX,offY,gameListBase.getWidth(),offY+gameListBase.getHeight());
		Base iconBase=getBaseInLayout(0, 13);
		downIconRect.set(iconBase.x-tempBase.x, iconBase.y-tempBase.y, (iconBase.x-tempBase.x)+iconBase.getWidth(),
				(iconBase.y-tempBase.y)+iconBase.getHeight());
		Base numBase=getBaseInLayout(0, 14);
		downNumRect.set(numBase.x-tempBase.x, numBase.y-tempBase.y, (numBase.x-tempBase.x)+numBase.getWidth(),
				(numBase.y-tempBase.y)+numBase.getHeight());
		// A new scene starts with the shared install flag cleared.
		isInstaller=false;
		initList();
	}

	/**
	 * Folders use the constructor flagged true. If TaskManager already has a task keyed by the
	 * game id, the item is drawn in its download state right away. Example: a task at 42 percent
	 * that is still downloading shows "42%" with sprite frame 0.
	 */
	private GameListItem buildGameListItem(Game game,int index)
	{
		GameListItem gameListItem=null;
		if(game.isFolder()){
			gameListItem=new GameListItem(game, this,index,true);
		}else{
			gameListItem=new GameListItem(game, this,index);
		}
		
		//make sure create gameListitem then set task related
		TaskModel task= TaskManager.getInstance().getTask(String.valueOf(game.getUnitInfo().iGameId));
		if(task!=null){
			int downloadProcess=(Integer)task.getColumnValue(3);
			startDownload(task.getTaskid(), project,gameListItem.getGameIcon(), downloadProcess+"%",task.isDownloadingState());
		}
		return gameListItem;
	}
	
	private boolean checkLordUpdate(Game g)
	{
		if(g == null || g.getUnitInfo().iGameId != 69)
			return false;
		
		PackageInfo pInfo = PackageList.getPackageInfo("tencent.qqgame.lord");
		if(pInfo == null)
			pInfo = PackageList.getPackageInfo("tencent.qqgame.lordwvga");
		if(pInfo != null)
		{
			Logger.debug("", "--checkLordUpdate-- pInfo="+pInfo.versionCode);
			if((g.isSysInstallGame() && pInfo.versionCode < 10) || !g.isSysInstallGame())
			{
				showLordUpdateDialog(g, pInfo, "发现"+g.getUnitInfo().sUnitName+"新版本，由于兼容性问题，当前版本需要卸载。是否现在卸载？");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true when the game fits the screen. Otherwise it asks the user, whose confirm starts
	 * the download with this scene as listener, and returns false so the caller does not start a
	 * second download.
	 */
	private boolean checkSceenMatched(Game game)
	{
		boolean ret = true;	
		if(!game.isScreenMatched()){
			String tip = "您的手机屏幕尺寸目前尚无匹配的" + game.getUnitInfo().sUnitName +"，系统会自动为您适配尺寸相近的版本安装，是否继续？";
		
			showAskDownloadDialog(game,this,tip);
			ret = false;			
		}
		return ret;
	}
	/**
	 * Moves the all list one level up from the folder id stored under KEY_CURFOLDID. A topic
	 * parent is reloaded through getTopicGameList and any other parent through
	 * getGameList(parentID); the back button stays only if the new level is not 0. Returns false
	 * only when no game matches the stored id, and keyPressed passes that result on.
	 */
	public boolean allGameListBackToUplevel()
	{
		int folderId=allGameList.getIntValue(KEY_CURFOLDID);
		System.out.println("-----allGameListBackToUplevel --folderId:"+folderId);
		Game folderGm=GameManager.getInstance().searchGame(folderId);
		
		if(folderGm==null) return false;
		int parentID=folderGm.getUnitInfo().iParentId;
		Game topicGame=GameManager.getInstance().searchGame(parentID);
		System.out.println("-----allGameListBackToUplevel --1:");
		if(topicGame != null && topicGame.isTopic()){
			updateList(GameManager.getInstance().getTopicGameList(topicGame), allGameList, 0);
		}else{
			updateList(GameManager.getInstance().getGameList(parentID), allGameList, 0);
		}
		System.out.println("-----allGameListBackToUplevel --2:");
		allGameList.setIntValue(KEY_CURFOLDID, parentID);
		
		boolean isNeedShowBack=parentID==0?false:true;
		setBackBtnState(isNeedShowBack);
		return true;
	}
	
	/**
	 * Reloads the game's parent level only when no item in the current all list has the game's id,
	 * then scrolls the list to that item.
	 */
	private void bringGameToView(Game game)
	{
		boolean isShow=false; 
		for(Component item:allGameList.getList()){
			if(item!=null  && item instanceof GameListItem){
				GameListItem gameListItem=(GameListItem)item;
				if(gameListItem.getGameID()==game.getUnitInfo().iGameId){
					isShow=true;
					break;
				}
			}
		}
		if(!isShow){
			int parentID=game.getUnitInfo().iParentId;
			updateAllGameList(GameManager.getInstance().getGameList(parentID));
		}
		
		GameListItem listItem= getListItem(game.getUnitInfo().iGameId, allGameList);
		allGameList.bringItemToView(listItem);
	}
	
	/**
	 * Builds the lists in listArr order. Tab 12 is then selected so the recommended list shows
	 * first, and the back button starts hidden.
	 */
	private void initList()
	{
		initInstallGameList();
		initRecommendGameList();
		initGameList();
		
		setBtnState(12,false);
		setBackBtnState(false);
	}
	
	/**
	 * Creates the list on the first call only; later calls just reset its bounds and items.
	 */
	private void initInstallGameList()
	{
		
		java.util.List<Game> gameList = GameManager.getInstance().getInstalledGames();
		
		if(installedGameList == null)
		{
			// This subclass passes showNotify on to every item so each can refresh when the list
			// is shown; the recommended and all lists use the same subclass.
			installedGameList = new List(){
				public void showNotify()
				{
					Component cpt[] = getList();
					if(cpt != null)
					{
						for(int i = 0; i < cpt.length; i++)
							cpt[i].showNotify();
					}
				}
			};
			listArr[0]=installedGameList;
		}
	
		installedGameList.setActionListener(this);
		installedGameList.borderH = 0;
		installedGameList.borderV = 0;
		
		Base bound = getBaseInLayout(0, 11);
		installedGameList.setBound(bound);
		
		// Clamps the list so it ends at the toolbar's touch area. Example: bound.y 100, height
		// 700, toolbar y 720 and area height 60 give a limit of 780; since 800 is past 780, the
		// height becomes 680.
		if(bound.y + bound.height > root.getToolBar().y + root.getToolBar().getTAreaHeight())
		{
			installedGameList.height = root.getToolBar().y + root.getToolBar().getTAreaHeight() - bound.y;
		}
		
		
		
		GameListItem[] gameItemList=new GameListItem[gameList.size()];
		for (int i = 0; i < gameList.size(); i++)
		{
			gameItemList[i]=buildGameListItem(gameList.get(i),i);
		}
	
		installedGameList.setList(0, gameItemList);
		append(installedGameList);
		
	}

	/**
	 * Built like the installed list, but optionally led by an ad component.
	 */
	public void initRecommendGameList()
	{
		java.util.List<Game> gameList = GameManager.getInstance().getRecommendGames();
		
		System.out.println("---GameBoxScene init recommendGameList----gameBoxList size:"+gameList.size());
		if(recommendGameList == null)
		{
			recommendGameList = new List(){
				public void showNotify()
				{
					Component cpt[] = getList();
					if(cpt != null)
					{
						for(int i = 0; i < cpt.length; i++)
							cpt[i].showNotify();
					}
				}
			};
			listArr[1]=recommendGameList;
		}
		
		recommendGameList.setActionListener(this);
		recommendGameList.borderH = 0;
		recommendGameList.borderV = 0;
		
		Base bound = getBaseInLayout(0, 11);
		recommendGameList.setBound(bound);
		
		if(bound.y + bound.height > root.getToolBar().y + root.getToolBar().getTAreaHeight())
		{
			recommendGameList.height = root.getToolBar().y + root.getToolBar().getTAreaHeight() - bound.y;
		}
		
		Component[] gameItemList = null;
		
		// When ads are available, slot 0 holds an AdScene and the games move down one slot while
		// keeping their own indexes. Example: three games give an array of four, with the ad at 0
		// and games at 1 to 3 carrying indexes 0 to 2. updateGameList and showNotify both expect
		// the ad at slot 0.
		if (AdManager.getInstance().getAvailableAdCount() > 0)
		{
			AdScene adScene = new AdScene();
			if (adScene != null)
			{	
				gameItemList = new Component[gameList.size() + 1];
				for (int i = 1; i < (gameList.size() + 1); i++)
					gameItemList[i] = buildGameListItem(gameList.get(i - 1), i - 1);
				gameItemList[0] = adScene;
			}
		}
		else
		{
			gameItemList=new Component[gameList.size()];
			for (int i = 0; i < gameList.size(); i++)
			{
				gameItemList[i]=buildGameListItem(gameList.get(i),i);
			}
		}
		
		
		System.out.println("---GameBoxScene init recommendGameList----gameItemList length:"+gameItemList.length);
		recommendGameList.setList(0, gameItemList);
		append(recommendGameList);
		
	}
	
	/**
	 * Loads the top level (parent id 0) into the all list and finishes by refreshing the toolbar
	 * count of uninstalled new games.
	 */
	private void initGameList()
	{
		java.util.List<Game> gameBoxList = GameManager.getInstance().getGameList(0);
		if(allGameList == null)
		{
			allGameList = new List(){
				public void showNotify()
				{
					Component cpt[] = getList();
					if(cpt != null)
					{
						for(int i = 0; i < cpt.length; i++)
							cpt[i].showNotify();
					}
					}
			};	
			listArr[2]=allGameList;
		}
		
		
		allGameList.setActionListener(this);
		allGameList.borderH = 0;
		allGameList.borderV = 0;
		
		Base bound = getBaseInLayout(0, 11);
		allGameList.setBound(bound);
		
		System.out.println("---GameBoxScene initGameList----ba.y:"+bound.y);
		System.out.println("---GameBoxScene initGameList----ba.height:"+bound.height);
		System.out.println("---GameBoxScene initGameList----root.getToolBar().y:"+root.getToolBar().y);
	    System.out.println("---GameBoxScene initGameList----root.getToolBar().getTAreaHeight():"+root.getToolBar().getTAreaHeight());
	    System.out.println("---GameBoxScene initGameList----gameList.height:"+allGameList.height);
			
		if(bound.y + bound.height > root.getToolBar().y + root.getToolBar().getTAreaHeight())
		{
			allGameList.height = root.getToolBar().y + root.getToolBar().getTAreaHeight() - bound.y;
		}
		
		System.out.println("---GameBoxScene initGameList----gameList.height 1:"+allGameList.height);
			
		GameListItem[] gameItemList=new GameListItem[gameBoxList.size()];
		for (int i = 0; i < gameBoxList.size(); i++)
		{
			gameItemList[i]=buildGameListItem(gameBoxList.get(i),i);
		}
		
		allGameList.setList(0, gameItemList);
		append(allGameList);	
		updateUninstalledNewGameNum();
	}
	
	/**
	 * Confirm starts the download with the given listener, so the progress callbacks go wherever
	 * the caller chose.
	 */
	private void showAskDownloadDialog(final Game g, final DownloadListener listener, String tips)
	{
		final StudioDialog dialog = DialogUtil.showAskTipsDialog(tips, getProject(), root, null);
		dialog.setCloseDialogKeyEventBack(false);
		dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
		dialog.setActionListener(new Component(){
			public boolean itemAction(Object item, Component container) 
			{
				if (super.itemAction(item, container))
					return true;
				
				if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
				{
					int sceneId = ((StudioWindow)container).getScene().id;
					Sprite spc = (Sprite)item;
					
					switch (sceneId)
					{
						case 25:
							switch (spc.id)
							{
								case 0:	//cancel
									dialog.dispose();
									return true;
								case 1: //confirm
									DownloadManager.getInstance().startDownload(g, listener);
									dialog.dispose();
									return true;
							}
							break;
							
						default:
							break;
					}
				}
				
				return false;
			}
		});
	}
	
	/**
	 * Confirm runs the normal tap flow on the game, which downloads or installs it.
	 */
	private void showNoGameTips(final Game g, String tips)
	{
		final StudioDialog dialog = DialogUtil.showAskTipsDialog(tips, getProject(), root, null);
		dialog.setCloseDialogKeyEventBack(false);
		dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
		dialog.setActionListener(new Component(){
			public boolean itemAction(Object item, Component container) 
			{
				if (super.itemAction(item, container))
					return true;
				
				if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
				{
					int sceneId = ((StudioWindow)container).getScene().id;
					Sprite spc = (Sprite)item;
					
					switch (sceneId)
					{
						case 25:
							switch (spc.id)
							{
								case 0:	//cancel
									dialog.dispose();
									return true;
								case 1: //confirm
									gameIconAction(g, GameBoxScene.this);
									dialog.dispose();
									return true;
							}
							break;
							
						default:
							break;
					}
				}
				
				return false;
			}
		});
	}
	
	/**
	 * On confirm, the uninstall result decides the follow-up. After a successful uninstall of a
	 * non-system game a tip appears, and a paused or closed game then reloads every list through
	 * updateGameList and returns early. Other successful cases refresh only the installed list and
	 * the new-game count. A failed uninstall shows a tip for non-system games.
	 */
	private void showAskUninstallGameDialog(final Game game,String tips)
	{
		final StudioDialog dialog = DialogUtil.showAskTipsDialog(tips, getProject(), root, null);
		dialog.setCloseDialogKeyEventBack(false);
		dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
		dialog.setActionListener(new Component(){
			public boolean itemAction(Object item, Component container)
			{
				if (super.itemAction(item, container))
					return true;
				
				if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
				{
					int sceneId = ((StudioWindow)container).getScene().id;
					Sprite spc = (Sprite)item;
					
					switch (sceneId)
					{
						case 25:
							switch (spc.id)
							{
								case 0:	//cancel
									dialog.dispose();
									return true;
								case 1: //confirm
									if(GameManager.getInstance().uninstallGame(game))
									{
										if(!game.isSysInstallGame())
										{
											DialogUtil.showComfirmTipsDialog("游戏卸载成功。", GameBoxScene.this.project, root);
	    									// For a paused or closed game, all lists are rebuilt
	    									// by updateGameList and the per-item resets below are
	    									// skipped.
	    									if(game.isPause() || game.isClose())
	    									{
	    										updateGameList();
	    										dialog.dispose();
	    										return true;
	    									}
										}
										
										updateList(GameManager.getInstance().getInstalledGames(), installedGameList, 0);
										updateUninstalledNewGameNum();
									}
									else
									{
										if (!game.isSysInstallGame())
											DialogUtil.showComfirmTipsDialog("游戏卸载失败。", GameBoxScene.this.project, root);
									}	
									
									// Action buttons are rebuilt unless a system-install game
									// still reports itself installed.
									if(!game.isSysInstallGame() || (game.isSysInstallGame() && !game.isInstalled()))
		   								updateAction(String.valueOf(game.getUnitInfo().iGameId));
		   								
		   							// The item's icon returns to its finished state in each list
		   							// that holds it.
		   							GameListItem listItem = getListItem(game.getUnitInfo().iGameId, allGameList);	
									if (listItem != null)
		   								listItem.getGameIcon().toFinishState();	
									
									 listItem = getListItem(game.getUnitInfo().iGameId, installedGameList);	
									if (listItem != null)
		   								listItem.getGameIcon().toFinishState();	
									
									 listItem = getListItem(game.getUnitInfo().iGameId, recommendGameList);	
									if (listItem != null)
		   								listItem.getGameIcon().toFinishState();
									dialog.dispose();
									return true;
							}
							break;
							
						default:
							break;
					}
				}
				
				return false;
			}
		});
	}
	
	/**
	 * Both buttons clear the stored error first, so the next tap in state 0 is no longer sent to
	 * this dialog by gameIconAction. Cancel resets the icons; confirm runs the tap flow again,
	 * which now starts the task.
	 */
	private void showDownloadErrorAskDialog(final Game g)
	{
		Logger.debug(TAG, "--showErrorAskDialog--");
		final StudioDialog dialog = DialogUtil.showAskTipsDialog(g.getErrorString(), getProject(), root, null);
		dialog.setCloseDialogKeyEventBack(false);
		dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
		dialog.setActionListener(new Component(){
			public boolean itemAction(Object item, Component container) 
			{
				if (super.itemAction(item, container))
					return true;
				
				if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
				{
					int sceneId = ((StudioWindow)container).getScene().id;
					Sprite spc = (Sprite)item;
					
					switch (sceneId)
					{
						case 25:
							switch (spc.id)
							{
								case 0:	//cancel
								{
									g.setErrorString(null);
									String gameId = String.valueOf(g.getUnitInfo().iGameId);
									finishDownload(gameId, getIcon(gameId, allGameList));
									finishDownload(gameId, getIcon(gameId, recommendGameList));
									finishDownload(gameId, getIcon(gameId, installedGameList));
									dialog.dispose();
									return true;
								}
								case 1: //confirm
									g.setErrorString(null);
									gameIconAction(g, GameBoxScene.this);
									dialog.dispose();
									return true;
							}
							break;
							
						default:
							break;
					}
				}
				
				return false;
			}
		});
	}
	
	/**
	 * Shows the error text after its DIALOGTYPE_COMFIRM prefix; for example
	 * "DIALOGTYPE_COMFIRMdisk full" displays "disk full". This single-button dialog sits on the
	 * current scene, and its sprite 0 clears the error and resets the icons.
	 */
	private void showDownloadErrorComfirmDialog(final Game g)
	{
		Logger.debug(TAG, "--showDownloadErrorComfirmDialog--");
		final StudioDialog dialog = DialogUtil.showComfirmTipsDialog(g.getErrorString().substring("DIALOGTYPE_COMFIRM".length(), g.getErrorString().length()),
				getProject(), root.getCurrentScene(), null);
		dialog.setCloseDialogKeyEventBack(false);
		dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
		dialog.setActionListener(new Component(){
			public boolean itemAction(Object item, Component container) 
			{
				if (super.itemAction(item, container))
					return true;
				
				if (item instanceof Sprite)
				{
					switch (((Sprite)item).id)
					{
						case 0:	//confirm
						{
							g.setErrorString(null);
							String gameId = String.valueOf(g.getUnitInfo().iGameId);
							finishDownload(gameId, getIcon(gameId, allGameList));
							finishDownload(gameId, getIcon(gameId, recommendGameList));
							finishDownload(gameId, getIcon(gameId, installedGameList));
							dialog.dispose();
							return true;
						}
						default:
							break;
					}
				}
				
				return false;
			}
		});
	}
	
	private void showLordUpdateDialog(final Game g, final PackageInfo pInfo, String tips)
	{
		final StudioDialog dialog = DialogUtil.showAskTipsDialog(tips, getProject(), root, null);
		dialog.setCloseDialogKeyEventBack(false);
		dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
		dialog.setActionListener(new Component(){
			public boolean itemAction(Object item, Component container) 
			{
				if (super.itemAction(item, container))
					return true;
				
				if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
				{
					int sceneId = ((StudioWindow)container).getScene().id;
					Sprite spc = (Sprite)item;
					
					switch (sceneId)
					{
						case 25:
							switch (spc.id)
							{
								case 0:	//cancel
									dialog.dispose();
									return true;
								case 1: //confirm
									dialog.dispose();
									GameManager.getInstance().uninstallGame(pInfo.packageName);
									return true;
							}
							break;
							
						default:
							break;
					}
				}
				
				return false;
			}
		});
	}
	
	/**
	 * Returns null when the list has no item with that id; the icon helpers below return early on
	 * null, so callers pass the result through unchecked.
	 */
	private GameIcon getIcon(String gameID,List list)
	{
		GameIcon icon = null;
		GameListItem listItem = getListItem(gameID, list);
		if (listItem != null)
			icon = listItem.getGameIcon();
		return icon;
	}
	
	/**
	 * Returns the first item whose game id matches, or null for a null list or no match.
	 */
	private GameListItem getListItem(int gameID,List actualList)
	{
		GameListItem ret = null;
		
		if(actualList == null)
			return null;
		
		Component[] list = actualList.getList();
		for(int i = 0; i < list.length; i++)
		{
			if(list[i] != null && list[i] instanceof GameListItem)	
			{
				if(((GameListItem)list[i]).getGameID() == gameID)
				{
					ret = (GameListItem)list[i];
					break;
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * Matches by identity against each item's background component, which is what a long-press
	 * supplies; any exception is printed and gives null.
	 */
	private GameListItem getListItem(Object gameIcon,List actualList)
	{
		GameListItem ret = null;
		try
		{
			Component[] list = actualList.getList();
			for(int i = 0; i < list.length; i++)
			{
				if(list[i] != null && list[i] instanceof GameListItem)	
				{
					if(((GameListItem)list[i]).getBg() == gameIcon)
					{
						ret = (GameListItem)list[i];
						break;
					}
				}
			}
		}catch(Exception e){e.printStackTrace();}
		return ret;
	}
	
	/**
	 * Parses the id first, so a non-numeric id ends in a caught NumberFormatException and null.
	 */
	private GameListItem getListItem(String gameID,List actualList)
	{
		GameListItem ret = null;
		try
		{
			int id = Integer.parseInt(gameID);
			Component[] list = actualList.getList();
			for(int i = 0; i < list.length; i++)
			{
				if(list[i] != null && list[i] instanceof GameListItem)	
				{
					if(((GameListItem)list[i]).getGameID() == id)
					{
						ret = (GameListItem)list[i];
						break;
					}
				}
			}
		}catch(Exception e){e.printStackTrace();}
		return ret;
	}
	
	
	/**
	 * Removes the action buttons of the item in all three lists; onStartInstall calls it so an
	 * installing game cannot be acted on.
	 */
	private void removeAction(int id)
	{
		GameListItem listItem = getListItem(id, allGameList);			
		if (listItem != null)
			listItem.removeGameAction();
		
		listItem = getListItem(id, recommendGameList);	
		if (listItem != null)
			listItem.removeGameAction();
		
		listItem = getListItem(id, installedGameList);
		if (listItem != null)
			listItem.removeGameAction();
	}
	
	/**
	 * Puts an icon into the download state: a shaded overlay the size of downInfo, a state sprite
	 * from chip (1,19) using frame 0 when isDown and frame 1 otherwise, and the progress text. The
	 * text comes from chip (1,20), where each character of "0123456789%" maps to the frame at the
	 * same position, so '7' is frame 7 and '%' is frame 10.
	 */
	public void startDownload(String taskID,Project project,GameIcon icon,String process,boolean isDown)
	{
		Logger.debug(TAG, "startDownload taskID="+taskID+",icon="+icon+",isDownload="+isDown);
		if(icon == null)	return;
		Component cpt = new Component();
		cpt.backColor = 0x80000000;
		cpt.setPosition(downInfo.left, downInfo.top);
		cpt.setSize(downInfo.width(), downInfo.height());
		
		Sprite downSprite=(Sprite)getBaseInChipSet(1, 19);
		AniItem downIcon=new AniItem();
		downIcon.copyFrom(downSprite.getBase(isDown?0:1).toAniItem(true));
		
		Sprite numberSprite=(Sprite)getBaseInChipSet(1, 20);
		ImageText imgText=new ImageText("0123456789%", numberSprite, new int[]{0,1,2,3,4,5,6,7,8,9,10});
		imgText.setString(process);
		
		downIcon.setPosition(downIconRect.left, downIconRect.top);
		imgText.setPosition(downNumRect.left, downNumRect.top);
		
		icon.toStartState(cpt, downIcon,imgText,isDown);
	}
	/**
	 * Shows the plugin progress dialog and posts an ongoing notification. The dialog is built
	 * once, starting at the task's current progress, so taskId must name a task TaskManager holds
	 * at that point; later calls only show it again.
	 */
	private void createTipInfo(String taskId){
		
		if(mProgressDialog==null){
			mProgressDialog=new ProgressDialog(SystemManager.getInstance().getContext());
			mProgressDialog.setIcon(android.R.drawable.ic_dialog_info);
			mProgressDialog.setTitle("正在下载flash插件，请稍候...");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setMax(MAX_PROGRESS);
			int nowProgress=(Integer)TaskManager.getInstance().getTask(taskId).getColumnValue(3);
			mProgressDialog.setProgress(nowProgress);
		}
			mProgressDialog.show();
		
		NotificationManager nm=(NotificationManager)SystemManager.getInstance().getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

		if(nm!=null){

			Notification notify=new Notification();

			notify.icon=R.drawable.icon;

			notify.tickerText="正在下载flash插件，请稍候...";
			
			notify.defaults|=Notification.DEFAULT_SOUND;

			notify.when=System.currentTimeMillis();

			// FLAG_ONGOING_EVENT stops the user from clearing the notification; the plugin
			// listener cancels it by id on end or error.
			notify.flags=Notification.FLAG_ONGOING_EVENT;

			// Tapping the notification reopens the current activity class.
			Intent notificationIntent = new Intent(SystemManager.getInstance().getContext(),SystemManager.getInstance().getActivity().getClass());  
			
			PendingIntent contentItent =PendingIntent.getActivity(SystemManager.getInstance().getContext(),0, notificationIntent, 0);

			notify.setLatestEventInfo(SystemManager.getInstance().getContext(), "flash插件下载", "正在下载flash插件……", contentItent);

			nm.notify(FLASHPLUGIN_DOWNTASK_NOTIFY_ID,notify);

			}
		}
	
	/**
	 * A progress of 0 is skipped, which leaves the "0%" set by startDownload in place; 35, for
	 * example, becomes "35%".
	 */
	private void updateDownloading(String taskID,GameIcon icon,int process)
	{
		if(process == 0 || icon == null)
			return;
		
		icon.updateImageText(process + "%");
	}
	
	/**
	 * Frame 0 of chip (1,19), the same frame startDownload uses for an active download, placed at
	 * downIconRect.
	 */
	private boolean continueDownload(String taskID,GameIcon icon)
	{
		Logger.debug("Quill", "----continueDownload icon---:"+icon);
		if(icon == null)	return false;
		
		Sprite downSprite=(Sprite)getBaseInChipSet(1, 19);
		AniItem downIcon=new AniItem();
		downIcon.copyFrom(downSprite.getBase(0).toAniItem(true));
		
		downIcon.setPosition(downIconRect.left, downIconRect.top);
		
		icon.toContinueState(downIcon);
		return true;
	}
	
	/**
	 * Frame 1 of chip (1,19), also used for the max-task pause.
	 */
	private void pauseDownload(String taskID,GameIcon icon)
	{
		if(icon == null)	return;
		
		Sprite downSprite=(Sprite)getBaseInChipSet(1, 19);
		AniItem downIcon=new AniItem();
		downIcon.copyFrom(downSprite.getBase(1).toAniItem(true));
		
		downIcon.setPosition(downIconRect.left, downIconRect.top);
		
		icon.toPauseState(downIcon);
	}
	
	/**
	 * Frame 3 of chip (1,19) marks a task waiting for a free slot.
	 */
	private boolean waitDownload(String taskID,GameIcon icon)
	{
		if(icon == null)	return false;
		
		Sprite downSprite=(Sprite)getBaseInChipSet(1, 19);
		AniItem downIcon=new AniItem();
		downIcon.copyFrom(downSprite.getBase(3).toAniItem(true));
		
		downIcon.setPosition(downIconRect.left, downIconRect.top);
		icon.toWaitState(downIcon);
		return true;
	}
	
	
	/**
	 * Frame 2 of chip (1,19); it is applied only while TaskManager still holds the task.
	 */
	private void errorDownload(String taskID,GameIcon icon)
	{
		if(icon == null)	return;
		
		Sprite downSprite=(Sprite)getBaseInChipSet(1, 19);
		AniItem downIcon=new AniItem();
		downIcon.copyFrom(downSprite.getBase(2).toAniItem(true));
		
		
		downIcon.setPosition(downIconRect.left, downIconRect.top);
		if (TaskManager.getInstance().getTask(taskID) != null)	
			icon.toErrorState(downIcon);
	}
	
	
	public void finishDownload(String taskID,GameIcon icon)
	{
		if(icon == null)	return;
		
		icon.toFinishState();
	}
	
	public void finishInstall(GameIcon icon)
	{
		if(icon == null)	return;
		
		icon.toFinishState();
	}
	
	/**
	 * Shows the loading state using frame 4 of chip (1,19), centred in the overlay: x = (overlay
	 * width − sprite width) / 2 and y = overlay top + (overlay height − sprite height) / 2. Any
	 * exception clears isInstaller so taps are not left blocked.
	 */
	public void startInstall(Project project,GameIcon icon)
	{
		if(icon == null)	return;
		
		try
		{
			Component cpt = new Component();
			cpt.backColor = 0x80000000;
			cpt.setPosition(downInfo.left, downInfo.top);
			cpt.setSize(downInfo.width(), downInfo.height());
			
			Sprite gifAni =(Sprite)getBaseInChipSet(1, 19);
				
			AniItem gameIcon=new AniItem();
			gameIcon.copyFrom(gifAni.getBase(4).toAniItem(false));
			gameIcon.setPosition((cpt.getWidth()-gameIcon.getWidth())/2, cpt.getY()+(cpt.getHeight()-gameIcon.getHeight())/2);
			
			icon.toLoadingState(cpt, gameIcon);
		}
		catch (Exception e)
		{
			Logger.error("Quill", "==>> onStartInstall Error", e);
			isInstaller = false;
		}
	}
	
	public void updateAllGameList(java.util.List<Game> list)
	{
		updateList(list, allGameList, 0);
	}
	
	/**
	 * Syncs a list with gameList in place. The first pass removes items whose game is missing from
	 * gameList; the second updates the matching item to position i+start, or builds and inserts a
	 * new one there. Example with start 0: items A, B, C and gameList B, D leave A and C removed,
	 * B at 0 and D inserted at 1.
	 */
	private void updateList(java.util.List<Game> gameList, List actualList, int start)
	{
		if(gameList == null || actualList == null)
			return;
		
		Logger.debug(TAG,"--updateList-- gameList size:"+gameList.size());
		Logger.debug(TAG,"--updateList-- list length:"+actualList.getList().length);
		for(Component item : actualList.getList())
		{
			if(item != null && item instanceof GameListItem)
			{
				GameListItem listItem = (GameListItem)item;
				Game g = GameManager.getInstance().searchGame(listItem.getGameID(), gameList);
				if(g == null)
				{
					Logger.debug(TAG, "--updateList-- remove->"+listItem.getIndex());
					actualList.removeListItem(listItem);
					listItem.releaseGIcon();
				}
			}
		}
		// A snapshot taken after the removals is searched, so items inserted below are not scanned
		// again.
		Component[] arr=new Component[actualList.getList().length];
		System.arraycopy(actualList.getList(), 0, arr, 0, arr.length);
		Logger.debug(TAG, "--updateList-- listSize="+arr.length+",gameList size="+gameList.size());
		for(int i = 0; i < gameList.size(); i++)
		{
			Game g=gameList.get(i);
			if (g != null)
			{
				GameListItem gameListItem =null;
				// The loop does not break, so if several items share an id, the last one found is
				// used.
				for (int index = 0; index < arr.length; index++)
				{
					if (arr[index] != null && arr[index] instanceof GameListItem)
					{
						GameListItem gListItem = (GameListItem)arr[index];
						if (gListItem != null && gListItem.getGameID() == g.getUnitInfo().iGameId)
						{
							gameListItem = gListItem;
						}
					}
				}
				if (gameListItem != null)
				{
					Logger.debug(TAG,"--updateList-- update->"+g);
					Logger.debug(TAG,"--updateList-- update index+startIndex:"+(i+start));
					gameListItem.updateItem(g, i+start);
					actualList.updateList(gameListItem, i+start);
					
				}
				else 
				{
					Logger.debug(TAG,"--updateList-- insert->"+g);
					gameListItem = buildGameListItem(g, i+start);
					actualList.insertListItem(gameListItem, i+start);
				}
			}
		}
		
		// Only a visible list drives the shared scroll bar.
		if(actualList.visible)
		{
			updateScrollBar(actualList);
		}
		
		Logger.debug(TAG,"--updateList end-- list length:"+actualList.getList().length);
	}
	
	/**
	 * Layout base (1,10) is a single scroll bar shared by all three lists; its visibility follows
	 * the given list.
	 */
	private void updateScrollBar(List list)
	{
		Base scrollBar=getBaseInLayout(1, 10);
		
		scrollBar.visible=(list.isShowScrolBar());
		System.out.println("--updateScrollBar --scrollBar.visible:"+scrollBar.visible);
	}
	
	/**
	 * Rebuilds all three lists from GameManager. The all list goes back to level 0 with the back
	 * button hidden; the recommended list starts at slot 1 when slot 0 holds an AdScene, so the ad
	 * stays first. Only the first visible list updates the scroll bar.
	 */
	public synchronized void updateGameList()
	{
		System.out.println("------updateGameList ----:");
		//update topicorMore list
		updateAllGameList(GameManager.getInstance().getGameList(0));
		setBackBtnState(false);
		
		updateList(GameManager.getInstance().getInstalledGames(), installedGameList, 0);
		
		int startIndex = 0;
		
		if(recommendGameList != null)
		{
			if(recommendGameList.getList() != null)
			{
				if(recommendGameList.getList().length > 0 && recommendGameList.getList()[0] instanceof AdScene)
					startIndex = 1;
			}
		}
		
		updateList(GameManager.getInstance().getRecommendGames(), recommendGameList, startIndex);
		updateUninstalledNewGameNum();
		for(List list:listArr)
		{
			if(list != null && list.visible)
			{
				updateScrollBar(list);
				break;
			}
		}
	}
	
	/**
	 * Each list that holds the game gets its own newly built icon component, with default.png as
	 * the image name passed in.
	 */
	public synchronized void updateGameIcon(Game game)
	{
		GameListItem listItem = getListItem(game.getUnitInfo().iGameId, allGameList);			
		if (listItem != null)
			listItem.setGameIcon(GameManager.getInstance().makeGameComponent(game, null, false, GameIcon.iconRect, "default.png"));
		
		listItem = getListItem(game.getUnitInfo().iGameId, installedGameList);
		if (listItem != null)
			listItem.setGameIcon(GameManager.getInstance().makeGameComponent(game, null, false, GameIcon.iconRect, "default.png"));
		
		listItem = getListItem(game.getUnitInfo().iGameId, recommendGameList);	
		if (listItem != null)
			listItem.setGameIcon(GameManager.getInstance().makeGameComponent(game, null, false, GameIcon.iconRect, "default.png"));
	}
	
	/**
	 * Sets the given id as the parent of every item in the list; a negative id or a null list does
	 * nothing.
	 */
	public void setListItemParent(int id, List list)
	{
		if(id < 0)
			return;
		
		if(list == null)
			return;
		
		for(Component item : list.getList())
		{
			if(item instanceof GameListItem)
			{
				GameListItem gameListItem = (GameListItem)item;
				gameListItem.setParentID(id);
			}
		}
	}
	
	/**
	 * Builds one row per menu text, sized from popup base (0,2). The last row gets logo chip
	 * (1,17), and listRect is resized to that logo; other rows get chip (1,18). Each label is
	 * placed at base (0,3) relative to listRect and centred vertically. Returns null if either
	 * argument is null.
	 */
	private Component[] buildGameOperationList(StudioDialog pop, String[] text)
	{
		if(text == null || pop == null)
			return null;
		
		Base ba = pop.getBaseInLayout(0, 2);
		Rect listRect = new Rect(ba.getX(), ba.getY(), ba.getX()+ba.getWidth(), ba.getY()+ba.getHeight());
		Component[] list = new Component[text.length];

		for(int i = 0; i < text.length; i++)
		{
			boolean selected = (i == text.length -1);
			list[i] = new Component();
			list[i].setSize(listRect.width(), listRect.height());
			Sprite logo = new Sprite();
			if(selected)
			{
				logo.copyFrom((Sprite)getBaseInChipSet(1, 17));
				listRect.set(ba.getX(), ba.getY(), ba.getX()+logo.getWidth(), ba.getY()+logo.getHeight());
			}
			else
			{
				logo.copyFrom((Sprite)getBaseInChipSet(1, 18));
			}
			list[i].append(logo);
			StringItem item = new StringItem(text[i]);
			
			Base ba1 = pop.getBaseInLayout(0, 3);
			{
				item.focusable = false;
				item.unfoucsableColor = 0xFF333333;
				item.setFontSize(30);
				int x = ba1.getX() - listRect.left;
				int y = ba1.getY() - listRect.top;
				item.setPosition(x, y + (ba1.getHeight() - item.getHeight()) / 2);
				list[i].append(item);
			}
		}

		return list;
	}

	/**
	 * Starts the game if it is installed; otherwise it installs. System-install games go through
	 * GameManager.installGame, and only when already downloaded; other games get a GameInstaller
	 * on their startup apk, with isInstaller set first. Returns false only when a non-system game
	 * has no startup apk name, after clearing the flag, so the caller can fall back to
	 * gameIconAction.
	 */
	private boolean installAndStart(Game g, boolean fromInfo) {
		if(g.isSysInstallGame())
		{
			if(g.isInstalled())
			{
				checkLoginAndStartGame(g);
			}
			else
			{
				if(GameManager.getInstance().isGameDownloaded(g))
				{
					GameManager.getInstance().installGame(g);
				}
			}
		}
		else
		{				
			isInstaller=true;
			String installFile = null;
			if(g.isInstalled())
			{
				checkLoginAndStartGame(g);
			}
			else
			{
				installFile = g.getStartUpApkName();
				if(installFile == null)
				{
					isInstaller = false;
					return false;
				}
				new GameInstaller(installFile, null, true, fromInfo, g, this);
				Logger.debug("Quill", "UPDATE_MODE_OPTION path="+installFile);
			}
		}
		
		return true;
	}
	
	/**
	 * Cancel still launches the current version of an optional update through installAndStart; for
	 * a forced update it only closes. Confirm installs directly when a system-install package of
	 * matching size is already downloaded, and otherwise downloads again; if another scene is
	 * showing, it then jumps to the all list and shows a toast.
	 */
	private void showUpdateDialog(final Game gameInfo,String text)
	{
		final StudioDialog dialog = DialogUtil.showAskTipsDialog(text, getProject(), root, null);
		dialog.setCloseDialogKeyEventBack(false);
		dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
		dialog.setActionListener(new Component(){
			public boolean itemAction(Object item, Component container) 
			{
				if (super.itemAction(item, container))
					return true;
				
				if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
				{
					int sceneId = ((StudioWindow)container).getScene().id;
					Sprite spc = (Sprite)item;
					
					switch (sceneId)
					{
						case 25:
							switch (spc.id)
							{
								case 0:	//cancel
									//is option update,so not update,to start install and start
									if(gameInfo.isOptionUpdate())
									{
										installAndStart(gameInfo, true);
									}
									
									dialog.dispose();
									return true;
								case 1: //confirm
									if (gameInfo.isSysInstallGame() && GameManager.getInstance().isGameDownloaded(gameInfo) && gameInfo.isTheSameSize())
				    				{
				    					GameManager.getInstance().installGame(gameInfo);
				    				}
				    				else
				    				{	
				    					TaskManager.getInstance().checkDownloadUrlAndDelete(gameInfo);		    					
				    					DownloadManager.getInstance().startDownload(gameInfo, GameBoxScene.this);
				    					
				    					if(root.getCurrentScene() != root.getGameBoxScene())
	    								{
	    									jumpToAllGameList(gameInfo);
	    									Toast.makeText(QQGameSystem.getQQGameInstance().getContext(), "游戏已经开始下载，请稍候...", Toast.LENGTH_LONG).show();
	    								}
				    				}
									dialog.dispose();
									return true;
							}
							break;
							
						default:
							break;
					}
				}
				
				return false;
			}
		});
	}
	
	/**
	 * Uses the server's upgrade message when it is non-empty, else a default question with the
	 * game name; a game needing neither a forced nor an optional update gets no dialog.
	 */
	public void startGameUpdate(Game g)
	{
		String upgradeMsg = g.getUnitInfo().sUpgradeMsg;
		if(g.isForceUpdate())
		{
			showUpdateDialog(g, (upgradeMsg == null || upgradeMsg.length() == 0) ? "是否强制升级游戏"+g.getUnitInfo().sUnitName+"？" : upgradeMsg);
		}
		else if(g.isOptionUpdate())
		{
			showUpdateDialog(g, (upgradeMsg == null || upgradeMsg.length() == 0) ? "是否升级游戏"+g.getUnitInfo().sUnitName+"？" : upgradeMsg);
		}
	}
	
	/**
	 * The central tap flow. After the report and canStart, a pending update opens the update
	 * dialog. Without a task, an installed or downloaded game is started or installed, and any
	 * other game is downloaded after the screen check. With a task, its download state picks the
	 * step: 0 shows a stored error or starts, 1 restarts, 2 pauses, 3 continues, 5 and 6 go to
	 * max-task pause or wait, 8 interrupts.
	 */
	public void gameIconAction(Game game, DownloadListener listener)
	{
		Logger.debug(TAG, "MainHallScene.gameIconAction!! game = "+game);
		Logger.debug("Quill", "MainHallScene.gameIconAction!! isInstaller="+isInstaller);
		if(isInstaller || game == null)
			return;
		
		Report.bolckReportAdd(game.getUnitInfo().iGameId, 0);
		Game.startGameSucFlag = false;
		if(!canStart(game, getProject(), this))
			return;
		
		if(game.checkGameUpdate())
		{
			startGameUpdate(game);
			return;
		}
		
		TaskModel task = TaskManager.getInstance().getTask(String.valueOf(game.getUnitInfo().iGameId));
		Logger.debug("Quill", "MainHallScene.gameIconAction!! game isexit = "+GameManager.getInstance().isGameDownloaded(game)+" task="+task);
		if(((game.isSysInstallGame() && game.isInstalled()) || GameManager.getInstance().isGameDownloaded(game)) && task == null)
		{
			if(!isInstaller)
			{
				Logger.debug("Quill", "isInstalled="+game.isInstalled()+" game.isSysInstallGame()  = "+game.isSysInstallGame());
				installAndStart(game, false);
			}
		}
		else if(task == null)
		{
			if(checkSceenMatched(game))
				DownloadManager.getInstance().startDownload(game, listener);
		}
		else
		{
			Logger.debug("Quill", "getDownloadState="+task.getDownloadState());
			switch(task.getDownloadState())
			{
				case 0:
					// An error starting with DIALOGTYPE_COMFIRM gets the single-button dialog and
					// any other error the retry dialog; the task starts only when no error is
					// stored.
					if(game != null && game.getErrorString() != null)
					{
						if(game.getErrorString().startsWith("DIALOGTYPE_COMFIRM"))
							showDownloadErrorComfirmDialog(game);
						else
							showDownloadErrorAskDialog(game);
						break;
					}
					// The listener is rebound before start or restart so this task's callbacks
					// reach this scene.
					task.setListener(this);
					task.toStart();
					break;
				case 1:
					task.setListener(this);
					task.toRestart();
					break;
				case 2:
					task.toPause();
					break;
				case 3:
					task.toContinue();
					break;
				case 5:
					task.toMaxTaskPause();
					break;
				case 6:
					task.toMaxTaskWait();
					break;
				case 8:
					task.toInterrupt();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Creates the plugin task only if none exists, using the resource base url plus "/0/" plus the
	 * apk name and the hidden plugin folder, and opens the progress UI. An existing task is
	 * reused. Either way the plugin listener is bound before toStart.
	 */
	public void startDownLoadFalshPlugin(){
		TaskManager tManager=TaskManager.getInstance();
		TaskModel flashPlugin=tManager.getTask(FLASHPLUGIN_DOWNTASK);
		if(flashPlugin == null)
		{
			String flashDownloadUrl=Common.getTStartInfo().sResBaseUrl+"/0/"+FLASHPLUGIN_NAME;
			Logger.debug(TAG, "startDownload falsh plugin... flashDownloadUrl="+flashDownloadUrl);
			Logger.debug(TAG, "startDownload falsh plugin... FLASHPLUGIN_APKSAVEPATH="+PLUGIN_APKSAVEPATH);
			flashPlugin=tManager.addTask(FLASHPLUGIN_DOWNTASK,FLASHPLUGIN_NAME,flashDownloadUrl,PLUGIN_APKSAVEPATH, -1L, false);
			createTipInfo(FLASHPLUGIN_DOWNTASK);
		}
		flashPlugin.setListener(pluginDownListener);
		flashPlugin.toStart();
	}

	/**
	 * Long-press menu. Web, flash and html5 games offer only start; a game with an update offers
	 * update and uninstall; otherwise an installed or queued game offers uninstall and any other
	 * game offers install. The popup height is the sum of the row heights plus the height of this
	 * scene's base (0,0), and the popup is centred.
	 */
	public void showGameListItemOperation(final Game game)
	{
		if(game != null)
		{
			final StudioDialog pop = new StudioDialog(getProject(), 17);
			List list = new List();
			list.setActionListener(this);
			list.borderH = 0;
			list.borderV = 0;
			list.itemFocusBackColor = null;
			list.itemFocusBoundColor = 0;
			
			list.setBound(pop.getBaseInLayout(0, 1));
			String[] menu = null;
			if (game.isWap()||game.isFlashGame()||game.isHtml5Game()) {	
				menu=new String[]{"开始游戏"};
			}else if(game.checkGameUpdate()){
				menu=new String[]{"更新游戏", "卸载游戏"};
			}else{
				if(!game.isInstalled()&&!TaskManager.getInstance().isTaskInList(game)){
					menu=new String[]{"安装游戏"};
				}else{
					menu=new String[]{"卸载游戏"};
				}
			}
			Component[] rows = buildGameOperationList(pop, menu);
			
			if(rows != null){
				int h = 0;
				for(int i = 0; i < rows.length; i++)
					h += rows[i].getHeight();
				
				pop.setSize(pop.getWidth(), h + getBaseInLayout(0, 0).getHeight());
			}
			list.setList(0, rows);
			
			list.setActionListener(new Component(){
				public boolean itemAction(Object item, Component container) 
				{
					if (super.itemAction(item, container))
						return true;
					// The chosen row is recognised by the label text of its child 1, so these
					// strings must match the menu texts above exactly. Choosing uninstall for a
					// game that is neither installed nor queued offers a download instead.
					if(item!=null){
						Component c=(Component)item;
						if(c.getComponent(1)!=null){
							if(c.getComponent(1)instanceof StringItem){
								StringItem str=(StringItem)c.getComponent(1);
								if("更新游戏".equals(str.getString())){
            		    			gameIconAction(game,GameBoxScene.this);
            		    		}else if("卸载游戏".equals(str.getString())){
            		    			if(!game.isInstalled()&&!TaskManager.getInstance().isTaskInList(game)){
            		    				showNoGameTips(game, game.getUnitInfo().sUnitName+"还没有安装，是否下载安装？");
            		    			}else{
            		    				showAskUninstallGameDialog(game, "是否卸载游戏"+game.getUnitInfo().sUnitName+"？");
            		    			}
            		    		}else if("安装游戏".equals(str.getString())){
            		    			gameIconAction(game,GameBoxScene.this);
            		    		}else if("开始游戏".equals(str.getString())){
            		    			gameIconAction(game,GameBoxScene.this);
            		    		}
								// The popup closes only after a row with a text label has been
								// handled.
								pop.dispose();
							}
						}
						
					}
					return false;
				}
			});
			
			pop.append(list);
			
			pop.setPosition((getWidth() - pop.getWidth()) >> 1, (getHeight() - pop.getHeight()) >> 1);
			pop.setModuleDialog(false);
			pop.setActionListener(this);
			pop.showAsDialog(getRoot());
		}
	}
	
	/**
	 * True when the list holds a folder item whose game sits at the top level (parent id 0).
	 */
	public boolean isListShowTopFolder(List list){
		boolean result=false;
		Component[] coms= list.getList();
		for(Component com:coms){
			if(com!=null&&com instanceof GameListItem){
				Game game=GameManager.getInstance().searchGame(((GameListItem)com).getGameID());
				if(game!=null&&((GameListItem)com).isFolder()&&game.getUnitInfo().iParentId==0){
					result=true;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Handles three sources: the tab and back sprites of scene 18, taps on list items, and item
	 * action buttons that arrive with a null container. While isInstaller is set, everything after
	 * the super call is skipped and the tap is swallowed by returning true.
	 */
	@Override
	public boolean itemAction(Object item, Component container) 
	{
		if (super.itemAction(item, container))
			return true;
		Logger.debug(TAG, "gameBox itemAction !!");
		if(container!=null){
			Logger.debug(TAG, "<<Container : "+container.getClass()+">>");
		}
		
		Logger.debug(TAG, "<< item:"+item.getClass()+">>"+isInstaller);
		if(isInstaller)
			return true;
		if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
		{
			int sceneId = ((StudioWindow)container).getScene().id;
			Sprite spc = (Sprite)item;
			
			switch (sceneId)
			{
				case 18:
					// Tabs 13 and 12 show the installed and recommended lists, tab 14 also reloads
					// the all list at the top level, and sprite 15 is the back button. Every tab
					// switch hides the back button.
					if(spc.id==13){
						setBtnState(spc.id,false);
						setBackBtnState(false);
						return true;
					}else if(spc.id==12){
						setBtnState(spc.id,false);
						setBackBtnState(false);
						return true;
					}else if(spc.id==14){
						setBtnState(spc.id,true);
						setBackBtnState(false);
						return true;
					}else if(spc.id==15){
						allGameListBackToUplevel();
						return true;
					}
					break;
					
				default:
					break;
			}
		}
		if(container instanceof List)
		{
			if (item instanceof GameListItem)
			{
				GameListItem gameListItem=(GameListItem)item;
				Game  game=GameManager.getInstance().getGame(gameListItem.getGameID());
				// Category and topic items open inside the all list: their id is stored under
				// KEY_CURFOLDID for the back button, and items of a topic get the topic's id as
				// their parent.
				if(game.isCategory()){
					allGameList.setIntValue(KEY_CURFOLDID, gameListItem.getGameID());
					updateAllGameList(GameManager.getInstance().getGameList(gameListItem.getGameID()));
					
					setBackBtnState(true);
				} else if (game.isTopic())
				{
					allGameList.setIntValue(KEY_CURFOLDID, gameListItem.getGameID());
					updateAllGameList(GameManager.getInstance().getTopicGameList(game));
					setListItemParent(game.getUnitInfo().iGameId, allGameList);
					setBackBtnState(true);
				}
				else
				{
					// With an optional update pending, the current version is launched directly;
					// if installAndStart returns false, the normal tap flow runs instead.
					if(game.checkOptionUpdate())
					{
						if(!canStart(game,getProject(),this)) return true;
						if(!installAndStart(game, true))
							gameIconAction(game, this);
					}
					else
					{
						Logger.debug("", ">> itemAction click GameListItem game:>>"+game);
						gameIconAction(game, this);
					}
				}
				return true;
			}
		}
		else if(container == null)
		{
			if(item != null && item instanceof AniItem)
			{
				AniItem button = (AniItem)item;
				// Each button carries its list item as object value 0.
				GameListItem gameListItem = (GameListItem)button.getObjectValue(0);
				if(gameListItem != null){
					Game game = GameManager.getInstance().getGame(gameListItem.getGameID());
					Logger.debug("", ">> itemAction click AniItem >>game:"+game);
					Logger.debug("", ">> itemAction click >>button.getIntValue(GameListItem.INT_KEY_BUTTON_ID):"+button.getIntValue(0));
					// Button ids 20 to 24 all run the same tap flow; other ids are ignored, though
					// the click is still consumed.
					switch(button.getIntValue(0))
					{
						case 20:
							gameIconAction(game, this);
							break;
						case 21:
							gameIconAction(game, this);
							break;		
						case 22:
							gameIconAction(game, this);
							break;	
						case 23:
							gameIconAction(game, this);
							break;	
						case 24:
							gameIconAction(game, this);
							break;	
					}
				}
				
			
				return true;	
			}
		}			
		
		return false;
	}
	
	/**
	 * Returns true only for a game that needs install or download and passes every check. Web,
	 * html5 and flash games are opened or redirected here and give false, so the caller stops. The
	 * order is: a web game opens the browser; checkStart applies login and membership rules; html5
	 * and flash games open WebGameActivity with the url encoded using Common.KEY; then
	 * download-type games, a missing SD card and low memory or storage each show a tip.
	 */
	public boolean canStart(Game g, Project project, Component owner)
	{
		if(g.isWap())
		{
			checkPlayed(g);
			BrowserUtil.openBrowser(g.getUnitInfo().sUnitDownUrl, null);
			Game.startGameID = g.getUnitInfo().iGameId;
			return false;
		} 
		else if(!checkStart(g))
		{
			return false;
		}
		if(g.isHtml5Game()){
			checkPlayed(g);
			Intent intent=new Intent();
			intent.setClass(SystemManager.getInstance().getContext(), WebGameActivity.class);
			
			intent.putExtra("downurl",UtilTools.encodeUrlWithCommonKey(g.getUnitInfo().sUnitDownUrl, Common.KEY));
			SystemManager.getInstance().getContext().startActivity(intent);
			Game.startGameID = g.getUnitInfo().iGameId;
			return false;
		}
		if(g.isFlashGame()){
			checkPlayed(g);
			if(!PackageList.isPkgInstalled(SystemManager.getInstance().getContext(), "com.adobe.flashplayer")){
				
				// When the apk already sits at the plugin path, the user is only offered the
				// install. Otherwise an existing task resumes according to its state, and with no
				// task the user is asked before downloading.
				boolean needDownLoad=Downloader.isNeedDownload(FLASHPLUGIN_APKFILEPATH);
				if(needDownLoad){
					
					TaskManager tManager=TaskManager.getInstance();
					final TaskModel flashPlugin=tManager.getTask(FLASHPLUGIN_DOWNTASK);
					if(flashPlugin==null){
						AlertDialog.Builder builder = new AlertDialog.Builder(SystemManager.getInstance().getContext());
						builder.setTitle("提示").setMessage("您还没有安装Flash插件，无法玩该游戏，是否下载Flash插件？");
						builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								startDownLoadFalshPlugin();
							}
						});
						builder.setNegativeButton("否", null);
						builder.show();
					}else{
						flashPlugin.setListener(pluginDownListener);
						
						int downState=flashPlugin.getDownloadState();
					    // Same state steps as the plugin error dialog; state 2 only reopens the
					    // progress UI.
					    if(downState==2){
					    	createTipInfo(FLASHPLUGIN_DOWNTASK);
					    }else if(downState==7){
					    	UtilTools.installApk(FLASHPLUGIN_APKFILEPATH);
					    }else if(downState==3){
					    	flashPlugin.toContinue();
					    }else if(downState==1||downState==0||downState==8){
					    	flashPlugin.toStart();
					    }else if(downState==4){
					    	flashPlugin.toContinue();
					    }
						
					}
					return false;
				}else{
					
					AlertDialog.Builder builder = new AlertDialog.Builder(SystemManager.getInstance().getContext());
					builder.setTitle("提示").setMessage("运行Flash游戏，请先安装插件。");
					builder.setPositiveButton("安装", new DialogInterface.OnClickListener() {
						 
						public void onClick(DialogInterface dialog, int which) {
							UtilTools.installApk(FLASHPLUGIN_APKFILEPATH);
						}
					});
					builder.setNegativeButton("取消", null);
					builder.show();
					return false;
				}
				
			}else{
				Intent intent=new Intent();
				intent.setClass(SystemManager.getInstance().getContext(), WebGameActivity.class);
				
				intent.putExtra("downurl",UtilTools.encodeUrlWithCommonKey(g.getUnitInfo().sUnitDownUrl, Common.KEY));
				SystemManager.getInstance().getContext().startActivity(intent);
				Game.startGameID = g.getUnitInfo().iGameId;
				return false;
			}
		}			
		 else if(g.isDown())
		{
			Project proj = project;
			String tip = "暂时不支持下载类型。";
			DialogUtil.showComfirmTipsDialog(tip, proj, owner);
			return false;
		}
		 else if(!FileUtil.hasSDCardAcessed())
		{
			Project proj = project;
			String tip = "请检查SD卡是否正常。";
			DialogUtil.showComfirmTipsDialog(tip, proj, owner).setCloseAuth(true);
			return false;
		}
		else if(!g.hasEnoughMemory())
		{
			Project proj = project;
			String tip = "存储空间不够。";
			DialogUtil.showComfirmTipsDialog(tip, proj, owner);
			return false;
		}
		else if(!g.hasEnoughStorage())
		{
			Project proj = project;
			String tip = "SDCard存储空间不够。";
			DialogUtil.showComfirmTipsDialog(tip, proj, owner);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Selects the button with sprite id index (sub index 1), shows its paired list and hides the
	 * others; with isRec the all list is reloaded at level 0. Example: setBtnState(14, true)
	 * selects slot 2, shows and reloads allGameList, and hides the other two lists. The list area
	 * is then queued for repaint.
	 */
	public void setBtnState(int  index,boolean isRec){
		System.out.println("-----GameBoxScene setBtnState--:"+index);
		
		for(int i=0;i<btnIndexArr.length;i++){
			Sprite btnSp=(Sprite)getBaseInLayout(1, btnIndexArr[i]);
			if(btnSp!=null){
				if(index==btnIndexArr[i]){
					btnSp.setSubIndex(1);
					if(listArr[i]!=null){
							listArr[i].visible=true;
							updateScrollBar(listArr[i]);
							if(listArr[i]==allGameList&&isRec)
								updateAllGameList(GameManager.getInstance().getGameList(0));
					}
				}else{
					btnSp.setSubIndex(0);
					if(listArr[i]!=null){
						listArr[i].visible=false;
					}
				}
			}
		}
		Base listBound=getBaseInLayout(0, 11);
		addToFreshRect(listBound.x, listBound.y, listBound.width, listBound.height);
	}
	
	/**
	 * Sprite 15 of layout 1 is the back button; its area is queued for repaint after the change.
	 */
	public void setBackBtnState(boolean isShow){
		System.out.println("-----setBackBtnState isShow--:"+isShow);
		Sprite downloadBtn=(Sprite)getBaseInLayout(1, 15);
		downloadBtn.visible=isShow;
		addToFreshRect(downloadBtn.x, downloadBtn.y, downloadBtn.width, downloadBtn.height);
	}

	/**
	 * Returns true at once for games open to everyone. A logged-out user gets a login tip and
	 * false. For a logged-in user, when both memberships are accepted, start is refused only if
	 * the user lacks both, and the dialog names the missing one. Confirm opens the matching page
	 * and sets getUserInfo so showNotify refreshes the user's info later.
	 */
	private boolean checkStart(final Game g) {
		boolean start = false;
		
		if(g.isCanStartAll())
		{
			start = true;
		}
		else
		{
			// begin start game
			String text = null;
			String vip = null;
			if (Common.isLogin)
			{
				final UserInfo info = root.getMainHallScene().myInfo;
				if(g.isCanStartGameVip())
				{	
					if(g.isCanStartSuperQQ())
					{
						if(checkGameVip(g,info)&&checkSuperQQ(g,info))	//neither game vip nor super qq
						{
							vip = "魔钻或超Q";
							start = false;
						}
						else
							start = true;
					}
					else
					{
						if(checkGameVip(g,info))
						{
							vip = "魔钻";
							start = false;
						}
						else
							start = true;
					}
				}
				else
				{
					if(g.isCanStartSuperQQ())
					{
						if(checkSuperQQ(g,info))
						{
							vip = "超Q";
							start = false;
						}
						else
						{
							start = true;
						}
					}
					else
						start = true;
				}
				
				
				if(!start)
				{
					text = "对不起，该游戏目前仅对"+ vip +"贵族开放。是否开通?";
					
					final StudioDialog dialog = DialogUtil.showAskTipsDialog(text, getProject(), root, null);
					dialog.setCloseDialogKeyEventBack(false);
					dialog.setActionSprite(dialog.getBaseInLayout(1, 0));
					dialog.setActionListener(new Component(){
						public boolean itemAction(Object item, Component container) {
							System.out.println("--GameboxScene 0000----:");
							if (super.itemAction(item, container))
								return true;
							System.out.println("--GameboxScene 11111----:");
							if (container instanceof StudioWindow && ((StudioWindow)container).getScene() != null)
							{
								int sceneId = ((StudioWindow)container).getScene().id;
								System.out.println("--GameboxScene sceneID----:"+sceneId);
								Sprite spc = (Sprite)item;
								System.out.println("--GameboxScene sp.id----:"+spc.id);
								
								switch (sceneId)
								{
									case 25:
										switch (spc.id)
										{
											case 0:	//cancel
												dialog.dispose();
												return true;
											case 1: //confirm
												System.out.println("--GameboxScene checkGameVip(g, info)----:"+checkGameVip(g, info));
												System.out.println("--GameboxScene checkSuperQQ(g, info)----:"+checkSuperQQ(g, info));
												System.out.println("----GameboxScene UserInfo-------:"+info);
												System.out.println("----GameboxScene UserInfo info.isSuperQQ()-------:"+info.isSuperQQ());
												if (checkGameVip(g,info))
												{
													root.goToGameVipWap();
												}
												else if (checkSuperQQ(g,info))
												{
													root.gotoWap(UtilTools.encodeUrlWithCommonKey(Common.getTStartInfo().sSuperQQUrl, Common.KEY));
												}
												//refresh user info when the scene is shown again
												getUserInfo=true;
												dialog.dispose();
												return true;
										}
										break;
										
									default:
										break;
								}
							}
							
							return false;
						}
					});
						
				}
			}
			else
			{
				text = "该游戏需要优先体验资格，请您先登录。";
				StudioDialog dialog1 = DialogUtil.showComfirmTipsDialog(text, project, root);
				dialog1.setCloseDialogKeyEventBack(true);
			}
		}
		
		return start;
	}

	/**
	 * True means blocked: the game accepts game VIP and the user lacks it. A null info returns
	 * false, so an unknown user is not blocked.
	 */
	public boolean checkGameVip(Game g, UserInfo info) {
		if(g.isCanStartGameVip()){
			if(info!=null && !info.isGameVIP()) return true;
		} return false;
	}
	
	/**
	 * True means blocked: the game accepts checkSuperQQ membership and the user lacks it; a null
	 * info returns false.
	 */
	public boolean checkSuperQQ(Game g, UserInfo info) {
		if(g.isCanStartSuperQQ()){
			if(info!=null && !info.isSuperQQ()) return true;
		}
		return false;
	}
	public boolean currUinPwdIfCtNumber(){
		
		return QQGameSystem.currUinPwd.ifCTNumber();
	}
	
	/**
	 * Whether the game is an MSF game.
	 * @param game
	 * @return boolean true||false
	 */
	public boolean checkIfMSFGame(Game game){
		if(game != null && game.isMSFGame()){
			Logger.debug(TAG, "checkIfMSFGame true");
			return true;
		}else{
			Logger.debug(TAG, "checkIfMSFGame false");
			return false;
		}
	}
	
	/** return value : true if the game was started or an access token was requested, else false.
	 *  Not started when:
	 *  1 not logged in, the login view is shown
	 *  2 logged in with a special number and the game is not an MSF game
	 *  3 an open game without a default account */
	public boolean checkLoginAndStartGame(Game theLastNoStartGame) {
		if(theLastNoStartGame == null) {
			return false;
		}
		if (!Common.isLogin)
		{
			// The parameter shadows the field, so this. is needed to keep the game for a start
			// after login; isInstaller is cleared since no install runs while the login view is
			// open.
			root.getMainHallScene().createLoginView();
			//remember the game to start after login
			this.theLastNoStartGame = theLastNoStartGame;
			isInstaller = false;
			return false;
		}
		
		// A special number may only play MSF games; any other game gets a tip and false.
		boolean gameNoSupport= currUinPwdIfCtNumber()&&!checkIfMSFGame(theLastNoStartGame);
		Logger.debug(TAG, "gameNoSupport="+gameNoSupport);
		
		if(gameNoSupport){
			DialogUtil.showComfirmTipsDialog("当前游戏暂不支持特殊QQ号码进行游戏，敬请期待。", project, root );
			isInstaller = false;
			return false;
		}
		if(theLastNoStartGame.isOpenGame())
		{
			UinPwd defaultUin=UinPwdManager.getInstance().getDefaultUinPwd();
			if(defaultUin!=null){
				//if logined, but is openGame, need checkToken and start game
				if(!QQGameOpenMessageManager.getInstance().checkToken(defaultUin.uin, theLastNoStartGame.getUnitInfo().iGameId))
				{
					// This scene registers for the token reply. The five icons are put into the
					// loading state here, and notify later starts the game or shows a failure,
					// resets them and clears isInstaller.
					QQGameOpenMessageManager.getInstance().addListener(this);
					QQGameOpenMessageManager.getInstance().sendTMsgGetAccessTokenReq(theLastNoStartGame.getUnitInfo().iGameId);
					
					String gameId =String.valueOf(theLastNoStartGame.getUnitInfo().iGameId);
					startInstall(project, getIcon(gameId, allGameList));
					startInstall(project, getIcon(gameId, installedGameList));
					startInstall(project, getIcon(gameId, recommendGameList));
					
					startInstall(project, getRoot().getMainHallScene().getGamePromoteScene().getGameIcon(gameId));
					startInstall(project, getRoot().getMainHallScene().getGameQuickStartScene().getGameIcon(gameId));
					
					isInstaller = true;
					return true;
				}	
				else
				{
					// With a valid token, the view leaves the foreground and the bitmaps of the
					// project's resource files (object list 1) are recycled before the game
					// starts.
					QQGameSystem.getInstance().getView().setForground(false);
					for(ResFile rf : (Vector<ResFile>)(Vector)project.getObjectList(1))
					{
						rf.recycleBmp();
					}
					startGame(theLastNoStartGame);
					return true;
				}
			}else{
				// An open game with no default account sends the user to the login view.
				root.getMainHallScene().createLoginView();
				return false;
			}
		}
		
		//start other game after login
		else
		{
			startGame(theLastNoStartGame);
		}
		return true;
	}

	/*检查并且更新游戏是否玩过*/
	public void checkPlayed(Game g)
	{
		// Marks the first play only, saves the games and refreshes the installed list.
		if(!g.isGamePlayed()){
			g.setGamePlayed();
			GameManager.getInstance().saveGames();
			updateList(GameManager.getInstance().getInstalledGames(), installedGameList, 0);
		}
	}
	
	/* request game info changes since the last stored timestamp */
	public void sendTBodyGameInfoReq()
	{
		// Sends the game info request with the timestamp stored for _CMDID_GETGAMEINFO in
		// MsgHandle, or 0 when that command is not listed. The reply comes back through execute,
		// and excuteGameInfoResp stores the new timestamp.
		try
		{
			int timeStamp = 0;
			int index = UtilTools.findIndexInArray(CMDID._CMDID_GETGAMEINFO, MsgHandle.cmdList);
			if(index >= 0)
			{
				timeStamp = MsgHandle.stampList[index];
			}
			
			byte[] preBuf = JceHallMsgManager.sendTBodyGetGameInfoReq(timeStamp);
						  		
			HttpMsg o = new HttpMsg(CMDID._CMDID_GETGAMEINFO, HttpCommunicatorCenter.FIRST_URL, preBuf, null);
			
			o.setErrorProcessor(null);
			o.setProcessingError(false);
			o.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(o);
			Logger.debug("", "--sendTBodyGetStatDataReq-- timeStamp="+timeStamp);

		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/* requests stat data now and again every 4 minutes */
	public void sendTBodyGetStatDataReq() {
		// The first call creates the handler and sends timestamp 0; later calls, made by the
		// handler, send the saved timestamp. Each call posts one delayed message of 240000 ms
		// (60000 × 4), which keeps the cycle going.
		int timeStamp = 0;
		if(statHandler == null)
		{
			statHandler = new Handler(Looper.getMainLooper())
			{
				@Override
				public void handleMessage(Message msg) 
				{
					sendTBodyGetStatDataReq();
				}
			};
		}
		else
		{
			timeStamp =  MsgHandle.loadNonCmdTimestamp(CMDID._CMDID_GETSTATDATA);
		}
		statHandler.sendEmptyMessageDelayed(0, 60000*4);
		sendTBodyGetStatDataReq(timeStamp);
	}

	/**
	 * Encodes the body for the timestamp and posts it to FIRST_URL with no error processor;
	 * exceptions are only printed.
	 */
	public void sendTBodyGetStatDataReq(int timeStamp) {
		try
		{
			byte[] preBuf = JceHallMsgManager.sendTBodyGetStatDataReq(timeStamp);
			 
			 
			HttpMsg o = new HttpMsg(CMDID._CMDID_GETSTATDATA, HttpCommunicatorCenter.FIRST_URL, preBuf, null);
			o.setErrorProcessor(null);
			o.setProcessingError(false);
			o.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(o);
			Logger.debug("", "--sendTBodyGetStatDataReq-- timeStamp="+timeStamp);

		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Set by the membership dialog's confirm and consumed once by showNotify.
	 */
	private boolean getUserInfo;

	/**
	 * When the scene is shown again, it refreshes the current user's info once if asked to, and
	 * drops the ad at slot 0 of the recommended list when no ads remain.
	 */
	@Override
	public void showNotify() {
		super.showNotify();
		if(getUserInfo){
			getUserInfo = false;
			Vector<Integer> uins=new Vector<Integer>(1);
			uins.add((int)QQGameSystem.currUinPwd.uin & 0xffffffff);
			FriendListScene.sendGetUserInfoReq(uins);
		}
		
		Logger.debug(TAG, "showNotify AdManager.getInstance().getAvailableAdCount()="+AdManager.getInstance().getAvailableAdCount());
		if (AdManager.getInstance().getAvailableAdCount() <= 0)
		{
			Component[] gameItemList = recommendGameList.getList();
			
			if (gameItemList.length > 0)
			{
				if (gameItemList[0] instanceof AdScene)
				{
					recommendGameList.removeListItem(0);
				}
			}
		}
		
		Base scrollBar=getBaseInLayout(1, 10);
		System.out.println("--showNotify --scrollBar.visible:"+scrollBar.visible);
	}

	/**
	 * Routes replies by command id after the parent class has had its chance; unknown ids return
	 * false.
	 */
	@Override public boolean execute(int cmd, Object item) 
	{
		if (super.execute(cmd, item))
			return true;
		
		switch (cmd)
		{
			case CMDID._CMDID_GETSTATDATA:
				excuteGetStatData(item);
				return true;
			case CMDID._CMDID_GETGAMEINFO:
				excuteGameInfoResp(item);
				return true;
			case CMDID._CMDID_GETADNEW:
			{
				AdManager.getInstance().excuteGetAdEx(item);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * item is an array whose slot 1 holds the result code and slot 2 the response; only result 0
	 * with a body is used. Each entry sets the game's online count and updates the matching item
	 * in all three lists. The timestamp is saved only when the entry vector is present.
	 */
	public void excuteGetStatData(Object item)
	{	
		Object[] obj = (Object[])item;
		TBodyGetStatDataResp tBodyGetStatDataResp = null;
		if(obj[2] != null)
			tBodyGetStatDataResp = (TBodyGetStatDataResp)obj[2];
		int result = ((Integer)obj[1]).intValue();

		Logger.debug("", "--executeGetStatData-- tBodyGetStatDataResp="+tBodyGetStatDataResp+",result="+result);
		if(tBodyGetStatDataResp != null && result == 0)
		{

			if(tBodyGetStatDataResp.vecGameStatData != null)
			{
				for (int i = 0; i < tBodyGetStatDataResp.vecGameStatData.size(); i++)
				{
					TGameStatData gameStatData=(TGameStatData)tBodyGetStatDataResp.vecGameStatData.elementAt(i);
					Game g =GameManager.getInstance().searchGame(gameStatData.iGameId);
					if(g!=null){
						g.setOnLinePlayers(gameStatData.iOnline);
						GameListItem listItem = getListItem(g.getUnitInfo().iGameId, allGameList);	
						if(listItem!=null)
							listItem.setGamePlayers(g);
						listItem = getListItem(g.getUnitInfo().iGameId, recommendGameList);	
						if(listItem!=null)
							listItem.setGamePlayers(g);
						listItem = getListItem(g.getUnitInfo().iGameId, installedGameList);	
						if(listItem!=null)
							listItem.setGamePlayers(g);
					}
					//gameID == -1==> hall online player number
					if(gameStatData.iGameId==-1){
						Game.hallOnlinePlayers=gameStatData.iOnline;
						root.getMainHallScene().showOnlinePlayerNum(gameStatData.iOnline);
					}
					Logger.debug("", "--executeGetStatData-- gameID="+gameStatData.iGameId+",onLine="+gameStatData.iOnline);
				}
				MsgHandle.saveNonCmdTimestamp(CMDID._CMDID_GETSTATDATA, tBodyGetStatDataResp.iTimestamp);
			}
		}
	}
	
	/**
	 * On result 0 the new timestamp is stored and persisted before the entries are applied.
	 * nUpdateType 1 deletes an entry and any other type adds it; if GameManager still finds no
	 * game with that id, its image is queued from the resource base url plus "/0/" into the hall
	 * resource folder. Game info is saved after the loop.
	 */
	public void excuteGameInfoResp(Object item)
	{	
		Object[] obj = (Object[])item;
		TBodyGameInfoResp tBodyGameInfoResp = (TBodyGameInfoResp)obj[2];
		int result = ((Integer)obj[1]).intValue();

		Logger.debug("", "--excuteGameInfoResp-- tBodyGameInfoResp="+tBodyGameInfoResp+",result="+result);
		if(tBodyGameInfoResp != null && result == 0)
		{
			int index = UtilTools.findIndexInArray(CMDID._CMDID_GETGAMEINFO, MsgHandle.cmdList);
			if(index >= 0)
			{
				MsgHandle.stampList[index] = tBodyGameInfoResp.iTimestamp;
				MsgHandle.saveStampInfoToRMS();
			}
			Logger.debug("", "--excuteGameInfoResp-- Common.getTStartInfo().sResBaseUrl "+Common.getTStartInfo().sResBaseUrl);
			Logger.debug("", "--excuteGameInfoResp-- tBodyGameInfoResp.vecGameInfo.size(): "+(tBodyGameInfoResp.vecGameInfo != null ? tBodyGameInfoResp.vecGameInfo.size() : 0));
			if(tBodyGameInfoResp.vecGameInfo != null)
			{
				for(int i = 0; i < tBodyGameInfoResp.vecGameInfo.size(); i++)
				{
					TGameInfo tGameInfo = (TGameInfo)tBodyGameInfoResp.vecGameInfo.elementAt(i);
					Logger.debug("", "--excuteGameInfoResp-- gmInfo.nUpdateType: "+(int)tGameInfo.nUpdateType);
					if(tGameInfo.nUpdateType==1) GameManager.getInstance().deleteGameInfo(tGameInfo);
					else
					{
						GameManager.getInstance().addGameInfo(tGameInfo);
						if(GameManager.getInstance().searchGame(tGameInfo.iGameId)==null)
						{
							Logger.debug("", "--excuteGameInfoResp-- gmInfo.sImageUrl "+i+":"+tGameInfo.sImageUrl);
							String urlImg = Common.getTStartInfo().sResBaseUrl+"/0/" + tGameInfo.sImageUrl;
							String path = ResManager.getHallResBasePath()+File.separator+tGameInfo.sImageUrl;
							// The image is queued only when its resolved path stays inside the
							// hall resource folder.
							if(isPathInsideFolder(ResManager.getHallResBasePath(), path))
							{
								// The quick-start scene's file downloader is created on first use
								// and shared for every image.
								if(MainHallScene.getGameQuickStartScene().fileDownTools == null)
									MainHallScene.getGameQuickStartScene().fileDownTools = new FileDownLoad();
								MainHallScene.getGameQuickStartScene().fileDownTools.addFile(urlImg, path, null);
							}
						}
					}
					Logger.debug("", "--excuteGameInfoResp-- gmInfo "+i+
							":,gmInfo.iGameId:"+tGameInfo.iGameId+
							",gmInfo.sGameName:"+tGameInfo.sGameName+
							",gmInfo.sImageUrl:"+tGameInfo.sImageUrl);
				}		
				GameManager.getInstance().saveGamesInfo();
			}
		}
	}

	/**
	 * Compares canonical paths, which resolve ".." segments, and adds a trailing separator to the
	 * base. So with base /res, /res/a.png passes while /res2/a.png and /res/../x.png fail; an
	 * IOException counts as outside.
	 */
	private static boolean isPathInsideFolder(String base, String path)
	{
		try
		{
			String basePath = new File(base).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.startsWith(prefix);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	@Override
	public void hideNotify() {
		super.hideNotify();
	}

	/**
	 * Resets the loading icons in the all and recommended lists and refreshes the installed list
	 * and the new-game count. On failure the running version is set to the max version and saved.
	 * With unzip the game then goes through the login check and starts; action buttons are
	 * restored and isInstaller is cleared last.
	 */
	public void onFinishInstall(boolean unzip, boolean option, boolean success, Game g)
	{
		Logger.debug("Quill", ">> onFinishInstall >>");
		
		GameListItem gameListItem = getListItem(String.valueOf(g.getUnitInfo().iGameId), allGameList);
		if (gameListItem != null)
			finishInstall(gameListItem.getGameIcon());
		gameListItem = getListItem(String.valueOf(g.getUnitInfo().iGameId), recommendGameList);
		if (gameListItem != null)
			finishInstall(gameListItem.getGameIcon());
		updateList(GameManager.getInstance().getInstalledGames(), installedGameList, 0);
		updateUninstalledNewGameNum();
		if (!success)
		{
			g.getRunningInfo().setCurVersion(g.getUnitInfo().iMaxVersion);
			GameManager.getInstance().saveGames();
		}
			
		if(unzip)
		checkLoginAndStartGame(g);
		updateAction(String.valueOf(g.getUnitInfo().iGameId));
		isInstaller = false;	
	}

	/**
	 * Reports type 2, shows the loading state in all three lists and removes the action buttons
	 * while the install runs.
	 */
	public void onStartInstall(Game g)
	{	
		Logger.debug("Quill", ">> onStartInstall >>");
		Report.bolckReportAdd(g.getUnitInfo().iGameId, 2);
		GameIcon icon =getIcon(String.valueOf(g.getUnitInfo().iGameId), allGameList);
		if(icon!=null)startInstall(project,icon);
		startInstall(project, getIcon(String.valueOf(g.getUnitInfo().iGameId), recommendGameList));
		startInstall(project, getIcon(String.valueOf(g.getUnitInfo().iGameId), installedGameList));
		removeAction(g.getUnitInfo().iGameId);	
	}

	/**
	 * Shows a retry tip, deletes the downloaded .apk files matching the game's url, and rebuilds
	 * the action buttons.
	 */
	public void onInstallError(Game g)
	{
		Logger.debug("Quill", ">> onInstallError >>");
		DialogUtil.showComfirmTipsDialog("游戏安装未成功, 请重试!", project, this);
		DownloadManager.getInstance().deleteFile(g, new FileExtNameFilter(".apk", 
						new String[]{g.getUnitInfo().sUnitDownUrl}, false));
		updateAction(String.valueOf(g.getUnitInfo().iGameId));
	}
	
	/**
	 * Rebuilds the action buttons of the item with this id in each list from the current game; the
	 * id is parsed only when an item matched, so it is numeric there.
	 */
	public void updateAction(String id)
	{
		Logger.debug("Quill", "----updateAction---id:"+id);
		GameListItem listItem=getListItem(id, allGameList);
		Logger.debug("Quill", "----updateAction---allGameList listItem:"+listItem);
		if(listItem!=null)listItem.setGameAction(GameManager.getInstance().searchGame(Integer.parseInt(id)));
		listItem=getListItem(id, recommendGameList);
		Logger.debug("Quill", "----updateAction---recommendGameList listItem:"+listItem);
		if(listItem!=null)listItem.setGameAction(GameManager.getInstance().searchGame(Integer.parseInt(id)));
		listItem=getListItem(id, installedGameList);
		Logger.debug("Quill", "----updateAction---installedGameList listItem:"+listItem);
		if(listItem!=null)listItem.setGameAction(GameManager.getInstance().searchGame(Integer.parseInt(id)));
	}

	/**
	 * Every list shows the item in the download state at "0%", and the action buttons are rebuilt.
	 */
	public void onDownloadStart(String taskID)
	{
		Logger.debug("Quill", "----onDownloadStart---");
		startDownload(taskID, project, getIcon(taskID, allGameList), 0+"%", true);
		startDownload(taskID, project, getIcon(taskID, recommendGameList), 0+"%", true);
		startDownload(taskID, project, getIcon(taskID, installedGameList), 0+"%", true);
		updateAction(taskID);
	}

	/**
	 * Reads the percent from column 3 of the task and writes it to all three lists.
	 */
	public void onDownloadUpdate(String taskID)
	{
		// get process change gameListItem
		TaskModel task = TaskManager.getInstance().getTask(taskID);
		int process = (Integer)task.getColumnValue(3);
		updateDownloading(taskID, getIcon(taskID, allGameList), process);
		updateDownloading(taskID, getIcon(taskID, recommendGameList), process);
		updateDownloading(taskID, getIcon(taskID, installedGameList), process);
	}

	/**
	 * Uses the pause frame in all lists and rebuilds the action buttons.
	 */
	public void onDownloadPause(String taskID)
	{
		Logger.debug("Quill", "----onDownloadPause---");
		pauseDownload(taskID, getIcon(taskID, allGameList));
		pauseDownload(taskID, getIcon(taskID, recommendGameList));
		pauseDownload(taskID, getIcon(taskID, installedGameList));
		updateAction(taskID);
	}

	/**
	 * Switches back to the active frame in all lists and rebuilds the action buttons.
	 */
	public void onDownloadContinue(String taskID)
	{
		
		Logger.debug("Quill", "----onDownloadContinue---"+"taskID:"+taskID);
		continueDownload(taskID, getIcon(taskID, allGameList));
		continueDownload(taskID, getIcon(taskID, recommendGameList));
		continueDownload(taskID, getIcon(taskID, installedGameList));
		updateAction(taskID);
	}

	/**
	 * install according to process,and notify icon,like onStartInstall
	 * */
	public void onDownloadEnd(String taskID)
	{
		Logger.debug(TAG, "onDownloadEnd taskID="+taskID);
		finishDownload(taskID, getIcon(taskID, allGameList));
		finishDownload(taskID, getIcon(taskID, recommendGameList));
		finishDownload(taskID, getIcon(taskID, installedGameList));
		
		Game g=GameManager.getInstance().getGame(Integer.parseInt(taskID));
		if(g!=null)
		{
			// taskID is parsed as the game id. System-install games go to GameManager.installGame;
			// other games set isInstaller, record the max version as current and start a
			// GameInstaller on the downloaded file. The .apk files matching the download url are
			// then deleted.
			if(g.isSysInstallGame())
			{
				GameManager.getInstance().installGame(g);
				updateAction(String.valueOf(g.getUnitInfo().iGameId));
			}else {
				isInstaller=true;
				g.getRunningInfo().setCurVersion(g.getUnitInfo().iMaxVersion);
				GameManager.getInstance().saveGames();
				new GameInstaller(DownloadManager.getInstance().getInstallFilename(g), 
						null, false, false, g, this);
			}
			DownloadManager.getInstance().deleteFile(g, new FileExtNameFilter(".apk", 
					new String[]{g.getUnitInfo().sUnitDownUrl},false));
		}
	}

	/**
	 * Stops the task and stores the message on the game, where gameIconAction shows it for a task
	 * in state 0, then marks the icons as failed and rebuilds the action buttons.
	 */
	public void onDownloadError(String taskID,String erroMsg)
	{
		Game g=GameManager.getInstance().getGame(Integer.parseInt(taskID));
		TaskModel t=TaskManager.getInstance().getTask(taskID);
		if(t!=null){
			t.toStop();
		}
		
		if(g!=null) g.setErrorString(erroMsg);
		Logger.debug("Quill", "onDownloadError taskID="+taskID+",erroMsg="+erroMsg+",game="+g);
		errorDownload(taskID, getIcon(taskID, allGameList));
		errorDownload(taskID, getIcon(taskID, recommendGameList));
		errorDownload(taskID, getIcon(taskID, installedGameList));
		updateAction(taskID);
	}

	/**
	 * A max-task pause looks the same as a user pause.
	 */
	public void onDownloadMaxTaskPause(String taskID)
	{
		Logger.debug("Quill", "----onDownloadMaxTaskPuse---");
		pauseDownload(taskID, getIcon(taskID, allGameList));
		pauseDownload(taskID, getIcon(taskID, recommendGameList));
		pauseDownload(taskID, getIcon(taskID, installedGameList));
		updateAction(taskID);
	}

	/**
	 * Shows the wait frame in all lists and rebuilds the action buttons.
	 */
	public void onDownloadMaxTaskWait(String taskID)
	{
		Logger.debug("Quill", "----onDownloadMaxTaskWait---");
		waitDownload(taskID, getIcon(taskID, allGameList));
		waitDownload(taskID, getIcon(taskID, recommendGameList));
		waitDownload(taskID, getIcon(taskID, installedGameList));
		updateAction(taskID);
	}

	/**
	 * Reply to the token request, where cmd is the game id. Type 1 starts the game; 2 and 3 show a
	 * timeout or failure tip. When the game is found, the five icons set loading in
	 * checkLoginAndStartGame return to finished; isInstaller is cleared in every case.
	 */
	public void notify(int type, int cmd, int errorCode, Bundle resultInfo)
	{
		Logger.debug("", "--notify-- what="+type+",arg1="+cmd+",arg2="+errorCode+"data="+resultInfo);
		Game g = GameManager.getInstance().getGame(cmd);
		if(g!=null){
			String gameID =String.valueOf(g.getUnitInfo().iGameId);
			if(type == 1)
			{
				startGame(g);
			}
			else if(type == 2)
			{
				DialogUtil.showComfirmTipsDialog("拉取Token超时, 请重试!", project, root);
			}
			else if(type == 3)
			{
				DialogUtil.showComfirmTipsDialog("拉取Token失败, 请重试!", project, root);
			}
			
			finishInstall(getIcon(gameID, allGameList));
			finishInstall(getIcon(gameID, recommendGameList));
			finishInstall(getIcon(gameID, installedGameList));
			
			finishInstall(getRoot().getMainHallScene().getGamePromoteScene().getGameIcon(gameID));
			finishInstall(getRoot().getMainHallScene().getGameQuickStartScene().getGameIcon(gameID));
		}
		isInstaller = false;
	}

	/**
	 * Records the started id and clears both pending-game fields, which are cleared even when g is
	 * null.
	 */
	private void startGame(Game g)
	{
		if(g != null)
		{
			g.startGame();
			theLastStartGameID = g.getUnitInfo().iGameId;
		}
		theLastNoStartGame = null;
		theMSFErrorGame = null;
	}
	
	public RootComponent getRoot()
	{
		return root;
	}
	
	/**
	 * Shows the all tab, opens the game's parent folder, scrolls to the item and makes it blink,
	 * runs the tap flow, shows the back button and moves the toolbar to page 2. Folders are
	 * ignored.
	 */
	public void jumpToAllGameList(Game g)
	{
		if (g != null && !g.isFolder())
		{
			setBtnState(14, false);
			updateAllGameList(GameManager.getInstance().getGameList(g.getUnitInfo().iParentId));
			allGameList.setIntValue(KEY_CURFOLDID, g.getUnitInfo().iParentId);
			
			bringGameToView(g);
			setGameItemBlink(g);
			gameIconAction(g, this);
			setBackBtnState(true);
			root.getToolBar().toPage(2);
		}
	}
	
	private void setGameItemBlink(Game g)
	{
		GameListItem listItem = getListItem(g.getUnitInfo().iGameId, allGameList);			
		if (listItem != null)
			listItem.setBlink();
	}
	
	/**
	 * Any key goes one folder up while the all list is visible and returns whether that worked;
	 * otherwise it returns false.
	 */
	@Override
	public boolean keyPressed(int keyCode)
	{
		super.keyPressed(keyCode);
		Logger.debug("", ">>gameboxscene keyPressed keyCode:>>"+keyCode);
		for(int i = 0; i < listArr.length; i++)
			if(listArr[i].visible && listArr[i] == allGameList)
				return allGameListBackToUplevel();
		
		return false;
	}

	/**
	 * The long-pressed item is matched by its background component in the all list, then the
	 * recommended list, then the installed list; folders get no menu. Any non-null item counts as
	 * handled, even when no list item matched.
	 */
	@Override
	public boolean onLongClick(Object item, Component container) {
		Logger.debug(TAG,"--onLongClick--"+item);
		if(item != null)
		{
			GameListItem gItem = getListItem(item, allGameList);
			if(gItem == null)
				gItem = getListItem(item, recommendGameList);
			if(gItem == null)
				gItem = getListItem(item, installedGameList);
			
			Logger.debug(TAG,"--onLongClick--"+gItem);
			if(gItem != null)
			{
				if(!GameManager.getInstance().getGame(gItem.getGameID()).isFolder()){
					cancelSelectedComponentTouch(gItem);
					showGameListItemOperation(GameManager.getInstance().searchGame(gItem.getGameID()));
				}
				
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Counts uninstalled new games across GameManager's full list and shows the count on the
	 * toolbar; nothing is updated when that list is null.
	 */
	public void updateUninstalledNewGameNum()
	{
		Logger.debug(TAG, "--updateUninstalledNewGameNum--");
		int uninstalledNewGameNum = 0;
		java.util.List<Game> list = GameManager.getInstance().getGameList();
		if(list != null)
		{
			for(int i = 0; i < list.size(); i++)
			{
				Game g = list.get(i);
				if(g != null && g.isUninstalledNew())
					uninstalledNewGameNum++;
			}
			ToolBarScene sc = getRoot().getToolBar();
			if(sc != null)
				sc.showUninstalledNewGame(uninstalledNewGameNum);
			
			Logger.debug(TAG, "--updateUninstalledNewGameNum-- uninstalledNewGameNum->"+uninstalledNewGameNum);
		}
	}
}
