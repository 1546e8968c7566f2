/*
 * Shows a recharge screen with four tabs (game card, card type 5, phone and a "more" panel) and
 * turns each tab's form into a payment request sent through CommonMenthod's sender, passing this
 * activity's handler to every call. onCreate binds all views, fills the account fields from the
 * KEY_CURACCOUNT extra, and selects the game-card tab with an amount of 30. onClick both switches
 * tabs and validates and submits forms. Each submission or balance query first calls start(),
 * which shows progress and disables the submit and balance buttons. The handler calls stop() on
 * every reply branch after it shows a toast, forwards the reply bundle to ChargeResultActivity, or
 * opens a browser.
 */
package com.tencent.mpay;

import TMPS.OrderReq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.tencent.mpay.common.Check;
import com.tencent.mpay.common.CommonMenthod;
import com.tencent.mpay.session.Session;
import com.tencent.qqgame.R;
import com.tencent.qqgame.client.scene.util.BrowserUtil;

import java.util.HashMap;

/**
 * Implements OnClickListener itself, so every view registered in onCreate is routed through the
 * single onClick dispatcher by view id.
 */
public class ChargeStepActivity extends Activity implements View.OnClickListener {

	Button telBut;

	Button gmBut;

	Button qqcardBut;

	Button moreBut;

	RelativeLayout gmRL;

	RelativeLayout qqRL;

	RelativeLayout tenRL;

	RelativeLayout telRL;

	RelativeLayout moreRL;

	// 游戏卡
	Button gm10But;
	Button gm20But;
	Button gm30But;
	Button gm50But;
	Button gm100But;
	EditText gmNumET;
	EditText gmPsdET;
	ImageButton gmCommitBut;
	EditText gmQQET;

	Button more1But;
	Button more2But;
	Button blackBut;// 取消按钮

	// qq卡
	EditText qqQQET;
	Button qqCommitBut;
	EditText qqNumET;
	EditText qqPsdET;
	Spinner qqSP;
	ArrayAdapter<String> adapter;
	EditText qqMountET;

	// 手机充值卡
	EditText telET;
	EditText telQQET;
	Button telCommitBut;
	EditText telMountET;

	// 财付通充值
	EditText tenQQET;
	Button tenCommitBut;
	EditText tenMountET;

	/**
	 * Picks the amount scaling in each OrderReq branch: 3055 multiplies by 100, 9 multiplies by
	 * 10, 1 keeps the value, and any other value divides by 10. onCreate sets it to 1.
	 */
	int appId;

	/**
	 * Denomination chosen with the gm10 to gm100 buttons, starting at 30 from onCreate; only the
	 * game-card submission reads it.
	 */
	int amount_gm;

	/**
	 * Labels for the quantity spinner; the listener maps a picked position p to quantity p+1, so
	 * position 2 writes 3 into qqMountET.
	 */
	private static final String[] amountArr = { "1个月", "2个月", "3个月", "4个月",
			"5个月", "6个月", "7个月", "8个月", "9个月", "10个月", "11个月", "12个月",
			"13个月", "14个月", "15个月", "16个月", "17个月", "18个月", "19个月" };

	/**
	 * Cleared at the start of every click; any validation branch that sets it produces exactly one
	 * toast at the end of onClick.
	 */
	String errMsg;

	// 余额查询和温馨提示按钮
	Button BalancegmBut;
	Button BalanceqqBut;
	Button BalancetelBut;
	Button BalancetenBut;
	Button WenXingmBut;
	Button WenXinqqBut;
	Button WenXintelBut;
	Button WenXintenBut;

	/**
	 * Account string that the handler copies into each successful reply bundle. It is empty when
	 * no account was passed in, and a game-card submission replaces it with the typed buyer.
	 */
	String uin;

	// 进度条
	ProgressBar _ProgressBar;

	/**
	 * Account from the launching intent, 0 when the extra is absent; balance queries are refused
	 * while it is 0.
	 */
	long uinLong;

