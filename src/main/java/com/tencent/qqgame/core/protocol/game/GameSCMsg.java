/*
 * Turns a server game packet into a message object by picking a parser from the global
 * CommonData.gameid instead of anything in the packet. Each parser reads a game-specific header
 * from the shared BytesReader in a fixed order, stores the sub command in subCMD, and passes this
 * message and the reader to that game's dispatcher. The dispatcher returns a more specific
 * subclass built from this one. When the id matches no case this message comes back unchanged, and
 * most parsers also fall back to it when a header read throws.
 */
package com.tencent.qqgame.core.protocol.game;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.CommonData;
import com.tencent.qqgame.core.protocol.Msg;
import com.tencent.qqgame.core.protocol.game.findsame.FindSameSCMsg;
import com.tencent.qqgame.core.protocol.game.five.FiveSCMsg;
import com.tencent.qqgame.core.protocol.game.happyLord.HappyLordSCMsg;
import com.tencent.qqgame.core.protocol.game.lord.LordSCMsg;
import com.tencent.qqgame.core.protocol.game.scmj.ScmjSCMsg;
import com.tencent.qqgame.core.protocol.game.up.UpSCMsg;
import com.tencent.qqgame.core.protocol.game.xq.XqSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

public class GameSCMsg extends Msg {
    /**
     * Sub command taken from the game header; it stays 0 until a parse method or copyFrom sets it,
     * and it is what the per-game dispatchers switch on.
     */
    private short subCMD;

    public short getSubCMD() {
        return subCMD;
    }

    public GameSCMsg() {
    }

    public GameSCMsg(AbstractMsg src) {
        copyFrom(src);
    }

    @Override
    protected void copyFrom(AbstractMsg src) {
        super.copyFrom(src);
        // Only a GameSCMsg source has a subCMD to copy, so a plain AbstractMsg source passes on
        // only the base fields; this is how each body subclass inherits the sub command.
        if (src != null && src instanceof GameSCMsg) {
            GameSCMsg msg = (GameSCMsg) src;
            this.subCMD = msg.subCMD;
        }
    }

    @Override
    public Object read(Object obj) {
        Object msg = this;
        // The id is global state, so it must be set before read is called; every known branch
        // casts obj, so obj must be a BytesReader whenever the id matches a case.
        switch (CommonData.gameid) {
            case 181:
                msg = parseScmjGame((BytesReader)obj);
                break;
            case 48:
                msg = parseUpGame((BytesReader)obj);
                break;
            case 69:
                msg = parseLordGame((BytesReader)obj);
                break;
            case 8:
                msg = parseFiveGame((BytesReader)obj);
                break;
            case 27:
                msg = parsXqGame((BytesReader)obj);
                break;
            case 173:
            case 183:
                msg = parseHappyLordGame((BytesReader)obj);
                break;
            case 182:
                msg = parseFindSameGame((BytesReader)obj);
                break;
            // For an unknown id nothing is read, and the reader is left where it was.
            default:
                break;
        }
        return msg;
    }

    private Object parseHappyLordGame(BytesReader reader) {
        Object obj = null;
        try{
            // The leading short is read only to move past it.
            reader.readShort();
            // Here the sub command is a single byte widened to short, so a byte of 0xFF becomes
            // -1, not 255.
            this.subCMD = (short)reader.readByte();
            obj = HappyLordSCMsg.parseHappyLordGame(subCMD, this, reader);
        } catch(Exception e) {
            return this;
        }
        return obj;
    }

    private Object parseFindSameGame(BytesReader reader) {
        Object obj = null;
        try {
            reader.readShort();
            // This header differs from the one-byte layouts: a C int version and a C short seat
            // come before a C short sub command, and the version and seat are passed on to the
            // body messages.
            int dwVersion = reader.readIntC();
            short seatID = reader.readShortC();
            this.subCMD = reader.readShortC();
            obj = FindSameSCMsg.parseFindSameGame(subCMD, dwVersion, seatID, this, reader);
        } catch(Exception e) {
            obj = this;
        }
        return obj;
    }

    private Object parseScmjGame(BytesReader reader) {
        Object obj = null;
        try{
            reader.readShort();
            this.subCMD = (short)reader.readByte();
            // Three more header bytes sit between the sub command and the body, so the body parser
            // starts after them.
            reader.skip(3);
            obj = ScmjSCMsg.parseScmjGame(subCMD, this, reader);
        } catch(Exception e) {
            return this;
        }
        return obj;
    }

    public Object parseLordGame(BytesReader reader) {
        try{
            // This layout skips four bytes, not a short, before the sub command byte.
            reader.skip(4);
            this.subCMD = (short)reader.readByte();
            protocolTools.debug("parseLordGame subCMD: " + subCMD);
        } catch(Exception e) {
            // A header failure is only printed; dispatch still goes ahead with whatever subCMD
            // holds, so this path does not fall back to this message.
            e.printStackTrace();
        }
        return LordSCMsg.parseLordGame(subCMD, this, reader);
    }

    private Object parseFiveGame(BytesReader reader) {
        try {
            // The mark lets the reader return to the packet start after it jumps to the trailer.
            reader.mark();
            int size = reader.available();
            if (size <= 0) {
                // An empty packet yields null, while a read failure below yields this message.
                return null;
            }
            // the sub command sits in the last two bytes of the packet
            reader.skip(size - 2);
            // With 10 bytes available the skip passes 8 bytes and this reads bytes 8 and 9 as the
            // sub command.
            this.subCMD = reader.readShort();
            reader.reset();
            // After going back to the mark, the first two bytes are skipped, so the body parser
            // starts at byte 2 of the packet.
            reader.skip(2);
            return FiveSCMsg.parseFiveGame(subCMD, this, reader);
        } catch (Exception e) {
            return this;
        }
    }

    private Object parseUpGame(BytesReader reader) {
        Object obj = null;
        try{
            reader.readShort();
            this.subCMD = (short)reader.readByte();
            obj = UpSCMsg.parseUpGame(subCMD, this, reader);
        } catch(Exception e) {
            return this;
        }
        return obj;
    }

    private Object parsXqGame(BytesReader reader) {
        Object obj = null;
        try{
            reader.readShort();
            this.subCMD = (short)reader.readByte();
            // The name colour byte goes to the dispatcher, and the short and C int after it are
            // read only to skip them.
            byte namecolor = reader.readByte();
            reader.readShort();
            reader.readIntC();
            obj = XqSCMsg.parseXqGame(subCMD, namecolor, this, reader);
        } catch(Exception e) {
            return this;
        }
        return obj;
    }

}
