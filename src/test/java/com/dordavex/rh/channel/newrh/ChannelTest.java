package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordavex.rh.adapter.ISdkAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ISdkAdapter sdk = new ISdkAdapterImpl();
    private final List<String> heard = new ArrayList<>();

    @Test
    public void initTakesConfigAndCompany() throws Exception {
        sdk.init(activity, "1", new JSONObject("{pay_privateKey:priv,pay_publicKey:pub,AppID:app,PayID:pay,CpID:cp}"),
                new HashMap<>(), heard::add);
        assertEquals("priv pub app pay cp COMPANY_NAME_PLACEHOLDER", IEvnValues.pay_priv_key + " " + IEvnValues.pay_pub_key
                + " " + IEvnValues.appId + " " + IEvnValues.payId + " " + IEvnValues.cpId + " " + IEvnValues.companyName);
        assertEquals(List.of("success"), heard);

        sdk.init(activity, "1", new JSONObject("{AppID:app2}"), new HashMap<>(), null);
        assertEquals("priv pub app2 pay cp", IEvnValues.pay_priv_key + " " + IEvnValues.pay_pub_key
                + " " + IEvnValues.appId + " " + IEvnValues.payId + " " + IEvnValues.cpId);
        assertTrue(sdk.startWelcomanie(activity));
    }
}
