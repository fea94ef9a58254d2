/*
 * Sets up the channel SDK and shows the exit confirmation. init copies optional keys from the JSON
 * config and the huaweiCompany manifest meta-data into the shared IEvnValues fields that the
 * payment adapter reads. It then starts the HMS update check and the connection. The remaining
 * lifecycle hooks only log.
 */
package com.dordavex.rh.channel.newrh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.listener.RHExitListener;
import com.dordavex.rh.listener.RHInitLisener;

import java.util.HashMap;

import org.json.JSONObject;

class ISdkAdapterImpl implements ISdkAdapter {

	@Override
	public void init(final Activity activity, String gameId,
			JSONObject jsonObject, HashMap<String, Object> map,
			RHInitLisener lisener) {
		Log.i("blend", "jw init");
		// One try block covers every read, so the first exception, such as a missing meta-data
		// bundle, skips all later assignments and leaves those IEvnValues fields unchanged; the
		// exception is only printed.
		try {
			if (jsonObject.has("pay_privateKey"))
				IEvnValues.pay_priv_key = jsonObject
						.getString("pay_privateKey");
			if (jsonObject.has("pay_publicKey"))
				IEvnValues.pay_pub_key = jsonObject.getString("pay_publicKey");
			if (jsonObject.has("AppID"))
				IEvnValues.appId = jsonObject.getString("AppID");
			if (jsonObject.has("PayID"))
				IEvnValues.payId = jsonObject.getString("PayID");
			if (jsonObject.has("CpID"))
				IEvnValues.cpId = jsonObject.getString("CpID");
			ApplicationInfo appInfo = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			IEvnValues.companyName = appInfo.metaData.getString("huaweiCompany");
		} catch (Exception e) {
			e.printStackTrace();
		}

		HMSAgent.checkUpdate(activity);

		HMSAgent.connect(activity, new ConnectHandler() {

			@Override
			public void onConnect(int rst) {
				Log.i("blend", "HMS connect end:" + rst);
				// The float window is shown only when the connect result is 13; any other code is
				// just logged.
				if (rst == 13) {
					HMSAgent.Game.showFloatWindow(activity);
				}
			}
		});

		// Success is reported right away, before the asynchronous connect result arrives.
		if (lisener != null)
			lisener.Success("success");
	}

	@Override
	@SuppressLint("NewApi")
	public boolean exit(final Activity activity, final RHExitListener listener) {
		Log.i("blend", "exit");

		// The positive button finishes the activity and then notifies the listener; the negative
		// one only dismisses the dialog, so the listener never hears about a cancel.
		DialogFragment dialogFragment = new DialogFragment() {
			@Override
			public Dialog onCreateDialog(Bundle savedInstanceState) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("确定要退出游戏吗?")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										activity.finish();
										listener.success("exit");
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dismiss();
									}
								});
				return builder.create();
			}
		};
		dialogFragment.show(activity.getFragmentManager(), "sj");
		// Returns false immediately while the dialog is still showing; the user's actual choice
		// arrives later through the listener.
		return false;
	}

	@Override
	public void onApplicationInit(Context context) {
		Log.i("blend", "onApplicationInit");
	}

	@Override
	public void applicationDestroy(Context context) {
		Log.i("blend", "applicationDestroy");
	}

	@Override
	public boolean startWelcomanie(Activity activity) {
		Log.i("blend", "startWelcomanie");
		return true;
	}

}
