/*
 * Plain public-field record of one game task's progress, with no behaviour.
 */
package com.tencent.qqgame.core.protocol.game.lord;

//游戏相关的任务信息类
public class TaskProgress{
	public int taskID;
	public long progressValue;
	public boolean get;
	public boolean flag;
	public int gameId;
}
