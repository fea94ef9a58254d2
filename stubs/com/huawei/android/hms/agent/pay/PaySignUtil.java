// Working replacement for the HMS Agent's PaySignUtil, which no registry here serves:
// SHA256withRSA over the object's set fields (not the sign) as key=value pairs sorted by key, joined by &.
package com.huawei.android.hms.agent.pay;

import android.util.Log;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.StringJoiner;

public class PaySignUtil {
    private static final String TAG = "PaySignUtil";

    public static String calculateSignString(PayReq req, String privateKey) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            signature.update(content(req));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            Log.e(TAG, "calculateSignString: " + e);
            return null;
        }
    }

    public static boolean checkSign(PayResultInfo info, String publicKey) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            signature.update(content(info));
            return signature.verify(Base64.getDecoder().decode(info.sign));
        } catch (Exception e) {
            Log.e(TAG, "checkSign: " + e);
            return false;
        }
    }

    private static byte[] content(Object o) throws IllegalAccessException {
        Field[] fields = o.getClass().getFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        StringJoiner pairs = new StringJoiner("&");
        for (Field f : fields) {
            if (!f.getName().equals("sign") && f.get(o) != null) {
                pairs.add(f.getName() + "=" + f.get(o));
            }
        }
        return pairs.toString().getBytes(StandardCharsets.UTF_8);
    }
}
