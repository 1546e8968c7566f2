/*
 * Connects game SDK clients and the hall over Android broadcasts that are guarded by a permission.
 * One shared instance registers a single receiver for incoming SDK requests. Each request carries
 * GAME_ID and MSG_ID extras, and the MSG_ID picks a handler. Some handlers answer at once from
 * local state: game records, tokens, the stored server list or the hall version. Others hand the
 * work to QQGameOpenMessageManager, whose results come back later through the public send...ToSDK
 * methods. Every reply leaves through sendBroadcast, which adds the game ID and reuses the
 * request's MSG_ID, so the SDK can match each answer to its request.
 */
package com.tencent.qqgame.open.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.tencent.qqgame.client.scene.MsgHandle;
import com.tencent.qqgame.client.scene.nineblock.Game;
import com.tencent.qqgame.client.scene.nineblock.GameManager;
import com.tencent.qqgame.core.jbrowser.net.APNUtil;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocolopen.openstruct.Common;
import com.tencent.qqgame.core.protocolopen.openstruct.JFriendsListStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.JPeopleStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.JPrivateMessageCountStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.JSocketHeader;
import com.tencent.qqgame.core.protocolopen.openstruct.JWapPageStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.JbalanceStruct;
import com.tencent.qqgame.core.protocolopen.openstruct.OauthHeaderStruct;
import com.tencent.qqgame.core.protocolopen.util.OpenBytesWriter;
import com.tencent.qqgame.core.sharedata.ServerListUtil;
import com.tencent.qqgame.open.AccessTokenInfo;
import com.tencent.qqgame.open.OauthUrlEncoder;
import com.tencent.qqgame.open.QQGameOpenMessageManager;
import com.tencent.qqgame.ui.item.SystemManager;
import com.tencent.qqgame.ui.util.CommonKey;
import com.tencent.qqgame.ui.util.Logger;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * SDK接受广播监听类
 */
public class SDKBroadcastReceiverManager {
    
    private static final String TAG = "SDKBroadcastReceiverManager";
    /**
     * Created on the first getInstance call and shared by the receiver callback and every caller
     * of the send methods.
     */
    private static SDKBroadcastReceiverManager instance; 
    
    /**
     * Built lazily in registerReceiver and set back to null on a successful unregister, so the
     * next registration creates a fresh receiver.
     */
    private BroadcastReceiver receiver;
    /**
     * Optional observer that is told about each request after the built-in handling; null means
     * nobody is told.
     */
    private ISDKRequest listener;
    /** 注册标志 */
    private boolean registered;
    
    private SDKBroadcastReceiverManager(){
    }
    
    public static SDKBroadcastReceiverManager getInstance(){
        if(instance == null){
            instance = new SDKBroadcastReceiverManager();
        }
        
        return instance;
    }

    /**
     * @return the listener
     */
    public ISDKRequest getListener() {
        return listener;
    }

    
    /**
     * @param listener the listener to set
     */
    public void setListener(ISDKRequest listener) {
        // The receiver reads this field on every broadcast, so a listener replaced here takes
        // effect from the next incoming request.
        this.listener = listener;
    }

