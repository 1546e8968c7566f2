/*
 * Builds and parses the binary frames exchanged with the game room server, using Jce structures
 * nested inside a TPackage envelope. Each outgoing request is encoded as a Jce body and handed to
 * writeTPackage, which encrypts it with the session key unless its ID is exempt and puts a
 * two-byte length in front. decode walks an incoming envelope, decrypts the bodies when its flag
 * says so, and turns each one into an {ID, type, body} triple. The static fields are shared state:
 * KeyB comes from a successful login reply, Sequence from a successful sit-down reply, and cryptor
 * is created on first use. Login therefore has to finish before encrypted traffic uses the right
 * key.
 */
package com.tencent.qqgame.core.protocoljce;

import com.kjavaqq.taf.jce.JceInputStream;
import com.kjavaqq.taf.jce.JceOutputStream;
import com.tencent.qqgame.core.protocoljce.game.JceGameSCMsg;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TParabolaMsg;
import com.tencent.qqgame.core.protocoljce.room.MSGID;
import com.tencent.qqgame.core.protocoljce.room.TKickedReason;
import com.tencent.qqgame.core.protocoljce.room.TMsgHead;
import com.tencent.qqgame.core.protocoljce.room.TMsgNotifyAdditonalScoreChg;
import com.tencent.qqgame.core.protocoljce.room.TMsgNotifyVerifyCode;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushCallPlayer;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushGameEvent;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushLoadRes;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushRoomEvent;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushSpeedTest;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushSpeedTestAck;
import com.tencent.qqgame.core.protocoljce.room.TMsgPushTableMsg;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestHello;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestKickPlayer;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestListZone;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestLogin;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestLogout;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestPlayData;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestReplay;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestSitDown;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestStandUp;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestStartGame;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestTalkOnTable;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestUIN;
import com.tencent.qqgame.core.protocoljce.room.TMsgRequestVerifyCode;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseHello;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseKickPlayer;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseListRoom;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseListTable;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseListZone;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseLogin;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseLogout;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponsePlayData;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseQueryTable;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseReplay;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseSitDown;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseStandUp;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseStartGame;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseTalkOnTable;
import com.tencent.qqgame.core.protocoljce.room.TMsgResponseUIN;
import com.tencent.qqgame.core.protocoljce.room.TMsgTransmitMsg;
import com.tencent.qqgame.core.protocoljce.room.TPackage;
import com.tencent.qqgame.core.protocoljce.taskglory.Const;
import com.tencent.qqgame.core.protocoljce.taskglory.TGetTaskDetailReq;
import com.tencent.qqgame.core.protocoljce.taskglory.TGetTaskDetailRsp;
import com.tencent.qqgame.core.protocoljce.taskglory.TGetUserTaskGloryProgressReq;
import com.tencent.qqgame.core.protocoljce.taskglory.TGetUserTaskGloryProgressRsp;
import com.tencent.qqgame.core.protocoljce.taskglory.TMsgRequestTaskData;
import com.tencent.qqgame.core.protocoljce.taskglory.TMsgTaskMsg;
import com.tencent.qqgame.core.protocoljce.taskglory.TNotifyUserFinishTaskGlory;
import com.tencent.qqgame.core.sharedata.Cryptor;
import com.tencent.qqgame.core.sharedata.MD5;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.util.Vector;

/**
 * Has only static members and static state, so every caller in the process shares one session key,
 * one play-data counter and one Cryptor.
 */
public class JceMsgManager {
    /**
     * Account-to-UIN lookup ID, kept in this class instead of MSGID. sendTMsgRequestUIN sends
     * under it, decode reads a TMsgResponseUIN for it, and because NoNeedEncryptCMD lists it, the
     * request goes out unencrypted.
     */
    final static int _MSGID_PUSH_ACCOUNT2UIN = 201;

    /**
     * Play-data counter. A successful sit-down reply overwrites it with the server's iSequence,
     * and each sendTMsgRequestPlayData uses it and then increments it. So after the server hands
     * back 5, the next three play-data requests carry 5, 6 and 7.
     */
    static public int Sequence = 0;

    /**
     * Session key for every encryptBytes and decryptBytes call. getKeyB replaces it when decode
     * sees a login reply whose nResultID is 0. It is read at call time, so a change affects the
     * next frame built or parsed.
     */
    static public byte[] KeyB = new byte[0]; // Key for Cryptor

    /**
     * IDs that writeTPackage sends in plain form. The login request has to be among them because
     * the key needed for encryption only arrives in the login reply. Lookups go through
     * findIndexInArray, so the order of entries does not matter.
     */
    static public int[] NoNeedEncryptCMD = new int[]{
            MSGID._MSGID_LOGIN,//login
            MSGID._MSGID_VERIFYCODE,//verify code
            MSGID._MSGID_LISTZONE,//list zone
            _MSGID_PUSH_ACCOUNT2UIN
    };

