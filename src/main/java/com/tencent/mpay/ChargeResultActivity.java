/*
 * Shows the outcome of a charge passed in the "Bundle" intent extra and, for pending orders,
 * checks the order status. onCreate picks a layout from busiflow and result, and the tag it puts
 * on result_detailBut decides what onClick does. For busiflow "2", waitHandler ticks once a second
 * through autoWaiting and counts intCounter down from 40, then calls pressSearch. The reply lands
 * in chargeResultHandler, and a final status sets intCounter to -10 to stop the countdown.
 */
package com.tencent.mpay;

import TMPS.SearchReq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mpay.common.Check;
import com.tencent.mpay.common.CommonMenthod;
import com.tencent.qqgame.R;

public class ChargeResultActivity extends Activity implements android.view.View.OnClickListener{
	Bundle bundleExtra;
	int intCounter;
	Button blackBut;
	TextView result_detailTV;
	TextView resultTV;
	Button result_detailBut;
	ImageView charge_resultImg;
	/**
	 * Posts one delayed message; each handled tick decides whether to post the next, so there is
	 * at most one pending tick.
	 */
	public void autoWaiting() 
    {
		try{
			  Message message = waitHandler.obtainMessage();
	          waitHandler.sendMessageDelayed(message, 1000);
		  }catch(Exception e){
			  e.printStackTrace();
			  }
	}
	public void onClick(View v) 
    {
		// The tag is checked before the view id, so with the retry tag either button finishes the
		// activity.
		if(result_detailBut.getTag().toString().equals("返回重试"))
		{
			finish();
		}else if(v.getId()==R.id.resultBlackBut)
		{
			blackBut.setBackgroundResource(R.drawable.qx_down);
			finish();			
		}else if(result_detailBut.getTag().toString().equals("确定返回"))
		{
			finish();
		}else if(result_detailBut.getTag().toString().equals("查询订单"))
		{
			pressSearch();
		}else
		{
			System.out.println("异常"+result_detailBut.getText().toString());
		}
	}
	private Handler waitHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			System.out.println("数据获取成功");
			if(intCounter>0)
			{
				// Post-decrement shows the current value, then lowers it: the first tick shows 40
				// and leaves 39, and the tick showing 1 leaves 0, so the following tick runs the
				// query.
				result_detailTV.setText("请等待大约"+intCounter--+"秒后点击查询订单状态");
				autoWaiting();
			}else if(intCounter<1&&intCounter>-9)
			{
				result_detailTV.setText("请点击查询订单状态");
				pressSearch();
			}
			
		}
	};		
	
	public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_result);
		intCounter=40;
		blackBut = (Button) findViewById(R.id.resultBlackBut);
		blackBut.setOnClickListener(this);
		blackBut.setBackgroundResource(R.drawable.qx);
		result_detailTV=(TextView)findViewById(R.id.result_detailTV);
		resultTV=(TextView)findViewById(R.id.resultTV);
		result_detailBut =(Button)findViewById(R.id.result_detailBut);
		result_detailBut.setOnClickListener(this);
		charge_resultImg=(ImageView)findViewById(R.id.charge_resultImg);
		Intent intent = getIntent();
	    bundleExtra = intent.getBundleExtra("Bundle");
	    // The extras must carry busiflow, or this equals call has nothing to run on.
	    if(bundleExtra.getString("busiflow").equals("balance"))
	    {
	    	result_detailBut.setBackgroundResource(R.drawable.charge_result_goon);
			// QB is parsed and integer-divided by 100, e.g. "1234" shows 12.
			resultTV.setText("Q币余额：" + Integer.parseInt(bundleExtra.getString("QB"))/100+"Q币");
			// 4 is View.INVISIBLE, so the view keeps its space but is hidden.
			result_detailTV.setVisibility(4);
			charge_resultImg.setImageResource(R.drawable.balance_big_icon);
			result_detailBut.setTag("确定返回");
	    }else
	    {
	    	if(bundleExtra.getInt("result")==0)
			{
	    		if(bundleExtra.getString("busiflow").equals("2"))
				{
					resultTV.setText("订单下单中");
					result_detailTV.setText("请等待大约40秒后点击查询订单状态");
					autoWaiting();
					charge_resultImg.setImageResource(R.drawable.waiting2x);
					result_detailBut.setBackgroundResource(R.drawable.charge_result_search);
					result_detailBut.setTag("查询订单");
				}else
				{
					if(bundleExtra.getString("busiflow").equals("1"))
					{
						resultTV.setText("下订单成功");
						// cash is split into whole units and one decimal digit: 1257 gives
						// 1257/100 = 12 and 1257%100/10 = 5, shown as "12.5", so the last digit is
						// not shown.
						result_detailTV.setText("请根据短信提示完成操作，将消耗"+bundleExtra.getInt("cash")/100+"."+bundleExtra.getInt("cash")%100/10+"元，订单号：" + bundleExtra.getString("orderid"));
					}else
					{
						resultTV.setText("交易成功");
						result_detailTV.setText("将消耗" + bundleExtra.getInt("cash")/100+"."+bundleExtra.getInt("cash")%100/10+"元，订单号：" + bundleExtra.getString("orderid"));
					}
					charge_resultImg.setImageResource(R.drawable.smile2x);
					result_detailBut.setBackgroundResource(R.drawable.charge_result_finish);
					result_detailBut.setTag("确定返回");
				}				
			}else
			{
				resultTV.setText("Sorry,充值出错");
				result_detailTV.setText("原因"+Check.getErrMsg(bundleExtra.getInt("result")));
				charge_resultImg.setImageResource(R.drawable.failure2x);
				result_detailBut.setTag("返回重试");
				result_detailBut.setBackgroundResource(R.drawable.charge_result_back);
			}
	    }	
	}
	private Handler	chargeResultHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{			
			Bundle bundle=msg.getData();
			// A reply without a result key reads 0 through getInt's default, which falls to the
			// pending branch.
			if(bundle!=null)
			{  
				System.out.println("订单查询成功");
				int result1=bundle.getInt("result");
				// Statuses 6 and 7 take the success layout; the order id comes from the reply, but
				// cash still comes from the launch extras.
				if(result1==6||result1==7)
				{
					intCounter=-10;
					resultTV.setText("交易成功");
					result_detailTV.setText("将消耗" + bundleExtra.getInt("cash")/100+"."+bundleExtra.getInt("cash")%100/10+"元，订单号：" + bundle.getString("orderid"));
					charge_resultImg.setImageResource(R.drawable.smile2x);
					result_detailBut.setBackgroundResource(R.drawable.charge_result_finish);
					result_detailBut.setTag("确定返回");
				}else if(result1==3||result1==5||result1==8||result1==9||result1==10||result1==12||result1==13)
				{
					resultTV.setText("Sorry,充值出错");
					intCounter=-10;
					result_detailTV.setText("原因:"+Check.getStatueMsg(bundle.getInt("result")));					
					charge_resultImg.setImageResource(R.drawable.failure2x);
					result_detailBut.setBackgroundResource(R.drawable.charge_result_back);
					result_detailBut.setTag("返回重试");
				}else
				{	
					resultTV.setText("交易中，请稍后查询");					
					charge_resultImg.setImageResource(R.drawable.waiting2x);
					result_detailBut.setBackgroundResource(R.drawable.charge_result_search);
					result_detailBut.setTag("查询订单");
				}
				
			}
		}
	};
	
	@Override
	protected void onDestroy()
	{
		// Drops pending ticks so the countdown cannot update views or start a query after the
		// activity is destroyed.
		waitHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	/**
	 * Builds the query from the orderid and uin in the launch extras; chargeResultHandler receives
	 * the answer as a message whose data carries result and orderid.
	 */
	public  void pressSearch()
	{
		SearchReq req = new SearchReq();
	    req.orderid = bundleExtra.getString("orderid");
	    req.buyer = bundleExtra.getString("uin");
	    CommonMenthod.init(ChargeResultActivity.this).getSender().searchOrder(req,chargeResultHandler);
	}
	
}
