// Plain stand-in for the HMS Agent and the HMS Core service behind it (update, sign-in, float window, billing),
// which are not rebuilt here: it connects at once and answers every payment unpaid.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;

import java.lang.reflect.Field;

public final class HMSAgent {
    private static final String TAG = "HMSAgent";

    public static void checkUpdate(Activity activity) {
        Log.i(TAG, "checkUpdate");
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(0);
    }

    public static final class Game {
        public static void showFloatWindow(Activity activity) {
            Log.i(TAG, "showFloatWindow");
        }
    }

    public static final class Pay {
        public static void pay(PayReq req, PayHandler handler) {
            for (Field f : PayReq.class.getFields()) {
                try {
                    // Logs each request field as "pay name=value", which ChannelTest reads; the
                    // real agent opens HMS Core's payment screen instead.
                    Log.i(TAG, "pay " + f.getName() + "=" + f.get(req));
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "pay: " + e);
                }
            }
            handler.onResult(-1, null); // not paid
        }
    }
}
