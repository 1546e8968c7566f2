package com.tencent.qqgame.core.protocol.game.lord;

/**
 * One achievement entry; progressValue holds only the first value sent.
 */
public class GloryProgress {
	//任务ID
	public int taskID;
	//游戏ID
	public int gameId;
	//奖励标记
	public boolean flag;
	//完成时间
	public int finishTime;
	//任务值
	public long progressValue;
}