    /**
     * @return the registered
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * 注册本地广播
     */
    public void registerReceiver(){
        Logger.debug(TAG, "--registerReceiver-- registered="+registered);
        // The flag makes repeated calls do nothing, so the receiver is registered at most once
        // until unRegisterReceiver clears the flag.
        if(!registered){
            // 注册广播接收器
            if(receiver == null){
                receiver = new BroadcastReceiver(){

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        
                        try{
                            // A missing extra falls back to -1. A request with no MSG_ID therefore
                            // reaches the default branch and only the listener sees it.
                            int gameID = intent.getIntExtra("GAME_ID", -1);
                            int msgID = intent.getIntExtra("MSG_ID", -1);
                            Logger.debug(TAG, "--BroadcastReceiverManager--"+" gameId="+gameID+",msgId="+msgID);
                            // The request's MSG_ID selects the handler, and the reply carries the
                            // same number. For example, a request with MSG_ID 10 is answered by
                            // sendOauthHeaderToSDK with MSG_ID 10, or by an error broadcast with
                            // MSG_ID 10 if validation fails.
                            switch(msgID){
                                case 10:
                                    handleGetOauthHeaderRequest(gameID, intent);
                                    break;
                                case 14:
                                    handleGetSocketHeadRequest(gameID, intent);
                                    break;
                                case 2:
                                    handleStartGameRequest(gameID, intent);
                                    break;
                                case 3:
                                    handleGetBuddyListRequest(gameID, intent);
                                    break;
                                case 9:
                                    handleGetFrendInfoRequest(gameID, intent);
                                    break;
                                case 4:
                                    handleGetSelfInfoRequest(gameID);
                                    break;
                                case 6:
                                    handleGetMessageCountRequest(gameID);
                                    break;
                                case 7:
                                    handleGetMessageUrlRequest(gameID);
                                    break;
                                case 11:
                                    handleGetPayPageRequest(gameID, intent);
                                    break;
                                case 12:
                                    handleGetBalanceRequest(gameID, intent);
                                    break;
                                case 5:
                                    // The head request is the only case whose extras are read here
                                    // rather than inside its handler.
                                    String strID = intent.getStringExtra("USER_ID");
                                    String path = intent.getStringExtra("HEAD_URL");
                                    handleGetHeadRequest(gameID, strID, path);
                                    break;
                                case 13:
                                    handleGetInvitePageRequest(gameID, intent);
                                    break;
                                case 15:
                                    handleServerListRequest(gameID, intent);
                                    break;
                                case 17:
                                    handleFeedBackUrlRequest(gameID, intent);
                                    break;
                                case 18:
                                    handleHallVersionRequest(gameID);
                                    break;
                                default:
                                    break;
                            }
                            
                            // This runs after the switch for every MSG_ID, including ones the
                            // switch ignores, so the listener can act on messages this class does
                            // not handle.
                            if(listener != null){
                                listener.onSDKRequest(gameID, msgID, intent);
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    
                };
            }
            // Only senders holding the permission can reach this receiver. With a null scheduler,
            // onReceive and every handler run on the main thread.
            SystemManager.getInstance().getContext().registerReceiver(receiver, 
                    new IntentFilter("com.tencent.qqgame.action.sdkreceiver"), 
                    "com.tencent.qqgame.permission.open", 
                    null);
            // The flag is set only after registration returns; if registerReceiver throws, it
            // stays false.
            registered = true;
        }
    }
    
    
    /**
     * 反注册本地广播
     */
    public void unRegisterReceiver(){
        Logger.debug(TAG, "--unRegisterReceiver-- registered="+registered);
        if(registered){
            try{
                SystemManager.getInstance().getContext().unregisterReceiver(receiver);
                // Both fields are cleared only when unregistering succeeds. If it throws,
                // registered stays true and the old receiver is kept.
                receiver = null;
                registered = false;
            }catch(Exception e){
                Logger.debug(TAG, "--unRegisterReceiver-- exception");
            }
        }
    }
    

    /**
     * 处理开始游戏请求
     * @param gameID
     * @param intent
     */
    private void handleStartGameRequest(int gameID, Intent intent){
        // Missing key or secret extras come back as null, which the checks below treat the same as
        // an empty string.
        String key = intent.getStringExtra("COMSUMER_KEY");
        String secret = intent.getStringExtra("COMSUMER_SECRET");
        int cpID = intent.getIntExtra("CP_CPID", -1);
        // The CP game ID is the broadcast's GAME_ID, not a separate extra.
        int cpGameID = gameID;
        short cpSevID = intent.getShortExtra("CP_SEVID", (short)-1);
        int sdkVersion = intent.getIntExtra("SDK_VERSION", -1);
        
        Logger.debug(TAG, "--handleStartGame-- gameId="+gameID+",consumerKey="+key+
                ",cpID="+cpID+",cpGameID="+cpGameID+",cpSevID="+cpSevID+",sdkVersion="+sdkVersion);
        
        Game game = GameManager.getInstance().searchGame(gameID);
        int error = 0;
        boolean errflag = false;
        
        // The checks run in order and the first failure decides the code: unknown game gives 2,
        // empty key gives 3, empty secret gives 4. For example, a known game with key "" and no
        // secret gets error 3.
        if(game == null){
        	
            errflag = true;
        	error = 2;
        }
        
        else if(key == null || key.length() ==0){
            errflag = true;
            error = 3;
        }
        
        else if(secret == null || secret.length() ==0){
            errflag = true;
            error = 4;
        }
        
        if(!errflag){
        	
            // These values are stored on the shared Game record. handleGetOauthHeaderRequest later
            // signs with game.consumerKey and game.consumerSecret, so an OAuth request that comes
            // before a start-game request uses whatever values the record already held.
            game.consumerKey = key;
            game.consumerSecret = secret;
            game.cpID = cpID;
            game.cpGameID = cpGameID;
            game.cpSevID = cpSevID;
            game.sdkVersion = sdkVersion;
            // A process-wide value, so each successful start-game request overwrites it with that
            // game's SDK version.
            Common.sdkVersion = game.sdkVersion;
            
            AccessTokenInfo token = QQGameOpenMessageManager.getInstance().
                getDefaultToken(cpGameID);
            Logger.debug(TAG, "--handleStartGameRequest-- token="+token);
            
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 2);
            // The reply still succeeds with RESULT_ID 0 when no token exists; in that case all
            // three token fields are null.
            bundle.putString("STARTGAME_USERID", token == null ? null : token.sOpenId);
            bundle.putString("STARTGAME_TOKEN", token == null ? null : token.sAccessToken);
            bundle.putString("STARTGAME_TOKENSECRET", token == null ? null : token.sAccessTokenSecret);
            bundle.putInt("RESULT_ID", 0);
            
            sendBroadcast(bundle, cpGameID);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 2);
            // An error reply holds only MSG_ID, RESULT_ID and GAME_ID.
            sendErrorBroadcast(bundle, cpGameID, error);
        }
        
        
    }
    

