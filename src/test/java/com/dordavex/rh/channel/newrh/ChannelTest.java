package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dordavex.rh.adapter.IPayAdapter;
import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.galneza.pay.SjyxPaymentInfo;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, adapter and heard
     * list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ISdkAdapter sdk = new ISdkAdapterImpl();
    /**
     * Collects every message any listener receives, in order, so tests compare it with exact
     * lists.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void initTakesConfigAndCompany() throws Exception {
        // org.json accepts unquoted keys and values; pay_privateKey, pay_publicKey, AppID, PayID
        // and CpID fill the five statics, while companyName takes a fixed value no key supplies.
        sdk.init(activity, "1", new JSONObject("{pay_privateKey:priv,pay_publicKey:pub,AppID:app,PayID:pay,CpID:cp}"),
                new HashMap<>(), heard::add);
        assertEquals("priv pub app pay cp COMPANY_NAME_PLACEHOLDER", values());
        assertEquals(List.of("success"), heard);

        // Config with only AppID: the other statics keep their earlier values, so init overwrites
        // only keys present, and a null listener is tolerated.
        sdk.init(activity, "1", new JSONObject("{AppID:app2}"), new HashMap<>(), null);
        assertEquals("priv pub app2 pay cp COMPANY_NAME_PLACEHOLDER", values());
        assertTrue(sdk.startWelcomanie(activity));
    }

    /**
     * Joins the six statics in a fixed order; String.join prints a null one as "null".
     */
    private static String values() {
        return String.join(" ", IEvnValues.pay_priv_key, IEvnValues.pay_pub_key, IEvnValues.appId, IEvnValues.payId,
                IEvnValues.cpId, IEvnValues.companyName);
    }

    @Test
    public void exitAsksFirst() {
        // Returns false at once: exit only shows the dialog, and the answer comes later from its
        // buttons.
        assertFalse(sdk.exit(activity, heard::add));
        AlertDialog dialog = shownDialog();
        assertEquals("确定要退出游戏吗?", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Cancel only dismisses: the activity keeps running and no message is sent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(heard.isEmpty());

        // A second exit builds a new dialog; confirming finishes the activity and reports "exit"
        // exactly once.
        sdk.exit(activity, heard::add);
        dialog = shownDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("exit"), heard);
    }

    /**
     * Idles the main looper first so a dialog that exit posted is already shown when Robolectric
     * is asked for the latest one.
     */
    private static AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // the only test that loads IPayAdapterImpl, which copies IEvnValues when it loads: init comes first
    @Test
    public void payHandsSignedRequestAndAnswersClose() throws Exception {
        // Fresh RSA keys, Base64 of their PKCS#8 and X.509 encodings, which is the form
        // PaySignUtil decodes.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        sdk.init(activity, "1", new JSONObject().put("AppID", "app").put("CpID", "cp")
                .put("pay_privateKey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()))
                .put("pay_publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())),
                new HashMap<>(), null);
        IPayAdapter pay = new IPayAdapterImpl();
        SjyxPaymentInfo info = new SjyxPaymentInfo();
        info.setAmount("6");
        info.setProductname("宝石");
        info.setSubject("60宝石");
        info.setBillNo("b1");
        info.setExtraInfo("ext");
        // The config argument is empty, yet merchantId and applicationID arrive as cp and app, so
        // pay draws them from the values init stored.
        pay.pay(activity, new JSONObject(), info, new GameRoleInfo(), heard::add);
        List<String> handed = logs("HMSAgent");
        for (String field : new String[] {"productName=宝石", "productDesc=60宝石", "requestId=b1", "extReserved=ext",
                "amount=6.00", "merchantId=cp", "applicationID=app", "merchantName=COMPANY_NAME_PLACEHOLDER"}) {
            assertTrue(field, handed.contains("pay " + field));
        }
        // A non-null sign shows signing with the generated private key succeeded.
        assertFalse(handed.contains("pay sign=null"));
        assertTrue(logs("blend").contains("game pay: onResult: pay fail=-1"));
        assertEquals(List.of("close"), heard);

        // Clears earlier lines so the second round reads only its own request.
        ShadowLog.clear();
        // Empty order: every field null, so the request shows the defaults checked below.
        pay.pay(activity, new JSONObject(), new SjyxPaymentInfo(), new GameRoleInfo(), heard::add);
        handed = logs("HMSAgent");
        for (String field : new String[] {"productName=游戏币", "extReserved=扩展信息不存在", "amount=0.00"}) {
            assertTrue(field, handed.contains("pay " + field));
        }
        assertEquals(List.of("close", "close"), heard);
    }

    /**
     * Messages logged under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }
}
