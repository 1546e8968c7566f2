/*
 * Three short command codes, 100 to 102, shared by the task and glory messages.
 */
package com.tencent.qqgame.core.protocoljce.taskglory;

public class Const
{
    public static final short NOTIFY_USER_TASKFINISH = 102;
    public static final short GET_USER_TASKGLORY_PROGRESS = 101;
    public static final short GET_TASK_DETAIL_INFO = 100;


}