    /**
     * 处理取好友列表请求
     * @param gameID
     * @param intent
     */
    private void handleGetBuddyListRequest(int gameID, Intent intent){
        // The answer is not sent from here. The message manager replies later through
        // sendFriendsToSDK.
        Logger.debug(TAG, "--handleGetBuddyListRequest-- gameId="+gameID);
        QQGameOpenMessageManager.getInstance().sendGetFrendsListReq(gameID, intent);
    }
    

    /**
     * 处理取好友信息列表请求
     * @param gameID
     * @param intent
     */
    private void handleGetFrendInfoRequest(int gameID, Intent intent){
        Logger.debug(TAG, "--handleGetFrendInfoRequest-- gameId="+gameID);
        QQGameOpenMessageManager.getInstance().sendGetFrendInfoReq(gameID, intent);
    }
    

    /**
     * 处理取自己信息列表请求
     * @param gameID
     */
    private void handleGetSelfInfoRequest(int gameID){
        Logger.debug(TAG, "--handleGetSelfInfoRequest-- gameId="+gameID);
        // Null is passed in place of the intent, so no request extras reach the manager.
        QQGameOpenMessageManager.getInstance().sendGetSelfInfoReq(gameID, null);
    }
    

    /**
     * 处理取自己消息数列表请求
     * @param gameID
     */
    private void handleGetMessageCountRequest(int gameID){
        Logger.debug(TAG, "--handleGetMessageCountRequest-- gameId="+gameID);
        QQGameOpenMessageManager.getInstance().sendGetMessageCountReq(gameID, null);
    }
  
    
    /**
     * 处理取自己消息页请求
     * @param gameID
     */
    private void handleGetMessageUrlRequest(int gameID){
        Logger.debug(TAG, "--handleGetMessageUrlRequest-- gameId="+gameID);
        QQGameOpenMessageManager.getInstance().sendGetMessagePageReq(gameID, null);
    }
    
    
    /**
     * 处理充值页请求
     * @param gameID
     * @param intent
     */
    private void handleGetPayPageRequest(int gameID, Intent intent){
        Logger.debug(TAG, "--handleGetPayPageRequest-- gameId="+gameID);
        // The manager gets the whole intent and reads its own extras; the answer returns through
        // sendPayPageToSDK.
        QQGameOpenMessageManager.getInstance().sendGetPayPageReq(gameID, intent);
    }
    
    
    /**
     * 处理取平台币请求
     * @param gameID
     * @param intent
     */
    private void handleGetBalanceRequest(int gameID, Intent intent){
        Logger.debug(TAG, "--handleGetBalanceRequest-- gameId="+gameID);
        // Only the game ID is forwarded, and the intent's extras are ignored.
        QQGameOpenMessageManager.getInstance().sendGetBalanceReq(gameID);
    }
    
    
    /**
     * 处理取头像信息请求
     * @param gameID
     * @param strID
     * @param path
     */
    private void handleGetHeadRequest(int gameID, String strID, String path){
        Logger.debug(TAG, "--handleGetHeadRequest-- gameId="+gameID);
        // The URL is passed through as received and may be null; the manager answers through
        // sendHeadInfoToSDK.
        QQGameOpenMessageManager.getInstance().requestHead(gameID, strID, path);
    }
    