	/**
	 * Tab code sent to WenxinActivity by the four tip buttons: 2 for game card, 5 for the card
	 * tab, 1 for phone. The "more" tab leaves the previous value, and the default of 2 matches the
	 * tab selected in onCreate.
	 */
	int typeId=2;

	
	@Override
	public void onClick(View v) {


		// Reset here so that a branch that does no validation, such as a tab switch, shows no
		// stale toast.
		errMsg = null;
		// Each tab branch shows the "on" image for one tab and makes only its panel visible; these
		// image and visibility sets must stay consistent with the defaults at the end of onCreate.
		if (v.getId() == R.id.gmBut) {
			 typeId=2;
			gmBut.setBackgroundResource(R.drawable.czk_on);
			qqcardBut.setBackgroundResource(R.drawable.qqk);
			telBut.setBackgroundResource(R.drawable.hf);
			moreBut.setBackgroundResource(R.drawable.qt);
			gmRL.setVisibility(View.VISIBLE);
			qqRL.setVisibility(View.INVISIBLE);
			tenRL.setVisibility(View.INVISIBLE);
			telRL.setVisibility(View.INVISIBLE);
			moreRL.setVisibility(View.INVISIBLE);

		}else if (v.getId() == R.id.qqcardBut) {
			 typeId=5;
			gmBut.setBackgroundResource(R.drawable.czk);
			qqcardBut.setBackgroundResource(R.drawable.qqk_on);
			telBut.setBackgroundResource(R.drawable.hf);
			moreBut.setBackgroundResource(R.drawable.qt);
			gmRL.setVisibility(View.INVISIBLE);
			qqRL.setVisibility(View.VISIBLE);
			tenRL.setVisibility(View.INVISIBLE);
			telRL.setVisibility(View.INVISIBLE);
			moreRL.setVisibility(View.INVISIBLE);

		}else if (v.getId() == R.id.telBut) {
			 typeId=1;
			gmBut.setBackgroundResource(R.drawable.czk);
			qqcardBut.setBackgroundResource(R.drawable.qqk);
			telBut.setBackgroundResource(R.drawable.hf_on);
			moreBut.setBackgroundResource(R.drawable.qt);
			gmRL.setVisibility(View.INVISIBLE);
			qqRL.setVisibility(View.INVISIBLE);
			tenRL.setVisibility(View.INVISIBLE);
			telRL.setVisibility(View.VISIBLE);
			moreRL.setVisibility(View.INVISIBLE);

		}else if (v.getId() == R.id.moreBut) {
			gmBut.setBackgroundResource(R.drawable.czk);
			qqcardBut.setBackgroundResource(R.drawable.qqk);
			telBut.setBackgroundResource(R.drawable.hf);
			moreBut.setBackgroundResource(R.drawable.qt_on);
			gmRL.setVisibility(View.INVISIBLE);
			qqRL.setVisibility(View.INVISIBLE);
			tenRL.setVisibility(View.INVISIBLE);
			telRL.setVisibility(View.INVISIBLE);
			moreRL.setVisibility(View.VISIBLE);

		} else if (v.getId() == R.id.blackBut) {
			blackBut.setBackgroundResource(R.drawable.qx_down);// 图片
			finish();
		} else if (v.getId() == R.id.more1But
				|| v.getId() == R.id.more2But
				|| v.getId() == R.id.WenXinqqBut
				|| v.getId() == R.id.WenXingmBut
				|| v.getId() == R.id.WenXintenBut
				|| v.getId() == R.id.WenXintelBut) {

			Intent intent;

			// more2 and more1 open fixed tip pages 21 and 20; the four tab tip buttons send the
			// current typeId, so the page shown depends on the tab picked last.
			if(v.getId() == R.id.more2But)
			{
				intent = new Intent();
				intent.putExtra("typeId", 21);
				intent.setClass(this,
						WenxinActivity.class);
				this.startActivity(intent);
			}else if(v.getId() == R.id.more1But)
			{
				intent = new Intent();
				intent.putExtra("typeId", 20);
				intent.setClass(this,
						WenxinActivity.class);
				this.startActivity(intent);
			}
			else//其它的温馨提示
			{
				intent = new Intent();
				intent.putExtra("typeId", typeId);
				intent.setClass(this,
						WenxinActivity.class);
				this.startActivity(intent);
			}
		} else if (v.getId() == R.id.BalancegmBut
				|| v.getId() == R.id.BalanceqqBut
				|| v.getId() == R.id.BalancetelBut
				|| v.getId() == R.id.BalancetenBut) {
			// Without an account from the intent there is nothing to query. Otherwise the reply
			// reaches the handler, which sends a result-0 "balance" bundle to
			// ChargeResultActivity.
			if (uinLong == 0) {
				Toast.makeText(this, "您还未登录，请先返回大厅登录",
						Toast.LENGTH_SHORT).show();
			} else {
				System.out.println("查询余额事件·····");
				// start() runs before the request so the buttons stay disabled until the handler
				// calls stop().
				start();
				CommonMenthod.init(this).getSender()
						.getQB(handler, String.valueOf(uinLong));
			}
		} else if (v.getId() == R.id.gm100But) {
			amount_gm = 100;
			gm10But.setBackgroundResource(R.drawable.ten);
			gm20But.setBackgroundResource(R.drawable.twenty);
			gm30But.setBackgroundResource(R.drawable.thirty);
			gm50But.setBackgroundResource(R.drawable.fifty);
			gm100But.setBackgroundResource(R.drawable.hundren_down);
		} else if (v.getId() == R.id.gm50But) {
			amount_gm = 50;
			gm10But.setBackgroundResource(R.drawable.ten);
			gm20But.setBackgroundResource(R.drawable.twenty);
			gm30But.setBackgroundResource(R.drawable.thirty);
			gm50But.setBackgroundResource(R.drawable.fifty_down);
			gm100But.setBackgroundResource(R.drawable.hundren);
		} else if (v.getId() == R.id.gm30But) {
			amount_gm = 30;
			gm10But.setBackgroundResource(R.drawable.ten);
			gm20But.setBackgroundResource(R.drawable.twenty);
			gm30But.setBackgroundResource(R.drawable.thirty_down);
			gm50But.setBackgroundResource(R.drawable.fifty);
			gm100But.setBackgroundResource(R.drawable.hundren);
		} else if (v.getId() == R.id.gm20But) {
			amount_gm = 20;
			gm10But.setBackgroundResource(R.drawable.ten);
			gm20But.setBackgroundResource(R.drawable.twenty_down);
			gm30But.setBackgroundResource(R.drawable.thirty);
			gm50But.setBackgroundResource(R.drawable.fifty);
			gm100But.setBackgroundResource(R.drawable.hundren);
		} else if (v.getId() == R.id.gm10But) {
			amount_gm = 10;
			gm10But.setBackgroundResource(R.drawable.ten_down);
			gm20But.setBackgroundResource(R.drawable.twenty);
			gm30But.setBackgroundResource(R.drawable.thirty);
			gm50But.setBackgroundResource(R.drawable.fifty);
			gm100But.setBackgroundResource(R.drawable.hundren);
		} else if (v.getId() == R.id.gmCommitBut) {
			// Checks run in order and stop at the first failure: account format, a non-empty card
			// secret, then Check.checkCardProvider must return exactly 1.
			if (!Check.isValidQQ(gmQQET.getText().toString().trim())) {
				errMsg = "请输入正确的qq号";
			} else if (gmPsdET.getText().toString().trim().length() == 0) {
				errMsg = "请输入充值卡卡密";
			} else if (Check.checkCardProvider(gmNumET.getText().toString()
					.trim(), gmPsdET.getText().toString().trim()) != 1) {
				errMsg = "请输入正确的充值卡号和卡密";
			} else {
				OrderReq req = new OrderReq();
				req.buyer = gmQQET.getText().toString();
				// uin takes the typed buyer, so the handler puts this account into the result
				// bundle rather than the one from the intent.
				uin = req.buyer;
				req.payer = gmNumET.getText().toString();

				req.paywd = gmPsdET.getText().toString();
				req.paytype = 2;
				// Scales the denomination by appId. For amount_gm 30: 3055 gives 3000, 9 gives
				// 300, 1 gives 30, and any other appId gives 3 by integer division.
				if (appId == 3055) {
					req.amount = amount_gm * 100;
				} else {
					if (appId == 9) {
						req.amount = amount_gm * 10;
					} else {
						if (appId == 1) {
							req.amount = amount_gm;
						} else {
							req.amount = amount_gm / 10;
						}
					}
				}

				// busiflow and paytype are both 2 here, the same code as this tab's typeId;
				// busiment is 41 on all three OrderReq paths.
				req.busiflow = "2";
				req.busiment = 41;
				req.appid = appId;
				System.out.println("充值卡支付方式·····");
				start();
				CommonMenthod.init(this).getSender().getPayServer(handler, req);

			}
		} else if (v.getId() == R.id.qqCommitBut) {
			// The quantity must parse as an int and be at least 1. The short-circuit || means
			// parseInt in the condition only runs once isInt has succeeded, so it cannot throw.
			if (!Check.isValidQQ(qqQQET.getText().toString().trim())) {
				errMsg = "请输入正确的qq号";
			} else if (qqPsdET.getText().toString().trim().length() == 0) {
				errMsg = "请输入QQ卡密";
			} else if (!isInt(qqMountET.getText().toString())
					|| Integer.parseInt(qqMountET.getText().toString().trim()) < 1) {
				errMsg = "请输入所需要充值的数量";
			} else if (Check.checkQQCard(qqNumET.getText().toString().trim(),
					qqPsdET.getText().toString().trim()) != 1) {
				errMsg = "请输入正确的QQ号和卡密";
			} else {
				OrderReq req = new OrderReq();
				req.buyer = qqQQET.getText().toString();
				req.payer = qqNumET.getText().toString();
				req.paywd = qqPsdET.getText().toString();
				req.paytype = 5;

				// Same appId scaling as the game card, but applied to the typed quantity. For 25:
				// 3055 gives 2500, 9 gives 250, 1 gives 25, and any other appId gives 2.
				if (appId == 3055) {
					req.amount = Integer
							.parseInt(qqMountET.getText().toString().trim()) * 100;
				} else {
					if (appId == 9) {
						req.amount = Integer.parseInt(qqMountET.getText()
								.toString().trim()) * 10;
					} else {
						if (appId == 1) {
							req.amount = Integer.parseInt(qqMountET.getText()
									.toString().trim());
						} else {
							req.amount = Integer.parseInt(qqMountET.getText()
									.toString().trim()) / 10;
						}
					}
				}
				req.busiflow = "5";
				req.busiment = 41;
				req.appid = appId;
				System.out.println("qq卡支付方式·····req:req");
				start();
				CommonMenthod.init(this).getSender().getPayServer(handler, req);

			}
		} else if (v.getId() == R.id.tenCommitBut) {
			// This path builds a string map for getAccPay instead of an OrderReq. The typed
			// account is used as both buyer and payer, and the amount is sent as typed with no
			// appId scaling.
			if (!Check.isValidQQ(tenQQET.getText().toString().trim())) {
				errMsg = "请输入正确的qq号";

			} else if (!isInt(tenMountET.getText().toString())
					|| Integer.parseInt(tenMountET.getText().toString().trim()) < 1) {
				errMsg = "请输入所需要充值的数量";
			} else {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("buyer", tenQQET.getText().toString());
				params.put("payer", tenQQET.getText().toString());
				params.put("amount", tenMountET.getText().toString());
				params.put("version", "3.07");
				params.put("sessionkey", "");
				params.put("busiflow", "7");
				params.put("appid", String.valueOf(appId));
				params.put("busiment", "52");
				params.put("actcode", "");
				params.put("mode", "CLI");
				params.put("paytype", "7");
				params.put("provider", "6");

				System.out.println("财付通支付方式·····");
				start();
				CommonMenthod.init(this).getSender().getAccPay(handler, params);

			}

		} else if (v.getId() == R.id.telCommitBut) {

			// Checks the phone number first, then the account, and then only requires the quantity
			// to parse as an int.
			if (!Check.isMobileNumber(telET.getText().toString())) {
				errMsg = "请输入正确的手机号号";
			} else if (!Check.isValidQQ(telQQET.getText().toString().trim())) {
				errMsg = "请输入正确的qq号";
			} else if (!isInt(telMountET.getText().toString())) {
				errMsg = "请输入所需要充值的数量";
			} else {
				OrderReq req = new OrderReq();
				req.buyer = telQQET.getText().toString();
				req.payer = telET.getText().toString();
				req.paytype = 1;
				// With the 10 prefilled in onCreate, appId 1 sends 10 and any appId other than
				// 3055, 9 or 1 sends 1.
				if (appId == 3055) {
					req.amount = Integer.parseInt(telMountET.getText()
							.toString().trim()) * 100;
				} else {
					if (appId == 9) {
						req.amount = Integer.parseInt(telMountET.getText()
								.toString().trim()) * 10;
					} else {
						if (appId == 1) {
							System.out.print("!!!!!!!@@@@@@"
									+ telMountET.getText().toString());
							req.amount = Integer.parseInt(telMountET.getText()
									.toString().trim());
						} else {
							req.amount = Integer.parseInt(telMountET.getText()
									.toString().trim()) / 10;
						}
					}
				}

				req.busiflow = "1";
				req.busiment = 41;
				req.appid = appId;
				System.out.println("充值卡支付方式·····");
				start();
				CommonMenthod.init(this).getSender().getPayServer(handler, req);

			}
		}

		// At most one toast per click, after whichever branch ran.
		if (errMsg != null)
			Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		System.out.println("....ChargeStepActivity...onCreate---------");
		this.setContentView(R.layout.charge_step);
		// Selects the unscaled-amount branch in every OrderReq submission.
		appId = 1;
		amount_gm = 30;
		// A missing extra gives 0, which is turned into an empty uin below so the account fields
		// start blank instead of showing "0".
		uinLong = this.getIntent().getLongExtra("KEY_CURACCOUNT", 0);
		uin = String.valueOf(uinLong);
		System.out.println("....ChargeStepActivity...onCreate uin:" + uin);
		if (uinLong == 0) {
			uin = "";
		}
		// 进度条
		_ProgressBar = (ProgressBar) findViewById(R.id.chargeProgressBar);
		_ProgressBar.setIndeterminate(false);

		WenXinqqBut = (Button) findViewById(R.id.WenXinqqBut);

		WenXingmBut = (Button) findViewById(R.id.WenXingmBut);

		WenXintelBut = (Button) findViewById(R.id.WenXintelBut);

		WenXintenBut = (Button) findViewById(R.id.WenXintenBut);

		BalancegmBut = (Button) findViewById(R.id.BalancegmBut);
		BalancegmBut.setOnClickListener(this);
		BalanceqqBut = (Button) findViewById(R.id.BalanceqqBut);
		BalanceqqBut.setOnClickListener(this);
		BalancetelBut = (Button) findViewById(R.id.BalancetelBut);
		BalancetelBut.setOnClickListener(this);
		BalancetenBut = (Button) findViewById(R.id.BalancetenBut);
		BalancetenBut.setOnClickListener(this);

		more1But = (Button) findViewById(R.id.more1But);
		more2But = (Button) findViewById(R.id.more2But);

		WenXinqqBut.setOnClickListener(this);
		WenXingmBut.setOnClickListener(this);
		WenXintelBut.setOnClickListener(this);
		WenXintenBut.setOnClickListener(this);
		more1But.setOnClickListener(this);
		more2But.setOnClickListener(this);

		blackBut = (Button) findViewById(R.id.blackBut);
		blackBut.setOnClickListener(this);
		blackBut.setBackgroundResource(R.drawable.qx);
		gmBut = (Button) findViewById(R.id.gmBut);
		gmBut.setOnClickListener(this);
		qqcardBut = (Button) findViewById(R.id.qqcardBut);
		qqcardBut.setOnClickListener(this);
		telBut = (Button) findViewById(R.id.telBut);
		telBut.setOnClickListener(this);
		moreBut = (Button) findViewById(R.id.moreBut);
		moreBut.setOnClickListener(this);

		gmRL = (RelativeLayout) findViewById(R.id.gmRL);
		qqRL = (RelativeLayout) findViewById(R.id.qqRL);
		tenRL = (RelativeLayout) findViewById(R.id.tenRL);
		telRL = (RelativeLayout) findViewById(R.id.telRL);
		moreRL = (RelativeLayout) findViewById(R.id.moreRL);

		// 游戏卡
		gm10But = (Button) findViewById(R.id.gm10But);
		gm10But.setOnClickListener(this);
		gm20But = (Button) findViewById(R.id.gm20But);
		gm20But.setOnClickListener(this);
		gm30But = (Button) findViewById(R.id.gm30But);
		gm30But.setOnClickListener(this);
		gm50But = (Button) findViewById(R.id.gm50But);
		gm50But.setOnClickListener(this);
		gm100But = (Button) findViewById(R.id.gm100But);
		gm100But.setOnClickListener(this);
		gmCommitBut = (ImageButton) findViewById(R.id.gmCommitBut);
		gmCommitBut.setOnClickListener(this);
		gmQQET = (EditText) findViewById(R.id.gmQQET);
		gmQQET.setText(Session.init().getUin());
		gmQQET.setText(uin);
		gmNumET = (EditText) findViewById(R.id.gmNumET);
		gmPsdET = (EditText) findViewById(R.id.gmPsdET);

		// qq卡
		qqCommitBut = (Button) findViewById(R.id.qqCommitBut);
		gmQQET = (EditText) findViewById(R.id.gmQQET);
		qqCommitBut.setOnClickListener(this);
		qqQQET = (EditText) findViewById(R.id.qqQQET);
		qqQQET.setText(Session.init().getUin());
		qqQQET.setText(uin);

		qqNumET = (EditText) findViewById(R.id.qqNumET);
		qqPsdET = (EditText) findViewById(R.id.qqPsdET);

		qqSP = (Spinner) findViewById(R.id.qqSP);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, amountArr);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The spinner is hidden, so the quantity normally comes from qqMountET, which starts at 1.
		qqSP.setVisibility(View.INVISIBLE);

