/*
 * Builds and sends client requests for a parabola-style pet game. Each static method encodes one
 * request in two layers and returns the server's reply bytes. A method fills a request struct and
 * serializes it with JCE into a payload. It then wraps that payload in an envelope struct that
 * names the command and, for most methods, carries the shared version nVer, serializes the
 * envelope on a second stream, and passes it to one JceMsgManager send call. The envelope type
 * decides the call: TParabolaMsg uses sendTMsgSoRequestData, TSoMsg uses sendTMsgRequestPlayData,
 * TGameParabolaPreMsg uses sendTMsgSoPreActionRequestData, and the shop TMsgItem uses
 * sendTMsgSoSaleItemRequestData. If encoding or sending throws, the exception is printed and
 * logged and the method returns null instead of throwing.
 */
package com.tencent.qqgame.core.protocoljce.game;

import com.kjavaqq.taf.jce.JceOutputStream;
import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocoljce.JceCommonData;
import com.tencent.qqgame.core.protocoljce.JceMsgManager;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.Const;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ItemEquipActionType;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.PapabolaSoMsgCSPlayerTurnEnd;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ParabolaSoCSRoomTypeReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.ParabolaSoMsgCSGameOver;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.PetModifyActionType;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TAttachInfo;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TGameParabolaPreMsg;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TItemUsageInfo;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TPapabolaSoMsgCSItemModifyRequest;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TPapabolaSoMsgCSPetModifyRequest;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TParabolaSoMsgCPGameConfigSyc;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TParabolaSoMsgCSGameInfoSynReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TPetPosition;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabola.TSoMsg;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TBuyItemUseGold;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TCrystalQuery;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TEquipEnhanceReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TEquipItemIdentity;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TEquipSeperateReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TGameConfigReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TItemModifyReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TParabolaMsg;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPetInfoQueryReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPetTrainingEndReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPetTrainingReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPlayerInfoReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPveChallengeReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TPveGameOverReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TSaleItemListReq;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TTrainingStateQuery;
import com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.TUserItemQuery;
import com.tencent.qqgame.core.protocoljce.game.wpg.Shop.TMsgItem;
import com.tencent.qqgame.core.protocoljce.game.wpg.Shop.TQuerySaleItemReq;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.util.Vector;

/**
 * Holds only static send helpers and one constant field, so no state inside this class carries
 * over between calls. Player id and game settings are read fresh from JceCommonData and CommonData
 * each time a method runs.
 */
public class JceWpgCSMsg {
    /**
     * Protocol version written into the nVer field of every TParabolaMsg, TSoMsg and
     * TGameParabolaPreMsg envelope built here. The shop TMsgItem envelope in sendSaleItemInfo does
     * not set it. No method takes a version parameter, so changing this value changes what the
     * server receives for all those commands at once.
     */
    private static final short nVer = 2;

