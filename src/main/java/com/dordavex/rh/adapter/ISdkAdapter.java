/*
 * Channel lifecycle contract: init takes a game id, JSON config and an extra map and answers
 * through a listener; exit returns a boolean and answers through its own listener; the rest are
 * application and welcome-screen hooks.
 */
package com.dordavex.rh.adapter;

import android.app.Activity;
import android.content.Context;

import com.dordavex.rh.listener.RHExitListener;
import com.dordavex.rh.listener.RHInitLisener;

import java.util.HashMap;

import org.json.JSONObject;

public interface ISdkAdapter {

	void init(Activity activity, String gameId, JSONObject jsonObject,
			HashMap<String, Object> map, RHInitLisener lisener);

	boolean exit(Activity activity, RHExitListener listener);

	void onApplicationInit(Context context);

	void applicationDestroy(Context context);

	boolean startWelcomanie(Activity activity);
}