		qqSP.setAdapter(adapter);
		qqMountET = (EditText) findViewById(R.id.qqMountET);
		qqMountET.setText("1");
		qqSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 (the 1-month label) leaves the field unchanged; position 4 writes 5.
				if (position != 0) {
					qqMountET.setText(String.valueOf(position + 1));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 财付通
		tenQQET = (EditText) findViewById(R.id.tenQQET);
		tenQQET.setText(uin);
		tenMountET = (EditText) findViewById(R.id.tenMountET);
		// Prefilled 10 is placed in the map exactly as typed on submit.
		tenMountET.setText("10");
		tenCommitBut = (Button) findViewById(R.id.tenCommitBut);
		tenCommitBut.setOnClickListener(this);

		// 手机充值卡
		telET = (EditText) findViewById(R.id.telET);
		telQQET = (EditText) findViewById(R.id.telQQET);
		telQQET.setText(uin);
		telMountET = (EditText) findViewById(R.id.telMountET);
		// Prefilled 10 is scaled by appId on submit, like the other OrderReq amounts.
		telMountET.setText("10");
		telCommitBut = (Button) findViewById(R.id.telCommitBut);
		telCommitBut.setOnClickListener(this);

		// 默认选择
		amount_gm = 30;
		gm10But.setBackgroundResource(R.drawable.ten);
		gm20But.setBackgroundResource(R.drawable.twenty);
		gm30But.setBackgroundResource(R.drawable.thirty_down);
		gm50But.setBackgroundResource(R.drawable.fifty);
		gm100But.setBackgroundResource(R.drawable.hundren);
		gmBut.setBackgroundResource(R.drawable.czk_on);
		qqcardBut.setBackgroundResource(R.drawable.qqk);
		telBut.setBackgroundResource(R.drawable.hf);
		moreBut.setBackgroundResource(R.drawable.qt);
		gmRL.setVisibility(View.VISIBLE);
		qqRL.setVisibility(View.INVISIBLE);
		tenRL.setVisibility(View.INVISIBLE);
		telRL.setVisibility(View.INVISIBLE);
		moreRL.setVisibility(View.INVISIBLE);

	}
	   /**
	    * Back finishes the screen and reports the key as handled; every other key returns false
	    * after the superclass has seen it.
	    */
	   @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			super.onKeyDown(keyCode, event);
			boolean bRet = false;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				this.finish();
				bRet = true;
			}
			return bRet;
		}

	/**
	 * handle what the response which the server send to the page
	 */
	private Handler handler = new Handler() {

		// Replies arrive as a Bundle. An empty bundle means a network error, a negative result
		// shows resultMsg, and anything else is routed by its busiflow string.
		@Override
		public void handleMessage(Message msg) {
			System.out.println("数据获取成功");
			Bundle data = msg.getData();

			// The empty-bundle test comes first, so the result lookups below only run on bundles
			// that carry data.
			if (msg.getData().isEmpty()) { // 网络异常
				stop();
				Toast.makeText(ChargeStepActivity.this, "网络异常 请稍后再试",
						Toast.LENGTH_SHORT).show();
			} else if (data.getInt("result") < 0) {
				// stop() must run on failures too, or the buttons disabled by start() would stay
				// disabled.
				stop();
				Toast.makeText(ChargeStepActivity.this,
						data.getString("resultMsg"), Toast.LENGTH_SHORT).show();
			} else {
				System.out.println("handleMessage uin:" + uin);
				// ChargeResultActivity receives the account under the key uin, taken from the
				// field set at creation or by the game-card submit.
				if (uin != null) {
					data.putString("uin", uin);
				}

				// Result-0 "balance" bundles and every other non-negative reply go to
				// ChargeResultActivity. Only busiflow "7" with result 0 goes elsewhere: the
				// tenpayurl from the reply opens in a browser.
				if (data.getString("busiflow").equals("balance")
						&& data.getInt("result") == 0) {

					Intent intent = new Intent();
					intent.putExtra("Bundle", data);
					intent.setClass(ChargeStepActivity.this,
							ChargeResultActivity.class);

					startActivity(intent);
				} else if (data.getString("busiflow").equals("7")
						&& data.getInt("result") == 0) {
					System.out.println("handleMessage~~~~" + data.getInt("result")
							+ "~~~" + data.getString("busiflow") + "~~"
							+ data.getInt("cash") + "~~"
							+ data.getString("orderid") + "~~"
							+ data.getString("tenpayurl"));
					// 打开财付通支付页面
					Intent intent = new Intent();
					// Opens the payment page URL from the reply, then closes this screen, because
					// the payment continues in the browser.
					BrowserUtil.openBrowser(data.getString("tenpayurl"), null);
					ChargeStepActivity.this.finish();

				} else {
					Intent intent = new Intent();
					intent.putExtra("Bundle", data);
					intent.setClass(ChargeStepActivity.this,
							ChargeResultActivity.class);

					startActivity(intent);
				}
				// Runs after every success branch, including the one that just called finish(), so
				// the buttons are always re-enabled.
				stop();
			}
		}
	};

	/**
	 * Parses a trimmed copy, so " 12 " counts as an int, while text outside the int range, such as
	 * 3000000000, returns false.
	 */
	private static boolean isInt(String s) {
		try {
			Integer.parseInt(s.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/* 开始处理事件之前 */
	public void start() {
		// Shows the bar at 0 of 100 and disables all four submit and all four balance buttons, so
		// further submit or balance clicks are ignored until stop() runs.
		_ProgressBar.setVisibility(View.VISIBLE);
		_ProgressBar.setMax(100);
		_ProgressBar.setProgress(0);
		// 4个充值的按钮 不可用
		gmCommitBut.setEnabled(false);
		qqCommitBut.setEnabled(false);
		tenCommitBut.setEnabled(false);
		telCommitBut.setEnabled(false);

		// 4个余额查询按钮不可用
		BalancegmBut.setEnabled(false);
		BalanceqqBut.setEnabled(false);
		BalancetenBut.setEnabled(false);
		BalancetelBut.setEnabled(false);
	}

	/* 处理结束 */
	public void stop() {
		// Counterpart of start(): it hides the bar and re-enables the same eight buttons, and the
		// handler calls it on every reply branch.
		_ProgressBar.setVisibility(View.INVISIBLE);
		gmCommitBut.setEnabled(true);
		qqCommitBut.setEnabled(true);
		tenCommitBut.setEnabled(true);
		telCommitBut.setEnabled(true);

		// 4个余额查询按钮可用
		BalancegmBut.setEnabled(true);
		BalanceqqBut.setEnabled(true);
		BalancetenBut.setEnabled(true);
		BalancetelBut.setEnabled(true);
	}


}
