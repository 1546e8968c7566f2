/*
 * Builds outgoing hall request packets and unpacks incoming hall response packets, using JCE
 * streams with UTF-8 strings. Each send method fills one request struct, serializes it to bytes,
 * and passes those bytes with a command id to writeTPackageReq. writeTPackageReq wraps them as the
 * only TCmdBodyReq of a TPackageReq. Its header comes from the shared static fields of
 * JceCommonData, or from the caller for the download-info request. decode goes the other way: it
 * reads a TPackageResp and, for each command body, picks a response struct by command id and reads
 * it from that body's bytes. Exceptions are caught, printed and turned into a null return or a
 * null slot.
 */
package com.tencent.qqgame.core.protocoljce;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.tencent.qqgame.core.protocoljce.hall.CMDID;
import com.tencent.qqgame.core.protocoljce.hall.Const;
import com.tencent.qqgame.core.protocoljce.hall.TAccessPoint;
import com.tencent.qqgame.core.protocoljce.hall.TBodyAdExReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyAdExResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyAuthReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyChatMsgReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyChatMsgResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyDownInfoReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyDownInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyFBLoginReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyFBLoginResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGameInfoReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGameInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetCustomFaceReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetCustomFaceResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendBaseReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendBaseResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendInfoReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetFriendInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetOnlineFriendReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetOnlineFriendResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetPlayGameReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetPlayGameResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetStatDataReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetStatDataResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetUserInfoReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGetUserInfoResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGridReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyGridResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyKeepAliveReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyLoginReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyLoginResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyLogoutReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyMimeReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyMimeResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyRefreshCodeReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyRefreshCodeResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyReport2Req;
import com.tencent.qqgame.core.protocoljce.hall.TBodyReportReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodySplashResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyStartReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyStartResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodySysMsgReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodySysMsgResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyVarReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyVarResp;
import com.tencent.qqgame.core.protocoljce.hall.TBodyVerifyCodeReq;
import com.tencent.qqgame.core.protocoljce.hall.TBodyVerifyCodeResp;
import com.tencent.qqgame.core.protocoljce.hall.TCmdBodyReq;
import com.tencent.qqgame.core.protocoljce.hall.TCmdBodyResp;
import com.tencent.qqgame.core.protocoljce.hall.TMimeReqData;
import com.tencent.qqgame.core.protocoljce.hall.TMsgGetAccessTokenReq;
import com.tencent.qqgame.core.protocoljce.hall.TMsgGetAccessTokenRsp;
import com.tencent.qqgame.core.protocoljce.hall.TPackageReq;
import com.tencent.qqgame.core.protocoljce.hall.TPackageResp;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.util.Vector;

/**
 * Has only static methods and no fields, so callers never need an instance. The shared state it
 * reads is the static data in JceCommonData, used for packet headers and for the start request's
 * access point.
 */
public class JceHallMsgManager {

