/*
 * Builds a signed payment request from the game's payment info, hands it to HMSAgent.Pay, and
 * reports back through the listener. createPayReq fills the request from the static merchant
 * values and signs it with the private key. The PayHandler callback checks the result's signature
 * with the public key and logs the outcome. The key and id fields are copied from IEvnValues only
 * once, when this class is first initialized, so ISdkAdapterImpl.init must have filled IEvnValues
 * before this class is first used.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Activity;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.dordavex.rh.adapter.IPayAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.listener.RHPayLisenter;
import com.galneza.pay.SjyxPaymentInfo;

import org.json.JSONObject;

class IPayAdapterImpl implements IPayAdapter {

	private static final String pay_priv_key = IEvnValues.pay_priv_key;
	private static final String pay_pub_key = IEvnValues.pay_pub_key;
	private static final String appId = IEvnValues.appId;
	private static final String cpId = IEvnValues.cpId;

	@Override
	public void pay(final Activity activity, JSONObject jsonObject,
			final SjyxPaymentInfo payInfo, GameRoleInfo roleInfo,
			final RHPayLisenter listener) {
		Log.i("blend", "pay");
		PayReq payReq = createPayReq(payInfo, roleInfo);
		HMSAgent.Pay.pay(payReq, new PayHandler() {

			@Override
			public void onResult(int cpCode, PayResultInfo payResultInfo) {
				// Only a zero code with a non-null result counts as success, and the signature
				// check result is only logged; it does not change what the listener receives.
				if (cpCode == 0 && payResultInfo != null) {
					boolean rsaChecked = PaySignUtil.checkSign(payResultInfo,
							pay_pub_key);
					Log.i("blend", "game pay: onResult: pay success and checksign="
							+ rsaChecked);
				} else if (cpCode != -1005 && cpCode != 30002 && cpCode != 30005) {
					// these three result codes are not logged as failures
					Log.i("blend", "game pay: onResult: pay fail=" + cpCode);
				}
				// Runs for every outcome (success, logged failure, or one of the three unlogged
				// codes), so the caller cannot tell them apart from this callback.
				listener.success("close");
			}
		});

	}


	private PayReq createPayReq(SjyxPaymentInfo payInfo, GameRoleInfo roleInfo) {

		PayReq payReq = new PayReq();

		String productname;
		if (payInfo.getProductname() != null
				&& !payInfo.getProductname().equals("")) {
			productname = payInfo.getProductname();
		} else {
			productname = "游戏币";
		}

		String extrainfo;

		if (payInfo.getExtraInfo() != null
				&& !payInfo.getExtraInfo().equals("")) {
			extrainfo = payInfo.getExtraInfo();
		} else {
			extrainfo = "扩展信息不存在";
		}

		String rawAmount = "0";
		if (payInfo.getAmount() != null && !payInfo.getAmount().equals("")) {
			rawAmount = payInfo.getAmount();
		}

		Log.i("blend", "pay amount is " + rawAmount);

		// Normalises the amount to two decimals, e.g. "6" gives "6.00" and "0.1" gives "0.10"; a
		// missing or empty amount becomes "0.00", and a non-numeric one makes parseFloat throw
		// NumberFormatException out of pay.
		String amount = String
				.format("%.2f", Float.parseFloat(rawAmount));

		payReq.productName = productname;
		payReq.productDesc = payInfo.getSubject();
		payReq.merchantId = cpId;
		payReq.applicationID = appId;
		payReq.amount = amount;
		payReq.requestId = payInfo.getBillNo();
		payReq.country = "CN";
		payReq.currency = "CNY";
		payReq.sdkChannel = 1;
		payReq.urlVer = "2";
		// Read from IEvnValues on each call, unlike the static copies held in the fields above.
		payReq.merchantName = IEvnValues.companyName;

		Log.e("blend", "productName= " + payReq.productName);
		Log.e("blend", "productDesc= " + payReq.productDesc);
		Log.e("blend", "merchantId= " + payReq.merchantId);
		Log.e("blend", "applicationID= " + payReq.applicationID);
		Log.e("blend", "amount= " + payReq.amount);
		Log.e("blend", "requestId= " + payReq.requestId);
		Log.e("blend", "country= " + payReq.country);
		Log.e("blend", "currency= " + payReq.currency);
		payReq.serviceCatalog = "X6";
		payReq.extReserved = extrainfo;

		// Signed last so that every field assigned above, including extReserved, is in place when
		// the signature string is computed.
		payReq.sign = PaySignUtil.calculateSignString(payReq, pay_priv_key);
		return payReq;
	}
}