    /**
     * 处理取邀请页请求
     * @param gameID
     * @param intent
     */
    private void handleGetInvitePageRequest(int gameID, Intent intent){
        Logger.debug(TAG, "--handleGetInvitePageRequest-- gameId="+gameID);
        QQGameOpenMessageManager.getInstance().sendGetInvitePageReq(gameID, intent);
    }
    
    
    /**
     * 处理取动态Oauth头请求
     * @param gameID
     * @param intent
     */
    private void handleGetOauthHeaderRequest(int gameID, Intent intent){
        Logger.debug(TAG, "--handleGetOauthHeaderRequest-- gameId="+gameID);
        String url = intent.getStringExtra("OAUTH_URL");
        String method = intent.getStringExtra("OAUTH_METHOD");
        // 参数检验
        if((url ==null) || (url.trim().length()==0) || (method == null) || (!(method.endsWith("GET") || method.endsWith("POST")))){
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 10);
            SDKBroadcastReceiverManager.getInstance().sendErrorBroadcast(bundle, gameID, 1002);
            return;
        }
        // 参数校验完毕
        Game game = GameManager.getInstance().searchGame(gameID);
        AccessTokenInfo token = QQGameOpenMessageManager.getInstance().
            getDefaultToken(gameID);
        // Once validation passes, an unknown game or a missing token produces no reply at all.
        if((token != null) && (game != null) && (url != null)){
            
            // The secrets come from the Game record filled by the start-game request and from the
            // default token. The last flag is true only when the method equals "GET" exactly.
            OauthUrlEncoder encoder = new OauthUrlEncoder(game.consumerSecret,
                token.sAccessTokenSecret, 
                game.consumerKey, 
                token.sAccessToken,
                url, method.equals("GET"));
            Hashtable<String, String> properties = encoder.getPropertiesMap();
            Enumeration<String> enumer = properties.keys();
            OauthHeaderStruct headerStruct = new OauthHeaderStruct();
            // Each Hashtable entry is copied into the parallel KEYS and VALUES lists at the same
            // index, so a key and its value stay paired. Their order follows Hashtable
            // enumeration, not insertion order.
            while(enumer.hasMoreElements()){
                String key = enumer.nextElement();
                String value = properties.get(key);
                headerStruct.KEYS.add(key);
                headerStruct.VALUES.add(value);
            }
            
            sendOauthHeaderToSDK(gameID, headerStruct);
        }
    }
    
    
     /**
     * 处理取动态SOCKET头请求
     * @param gameID
     * @param intent
     */
    private void handleGetSocketHeadRequest(int gameID, Intent intent){
        Logger.debug(TAG, "--handleGetSocketHeadRequest-- gameID="+gameID);
        // A missing package flag is not rejected; it is written as 0xffff.
        char pkgFlag = intent.getCharExtra("SOCKET_PKGFLAG", (char)(0xffff));
        int cpID = intent.getIntExtra("SOCKET_CPID", -1);
        int cpGameID = gameID;
        short sevID = intent.getShortExtra("SOCKET_SEVID", (short)-1);
        String userID = intent.getStringExtra("SOCKET_USERID");
        // A cpID or sevID of exactly -1 counts as missing even if the sender set it explicitly,
        // and so does a user ID that is only whitespace. Each of these gets error 1002 under
        // MSG_ID 14.
        if((userID ==null) || (userID.trim().length()==0) || (cpID ==-1) || (sevID == -1)){
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 14);
            SDKBroadcastReceiverManager.getInstance().sendErrorBroadcast(bundle, gameID, 1002);
            return;
        }
        Logger.debug(TAG, "--handleGetSocketHeadRequest--pkgFlag="+(int)pkgFlag+",cpID="+cpID
                +",sevID="+sevID+",userID="+userID);
        // The header is written field by field in this order: short 0, short 0x100, the char flag,
        // the int cpID, the int game ID, the short sevID, the user ID string and a null string.
        // The SDK receives the bytes together with their length.
        OpenBytesWriter writer = new OpenBytesWriter();
        writer.writeShort(0);
        writer.writeShort(0x100); //版本号， 规定写死 
        writer.writeChar(pkgFlag);
        writer.writeInt(cpID);
        writer.writeInt(cpGameID);
        writer.writeShort(sevID);
        writer.writeUTF1(userID);
        writer.writeUTF1(null);
        JSocketHeader head = new JSocketHeader();
        head.head = writer.toMsgByteArray();
        head.size = head.head.length;
        Logger.debug(TAG, "--handleGetSocketHeadRequest--head="+head.head+",size="+head.size);
        sendSocketHeaderToSDK(gameID, head);
    }
    
    
    /**
     * 处理启动服务器端socket,返回SOCKET地址
     * @param gameID
     * @param intent
     */
    private void handleServerListRequest(int gameID, Intent intent){
        // Row 1 of the stored table is used when the APN type is 512 and row 0 otherwise. Only row
        // 0 is logged.
        String[][] severAdrArray = MsgHandle.loadServerAdr(CommonKey.RMS_ServerList_Open);
        int apnType = APNUtil.getJceApnType(SystemManager.getInstance().getContext());
        
        for(int i=0; i<severAdrArray[0].length; i++){
            Logger.debug(TAG, "--handleServerListRequest--"+severAdrArray[0][i]);
        }
        
        String[] ip = null;
        if(apnType == 512){
        	ip = ServerListUtil.getJCEGroupServerIPOrDefault(apnType, severAdrArray[1]);
        	
        }else{
        	ip = ServerListUtil.getJCEGroupServerIPOrDefault(apnType, severAdrArray[0]);
        }
        
        // sendSeverAddressToSDK loops over this array's length, so the lookup must not return
        // null.
        sendSeverAddressToSDK(gameID, ip);
    }
    
    
    /**
     * 处理取客服页请求
     * @param gameID
     * @param intent
     */
    private void handleFeedBackUrlRequest(int gameID, Intent intent){
        Game game = GameManager.getInstance().searchGame(gameID);
        String url = null;
        // For an unknown game the URL stays null, and the reply still goes out with RESULT_ID 0.
        if(game != null){
            url = game.getUnitInfo().sFeedBackUrl;
        }
        sendFeedBackUrlToSDK(gameID, url);
    }
    
    
     /**
     * 处理取大厅版本号请求
     * @param gameID
     */
    private void handleHallVersionRequest(int gameID){
        Game game = GameManager.getInstance().searchGame(gameID);
        // For an unknown game no reply is broadcast.
        if(game != null){
            sendHallversionToSDK(gameID, JceCommonData.hallVersion);
        }
    }
    
    /**
     * 发送游戏通行证到SDK
     * @param gameID
     */
    public void sendNewTokenToSDK(int gameID){
        // Sends MSG_ID 16, which the receiver has no case for, using the same token keys as the
        // start-game reply. Nothing is sent unless both a token and the game exist.
        Logger.debug(TAG, "--sendNewTokenToSDK-- gameID="+gameID);
        Game game = GameManager.getInstance().searchGame(gameID);
        AccessTokenInfo token = QQGameOpenMessageManager.getInstance().
            getDefaultToken(gameID);
        if((token != null) && (game != null)){
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 16);
            bundle.putInt("RESULT_ID", 0);
            bundle.putString("STARTGAME_USERID", token.sOpenId);
            bundle.putString("STARTGAME_TOKEN", token.sAccessToken);
            bundle.putString("STARTGAME_TOKENSECRET", token.sAccessTokenSecret);
            
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送大厅版本号到SDK
     * @param gameID
     * @param hallVersion
     */
    public void sendHallversionToSDK(int gameID, int hallVersion){
        Logger.debug(TAG, "--sendHallversionToSDK-- gameID="+gameID+",hallVersion = "+hallVersion);
        Bundle bundle = new Bundle();
        bundle.putInt("MSG_ID", 18);
        bundle.putInt("RESULT_ID", 0);
        bundle.putInt("HALL_VERSION",hallVersion);
        
        sendBroadcast(bundle, gameID);
    }

    
    /**
     * 发送动态OAuth
     * @param gameID
     * @param struct
     */
    public void sendOauthHeaderToSDK(int gameID, OauthHeaderStruct struct){
        // Each struct sender uses the same OBJECT_ID key, so the SDK must tell payloads apart by
        // MSG_ID.
        Logger.debug(TAG, "--sendOauthHeaderToSDK--struct="+struct+",gameid="+gameID);
        Bundle bundle = new Bundle();
        bundle.putInt("MSG_ID", 10);
        bundle.putInt("RESULT_ID", 0);
        bundle.putParcelable("OBJECT_ID", struct);
        sendBroadcast(bundle, gameID);
    }
    
    
    /**
     * 发送动态SOCKET Header
     * @param gameID
     * @param struct
     */
    public void sendSocketHeaderToSDK(int gameID, JSocketHeader struct){
        // A null struct results in no broadcast at all, neither success nor error.
        if(struct!=null){
            Logger.debug(TAG, "--sendSocketHeaderToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 14);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送自己信息到SDK
     * @param gameID
     * @param struct
     */
    public void sendMYInfoToSDK(int gameID, JPeopleStruct struct){
        // Used for MSG_ID 4; a friend's details use the same struct type under MSG_ID 9.
        if(struct!=null){
            Logger.debug(TAG, "--sendMYInfoToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 4);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送好友列表到SDK
     * @param gameID
     * @param struct
     */
    public void sendFriendsToSDK(int gameID, JFriendsListStruct struct){
        if(struct!=null){
            Logger.debug(TAG, "--sendFriendsToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 3);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送好友信息到SDK
     * @param gameID
     * @param struct
     */
    public void sendFriendInfoToSDK(int gameID, JPeopleStruct struct){
        if(struct!=null){
            Logger.debug(TAG, "--sendFriendInfoToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 9);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送消息数到SDK
     * @param gameID
     * @param struct
     */
    public void sendMessageCountToSDK(int gameID, JPrivateMessageCountStruct struct){
        if(struct!=null){
            Logger.debug(TAG, "--sendMessageCountToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 6);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送消息页到SDK
     * @param gameID
     * @param struct
     */
    public void sendMessagePageToSDK(int gameID, JWapPageStruct struct){
        // Message, invite and pay pages share JWapPageStruct, and only MSG_ID 7, 13 or 11 tells
        // them apart.
        if(struct!=null){
            Logger.debug(TAG, "--sendMessagePageToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 7);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送平台币到SDK
     * @param gameID
     * @param struct
     */
    public void sendBalanceToSDK(int gameID, JbalanceStruct struct){
        if(struct!=null){
            Logger.debug(TAG, "--sendBalanceToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 12);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送头像信息到SDK
     * @param gameID
     * @param strID
     * @param path
     */
    public void sendHeadInfoToSDK(int gameID, String strID, String path){
        // Unlike the struct senders, this method always broadcasts, even when the ID or path is
        // null.
        Logger.debug(TAG, "--sendHeadInfoToSDK-- strID="+strID+",path="+path);
        Bundle bundle = new Bundle();
        bundle.putInt("MSG_ID", 5);
        bundle.putInt("RESULT_ID", 0);
        bundle.putString("USER_ID", strID);
        bundle.putString("HEAD_URL", path);
        sendBroadcast(bundle, gameID);
    }
    
    
    /**
     * 发送邀请页到SDK
     * @param gameID
     * @param struct
     */
    public void sendInvitePageToSDK(int gameID, JWapPageStruct struct){
        if(struct!=null){
            Logger.debug(TAG, "--sendInvitePageToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 13);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送充值页到SDK
     * @param gameID
     * @param struct
     */
    public void sendPayPageToSDK(int gameID, JWapPageStruct struct){
        if(struct!=null){
            Logger.debug(TAG, "--sendPayPageToSDK-- struct="+struct);
            Bundle bundle = new Bundle();
            bundle.putInt("MSG_ID", 11);
            bundle.putInt("RESULT_ID", 0);
            bundle.putParcelable("OBJECT_ID", struct);
            sendBroadcast(bundle, gameID);
        }
    }
    
    
    /**
     * 发送服务器地址到SDK
     * @param gameID
     * @param severArray
     */
    public void sendSeverAddressToSDK(int gameID, String[] severArray){
        Logger.debug(TAG, "--sendSeverAddressToSDK-- gameID="+gameID);
        Bundle bundle = new Bundle();
        bundle.putInt("MSG_ID", 15);
        bundle.putInt("RESULT_ID", 0);
        // severArray must not be null, because the logging loop below reads its length.
        bundle.putStringArray("OBJECT_ID", severArray);
        for(int i=0; i<severArray.length; i++){
            Logger.debug(TAG, "--sendSeverAddressToSDK-- severArray["+i+"]"+severArray[i]);
        }
        sendBroadcast(bundle, gameID);
    }
    
    
    /**
     * 发送客服页到SDK
     * @param gameID
     * @param url
     */
    public void sendFeedBackUrlToSDK(int gameID, String url){
        Logger.debug(TAG, "--sendFeedBackUrlToSDK-- gameID="+gameID+",url = "+url);
        Bundle bundle = new Bundle();
        bundle.putInt("MSG_ID", 17);
        bundle.putInt("RESULT_ID", 0);
        // The URL may be null when the game was unknown, yet RESULT_ID is still 0.
        bundle.putString("FEEDBACK_URLID", url);
        sendBroadcast(bundle, gameID);
    }
    
    
    /**
     * 发送错误包
     * @param bundle
     * @param gameID
     * @param resultID
     */
    public void sendErrorBroadcast(Bundle bundle, final int gameID, int resultID){
        // The caller supplies the MSG_ID; any RESULT_ID already in the bundle is overwritten.
        bundle.putInt("RESULT_ID", resultID);
        sendBroadcast(bundle, gameID);
    }
    
    /**
     * 发本地广播
     * @param bundle
     * @param gameID
     */
    public void sendBroadcast(Bundle bundle, final int gameID){
        // The reply action differs from the one this class listens for, so its own receiver never
        // picks up these replies.
        Intent intent = new Intent("com.tencent.qqgame.action.hallreceiver");
        
        if(bundle != null){
            // This changes the caller's bundle, adding GAME_ID to it before it is copied into the
            // intent.
            bundle.putInt("GAME_ID", gameID);
            intent.putExtras(bundle);
        }
        
        if(intent != null){
            // Only receivers holding this permission get the reply.
            SystemManager.getInstance().getContext().sendBroadcast(intent, 
                    "com.tencent.qqgame.permission.open");
        }
    }
}