    /**
     * Turns one raw response packet into an array with one entry per command body, in the packet's
     * order. Each entry is an Object[3]: index 0 is the command id as an Integer, index 1 the
     * per-command result as an Integer, and index 2 the decoded response struct or null. Example:
     * a GETVAR body with result 0 followed by a body whose result is Const.CMD_RET_NODATA gives
     * [[GETVAR, 0, TBodyVarResp], [cmd, CMD_RET_NODATA, null]]. Callers must cast the entries and
     * check index 2 for null.
     */
    public static Object[] decode(byte btRespVec[]) {
        // Stays null unless the package-level result is 0 and the package could be read, so a null
        // return is how callers learn the whole packet failed.
        Object tbodyObjs[] = (Object[]) null;
        try {
            TPackageResp packageResp = new TPackageResp();
            // readFrom fills every package field from the buffer. If it throws, the outer catch at
            // the end of this method prints the error and decode returns null.
            packageResp.readFrom(new JceInputStream(btRespVec, "UTF-8"));
            // These four logs run before the result check, so they appear even for packets that
            // are then rejected.
            protocolTools.debug((new StringBuilder())
                    .append("JceHallMsgManager_DECODE==packageResp.iHallVer==")
                    .append(packageResp.iHallVer).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_DECODE==packageResp.iResultID==")
                            .append(packageResp.iResultID).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_DECODE==packageResp.nProtocolVer==")
                            .append(packageResp.nProtocolVer).toString());
            // vCmdBody.size() is called here before any null check on vCmdBody. A package without
            // that vector therefore ends in the outer catch, and decode returns null.
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_DECODE==packageResp.vCmdBody.size()==")
                            .append(packageResp.vCmdBody.size()).toString());
            // A nonzero package-level result drops every command body: nothing below runs and
            // decode returns null, even if the package holds bodies.
            if (packageResp.iResultID == 0) {
                // The array is sized to the number of command bodies, so result index i matches
                // position i in vCmdBody. An empty vector yields a zero-length array, not null.
                if (packageResp.vCmdBody != null)
                    tbodyObjs = new Object[packageResp.vCmdBody.size()];
                if (packageResp.vCmdBody != null) {
                    for (int i = 0; i < packageResp.vCmdBody.size(); i++) {
                        // A fresh triple for each body. Any slot not set below stays null, which
                        // callers treat as "no data" for that command.
                        Object tbody[] = new Object[3];
                        // The per-body try keeps one bad body from losing the others. On an
                        // exception the partly filled triple is still stored after the catch, and
                        // the loop moves on.
                        try {
                            // Elements are read as TCmdBodyResp. If the cast fails, all three
                            // slots of this triple remain null, but the triple is still stored.
                            TCmdBodyResp cmdBodyResp = (TCmdBodyResp) packageResp.vCmdBody
                                    .elementAt(i);
                            // Logging the command id and result of each body here lets a failed
                            // parse further down be matched to its command in the log.
                            protocolTools
                                    .debug((new StringBuilder())
                                            .append("JceHallMsgManager_DECODE==cmdBodyResp.nCmd==")
                                            .append(cmdBodyResp.nCmd)
                                            .toString());
                            protocolTools
                                    .debug((new StringBuilder())
                                            .append("JceHallMsgManager_DECODE==cmdBodyResp.iResultID==")
                                            .append(cmdBodyResp.iResultID)
                                            .toString());
                            // Each body has its own byte buffer, so a new input stream is opened
                            // per body. A read that stops short in one body cannot shift where the
                            // next body starts.
                            JceInputStream inputStream = new JceInputStream(
                                    cmdBodyResp.vecBody, "UTF-8");
                            // The command id and result are stored before any parsing, so callers
                            // get them even when parsing is skipped or throws.
                            tbody[0] = new Integer(cmdBodyResp.nCmd);
                            tbody[1] = new Integer(cmdBodyResp.iResultID);
                            // A body whose result is Const.CMD_RET_NODATA is not parsed at all,
                            // leaving slot 2 null whatever the command.
                            if (isParsingBody(cmdBodyResp.nCmd, cmdBodyResp.iResultID)) {
                            // Three patterns follow. Some commands read the body only on result 0
                            // and otherwise leave slot 2 null. Splash and GETADNEW always store an
                            // object, empty unless the result is 0. The rest read the body
                            // whatever the result. The auth command and any id not listed leave
                            // slot 2 null.
                            switch (cmdBodyResp.nCmd) {
                                // Slot 2 gets a TBodySplashResp even on a nonzero result, so
                                // callers receive a default-valued object there rather than null.
                                case CMDID._CMDID_GETSPLASH:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETSPLASH");
                                    TBodySplashResp splashResp = new TBodySplashResp();
                                    // Only a zero result fills the splash object from the stream;
                                    // other results keep the freshly constructed values.
                                    if (cmdBodyResp.iResultID == 0)
                                        splashResp.readFrom(inputStream);
                                    tbody[2] = splashResp;
                                    break;

                                // Read for any result other than CMD_RET_NODATA. If the body bytes
                                // can't be read as a grid, the inner catch leaves slot 2 null.
                                case CMDID._CMDID_GETGRID:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETGRID");
                                    TBodyGridResp gridResp = new TBodyGridResp();
                                    gridResp.readFrom(inputStream);
                                    tbody[2] = gridResp;
                                    break;

                                // Read without a result check, like grid. This is the reply to
                                // sendTBodyMimeReq, which asks for exactly one mime entry.
                                case CMDID._CMDID_GETMIME:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETMIME");
                                    TBodyMimeResp mimeResp = new TBodyMimeResp();
                                    mimeResp.readFrom(inputStream);
                                    tbody[2] = mimeResp;
                                    break;

                                // Read whatever the result. The reply to both sendTBodySysMsgReq
                                // overloads arrives here.
                                case CMDID._CMDID_GETSYSMSG:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETSYSMSG");
                                    TBodySysMsgResp sysMsgResp = new TBodySysMsgResp();
                                    sysMsgResp.readFrom(inputStream);
                                    tbody[2] = sysMsgResp;
                                    break;

                                // Reply to sendTBodyChatMsgReq, read whatever the per-command
                                // result.
                                case CMDID._CMDID_GETCHATMSG:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETCHATMSG");
                                    TBodyChatMsgResp chatMsgResp = new TBodyChatMsgResp();
                                    chatMsgResp.readFrom(inputStream);
                                    tbody[2] = chatMsgResp;
                                    break;

                                // Only a zero result produces a TBodyVarResp. Any other parsed
                                // result leaves slot 2 null, so callers can test slot 2 for null
                                // instead of reading slot 1.
                                case CMDID._CMDID_GETVAR:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETVAR");
                                    if (cmdBodyResp.iResultID == 0) {
                                        TBodyVarResp varResp = new TBodyVarResp();
                                        varResp.readFrom(inputStream);
                                        tbody[2] = varResp;
                                    }
                                    break;

                                // START2 is the command sendTBodyStartReq sends. Its reply is read
                                // whatever the result, so callers must check slot 1 to tell
                                // success from failure.
                                case CMDID._CMDID_START2:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_START2");
                                    TBodyStartResp startResp = new TBodyStartResp();
                                    startResp.readFrom(inputStream);
                                    tbody[2] = startResp;
                                    break;

                                // Reply to sendTBodyFBLoginReq, read whatever the result.
                                case CMDID._CMDID_FBLOGIN: //fb login
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_FBLOGIN");
                                    TBodyFBLoginResp flResp = new TBodyFBLoginResp();
                                    flResp.readFrom(inputStream);
                                    tbody[2] = flResp;
                                    break;

                                // Reply to sendTBodyLoginReq. It is read whatever the result, so a
                                // failed login still yields a TBodyLoginResp built from whatever
                                // bytes the body carried.
                                case CMDID._CMDID_LOGIN: //account login
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_LOGIN");
                                    TBodyLoginResp loginResp = new TBodyLoginResp();
                                    loginResp.readFrom(inputStream);
                                    tbody[2] = loginResp;
                                    break;

                                // Reply to sendTBodyVerifyCodeReq, read whatever the result.
                                case CMDID._CMDID_VERIFYCODE: //verify
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_VERIFYCODE");
                                    TBodyVerifyCodeResp verfyResp = new TBodyVerifyCodeResp();
                                    verfyResp.readFrom(inputStream);
                                    tbody[2] = verfyResp;
                                    break;

                                // Reply to sendTBodyRefreshCodeReq, read whatever the result.
                                case CMDID._CMDID_REFRESHCODE: //verify
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_REFRESHCODE");
                                    TBodyRefreshCodeResp reFresh = new TBodyRefreshCodeResp();
                                    reFresh.readFrom(inputStream);
                                    tbody[2] = reFresh;
                                    break;

                                // User info is read only on a zero result; any other result leaves
                                // slot 2 null.
                                case CMDID._CMDID_GETUSERINFO:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETUSERINFO");
                                    if (cmdBodyResp.iResultID == 0) {
                                        TBodyGetUserInfoResp userInfoResp = new TBodyGetUserInfoResp();
                                        userInfoResp.readFrom(inputStream);
                                        tbody[2] = userInfoResp;
                                    }
                                    break;

                                // Custom-face data is read only on a zero result; otherwise slot 2
                                // stays null.
                                case CMDID._CMDID_GETCUSTOMFACE:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETCUSTOMFACE");
                                    if (cmdBodyResp.iResultID == 0) {
                                        TBodyGetCustomFaceResp customFaceResp = new TBodyGetCustomFaceResp();
                                        customFaceResp.readFrom(inputStream);
                                        tbody[2] = customFaceResp;
                                    }
                                    break;

                                // Play-game data is read only on a zero result.
                                case CMDID._CMDID_GETPLAYGAME:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETPLAYGAME");
                                    if (cmdBodyResp.iResultID == 0) {
                                        TBodyGetPlayGameResp playGamResp = new TBodyGetPlayGameResp();
                                        playGamResp.readFrom(inputStream);
                                        tbody[2] = playGamResp;
                                    }
                                    break;

                                // Download info is read whatever the result. Its request side,
                                // sendTBodyDownInfoReq, is the one sender that supplies its own
                                // header values.
                                case CMDID._CMDID_GETDOWNINFO:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETDOWNINFO");
                                    TBodyDownInfoResp bodyDownInfoResp = new TBodyDownInfoResp();
                                    bodyDownInfoResp.readFrom(inputStream);
                                    tbody[2] = bodyDownInfoResp;
                                    break;

                                // Reply to sendTBodyGetGameInfoReq, read whatever the result.
                                case CMDID._CMDID_GETGAMEINFO:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETGAMEINFO");
                                    TBodyGameInfoResp gameInfoResp = new TBodyGameInfoResp();
                                    gameInfoResp.readFrom(inputStream);
                                    tbody[2] = gameInfoResp;
                                    break;

                                // Reply to sendTBodyGetStatDataReq, read whatever the result.
                                case CMDID._CMDID_GETSTATDATA:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETSTATDATA");
                                    TBodyGetStatDataResp statDataResp = new TBodyGetStatDataResp();
                                    statDataResp.readFrom(inputStream);
                                    tbody[2] = statDataResp;
                                    break;

                                // Like splash: an empty TBodyAdExResp is stored on a nonzero
                                // result, and it is filled from the body only on zero.
                                case CMDID._CMDID_GETADNEW:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETADNEW");
                                    TBodyAdExResp adExResp = new TBodyAdExResp();
                                    if (cmdBodyResp.iResultID == 0)
                                        adExResp.readFrom(inputStream);
                                    tbody[2] = adExResp;
                                    break;

                                // Friend-base data is read only on a zero result.
                                case CMDID._CMDID_GETFRIENDBASE:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETFRIENDBASE");
                                    if (cmdBodyResp.iResultID == 0) {
                                        TBodyGetFriendBaseResp friendBaseResp = new TBodyGetFriendBaseResp();
                                        friendBaseResp.readFrom(inputStream);
                                        tbody[2] = friendBaseResp;
                                    }
                                    break;

                                // Online-friend data is read only on a zero result.
                                case CMDID._CMDID_GETONLINEFRIEND:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETONLINEFRIEND");
                                    if (cmdBodyResp.iResultID == 0) {
                                        TBodyGetOnlineFriendResp onlineFriendResp = new TBodyGetOnlineFriendResp();
                                        onlineFriendResp.readFrom(inputStream);
                                        tbody[2] = onlineFriendResp;
                                    }
                                    break;

                                // Friend info is read only on a zero result.
                                case CMDID._CMDID_GETFRIENDINFO:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETFRIENDINFO");
                                    if (cmdBodyResp.iResultID == 0) {
                                        TBodyGetFriendInfoResp friendInfoResp = new TBodyGetFriendInfoResp();
                                        friendInfoResp.readFrom(inputStream);
                                        tbody[2] = friendInfoResp;
                                    }
                                    break;

                                // The auth reply is only logged. Slot 2 stays null, so callers of
                                // sendTBodyAuthReq get just the command id and result.
                                case CMDID._CMDID_AUTH:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_AUTH");
                                    break;

                                // The access-token reply is read into a TMsgGetAccessTokenRsp only
                                // on a zero result.
                                case CMDID._CMDID_GETACCESSTOKEN:
                                    protocolTools
                                            .debug("JceHallMsgManager_DECODEdecode()_CMDID_GETACCESSTOKEN");
                                    if (cmdBodyResp.iResultID == 0) {
                                        TMsgGetAccessTokenRsp getAccessTokenRsp = new TMsgGetAccessTokenRsp();
                                        getAccessTokenRsp.readFrom(inputStream);
                                        tbody[2] = getAccessTokenRsp;
                                    }
                                    break;
                            }
                            }

                        } catch (Exception ex) {
                            // Printing the error and falling through to the store below lets
                            // decode still return results for the remaining bodies.
                            protocolTools.debug("JceHallMsgManager_DECODE exception");
                            ex.printStackTrace();
                        }
                        // Stored after the inner try, so the triple lands in the array whether
                        // parsing succeeded or not. Its first two slots may still be null if the
                        // cast failed.
                        tbodyObjs[i] = tbody;
                    }

                }
            }
        } catch (Exception e) {
            // Failures while reading or logging the package itself end here, before tbodyObjs is
            // assigned, so decode returns null.
            e.printStackTrace();
        }
        return tbodyObjs;
    }

    /**
     * Decides whether decode parses a body. The answer depends only on resultID: true for any
     * value except Const.CMD_RET_NODATA. For example, a result equal to Const.CMD_RET_NODATA gives
     * false, and decode then leaves slot 2 null.
     */
    public static boolean isParsingBody(int cmd, int resultID) {
        boolean flag = false;
        if (resultID != Const.CMD_RET_NODATA)
            flag = true;
        return flag;
    }

    /**
     * Builds a GETADNEW request carrying timeStamp. The same steps repeat in every sender below:
     * fill the request struct, serialize it with a UTF-8 JceOutputStream, then wrap the bytes with
     * writeTPackageReq. The result is the full package bytes, or null if any step throws.
     */
    public static byte[] sendTBodyAdExReq(int timeStamp) {
        byte body[] = (byte[]) null;
        try {
            TBodyAdExReq adExReq = new TBodyAdExReq();
            adExReq.iTimeStamp = timeStamp;
            JceOutputStream os = new JceOutputStream("UTF-8");
            adExReq.writeTo(os);
            // getFlushBytes yields only the serialized inner body here, not yet a packet the
            // server can take.
            body = os.getFlushBytes();
            // Wrapping adds the header from JceCommonData. If wrapping fails, writeTPackageReq
            // returns null, and so does this method.
            body = writeTPackageReq(CMDID._CMDID_GETADNEW, body);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyAdExReq>>").append(e.getMessage())
                    .toString());
            // Null tells the caller there is nothing to send; partial bytes are never returned.
            body = null;
        }
        return body;
    }

    /**
     * Builds an auth request from a service type, signature bytes and encrypted data, all passed
     * through as given. decode stores no struct for its reply.
     */
    public static byte[] sendTBodyAuthReq(short nSvcType, byte vecSign[],
            byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyAuthReq bodyAuthReq = new TBodyAuthReq();
            bodyAuthReq.nSvcType = nSvcType;
            bodyAuthReq.vecSign = vecSign;
            bodyAuthReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyAuthReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_AUTH, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyAuthReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Asks for chat messages, with num written as iMaxNum.
     */
    public static byte[] sendTBodyChatMsgReq(int num) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyChatMsgReq chatMsgReq = new TBodyChatMsgReq();
            chatMsgReq.iMaxNum = num;
            JceOutputStream os = new JceOutputStream("UTF-8");
            chatMsgReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETCHATMSG, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyChatMsgReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a download-info request for the games in gameIds, plus the two hall package strings.
     * Unlike every other sender, its header fields come from the arguments nProtocolVer through
     * IMEI rather than from JceCommonData. This lets one packet carry values that differ from the
     * shared ones.
     */
    public static byte[] sendTBodyDownInfoReq(Vector gameIds,
                                              String hallPkgChn, String hallPkgScr, short nProtocolVer,
                                              int hallVersion, short nPlatform, String channel, String uuid,
                                              String mobileType, String screenSize, int iUin, int iGameId,
                                              String sOSVer, String IMEI) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyDownInfoReq bodyDownInfoReq = new TBodyDownInfoReq();
            bodyDownInfoReq.vecGameId = gameIds;
            bodyDownInfoReq.sHallPkgChn = hallPkgChn;
            bodyDownInfoReq.sHallPkgScr = hallPkgScr;

            // These three logs echo the body fields before serialization; the game id vector
            // prints through its toString.
            protocolTools
                    .debug((new StringBuilder())
                            .append("sendTBodyDownInfoReq>>  vecGameId= ")
                            .append(bodyDownInfoReq.vecGameId).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("sendTBodyDownInfoReq>>  sHallPkgChn= ")
                            .append(bodyDownInfoReq.sHallPkgChn).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("sendTBodyDownInfoReq>>  sHallPkgScr= ")
                            .append(bodyDownInfoReq.sHallPkgScr).toString());
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyDownInfoReq.writeTo(os);
            tbody = os.getFlushBytes();
            // The full writeTPackageReq overload is called so the caller's header values are used
            // in place of the JceCommonData ones.
            tbody = writeTPackageReq(CMDID._CMDID_GETDOWNINFO, tbody, nProtocolVer, hallVersion,
                    nPlatform, channel, uuid, mobileType, screenSize, iUin,
                    iGameId, sOSVer, IMEI);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyAdExReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds an FBLOGIN request from four strings, all passed through unchanged.
     */
    public static byte[] sendTBodyFBLoginReq(String fbAccount, String fbUid,
                                             String fbName, String fbAccessToken) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyFBLoginReq fbLoginReq = new TBodyFBLoginReq();
            fbLoginReq.sFBAccount = fbAccount;
            fbLoginReq.sFBUid = fbUid;
            fbLoginReq.sFBName = fbName;
            fbLoginReq.sFBAccessToken = fbAccessToken;

            JceOutputStream os = new JceOutputStream("UTF-8");
            fbLoginReq.writeTo(os);
            tbody = os.getFlushBytes();

            tbody = writeTPackageReq(CMDID._CMDID_FBLOGIN, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyFBLoginReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a custom-face request for the entries of vecDestUser. It carries the auth fields
     * (service type, sAuthDataEx, signature and encrypted data) plus the two image options.
     */
    public static byte[] sendTBodyGetCustomFaceReq(Vector vecDestUser,
                                                   short nSvcType, String sAuthDataEx, byte vecSign[],
                                                   byte nImageType, byte iImageFlag, byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGetCustomFaceReq getCustomFaceReq = new TBodyGetCustomFaceReq();
            getCustomFaceReq.vecDestUser = vecDestUser;
            getCustomFaceReq.nSvcType = nSvcType;
            getCustomFaceReq.sAuthDataEx = sAuthDataEx;
            getCustomFaceReq.vecSign = vecSign;
            // Widening a byte to short keeps the sign, so a byte of -1 is written as -1, not 255.
            getCustomFaceReq.nImageType = (short) nImageType;
            getCustomFaceReq.iImageFlag = iImageFlag;
            getCustomFaceReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            getCustomFaceReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETCUSTOMFACE, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetCustomFaceReq>>")
                    .append(e.getMessage()).toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a friend-base request from a game id, an index, a count and a timestamp, plus the
     * shared auth fields. None of these values is range-checked here.
     */
    public static byte[] sendTBodyGetFriendBaseReq(int iGameId, int iIndex,
                                                   int iCount, short nSvcType, String sAuthDataEx,
                                                   byte vecSign[], int iTimestamp, byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGetFriendBaseReq friendBaseReq = new TBodyGetFriendBaseReq();
            friendBaseReq.iGameId = iGameId;
            friendBaseReq.iIndex = iIndex;
            friendBaseReq.iCount = iCount;
            friendBaseReq.nSvcType = nSvcType;
            friendBaseReq.sAuthDataEx = sAuthDataEx;
            friendBaseReq.vecSign = vecSign;
            friendBaseReq.iTimestamp = iTimestamp;
            friendBaseReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            friendBaseReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETFRIENDBASE, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetFriendBaseReq>>")
                    .append(e.getMessage()).toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a friend-info request for the entries of vecDestUin, with a timestamp and the auth
     * fields.
     */
    public static byte[] sendTBodyGetFriendInfoReq(Vector vecDestUin,
                                                   short nSvcType, String sAuthDataEx, byte vecSign[],
                                                   int iTimestamp, byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGetFriendInfoReq friendInfoReq = new TBodyGetFriendInfoReq();
            friendInfoReq.vecDestUin = vecDestUin;
            friendInfoReq.nSvcType = nSvcType;
            friendInfoReq.sAuthDataEx = sAuthDataEx;
            friendInfoReq.vecSign = vecSign;
            friendInfoReq.iTimestamp = iTimestamp;
            friendInfoReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            friendInfoReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETFRIENDINFO, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetFriendInfoReq>>")
                    .append(e.getMessage()).toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a GETGAMEINFO request whose body carries only iTimestamp.
     */
    public static byte[] sendTBodyGetGameInfoReq(int iTimestamp) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGameInfoReq gameInfoReq = new TBodyGameInfoReq();
            gameInfoReq.iTimestamp = iTimestamp;
            JceOutputStream os = new JceOutputStream("UTF-8");
            gameInfoReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETGAMEINFO, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetGameInfoReq>>")
                    .append(e.getMessage()).toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds an online-friend request made only of the auth fields and a timestamp.
     */
    public static byte[] sendTBodyGetOnlineFriendReq(short nSvcType,
                                                     String sAuthDataEx, byte vecSign[], int iTimestamp,
                                                     byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGetOnlineFriendReq onlineFriendReq = new TBodyGetOnlineFriendReq();
            onlineFriendReq.nSvcType = nSvcType;
            onlineFriendReq.sAuthDataEx = sAuthDataEx;
            onlineFriendReq.vecSign = vecSign;
            onlineFriendReq.iTimestamp = iTimestamp;
            onlineFriendReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            onlineFriendReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETONLINEFRIEND, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetOnlineFriendReq>>")
                    .append(e.getMessage()).toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a play-game request for vecDestUin with the auth fields. decode parses its reply only
     * on a zero result.
     */
    public static byte[] sendTBodyGetPlayGameReq(Vector vecDestUin,
                                                 short nSvcType, String sAuthDataEx, byte vecSign[],
                                                 byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGetPlayGameReq playGamReq = new TBodyGetPlayGameReq();
            playGamReq.vecDestUin = vecDestUin;
            playGamReq.nSvcType = nSvcType;
            playGamReq.sAuthDataEx = sAuthDataEx;
            playGamReq.vecSign = vecSign;
            playGamReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            playGamReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETPLAYGAME, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetPlayGameReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a GETSPLASH package whose command body is empty: no request struct is serialized
     * before wrapping.
     */
    public static byte[] sendTBodyGetSplashReq(int iReserved) {
        byte tbody[] = (byte[]) null;
        try {
            // The body is a zero-length array rather than null.
            byte bytes[] = new byte[0];
            tbody = writeTPackageReq(CMDID._CMDID_GETSPLASH, bytes);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetSplashReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a GETSTATDATA request carrying iTimestamp.
     */
    public static byte[] sendTBodyGetStatDataReq(int iTimestamp) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGetStatDataReq statDataReq = new TBodyGetStatDataReq();
            statDataReq.iTimestamp = iTimestamp;
            JceOutputStream os = new JceOutputStream("UTF-8");
            statDataReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETSTATDATA, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetStatDataReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a user-info request for vecDestUin with the auth fields. decode parses its reply only
     * on a zero result.
     */
    public static byte[] sendTBodyGetUserInfoReq(Vector vecDestUin,
                                                 short nSvcType, String sAuthDataEx, byte vecSign[],
                                                 byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGetUserInfoReq userInfoReq = new TBodyGetUserInfoReq();
            userInfoReq.vecDestUin = vecDestUin;
            userInfoReq.nSvcType = nSvcType;
            userInfoReq.sAuthDataEx = sAuthDataEx;
            userInfoReq.vecSign = vecSign;
            userInfoReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            userInfoReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETUSERINFO, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGetUserInfoReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a GETGRID request carrying iTimeStamp. decode parses its reply whatever the result.
     */
    public static byte[] sendTBodyGridReq(int iTimeStamp) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyGridReq bodyGridReq = new TBodyGridReq();
            bodyGridReq.iTimeStamp = iTimeStamp;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyGridReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETGRID, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyGridReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a keep-alive request carrying gameinfo as vecGameInfo. decode lists no KEEPALIVE
     * case, so a reply entry for it would have a null slot 2.
     */
    public static byte[] sendTBodyKeepAliveReq(Vector gameinfo) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyKeepAliveReq reqData = new TBodyKeepAliveReq();
            reqData.vecGameInfo = gameinfo;
            JceOutputStream os = new JceOutputStream("UTF-8");
            reqData.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_KEEPALIVE, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyKeepAliveReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds an account login request. The body holds only pwdHash; the other identity fields,
     * such as iUin from JceCommonData.getPlayerID(), travel in the package header built by
     * writeTPackageReq.
     */
    public static byte[] sendTBodyLoginReq(byte pwdHash[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyLoginReq bodyLoginReq = new TBodyLoginReq();
            bodyLoginReq.vecPwdHash = pwdHash;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyLoginReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_LOGIN, tbody);//account login
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyLoginReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a logout request made of the auth fields only. decode lists no LOGOUT case.
     */
    public static byte[] sendTBodyLogoutReq(short nSvcType, String sAuthDataEx,
                                            byte vecSign[], byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyLogoutReq bodyLogoutReq = new TBodyLogoutReq();
            bodyLogoutReq.nSvcType = nSvcType;
            bodyLogoutReq.sAuthDataEx = sAuthDataEx;
            bodyLogoutReq.vecSign = vecSign;
            bodyLogoutReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyLogoutReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_LOGOUT, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyLogoutReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a GETMIME request holding one TMimeReqData with game id gId and version 0. The loop
     * runs once, so only mimeId[0] is sent. An empty mimeId throws inside the try, and the method
     * returns null.
     */
    public static byte[] sendTBodyMimeReq(int mimeId[], int gId) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyMimeReq bodyMimeReq = new TBodyMimeReq();
            bodyMimeReq.vecMimeReqData = new Vector();
            for (int i = 0; i < 1; i++) {
                TMimeReqData data = new TMimeReqData();
                data.iGameId = gId;
                data.iMimeId = mimeId[i];
                // Version 0 is written for each entry built here.
                data.iVersion = 0;
                bodyMimeReq.vecMimeReqData.addElement(data);
            }

            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyMimeReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETMIME, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyMimeReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a refresh-code request carrying the string sSid.
     */
    public static byte[] sendTBodyRefreshCodeReq(String sSid) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyRefreshCodeReq refreshCodeReq = new TBodyRefreshCodeReq();
            refreshCodeReq.sSid = sSid;
            JceOutputStream os = new JceOutputStream("UTF-8");
            refreshCodeReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_REFRESHCODE, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyRefreshCodeReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a REPORT2 request that passes vecReportData through as given.
     */
    public static byte[] sendTBodyReport2Req(Vector vecReportData) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyReport2Req report2Req = new TBodyReport2Req();
            report2Req.vecReportData = vecReportData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            report2Req.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_REPORT2, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyReport2Req>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a REPORT request carrying raw content bytes.
     */
    public static byte[] sendTBodyReportReq(byte vecContent[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyReportReq bodyReportReq = new TBodyReportReq();
            bodyReportReq.vecContent = vecContent;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyReportReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_REPORT, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyMimeReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds the START2 request. Besides the caller's vecCmdTimeStampInfo, it reads the
     * access-point type, APN name, network name and extend flag from JceCommonData at call time.
     * Those statics must hold the intended values before this runs, or their current values go
     * out.
     */
    public static byte[] sendTBodyStartReq(Vector vecCmdTimeStampInfo) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyStartReq bodyStartReq = new TBodyStartReq();
            bodyStartReq.vecCmdTimeStampInfo = vecCmdTimeStampInfo;
            bodyStartReq.tAccessPoint = new TAccessPoint();
            bodyStartReq.tAccessPoint.iAccessPoint = JceCommonData.APNType;
            bodyStartReq.tAccessPoint.sAPNName = JceCommonData.APNName;
            bodyStartReq.tAccessPoint.sNetworkName = JceCommonData.NetworkName;
            // Proxy type is written as 0 on every start request built here.
            bodyStartReq.iMProxyType = 0;
            bodyStartReq.iExtendFlag = JceCommonData.entendFlag;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyStartReq.writeTo(os);
            tbody = os.getFlushBytes();

            tbody = writeTPackageReq(CMDID._CMDID_START2, tbody);//start
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyStartReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Shorthand that sends the system-message request with iSysMsgFlag set to 1.
     */
    public static byte[] sendTBodySysMsgReq(int timeStamp) {
        return sendTBodySysMsgReq(1, timeStamp);
    }

    /**
     * Builds a system-message request with an explicit flag and timestamp.
     */
    public static byte[] sendTBodySysMsgReq(int iSysMsgFlag, int timeStamp) {
        byte tbody[] = (byte[]) null;
        try {
            TBodySysMsgReq bodySysMsgReq = new TBodySysMsgReq();
            bodySysMsgReq.iTimeStamp = timeStamp;
            bodySysMsgReq.iSysMsgFlag = iSysMsgFlag;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodySysMsgReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETSYSMSG, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodySysMsgReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a var request from iTimestamp and the keys in varKeys. decode returns a TBodyVarResp
     * only on a zero result.
     */
    public static byte[] sendTBodyVarReq(int iTimestamp, Vector varKeys) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyVarReq bodyVarReq = new TBodyVarReq();
            bodyVarReq.iTimestamp = iTimestamp;
            bodyVarReq.vecVarKey = varKeys;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyVarReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETVAR, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyVarReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds a verify-code request carrying the entered code, sSid and the password hash. sSid is
     * the same field name the refresh-code request sends.
     */
    public static byte[] sendTBodyVerifyCodeReq(String sVerifyCode,
                                                String sSid, byte vecPwdHash[]) {
        byte tbody[] = (byte[]) null;
        try {
            TBodyVerifyCodeReq bodyVerifyCodeReq = new TBodyVerifyCodeReq();
            bodyVerifyCodeReq.sVerifyCode = sVerifyCode;
            bodyVerifyCodeReq.sSid = sSid;
            bodyVerifyCodeReq.vecPwdHash = vecPwdHash;
            JceOutputStream os = new JceOutputStream("UTF-8");
            bodyVerifyCodeReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_VERIFYCODE, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTBodyVerifyCodeReq>>").append(e.getMessage())
                    .toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Builds an access-token request from the auth fields, the app ids in vAppIdList and the
     * number iSeq. decode reads its reply only on a zero result.
     */
    public static byte[] sendTMsgGetAccessTokenReq(short nSvcType,
                                                   String sAuthDataEx, byte vecSign[], Vector<Integer> vAppIdList,
                                                   int iSeq, byte vecEncData[]) {
        byte tbody[] = (byte[]) null;
        try {
            TMsgGetAccessTokenReq tMsgGetAccessTokenReq = new TMsgGetAccessTokenReq();
            tMsgGetAccessTokenReq.nSvcType = nSvcType;
            tMsgGetAccessTokenReq.sAuthDataEx = sAuthDataEx;
            tMsgGetAccessTokenReq.vecSign = vecSign;
            tMsgGetAccessTokenReq.vAppIdList = vAppIdList;
            tMsgGetAccessTokenReq.iSeq = iSeq;
            tMsgGetAccessTokenReq.vecEncData = vecEncData;
            JceOutputStream os = new JceOutputStream("UTF-8");
            tMsgGetAccessTokenReq.writeTo(os);
            tbody = os.getFlushBytes();
            tbody = writeTPackageReq(CMDID._CMDID_GETACCESSTOKEN, tbody);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("sendTMsgGetAccessTokenReq>>")
                    .append(e.getMessage()).toString());
            tbody = null;
        }
        return tbody;
    }

    /**
     * Wrapper used by every sender except sendTBodyDownInfoReq. It reads the header from
     * JceCommonData at call time, so changing those statics changes every later packet. Platform
     * is narrowed to short; for example, 65537 would become 1.
     */
    private static byte[] writeTPackageReq(int nCmd, byte tbody[]) {
        return writeTPackageReq(nCmd, tbody, JceCommonData.ProtocolVer,
                JceCommonData.hallVersion, (short) JceCommonData.Platform,
                JceCommonData.Channel, JceCommonData.UUID,
                JceCommonData.UA_deviceName, JceCommonData.screenSize,
                JceCommonData.getPlayerID(), JceCommonData.gameid,
                JceCommonData.SDK_Version, JceCommonData.DeviceID);
    }

    /**
     * Wraps one command body into a full TPackageReq. The header fields come from the arguments,
     * then vCmdBody gets exactly one TCmdBodyReq. Every packet built here therefore carries a
     * single command, while decode accepts packages with any number of bodies. Returns null on any
     * exception.
     */
    private static byte[] writeTPackageReq(int nCmd, byte vecBody[],
                                           short nProtocolVer, int iHallVer, short nPlatform, String sChannel,
                                           String sUUID, String sMobileType, String sScreenSize, int iUin,
                                           int iGameId, String sOSVer, String sIMEI) {
        byte tbody[] = (byte[]) null;
        try {
            // A fresh output stream per call, so bytes from an earlier packet can't be mixed into
            // this one.
            JceOutputStream os = new JceOutputStream("UTF-8");
            TPackageReq packageReq = new TPackageReq();
            packageReq.nProtocolVer = nProtocolVer;
            packageReq.iHallVer = iHallVer;
            packageReq.nPlatform = nPlatform;
            packageReq.sChannel = sChannel;
            packageReq.sUUID = sUUID;
            packageReq.sMobileType = sMobileType;
            packageReq.sScreenSize = sScreenSize;
            packageReq.iUin = iUin;
            packageReq.iGameId = iGameId;
            packageReq.sOSVer = sOSVer;
            packageReq.sIMEI = sIMEI;

            // One log line per header field, written before serialization, so the logged values
            // are exactly what goes into the packet.
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.nProtocolVer=")
                            .append(packageReq.nProtocolVer).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.iHallVer=")
                            .append(packageReq.iHallVer).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.cPlatform=")
                            .append(packageReq.nPlatform).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.sChannel=")
                            .append(packageReq.sChannel).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.sUUID=")
                            .append(packageReq.sUUID).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.sMobileType=")
                            .append(packageReq.sMobileType).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.sScreenSize=")
                            .append(packageReq.sScreenSize).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.iUin=")
                            .append(packageReq.iUin).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.iGameId=")
                            .append(packageReq.iGameId).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.sOSVer=")
                            .append(packageReq.sOSVer).toString());
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),packageReq.sIMEI=")
                            .append(packageReq.sIMEI).toString());
            // The command id is logged last, after the header fields, just before the body is
            // attached.
            protocolTools
                    .debug((new StringBuilder())
                            .append("JceHallMsgManager_writeTPackageReq(),nCmd=")
                            .append(nCmd).toString());
            // The command id travels next to its bytes in one TCmdBodyReq, mirroring the
            // TCmdBodyResp pairs that decode reads back.
            TCmdBodyReq cmdBodyReq = new TCmdBodyReq();
            // nCmd is narrowed to short; an int outside -32768..32767 would wrap, for example
            // 32768 becomes -32768.
            cmdBodyReq.nCmd = (short) nCmd;
            cmdBodyReq.vecBody = vecBody;
            // A new vector on each call, holding exactly one element after the next line.
            packageReq.vCmdBody = new Vector();
            packageReq.vCmdBody.addElement(cmdBodyReq);
            // Serializes header and body together; the UTF-8 stream set above decides how the
            // strings are encoded.
            packageReq.writeTo(os);
            // getFlushBytes returns the bytes written so far; their count is logged just below.
            tbody = os.getFlushBytes();
            protocolTools.debug((new StringBuilder())
                    .append("JceHallMsgManager_writeBytes=").append(tbody.length)
                    .toString());
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug((new StringBuilder())
                    .append("writeTPackageReq>>").append(e.getMessage())
                    .toString());
            // Each sender assigns this null to its own result and returns it, so one wrapping
            // failure surfaces as a null from the public send method.
            tbody = null;
        }
        return tbody;
    }

}
