/*
 * Keeps the hall's friend panel in step with the server. Request methods post encoded HTTP
 * messages, and execute() routes each reply by command id to an execute* method. That method
 * checks the result code and hands the body to a single background HandlerThread. There the
 * matching handleExec* method merges it into the shared static FriendManager, saves it through its
 * DB helper, and rebuilds or patches the List of FrdListItem rows. Replies chain into further
 * requests: the paged friend-base fetch ends in an online-friend request, which leads to user-info
 * requests, which lead to play-game and custom-face requests, and finished face downloads come
 * back through fileDown on the main thread. handleInitScene switches between the login prompt and
 * the friend list; its logged-in path creates frdList, which the online-friend, friend-info and
 * scroll handlers read.
 */
package com.tencent.qqgame.client.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.tencent.msf.MSFManager;
import com.tencent.qqgame.client.scene.friendlist.FriendInfo;
import com.tencent.qqgame.client.scene.friendlist.FriendManager;
import com.tencent.qqgame.client.scene.friendlist.GameInfo;
import com.tencent.qqgame.client.scene.friendlist.UserInfo;
import com.tencent.qqgame.client.scene.model.GamePlayer;
import com.tencent.qqgame.core.common.Common;
import com.tencent.qqgame.core.communicator.HttpCommunicatorCenter;
import com.tencent.qqgame.core.jbrowser.net.HttpMsg;
import com.tencent.qqgame.core.jbrowser.net.IErrorProcessor;
import com.tencent.qqgame.core.jbrowser.net.IProcessor;
import com.tencent.qqgame.core.protocoljce.JceHallMsgManager;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetCustomFaceResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendBaseResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetOnlineFriendResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetPlayGameResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetUserInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TCustomFaceInfo;
import com.tencent.qqgame.core.protocoljce.hall.TFaceUserInfo;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.module.download.resDownLoad.FileDownLoad;
import com.tencent.qqgame.studio.Action;
import com.tencent.qqgame.studio.Base;
import com.tencent.qqgame.studio.Clip;
import com.tencent.qqgame.studio.Frame;
import com.tencent.qqgame.studio.ResFile;
import com.tencent.qqgame.studio.Sprite;
import com.tencent.qqgame.studio.StudioWindow;
import com.tencent.qqgame.ui.item.Component;
import com.tencent.qqgame.ui.item.FillComponent;
import com.tencent.qqgame.ui.item.ImageItem;
import com.tencent.qqgame.ui.item.List;
import com.tencent.qqgame.ui.item.ScrollPanel;
import com.tencent.qqgame.ui.item.StringItem;
import com.tencent.qqgame.ui.item.StudioDialog;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.BitmapProxy;
import com.tencent.qqgame.ui.util.Logger;
import com.tencent.qqgame.ui.util.ResManager;
import com.tencent.qqgame.ui.util.ResourceViewer;

import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

/**
 * Implements ReachEndListener so frdList reports scroll edges and scroll stops here, and
 * DownLoadListener so finished face downloads call fileDown.
 */
