/*
 * Decodes and runs the action commands of a byte-coded trigger script, the command values from
 * 0x64 upward that the expression interpreter hands to actionExecute. Each action reads its
 * operands from the script starting at the parameter index, logs them, and then calls one of the
 * public hook methods, most of which have empty bodies here. Two growable tables, a boolean flag
 * table and an int property table, hold script state shared between the setters and getters. The
 * setters allocate and extend these tables lazily, while the getters return false or 0 for any id
 * not yet stored.
 */
package com.tencent.qqgame.studio;

public class TriggerActionListener {

	/**
	 * 0x64 + 0x9C = 0x100, so the action range spans command values 0x64 to 0xFF.
	 */
	public static final int ActionSize = 0x9C;
	public static final int ActionStartIndex = 0x64;
	private static final byte Action_CreateInteger = 0x64;
	private static final byte Action_SetState = 0x65;
	private static final byte Action_GetState = 0x66;
	private static final byte Action_SetProp = 0x67;
	private static final byte Action_GetProp = 0x68;
	private static final byte Action_SwitchMap = 0x69;
	private static final byte Action_AddDelNPC = 0x6A;
	private static final byte Action_AddDelObject = 0x6B;
	private static final byte Action_ShowDialog = 0x6C;
	private static final byte Action_SetNPCPosiotion = 0x6D;
	private static final byte Action_AddDelSkill = 0x6E;
	private static final byte Action_PlayMusic = 0x6F;

	/**
	 * Returns an Integer for CreateInteger, SetProp and GetProp, a Boolean for GetState, and null
	 * for every other action and for unknown codes. data is the whole script, and para points at
	 * the first operand byte, just past the length and command bytes.
	 */
	public Object actionExecute(int action, byte[] data, int para, int endIndex) {
		Object obj;
		switch (action) {
		case Action_CreateInteger:
			System.out.println("Action_CreateInteger paraStart:" + para);
			// Big-endian signed 32-bit value: bytes 00 00 01 2C give 300, and FF FF FF FF give -1
			// because the top byte shifts into the sign bit.
			int tmp = ((data[para] & 0xff) << 24)
					| ((data[para + 1] & 0xff) << 16)
					| ((data[para + 2] & 0xff) << 8) | ((data[para + 3] & 0xff));
			obj = new Integer(tmp);
			break;
		case Action_SetState:
			System.out.println("Action_SetState paraStart:" + para);
			// The first operand is the flag id (0-255), and any non-zero second byte means true.
			setState(data[para] & 0xff, (data[para + 1] != 0 ? true : false));
			obj = null;
			break;
		case Action_GetState:
			System.out.println("Action_GetState paraStart:" + para);
			boolean isProp = getState(data[para] & 0xff);
			obj = isProp ? new Boolean(true) : new Boolean(false);
			break;
		case Action_SetProp:
			System.out.println("Action_SetProp paraStart:" + para);
			// The value byte stays signed, so 0xFF is stored and returned as -1.
			byte val = data[para + 1];
			int id = data[para] & 0xff;
			setProp(id, val);
			obj = new Integer(val);
			break;
		case Action_GetProp:
			System.out.println("Action_GetProp paraStart:" + para);
			id = data[para] & 0xff;
			int res = getProp(id);
			obj = new Integer(res);
			break;
		case Action_SwitchMap:
			// Map id, grid x and grid y are read as unsigned bytes; the direction byte stays
			// signed.
			int mapId = data[para++] & 0xff;
			int gridX = data[para++] & 0xff;
			int gridY = data[para++] & 0xff;
			byte direct = data[para++];
			System.out.println("SwitchMap " + mapId + ",at (" + gridX + ","
					+ gridY + ") direct=" + direct);
			switchMap(mapId, gridX, gridY, direct);
			obj = null;
			break;
		case Action_AddDelNPC:
			int npcID = data[para++] & 0xff;
			gridX = data[para++] & 0xff;
			gridY = data[para++] & 0xff;
			System.out.println("add a NPC " + npcID + ",at (" + gridX + ","
					+ gridY + ")");
			addDelNPC(npcID, gridX, gridY);
			obj = null;
			break;
		case Action_AddDelObject:
			int objectId = data[para++] & 0xff;
			// count stays signed, so bytes 0x80-0xFF arrive as negative counts.
			byte count =  data[para++];
			System.out.println("add a Object:" + objectId + ",count:" + count);
			addDelObject(objectId, count);
			obj = null;
			break;
		case Action_ShowDialog:
		{
			int strID = data[para++] & 0xff;
			System.out.println("Action_ShowDialog strID:" + strID);
			showDialog(strID);
			obj = null; 
			break;
		}
		case Action_SetNPCPosiotion:
		{
			 npcID = data[para++] & 0xff;
			gridX = data[para++] & 0xff;
			 gridY = data[para++] & 0xff;  
			System.out.println("Action_SetNPCPosiotion id:" +npcID  + " (" + gridX + "," +gridY +"0");
			setNPCPosiotion(npcID,  gridX, gridY);
			obj = null; 
			break;
		}
		case Action_AddDelSkill:
		{
			int skillID = data[para++] & 0xff;
			System.out.println("Action_AddDelSkil id:" +skillID);
			addDelSkill(skillID);
			obj = null; 
			break;
		}
		case Action_PlayMusic:
		{
			int soundID = data[para++] & 0xff;
			System.out.println("Action_PlayMusic id:" +soundID);
			playSound(soundID);
			obj = null; 
			break;
		}
		
		default:
			System.out.println("Action unkown action:" + action);
			obj = null;
			break;
		}

		return obj;
	}

