/*
 * Robolectric tests for PayConfig's static session state: saveSdkConfig copying a UserInfo into
 * statics and two preference files, and clearOrders versus resetState. PayConfig keeps all of it
 * in static fields, so each test sets what it later reads.
 */
package com.galneza.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.galneza.data.model.ExitDialog;
import com.galneza.data.model.UserInfo;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayConfigTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void saveSdkConfigKeepsLoginAndPrefs() {
        UserInfo info = new UserInfo();
        info.setUserName("u");
        info.setPassword("p");
        info.setLoginUid("42");
        info.setLoginSign("s");
        info.setNotifyUrl("n");
        info.setPayCallbackUrl("c");
        info.setRealName(true);
        info.setAgeLimit(18);
        info.setLru("l");
        // Seeds both exit statics with a marker so the second save is seen replacing them.
        PayConfig.exitImg = PayConfig.exitUrl = "before";
        PayConfig.saveSdkConfig(ctx, info);
        // TreeMap sorts the keys so the string does not depend on map order; loginParams keeps
        // only userName and password, and hasLoginInfo turns true.
        assertEquals("{password=p, userName=u} 42 s n c true 18 true", new TreeMap<>(PayConfig.loginParams) + " "
                + PayConfig.loginUid + " " + PayConfig.loginSign + " " + PayConfig.notifyUrl + " "
                + PayConfig.payCallbackUrl + " " + PayConfig.isRealName + " " + PayConfig.ageLimit + " "
                + PayConfig.hasLoginInfo);
        assertEquals("l", ctx.getSharedPreferences("lru5h", 0).getString("lru", null));
        // With no ExitDialog on the UserInfo, nothing is written to "saveExitDialogUrl".
        assertTrue(ctx.getSharedPreferences("saveExitDialogUrl", 0).getAll().isEmpty());

        ExitDialog exitDialog = new ExitDialog();
        exitDialog.setExitImg("img");
        exitDialog.setExitUrl("url");
        info.setExitDialog(exitDialog);
        // Now the exit pair reaches both the statics and the preferences.
        PayConfig.saveSdkConfig(ctx, info);
        SharedPreferences sp = ctx.getSharedPreferences("saveExitDialogUrl", 0);
        assertEquals("img url img url", PayConfig.exitImg + " " + PayConfig.exitUrl + " "
                + sp.getString("exitImg", null) + " " + sp.getString("exitUrl", null));
    }

    @Test
    public void resetStateEmptiesSession() {
        // Stored in userMap under the keys user, pwd and uid.
        PayConfig.saveUserInfo("u", "p", "1");
        PayConfig.orderMap.put("o", "1");
        PayConfig.loginParams.put("userName", "u");
        PayConfig.needsReset = false;
        PayConfig.isPaying = true;
        // clearOrders empties orderMap only; userMap survives, as the next assertion shows.
        PayConfig.clearOrders();
        assertTrue(PayConfig.orderMap.isEmpty());
        assertEquals("{pwd=p, uid=1, user=u}", new TreeMap<>(PayConfig.userMap).toString());

        // Unlike clearOrders, this empties userMap and loginParams, sets needsReset back to true
        // and isPaying to false.
        PayConfig.resetState();
        assertTrue(PayConfig.userMap.isEmpty() && PayConfig.loginParams.isEmpty());
        assertTrue(PayConfig.needsReset);
        assertFalse(PayConfig.isPaying);
    }
}