public class FriendListScene extends StudioWindow implements
		ScrollPanel.ReachEndListener, FileDownLoad.DownLoadListener {
	/**
	 * Owning root component; it supplies the main hall scene, whose myInfo several handlers
	 * overwrite, and the toolbar used to clip the list height.
	 */
	RootComponent root;

	/**
	 * Bit flags for the face-image format, passed as cFrdFlag to sendCustomFaceReq; each is a
	 * distinct power of two, and every request in this class passes FACEIMGFLAG_40BMP.
	 */
	public static final byte FACEIMGFLAG_40BMP = 0x01;
	public static final byte FACEIMGFLAG_40GIF = 0x02;
	public static final byte FACEIMGFLAG_100 = 0x04;
	public static final byte FACEIMGFLAG_140 = 0x08;
	public static final byte FACEIMGFLAG_ORG = 0x10;

	private static final String TAG = FriendListScene.class.getSimpleName();
	/**
	 * Number of handle() calls a friend fetch may stay unanswered before the wait row is dropped
	 * and an error toast is shown.
	 */
	private static final int TIMEOUT_COUNT = 600;
	// 正在拉取好友信息的倒计时
	private int count;
	// 更新好有信息列表是否在加载标志
	private boolean isGettingFriend = false;
	// 收好友信息时存放临时信息
	private Vector<FriendInfo> tmpStore = new Vector<FriendInfo>();

	/**
	 * Tip dialog shown while a manual refresh waits for the online-friend reply; it is null when
	 * not shown, and clearRefreshTip resets it.
	 */
	private StudioDialog refreshTip = null;

	/**
	 * Login sprite placed in the STATE_INIT view; itemAction compares the clicked sprite against
	 * it by reference.
	 */
	Sprite loginBtn;

	/**
	 * what codes for the worker Handler. The three public ones pick the view state in
	 * handleInitScene; the rest carry a decoded reply body in obj or, for MSG_ID_STOP_SCROLL, the
	 * visible index range in arg1 and arg2.
	 */
	public static final int MSG_ID_INIT_SCENE = 1;
	private static final int MSG_ID_EXEC_CUSTOMFACE = 2;
	private static final int MSG_ID_EXEC_FRIENDBASE = 3;
	private static final int MSG_ID_EXEC_ONLINEFRIENDBASE = 4;
	private static final int MSG_ID_EXEC_FRIENDINFO = 5;
	private static final int MSG_ID_EXEC_USERINFO = 6;
	private static final int MSG_ID_EXEC_USERPLAYGAME = 7;
	private static final int MSG_ID_STOP_SCROLL = 8;
	public static final int MSG_ID_LOGINNING_SCENE = 9;
	public static final int MSG_ID_LOGINED_SCENE = 10;
	/**
	 * Level thresholds from the last online-friend reply, rewritten by handleExecOnlineFriend; it
	 * is static, so every instance and the static score lookups share it.
	 */
	private static Vector<Integer> levelScore = new Vector<Integer>();

	// 消息队列,用于将解包数据传递给工作线程处理
	private Handler handler;
	/**
	 * Single background thread whose looper runs every handle* method in the order its message was
	 * posted.
	 */
	private HandlerThread handlerThread;

	/**
	 * Last state passed to handleInitScene; showNotify rebuilds the own head only when it equals
	 * STATE_LOGINED.
	 */
	private int curState;

	/**
	 * Friend list view; it is replaced whenever buildFriendList(true) runs and set to null when
	 * the login view is shown.
	 */
	List frdList;

	/**
	 * View states for handleInitScene, not message codes: initScene expects a MSG_ID_* value, and
	 * MSG_ID_INIT_SCENE (1) maps to STATE_INIT (0), not to STATE_LOGINNING, which is also 1.
	 */
	public static int STATE_INIT = 0;
	public static int STATE_LOGINNING = 1;
	public static int STATE_LOGINED = 2;

	/**
	 * Static store of friend and user records, shared with the static createHead and request
	 * methods; the order of its friendList decides the row order in frdList.
	 */
	private static FriendManager friendMgr = new FriendManager();
	/**
	 * Root folder for downloaded face images; files go in a subfolder named after the logged-in
	 * uin, as headImgName plus ".png".
	 */
	public static String USERFACEFILE_DIRECTORY = ResManager.getHallResBasePath() + File.separator + "userFace";
	// 图片下载工具
	private FileDownLoad faceDownTools;
	// 消息显示页数大小
	private static int PAGE_SIZE = 20;
	
	/**
	 * Marker sprite shown when isSuperQQ() holds; updateMyInfo removes it and builds a new one on
	 * each call.
	 */
	Base sQQ;
	/**
	 * Own head image in the logged-in view; it is released with relImg and removed on hide, on a
	 * state change and on rebuild.
	 */
	Component myHead;

	/**
	 * initScene posts MSG_ID_INIT_SCENE, so the STATE_INIT view is built later on the worker
	 * thread; that path does not read root, so assigning root after the post does not affect it.
	 */
	public FriendListScene(RootComponent root) {
		this.initWhenLoad = false;

		this.setProject(ResManager.getcommHallProject());
		this.initScene(MSG_ID_INIT_SCENE);
		this.root = root;
	}

	/**
	 * Builds a head sprite from the cached face file of uin, sized and centred in bound, or
	 * returns null. As a static synchronized method it takes the class lock, so calls from
	 * different threads run one at a time. A null bound or a non-positive uin returns null at
	 * once. A file that exists but does not decode always triggers a face request; a missing file
	 * triggers one only with netLoad.
	 */
	public static synchronized Sprite createHead(long uin, Component bound, boolean loadFile, boolean netLoad) {
		System.out.println("FriendListScene createHead, uin:" + uin);
		if (bound == null || uin <= 0) {
			return null;
		}
		String headImgName;
		UserInfo userInfo = friendMgr.searchUserInfo(
				friendMgr.getUserInfoSet(), uin);
		if (userInfo != null) {
			// A stored name of "headImg" is replaced by the MD5 of the decimal uin and written
			// back, so later lookups and downloads use the per-uin file name.
			if(userInfo.headImgName.equals("headImg")){
				userInfo.headImgName = MD5.StrMD5(String.valueOf(uin));
				friendMgr.getFriendListDBHelper().updateUserInfo(userInfo);
			}
			headImgName = userInfo.headImgName;
		} else {
			// Without a user record, the file name is the same MD5 of the uin that the rename
			// above produces.
			headImgName = MD5.StrMD5(String.valueOf(uin));
		}
		String headFilePath = USERFACEFILE_DIRECTORY
				+ File.separator
				+ QQGameSystem.currUinPwd.uin + File.separator + headImgName+ ".png";
		System.out.println("createHead, headFilePath  : " + headFilePath);
		System.out.println("createHead, isInfoExit  : " + isFileExit(headFilePath));
		Sprite sprite = null;
		if (isFileExit(headFilePath)) {
			try {
				FileInputStream is = new FileInputStream(headFilePath);
				byte[] imgByte;
				try {
					imgByte = new byte[is.available()];
					is.read(imgByte);
				} finally {
					is.close();
				}

				BitmapFactory.Options option = new BitmapFactory.Options();
				// RGB_565 stores two bytes per pixel instead of four for the decoded head.
				option.inPreferredConfig = Bitmap.Config.RGB_565;
				Bitmap image = BitmapProxy.decodeByteArray(imgByte, 0, imgByte.length, option);
				ResFile file = new ResFile(0);
				if(image != null){
					file.setBitmap(image);
					file.setZoomImage(bound.getWidth(), bound.getHeight());
				}
				Logger.debug("Alder", ">>updateHead image = " + file.getImage());
				// A file that fails to decode counts as missing: the face is requested again with
				// the stored timestamp, or 0 when there is no record, and no sprite is returned.
				if (file.getImage() == null) {
					Vector<Integer> reqUinList = new Vector<Integer>();
					Vector<Integer> timeStampsList = new Vector<Integer>();
					// The int cast keeps the low 32 bits of the uin; masking with the int constant
					// 0xFFFFFFFF widens to a long of all ones, so it leaves the value unchanged.
					reqUinList.add((int) (uin & 0xFFFFFFFF));
					UserInfo searchUser = friendMgr.searchUserInfo(
							friendMgr.getUserInfoSet(), uin);
					if (searchUser == null) {
						timeStampsList.add(0);
					} else {
						timeStampsList.add(searchUser.faceImgTimeStamp);
					}
					sendCustomFaceReq(reqUinList, timeStampsList, FACEIMGFLAG_40BMP, (byte) 1);
					return null;
				}
				Logger.debug("Alder", "updateHead image = " + file.getImage() + " width = " +file.getImage().getWidth() + " height = " + file.getImage().getHeight());

				// The sprite is a one-level chain: the Sprite holds one Action, which holds one
				// Frame, which holds one Clip covering the whole image.
				Clip clip = new Clip();
				clip.setClipRect(file, 0, -1, 0, 0, file.getImage().getWidth(), file.getImage().getHeight());

				final Frame frame = new Frame();
				frame.initBaseSize(1);
				frame.setBase(clip, 0);
				frame.setSize(clip.getWidth(), clip.getHeight());
				Logger.debug("Alder", "bound.getWidth() = " + bound.getWidth() + "frame.getWidth() = " + frame.getWidth() + "bound.getHeight() = " + bound.getHeight() + "frame.getHeight() = " + frame.getHeight());

				sprite = new Sprite();
				sprite.initBaseSize(1);

				Action action = new Action();
				action.initBaseSize(1);
				sprite.setBase(action, 0);
				sprite.getBase(0).setBase(frame, 0);

				// Centres the clip in bound by half the spare space; a 96-pixel bound and an
				// 80-pixel frame give (96-80)>>1 = 8, and a frame larger than bound gives a
				// negative offset.
				frame.setClipPosition(0, (bound.getWidth() - frame.getWidth()) >> 1,
						(bound.getHeight() - frame.getHeight()) >> 1);
				is.close();
				sprite.setBound(bound);
				return sprite;
			} catch (Exception e) {
				Logger.error("Alder", "load head image error", e);
			}
		} else {
			// A missing file leads to a request only with netLoad; updateMyHead passes false, so
			// it just shows the fallback icon.
			if (netLoad) {
				Vector<Integer> reqUinList = new Vector<Integer>();
				Vector<Integer> timeStampsList = new Vector<Integer>();
				reqUinList.add((int) (uin & 0xFFFFFFFF));
				UserInfo searchUser = friendMgr.searchUserInfo(
						friendMgr.getUserInfoSet(), uin);
				if (searchUser == null) {
					timeStampsList.add(0);
				} else {
					timeStampsList.add(searchUser.faceImgTimeStamp);
				}
				sendCustomFaceReq(reqUinList, timeStampsList, FACEIMGFLAG_40BMP,
						(byte) 1);
			}
		}
		return null;
	}

	/**
	 * Builds the refresh tip from map scene 34; itemAction positions and appends it.
	 */
	private void createRefreshTip() {
		StudioDialog msg = new StudioDialog(project);
		msg.loadMapScene(34, true);
		this.refreshTip = msg;
	}
	

	/**
	 * Returns the first threshold in levelScore that is greater than curlevelScore, or 0 for a
	 * negative score or when none is greater. With [0, 100, 300, 600], 150 gives 300 and 700 gives
	 * 0; the result is the next threshold only if the table is ascending.
	 */
	public static int getNextLevelScore(int curlevelScore) {
		if (curlevelScore >= 0) {
			for (int i = 0; i < levelScore.size(); i++) {
				if (levelScore.elementAt(i) > curlevelScore) {
					return levelScore.elementAt(i);
				}
			}

			return 0;
		}

		return 0;
	}

	/**
	 * Returns the entry just before the first threshold greater than curlevelScore, or 0. With [0,
	 * 100, 300, 600], 150 gives 100 and 50 gives the entry at index 0, which is 0. A score of 600
	 * or more gives 0 because no entry is greater.
	 */
	public static int getPreLevelScore(int curlevelScore) {
		if (curlevelScore >= 0) {
			for (int i = 0; i < levelScore.size(); i++) {
				if (levelScore.elementAt(i) > curlevelScore) {
					return i > 0 ? levelScore.elementAt(i - 1) : 0;
				}
			}

			return 0;
		}

		return 0;
	}

	/**
	 * 处理好友自定义头像信息接收
	 */
	private void handleExecCustomFace(Object msg) {
		Logger.debug("", "--handleExecCustomFace--");
		// Runs on the worker thread with the body forwarded by executeCustomFace. For each face
		// entry it updates the user's face timestamp and queues a download of sCustomFaceUrl to
		// the user's png path. fileDown redraws the heads once the file is written.
		TBodyGetCustomFaceResp bodyGetCustomFaceResp = (TBodyGetCustomFaceResp) msg;

		String headFilePath = USERFACEFILE_DIRECTORY
				+ File.separator
				+ QQGameSystem.currUinPwd.uin + File.separator;
		Vector<UserInfo> tmpStoreUserInfo = new Vector<UserInfo>();
		if (bodyGetCustomFaceResp != null
				&& bodyGetCustomFaceResp.vecFaceInfo != null) {
			for (int i = 0; i < bodyGetCustomFaceResp.vecFaceInfo.size(); i++) {

				TCustomFaceInfo info = (TCustomFaceInfo) bodyGetCustomFaceResp.vecFaceInfo
						.elementAt(i);
				UserInfo userInfo = friendMgr.searchUserInfo(
						friendMgr.getUserInfoSet(), info.iUin & 0xFFFFFFFFl);
				if (userInfo == null) {
					// An unknown uin gets a temporary record named from the friend list; it is not
					// added to the batch below, so only users already known get their timestamp
					// saved.
					userInfo = new UserInfo(info.iUin & 0xFFFFFFFFl);
					userInfo.sNickName = friendMgr.searchFriendInfobyUin(
							userInfo.iUin).sNickName;

				} else {
					System.out.println("--handleExecCustomFace info.faceImgTimeStamp:"
									+ userInfo.faceImgTimeStamp);
					userInfo.faceImgTimeStamp = info.iTimestamp;
					System.out.println("--handleExecCustomFace info.faceImgTimeStamp:"
									+ userInfo.faceImgTimeStamp);
					friendMgr.setUserInfo(userInfo);
					tmpStoreUserInfo.add(userInfo);
					
					// When the face belongs to the logged-in user, the main hall's own record is
					// replaced as well, so its player panel reads the new timestamp.
					if(userInfo.iUin == QQGameSystem.currUinPwd.uin){
						this.root.getMainHallScene().myInfo =  userInfo;
					}
				}
				String headFileCurrentPath = headFilePath + userInfo.headImgName+ ".png";
				// The downloader is created on first use and registered once; each added file
				// carries its UserInfo as the listener object, which fileDown casts back.
				if(faceDownTools == null){
					faceDownTools = new FileDownLoad();
					faceDownTools.addListener(this);
				}
				faceDownTools.addFile(info.sCustomFaceUrl, headFileCurrentPath,userInfo, this);
			}
			// All updated users are written in one batch after the loop.
			friendMgr.getFriendListDBHelper().updateUserInfo(tmpStoreUserInfo);
			tmpStoreUserInfo.clear();
		}
	}

	/**
	 * 处理获取好友精简资料列表消息接收
	 */
	private void handleExecGetFriendBaseResp(Object msg) {
		Logger.debug("", "--handleExecGetFriendBaseResp--");

		try {
			// Merges one page of the friend-base list. Pages pile up in tmpStore, and more are
			// requested after each page, until it holds min(iTotal, 250) entries; then the stored
			// list is reconciled with it and the online-friend request follows. For iTotal 300 and
			// a first page of 100, the next request asks for index 100, count 150, and the
			// reconcile runs once tmpStore reaches 250.
			TBodyGetFriendBaseResp bodyGetFriendBaseResp = (TBodyGetFriendBaseResp) msg;
			if (bodyGetFriendBaseResp == null) {
				return;
			}
			friendMgr.friendCount = bodyGetFriendBaseResp.iTotal;
			friendMgr.timeStamp = bodyGetFriendBaseResp.iTimestamp;

			Vector<FriendInfo> tmpList = new Vector<FriendInfo>();
			int j = bodyGetFriendBaseResp.vecFriendList.size();
			// At most 250 entries of a page are kept, the same cap used for the expected total
			// below.
			if (j > 250) {
				j = 250;
			}
			for (int i = 0; i < j; i++) {
				FriendInfo info = new FriendInfo(bodyGetFriendBaseResp, i);
				tmpList.add(info);
			}
			// 存放按分页号到达的好友数目
			tmpStore.addAll(tmpList);
			// 检测好友表列表是否为空，若为空，则直接显示该页拉取下来的好友资料
			// 将按分页号拉取下来的内容先存放到FriendInfo容器和好友列表FriendList中
			// 再将好友容器从新排序，然后再刷新好友列表
			if (friendMgr.friendList.size() <= 0) {// 空||第一页消息
				// Only an empty list shows the first page at once; otherwise the cached list stays
				// on screen until the reconcile below.
				friendMgr.addList(tmpList);
				friendMgr.sortFriendInfo();
				buildFriendList(frdList == null ? true : false);// 根据frdList是否为空来决定是否要重新建立好友列表
			}
			j = friendMgr.friendCount;
			if (j > 250) {
				j = 250;
			}
			// 接收到第一个页后，若该页的大小没有达到所有好友列表的最大值，即线程满足条件(j > tmpStore.size())时
			if (tmpStore.size() < j) {
				// 将从该页后面要接收的好友的数目继续发送请求，目的是将所有的好友列表都拉取下来
				send_GetFriendBaseReq(0, tmpStore.size(), j - tmpStore.size(),
						friendMgr.timeStamp);
			}
			// 接收到第一个页后，若该页的大小达到了所有好友列表的最大值，即线程满足条件(j = tmpStore.size())时
			// 表示所有好友面板列表已经全部接收完，下面开始逐一对比好友列表FriendInfo里面的信息，和服务器端实际的好友信息
			else if (tmpStore.size() == j) {
				friendMgr.saveFriendListDesc(QQGameSystem.currUinPwd.uin);
				int k;
				// Walks the stored list from the end, so indices not yet visited stay valid if
				// deleteFriendInfo shrinks it. Every friend whose uin is absent from the collected
				// pages is dropped, together with its user record.
				for (int i = friendMgr.friendList.size() - 1; i >= 0; i--) {
					FriendInfo info = friendMgr.friendList
							.elementAt(i);
					for (k = 0; k < tmpStore.size(); k++) {
						FriendInfo temp = tmpStore.elementAt(k);
						if (temp.iUin == info.iUin) {
							break;
						}
					}
					// 表示DB里面存略多的好友信息，从该InfoList、UserInfoList以及附加页面移除这些多余的信息
					if (k >= tmpStore.size()) {
						UserInfo user = friendMgr.searchUserInfo(
								friendMgr.getUserInfoSet(), info.iUin);
						friendMgr.deleteUserInfo(user);
						friendMgr.deleteFriendInfo(info);
					}
				}
				// The second pass adds collected friends that are not yet stored; the list is then
				// sorted and rebuilt in place when frdList exists.
				Vector<FriendInfo> tmpList1 = new Vector<FriendInfo>();
				for (int i = 0; i < tmpStore.size(); i++) {
					FriendInfo info = tmpStore.elementAt(i);
					for (k = 0; k < friendMgr.friendList.size(); k++) {
						FriendInfo temp = friendMgr.friendList
								.elementAt(k);
						if (temp.iUin == info.iUin) {
							break;
						}
					}
					if (k >= friendMgr.friendList.size()) {
						tmpList1.add(info);
					}
				}
				if (tmpList1.size() > 0) {
					friendMgr.addList(tmpList1);
				}
				friendMgr.sortFriendInfo();
				buildFriendList(frdList == null ? true : false);
				// The online-friend request starts the next stage; tmpStore is emptied so a later
				// refresh starts a fresh page run.
				send_GetOnlineFriendReq(friendMgr.OnlineFrdtimeStamp);
				tmpStore.clear();
			} else if (tmpStore.size() > j) {
				tmpStore.clear();
			}

			// Any page that arrives stops the timeout countdown in handle(), even while further
			// pages are still being requested.
			isGettingFriend = false;
			count = 0;
		} catch (Exception e) {
			Logger.error("", "", e);
		}
		Logger.debug("", "--hanleExcuteGetFriendBaseResp end--");
	}

	/**
	 * 处理获取好友详细资料列表消息接收
	 */
	private void handleExecGetFriendInfo(Object msg) {
		Logger.debug("", "--handleExecGetFriendInfo--");

		try {
			// Applies detailed friend records. The friend-info timestamp is stored and saved, the
			// records are merged into the manager and the matching rows are redrawn, and uins that
			// already have a user record get a user-info request.
			TBodyGetFriendInfoResp bodyResp = (TBodyGetFriendInfoResp) msg;
			if (bodyResp == null) {
				return;
			}
			friendMgr.timeStamp = bodyResp.iTimestamp;
			friendMgr.saveFriendListDesc(QQGameSystem.currUinPwd.uin);
			Vector<FriendInfo> tmpfrdInfoList = new Vector<FriendInfo>();
			Vector<Integer> retryUinList = new Vector<Integer>();
			for (int i = 0; i < bodyResp.vecFriendInfo.size(); i++) {
				FriendInfo info = new FriendInfo(bodyResp, i);
				tmpfrdInfoList.add(info);
				UserInfo userInfo = friendMgr.searchUserInfo(
						friendMgr.getUserInfoSet(), info.iUin);
				if (userInfo != null) {// UserInfo中有， 请求用户信息
					retryUinList.add((int) (info.iUin & 0xFFFFFFFFl));
				}
			}
			if (tmpfrdInfoList.size() > 0) {
				friendMgr.addList(tmpfrdInfoList);
				// updateFriendInfoList casts every row to FrdListItem, so it expects no wait row
				// in frdList.
				updateFriendInfoList(tmpfrdInfoList);
			}
			if (retryUinList.size() > 0) {
				sendGetUserInfoReq(retryUinList);
			}
		} catch (Exception e) {
			Logger.error("", "", e);
		}
		Logger.debug("", "--handleExcuteGetFriendInfoResp end--");
	}

	/**
	 * 处理获取好友用户信息消息接收
	 */
	private void handleExecGetUserInfo(Object msg) {
		Logger.debug("", "--handleExecGetUserInfo--");

		// Stores each returned user, sending it to the insert batch when setUserInfo returns false
		// and to the update batch otherwise. It then requests play-game data for every returned
		// uin and faces for the users without a local png.
		TBodyGetUserInfoResp bodyResp = (TBodyGetUserInfoResp) msg;
		if (bodyResp != null) {
			Vector<Integer> retryUinList = new Vector<Integer>();
			Vector<Integer> requestFaceUins = new Vector<Integer>();
			Vector<Integer> requestFaceUinsTimeStamp = new Vector<Integer>();
			UserInfo userInfo;

			// Same folder as USERFACEFILE_DIRECTORY, followed by the logged-in uin.
			String headFilePath = ResManager.getHallResBasePath()
					+ File.separator + "userFace" + File.separator
					+ QQGameSystem.currUinPwd.uin + File.separator;
			Vector<UserInfo> insetList = new Vector<UserInfo>();
			Vector<UserInfo> updateList = new Vector<UserInfo>();
			for (int i = 0; i < bodyResp.vecUserInfo.size(); i++) {
				userInfo = new UserInfo(bodyResp, i);

				Logger.debug("Alder", ">>executeGetUserInfo, userInfo = "
						+ userInfo);
				if (!friendMgr.setUserInfo(userInfo)) {
					insetList.add(userInfo);
				} else {
					updateList.add(userInfo);
				}
				retryUinList.add((int) (userInfo.iUin & 0xFFFFFFFFl));
				String headFileCurrentPath = headFilePath + userInfo.headImgName + ".png";
				if (!isFileExit(headFileCurrentPath)) {
					requestFaceUinsTimeStamp.add(userInfo.faceImgTimeStamp);
					requestFaceUins.add((int) (userInfo.iUin & 0xFFFFFFFFl));
				}
				// For the logged-in user, the main hall's record is replaced and its player panel
				// redrawn.
				if(userInfo.iUin == QQGameSystem.currUinPwd.uin){
					root.getMainHallScene().myInfo = userInfo;
					System.out.println("--FriendListScene---handleExecGetUserInfo updatePlayerInfoScene myInfo:" + root.getMainHallScene().myInfo);
					root.getMainHallScene().updatePlayerInfoScene(false);
				}
			}
			System.out.println("--FriendListScene---handleExecGetUserInfo insertList.size():" + insetList.size());
			System.out.println("--FriendListScene---handleExecGetUserInfo updateList.size():" + updateList.size());

			if (insetList.size() > 0) {
				friendMgr.getFriendListDBHelper().insertUserInfo(insetList);
			}
			if (updateList.size() > 0) {
				friendMgr.getFriendListDBHelper().updateUserInfo(updateList);
			}
			insetList.clear();
			updateList.clear();

			// Play-game data is requested for every user in the reply, so each user-info reply
			// leads to a play-game request.
			if (retryUinList.size() > 0) {
				sendGetUserPlayGameReq(retryUinList);
			}
			if (requestFaceUins.size() > 0) {
				sendCustomFaceReq(requestFaceUins, requestFaceUinsTimeStamp,FACEIMGFLAG_40BMP, (byte) 1);
			}
		}
	}

	/**
	 * 处理获取QQ用户当前已打开/预装游戏判定消息接收
	 */
	private void handleExecGetUserPlayGame(Object msg) {
		// Replaces each known user's vPlayGame list with the game ids from the reply and saves the
		// user; entries for uins without a user record are ignored. Both DB calls run even when a
		// batch is empty.
		TBodyGetPlayGameResp bodyResp = (TBodyGetPlayGameResp) msg;
		UserInfo user;
		if (bodyResp != null) {
			Vector<UserInfo> insetList = new Vector<UserInfo>();
			Vector<UserInfo> updateList = new Vector<UserInfo>();
			for (int i = 0; i < bodyResp.vecGameInfo.size(); i++) {
				GameInfo info = new GameInfo(bodyResp, i);
				user = friendMgr.searchUserInfo(friendMgr.getUserInfoSet(),
						info.iUin);
				if (user != null) {
					// removeAllElements followed by addAll replaces the list rather than
					// appending, so repeated replies do not pile up ids.
					user.vPlayGame.removeAllElements();
					user.vPlayGame.addAll(info.vGameID);

					if (!friendMgr.setUserInfo(user)) {
						insetList.add(user);
					} else {
						updateList.add(user);
					}
					if(user.iUin == QQGameSystem.currUinPwd.uin){
						Logger.debug("","----handleExecGetUserPlayGame root.getMainHallScene().myInfo-------:" + root.getMainHallScene().myInfo);
						root.getMainHallScene().myInfo = user;
					}
				}
			}
			friendMgr.getFriendListDBHelper().insertUserInfo(insetList);
			friendMgr.getFriendListDBHelper().updateUserInfo(updateList);
			insetList.clear();
			updateList.clear();
		}
	}

	/**
	 * 处理获取所有在线好友详细信息列表消息接收
	 */
	private void handleExecOnlineFriend(Object msg) {
		Logger.debug("", "--handleExecOnlineFriend--");

		try {
			// Handles the online-friend reply. It stores the timestamp, replaces the level table
			// and clears bit 0 of iExtFlag on every listed friend. It then merges the reply's
			// entries, rebuilds the list and asks for their user info, and it ends a manual
			// refresh by clearing the tip.
			TBodyGetOnlineFriendResp bodyResp = (TBodyGetOnlineFriendResp) msg;
			if (bodyResp == null) {
				return;
			}
			friendMgr.OnlineFrdtimeStamp = bodyResp.iTimestamp;
			friendMgr.saveFriendListDesc(QQGameSystem.currUinPwd.uin);

			// Keeps the static table non-null before it is cleared and refilled in reply order.
			if (levelScore == null) {
				levelScore = new Vector<Integer>();
			}
			levelScore.removeAllElements();
			for (int i = 0; i < bodyResp.vecMgUserLevelValue.size(); i++) {
				levelScore
						.add(((Integer) bodyResp.vecMgUserLevelValue
								.elementAt(i)).intValue());
			}

			UserInfo user;
			FriendInfo info, tmpinfo;
			Vector<Integer> retryUinList = new Vector<Integer>();
			Vector<Integer> retryTimestamp = new Vector<Integer>();
			// 先把原来扩展信息带有好友在线标志的成员去掉
			Vector<FriendInfo> tmpFrdInfo = new Vector<FriendInfo>();
			FrdListItem item;
			// Only friends found in the manager with bit 0 set are changed; XOR on a set bit
			// clears it, and the changed record joins the merge list so its row redraws.
			for (int i = 0; i < frdList.getList().length; i++) {
				if (frdList.getList()[i] instanceof FrdListItem) {
					item = (FrdListItem) frdList.getList()[i];
					tmpinfo = friendMgr.searchFriendInfobyUin(item.fInfo.iUin);
					if (tmpinfo != null) {
						if ((tmpinfo.iExtFlag & 1) != 0) {
							tmpinfo.iExtFlag ^= 1;
							tmpinfo.sExtInfo = "";
							tmpFrdInfo.add(tmpinfo);
						}
					}
				}
			}
			// Each entry of the reply is added to the merge list and its uin is queued for a
			// user-info request.
			for (int i = 0; i < bodyResp.vecFriendList.size(); i++) {
				info = new FriendInfo(bodyResp, i);
				tmpFrdInfo.add(info);
				retryUinList.add((int) (info.iUin & 0xFFFFFFFFl));
				user = friendMgr.searchUserInfo(friendMgr.getUserInfoSet(),
						info.iUin);
				if (user == null) {
					retryTimestamp.add(friendMgr.timeStamp);
					continue;
				}
				retryTimestamp.add(user.faceImgTimeStamp);
			}
			if (tmpFrdInfo.size() > 0) {
				friendMgr.addList(tmpFrdInfo);
				friendMgr.sortFriendInfo();
				// frdList was already read above, so it is non-null here and this call rebuilds in
				// place.
				buildFriendList(frdList == null ? true : false);
				if (retryUinList.size() > 0) {
					sendGetUserInfoReq(retryUinList);
				}
			}
			clearRefreshTip();
		} catch (Exception e) {
			Logger.error("", "", e);
		}
		Logger.debug("", "--handleExcuteGetOnlineFriendResp end--");
	}

	private void handleInitScene(int msg) {
		// curState is set before the login check, so it reads STATE_LOGINED even when the check
		// below returns early.
		this.curState = msg;

		if (msg == STATE_LOGINED) {
			if(Common.isLogin == false){
				return;
			}
			// 清除子视图界面
			removeAll();
			// Logged-in view: open the per-uin database, show the list, load the cached friends
			// and rebuild from them, then refresh the own data and start the paged friend fetch
			// with the timeout armed.
			loadMapScene(28);
			friendMgr.startDB(QQGameSystem.currUinPwd.uin);
			// This build runs before loadFriendInfoList; the build after it shows what was loaded.
			buildFriendList(true);
			friendMgr.loadFriendInfoList();
			root.getMainHallScene().myInfo = friendMgr.searchUserInfo(friendMgr.getUserInfoSet(),	QQGameSystem.currUinPwd.uin);
			Logger.debug("","----handleInitScene root.getMainHallScene().myInfo-------:" + root.getMainHallScene().myInfo);
			Vector<Integer> uinList = new Vector<Integer>(1);
			uinList.add((int) QQGameSystem.currUinPwd.uin & 0xFFFFFFFF);

			// With a cached own record, the player panel is drawn from it and the own face is
			// requested with its stored timestamp.
			if (root.getMainHallScene().myInfo != null) {
				System.out.println("--FriendListScene---handleInitScene updatePlayerInfoScene -----myInfo.faceImgTimeStamp:" + root.getMainHallScene().myInfo.faceImgTimeStamp);
				root.getMainHallScene().updatePlayerInfoScene(true);
				Vector<Integer> timeStampsList = new Vector<Integer>();
				timeStampsList.add(root.getMainHallScene().myInfo.faceImgTimeStamp);
				sendCustomFaceReq(uinList, timeStampsList,FACEIMGFLAG_40BMP, (byte) 1);
			}
			buildFriendList(true);
			sendGetUserInfoReq(uinList);

			// 发送获取好友列表请求
			isGettingFriend = true;
			// The flag and countdown let handle() report a timeout if no friend-base page arrives
			// within TIMEOUT_COUNT calls.
			count = TIMEOUT_COUNT;
			// Index 0, count 250 and timestamp 0 ask for the first page of at most 250 friends.
			send_GetFriendBaseReq(0, 0, 250, 0);
		}
		// 登录界面
		else {

			// Leaving the logged-in view frees the own head, stops any pending timeout and clears
			// every row before dropping the list.
			if (myHead != null) {
				if(myHead instanceof Sprite)
					((Sprite) myHead).relImg();
				myHead = null;
			}
			isGettingFriend = false;
			count = 0;
			if (frdList != null) {
				for (int i = 0; i < frdList.getList().length; i++) {
					if (frdList.getList()[i] instanceof FrdListItem) {
						FrdListItem item = (FrdListItem) frdList.getList()[i];
						item.clear();
					}
				}
				frdList = null;
			}

			// 清除子视图界面
			removeAll();
			loadMapScene(31);

			if (msg == STATE_INIT) {
				// Only the logged-out state closes the database; STATE_LOGINNING leaves it as it
				// is.
				friendMgr.closeDB(); // 关闭数据库

				Base tmpBase = this.getBaseInLayout(0, 4);
				loginBtn = (Sprite)getBaseInChipSet(1, 1);
				loginBtn.mapFireToAction = true;
				loginBtn.setActionListener(this);
				// Centred horizontally at the y of layout slot 4; the prompt below uses slot 5.
				loginBtn.setPosition((this.width-loginBtn.width)/2,tmpBase.y);
				this.append(loginBtn);
				
				tmpBase = this.getBaseInLayout(0, 5);
				StringItem item = new StringItem("登录QQ帐号后查看好友动态",20);
				item.unfoucsableColor = 0xfffafafa;
				item.focusable = false;
				item.setPosition((this.width-item.width)/2, tmpBase.y);
				append(item);

			} else if (msg == STATE_LOGINNING) {
				Base tmpBase = this.getBaseInLayout(0, 4);
				Sprite loggingBtn = (Sprite)getBaseInChipSet(1, 2);
				loggingBtn.focusable = false;
				loggingBtn.setPosition((this.width-loggingBtn.width)/2,tmpBase.y);
				this.append(loggingBtn);
				
				tmpBase = this.getBaseInLayout(0, 5);
				StringItem item = new StringItem("登录中……",20);
				item.focusable = false;
				item.unfoucsableColor = 0xfffafafa;
				item.setPosition((this.width-item.width)/2, tmpBase.y);
				append(item);
			}
		}
	}

	/**
	 * Picks the rows around the visible range, rounded out to PAGE_SIZE blocks and capped at
	 * PAGE_SIZE+10 rows, and requests user info, friend info and faces for those missing data.
	 * With visible rows 23 to 41 in a 100-row list, start is 20 and end is 40+19 = 59; that span
	 * of 40 is over 30, so end becomes 20+29 = 49.
	 */
	private void handleStopScroll(int visiableBegainIndex, int visiableEndIndex) {
		// An index of -1 from stopScroll divides to 0 in Java, so a missing first friend row
		// starts the range at 0.
		int startRqIndex = (visiableBegainIndex / PAGE_SIZE)* PAGE_SIZE;
		int endRqIndex = (visiableEndIndex / PAGE_SIZE) * PAGE_SIZE;
		// The end moves to the last row of its block, or to the last list row when the block runs
		// past the list.
		if(endRqIndex+(PAGE_SIZE-1) <= (frdList.getList().length-1))
			endRqIndex += (PAGE_SIZE-1);
		else
			endRqIndex = frdList.getList().length -1;
		System.out.println("--stopScroll----startIndex-----:" + startRqIndex);
		System.out.println("--stopScroll----endIndex-----:" + endRqIndex);
		System.out.println("--stopScroll----endIndex-startIndex-----:" + (endRqIndex-startRqIndex+1));
		if((endRqIndex-startRqIndex+1) > (PAGE_SIZE+10)){
			endRqIndex = (PAGE_SIZE+10-1) + startRqIndex;
		}
		System.out.println("--stopScroll----startIndex-----:" + startRqIndex);
		System.out.println("--stopScroll----endIndex-----:" + endRqIndex);

		
		Vector<Integer> retryUinList = new Vector<Integer>();
		Vector<Integer> missingFaceInfoUins = new Vector<Integer>();
		Vector<Integer> requestFaceUins = new Vector<Integer>();
		Vector<Integer> requestFaceUinsTimeStamp = new Vector<Integer>();
		String headFilePath = ResManager.getHallResBasePath()+File.separator + "userFace" + File.separator	+ QQGameSystem.currUinPwd.uin + File.separator;
		for (int i = startRqIndex; i <= endRqIndex; i++) {
			if (!(frdList.getList()[i] instanceof FrdListItem)) {
				continue;
			}
			long fromUin = ((FrdListItem) frdList.getList()[i]).fInfo.iUin;
			UserInfo user = friendMgr.searchUserInfo(friendMgr.getUserInfoSet(),fromUin);
			if (user == null) {// UserInfo中没有， 请求用户信息
				retryUinList.add((int) (fromUin & 0xFFFFFFFF));
			} else {
				// A known user without its png on disk gets a face request with its stored
				// timestamp.
				String headFileCurrentPath = headFilePath + user.headImgName+ ".png";
				if (!isFileExit(headFileCurrentPath)) {
					requestFaceUinsTimeStamp.add(user.faceImgTimeStamp);
					requestFaceUins.add((int) (user.iUin & 0xFFFFFFFFl));
				}
			}
			FriendInfo finfo = friendMgr.searchFriendInfobyUin(fromUin);
			// A row with no friend record, or with an iFaceID of -1, gets a friend-info request.
			if (finfo == null || finfo.iFaceID == -1) {
				missingFaceInfoUins.add((int) ((((FrdListItem) frdList.getList()[i]).fInfo.iUin) & 0xFFFFFFFF));
			}
		}
		int listsize = retryUinList.size();
		if (listsize > 0) {
			sendGetUserInfoReq(retryUinList);
		}
		listsize = missingFaceInfoUins.size();
		if (listsize > 0) {
			sendGetFriendInfoReq(missingFaceInfoUins, friendMgr.timeStamp);
		}
		listsize = requestFaceUins.size();
		if (listsize > 0) {
			sendCustomFaceReq(requestFaceUins, requestFaceUinsTimeStamp,FACEIMGFLAG_40BMP, (byte) 1);
		}
	}

	/**
	 * Creates the worker thread and its Handler once, and later calls reuse both. The thread runs
	 * at minimum priority and is registered with ResourceViewer. Every exception from a handler is
	 * caught and logged, so one bad message does not stop the looper.
	 */
	private void initHandler() {
		if (handlerThread == null) {
			handlerThread = new HandlerThread("WorkerThread");
			handlerThread.setPriority(Thread.MIN_PRIORITY);
			ResourceViewer.addReference(handlerThread);
			handlerThread.start();
		}

		if (handler == null) {
			// The Handler is bound to the worker's looper rather than the caller's, so
			// handleMessage runs on that thread.
			handler = new Handler(handlerThread.getLooper()) {
				public void handleMessage(Message msg) {
					Logger.debug("", "--handleMessage-- what=" + msg.what);
					Object message = msg.obj;

					try {
						switch (msg.what) {
						case MSG_ID_INIT_SCENE:
							handleInitScene(FriendListScene.STATE_INIT);
							break;
						case MSG_ID_LOGINNING_SCENE:
							handleInitScene(FriendListScene.STATE_LOGINNING);
							break;
						case MSG_ID_LOGINED_SCENE:
							handleInitScene(FriendListScene.STATE_LOGINED);
							break;
						case MSG_ID_EXEC_CUSTOMFACE:
							handleExecCustomFace(message);
							break;
						case MSG_ID_STOP_SCROLL:
							handleStopScroll(msg.arg1,msg.arg2);
							break;
						case MSG_ID_EXEC_FRIENDBASE:
							handleExecGetFriendBaseResp(message);
							break;
						case MSG_ID_EXEC_ONLINEFRIENDBASE:
							handleExecOnlineFriend(message);
							break;
						case MSG_ID_EXEC_FRIENDINFO:
							handleExecGetFriendInfo(message);
							break;
						case MSG_ID_EXEC_USERINFO:
							handleExecGetUserInfo(message);
							break;
						case MSG_ID_EXEC_USERPLAYGAME:
							handleExecGetUserPlayGame(message);
							break;
						default:
							break;
						}
					} catch (Exception e) {
						Logger.error("", "", e);
					}
				}
			};
		}
	}

	/**
	 * Checks existence only, so a zero-length file still counts as present.
	 */
	private static boolean isFileExit(String path) {
		File file = new File(path);
		return file.exists();
	}

	/**
	 * 向服务器发送用戶自定义头像请求
	 * 
	 * @param vecDestUin
	 *            查询的好友Uin得列表
	 * @param timeStamps
	 *            目前头像的版本列表 ，没有则送0
	 */
	public static void sendCustomFaceReq(Vector<Integer> vecDestUin,
			Vector<Integer> timeStamps, byte cFrdFlag, byte cMoreFlag) {
		try {
			// Pairs uins with timestamps by index, so timeStamps needs at least as many entries as
			// vecDestUin. A null vecDestUin still sends a request with an empty list. The reply
			// returns through execute as _CMDID_GETCUSTOMFACE.
			Vector<TFaceUserInfo> reqFaceUserInfos = new Vector<TFaceUserInfo>();
			for (int i = 0; vecDestUin != null && i < vecDestUin.size(); i++) {
				TFaceUserInfo userInfo = new TFaceUserInfo();
				userInfo.iTimestamp = timeStamps.elementAt(i);
				userInfo.iUin = vecDestUin.elementAt(i);
				Logger.debug("Alder", "--sendCustomFaceReq-- iUin =:" + userInfo.iUin);
				Logger.debug("Alder", "--sendCustomFaceReq-- iTimestamp =:" + userInfo.iTimestamp);

				reqFaceUserInfos.add(userInfo);
			}

			// Every request in this class uses command code 3, an empty extra auth string, and the
			// signature and key buffers held in MSFManager.
			short sCMDCode = 0x03;
			String sAuthDataex = "";
			byte[] vecSign = MSFManager.D3A_ST;
			byte[] vKeybuf = MSFManager.encryptA8AuthData;//sKeybuf

			HttpMsg httpMsg = new HttpMsg(CMDID._CMDID_GETCUSTOMFACE,
					HttpCommunicatorCenter.FIRST_URL,
					JceHallMsgManager.sendTBodyGetCustomFaceReq(
							reqFaceUserInfos, sCMDCode, sAuthDataex, vecSign,
							cFrdFlag, cMoreFlag, vKeybuf), null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);

			Logger.debug("Alder", "--sendCustomFaceReq-- vecDestUin =  "+ vecDestUin);
		} catch (Exception e) {
			Logger.error("Alder", "sendUserInfoReq error", e);
		}
	}

	/**
	 * 向服务器发送好友信息请求
	 * 
	 * @param reqfUins
	 *            查询的好友Uin得列表
	 * @param timeStamp
	 *            更新好友列表的时候传入服务器传回的时间戳，用于校验是传入0
	 */
	public static void sendGetFriendInfoReq(Vector<Integer> reqfUins,
			int timeStamp) {
		// Requests detailed records for reqfUins; at every call site here, timeStamp is the
		// manager's friend-list timestamp. Failures while encoding or sending are only logged.
		try {
			short sCMDCode = 0x03;
			String sAuthDataex = "";
			byte[] vecSign = MSFManager.D3A_ST;
			byte[] vKeybuf = MSFManager.encryptA8AuthData;//sKeybuf
			
			HttpMsg httpMsg = new HttpMsg(CMDID._CMDID_GETFRIENDINFO,
					HttpCommunicatorCenter.FIRST_URL,
					JceHallMsgManager.sendTBodyGetFriendInfoReq(reqfUins,sCMDCode, sAuthDataex, vecSign, timeStamp, vKeybuf),
					null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);

			Logger.debug("Alder", "--sendGetFriendInfoReq-- ");
		} catch (Exception e) {
			Logger.error("Alder", "sendGetFriendInfoReq error", e);
		}
	}

	/**
	 * 向服务器发送用戶信息请求
	 * 
	 * @param vecDestUin
	 *            需要查询用户的uin或者uin列表
	 */
	public static void sendGetUserInfoReq(Vector<Integer> vecDestUin) {
		Logger.debug(TAG, "sendGetUserInfoReq");
		// Logs each uin, then sends with no processor and with error processing off; a null list
		// logs nothing and is passed on as it is.
		int len = 0;
		if (vecDestUin != null) {
			len = vecDestUin.size();
		}
		for (int i = 0; i < len; i++) {
			Integer uin = vecDestUin.elementAt(i);
			Logger.debug(TAG, "vecDestUin[" + i + "]=" + String.valueOf(uin));
		}
		sendGetUserInfoReq(vecDestUin, null, false, null);
	}
	
	
	/**
	 * 向服务器发送用戶信息请求
	 * 
	 * @param vecDestUin
	 *            需要查询用户的uin或者uin列表
	 */
	public static void sendGetUserInfoReq(Vector<Integer> vecDestUin,IProcessor requestProcessor,boolean isErrorProcessing,IErrorProcessor errorProcessor) {
		// Lets a caller supply its own reply processor and error processor; the one-argument form
		// passes null and false.
		try {

			short sCMDCode = 0x03;
			String sAuthDataex = "";
			byte[] vecSign = MSFManager.D3A_ST;
			byte[] vKeybuf = MSFManager.encryptA8AuthData;//sKeybuf
			
			HttpMsg httpMsg = new HttpMsg(CMDID._CMDID_GETUSERINFO,
					HttpCommunicatorCenter.FIRST_URL,
					JceHallMsgManager.sendTBodyGetUserInfoReq(vecDestUin,sCMDCode, sAuthDataex, vecSign, vKeybuf),requestProcessor);
			httpMsg.setErrorProcessor(errorProcessor);
			httpMsg.setProcessingError(isErrorProcessing);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);

			Logger.debug("Alder", "--sendUserInfoReq-- vecDestUin =  "
					+ vecDestUin + " cSvcType = 3 sAuthDataex =  vecSign = "
					+ vecSign);
		} catch (Exception e) {
			Logger.error("Alder", "sendUserInfoReq error", e);
		}
	}

	/**
	 * 向服务器发送用户正在玩游戏的请求
	 */
	public static void sendGetUserPlayGameReq(Vector<Integer> vecDestUin) {
		// Asks which games the given users play; the reply lands in handleExecGetUserPlayGame.
		try {

			short sCMDCode = 0x03;
			String sAuthDataex = "";
			byte[] vecSign = MSFManager.D3A_ST;
			byte[] vKeybuf = MSFManager.encryptA8AuthData;//sKeybuf
			HttpMsg httpMsg = new HttpMsg(
					CMDID._CMDID_GETPLAYGAME,
					HttpCommunicatorCenter.FIRST_URL,
					JceHallMsgManager.sendTBodyGetPlayGameReq(vecDestUin,
							sCMDCode, sAuthDataex, vecSign, vKeybuf), null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);

			Logger.debug("Alder", "--sendGetUserPlayGameReq-- vecDestUin =  "
					+ vecDestUin + " cSvcType = 3 sAuthDataex =  vecSign = "
					+ vecSign);
		} catch (Exception e) {
			Logger.error("Alder", "sendGetUserPlayGameReq error", e);
		}
	}

	/**
	 * 向服务器发送好友列表简单信息请求
	 */
	public static void send_GetFriendBaseReq(int gameID, int iIndex,
			int iCount, int timeStamp) {
		Logger.debug("", "request send_GetFriendBaseReq");
		// Asks for iCount friend-base entries starting at iIndex; at the call sites here gameID is
		// 0, and timeStamp is 0 or the manager's timestamp.
		try {

			short sCMDCode = 0x03;
			String sAuthDataex = "";
			byte[] vecSign = MSFManager.D3A_ST;
			byte[] vKeybuf = MSFManager.encryptA8AuthData;
			HttpMsg httpMsg = new HttpMsg(CMDID._CMDID_GETFRIENDBASE,
					HttpCommunicatorCenter.FIRST_URL,
					JceHallMsgManager.sendTBodyGetFriendBaseReq(gameID,
							iIndex, iCount, sCMDCode, sAuthDataex, vecSign,
							timeStamp, vKeybuf), null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);
			Logger.debug("",
					"--send_GetFriendBaseReq--gameID=" + gameID + ", iIndex="
							+ iIndex + ", iCount=" + iCount);
		} catch (Exception e) {
			Logger.error("", "", e);
		}
	}

	/**
	 * 向服务器发送获取在线好友信息的请求
	 */
	public static void send_GetOnlineFriendReq(int timeStamp) {
		Logger.debug("", "request send_GetFriendBaseReq");

		// Asks for the online friends, passing the last online-friend timestamp;
		// handleExecOnlineFriend stores the new one from the reply.
		try {

			short sCMDCode = 0x03;
			String sAuthDataex = "";
			byte[] vecSign = MSFManager.D3A_ST;
			byte[] vKeybuf = MSFManager.encryptA8AuthData;//sKeybuf
			HttpMsg httpMsg = new HttpMsg(
					CMDID._CMDID_GETONLINEFRIEND,
					HttpCommunicatorCenter.FIRST_URL,
					JceHallMsgManager.sendTBodyGetOnlineFriendReq(sCMDCode,
							sAuthDataex, vecSign, timeStamp, vKeybuf), null);
			httpMsg.setErrorProcessor(null);
			httpMsg.setProcessingError(false);
			httpMsg.setRequestMethod("POST");
			QQGameSystem.getQQGameInstance().sendHttpMsg(httpMsg);

			Logger.debug("", "--send_GetFriendBaseReq-- end");
		} catch (Exception e) {
			Logger.error("", "", e);
		}
	}

	/**
	 * Redraws the row of each given friend, matched by uin; null entries are skipped and uins
	 * without a row are ignored. Every row is cast to FrdListItem, so the list must hold no wait
	 * row when this runs.
	 */
	private synchronized void updateFriendInfoList(Vector<FriendInfo> friendInfosList) {
		if (friendInfosList != null && friendInfosList.size() > 0) {
			FriendInfo frdInfo;
			FrdListItem item;
			for (int i = 0; i < friendInfosList.size(); i++) {
				frdInfo = friendInfosList.elementAt(i);
				if (frdInfo == null) {
					continue;
				}
				for (int j = 0; j < frdList.getList().length; j++) {
					item = (FrdListItem) frdList.getList()[j];
					if (item.fInfo.iUin == frdInfo.iUin) {
						item.updateItem(frdInfo, j);
						break;
					}
				}
			}
		}
	}

	/**
	 * Shows the scrollbar base only when frdList reports that it needs one.
	 */
	private void updateScrollBar() {
		Base BaseSB = this.getBaseInLayout(1, 6);
		BaseSB.visible = frdList.isShowScrolBar();
	}

	/**
	 * Shows friendMgr.friendList in frdList. With isNeedClearAllItem, the old list is cleared and
	 * removed and a new List is created; without it, frdList must exist and is patched in place so
	 * that its rows follow the manager's order. Both paths end by updating the scrollbar.
	 */
	public synchronized void buildFriendList(boolean isNeedClearAllItem) {
		if (isNeedClearAllItem && frdList != null) {
			for (int j = 0; j < frdList.getList().length; j++) {
				if (frdList.getList()[j] instanceof FrdListItem) {
					FrdListItem item = (FrdListItem) frdList.getList()[j];
					item.clear();
				}
			}
			System.gc();
			remove(frdList);
		}

		FrdListItem item;
		FriendInfo info;
		int i;
		if (isNeedClearAllItem == false) {
			System.out.println("------buildFriendList frdList.getList().length-------:" + frdList.getList().length);
			// 移除等待条
			for (i = 0; i < frdList.getList().length; i++) {
				Component obj = frdList.getList()[i];
				// Only the first non-friend row is removed; the casts below rely on it being the
				// only one.
				if (!(obj instanceof FrdListItem)) {
					frdList.removeListItem(obj);
					break;
				}
			}

			// 列表不为空，将消息条写入列表
			if (friendMgr.friendList != null
					&& friendMgr.friendList.size() > 0) {
				boolean found;
				for (i = 0; i < friendMgr.friendList.size(); i++) {
					found = false;
					info = friendMgr.friendList.elementAt(i);
					for (int j = 0; j < frdList.getList().length; j++) {
						item = (FrdListItem) frdList.getList()[j];
						if (item.fInfo.iUin != info.iUin) {
							continue;
						}

						// A row whose index no longer matches the friend's position is removed,
						// and a fresh row is inserted at i below; for a friend moved from position
						// 3 to 1, the old row goes and a new one is inserted at 1.
						if (i != item.index) {
							frdList.removeListItem(j);
							break;
						}

						found = true;
						item.updateItem(info, i);
						break;
					}

					if (found == false) {
						frdList.insertListItem(new FrdListItem(info, i, this), i);
					}
				}
			}
			// The rows left after the friends' rows are of friends no longer in the list.
			while (frdList.getList().length > friendMgr.friendList.size()) {
				frdList.removeListItem(frdList.getList().length - 1);
			}
		} else {
			frdList = new List();
			frdList.setActionListener(this);
			frdList.setReachEndListener(this);
			frdList.borderH = 0;
			frdList.borderV = 0;
			Base bound = this.getBaseInLayout(0, 16);
			frdList.setBound(bound);
			// Clips the list to end at toolbar.y plus getTAreaHeight(): with bound y 200, height
			// 600 and a limit of 760, the height becomes 560.
			if(bound.y + bound.height > root.getToolBar().y + root.getToolBar().getTAreaHeight()){
				frdList.height = root.getToolBar().y + root.getToolBar().getTAreaHeight() - bound.y;
			}
			this.append(frdList);
			// 检测列表是否为空
			if (friendMgr != null && friendMgr.friendList.size() > 0) {
				FrdListItem[] items = new FrdListItem[friendMgr.friendList.size()];
				for (i = 0; i < friendMgr.friendList.size(); i++) {
					info = friendMgr.friendList.elementAt(i);
					items[i] = new FrdListItem(info, i, this);
				}
				frdList.setList(0, items);
			} else {
				// With no friends, a single wait row is added and the viewport scrolled to the
				// end, where that row sits.
				Component item1 = createWaitItem(frdList.getList().length);
				frdList.insertListItem(item1, frdList.getList().length);
				frdList.setViewPort(frdList.getScrollBarTotalHeight() - frdList.getScrollFieldHeight());
			}
		}
		updateScrollBar();
	}

	/**
	 * Ends a fetch: it clears the flag, removes the tip and stops the countdown. Called from the
	 * worker thread, from the network path on a failed online-friend reply, and from handle().
	 */
	public void clearRefreshTip(){
		isGettingFriend = false;
		remove(refreshTip);
		refreshTip = null;
		count = 0;
	}
	
	/**
	 * Builds the placeholder row. A background sprite is copied from chip 8 for an even index or
	 * chip 0 for an odd one, the row is sized to layout slot 18, and button sprite 16 is centred
	 * on the background; a 480x90 background and a 40x40 button put it at (220, 25).
	 */
	public synchronized Component createWaitItem(int index) {
		Base tmpBase = this.getBaseInLayout(0, 18);
		Component container = new Component();

		Base tmpSprite = new Sprite();
		if(index % 2 == 0){
			tmpSprite.copyFrom((Sprite) this.getBaseInChipSet(1,8));
		}else{
			tmpSprite.copyFrom((Sprite) this.getBaseInChipSet(1,0));
		}
		
		container.setSize(tmpBase.width, tmpBase.height);
		container.append(tmpSprite);
		
		Sprite btn = (Sprite)this.getBaseInChipSet(1,16);
		btn.setPosition((tmpSprite.width-btn.width)/2,(tmpSprite.height - btn.height)/2);
		container.append(btn);

		return container;
	}

	/**
	 * Entry for decoded replies: the superclass gets the first chance, then replies are routed by
	 * command id, and ids this scene does not handle return false.
	 */
	public boolean execute(int id, Object message) {
		if (super.execute(id, message))
			return true;
		switch (id) {
		case CMDID._CMDID_GETFRIENDBASE:
			executeGetFriendBaseResp(message);
			break;
		case CMDID._CMDID_GETONLINEFRIEND:
			executeGetOnlineFriendResp(message);
			break;
		case CMDID._CMDID_GETFRIENDINFO:
			executeGetFriendInfoResp(message);
			break;
		case CMDID._CMDID_GETUSERINFO:
			executeGetUserInfo(message);
			break;
		case CMDID._CMDID_GETCUSTOMFACE:
			executeCustomFace(message);
			break;
		case CMDID._CMDID_GETPLAYGAME:
			executeGetUserPlayGameResp(message);
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * 该函数被NetWorker线程调用进行解包， 解包完毕后转入工作线程处理
	 * 
	 * @param msg
	 *            Object[] msg
	 */
	public void executeCustomFace(Object msg) {
		Object[] message = (Object[]) msg;
		// message[1] holds the result code and message[2] the decoded body; only code 0 with a
		// body goes to the worker, and any other result goes to the hall's token-invalid check.
		int result = ((Integer) message[1]).intValue();
		Logger.debug("Alder", "--executeCustomFace--, result = " + result);
		if ((result == 0) && (message[2] != null)) {
			// A good reply resets the hall's invalid-token tip counter.
			MainHallScene.setTokenInvalidTipCount(0);
			Message msgObj = handler.obtainMessage(MSG_ID_EXEC_CUSTOMFACE);
			msgObj.obj = message[2];
			handler.sendMessage(msgObj);
		} else {
			MainHallScene.checkShowHallTokenInvalidTip(result);
		}
	}

	/**
	 * 该函数被NetWorker线程调用进行解包， 解包完毕后转入工作线程处理
	 * 
	 * @param msg
	 *            Object[] msg
	 */
	public void executeGetFriendBaseResp(Object msg) {
		Logger.debug("", "--excuteGetFriendBaseResp--");
		Object[] message = (Object[]) msg;
		int result = ((Integer) message[1]).intValue();

		if ((result == 0) && (message[2] != null)) {
			MainHallScene.setTokenInvalidTipCount(0);
			Message msgObj = handler.obtainMessage(MSG_ID_EXEC_FRIENDBASE);
			msgObj.obj = message[2];
			handler.sendMessage(msgObj);
		} else {
			MainHallScene.checkShowHallTokenInvalidTip(result);
		}
	}

	/**
	 * 该函数被NetWorker线程调用进行解包， 解包完毕后转入工作线程处理
	 * 
	 * @param msg
	 *            Object[] msg
	 */
	public void executeGetFriendInfoResp(Object msg) {
		Logger.debug("", "--excuteGetFriendInfoResp--");
		Object[] message = (Object[]) msg;
		int result = ((Integer) message[1]).intValue();

		if ((result == 0) && (message[2] != null)) {
			MainHallScene.setTokenInvalidTipCount(0);
			Message msgObj = handler.obtainMessage(MSG_ID_EXEC_FRIENDINFO);
			msgObj.obj = message[2];
			handler.sendMessage(msgObj);
		} else {
			MainHallScene.checkShowHallTokenInvalidTip(result);
		}
	}

	/**
	 * 该函数被NetWorker线程调用进行解包， 解包完毕后转入工作线程处理
	 * 
	 * @param msg
	 *            Object[] msg
	 */
	public void executeGetOnlineFriendResp(Object msg) {
		Logger.debug("", "--excuteGetOnlineFriendResp--");
		Object[] message = (Object[]) msg;
		int result = ((Integer) message[1]).intValue();

		if ((result == 0) && (message[2] != null)) {
			MainHallScene.setTokenInvalidTipCount(0);
			Message msgObj = handler.obtainMessage(MSG_ID_EXEC_ONLINEFRIENDBASE);
			msgObj.obj = message[2];
			handler.sendMessage(msgObj);
		} else {
			// A failed online-friend reply also ends a manual refresh, since
			// handleExecOnlineFriend will not run to clear the tip.
			clearRefreshTip();
			MainHallScene.checkShowHallTokenInvalidTip(result);
		}
	}

	/**
	 * 该函数被NetWorker线程调用进行解包， 解包完毕后转入工作线程处理
	 * 
	 * @param msg
	 *            Object[] msg
	 */
	public void executeGetUserInfo(Object msg) {
		Object[] message = (Object[]) msg;
		int result = ((Integer) message[1]).intValue();
		Logger.debug("Alder", "--executeGetUserInfoResp result--:" + result);

		if ((result == 0) && (message[2] != null)) {
			MainHallScene.setTokenInvalidTipCount(0);
			Message msgObj = handler.obtainMessage(MSG_ID_EXEC_USERINFO);
			msgObj.obj = message[2];
			handler.sendMessage(msgObj);
		} else {
			MainHallScene.checkShowHallTokenInvalidTip(result);
		}
	}

	/**
	 * 该函数被NetWorker线程调用进行解包， 解包完毕后转入工作线程处理
	 * 
	 * @param msg
	 *            Object[] msg
	 */
	public void executeGetUserPlayGameResp(Object msg) {
		Object[] message = (Object[]) msg;
		int result = ((Integer) message[1]).intValue();
		Logger.debug("Alder", "--excuteGetUserPlayGameResp result--:" + result);

		if ((result == 0) && (message[2] != null)) {
			MainHallScene.setTokenInvalidTipCount(0);
			Message msgObj = handler.obtainMessage(MSG_ID_EXEC_USERPLAYGAME);
			msgObj.obj = message[2];
			handler.sendMessage(msgObj);
		} else {
			MainHallScene.checkShowHallTokenInvalidTip(result);
		}
	}

	@Override
	public void fileDown(final FileDownLoad.DownLoadItem listener) {
		// Reacts only to downloads this scene queued, and posts the UI work to the main thread;
		// listenerObject is the UserInfo given in handleExecCustomFace.
		if(listener != null && listener.listener == this){
			SystemManager.getInstance().addTaskToMainThread(new Runnable() {
				@Override
				public void run() {
					UserInfo fInfo = (UserInfo) listener.listenerObject;
					System.out.println("--FriendListScene---fileDown fInfo.iUin:" + fInfo.iUin);
					// The own face redraws the player panel; a friend's face redraws its visible
					// row only while this scene is current. An open PlayerInfoBox for the same uin
					// also redraws its head.
					if(fInfo.iUin == QQGameSystem.currUinPwd.uin){
						root.getMainHallScene().updatePlayerInfoScene(true);
					} else {
						System.out.println("--FriendListScene---fileDown (root.getCurrentScene()==FriendListScene.this):" + (root.getCurrentScene() == FriendListScene.this));
						if(root.getCurrentScene() == FriendListScene.this)
							updateFrdHead(fInfo);
					}
					Component ui = QQGameSystem.getUI();
					if(ui instanceof PlayerInfoBox){
						if(((PlayerInfoBox)ui).getUserUin() == fInfo.iUin){
							((PlayerInfoBox)ui).updateUserHead();
						}
					}
				}
			});
			
		}
	}
	
	/**
	 * Counts the fetch timeout down once per call. When it reaches 0 while still fetching, the
	 * wait row is dropped, the tip cleared and an error toast shown; a reply that arrives earlier
	 * resets count to 0, so nothing happens. With TIMEOUT_COUNT 600, the toast comes on the 600th
	 * call.
	 */
	public void handle() {
		super.handle();
		if (count > 0) {
			count--;
			if (count <= 0 && isGettingFriend == true) {
				for (int i = 0; i < frdList.getList().length; i++) {
					Component item = frdList.getList()[i];
					if (!(item instanceof FrdListItem)) {
						frdList.removeListItem(item);
						break;
					}
				}
				clearRefreshTip();
				Toast toast = Toast.makeText(QQGameSystem.getQQGameInstance().getContext(), "连接出错，点击刷新试试看！", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	/**
	 * Frees and removes the own head when the scene is hidden; showNotify rebuilds it.
	 */
	public void hideNotify() {
		super.hideNotify();
		if(myHead != null){
			if(myHead instanceof Sprite)
				((Sprite)myHead).relImg();
			remove(myHead);
			myHead = null;
		}
	}

	/**
	 * Takes a MSG_ID_* code, not a STATE_* value; it makes sure the worker exists and queues the
	 * state change there, so the switch runs after any replies already queued.
	 */
	public void initScene(int sArg) {
		this.initHandler();
		handler.sendEmptyMessage(sArg);
	}

	/**
	 * 处理item事件
	 */
	public boolean itemAction(Object selectedSprite, Component container) {
		// Handles clicks in this order: the superclass, then buttons of map scene 28 by sprite id,
		// then friend rows, then the login button. Button paths return true; a friend-row click
		// still ends by returning false.
		if(super.itemAction(selectedSprite, container))
			return true;
		if(container != null){
			Logger.debug("Alder", "<<Container : " + container.getClass()+ ">>");
		}
		Logger.debug("Alder", "<< item:" + selectedSprite.getClass() + ">>");
		if (container instanceof StudioWindow) {
			StudioWindow tmpWin = (StudioWindow)container;
			if(tmpWin.getScene() != null){
				int sceneId = tmpWin.getScene().id;
				Sprite sprite = (Sprite)selectedSprite;
				Logger.debug("Alder", "FriendListScene itemAction scene id = " + sceneId + " sprite id = " + sprite.id);
				switch(sceneId){
				case 28:
					switch(sprite.id){
					case 12:
						return root.goToGameVipWap();
					case 5:
						//刷新好友列表
						count = TIMEOUT_COUNT;
						// With friends already listed, only the online state is refreshed and the
						// tip is added once; with none, the list is rebuilt with its wait row and
						// the paged fetch restarts from index 0.
						if(friendMgr.friendList != null && friendMgr.friendList.size() > 0){
							send_GetOnlineFriendReq(friendMgr.OnlineFrdtimeStamp);
							isGettingFriend = true;
							if(refreshTip == null){
								createRefreshTip();
								Sprite tmpBase = (Sprite)getBaseInLayout(1,2);
								refreshTip.setPosition(tmpBase.x,tmpBase.y);
								append(refreshTip);
							}
						}else{
							this.buildFriendList(true);
							isGettingFriend = true;
							send_GetFriendBaseReq(0, 0, 250, 0);
						}
						return true;
					case 2:
						// Opens the own info box and asks for fresh own data; with no own record
						// nothing happens and the switch falls through to the break.
						if(this.root.getMainHallScene().myInfo != null){
							//用户信息
							PlayerInfoBox userInfoBox = new PlayerInfoBox(this.root,this.root.getMainHallScene().myInfo,true);
							userInfoBox.setBackUI(this.root);
							QQGameSystem.show(userInfoBox);
							
							Vector<Integer> reqUinList = new Vector<Integer>(1);
							reqUinList.add((int) QQGameSystem.currUinPwd.uin & 0xFFFFFFFF);
							Logger.debug(TAG,"uins="+ ((int) QQGameSystem.currUinPwd.uin & 0xFFFFFFFF));
							sendGetUserInfoReq(reqUinList);
							return true;
						}
					}
					break;
				}
			}
		}
		//好友列表
		if(container instanceof List){
			// A click inside the list is matched to its row by reference, and only friend rows
			// open anything.
			for(int i = 0; i < frdList.getList().length ; i++){
				if(frdList.getList()[i] == selectedSprite){
					if(selectedSprite instanceof FrdListItem){
						FriendInfo fInfo = friendMgr.searchFriendInfobyUin(((FrdListItem)selectedSprite).fInfo.iUin);
						UserInfo userInfo = friendMgr.searchUserInfo(friendMgr.getUserInfoSet(), ((FrdListItem)selectedSprite).fInfo.iUin);
						Vector<Integer> uins = new Vector<Integer>();
						uins.add((int)(((FrdListItem)selectedSprite).fInfo.iUin&0xFFFFFFFF));
						if(userInfo != null){
							// The info box is told from bit 0 of iExtFlag whether to treat the
							// friend as online, the bit the online-friend handler manages.
							PlayerInfoBox userInfoBox = new PlayerInfoBox(this.root,userInfo,(fInfo.iExtFlag&1) != 0);
							userInfoBox.setBackUI(this.root);									
							QQGameSystem.show(userInfoBox);
							//预请求好友头像
							Vector<Integer> faceUins = new Vector<Integer>();
							faceUins.add((int)(userInfo.iUin&0xFFFFFFFF));
							Vector<Integer> faceTimeStamps = new Vector<Integer>();
							faceTimeStamps.add(userInfo.faceImgTimeStamp);
							sendCustomFaceReq(faceUins, faceTimeStamps, FACEIMGFLAG_40BMP, (byte)1);
						}else{
							Toast toast = Toast.makeText(QQGameSystem.getQQGameInstance().getContext(),"尚未获取到该好友的详细信息，请稍等！",Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						
						//非在线好友，请求详细信息
							if((fInfo.iExtFlag&1) == 0)
								sendGetFriendInfoReq(uins, friendMgr.timeStamp);
				
						// User info is requested on every friend-row click, whether a record
						// exists or not.
						sendGetUserInfoReq(uins);
					}
					break;
				}
			}
		}
		
		// The login button is checked by reference last, after both container paths.
		if(selectedSprite == loginBtn){
			root.getMainHallScene().createLoginView();
			return true;
		}
		
		
		return false;
	}

	/**
	 * Only logs the fetch state; reaching the list end does not request more friends, since they
	 * all arrive through the paged fetch.
	 */
	public void reachBotttom() {
		Logger.debug("","----reachBotttom isGettingFriend-------:" + isGettingFriend );
		Logger.debug("","----reachBotttom friendMgr.friendList.size()-------:" + friendMgr.friendList.size());
		Logger.debug("","----reachBotttom friendMgr.friendList.friendCount-------:" + friendMgr.friendCount );
		
		
	}

	public void reachLeft() {

	}

	public void reachRight() {

	}

	public void reachTop() {

	}

	/**
	 * Rebuilds the own head each time the scene is shown in the logged-in state, since hideNotify
	 * freed it.
	 */
	public void showNotify() {
		super.showNotify();
		if (this.curState == FriendListScene.STATE_LOGINED) {
			this.updateMyHead();
		}
	}

	/**
	 * Runs when scrolling stops. It sends the friend indices of the first and last visible rows to
	 * the worker, using -1 when that row is not a friend row. It then calls showNotify on the
	 * visible rows and hideNotify on all the others.
	 */
	public void stopScroll() {
		Vector<Component> currentViewItems = frdList.getCurrentViewItems();
		int visiableBegainIndex = -1,visiableEndIndex = -1;
		if(currentViewItems.elementAt(0) instanceof FrdListItem)
			visiableBegainIndex = ((FrdListItem)currentViewItems.elementAt(0)).index;
		if(currentViewItems.elementAt(currentViewItems.size()-1) instanceof FrdListItem)
			visiableEndIndex = ((FrdListItem)currentViewItems.elementAt(currentViewItems.size()-1)).index;
		
		Message msg= handler.obtainMessage(MSG_ID_STOP_SCROLL);
		msg.arg1 = visiableBegainIndex;
		msg.arg2 = visiableEndIndex;
		handler.sendMessage(msg);
		
		Vector<Component> currentViewItems_tmp = frdList.getCurrentViewItems();
		if(currentViewItems_tmp.size() > 0){
			for(int i = 0; i < currentViewItems_tmp.size() ; i++){
				Component base = currentViewItems_tmp.elementAt(i);
				base.showNotify();
			}
		}
		
		// These positions come from the list itself rather than from FrdListItem.index, so they
		// also cover the wait row.
		int begainIndex = frdList.getListItemIndex(currentViewItems_tmp.get(0));
		int endIndex = frdList.getListItemIndex(currentViewItems_tmp.get(currentViewItems_tmp.size() - 1));
		
		System.out.println("---list--showNotify---begainIndex:" + begainIndex);
		System.out.println("---list--showNotify---endIndex:" + endIndex);
		System.out.println("---list--showNotify---frdList:" + frdList.getList().length);
		
		for(int i = 0 ; i< begainIndex ; i++){
			Component tmp = frdList.getList()[i];
			tmp.hideNotify();
		}
		for(int i = endIndex+1 ; i < frdList.getList().length ; i++){
			Component tmp = frdList.getList()[i];
			tmp.hideNotify();
		}
		
	}
	
	/**
	 * Only rows in view are searched; the first matching row gets its head redrawn from the friend
	 * record, and a uin without a friend record is left alone.
	 */
	public synchronized void updateFrdHead(UserInfo userInfo) {
		for(int j = 0  ; j < frdList.getCurrentViewItems().size() ; j++){
			Component item = frdList.getCurrentViewItems().elementAt(j);
			if(item instanceof FrdListItem && userInfo.iUin == ((FrdListItem)item).fInfo.iUin){
				FriendInfo fInfo = friendMgr.searchFriendInfobyUin(userInfo.iUin);
				if (fInfo != null) {
					((FrdListItem)item).setHeadIcon(fInfo, true,true);
				}
				break;
			}
		}
	}
	
	/**
	 * Replaces the own head with one built from the cached file only (netLoad false), falling back
	 * to GamePlayer icon 0, and centres it in layout slot 2; a 100-wide slot at x 10 and an
	 * 80-wide head put it at x 20.
	 */
	public void updateMyHead(){
		if(this.myHead != null){
			if(this.myHead instanceof Sprite)
				((Sprite)this.myHead).relImg();
			this.remove(myHead);
		}
		Base tmpBase = this.getBaseInLayout(0,2);
		Component head = FriendListScene.createHead(
				QQGameSystem.currUinPwd.uin, tmpBase, true, false);
		this.myHead = head == null ? new ImageItem(GamePlayer
				.getIcon(0, false)) : head;
		this.myHead.focusable = false;
		this.myHead.setPosition(
				tmpBase.x+(tmpBase.width - this.myHead.width) / 2,
				tmpBase.y+(tmpBase.height - this.myHead.height) / 2);
		this.append(this.myHead);
	}

	/**
	 * Draws the own profile: name, a gender/age/city line, a sprite whose sub index follows bit
	 * 0x40000000 of iUserExtFlag, the isSuperQQ marker, the level sprite and a progress bar.
	 */
	public void updateMyInfo(UserInfo userInfo) {
		// 头像底框
		Sprite btn = (Sprite)this.getBaseInLayout(1, 4);
	
		btn.focusable = false;
		StringItem item;
		Base tmpBase = this.getBaseInLayout(0,14);
		// Without a nickname the uin is shown, and either is cut to the slot width with "...".
		if (userInfo.sNickName != null) {
			item = new StringItem(userInfo.sNickName,24);
		} else {
			item = new StringItem(String.valueOf(userInfo.iUin),24);
		}
		item.truncate(tmpBase.getWidth(),"...");
		item.unfoucsableColor = 0xfffafafa;
		item.focusable = false;
		item.setPosition(tmpBase.getX(),tmpBase.getY());
		this.append(item);
		
		Base tmpBase1 = this.getBaseInLayout(0,15);
		StringBuffer inBuffer = new StringBuffer();
		// cGender values 1 and 2 pick the first two labels, and any other value shows the third.
		inBuffer.append(userInfo.cGender == 1 ? "男 " : (userInfo.cGender == 2 ? "女 ": "未知 ")).append((int) userInfo.cAge+"岁 ").append(userInfo.sCity);
		item = new StringItem(inBuffer.toString(),20);
		item.unfoucsableColor = 0xff7795b6;
		item.focusable = false;
		item.setPosition(tmpBase1.x,tmpBase1.y);
		this.append(item);
		
		Sprite qzone = (Sprite)this.getBaseInLayout(1,12);
		qzone.clickAni = false;
		if((userInfo.iUserExtFlag & 0x40000000) != 0){
			qzone.setSubIndex(0);
		}else{
			qzone.setSubIndex(1);
		}
		qzone.setPadding((short)20,(short)20,(short)20,(short)20);
		
		System.out.println("----FriendListScene UserInfo-------:" + userInfo);
		System.out.println("----FriendListScene UserInfo myInfo.isSuperQQ()-------:" + userInfo.isSuperQQ());
		//刷新QQ标识
		this.remove(sQQ);
		if(userInfo.isSuperQQ()){
			sQQ = new Sprite();
			sQQ.copyFrom((Sprite) this.getBaseInChipSet(1, 3));
			sQQ.focusable = false;
			tmpBase = this.getBaseInLayout(0, 0);
			this.sQQ.setPosition(tmpBase.x, tmpBase.y);
			append(sQQ);
		}else{
			sQQ = null;
		}
		Sprite levelSprite = (Sprite)this.getBaseInLayout(1, 10);
		levelSprite.focusable = false;
		levelSprite.setSubIndex(userInfo.iMgUserLevel);
		
		// The bar shows progress from the previous level threshold to the next: with prev 100,
		// next 300 and value 200, a 120-pixel bar gets 100*120/200 = 60 pixels. It is drawn only
		// when both differences are positive, so no bar appears at exactly the previous value.
		int score1 =userInfo.iMgUserNextValue - userInfo.iMgUserPrevValue;
		int score2 = userInfo.iMgUserValue - userInfo.iMgUserPrevValue;
		if (score1 > 0 && score2 > 0) {
			Sprite sprite = (Sprite) this.getBaseInChipSet(1, 15);
			Base tmpBase2 = this.getBaseInLayout(1,9);
			tmpBase2.focusable = false;
			int width = score2 * tmpBase2.getWidth() / score1;
			FillComponent fill = new FillComponent(sprite, width, 0);
			fill.focusable = false;
			fill.setPosition(tmpBase2.getX(), tmpBase2.getY()+(tmpBase2.height - fill.height) / 2);
			this.append(fill);
		}
	}
}