    /**
     * Requests the game configuration by sending iVersion inside a TGameConfigReq. It returns the
     * reply bytes from sendTMsgSoRequestData, or null when building or sending fails.
     * sendGameConfigSyc sends the same iVersion through the pre-action channel in a
     * TGameParabolaPreMsg instead.
     */
    public static byte[] sendGameConfig(long iVersion) {
        // Starts as null and is replaced only by the send call's result, so an exception anywhere
        // in the try leaves null as the return value.
        byte[] readData = null;
        try {
            // This first stream holds only the inner request. The envelope gets its own stream so
            // that the finished payload bytes can be embedded as one field of it.
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TGameConfigReq gameConfigReq = new TGameConfigReq();
            gameConfigReq.iVersion = iVersion;
            // writeTo serializes the fields as they are at this moment, so every field must be
            // assigned before this call or it is encoded with its default.
            gameConfigReq.writeTo(jceOutputStream);
            // The payload must be complete before the envelope is built, because the envelope
            // carries these finished bytes.
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            // Fully qualified because the imported Const belongs to MiniGameProtoParabola.
            // TParabolaMsg commands come from the MiniGameProtoParabolaGame Const, and using the
            // other table would put a command number from the wrong set into this envelope.
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_GAME_CONFIG_REQ;
            // The encoded request travels as a byte field of the envelope, and nCmd is what
            // identifies which request type those bytes hold.
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            // Logs only the command number, never the payload, before the blocking send.
            protocolTools.debug("sendTMsgSoRequestData>>wpgSoMsg.nCmd>>" + wpgSoMsg.nCmd);
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            // Failure path: the stack trace and message are printed, then control falls through to
            // return the still-null readData.
            e.printStackTrace();
            protocolTools.debug("sendGameConfig>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Shop query for items on sale, stamped with iTimeStamp and sent for the current player and
     * game. Unlike the other methods it uses the Shop TMsgItem envelope, sets no version on it,
     * and sends through sendTMsgSoSaleItemRequestData. The reply is returned straight from the
     * try.
     */
    public static byte[] sendSaleItemInfo(int iTimeStamp) {
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TQuerySaleItemReq querySaleItemReq = new TQuerySaleItemReq();
            querySaleItemReq.iUin = JceCommonData.getPlayerID();
            querySaleItemReq.iGameID = CommonData.gameid;
            // Adds 256 to a negative user type, so a value in -128..-1 is sent in 128..255. For
            // example, -1 becomes 255 and -128 becomes 128. Non-negative values such as 5 pass
            // through unchanged.
            querySaleItemReq.iUserType = ((JceCommonData.userTypeID < 0) ? (JceCommonData.userTypeID + 256) : JceCommonData.userTypeID);
            querySaleItemReq.iTimeStamp = iTimeStamp;
            querySaleItemReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");
            TMsgItem tMsgItem = new TMsgItem();
            // Shop envelopes name their message with sItemMsgID from the Shop Const, not with an
            // nCmd from either game Const.
            tMsgItem.sItemMsgID = com.tencent.qqgame.core.protocoljce.game.wpg.Shop.Const.GET_SALEITEM_INFO;
            tMsgItem.vecMsgData = wpgData;
            tMsgItem.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            // Returning here means the null below is reached only through the catch block.
            return JceMsgManager.sendTMsgSoSaleItemRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendSaleItemInfo>>");
            protocolTools.debug("e=" + e.getMessage());
        }

        // Reached only after an exception was caught above.
        return null;
    }

    /**
     * Requests the sale item list for the current player. The only field set is the uin from
     * JceCommonData.getPlayerID(), read at call time. The reply comes from sendTMsgSoRequestData,
     * or null on failure.
     */
    public static byte[] sendSaleItemListReq() {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TSaleItemListReq req = new TSaleItemListReq();
            req.iUin = JceCommonData.getPlayerID();
            req.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_SALE_ITEM_LIST_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            protocolTools.debug("sendTMsgSoRequestData>>wpgSoMsg.nCmd>>" + wpgSoMsg.nCmd);
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendSaleItemListReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Queries the training state of the pet at iPetIndex. The index is encoded as given, with no
     * range check in this method. Unlike some sibling methods, this one logs nothing before
     * sending.
     */
    public static byte[] sendCTrainingStateReq(int iPetIndex) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TTrainingStateQuery trainingStateQuery = new TTrainingStateQuery();
            trainingStateQuery.iPetIndex = iPetIndex;
            trainingStateQuery.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_TRAINING_STATE_QUERY;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            readData = JceMsgManager.sendTMsgSoRequestData(gameData);

        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendCTrainingStateReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Requests player info keyed by the id stored in JceCommonData when the call is made. The
     * request goes through the TParabolaMsg channel under CS_PLAYER_INFO_REQ.
     */
    public static byte[] sendPlayerInfoReq() {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TPlayerInfoReq playerInfoReq = new TPlayerInfoReq();
            playerInfoReq.iUin = JceCommonData.getPlayerID();
            playerInfoReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_PLAYER_INFO_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            protocolTools.debug("sendTMsgSoRequestData>>wpgSoMsg.nCmd>>" + wpgSoMsg.nCmd);
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);

        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendPlayerInfoReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    //每个玩家回合结束后发送这个结构
    public static byte[] sendPlayerTurnEnd(short nChair, byte nPetIndex,
                                           TPetPosition vPetPosition, Vector vItemUsages,
                                           Vector vAttachInfo) {
        // Encodes the chair, pet index, pet position, item-usage vector and attach-info vector
        // into a PapabolaSoMsgCSPlayerTurnEnd. It sends that struct as a TSoMsg through
        // sendTMsgRequestPlayData. sendPlayerActionReq builds the identical struct; only the
        // command differs, CS_PLAYER_TURN_END here against CS_PLAYER_ACTION there. Here the
        // vectors are raw Vector parameters, while sendPlayerActionReq declares TItemUsageInfo and
        // TAttachInfo element types for the same fields.
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            PapabolaSoMsgCSPlayerTurnEnd papabolaSoMsgCSPlayerTurnEnd = new PapabolaSoMsgCSPlayerTurnEnd();
            papabolaSoMsgCSPlayerTurnEnd.nChair = nChair;
            papabolaSoMsgCSPlayerTurnEnd.nPetIndex = nPetIndex;
            // The position object and both vectors are stored by reference, so the encoding
            // reflects their contents at the moment writeTo runs.
            papabolaSoMsgCSPlayerTurnEnd.vPetPosition = vPetPosition;
            papabolaSoMsgCSPlayerTurnEnd.vItemUsages = vItemUsages;
            papabolaSoMsgCSPlayerTurnEnd.vAttachInfo = vAttachInfo;
            papabolaSoMsgCSPlayerTurnEnd.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TSoMsg wpgSoMsg = new TSoMsg();
            wpgSoMsg.nVer = nVer;
            // This Const is the MiniGameProtoParabola table, which is used only with the TSoMsg
            // and TGameParabolaPreMsg envelopes in this class.
            wpgSoMsg.nCmd = Const.CS_PLAYER_TURN_END;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            // In-game messages go through the play-data channel rather than sendTMsgSoRequestData.
            readData = JceMsgManager.sendTMsgRequestPlayData(gameData);

        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendPetModifyReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }


    /**
     * Copies the pet index, training time and training kind into a TPetTrainingReq and sends it
     * under CS_START_PET_TRAINING through sendTMsgSoRequestData. The matching end request and
     * state query are sendEndPetTraining and sendCTrainingStateReq.
     */
    public static byte[] sendStartPetTraining(int iPetIndex, int iPetTrainingTime, int eTrainingType) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TPetTrainingReq petTrainingReq = new TPetTrainingReq();
            petTrainingReq.iPetIndex = iPetIndex;
            petTrainingReq.iPetTrainingTime = iPetTrainingTime;
            // eTrainingType is a plain int here, so any value is encoded as given. sendPetModify
            // and sendItemModify instead take enums and send their value().
            petTrainingReq.eTrainingType = eTrainingType;
            petTrainingReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_START_PET_TRAINING;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendStartPetTraining>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Ends training for the pet at iEndTrainingPetIndex, the only request field. It is sent under
     * CS_END_PET_TRAINING through sendTMsgSoRequestData.
     */
    public static byte[] sendEndPetTraining(int iEndTrainingPetIndex) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TPetTrainingEndReq petTrainingEndReq = new TPetTrainingEndReq();
            petTrainingEndReq.iEndTrainingPetIndex = iEndTrainingPetIndex;
            petTrainingEndReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_END_PET_TRAINING;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendEndPetTraining>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Copies the four ints into TItemModifyReq and sends it under CS_ITEM_MODIFY_MESSAGE through
     * the TParabolaMsg channel. This differs from sendItemModify, which uses the pre-action
     * TGameParabolaPreMsg envelope, an enum action and an extra byte array.
     */
    public static byte[] sendItemModifyReq(int eModifyType, int iItemIndex, int iItemUseCount,
                                           int iTargetIndex) {
        byte[] readData = null;
        try {

            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TItemModifyReq itemModifyReq = new TItemModifyReq();
            itemModifyReq.eModifyType = eModifyType;
            itemModifyReq.iItemIndex = iItemIndex;
            itemModifyReq.iItemUseCount = iItemUseCount;
            itemModifyReq.iTargetIndex = iTargetIndex;
            itemModifyReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_ITEM_MODIFY_MESSAGE;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            readData = JceMsgManager.sendTMsgSoRequestData(gameData);

        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendItemModifyReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Sends the same iVersion value as sendGameConfig, but inside a TParabolaSoMsgCPGameConfigSyc.
     * That struct is wrapped in TGameParabolaPreMsg under CP_GAME_CONFIG_SYC and sent through
     * sendTMsgSoPreActionRequestData.
     */
    public static byte[] sendGameConfigSyc(long iVersion) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TParabolaSoMsgCPGameConfigSyc papabolaSoMsgCPGameConfigSyc = new TParabolaSoMsgCPGameConfigSyc();
            papabolaSoMsgCPGameConfigSyc.iVersion = iVersion;
            papabolaSoMsgCPGameConfigSyc.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TGameParabolaPreMsg wpgSoMsg = new TGameParabolaPreMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = Const.CP_GAME_CONFIG_SYC;
            // TGameParabolaPreMsg names its payload field sMsgData, not vecMsgData as in
            // TParabolaMsg and TSoMsg, so payload code cannot be copied between envelope types
            // unchanged.
            wpgSoMsg.sMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            protocolTools.debug("sendTMsgSoPreActionRequestData>>wpgSoMsg.nCmd>>" + wpgSoMsg.nCmd);
            // Pre-action messages use their own manager call, and the reply bytes are handed back
            // to the caller without being decoded here.
            readData = JceMsgManager.sendTMsgSoPreActionRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendGameConfigSyc>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    //请求重放
    public static byte[] sendReplayReq(int iUin) {
        // Sends a TParabolaSoMsgCSGameInfoSynReq in a TSoMsg under CS_GAME_INFO_SYN_REQ. The uin
        // comes from the caller instead of JceCommonData, so any uin passed in is encoded as
        // given.
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TParabolaSoMsgCSGameInfoSynReq synReq = new TParabolaSoMsgCSGameInfoSynReq();
            synReq.iUin = iUin;
            synReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TSoMsg wpgSoMsg = new TSoMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = Const.CS_GAME_INFO_SYN_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            // Uses the play-data channel, like every other TSoMsg envelope in this class.
            readData = JceMsgManager.sendTMsgRequestPlayData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendReplayReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    public static byte[] sendPlayerActionReq(short nChair, byte nPetIndex,
                                             TPetPosition vPetPosition, Vector<TItemUsageInfo> vItemUsages, Vector<TAttachInfo> vAttachInfo) {
        // Builds the same turn struct as sendPlayerTurnEnd but sends it under CS_PLAYER_ACTION.
        // The typed vector parameters fix the element types to TItemUsageInfo and TAttachInfo at
        // compile time. The reply comes from sendTMsgRequestPlayData, or null on failure.
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            PapabolaSoMsgCSPlayerTurnEnd papabolaSoMsgCSPlayerTurnEnd = new PapabolaSoMsgCSPlayerTurnEnd();
            papabolaSoMsgCSPlayerTurnEnd.nChair = nChair;
            papabolaSoMsgCSPlayerTurnEnd.nPetIndex = nPetIndex;
            papabolaSoMsgCSPlayerTurnEnd.vPetPosition = vPetPosition;
            papabolaSoMsgCSPlayerTurnEnd.vItemUsages = vItemUsages;
            papabolaSoMsgCSPlayerTurnEnd.vAttachInfo = vAttachInfo;
            papabolaSoMsgCSPlayerTurnEnd.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TSoMsg wpgSoMsg = new TSoMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = Const.CS_PLAYER_ACTION;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            readData = JceMsgManager.sendTMsgRequestPlayData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendPlayerActionReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    public static byte[] sendGameOver(int eGameOverStatusReport,
                                      PapabolaSoMsgCSPlayerTurnEnd tPlayerTurnAction) {
        // Reports the end of a game with eGameOverStatusReport and a complete
        // PapabolaSoMsgCSPlayerTurnEnd nested as tPlayerTurnAction, all sent under CS_GAME_OVER on
        // the play-data channel.
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            ParabolaSoMsgCSGameOver parabolaSoMsgCSGameOver = new ParabolaSoMsgCSGameOver();
            parabolaSoMsgCSGameOver.eGameOverStatusReport = eGameOverStatusReport;
            // The nested turn struct is encoded by the outer writeTo. The caller builds it,
            // because this method does not go through sendPlayerTurnEnd or sendPlayerActionReq.
            parabolaSoMsgCSGameOver.tPlayerTurnAction = tPlayerTurnAction;
            parabolaSoMsgCSGameOver.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TSoMsg wpgSoMsg = new TSoMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = Const.CS_GAME_OVER;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            readData = JceMsgManager.sendTMsgRequestPlayData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendGameOver>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    //宠物修饰命令
    public static byte[] sendPetModify(PetModifyActionType eActionType, byte nTargetPetIndex, byte[] vModifyExtData) {
        // Pet change request on the pre-action channel under CP_PET_MODIFY_REQ. The enum action is
        // reduced to its int value(), and the target pet index and an extension byte array are
        // attached. If eActionType is null, value() throws a NullPointerException inside the try;
        // it is caught, nothing is sent, and the method returns null.
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TPapabolaSoMsgCSPetModifyRequest petModifyRequest = new TPapabolaSoMsgCSPetModifyRequest();
            petModifyRequest.eActionType = eActionType.value();
            petModifyRequest.nTargetPetIndex = nTargetPetIndex;
            petModifyRequest.vModifyExtData = vModifyExtData;
            petModifyRequest.writeTo(jceOutputStream);
            // The extension bytes are placed in the request exactly as passed, so their layout is
            // decided entirely by the caller.
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TGameParabolaPreMsg wpgSoMsg = new TGameParabolaPreMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = Const.CP_PET_MODIFY_REQ;
            wpgSoMsg.sMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            protocolTools.debug("sendTMsgSoPreActionRequestData>>wpgSoMsg.nCmd>>" + wpgSoMsg.nCmd);
            readData = JceMsgManager.sendTMsgSoPreActionRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendPetModify>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    //道具修饰命令
    public static byte[] sendItemModify(ItemEquipActionType eActionType, int iTargetId, byte[] vModifyExtData) {
        // Same shape as sendPetModify but for items. It takes an ItemEquipActionType value(), an
        // int iTargetId instead of a byte pet index, and vModifyExtData, and sends them under
        // CP_ITEM_MODIFY_REQ. A null action likewise ends in the catch with a null return and
        // nothing sent.
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TPapabolaSoMsgCSItemModifyRequest itemModifyRequest = new TPapabolaSoMsgCSItemModifyRequest();
            itemModifyRequest.eActionType = eActionType.value();
            itemModifyRequest.iTargetId = iTargetId;
            itemModifyRequest.vModifyExtData = vModifyExtData;
            itemModifyRequest.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TGameParabolaPreMsg wpgSoMsg = new TGameParabolaPreMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = Const.CP_ITEM_MODIFY_REQ;
            wpgSoMsg.sMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            protocolTools.debug("sendTMsgSoPreActionRequestData>>wpgSoMsg.nCmd>>" + wpgSoMsg.nCmd);
            readData = JceMsgManager.sendTMsgSoPreActionRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendItemModify>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Sends a user-data query with no request struct. Only the envelope is encoded, with the
     * version and CP_USER_DATA_QUERY, and sMsgData keeps whatever TGameParabolaPreMsg sets on
     * construction.
     */
    public static byte[] sendUserData() {
        byte[] readData = null;
        try {
            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TGameParabolaPreMsg wpgSoMsg = new TGameParabolaPreMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = Const.CP_USER_DATA_QUERY;
            // Only one stream is needed because there is no inner payload to encode first.
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            protocolTools.debug("sendTMsgSoPreActionRequestData>>wpgSoMsg.nCmd>>" + wpgSoMsg.nCmd);
            readData = JceMsgManager.sendTMsgSoPreActionRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendUserData>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Queries the current player's items, keyed by JceCommonData.getPlayerID(), through the
     * TParabolaMsg channel under CS_USER_ITEM_QUERY.
     */
    public static byte[] sendUserItemReq() {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TUserItemQuery userItemQuery = new TUserItemQuery();
            userItemQuery.iUin = JceCommonData.getPlayerID();
            userItemQuery.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_USER_ITEM_QUERY;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            protocolTools.debug("sendTMsgSoRequestData>>wpgSoMsg.nCmd>>" + wpgSoMsg.nCmd);
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendUserItemReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Sends a ParabolaSoCSRoomTypeReq for the iUin the caller passes, as sendReplayReq does. The
     * request goes as a TSoMsg under CS_ROOM_TYPE_REQ through the play-data channel.
     */
    public static byte[] sendRoomTypeReq(int iUin) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            ParabolaSoCSRoomTypeReq roomTypeReq = new ParabolaSoCSRoomTypeReq();
            roomTypeReq.iUin = iUin;
            roomTypeReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TSoMsg wpgSoMsg = new TSoMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = Const.CS_ROOM_TYPE_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            readData = JceMsgManager.sendTMsgRequestPlayData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendRoomTypeReq>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Pet info query whose request carries only the current player's uin. It is sent under
     * CS_PET_INFO_QUERY_REQ and logs nothing before sending.
     */
    public static byte[] sendJustPetInfoQuery() {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TPetInfoQueryReq petInfoQueryReq = new TPetInfoQueryReq();
            petInfoQueryReq.iUin = JceCommonData.getPlayerID();
            petInfoQueryReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_PET_INFO_QUERY_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();

            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendJustPetInfoQuery>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Purchase request that copies the item id, count, coin type and coin cost into
     * TBuyItemUseGold unchanged. No arithmetic links iBuyCount and iCoinCost here; each is encoded
     * exactly as the caller passes it.
     */
    public static byte[] sendBuyItemUseGold(int iItemId, int iBuyCount, int eCoinType, int iCoinCost) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TBuyItemUseGold buyItemUseGold = new TBuyItemUseGold();
            buyItemUseGold.iItemId = iItemId;
            buyItemUseGold.iBuyCount = iBuyCount;
            buyItemUseGold.eCoinType = eCoinType;
            buyItemUseGold.iCoinCost = iCoinCost;
            buyItemUseGold.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_ITEM_BUY_USE_GOLD;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            // The reply bytes are returned as received, and any decoding of the purchase result
            // happens outside this method.
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendBuyItemUseGold>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Sends TPveChallengeReq with the challenge id, stage, pet index and the boolean
     * isNewChallenge under CS_PVE_CHALLENGE_REQ through sendTMsgSoRequestData.
     */
    public static byte[] sendPVEChallenge(int iChaPVEId, int iChaStage, int iPetIndex, boolean isNewChallenge) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TPveChallengeReq challengeReq = new TPveChallengeReq();
            challengeReq.iChaPVEId = iChaPVEId;
            challengeReq.iChaStage = iChaStage;
            challengeReq.iPetIndex = iPetIndex;
            challengeReq.isNewChallenge = isNewChallenge;
            challengeReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_PVE_CHALLENGE_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendPVEChallenge>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Sends a PvE result. Besides the id, stage and pet index that sendPVEChallenge also carries,
     * it adds iChaLevel and an int eGameResult under CS_PVE_GAME_OVER_REQ.
     */
    public static byte[] sendPVEGameOver(int iChaPVEId, int iChaStage, int iChaLevel, int iPetIndex, int eGameResult) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TPveGameOverReq pveGameOverReq = new TPveGameOverReq();
            pveGameOverReq.iChaPVEId = iChaPVEId;
            pveGameOverReq.iChaStage = iChaStage;
            pveGameOverReq.iChaLevel = iChaLevel;
            pveGameOverReq.iPetIndex = iPetIndex;
            // The result is a plain int, so whatever code the caller supplies is encoded without
            // validation here.
            pveGameOverReq.eGameResult = eGameResult;
            pveGameOverReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_PVE_GAME_OVER_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendPVEGameOver>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Sends an enhance request for one piece of equipment named by a TEquipItemIdentity. That
     * object is nested in TEquipEnhanceReq and encoded by its writeTo.
     */
    public static byte[] sendEquipEnhance(TEquipItemIdentity tEquipment) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TEquipEnhanceReq equipEnhanceReq = new TEquipEnhanceReq();
            equipEnhanceReq.tEquipment = tEquipment;
            equipEnhanceReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_EQUIP_ENHANCE_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendEquipEnhance>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Puts the whole vector of TEquipItemIdentity into a single TEquipSeperateReq under
     * CS_EQUIP_SEPERATE_REQ, so one send call and one returned byte array cover every listed
     * piece.
     */
    public static byte[] sendEquipSeperate(Vector<TEquipItemIdentity> vEquipsToSeperate) {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TEquipSeperateReq equipSeperateReq = new TEquipSeperateReq();
            equipSeperateReq.vEquipsToSeperate = vEquipsToSeperate;
            equipSeperateReq.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_EQUIP_SEPERATE_REQ;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendEquipSeperate>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }

    /**
     * Crystal query for the current player, keyed by JceCommonData.getPlayerID() and sent under
     * CS_CRYSTAL_QUERY. Like the other TParabolaMsg methods, it returns the reply from
     * sendTMsgSoRequestData or null after a caught exception.
     */
    public static byte[] sendcristalquery() {
        byte[] readData = null;
        try {
            JceOutputStream jceOutputStream = new JceOutputStream("UTF-8");

            TCrystalQuery crystalQuery = new TCrystalQuery();
            crystalQuery.iUin = JceCommonData.getPlayerID();
            crystalQuery.writeTo(jceOutputStream);
            byte[] wpgData = jceOutputStream.getFlushBytes();

            JceOutputStream envelopeStream = new JceOutputStream("UTF-8");

            TParabolaMsg wpgSoMsg = new TParabolaMsg();
            wpgSoMsg.nVer = nVer;
            wpgSoMsg.nCmd = com.tencent.qqgame.core.protocoljce.game.wpg.MiniGameProtoParabolaGame.Const.CS_CRYSTAL_QUERY;
            wpgSoMsg.vecMsgData = wpgData;
            wpgSoMsg.writeTo(envelopeStream);

            byte[] gameData = envelopeStream.getFlushBytes();
            readData = JceMsgManager.sendTMsgSoRequestData(gameData);
        } catch (Exception e) {
            e.printStackTrace();
            protocolTools.debug("sendcristalquery>>");
            protocolTools.debug("e=" + e.getMessage());
        }
        return readData;
    }
}
