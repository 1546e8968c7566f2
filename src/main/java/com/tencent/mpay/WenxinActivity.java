/*
 * Shows a fixed tips screen picked by the integer "typeId" extra; onCreate reads it, using 0 when
 * it is absent, and fills wenxinTV with the matching text. Recognised ids are 1, 2, 5, 7, 10, 20
 * and 21, and any other id leaves the text view as the layout defines it. The back button shows
 * its pressed image and finishes the activity.
 */
package com.tencent.mpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.qqgame.R;

public class WenxinActivity extends Activity implements android.view.View.OnClickListener {
	Button blackBut;
	TextView _textView;
	int typeId;
	public void onClick(View v) {

		// Only wenxinBlackBut registers this listener, but the id check keeps other views from
		// closing the screen if they are ever wired here.
		if (v.getId()==R.id.wenxinBlackBut) {
			blackBut.setBackgroundResource(R.drawable.qx_down);
			finish();
		}

	}

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.wenxin);
		Intent IntentValue = getIntent();		
		typeId = IntentValue.getIntExtra("typeId", 0);

		_textView=(TextView)findViewById(R.id.wenxinTV);

		blackBut = (Button) findViewById(R.id.wenxinBlackBut);
		blackBut.setOnClickListener(this);
		// The unpressed image is set in code; onClick swaps in the pressed image just before
		// finishing.
		blackBut.setBackgroundResource(R.drawable.qx);
		
		// Ids 2 and 10 show identical text, so an edit to one text block has to be copied to the
		// other to keep them in step.
		switch (typeId) {
		case 1:
			_textView.setText("【温馨提示】\n\n\t目前仅支持移动手机号码支付。");
			break;
		case 2:
			_textView.setText("【温馨提示】\n\n"
					+ "\t1.支持中国移动、中国联通、中国电信发行的手机话费充值卡，可在售卡处（如报刊亭，营业厅）购买。\t\n\n"
					+ "\t2.当前支持面值为10元、20元、30元、50元和100元的充值卡（联通卡、电信卡不支持10元），填写充值卡面值必须和实际卡面值一致（即一张卡不可分次充值），否则会导致你支付失败，同时卡内金额被一次性扣费。\t\t\t");
			break;
		case 5:
			//QQ卡
			_textView.setText("【温馨提示】\n\n"
					+ "\t1.您可以联系当地代理商，或去最近的书报亭、便利店、网吧来购买QQ卡。\n\n"
					+ "\t2.QQ卡支持分次支付，请妥善保管好您的QQ卡卡号和密码以便下次支付所剩余额。\n\n"
					+ "\t3.您可以登录pay.qq.com查询QQ卡的余额及交易历史。");
			break;
		case 7:
			//财付通
			_textView.setText("【温馨提示】\n\n\t如果您的财付通账户还没绑定手机号码,请登录财付通网站www.tenpay.com绑定。 ");
			break;
		case 10:
			//与case 2相同
		_textView.setText("【温馨提示】\n\n"
				+ "\t1.支持中国移动、中国联通、中国电信发行的手机话费充值卡，可在售卡处（如报刊亭，营业厅）购买。\t\n\n"
				+ "\t2.当前支持面值为10元、20元、30元、50元和100元的充值卡（联通卡、电信卡不支持10元），填写充值卡面值必须和实际卡面值一致（即一张卡不可分次充值），否则会导致你支付失败，同时卡内金额被一次性扣费。\t\t\t");
		break;
		case 20:
			_textView.setText("【Q币派发】\n\n"
					+ "1.移动用户拨打 125908818 参与“无厘头大擂台”，每连续答对3道题即可获赠1Q币配额。另外每收听满2分钟更可额外获赠1Q币配额。\n\n"
					+ "2.获赠配额后，需拨打 125908830 才可将配额转账到QQ帐户中。\n\n"
					+ "【温馨提示】\n\n"
					+ "1.资费：信息费1元/分钟，不含通信费；\n\n"
					+ "2.北京、天津、新疆、河南用户无法参与本活动；\n\n"
					+ "3.获赠的Q币配额将在7日后失效，请尽快操作转账\n\n"
					+ "4.移动用户每次拨打最多获赠10个Q币；首次拨打天降财神只能获赠10Q币，连续拨打2个月后，每月可获赠20Q币；\n\n"
					+ "5.只能为与手机省份相同的QQ号进行转账，每个QQ每月只能接受1个手机的转账，每个手机每月也只能向一个QQ进行转账；\n\n"
					+ "6.0~4级的QQ号码不允许进行转账；\n\n"
					+ "7.获赠的Q币配额将在24小时内到帐；\n\n"
					+ "8.客服热线：0755-00000000\n\n");
			break;
		case 21:
			//固定电话充值
			_textView.setText("【固定电话充值】\n\n"
					+ "第一步:\n\n"
					+ "固定电话或小灵通拨打16885885；\n\n"
					+ "河南9600131、辽宁96179001的1号键、四川96160902、湖南16880885。\n\n"
					+ "第二步:\n\n"
					+ "按提示音输入需要充值的QQ号码，并且选择需要充值的Q币面额。\n\n"
					+ "(资费=信息费(1元/Q币)+市话通讯费)\n\n"
					+ "\n\n"
					+ "语音提示充值成功后，使用电脑到pay.qq.com查询帐户余额。\n\n");

			break;
		// No setText call here, so an unknown or missing typeId shows the layout's own text.
		default:
			
			break;
		}
	}
}
