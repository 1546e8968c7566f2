/*
 * Decodes a mission reply: award count and mission status, four award ids, four 16-byte award
 * names, four 80-byte award descriptions, then fixed-size remark, mission name, description and
 * progress text fields. Every text field is a fixed-length buffer turned into a String through
 * Tools.replaceGB2312Str. Returns null if any read throws, keeping whatever was filled before the
 * failure.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;
import com.tencent.qqgame.core.protocol.util.Tools;

/**<p>Title: MissionDetailSCMsg</p>
 * <p>Description: 获得任务消息回应</p>
 */
public class MissionDetailSCMsg extends GameSCMsg {
	
	public int awardCount = 0;
	
	/**0:not achieve,1:finished*/
	public int missionStatus = 0;
	
	public int[] awardIds = new int[4];

	public String[]awardNames = new String[4];
	
	public String[]awardDesc = new String[4];
	
	public String awardRemark = null;
	
	public String missionName = null;
	
	public String missionDesc = null;
	
	public String missionSchedule = null;
	
	protected String TAG_LOG = "GetMissionDetailSCMsg";
	
	public MissionDetailSCMsg(){
		
	}
	
	public MissionDetailSCMsg(AbstractMsg formerMsg){
		this.copyFrom(formerMsg);;
	}
	
	protected void copyFrom(AbstractMsg msg) {	
		super.copyFrom(msg);
		if(null!=msg && msg instanceof MissionDetailSCMsg){
		}
	}
	
	/**读取协议内容,data类型为BytesReader*/
	public Object read(Object data) {
		BytesReader reader = (BytesReader)data;
		MissionDetailSCMsg msg = null;

		try{
			// Four award slots are always read whatever awardCount says, so the layout does not
			// shift with the count.
			awardCount = reader.readIntC();
			missionStatus = reader.readIntC();
			
			for(byte i=0;i<4;i++){
				awardIds[i] = reader.readIntC();
			}
			
			byte[] awardName = new byte[16];
			// The one 16-byte buffer is refilled for each name, and each String is built before
			// the next read overwrites it.
			for(byte i=0;i<4;i++){
				reader.read(awardName);
				awardNames[i] = Tools.replaceGB2312Str(awardName);
			}
			
			byte[] awardDesc = new byte[80];
			for(byte i=0;i<4;i++){
				reader.read(awardDesc);
				this.awardDesc[i] = Tools.replaceGB2312Str(awardDesc);
			}
			
			// The fixed text fields after the awards take 256, 16, 384 and 128 bytes, 784 in all.
			byte[] awardRemark = new byte[256];
			reader.read(awardRemark);
			this.awardRemark = Tools.replaceGB2312Str(awardRemark);
			
			byte[] missionName = new byte[16];
			reader.read(missionName);
			this.missionName =Tools.replaceGB2312Str(missionName);
			
			byte[] missionDesc = new byte[384];
			reader.read(missionDesc);
			this.missionDesc = Tools.replaceGB2312Str(missionDesc);
			
			byte[] missionSchedule = new byte[128];
			reader.read(missionSchedule);
			this.missionSchedule = Tools.replaceGB2312Str(missionSchedule);
			
			msg= this;
		}
		catch (Exception e) {	
		} 
		return msg;
	}	
}
