/*
 * An invisible, zero-sized component that, once appended to a host, fires its action listener
 * every frequencyTime milliseconds for a set number of times, driven by repeated handle calls.
 * start sets the interval and count and, through setActionListener, attaches the timer to the
 * listener via show; close detaches it after the last firing. An optional pre-warning plays a
 * sound or vibrates once when preWarnTime ms have passed since start or resume. pause stops the
 * firing, and resume restarts both clocks from the current time.
 */
package com.tencent.qqgame.ui.item;

import com.tencent.qqgame.ui.util.SoundPlayer;

public class Timer extends Component {

	// 频率时间
	private int frequencyTime;
	// 事件启动时间
	private long activedTime;
	// 已套嵌的主窗体
	private Component motherWindow;
	// 还有几次操作
	private int times;
	// 是否暂停
	private boolean pause = false;
	// 预警时间,<0表示无预警
	private int preWarnTime = -1;
	// true表示播放预警声音
	private boolean preWarnSound;
	// true表示震动
	private boolean preWarnVibarte;
	// 开始时间
	private long startTime;

	public Timer() {
		visible = false;
		focusable = false;
		this.setSize(0, 0);
	}

	public void close() {
		if (motherWindow != null
				&& motherWindow.getComponentIndexOf(this) >= 0) {
			motherWindow.remove(this);
			motherWindow = null;
		}
	}

	public int getFrequencyTime() {
		return frequencyTime;
	}

	public long getRemainTime() {
		// Milliseconds until the next firing, cast to int; negative when overdue.
		return (int) (activedTime + frequencyTime - System.currentTimeMillis());
	}

	public int getTimes() {
		return times;
	}

	public void handle() {
		super.handle();
		if (isPause() || times <= 0) {
			return;
		}
		long curtime = System.currentTimeMillis();
		if (preWarnTime >= 0) {
			if (curtime >= (startTime + preWarnTime)) {
				preWarnTime = -1;
				if (isPreWarnSound()) {
					// 播放预警声音
					SoundPlayer.playSound("/du.mid", false);
				}

				if (isPreWarnVibarte()) {
					// 震动
					SystemManager.getInstance().vibrate(500);
				}
			}
		}
		// The next interval counts from the actual firing time, so lateness is not caught up: with
		// a 1000 ms interval and handle running at 1030, the next firing is due at 2030.
		if (curtime >= (activedTime + frequencyTime)) {

			times--;
			activedTime = curtime;
			if (actionListener != null) {
				actionListener.itemAction(this, null);
				// The timer detaches itself only when a listener exists; otherwise times still
				// reaches 0 and handle stops at the early return.
				if (times == 0) {
					// 次数用完则关闭
					close();
				}
			}

			if (visible) {
				addToFreshRect(0, 0, width, height);
			}

		}
	}

	public boolean isClosed() {
		return motherWindow == null;
	}

	public boolean isPause() {
		return pause;
	}

	public boolean isPreWarnSound() {
		return preWarnSound;
	}

	public boolean isPreWarnVibarte() {
		return preWarnVibarte;
	}

	public void pause() {
		pause = true;
	}

	public void resume() {
		pause = false;
		activedTime = System.currentTimeMillis();
		startTime = activedTime;
	}

	public void setActionListener(Component l) {
		super.setActionListener(l);
		// Attaches to the listener as host only when not already attached to a window.
		if (motherWindow == null) {
			show(actionListener);
		}
	}

	public void setPreWarnSound(boolean preWarnSound) {
		this.preWarnSound = preWarnSound;
	}

	public void setPreWarnVibarte(boolean preWarnVibarte) {
		this.preWarnVibarte = preWarnVibarte;
	}

	public void show(Component mainWindow) {
		// Detaching first keeps the timer from being appended twice.
		close();
		this.motherWindow = mainWindow;
		motherWindow.append(this);
	}

	/**
	 * 启动计时器,更换新计时器要调用次函数重启
	 * 
	 * @param frequencyTime
	 * @param times
	 */
	public void start(int frequencyTime, int times) {
		this.frequencyTime = frequencyTime;
		this.times = times;
		activedTime = System.currentTimeMillis();
		startTime = activedTime;
		if (actionListener != null) {
			setActionListener(actionListener);
		}

	}

	/**
	 * 启动计时器,更换新计时器要调用次函数重启
	 * 
	 * @param frequencyTime
	 * @param times
	 * @param preWarnTime
	 */
	public void start(int frequencyTime, int times, int preWarnTime) {
		start(frequencyTime, times);
		this.preWarnTime = preWarnTime;
	}


}