    /**
     * Parses a whole envelope without touching its bodies; unlike decode, no decryption or
     * per-message decoding happens here. Parsing starts at the first byte, so the two-byte length
     * that writeTPackage puts before outgoing frames is not skipped.
     */
    static public TPackage byte2TPackage(byte[] bytes) {
        TPackage packageResp = null;
        try {
            packageResp = new TPackage();
            JceInputStream inputStream = new JceInputStream(bytes, "UTF-8");
            packageResp.readFrom(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            // A half-read package is discarded, so callers get either null or a TPackage whose
            // readFrom finished.
            packageResp = null;
        }
        return packageResp;
    }

    /**
     * Shared Cryptor used by encryptBytes, decryptBytes and getKeyB. Each of them fetches it
     * through getCryptorInstance, which creates it the first time.
     */
    static public Cryptor cryptor = null;

    /**
     * Returns one slot per message head, each an Object[] of {Integer message ID, Integer message
     * type, decoded body}. A slot stays null when its body bytes are missing or null, or when its
     * ID has no case. The whole result is null when the envelope has no head vector or parsing
     * fails before the array is made.
     */
    static public Object[] decode(byte[] bytes) {

        Object[] decode = null;
        try {
            TPackage packageResp = null;

            TMsgHead msgHead = null;
            packageResp = new TPackage();
            // The incoming bytes must start directly with the TPackage encoding; no length prefix
            // is skipped here.
            JceInputStream inputStream = new JceInputStream(bytes, "UTF-8");// protocol
            packageResp.readFrom(inputStream);

            protocolTools.debug("==packageResp.iVersion==" + packageResp.iVersion);
            protocolTools.debug("==packageResp.iUin==" + packageResp.iUin);
            protocolTools.debug("==packageResp.iSequence==" + packageResp.iSequence);
            protocolTools.debug("==packageResp.iFlag==" + packageResp.iFlag);

            boolean bNeedDecrypt = false;
            // Bit 0x02 of iFlag marks every body in this envelope as encrypted; it is the same bit
            // writeTPackage sets on outgoing frames. iFlag 3 gives 3 & 2 = 2, so all bodies are
            // decrypted; iFlag 1 gives 0, so they are read as they are.
            if ((packageResp.iFlag & 0x02) == 2) {
                bNeedDecrypt = true;
            }
            
            // The result length follows the head vector, not the data vector, so heads without
            // matching data still get a slot, left null.
            if(packageResp.vecMsgHead != null)
                decode = new Object[packageResp.vecMsgHead.size()];
            
            if (packageResp.vecMsgHead != null) {
                for (int i = 0; i < packageResp.vecMsgHead.size(); i++) {
                    // Each head element is cast to TMsgHead; any other element type throws, which
                    // ends decoding through the catch at the bottom.
                    msgHead = (TMsgHead) packageResp.vecMsgHead.elementAt(i);
                    protocolTools.debug("==msgHead.nMsgID==" + msgHead.nMsgID);
                    protocolTools.debug("==msgHead.nMsgType==" + msgHead.nMsgType);

                    byte[] msgData = null;

                    // Guards against a data vector shorter than the head vector. Such heads keep
                    // msgData null and fall into the logging branch below.
                    if (i < packageResp.vecMsgData.size()) {
                        msgData = (byte[]) packageResp.vecMsgData.elementAt(i);
                    }

                    if (bNeedDecrypt) {
                        // decryptBytes reads KeyB at each call. So when an earlier message in this
                        // same envelope was a successful login reply, later bodies are already
                        // decrypted with the new key.
                        msgData = decryptBytes(msgData);
                    }
                    if (msgData == null) {
                        // The null body is only logged; decode[i] keeps its null, so callers must
                        // skip null slots.
                        protocolTools.debug("JceMsgManager.decode() msgHead.nMsgID=" + msgHead.nMsgID);
                    } else {
                        // Each body gets its own stream, reusing the variable that held the
                        // envelope stream, which is no longer needed.
                        inputStream = new JceInputStream(msgData, "UTF-8");
                        // Every case reads the body type that belongs to its ID and stores the
                        // triple at index i, so the result order matches the head order.
                        switch (msgHead.nMsgID) {
                            case MSGID._MSGID_HELLO: // hello
                                TMsgResponseHello responseHello = new TMsgResponseHello();
                                responseHello.readFrom(inputStream);


                                // Boxed Integers are used because the triple is an Object array;
                                // callers unbox the ID and type to dispatch.
                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseHello
                                };
                                break;
                            case MSGID._MSGID_VERIFYCODE: // verify code
                                TMsgNotifyVerifyCode responseNotifyVerifyCode = new TMsgNotifyVerifyCode();
                                responseNotifyVerifyCode.readFrom(inputStream);

                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseNotifyVerifyCode
                                };
                                break;
                            case MSGID._MSGID_LOGIN: // login
                                TMsgResponseLogin responseLogin = new TMsgResponseLogin();
                                responseLogin.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseLogin
                                };

                                // On a successful login the session key is derived at once from
                                // the reply's vecEncryptKey and the player ID held in
                                // JceCommonData, before any later body is decrypted or later
                                // request encrypted. A failed login leaves KeyB as it was.
                                if (0 == responseLogin.nResultID)
                                    getKeyB(responseLogin.vecEncryptKey, JceCommonData.getPlayerIDLong());

                                break;
                            case MSGID._MSGID_LOGOUT: // logout
                                TMsgResponseLogout responseLogout = new TMsgResponseLogout();
                                responseLogout.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseLogout
                                };

                                break;
                            case MSGID._MSGID_LISTZONE: // list zone
                                TMsgResponseListZone responseListZone = new TMsgResponseListZone();
                                responseListZone.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseListZone
                                };

                                break;
                            case MSGID._MSGID_LISTROOM: // list room
                                TMsgResponseListRoom responseListRoom = new TMsgResponseListRoom();
                                responseListRoom.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseListRoom
                                };

                                break;

                            case MSGID._MSGID_LISTTABLE: // list table
                                TMsgResponseListTable responseListTable = new TMsgResponseListTable();
                                responseListTable.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseListTable
                                };

                                break;

