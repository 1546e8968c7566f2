/*
 * Interprets trigger scripts stored as byte arrays of nested expressions, each laid out as a
 * length byte (counting itself), a command byte and its operands, which are often further
 * expressions. handleEvent checks that the script's second byte matches the incoming event and
 * starts the interpreter at offset 2. execute then dispatches on the command: it handles control
 * flow, logic, comparison and arithmetic itself by recursing into sub-expressions, and passes
 * every other command value to the TriggerActionListener. Values travel between expressions as
 * Boolean or Integer objects, and the two timer commands run their body later, started through
 * ThreadProxy.
 */
package com.tencent.qqgame.studio;

import com.tencent.qqgame.ui.util.ThreadProxy;

public class TriggerExecuter {

	/**
	 * 监听的公共接口
	 * <p>
	 * <p>
	 * Event_LoadScene 场景加载完成 <br>
	 * Event_LeaveScene 场景卸载<br>
	 * Event_CreateNPC 创建NPC <br>
	 * Event_NPCDeath NPC死亡<br>
	 * Event_NearNPC 接近NPC<br>
	 * Event_FarNPC 远离NPC<br>
	 * Event_TouchNPC 碰触NPC<br>
	 * Event_AttackNPC 攻击NPC<br>
	 * Event_Research 寻访 <br>
	 * Event_Timer 定时器 <br>
	 * Event_UserDefine1 用户定义事件1
	 */
	public static final int EventStartIndex = 0x0;
	/**
	 * 0x00-0x3F are event values; the control, logic and math range starts at 0x40 and spans 0x24
	 * values up to 0x63, just below the action range at 0x64.
	 */
	public static final int EventSize = 0x40;
	public static final byte Event_NONE = 0;
	public static final byte Event_LoadScene = 1;
	public static final byte Event_LeaveScene = 2;
	public static final byte Event_CreateNPC = 3;
	public static final byte Event_NPCDeath = 4;
	public static final byte Event_NearNPC = 5;
	public static final byte Event_FarNPC = 6;
	public static final byte Event_TouchNPC = 7;
	public static final byte Event_AttackNPC = 8;
	public static final byte Event_Research = 9;
	public static final byte Event_Timer = 10;
	public static final byte Event_UserDefine1 = 11;

	private static final byte Control_If = 0x41;
	private static final byte Control_While = 0x42;
	private static final byte Control_Seq = 0x40;
	public static final int ControlStartIndex = 0x40;
	public static final int ControlSize = 0x24;

	private static final byte Logic_No = 0x43;
	private static final byte Logic_Or = 0x44;
	private static final byte Logic_And = 0x45;
	private static final byte Math_Great = 0x46;
	private static final byte Math_Less = 0x47;
	private static final byte Math_Equal = 0x48;
	private static final byte Math_GreatOrEqual = 0x49;
	private static final byte Math_LessOrEqual = 0x4A;
	private static final byte Math_Add = 0x4B;
	private static final byte Math_Reduce = 0x4C;
	private static final byte Math_Multiplication = 0x4D;
	private static final byte Math_Division = 0x4E;
	private static final byte Timer_Delay = 0x4F;
	private static final byte Timer_Frame = 0x50;

