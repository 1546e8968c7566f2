package com.tencent.qqgame.client.scene.model;

import java.util.Vector;

public class MessageManager {
	private static MessageManager instance;
	private Vector<MsgInfo> messageList = new Vector<MsgInfo>();
	private static final int MAX_SYSMSG_NUM = 20; // 系统消息列表的最大长度
	private MessageListener msgListener;

	public static MessageManager getInstance() {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}

	public void addMessage(MsgInfo msg ,boolean isBackmessage) {
		// Trimming takes entries off the end before inserting, so the list never exceeds
		// MAX_SYSMSG_NUM (20).
		while (messageList.size() >= MAX_SYSMSG_NUM) {
			messageList.remove(messageList.size() - 1);
		}
		if(isBackmessage) {
			messageList.insertElementAt(msg, 0);// 插入到最前面
		}
		else {
			messageList.add(msg);// 插入到最后面
		}
		// A null msg is still stored, but the listener is not told about it.
		addListenerMessage(msg,isBackmessage);
	}
	
	private void addListenerMessage(MsgInfo msg,boolean isBackmessage){
		if(msgListener!=null){
			if(msg!=null){
				msgListener.messageAdd(msg,isBackmessage);
			}
		}
	}

	public int getMessageSize() {
		return messageList.size();
	}

	public MsgInfo getLastMessage() {
		return messageList.size() > 0 ? messageList
				.elementAt(messageList.size() - 1) : null;
	}


	public void setMessageListener(MessageListener msgListener){
		this.msgListener = msgListener;
	}
	public MsgInfo getMessage(int aIndex) {
		return aIndex >= 0 && aIndex <= messageList.size() - 1 ? messageList
				.elementAt(aIndex) : null;
	}


	public int getMessageUnReadSize() {
		int a = 0;
		for (int i = 0; i < messageList.size(); i++) {
			if (!messageList.elementAt(i).isRead) {
				a++;
			}
		}
		return a;
	}

	public void removeAllMessage() {
		messageList.removeAllElements();
	}

	public void removeMessageAt(int aIndex) {
		if (aIndex >= 0 && aIndex <= messageList.size() - 1)
			messageList.removeElementAt(aIndex);
	}


}
