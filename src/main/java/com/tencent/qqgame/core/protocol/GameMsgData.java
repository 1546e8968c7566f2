/*
 * Collects protocol constants (message ids, in-game event codes, error codes) and static helpers
 * that convert between Java numbers or chars and bytes. Some helpers put the low byte first and
 * others the high byte first, so a caller must pick the one that matches each field's layout.
 * getPlayerInfo reads one player record from a BytesReader field by field. It decodes the nickname
 * through getString, which relies on getNetCharsData and, through it, on getShortData and
 * getHShortData. Several readers catch their own exceptions and return a fallback value (0, 0x2A,
 * '*' or null) instead of throwing.
 */
package com.tencent.qqgame.core.protocol;

import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.sharedata.protocolTools;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Date;

/**
 * 接收包里包含的结构，DTO bean 实体属性<br>
 * 
 */
public class GameMsgData {


       /** 用户已经从房间离开 */
	public static final short EMP_Err_InvalidPlayer =  96;
    /** 签名失败 */
    public static final short EMP_Err_VerifyFail = 95;
    /** 签名失效 */
    public static final short EMP_ERR_SignExpired = 107;
    /** 签名失效 */
    public static final short EMP_ERR_SignExpired_OTHER = 95;
	
	/**
	 * 消息类型：门卡请求， 服务器根据uin保存ip，供消息响应
	 */
	public final static byte MSG_TYPE_REQUEST = 10;

	/**
	 * 消息类型：门卡响应， 保存sessionID和ip的对应关系
	 */
	public final static byte MSG_TYPE_RESPONSE = 11;

	/**
	 * 消息类型：业务请求， 查找SessionID对应的ip，转发到对应一点
	 */
	public final static byte MSG_TYPE_NOTIFY = 12; // 业务请求

	/**
	 * 消息类型：业务响应， 根据SessionID查找对应的Uin
	 */
	public final static byte MSG_TYPE_NOTIFY_RESP = 13; // 业务响应

	/**
	 * 游戏内事件通知：玩家进入房间
	 */
	public final static byte EV_ENTER = 0x01;

	/**
	 * 游戏内事件通知：玩家退出房间(指返回大厅，或是未坐下情况下直接离开的)
	 */
	public final static byte EV_LEAVE = 0x02;

	/**
	 * 游戏内事件通知：玩家坐下
	 */
	public final static byte EV_SITDOWN = 0x03;

	/**
	 * 游戏内事件通知：玩家起立(指手动起立，或是由于长时间未操作被摧起立的)
	 */
	public final static byte EV_STANDUP = 0x04;

	/**
	 * 游戏内事件通知：玩家游戏阶段开始（即第一局是在游戏开始发牌时，后面若是继续比赛，则在提示开始比赛时，
	 * 不需要用EV_SITDOWN重置用户状态，而是由EV_START来进行设置）
	 */
	public final static byte EV_START = 0x05;

	/**
	 * 游戏内事件通知：玩家游戏阶段结束（即游戏结束解析牌局、不弃牌的玩家亮牌判赢家时，设置玩家状态）
	 */
	public final static byte EV_GAMECLOSE = 0x0A;

	/**
	 * 游戏内事件通知：玩家积分改变消息（因为杠、赖子、胡牌等输赢积分的变化，都会使玩家的总积分有所变化，
	 * 所以需要用此通知更新。如斗地主这样的扣积分或是加积分的游戏也可以利用此来变化）
	 */
	public final static byte EV_SCORECHG = 0x0B;
    /**
     * 游戏开始通知：只要开始游戏就会被广播到所有人包括观察
     */
    public final static byte EV_GAMEOPEN = 0x09;

	/** 用户被踢出通知（用于游戏中，比如有人使用作弊器等理由，可进行踢人下线） */
	public final static byte EV_BEKICKED = 13;

	/** 用户单局自动解散 */
	public final static byte EV_BECANCELD = 15;
	
	/** 游戏内事件：掉线（回复为掉线状态） */
	public final static byte EV_OFFLINE = 16;
    /** 掉线后重新连接房间成功 */
    public final static byte EV_RELOGIN = 17;

	/** 呼叫玩家动作：多处登录 */
	public static final byte CALL_PLAYER_ACTIONID_MULTILOGIN = 1;
	/** 呼叫玩家动作：禁言 */
	public static final byte CALL_PLAYER_ACTIONID_SHUTUP = 2;
	/** 呼叫玩家动作：通知消息 */
	public static final byte CALL_PLAYER_ACTIONID_NOTIFYMSG = 3;
	
