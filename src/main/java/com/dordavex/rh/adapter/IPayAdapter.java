/*
 * Payment contract: takes the activity, channel config, order details and role, and reports the
 * outcome as one string through the listener.
 */
package com.dordavex.rh.adapter;

import android.app.Activity;

import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.listener.RHPayLisenter;
import com.galneza.pay.SjyxPaymentInfo;

import org.json.JSONObject;

public interface IPayAdapter {

	void pay(Activity activity, JSONObject jsonObject,
			SjyxPaymentInfo payInfo, GameRoleInfo roleInfo,
			RHPayLisenter listener);
}
