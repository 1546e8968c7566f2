/*
 * Either shows a push-message dialog or opens the hall package, depending on BootReceiver's
 * broadcast flag. When the flag is set, the dialog is built from the PUSH_MSG_TITLE,
 * PUSH_MSG_CONTENT and PUSH_MSG_LBTN extras. When it is clear, the activity launches strHallName,
 * falling back to strHallName_BuildIn. onPause dismisses the dialog, and onResume shows it again
 * while the flag holds or launches directly once it is false. onStop calls
 * BootReceiver.consumeBroadCastFlag, so a later onResume reads the flag as left by that call.
 */
package com.tencent.qqgame.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.qqgame.receiver.BootReceiver;

public class AskBootActivity extends Activity {
	/**
	 * Package whose launch intent is requested first.
	 */
	private static final String strHallName = "com.tencent.qqgame";
	/**
	 * Fallback package, tried only when strHallName yields no launch intent.
	 */
	private static final String strHallName_BuildIn = "com.tencent.qqgame_buildin";
	/**
	 * Only the most recent dialog from createDlg is kept here; a second createDlg call replaces
	 * the reference.
	 */
	private AlertDialog alertDlg;
	private void createDlg(Context context,Intent intent) {
		Bundle bundle = intent.getExtras();
		String pushMsgTitle = bundle.getString("PUSH_MSG_TITLE");
		String pushMsgContent = bundle.getString("PUSH_MSG_CONTENT");
		String pushMsgLBtn = bundle.getString("PUSH_MSG_LBTN");
		
		System.out.println("-------AskBootActivity createDlg title:"+pushMsgTitle);
		System.out.println("-------AskBootActivity createDlg content:"+pushMsgContent);
		System.out.println("-------AskBootActivity createDlg lbtn:"+pushMsgLBtn);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(pushMsgTitle);
		builder.setMessage(pushMsgContent);
		// The left-button label comes from the extras; pressing it runs the same two-package
		// lookup as onCreate.
		builder.setPositiveButton(pushMsgLBtn, 
				new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog,
					int which) {
				System.out.println("-------AskBootActivity alert PositiveButton onClick:");
				PackageManager pm =getPackageManager();
				Intent intent = pm.getLaunchIntentForPackage(strHallName);
				if( null == intent )intent = pm.getLaunchIntentForPackage(strHallName_BuildIn);
				// getLaunchIntentForPackage returns null when a package is absent or has no
				// launcher entry, so finish() runs only if one of the two packages resolved.
				if(intent !=null)
				{
					startActivity(intent);
					finish();
				}
			}
		});	
		// Declining just closes the activity without launching anything.
		builder.setNegativeButton("取消", 
				new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog,
					int which) {
				System.out.println("-------AskBootActivity alert NegativeButton onClick:");
				finish();
			}
		});
		// Covers dismissal by Back or outside touch while the dialog is up, so the activity never
		// lingers behind a cancelled dialog.
		builder.setOnCancelListener(
				new DialogInterface.OnCancelListener(){
			public void onCancel( DialogInterface dialog )
			{
				System.out.println("-------AskBootActivity alert OnCancel:");
				finish();
			}
		});
		// show() builds and displays the dialog in one step and returns it for the
		// onPause/onResume handling.
		alertDlg = builder.show();
	}
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        boolean broadCastFlag = BootReceiver.getBroadCastFlag(this);
        System.out.println("-------AskBootActivity onCreate broadCastFlag:"+broadCastFlag);
        if( broadCastFlag )
        {
        	createDlg(this,getIntent());
        }
        else
        {
        	PackageManager pm =getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(strHallName);
			if( null == intent )intent = pm.getLaunchIntentForPackage(strHallName_BuildIn);
			if(intent !=null)
			{
				startActivity(intent);
				finish();
			}
        }
        
        // This runs on both branches, even after finish() was requested.
        NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		System.out.println("-------AskBootActivity onKeyDown keyCode:"+keyCode);
		// Back closes the activity at once and returns true so the event is not passed on.
		if(event.KEYCODE_BACK == keyCode ) 
		{
			finish();
			return true;
		}
		else return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		System.out.println("-------AskBootActivity onNewIntent intent:"+intent);
		Bundle bundle = intent.getExtras();
		String pushMsgTitle = bundle.getString("PUSH_MSG_TITLE");
		String pushMsgContent = bundle.getString("PUSH_MSG_CONTENT");
		String pushMsgLBtn = bundle.getString("PUSH_MSG_LBTN");
		
		System.out.println("-------AskBootActivity onNewIntent title:"+pushMsgTitle);
		System.out.println("-------AskBootActivity onNewIntent content:"+pushMsgContent);
		System.out.println("-------AskBootActivity onNewIntent lbtn:"+pushMsgLBtn);
		
		// Each new intent builds a fresh dialog from its own extras.
		createDlg(this,intent);
	}
	@Override
	protected void onPause() {
		System.out.println("-------AskBootActivity onPause:");
		
		super.onPause();
		// Stays null until createDlg has run, for example when onCreate launched directly.
		if( null != alertDlg )
		{
			alertDlg.dismiss();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("-------AskBootActivity onResume:");
		
		boolean broadCastFlag = BootReceiver.getBroadCastFlag(this);
        if( !broadCastFlag )
        {
        	PackageManager pm =getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(strHallName);
			if( null == intent )intent = pm.getLaunchIntentForPackage(strHallName_BuildIn);
			if(intent !=null)
			{
				startActivity(intent);
				finish();
			}
        }
        else if( null != alertDlg && !alertDlg.isShowing() )
        {
        	alertDlg.show();
        }
	}
	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("-------AskBootActivity onStop:");
		// Runs whenever the activity leaves view, before any later onResume can read the flag.
		BootReceiver.consumeBroadCastFlag(this);
	}

}
