/*
 * Configures the application: onCreate switches on test mode after the base setup, getAppid
 * supplies a fixed id, and needInitSubServie names one sub-service to initialise. The callback
 * from getHelpCallbacker stores a tip text and posts message 0, which the handler turns into a
 * toast.
 */
package com.tencent.mpay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.HelperCallbacker;

import java.util.ArrayList;

public class BaseApplicationImpl extends BaseApplication{
	static int appid=537032147;//设置AppID
	public void onCreate() {
		super.onCreate();
		setTestMode(true);//测试环境
	}
	public int getAppid() {
		return 537032425;
	}
	public HelperCallbacker getHelpCallbacker(){
		HelperCallbacker cker=new HelperCallbacker(){
			@Override
			public void onInvalidSign() {
				tipMsg = "app签名错误";
				// The toast is shown in handleMessage rather than here, so it runs on the looper
				// the handler was bound to when this object was built.
				handler.sendEmptyMessage(0);
			}
		};
		return cker;
	}
	public ArrayList<String> needInitSubServie()
	{
		ArrayList<String> subserviceList=new ArrayList<String>();
		subserviceList.add("qphone.sub.demo");
		return subserviceList;
	}
	String tipMsg="";
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case 0:
				Context contxt = getContext();
				Toast.makeText(contxt, tipMsg,
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
}