	/**
	 * 解释执行一条表达式。
	 * <p>
	 * 表达式格式：第1字节为长度（包括其自身），第2字节为命令值，其后为参数。
	 * 
	 * @param code
	 *            命令数组
	 * @param curIndex
	 *            表达式在数组中的开始位置
	 * @param actionListener
	 *            处理动作命令的监听器
	 * @return 表达式的值，无值时为null
	 */
	private static Object execute(final byte[] code, int curIndex,
			final TriggerActionListener actionListener) {
		Object result = null;
		int exprStartIndex = curIndex;// 表达式的开始位置
		// An index past the end of the array yields null rather than an exception.
		if (exprStartIndex < code.length) {
			int exprLen = code[exprStartIndex] & 0xff;// 命令长度（包括此指令自身）
			// A length below 2 cannot hold both the length and command bytes, so the expression is
			// treated as empty.
			if (exprLen < 2)
				return null;
			// First byte after this expression; for example, length 9 at index 2 gives 11, and all
			// sub-expressions must end before it.
			int intervalIndex = exprStartIndex + exprLen;// 停止标记点
			curIndex += 2;// 跳过长度和命令值
			int command = (code[exprStartIndex + 1] & 0xff);
			System.out.println("execute command:" + command);
			switch (command) {
			case Control_Seq:// 逐条执行
				while (curIndex < intervalIndex) {
					// A zero sub-expression length ends the sequence, since curIndex could not advance.
					int subExprLen = code[curIndex] & 0xff;
					if (subExprLen == 0)
						break;
					// Sub-expression results are discarded; a sequence itself returns null.
					execute(code, curIndex, actionListener);
					curIndex += subExprLen;// 到下一条的起始位置
				}
				break;
			case Control_If:// 条件为真执行第2段；否则如果存在第3段则执行第3段
				// Worked example: a 5-byte condition at index 4 puts the then-branch at 9; if that
				// branch is 6 bytes long, the else-branch starts at 15 and runs only when 15 is
				// still below intervalIndex.
				int seg2ExecuteIndex = curIndex + (code[curIndex] & 0xff);// 第2条的起始
				int seg3ExecuteIndex = seg2ExecuteIndex + (code[seg2ExecuteIndex] & 0xff);// 第3条的起始
				// The condition must yield a Boolean; a null or Integer result makes the cast or
				// unboxing throw, which ends the run.
				boolean isRight = ((Boolean) execute(code, curIndex, actionListener))
						.booleanValue();
				if (isRight) {
					execute(code, seg2ExecuteIndex, actionListener);
				} else if (seg3ExecuteIndex < intervalIndex) {
					execute(code, seg3ExecuteIndex, actionListener);
				}
				break;
			case Control_While:// 条件为真时重复执行第2段
				int segExecuteIndex = curIndex + (code[curIndex] & 0xff);// 第2条的起始
				// The condition is re-run before every pass, so it must read state that the body
				// changes, or the loop does not end.
				while (((Boolean) execute(code, curIndex, actionListener))
						.booleanValue()) {
					execute(code, segExecuteIndex, actionListener);
				}
				break;
			case Logic_No: {
				result = new Boolean(
						!((Boolean) execute(code, curIndex, actionListener))
								.booleanValue());
				break;
			}
			case Logic_Or:
			case Logic_And: {
				// Both operands are always evaluated, left then right, so actions inside the right
				// operand run even when the left operand already decides the result.
				int rightIndex = curIndex + (code[curIndex] & 0xff);// 计算左右的位置
				Boolean leftValue = (Boolean) execute(code, curIndex,
						actionListener);
				Boolean rightValue = (Boolean) execute(code, rightIndex,
						actionListener);
				if (command == Logic_Or) {
					result = new Boolean(leftValue.booleanValue()
							|| rightValue.booleanValue());
				} else {
					result = new Boolean(leftValue.booleanValue()
							&& rightValue.booleanValue());
				}
				break;
			}
			case Math_Great:
			case Math_Less:
			case Math_Equal:
			case Math_GreatOrEqual:
			case Math_LessOrEqual:
			case Math_Add:
			case Math_Multiplication:
			case Math_Reduce:
			case Math_Division: {
				int rightIndex = curIndex + (code[curIndex] & 0xff);// 计算左右的位置
				byte leftType = code[rightIndex];
				// Both operands must yield Integers. Comparisons return a Boolean, arithmetic
				// returns an Integer with ordinary int wrap-around, and a zero divisor throws
				// ArithmeticException.
				Integer leftValue = (Integer) execute(code, curIndex,
						actionListener);
				Integer rightValue = (Integer) execute(code, rightIndex,
						actionListener);
				switch (command) {
				case Math_Great:
					result = new Boolean(leftValue.intValue() > rightValue
							.intValue());
					break;
				case Math_Less:
					result = new Boolean(leftValue.intValue() < rightValue
							.intValue());
					break;
				case Math_Equal:
					result = new Boolean(leftValue.intValue() == rightValue
							.intValue());
					break;
				case Math_GreatOrEqual:
					result = new Boolean(leftValue.intValue() >= rightValue
							.intValue());
					break;
				case Math_LessOrEqual:
					result = new Boolean(leftValue.intValue() <= rightValue
							.intValue());
					break;
				case Math_Add:
					result = new Integer(leftValue.intValue()
							+ rightValue.intValue());
					break;
				case Math_Multiplication:
					result = new Integer(leftValue.intValue()
							* rightValue.intValue());
					break;
				case Math_Reduce:
					result = new Integer(leftValue.intValue()
							- rightValue.intValue());
					break;
				case Math_Division:
					result = new Integer(leftValue.intValue()
							/ rightValue.intValue());
					break;

				}
				break;
			}
			case Timer_Delay: {
				int rightIndex = curIndex + (code[curIndex] & 0xff);// 计算左右的位置
				// The delay operand is evaluated now. The body is only located here and executed
				// later, so this call returns null at once.
				Integer delayValue = (Integer) execute(code, curIndex,
						actionListener);
				// 延时（单位100毫秒）后在新线程中执行第2段
				new ThreadProxy() {
					@Override
					public void run() {
						try {
							// A value of 30 sleeps 3000 ms; an interruption cuts the wait short
							// and the body runs immediately.
							Thread.sleep(delayValue.intValue() * 100);
						} catch (InterruptedException e) {
						}
						execute(code, rightIndex, actionListener);
					}
				}.start();
				break;
			}
			case Timer_Frame: {
				int rightIndex = curIndex + (code[curIndex] & 0xff);// 计算左右的位置
				// Evaluated and scheduled the same way as Timer_Delay, with the operand also
				// scaled by 100 ms.
				Integer delayValue = (Integer) execute(code, curIndex,
						actionListener);
				new ThreadProxy() {
					@Override
					public void run() {
						try {
							Thread.sleep(delayValue.intValue() * 100);
						} catch (InterruptedException e) {
						}
						execute(code, rightIndex, actionListener);
					}
				}.start();
				break;
			}
			default:
				// Any other command, event values included, goes to the listener with curIndex at
				// the first operand byte and intervalIndex at the expression end.
				result = actionListener.actionExecute(command, code, curIndex,
						intervalIndex);
				break;
			}

		}
		return result;
	}

	public static void handleEvent(byte event, final byte[] eventData,
			final TriggerActionListener actionListener) {
		// A script needs more than two bytes and a second byte equal to the event; otherwise
		// nothing runs.
		if (eventData != null && eventData.length > 2 && eventData[1] == event) {
			try {
				execute(eventData, 2, actionListener);
			} catch (Exception e) {
				e.printStackTrace();
				// Exceptions thrown on this thread are logged after the stack trace, followed by
				// the whole script as comma-separated hex bytes; exceptions in delayed timer
				// bodies occur on their own thread and never reach here.
				StringBuffer buff = new StringBuffer();
				buff.append("ERROR handleEvent:");
				if (eventData != null) {
					for (int i = 0; i < eventData.length; i++) {
						buff.append(Integer.toHexString(eventData[i] & 0xff)
								+ ",");
					}
				}
				System.out.println(buff.toString());
			}
		}
	}
}