                            case MSGID._MSGID_SITDOWN: // sit down
                                TMsgResponseSitDown responseSitDown = new TMsgResponseSitDown();
                                responseSitDown.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseSitDown
                                };

                                // A successful sit-down resets the play-data counter to the
                                // server's iSequence; a failed one leaves Sequence unchanged.
                                if (responseSitDown.nResultID == 0)
                                    Sequence = responseSitDown.iSequence;


                                break;

                            case MSGID._MSGID_STANDUP: // stand up
                                TMsgResponseStandUp responseStandUp = new TMsgResponseStandUp();
                                responseStandUp.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseStandUp
                                };

                                break;

                            case MSGID._MSGID_STARTGAME: // game start
                                TMsgResponseStartGame responseStartGame = new TMsgResponseStartGame();
                                responseStartGame.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseStartGame
                                };

                                break;

                            case MSGID._MSGID_PLAYDATA: // play data
                                TMsgResponsePlayData responsePlayData = new TMsgResponsePlayData();
                                responsePlayData.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responsePlayData
                                };

                                protocolTools.debug("JceMsgManager.decode() >>_MSGID_PLAYDATA.resultID=" + responsePlayData.nResultID);

                                break;
                            case MSGID._MSGID_TALKONTABLE: // talk on table
                                TMsgResponseTalkOnTable responseTalkOnTable = new TMsgResponseTalkOnTable();
                                responseTalkOnTable.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseTalkOnTable
                                };

                                break;

                            case MSGID._MSGID_KICKPLAYER: // kick player
                                TMsgResponseKickPlayer responseKickPlayer = new TMsgResponseKickPlayer();
                                responseKickPlayer.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseKickPlayer
                                };

                                break;

                            case MSGID._MSGID_REPLAY: // replay
                                TMsgResponseReplay responseReplay = new TMsgResponseReplay();
                                responseReplay.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseReplay
                                };

                                break;
                            case MSGID._MSGID_QUERYTABLE: // query table
                                TMsgResponseQueryTable responseQueryTable = new TMsgResponseQueryTable();
                                responseQueryTable.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseQueryTable
                                };

                                break;

                            case MSGID._MSGID_PUSH_GAMEEVENT: // game event
                                TMsgPushGameEvent responseGameEvent = new TMsgPushGameEvent();
                                responseGameEvent.readFrom(inputStream);


                                // The slot holds whatever JceGameSCMsg.read makes of the event,
                                // not the TMsgPushGameEvent itself, so callers of this ID receive
                                // that object.
                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        JceGameSCMsg.read(responseGameEvent)
                                };

                                break;
                            case MSGID._MSGID_PUSH_LOADRES: // load res
                                TMsgPushLoadRes responseLoadRes = new TMsgPushLoadRes();
                                responseLoadRes.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseLoadRes
                                };

                                break;
                            case MSGID._MSGID_PUSH_ROOMEVENT: // room event
                                TMsgPushRoomEvent responseRoomEvent = new TMsgPushRoomEvent();
                                responseRoomEvent.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseRoomEvent
                                };

                                break;
                            case MSGID._MSGID_PUSH_CALLPLAYER: // call player
                                TMsgPushCallPlayer responseCallPlayer = new TMsgPushCallPlayer();
                                responseCallPlayer.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseCallPlayer
                                };

                                break;

                            case MSGID._MSGID_PUSH_SPEEDTEST: // speed test
                                TMsgPushSpeedTest responseSpeedTest = new TMsgPushSpeedTest();
                                responseSpeedTest.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseSpeedTest
                                };

                                break;

                            case MSGID._MSGID_PUSH_TABLEMSG: // table message
                                TMsgPushTableMsg responseTableMsg = new TMsgPushTableMsg();
                                responseTableMsg.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseTableMsg
                                };

                                break;

                            case MSGID._MSGID_TASKSVR_MSG: // task server message
                                //任务系统相关协议
                                TMsgRequestTaskData reqTmp = new TMsgRequestTaskData();
                                // The outer TMsgRequestTaskData only carries the nested task
                                // message, which decodeTaskMsg unwraps. When decodeTaskMsg returns
                                // null, that null becomes the third element while the slot itself
                                // stays non-null.
                                reqTmp.readFrom(inputStream);

                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        decodeTaskMsg(reqTmp)
                                };

                                protocolTools.debug("JceMsgManager.decode() >>_MSGID_TASKSVR_MSG=" + msgHead.nMsgID);


                                break;

                            case MSGID._MSGID_NOTIFY_ADDITIONALSCORECHG: // additional score change
                                TMsgNotifyAdditonalScoreChg responseNotifyAdditonalScoreChg = new TMsgNotifyAdditonalScoreChg();
                                responseNotifyAdditonalScoreChg.readFrom(inputStream);


                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseNotifyAdditonalScoreChg
                                };

                                break;


                            case MSGID._MSGID_TRANSMIT_PREACTION: // custom action msg
                                // The two transmit IDs share TMsgTransmitMsg, so only the ID
                                // stored in the triple tells an action reply from a shop reply.
                                TMsgTransmitMsg responseTMsgTransmitMsgCustomerAction = new TMsgTransmitMsg();
                                responseTMsgTransmitMsgCustomerAction.readFrom(inputStream);

                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseTMsgTransmitMsgCustomerAction
                                };
                                break;

                            case MSGID._MSGID_TRANSMIT_ITEMSVR: // custom shop msg
                                TMsgTransmitMsg responseTMsgTransmitMsgCustomerShop = new TMsgTransmitMsg();
                                responseTMsgTransmitMsgCustomerShop.readFrom(inputStream);

                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseTMsgTransmitMsgCustomerShop
                                };
                                break;

                            case MSGID._MSGID_TRANSMIT_PARABOLASVR: // parabola data
                                // Parabola bodies are read straight as TParabolaMsg with no
                                // TMsgTransmitMsg wrapper, matching sendTMsgSoRequestData, which
                                // also sends its bytes unwrapped.
                                TParabolaMsg tParabolaMsg = new TParabolaMsg();
                                tParabolaMsg.readFrom(inputStream);

                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        tParabolaMsg
                                };
                                break;

                            case _MSGID_PUSH_ACCOUNT2UIN: //ID : 201
                                TMsgResponseUIN responseUIN = new TMsgResponseUIN();
                                responseUIN.readFrom(inputStream);

                                decode[i] = new Object[]{
                                        new Integer(msgHead.nMsgID),
                                        new Integer(msgHead.nMsgType),
                                        responseUIN
                                };

                                break;
                            default:
                                // Unknown IDs are only logged, which leaves a null slot.
                                protocolTools.debug("Error ! JceMsgManager.decode(), msgHead.nMsgID=" + msgHead.nMsgID);
                                break;
                        } //case
                    } //if
                }
            } //if
        } catch (Exception e) {
            // An exception from any readFrom or cast stops the loop. The partly filled array is
            // still returned, with this slot and all later ones null.
            e.printStackTrace();
        }

        return decode;
    }

    /**
     * Parses a standalone kick-reason body. It is not taken from an envelope and not decrypted
     * here; null means parsing failed.
     */
    static public TKickedReason decodeTKickedReason(byte[] bytes) {
        TKickedReason tKickedReason = null;
        try {
            JceInputStream jceInputStream = new JceInputStream(bytes, "UTF-8");
            tKickedReason = new TKickedReason();
            tKickedReason.readFrom(jceInputStream);
        } catch (Exception e) {
            e.printStackTrace();
            tKickedReason = null;
        }
        return tKickedReason;
    }

    /**
     * Unwraps two task layers: vecTaskData holds a TMsgTaskMsg, whose vecMsgData holds the body
     * chosen by sTaskMsgID. The result has the same {ID, type, body} shape as a decode slot, but
     * with the task message ID and type. It is null for unknown task IDs or any failure. It
     * reverses the layering built by sendTGetTaskDetailReq and sendTMsgRequestTaskMsg.
     */
    static public Object decodeTaskMsg(Object task) {
        Object[] decode = null;

        try {
            // The parameter is declared Object; anything other than a TMsgRequestTaskData throws
            // ClassCastException here, and the catch below turns that into a null result.
            TMsgRequestTaskData reqTmp = (TMsgRequestTaskData) task;

            JceInputStream inputStream = new JceInputStream(reqTmp.vecTaskData, "UTF-8");
            TMsgTaskMsg msgTaskMsg = new TMsgTaskMsg();
            msgTaskMsg.readFrom(inputStream);

            // A second stream over the inner payload; the switch below reads the body from it.
            inputStream = new JceInputStream(msgTaskMsg.vecMsgData, "UTF-8");

            switch (msgTaskMsg.sTaskMsgID) {
                case Const.GET_TASK_DETAIL_INFO://任务列表查询ID : 100
                    TGetTaskDetailRsp tGetTaskDetailRsp = new TGetTaskDetailRsp();
                    tGetTaskDetailRsp.readFrom(inputStream);
                    decode = new Object[]{
                            new Integer(msgTaskMsg.sTaskMsgID),
                            new Integer(msgTaskMsg.sMsgType),
                            tGetTaskDetailRsp
                    };
                    break;

                case Const.GET_USER_TASKGLORY_PROGRESS: //用户荣誉进度查询ID : 101
                    TGetUserTaskGloryProgressRsp tGetUserTaskGloryProgressRsp = new TGetUserTaskGloryProgressRsp();
                    tGetUserTaskGloryProgressRsp.readFrom(inputStream);
                    decode = new Object[]{
                            new Integer(msgTaskMsg.sTaskMsgID),
                            new Integer(msgTaskMsg.sMsgType),
                            tGetUserTaskGloryProgressRsp
                    };
                    break;

                case Const.NOTIFY_USER_TASKFINISH: //通知用户达到一个成就
                    TNotifyUserFinishTaskGlory tNotifyUserFinishTaskGlory = new TNotifyUserFinishTaskGlory();
                    tNotifyUserFinishTaskGlory.readFrom(inputStream);
                    decode = new Object[]{
                            new Integer(msgTaskMsg.sTaskMsgID),
                            new Integer(msgTaskMsg.sMsgType),
                            tNotifyUserFinishTaskGlory
                    };
                    break;

                // Unrecognised task IDs give null.
                default:
                    decode = null;
                    break;
            }
        } catch (Exception e) {
        }

        // A failure in either layer is caught without logging and yields null, the same result as
        // an unrecognised task ID.
        return decode;
    }

    /**
     * Null passes through as null. Other bytes go to the shared Cryptor with the current KeyB, so
     * the result depends on getKeyB having run for this session.
     */
    static public byte[] decryptBytes(byte[] bytes) {
        byte[] output = null;
        if (bytes == null) {
            return null;
        }
        cryptor = getCryptorInstance();
        output = cryptor.decrypt(bytes, KeyB);

        return output;
    }

    /**
     * Works like decryptBytes in the other direction. writeTPackage calls it only for non-empty
     * bodies whose ID is not in NoNeedEncryptCMD.
     */
    static public byte[] encryptBytes(byte[] bytes) {
        byte[] output = null;
        if (bytes == null) {
            return null;
        }
        cryptor = getCryptorInstance();
        output = cryptor.encrypt(bytes, KeyB);
        return output;
    }

    /**
     * Linear search that returns the first matching index, or -1 when the value is absent or the
     * array is null. For example, MSGID._MSGID_LISTZONE in NoNeedEncryptCMD gives 2, and an
     * unlisted ID gives -1.
     */
    static public int findIndexInArray(int reference, int[] array) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                if (array[i] == reference) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Creates the shared Cryptor on the first call and returns the same instance afterwards.
     */
    static public Cryptor getCryptorInstance() {
        if (cryptor == null)
            cryptor = new Cryptor();
        return cryptor;
    }

    /**
     * 帐号登陆获取SessionKey.
     */
    static public byte[] getKeyB(byte[] encryptKey, long ID) {
        // Builds KeyA as "u" followed by the ID left-padded with zeros to at least 15 characters.
        // ID 12345 has 5 digits, so 10 zeros are added, giving u000000000012345. An ID with 15 or
        // more characters is appended unpadded because the loop runs zero times.
        StringBuffer bufkeyB = new StringBuffer();
        bufkeyB.append("u");

        String uID = Long.toString(ID);
        int len = uID.length();
        for (int i = 0; i < (15 - len); i++) {
            bufkeyB.append("0"); // 最少15位，前面用0 填充
        }
        bufkeyB.append(uID);

        // KeyA is the string's bytes in the platform default charset.
        byte[] KeyA = bufkeyB.toString().getBytes();
        cryptor = getCryptorInstance();
        // The server's encrypted key is decrypted with KeyA and stored as the shared session key.
        // The returned array is that same key, and decode ignores it.
        KeyB = cryptor.decrypt(encryptKey, KeyA);

        return KeyB;
    }

    /**
     * Builds three nested layers. A TGetTaskDetailReq becomes the vecMsgData of a TMsgTaskMsg with
     * task ID GET_TASK_DETAIL_INFO, which sendTMsgRequestTaskMsg wraps again and frames under
     * _MSGID_TASKSVR_MSG. decodeTaskMsg reverses the same layering for replies. Returns null if
     * any layer fails.
     */
    static public byte[] sendTGetTaskDetailReq(short sGameID, int iTimeStamp) {
        protocolTools.debug("JceMsgManager.sendTGetTaskDetailReq()");
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TGetTaskDetailReq tGetTaskDetailReq = new TGetTaskDetailReq();
            tGetTaskDetailReq.sGameID = sGameID;
            tGetTaskDetailReq.iTimeStamp = iTimeStamp;
            tGetTaskDetailReq.writeTo(jceOutputStream);

            // Each layer is flushed to bytes and a fresh stream is started, so the outer structure
            // is not written after the inner one in the same buffer.
            byte[] vecTaskData = jceOutputStream.getFlushBytes();
            jceOutputStream = new JceOutputStream("UTF-8");// protocol

            TMsgTaskMsg msgTaskMsg = new TMsgTaskMsg();
            msgTaskMsg.sTaskMsgID = Const.GET_TASK_DETAIL_INFO;
            // Outgoing task messages use type 1, the same type every request frame in this class
            // carries.
            msgTaskMsg.sMsgType = 1;
            msgTaskMsg.vecMsgData = vecTaskData;
            msgTaskMsg.writeTo(jceOutputStream);

            // sendTMsgRequestTaskMsg catches its own failures and returns null, so a null here can
            // come from either level.
            bytes = sendTMsgRequestTaskMsg(jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendTGetTaskDetailReq>>");
            protocolTools.debug("e=" + e.getMessage());
            bytes = null;
        }
        return bytes;
    }


    /**
     * Same three-layer build as sendTGetTaskDetailReq, only with the progress request body and
     * task ID GET_USER_TASKGLORY_PROGRESS.
     */
    static public byte[] sendTGetUserTaskGloryProgressReq(short sGameID, int iTimeStamp) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TGetUserTaskGloryProgressReq tGetUserTaskGloryProgressReq = new TGetUserTaskGloryProgressReq();
            tGetUserTaskGloryProgressReq.sGameID = sGameID;
            tGetUserTaskGloryProgressReq.iTimeStamp = iTimeStamp;
            tGetUserTaskGloryProgressReq.writeTo(jceOutputStream);

            byte[] vecTaskData = jceOutputStream.getFlushBytes();
            jceOutputStream = new JceOutputStream("UTF-8");// protocol

            TMsgTaskMsg msgTaskMsg = new TMsgTaskMsg();
            msgTaskMsg.sTaskMsgID = Const.GET_USER_TASKGLORY_PROGRESS;
            msgTaskMsg.sMsgType = 1;
            msgTaskMsg.vecMsgData = vecTaskData;
            msgTaskMsg.writeTo(jceOutputStream);

            bytes = sendTMsgRequestTaskMsg(jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendTGetUserTaskGloryProgressReq>>");
            protocolTools.debug("e=" + e.getMessage());
            bytes = null;
        }
        return bytes;
    }

    //answer speed test.
    static public byte[] sendTMsgPushSpeedTestAck(int iSec, int iUSec) {

        // Answers a speed-test push by sending the given seconds and microseconds back under the
        // speed-test ID; the encryption decision is left to writeTPackage.
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgPushSpeedTestAck requestSpeedTestAck = new TMsgPushSpeedTestAck();
            requestSpeedTestAck.iSec = iSec;
            requestSpeedTestAck.iUSec = iUSec;
            requestSpeedTestAck.writeTo(jceOutputStream);

            bytes = writeTPackage(MSGID._MSGID_PUSH_SPEEDTEST, 1, jceOutputStream.getFlushBytes());

        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    //request hello.
    static public byte[] sendTMsgRequestHello(int iTime) {
        // Sends iTime in a hello request; decode reads a TMsgResponseHello for replies with this
        // ID.
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestHello requestHello = new TMsgRequestHello();
            requestHello.iTime = iTime;
            requestHello.writeTo(jceOutputStream);

            bytes = writeTPackage(MSGID._MSGID_HELLO, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    static public byte[] sendTMsgRequestKickPlayer(long uin) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestKickPlayer requestKickPlayer = new TMsgRequestKickPlayer();
            // Narrowing keeps only the low 32 bits of uin, so values above Integer.MAX_VALUE
            // arrive as negative ints.
            requestKickPlayer.iKickedUin = (int) uin;
            requestKickPlayer.writeTo(jceOutputStream);

            bytes = writeTPackage(MSGID._MSGID_KICKPLAYER, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    //request zone list.
    static public byte[] sendTMsgRequestListZone() {

        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestListZone requestServer = new TMsgRequestListZone();
            // The game ID comes from JceCommonData and is narrowed to short; the game version is
            // fixed at 1, and the zone type goes into iGameFeature.
            requestServer.nGameID = (short) JceCommonData.gameid;
            requestServer.iGameVersion = 1;
            requestServer.nPage = 0;        //填默认值
            requestServer.nZoneNumPerPage = 0;        //填默认值
            requestServer.iGameFeature = JceCommonData.zoneType;
            requestServer.writeTo(jceOutputStream);
            bytes = writeTPackage(MSGID._MSGID_LISTZONE, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    /**
     * Builds the login request. Its reply, read in decode, is what sets the session key, so this
     * exchange has to come before any encrypted traffic. The request itself goes out plain because
     * NoNeedEncryptCMD lists the login ID.
     */
    static public byte[] sendTMsgRequestLogin(long uin, byte[] pwdHash) {
        try {

            // The player ID is stored first because writeTPackage copies JceCommonData's player ID
            // into the envelope's iUin. decode later uses the player ID held in JceCommonData to
            // derive KeyB from the login reply.
            JceCommonData.setPlayerID(uin);
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestLogin requestLogin = new TMsgRequestLogin();
            requestLogin.nGameID = (short) JceCommonData.gameid;
            // MD5 转换
            requestLogin.vecPwdHash2 = MD5.toMD5(pwdHash);
            requestLogin.iClientFeature = JceCommonData.Platform;
            // Both iGameVersion and iHallVersion are filled from hallVersion.
            requestLogin.iGameVersion = JceCommonData.hallVersion;
            requestLogin.iHallVersion = JceCommonData.hallVersion;
            // Negative userTypeID values are shifted into 0..255 as if they were unsigned bytes:
            // -1 becomes 255 and -128 becomes 128. Zero and positive values pass through
            // unchanged.
            requestLogin.iUserType = (short) ((JceCommonData.userTypeID < 0) ? (JceCommonData.userTypeID + 256) : JceCommonData.userTypeID);
            requestLogin.iMobileType = (short) JceCommonData.iMobileTypeID;
            requestLogin.iGameFeature = JceCommonData.zoneType;
            requestLogin.writeTo(jceOutputStream);
            protocolTools.debug("JceMsgManager.sendTMsgRequestLogin()" 
            		+ "requestLogin.nGameID ="+requestLogin.nGameID
            		+ "requestLogin.iClientFeature ="+requestLogin.iClientFeature
            		+ "requestLogin.iGameVersion ="+requestLogin.iGameVersion
            		+ "requestLogin.iHallVersion ="+requestLogin.iHallVersion
            		+ "requestLogin.iUserType ="+requestLogin.iUserType 
            		+ "requestLogin.iMobileType ="+requestLogin.iMobileType
            		+ "requestLogin.iGameFeature ="+requestLogin.iGameFeature);
            // An exception anywhere above gives a null return, after the trace and message are
            // printed.
            return writeTPackage(MSGID._MSGID_LOGIN, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendTMsgRequestLogin>>");
            protocolTools.debug("e=" + e.getMessage());
            return null;
        }
    }

    /**
     * Sends iTime in a logout request; decode reads a TMsgResponseLogout for this ID.
     */
    static public byte[] sendTMsgRequestLogout(int iTime) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestLogout requestLogout = new TMsgRequestLogout();
            requestLogout.iTime = iTime;
            requestLogout.writeTo(jceOutputStream);

            bytes = writeTPackage(MSGID._MSGID_LOGOUT, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    static public byte[] sendTMsgRequestPlayData(byte[] strPlayData) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestPlayData requestPlayData = new TMsgRequestPlayData();
            requestPlayData.strPlayData = strPlayData;
            // Post-increment: the body carries the current counter, and Sequence moves on before
            // framing. With Sequence 7, this request carries 7 and leaves 8, even if writeTPackage
            // then returns null.
            requestPlayData.iSeq = Sequence++;
            requestPlayData.writeTo(jceOutputStream);
            bytes = writeTPackage(MSGID._MSGID_PLAYDATA, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    /**
     * The four shorts are copied as given; no current room or seat state from this class is used.
     */
    static public byte[] sendTMsgRequestReplay(short nRoomID, short nTableID, short nSeatID, short nMode) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestReplay requestReplay = new TMsgRequestReplay();
            requestReplay.nRoomID = nRoomID;
            requestReplay.nTableID = nTableID;
            requestReplay.nSeatID = nSeatID;
            requestReplay.nMode = nMode;
            requestReplay.writeTo(jceOutputStream);
            bytes = writeTPackage(MSGID._MSGID_REPLAY, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    /**
     * The reply to this request, handled in decode, resets Sequence when successful, so the
     * play-data counter restarts from the server's value after each successful sit-down.
     */
    static public byte[] sendTMsgRequestSitDown(short nZoneID, short nRoomID, short nTableID, short nSeatID, short nMode, short nServerID) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestSitDown requestSitDown = new TMsgRequestSitDown();
            requestSitDown.nZoneID = nZoneID;
            requestSitDown.nRoomID = nRoomID;
            requestSitDown.nTableID = nTableID;
            requestSitDown.nSeatID = nSeatID;
            requestSitDown.nMode = nMode;
            requestSitDown.nServerID = nServerID;
            requestSitDown.writeTo(jceOutputStream);

            bytes = writeTPackage(MSGID._MSGID_SITDOWN, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    static public byte[] sendTMsgRequestStandUp(short nRoomID) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestStandUp requestStandUp = new TMsgRequestStandUp();
            // Only the room ID is sent.
            requestStandUp.nRoomID = nRoomID;
            requestStandUp.writeTo(jceOutputStream);

            bytes = writeTPackage(MSGID._MSGID_STANDUP, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    static public byte[] sendTMsgRequestStartGame(short nRoomID) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestStartGame requestStartGame = new TMsgRequestStartGame();
            requestStartGame.nRoomID = nRoomID;
            requestStartGame.writeTo(jceOutputStream);
            bytes = writeTPackage(MSGID._MSGID_STARTGAME, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    static public byte[] sendTMsgRequestTalkOnTable(long dstUin, String strMsg) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestTalkOnTable requestTalkOnTable = new TMsgRequestTalkOnTable();
            // Same 32-bit narrowing of the target UIN as in sendTMsgRequestKickPlayer.
            requestTalkOnTable.iDstUin = (int) dstUin;
            requestTalkOnTable.strMsg = strMsg;
            requestTalkOnTable.writeTo(jceOutputStream);

            bytes = writeTPackage(MSGID._MSGID_TALKONTABLE, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }

    /**
     * Wraps already-encoded TMsgTaskMsg bytes in a TMsgRequestTaskData and frames them under
     * _MSGID_TASKSVR_MSG. Both task senders end here, and decode routes replies with this ID
     * through decodeTaskMsg.
     */
    static public byte[] sendTMsgRequestTaskMsg(byte[] vecTaskData) {
        byte[] bytes = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol

            TMsgRequestTaskData requestTaskDataReq = new TMsgRequestTaskData();

            requestTaskDataReq.vecTaskData = vecTaskData;
            requestTaskDataReq.writeTo(jceOutputStream);

            bytes = writeTPackage(MSGID._MSGID_TASKSVR_MSG, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }


    //request UIN from account name
    static public byte[] sendTMsgRequestUIN(String account) {
        byte[] bytes = null;
        try {
            // Clears the player ID before framing because writeTPackage copies JceCommonData's
            // player ID into the envelope; here the account name in the body identifies the user.
            JceCommonData.setPlayerID(0L);
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestUIN requestUin = new TMsgRequestUIN();
            requestUin.accountName = account;
            requestUin.writeTo(jceOutputStream);
            protocolTools.debug("JceMsgManager.sendTMsgRequestUIN()" 
            		+ "requestUin.accountName ="+account);
            // Sent under the local ID 201, which NoNeedEncryptCMD lists, so the body stays plain.
            bytes = writeTPackage(_MSGID_PUSH_ACCOUNT2UIN, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendTMsgRequestUIN>>");
            protocolTools.debug("e=" + e.getMessage());
            bytes = null;
        }
        return bytes;
    }

    //sendTMsgRequestVerifyCode.
    static public byte[] sendTMsgRequestVerifyCode(short nOperation, byte[] vecSid, byte[] vecVerifyCode) {
        // Operation, session ID and code bytes go in one body under the verify-code ID.
        // NoNeedEncryptCMD lists that ID, so the body is sent plain.
        byte[] bytes = null;
        try {

            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgRequestVerifyCode requestVerifyCode = new TMsgRequestVerifyCode();
            requestVerifyCode.nOperation = nOperation;
            requestVerifyCode.vecSid = vecSid;
            requestVerifyCode.vecVerifyCode = vecVerifyCode;
            requestVerifyCode.writeTo(jceOutputStream);
            bytes = writeTPackage(MSGID._MSGID_VERIFYCODE, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }

        return bytes;
    }

    /**
     * Wraps the caller's bytes in a TMsgTransmitMsg under the pre-action ID. decode reads replies
     * with this ID back as TMsgTransmitMsg, so interpreting the inner bytes is left to the caller.
     */
    static public byte[] sendTMsgSoPreActionRequestData(byte[] bytes) {
        byte[] result = null;
        try {
            System.out.println("JceMsgManager->sendTMsgSoPreActionRequestData()");
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgTransmitMsg requestData = new TMsgTransmitMsg();
            requestData.vMsgData = bytes;
            requestData.writeTo(jceOutputStream);
            result = writeTPackage(MSGID._MSGID_TRANSMIT_PREACTION, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }


    /**
     * protocol Jce for parabola
     */
    static public byte[] sendTMsgSoRequestData(byte[] bytes) {
        byte[] result = null;
        try {
            System.out.println("JceMsgManager->sendTMsgSoRequestData()");
            // Unlike the pre-action and shop senders, the caller's bytes become the message body
            // unchanged, with no TMsgTransmitMsg wrapper.
            result = writeTPackage(MSGID._MSGID_TRANSMIT_PARABOLASVR, 1, bytes);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }


    /**
     * protocol Jce for shop
     */
    static public byte[] sendTMsgSoSaleItemRequestData(byte[] bytes) {
        byte[] result = null;
        try {
            System.out.println("JceMsgManager->sendTMsgSoSaleItemRequestData()");
            // Same wrapping as sendTMsgSoPreActionRequestData, only framed under the item-server
            // ID.
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol
            TMsgTransmitMsg requestData = new TMsgTransmitMsg();
            requestData.vMsgData = bytes;
            requestData.writeTo(jceOutputStream);
            result = writeTPackage(MSGID._MSGID_TRANSMIT_ITEMSVR, 1, jceOutputStream.getFlushBytes());
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }


    /**
     * Writes value big-endian into the first two bytes and returns 2, or writes nothing and
     * returns 0 when buffer is null; the buffer needs at least two bytes. Example: 42 gives 0x00
     * then 0x2A.
     */
    static public int EncodeShort(byte[] buffer, short value) {
        int size = 0;
        if (buffer != null) {
            // 分离成高低8位
            buffer[0] = (byte) ((value & 0xFF00) >> 8);
            buffer[1] = (byte) ((value & 0x00ff));
            size += 2;
        }
        return size;
    }

    /**
     * Single-message form used by every sender in this class; it passes a headLen of zero to the
     * overload below.
     */
    static private byte[] writeTPackage(int MsgID, int MsgType, byte[] vecMsgData) {
        return writeTPackage(MsgID, MsgType, vecMsgData, (short) 0);
    }

    /**
     * Builds one envelope holding one head and one body, Jce-encodes it and prefixes the two-byte
     * big-endian length. The version is fixed at 100 and iSequence at 1 for every frame; the
     * Sequence counter travels inside play-data bodies instead. Returns null on any exception.
     */
    static private byte[] writeTPackage(int MsgID, int MsgType, byte[] vecMsgData, short headLen) {
        byte[] bytes = null;

        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol

            TPackage packageReq = new TPackage();
            packageReq.iVersion = 100;
            // iUin is read from JceCommonData when the frame is built, which is why the login and
            // UIN senders set the player ID before calling here.
            packageReq.iUin = JceCommonData.getPlayerID();
            packageReq.iSequence = 1;         //write iSequence.
            packageReq.vecMsgHead = new Vector<>();
            packageReq.vecMsgData = new Vector<>();

            TMsgHead msgHead = new TMsgHead();
            msgHead.nMsgID = (short) MsgID;
            msgHead.nMsgType = (short) MsgType;

            boolean bNeedEncrypt = false;

            // The ID is narrowed to short before the lookup, the same narrowing applied to the
            // head's nMsgID above.
            int result = findIndexInArray((short) MsgID, NoNeedEncryptCMD);

            // A body is encrypted only when its ID is not exempt and it has bytes; null or empty
            // bodies go out plain, with the flag copied from pkFlag.
            if (result == -1 && vecMsgData != null && vecMsgData.length > 0) {
                bNeedEncrypt = true;
            }
            byte[] msgData = vecMsgData;
            if (bNeedEncrypt) {
                msgData = encryptBytes(vecMsgData);
                // ORing 0x02 into pkFlag marks the envelope as encrypted, the same bit decode
                // tests on incoming frames.
                packageReq.iFlag = JceCommonData.pkFlag | 0x02;
            } else {
                packageReq.iFlag = JceCommonData.pkFlag;
            }

            // Head and body are added at the same index; decode pairs them by index.
            packageReq.vecMsgHead.addElement(msgHead);
            packageReq.vecMsgData.addElement(msgData);

            protocolTools.debug("writeTPackage(),packageReq.iVersion=" + packageReq.iVersion);
            protocolTools.debug("writeTPackage(),packageReq.iSequence=" + packageReq.iSequence);
            protocolTools.debug("writeTPackage(),packageReq.iFlag=" + packageReq.iFlag);
            protocolTools.debug("writeTPackage(),packageReq.iUin=" + packageReq.iUin);
            protocolTools.debug("writeTPackage(),msgHead.nMsgID=" + msgHead.nMsgID);
            protocolTools.debug("writeTPackage(),msgHead.nMsgType=" + msgHead.nMsgType);

            packageReq.writeTo(jceOutputStream);
            byte[] cache = jceOutputStream.getFlushBytes();
            protocolTools.debug("bytes=" + cache.length);

            int cacheLen = cache.length;
            short packageLen = (short) (cacheLen + 2); //2 bytes reserved for the package len.
            // The length counts the prefix itself: a 40-byte encoded package gives packageLen 42,
            // stored as 0x00 0x2A and followed by the 40 bytes.
            bytes = new byte[packageLen];
            EncodeShort(bytes, packageLen); //record package len to the first 2 var.
            System.arraycopy(cache, 0, bytes, 2, cacheLen);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("writeTPackage>>");
            protocolTools.debug("e=" + e.getMessage());
            return null;
        }
        return bytes;
    }

    /**
     * Multi-message form: head i and body i come from index i of the three arrays, which must be
     * at least as long as MsgID, or the index error is caught and null returned. The encryption
     * decision is taken once from MsgID[0] and then applies to every non-empty body.
     */
    static private byte[] writeTPackage(int[] MsgID, int[] MsgType, byte[][] vecMsgData) {
        byte[] bytes = null;

        try {
            TPackage packageReq = null;

            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");// protocol

            packageReq = new TPackage();
            packageReq.iVersion = 100;
            packageReq.iUin = JceCommonData.getPlayerID();
            packageReq.iSequence = 1;         //write iSequence.
            packageReq.vecMsgHead = new Vector<>();
            packageReq.vecMsgData = new Vector<>();

            protocolTools.debug("writeTPackage(),packageReq.iUin=" + packageReq.iUin);

            boolean bNeedEncrypt = false;
            boolean bEncrypted = false;

            // Only the first ID decides whether any body is encrypted.
            int result = findIndexInArray((short) MsgID[0], NoNeedEncryptCMD);
            if (result == -1) {
                bNeedEncrypt = true;
            }

            TMsgHead[] msgHead = new TMsgHead[MsgID.length];
            // msgData refers to the caller's array, not a copy, so encrypted bodies replace the
            // caller's entries.
            byte[][] msgData = vecMsgData;

            for (int i = 0; i < MsgID.length; i++) {
                msgHead[i] = new TMsgHead();
                msgHead[i].nMsgID = (short) MsgID[i];
                msgHead[i].nMsgType = (short) MsgType[i];

                // Once a body is encrypted, bEncrypted stops later empty bodies from resetting the
                // flag. Bodies [non-empty, empty] keep the 0x02 bit; [empty, non-empty] first set
                // the plain flag and then the 0x02 bit.
                if (bNeedEncrypt && msgData[i] != null && msgData[i].length > 0) {
                    msgData[i] = encryptBytes(msgData[i]);
                    packageReq.iFlag = JceCommonData.pkFlag | 0x02;
                    bEncrypted = true;
                } else if (!bEncrypted) {
                    packageReq.iFlag = JceCommonData.pkFlag;
                }

                packageReq.vecMsgHead.addElement(msgHead[i]);
                packageReq.vecMsgData.addElement(msgData[i]);

                protocolTools.debug("writeTPackage(),msgHead.nMsgID=" + msgHead[i].nMsgID);
                protocolTools.debug("writeTPackage(),msgHead.nMsgType=" + msgHead[i].nMsgType);
                protocolTools.debug("writeTPackage(),packageReq.iFlag=" + packageReq.iFlag);
            }

            packageReq.writeTo(jceOutputStream);
            byte[] cache = jceOutputStream.getFlushBytes();
            protocolTools.debug("bytes=" + cache.length);

            int cacheLen = cache.length;
            // Same length prefix as the single-message form, counting its own two bytes.
            short packageLen = (short) (cacheLen + 2); //2 bytes reserved for the package len.
            bytes = new byte[packageLen];
            EncodeShort(bytes, packageLen); //record package len to the first 2 var.
            System.arraycopy(cache, 0, bytes, 2, cacheLen);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("writeTPackage>>");
            protocolTools.debug("e=" + e.getMessage());
            return null;
        }
        return bytes;
    }
}