	public final static short MSG_ID_UUID_REQ = 14;
	public final static short MSG_ID_UUID_RESP = 4110;
	public final static short MSG_ID_MIX_REQ = 13;
	public final static short MSG_ID_MIX_RESP = 4109;
	public final static short MSG_ID_REPORT_REQ = 12;
	public final static short MSG_ID_REPORT_RESP = 4108;
	
	public final static short MSG_ID_SYSTEM_MSG_REQ = 8;
	public final static short MSG_ID_SYSTEM_MSG_RESP = 4104;

	/** MSG_ID_TAB_? 用来获取一些需要登陆之前获取的配置数据 */
	public final static short MSG_ID_TAB_REQ = 3;
	public final static short MSG_ID_TAB_RESP = 4099;// 0x1003
	public final static short MSG_ID_GAME_UNIT_REQ = 5;
	public final static short MSG_ID_GAME_UNIT_RESP = 4101;
	public final static short MSG_ID_LOGIN_KEY_REQ = 1;
	public final static short MSG_ID_LOGIN_KEY_RESP = 4097;
	public final static short MSG_ID_LOGIN = 100;
	public final static short MSG_ID_LOGOUT = 101;
	public final static short MSG_ID_AUTH = 440;//0x01b8
	
	public final static short MSG_ID_START_V4_REQ = 27;
	/** 获取桌面秘钥的接口 */
	public final static short MSG_ID_START_V4_RESP = 4123;
	
	public final static short MSG_ID_START_V5_REQ = 30;
	/** 获取桌面秘钥的接口 */
	public final static short MSG_ID_START_V5_RESP = 4126;
	public final static short MSG_ID_REPLAY = 136;
	/** 游戏服务器排队时的时间信息包 */
	public final static short MB_ID_NOTIFY_MASSWAITINGTIME = 190;
	/** 群组类游戏中组合登录成功后返回桌子号 */
	public final static short MB_ID_MASSSITDOWN = 186;
	public final static short CMD_NOTIFY_VOICECHAT = 102;
	public final static short CMD_REQUEST_VOICECHAT = 101;
	public final static short MSG_ID_ACCOUNT2UIN = 201;
	public final static short MSG_ID_HELLO = 500;
	/** 设置/取消举手状态 */
	public final static short MSG_ID_RAISE_HAND = 113;

	// ---------------------------------------------------------------------
	// - 桌友请求 --------------------
	// ---------------------------------------------------------------------
	/** 玩家起立 */
	public final static short MSG_ID_STANDUP = 112;
	/** 玩家踢人 */
	public final static short MSG_ID_KICKPLARYER = 114;
	/** 玩家坐下 */
	public final static short MSG_ID_SITDOWN = 111;
	/** 用户退出房间指的是游戏为无桌子的情况下使用，退出按钮 */
	public final static short MSG_ID_LEAVE_ROOM = 105;

	// ---------------------------------------------------------------------
	// - 桌友通知 ---------------------------------------------------------------------
	public final static short MSG_ID_NOTIFY_PLAY = 127; // 0x7F

	// ---------------------------------------------------------------------
	// - 其它所有通知（不具体与某个玩家相关） -----------------------------------------
	// ---------------------------------------------------------------------
	
	/**
	 * 公共事件通知
	 * */
	public final static short MSG_ID_NOTIFY_ROOM_EVEN = 410;

	/** 呼叫玩家通知 */
	public final static short MSG_ID_NOTIFY_CALL_PLAYER = 411;

	public final static short MSG_ID_NOTIFY_SPEEDTEST = 416;

	/** 验证码 */
	public final static short MSG_ID_VERIFYCODE = 415;

	/** 区域列表 */
	public final static short MSG_ID_LIST_ZONE = 400;
	public final static short MSG_ID_LIST_ZONE_EX = 427;
	
	/** 快速游戏-客户端组包向服务器要求匹配 */
	public static final short MSG_ID_QUICK_PLAY = 407;
	

	public final static short MSG_ID_GetMime_CS = 28;
	public final static short MSG_ID_GetMime_SC = 4124;

	/** 有桌友在桌子上发言信息通知 */
	public final static short MSG_ID_NOTIFY_TABLE_TALK = 129;//0x81
	public final static short MSG_ID_TALK_ON_TABLE = 124;
	public final static short MSG_ID_PLAY = 123;// 0x7B

