package com.tencent.qqgame.core.protocolopen.protocoljson;

/**
 * Base for decoded replies. The constructor keeps only cmd, and subclasses fill their fields in
 * decode().
 */
public class JsonMsg {
	public int cmd;
	public JsonMsg(int _cmd,byte[] receiveData) {
		cmd = _cmd;
	}
	protected void decode(byte[] receiveData){
		
	}
	public String toString(){
		return "cmd="+Integer.toString(cmd)+",";
	}
}