	public void addDelSkill(int skillID) {
		
	}

	public void setNPCPosiotion(int id, int x, int y) {
		
	}

	public void showDialog(int strID) {
		
	}

	public int getProp(int propId) {
		// Reads 0 both before any setProp call and for ids past the current table end.
		return propLib == null || propId >= propLib.length ? 0 : propLib[propId];
	}

	public boolean getState(int id) {
		boolean state;
		// Reads false both before any setState call and for ids past the current table end.
		if (flagLib != null && id < flagLib.length) {
			System.out.println("getState id:" + id  + ",flag:" + flagLib[id]);
			state = flagLib[id];
		} else {
			state = false;
		}
		return state;
	}
	
	public void playSound(int id)
	{
		
	}

	private boolean flagLib[];
	private int propLib[];

	/**
	 * Creates a 32-slot table on first use. When propId falls outside the table, it grows the
	 * table to propId + 5 slots and copies the old values across; for example, setting id 40 on a
	 * 32-slot table yields 45 slots. synchronized so that two callers cannot interleave the resize
	 * and the store.
	 */
	public synchronized void setProp(int propId, int value) {
		if (propLib == null) {
			propLib = new int[32];
		}
		if (propId >= propLib.length) {
			int tmp[] = new int[propId + 5];
			System.arraycopy(propLib, 0, tmp, 0, propLib.length);
			propLib = tmp;
		}
		propLib[propId] = value;
	}

	/**
	 * Uses the same lazy 32-slot creation and propId + 5 growth as setProp, applied to the flag
	 * table.
	 */
	public synchronized void setState(int stateId, boolean value) {
		if (flagLib == null) {
			flagLib = new boolean[32];
		}
		if (stateId >= flagLib.length) {
			boolean tmp[] = new boolean[stateId + 5];
			System.arraycopy(flagLib, 0, tmp, 0, flagLib.length);
			flagLib = tmp;
		}
		flagLib[stateId] = value;
		System.out.println("setState id:" + stateId  + ",flag:" + value);
	}

	public void switchMap(int mapId, int gridX, int gridY, int direct) {

	}

	public void addDelObject(int objectId, int count) {
	}

	public void addDelNPC(int mapId, int gridX, int gridY) {
	}
}