	public final static short EMP_Succeed = 0; // 服务器处理成功
	public final static short EMP_Err_RoomID = 8; // 房间ID不合法 公共错误码
	public final static short EMP_Err_Refused = 102; // 拒绝服务 公共错误码
	public final static short EMP_ERR_NOPLATFORM = 81; //不是通过手机平台
    public final static short EMP_Err_SoftVision1 = 82; // 手机客户端过旧
    public final static short EMP_Err_SoftVision2 = 83; // 手机客户端过新
    public final static short EMP_Err_MoneyTooLow = 84; // 币不足

    /**房间已满*/
    public final static short EMP_Err_RoomFull = 31;
	/** 大厅协议错误报文：0x00 0x04 用户不在线 */
	public final static short EMP_Err_InvalidUin = 4;
	
	/** 登录参数出错 */
    public final static short EMP_Err_Invalid_Param = 99;
	
	
	/** 用户已经在别处登录 */
	public final static short EMP_Err_Mutil_Login = 101;

	/**
	 * Reads four bytes from the stream with the first byte as the least significant: bytes 01 00
	 * 00 00 give 1.
	 */
	public static int getIntNoNet(DataInputStream dis) {
		int val = 0;
		byte[] temp = new byte[4];
		try {
			for (int i = 0; i < 4; i++) {
				// The bytes are stored in reverse order so that the big-endian readInt below
				// treats the first stream byte as the low byte.
				temp[3 - i] = dis.readByte();
			}
			ByteArrayInputStream bais = new ByteArrayInputStream(temp);
			DataInputStream d = new DataInputStream(bais);
			val = d.readInt();

			d.close();
			bais.close();
		} catch (IOException e) {
		}
		// If the stream ends or fails before the readInt above completes, val is never assigned,
		// so 0 is returned.
		return val;
	}

	/**
	 * 获取short类型数据（低位在前）
	 * 
	 * @param dis
	 * @return
	 */
	public static short getShortNoNet(DataInputStream dis) {
		short val = 0;
		byte[] temp = new byte[2];
		try {
			// read fills up to two bytes; any slot it does not fill stays 0.
			dis.read(temp);
			// temp[1] becomes the high byte and temp[0] the low byte; masking with 0xFF keeps a
			// negative low byte from spilling into the high bits. Bytes 34 12 give 0x1234.
			val |= temp[1] << 8;
			val |= temp[0] & 0xFF;
		} catch (IOException e) {
		}
		return val;
	}

	/**
	 * 将int数据中的两个有效字节复制到字节数组中，低位在前
	 * 
	 * @param tmp
	 *            目标的数组
	 * @param start
	 *            目标数组开始位置
	 * @param DigitalCodeNo
	 *            源数据
	 */
	public static void word2ByteNoNet(byte[] tmp, int start, int DigitalCodeNo) {
		int val = DigitalCodeNo;
		// Writes the low byte at start and the next byte at start+1, and drops bits above 16:
		// 0x1234 becomes 34 12. start+1 must be inside tmp.
		tmp[start + 1] = (byte) ((val & 0xff00) >> 8);
		tmp[start] = (byte) (val & 0x00ff);
	}

	/**
	 * 将int数据中的全部四个字节复制到字节数组中，低位在前
	 * 
	 * @param tmp
	 *            目标的数组
	 * @param start
	 *            目标数组开始位置
	 * @param DigitalCodeNo
	 *            源数据
	 */
	public static void dWord2ByteNoNet(byte[] tmp, int start, long DigitalCodeNo) {
		long val = DigitalCodeNo;
		// Writes four bytes, low byte first, and drops bits above 32: 0x01020304 becomes 04 03 02
		// 01 at start..start+3.
		tmp[start + 3] = (byte) ((0xff000000L & val) >> 24);
		tmp[start + 2] = (byte) ((0xff0000L & val) >> 16);
		tmp[start + 1] = (byte) ((0xff00L & val) >> 8);
		tmp[start] = (byte) (0x000000ffL & val);
	}

	/**
	 * 将字节数组的两个有效字节复制到一个short int变里，高位在前以适应和网络序序列统一
	 * 
	 * @param tmp
	 *            源数组
	 * @param start
	 *            开始位置
	 * @return 转换的整数值
	 */
	public static short getShortData(byte[] tmp, int start) {
		// 0x2A ('*') is what gets returned when start or start+1 falls outside tmp, because that
		// exception is caught below.
		short val = 0x2A;
		try {
			// Each byte is lifted to 0..255 by adding 256 when it is negative. The high-first sum
			// is then cast to short, so FF FF becomes 65535 and then -1, and FF FE becomes -2.
			// getNetCharsData relies on these two values.
			val = (short) ((((tmp[start] < 0) ? tmp[start] + 256 : tmp[start] * 1L) << 8)
					+ ((tmp[start + 1] < 0) ? tmp[start + 1] + 256 : tmp[start + 1] * 1L));
		} catch (Exception ex) {
			// 出错时返回'*'
		}
		return val;
	}

