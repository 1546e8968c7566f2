/*
 * Decodes the scene-information reply into seat ready states, offline flags, multiplier, score
 * rate, timeout, room type and base score. read first resets every field, then walks a fixed
 * sequence of compact ints, keeping only some of them, so each kept value's position depends on
 * how many reads come before it. Any read failure is swallowed and the message itself is still
 * returned, with fields read so far kept and the rest at their reset values.
 */
package com.tencent.qqgame.core.protocol.game.happyLord;

import com.tencent.qqgame.core.protocol.AbstractMsg;
import com.tencent.qqgame.core.protocol.game.GameSCMsg;
import com.tencent.qqgame.core.protocol.util.BytesReader;

/**<p>Title:BaseInfoSCMsgHappy</p>
 * <p>Description: 场景基本信息消息</p>
 */
public class BaseInfoSCMsgHappy extends GameSCMsg {

	/**玩家的准备状态列表,3个*/
	public int[] playerStatusList = new int[3];

	/**玩家的掉线状态列表,3个*/
	public int[] playerIsOfflineList = new int[3];

	/**默认始倍*/
	public int defaultMulity = 0;

	/**1个斗豆的积分数,si*/
	public int score2Money = 0;	

	/**超时时间,byte,seconds*/
	public int maxOutThinkTime = 0;	

	/**sj*/
	public int svrTime = 0;

	/**是否能加倍*/
	public boolean isCanDouble = false;	

	/**房间类型,byte*/
	public int roomType = 0;

	/**本场基础分*/
	public int weakData = 0;

	public BaseInfoSCMsgHappy(){

	}

	public BaseInfoSCMsgHappy(AbstractMsg formerMsg){
		this.copyFrom(formerMsg);
	}

	/**
	 * Only the base class state is copied; the subclass branch adds nothing, so every decoded
	 * field comes from read.
	 */
	protected void copyFrom(AbstractMsg msg) {	
		super.copyFrom(msg);
		if(null!=msg && msg instanceof BaseInfoSCMsgHappy){

		}
	}


	/**读取协议内容,data类型为BytesReader*/
	public Object read(Object data) {
		BytesReader reader = (BytesReader)data;

		// Resetting here means a reused instance or a partial read starts from zeros rather than
		// from the previous reply's values.
		playerStatusList = new int[3];
		playerIsOfflineList = new int[3];
		defaultMulity = 0;
		score2Money = 0;
		isCanDouble= false;
		svrTime = 0;
		weakData =0;
		roomType = 0;
		maxOutThinkTime = 0;

		// Of the twenty-two compact ints before the seat lists, only the fourteenth, the timeout,
		// is kept.
		try{
			/**最小扫盘值*/
			reader.readIntC();

			/**扫盘值*/
			reader.readIntC();

			/**停牌问题*/
			reader.readIntC();

			/**tiaocheng*/
			reader.readIntC();

			/**扫盘选项*/
			reader.readIntC();

			/**是否开启抽王*/
			reader.readIntC();

			/**最小抽王扫盘*/
			reader.readIntC();

			/**抽王扫盘*/
			reader.readIntC();

			/**提牌模式*/
			reader.readIntC();

			/**检测太大*/
			reader.readIntC();

			/**是否开启验证*/
			reader.readIntC();

			/**房间配置*/
			reader.readIntC();

			reader.readIntC();

			/**超时*/
			maxOutThinkTime = reader.readIntC();

			/**同时*/
			reader.readIntC();

			/**同时*/
			reader.readIntC();

			/**同时*/
			reader.readIntC();

			/**同时*/
			reader.readIntC();

			/**cankanpui*/
			reader.readIntC();

			reader.readIntC();
					
			/**startmode*/
			reader.readIntC();
			
			/**tongji*/
			reader.readIntC();

			
			/**用户状态列表*/ 
			for(byte i=0;i<3;i++){
				playerStatusList[i] = reader.readIntC();
			}

			/**是否掉线列表*/        
			for(byte i=0;i<3;i++){
				playerIsOfflineList[i] = reader.readIntC();
			}

			defaultMulity = reader.readIntC();
			score2Money = reader.readIntC(); 
			
			/**房间类型*/
			roomType = reader.readIntC(); 
			// Only an exact 1 means true; 0, 2 or any other value gives false.
			isCanDouble = (reader.readIntC()==1); 
			
			/**本场基础分*/
			weakData = reader.readIntC();

			// Four single bytes are consumed so the two ints that follow are read at the right
			// offset.
			reader.readByte();
			reader.readByte();
			reader.readByte();
			reader.readByte();
			//4个字节作用未知


			reader.readIntC();
			
			/**正在开局*/
			reader.readIntC();
		}catch (Exception e) {	
		} 
		return this;
	}	
}