	/**
	 * 将字节数组的两个有效字节复制到一个short int变里，低位在前
	 */
	public static short getHShortData(byte[] tmp, int start) {
		short val = 0x2A;
		try {
			// Same conversion as getShortData, but the byte at start+1 is the high byte: bytes 34
			// 12 give 0x1234, and an out-of-range index again yields 0x2A.
			val = (short) ((((tmp[start + 1] < 0) ? tmp[start + 1] + 256 : tmp[start + 1] * 1L) << 8)
					+ ((tmp[start] < 0) ? tmp[start] + 256 : tmp[start] * 1L));
		} catch (Exception ex) {
			// 出错时返回'*'
		}
		return val;
	}

	/**
	 * 复制字节数组成字符变量，首个字为0xFFFF或0xFFFE时作为字节序标记
	 * 
	 * @param tmp
	 *            源数组
	 * @param start
	 *            开始位置
	 * @param desc
	 *            目标字符变量
	 * @param size
	 *            要复制的长度
	 */
	public static void getNetCharsData(byte[] tmp, int start, char[] desc,
			int size) {
		try {
			
			// The first two bytes, read high-first, choose the decoding. FF FF (-1) means a marker
			// followed by high-first chars, and FF FE (-2) means a marker followed by low-first
			// chars. In both marker cases only size-1 chars are decoded, into desc[0..size-2]. Any
			// other value means there is no marker, so all size chars are decoded low-first
			// starting at start.
			short flag = getShortData(tmp, start);
			if (flag == -1) {
				for (int i = 1; i < size; i++) {
					desc[i - 1] = (char) getShortData(tmp, start + 2 * i);
				}
			} else if (flag == -2) {
				for (int i = 1; i < size; i++) {
					desc[i - 1] = (char) getHShortData(tmp, start + 2 * i);
				}
			} else {
				for (int i = 0; i < size; i++) {
					desc[i] = (char) getHShortData(tmp, start + 2 * i);
				}
			}

			// Whenever size > 1, the last slot is set to '\0'. In the marker cases this fills the
			// unused slot. In the no-marker case it replaces the last decoded char. getString
			// later drops all '\0' chars.
			if (size > 1) {
				desc[size - 1] = '\0';
			}
		} catch (Exception ex) {
			// 出错变为*******
			for (int i = 0; i < size; i++) {
				// Bytes missing from tmp do not reach this catch, because the two short readers
				// return 0x2A per char instead. This branch runs when filling desc itself throws.
				desc[i] = '*';
			}
		}

	}

	/**
	 * 复制字符变量到字节数组
	 * 
	 * @param tmp
	 *            目标数组
	 * @param start
	 *            目标数组偏移位置
	 * @param desc
	 *            源字符数组
	 * @param size
	 *            要传递的数量(注意，这里是字符数量，而不是字节数量，真实的字节数为字符数乘2)
	 */
	public static void copyData(byte[] tmp, int start, char[] desc, int size) {
		// Each char becomes two bytes, high byte first, with no marker: 'A' (0x0041) becomes 00
		// 41. tmp needs room up to start + 2*size.
		for (int i = 0; i < size; i++) {
			tmp[start + 2 * i] = (byte) (desc[i] >> 8);
			tmp[start + 2 * i + 1] = (byte) (desc[i]);
		}
	}

	/**
	 * 复制short值到字节数组，高位在前
	 * 
	 * @param tmp
	 *            目标数组
	 * @param start
	 *            目标数组偏移位置
	 * @param DigitalCodeNo
	 *            整数值
	 */
	public static void Word2Byte(byte[] tmp, int start, short DigitalCodeNo) {
		short val = DigitalCodeNo;
		// High byte first: 0x1234 becomes 12 34 at start and start+1.
		tmp[start] = (byte) (val >> 8);
		tmp[start + 1] = (byte) val;

	}

	/**
	 * 复制字符变量到字节数组
	 * 
	 * @param tmp
	 *            目标数组
	 * @param start
	 *            目标数组偏移位置
	 * @param src
	 *            源字符数组
	 * @param srcStart
	 *            源字符数组偏移位置
	 * @param numOfWord
	 *            字符数量
	 */
	public static void GetByteFromChars(byte[] tmp, int start, char[] src,
			int srcStart, int numOfWord) {

		// Produces the same high-first, two-bytes-per-char layout as copyData, but reads chars
		// from src starting at srcStart.
		for (int i = 0; i < numOfWord; i++) {
			Word2Byte(tmp, start + 2 * i, (short) src[srcStart + i]);
		}

	}

	/**
	 * 复制long值的低四个字节到字节数组，高位在前
	 * 
	 * @param tmp
	 *            目标数组
	 * @param start
	 *            目标数组偏移位置
	 * @param src
	 *            整数值
	 */
	public static void DWord2Byte(byte[] tmp, int start, long src) {
		// High byte first, keeping only the low 32 bits: 0x01020304 becomes 01 02 03 04.
		tmp[start] = (byte) (src >> 24);
		tmp[start + 1] = (byte) (src >> 16);
		tmp[start + 2] = (byte) (src >> 8);
		tmp[start + 3] = (byte) src;
	}

	/**
	 * 获取当前时间,返回的是long型
	 * 
	 * @return
	 */
	public static long GetTime() {
		Date dt = new Date();
		// Milliseconds since the epoch, the same value System.currentTimeMillis would give.
		return dt.getTime();
	}

	
	/**
	 * 解析用户的信息，形成Player对象<br><br>
	 * @param br
	 * @return
	 */
	public static Player getPlayerInfo(BytesReader br) {
		// Stays null if any read below throws IOException, so a caller gets null for a truncated
		// record rather than a partly filled Player.
		Player player = null;
		try {
			// Masking keeps the id unsigned: a raw int of -1 becomes 4294967295.
			long uid = br.readInt() & 0xFFFFFFFFL;
			// The nickname is prefixed with a short byte count, not a char count.
			String nickname = getString(br, br.readShort());
			byte sex = br.readByte();
			short seatID = br.readShort();
			short iconID = br.readShort();
			// Icon ids that are not multiples of 3 map to 86 + id/3, so 7 becomes 88. Multiples of
			// 3 map to id/3, so 9 becomes 3. A quotient of 100 or more is reset to 0, so 300
			// becomes 0.
			if (iconID % 3 != 0) {
				iconID = (short) (86 + iconID / 3);
			} else {
				iconID = (short) (iconID / 3);
				if (iconID >= 100) {
					iconID = 0;
				}
			}
			int point = br.readInt();
			int IDentity = br.readInt();
			int buyPoint = br.readInt();

			short status = br.readShort(); // 0x00 观察 0x01
													// 准备 0x02 游戏中

			short winP = (short) br.readUnsignedByte();
			short runP = (short) br.readUnsignedByte();
			// This byte is consumed only so the reader ends up past the whole record; its value is
			// not kept.
			br.readUnsignedByte(); // cardType
			protocolTools.debug("create GamePlayer from dis [UID:"
					+ uid + ",iconID:" + iconID
					+ ",nickname:" + nickname
					+ ",sex:" + sex
					+ ",seatID:" + seatID
					+ ",point:" + point
					+ ",IDentity:" + IDentity
					+ ",money:" + buyPoint
					+ ",status:" + status + ",winP:"
					+ winP + ",runP:" + runP + "]");
			// 创建用户对象
			player = new Player(uid, nickname, sex, seatID, iconID, point,
					IDentity, buyPoint, status, winP, runP);
			

		} catch (IOException e) { 
			
		}
		return player;
	
	}

	/**
	 * 获取string数据
	 * 
	 * @param br
	 *            缓冲
	 * @param length
	 *            数据长度
	 * @return 解析后的字符串
	 */
	public static String getString(BytesReader br, short length)
			throws IOException {
		// Decodes length bytes as UTF-16 text through getNetCharsData and removes every '\0'. With
		// length 6 and bytes FF FE 41 00 42 00, the marker selects low-first decoding and the
		// result is "AB".
		String strValue;
		// A zero or negative length reads nothing from br and yields an empty string.
		if (length <= 0)
			strValue = "";
		else {
			byte[] bts = new byte[length];
			for (int i = 0; i < length; i++) {
				bts[i] = br.readByte();
			}
			StringBuffer temp = new StringBuffer();
			// With an odd length the final byte is still consumed from br, but length/2 leaves it
			// out of the decoded chars.
			char[] ch = new char[length / 2];
			getNetCharsData(bts, 0, ch, bts.length / 2);

			for (int i = 0; i < ch.length; i++) {
				// Dropping '\0' here removes the terminator written by getNetCharsData and any
				// embedded zero chars.
				if (ch[i] != '\0') {
					temp.append(ch[i]);
				}
			}
			strValue = temp.toString();
		}
		return strValue;
	}

}
