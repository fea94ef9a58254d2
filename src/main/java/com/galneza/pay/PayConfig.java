/*
 * Holds the payment module's process-wide configuration and session state as static members.
 * Constant channel and payment-method codes are mapped by channelNameMap to a name for each
 * channel, while the mutable static fields and maps hold login, role and order data shared by
 * every caller. saveSdkConfig copies a UserInfo into those fields and into two SharedPreferences
 * files, saveUserInfo records credentials in userMap, and clearOrders and resetState empty the
 * maps. Nothing here is synchronized, and apart from what saveSdkConfig writes, all this state
 * lives only as long as the process.
 */
package com.galneza.pay;

import android.content.Context;

import com.galneza.data.model.PayChannel;
import com.galneza.data.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayConfig {
    /**
     * Channel codes used as keys in channelNameMap; lookups match the exact strings, including
     * case.
     */
    public static final String channel49app = "49app";
    public static final String channelPlatform = "platform";
    public static final String channelGive = "give";
    public static final String channelGoogleWallet = "googlewallet";
    public static final String channelMol = "mol";
    public static final String channel19pay = "19pay";
    public static final String channelMo9 = "mo9";
    public static final String channel163 = "163";
    public static final String channel19pay10086 = "19pay10086";
    public static final String channel19payChinaUnicom = "19paychinaunicom";
    public static final String channel19payCt = "19payct";
    public static final String channelJunnet = "junnet";
    public static final String channelNewMobileCard = "NewMobileCard";
    public static final String channelQq = "qq";
    public static final String channelSnda = "snda";
    public static final String channelWanmei = "wanmei";
    public static final String channelYaaGameCard = "Yaa_payGameCard";

    public static final String channel49sp = "49sp";
    public static final String channelOtherPay = "otherpay";
    public static final String channelOtherPay1 = "otherpay1";
    public static final String channelOtherPay2 = "otherpay2";
    public static final String channelOtherPay3 = "otherpay3";

    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;
    public static final int modeFour = 4;

    public static final int resultCode10001 = 10001;
    public static final int resultCode10002 = 10002;

    public static final int menuStyleSeven = 7;
    public static final int menuStyleFour = 4;
    public static final int menuStyleEight = 8;

    public static final String payModeXianding = "xianding";
    public static final String payModeTongyong = "tongyong";

    public static final int sdkCode102 = 102;

    public static final String sdkVersion = "8.1";
    public static final String targetBits = "32";
    public static final String buildVersion = "8.1.4.jbg";

    public static final String levelZero = "0";
    public static final String levelOne = "1";
    public static final String levelTwo = "2";

    public static final String statusZero = "0";
    public static final String statusOne = "1";

    public static final String stateZero = "0";
    public static final String stateOne = "1";
    public static final String stateTwo = "2";
    public static final String stateThree = "3";

    public static final String gameTimeAction = "com.game.time";

    public static final String appCodeJbg = "jbg";

    public static final String appCodeGs = "gs";

    public static final String appNameJinwan = "jinwan";
    public static final String appNameJw2 = "jw2";

    public static String userToken = "";

    /**
     * Payment-method codes built from char arrays; each equals the plain string it spells, and
     * several differ only in case or suffix, so payAlipayQuickWap and payAlipayQuickWapLower are
     * distinct keys.
     */
    public static final String payAlipay = new String(new char[]{'a', 'l', 'i', 'p', 'a', 'y'});
    public static final String payAlipayQuick = new String(new char[]{'a', 'l', 'i', 'p', 'a', 'y', 'Q', 'u', 'i', 'c', 'k'});
    public static final String payAlipayQuickUpper = new String(new char[]{'A', 'l', 'i', 'p', 'a', 'y', 'Q', 'u', 'i', 'c', 'k'});
    public static final String payNewAlipay = new String(new char[]{'N', 'e', 'w', 'A', 'l', 'i', 'p', 'a', 'y'});
    public static final String payAlipayQuickWap = new String(new char[]{'a', 'l', 'i', 'p', 'a', 'y', 'Q', 'u', 'i', 'c', 'k', 'W', 'a', 'p'});
    public static final String payAlipayQuickWapLower = new String(new char[]{'a', 'l', 'i', 'p', 'a', 'y', 'q', 'u', 'i', 'c', 'k', 'w', 'a', 'p'});
    public static final String payWechat = new String(new char[]{'w', 'e', 'c', 'h', 'a', 't'});
    public static final String payYeepay = new String(new char[]{'y', 'e', 'e', 'p', 'a', 'y'});
    public static final String payYeepayOnekey = new String(new char[]{'y', 'e', 'e', 'p', 'a', 'y', 'O', 'n', 'e', 'k', 'e', 'y'});
    public static final String payYeepayOnekeyDeposit = new String(new char[]{'y', 'e', 'e', 'p', 'a', 'y', 'O', 'n', 'e', 'k', 'e', 'y', 'd', 'e', 'p', 'o', 's', 'i', 't'});

    /**
     * Mutable globals that any class can read and overwrite; resetState leaves all of these scalar
     * fields as they are.
     */
    public static int pendingCount = 0;
    public static String pendingName = "";
    public static int buildCode = 218;
    public static String buildHash = "APP_KEY_PLACEHOLDER";
    public static int retryCount = 0;

    public static String orderId = "";
    public static String productId = "";
    public static String cpOrderId = "";
    public static String channelOrderId = "";

    public static boolean isPaying = false;
    public static boolean isInitialized = false;
    public static boolean isLoggedIn = false;
    public static String sessionToken = "";
    public static int loginType = 0;
    public static String lastOrderNo = "";

    public static boolean isFirstLaunch = true;
    /**
     * Starts true, and resetState sets it back to true; nothing in this class ever clears it.
     */
    public static boolean needsReset = true;
    public static boolean hasLoginInfo = false;
    public static int exitCount = 0;
    public static boolean isExitShown = false;
    public static boolean isPayShown = false;
    public static boolean isDebug = false;

    public static String gameName = "";
    public static String gameId = "";
    public static String serverId = "";
    public static String roleId = "";
    public static String roleName = "";
    public static String loginUid = "";
    public static String loginSign = "";
    public static String notifyUrl = "";
    public static String payCallbackUrl = "";
    public static boolean isRealName = false;
    /**
     * Defaults to 3 until saveSdkConfig replaces it with the value from UserInfo.
     */
    public static int ageLimit = 3;
    public static String exitImg = null;
    public static String exitUrl = null;
    public static String emptyPayId = "0000000000000000000";

    /**
     * Shared mutable collections: clearOrders empties only orderMap, while resetState empties
     * orderMap, userMap and loginParams but leaves pendingItems untouched.
     */
    public static List<PayChannel> pendingItems = new ArrayList<>();
    public static Map<String, String> orderMap = new HashMap<>();
    public static Map<String, String> userMap = new HashMap<>();
    public static Map<String, Object> loginParams = new HashMap<>();

    /**
     * Filled once by the static block below, so a lookup by channel code gives its name, and a
     * code without an entry returns null from get.
     */
    public static final Map<String, String> channelNameMap = new HashMap<>(18);

    static {
        channelNameMap.put(channel163, "sj_yi");
        channelNameMap.put(channel19pay10086, "sj_yd");
        channelNameMap.put(channel19payChinaUnicom, "sj_lt");
        channelNameMap.put(channel19payCt, "sj_dx");
        // Three Alipay variants share sj_zfb, and channelGive and channelPlatform share sj_ptb, so
        // names cannot be mapped back to a single code.
        channelNameMap.put(payAlipayQuick, "sj_zfb");
        channelNameMap.put(payAlipayQuickWap, "sj_zfb");
        channelNameMap.put(channelGive, "sj_ptb");
        channelNameMap.put(channelJunnet, "sj_junka");
        channelNameMap.put(payNewAlipay, "sj_zfb");
        channelNameMap.put(channelNewMobileCard, "sj_k");
        channelNameMap.put(channelPlatform, "sj_ptb");
        channelNameMap.put(channelQq, "sj_qqcz");
        channelNameMap.put(channelSnda, "sj_sd");
        channelNameMap.put(channelWanmei, "sj_wmsj");
        channelNameMap.put(payWechat, "sj_wxzf");
        channelNameMap.put(channelYaaGameCard, "sj_dk");
        channelNameMap.put(payYeepayOnekey, "sj_visa");
        channelNameMap.put(payYeepayOnekeyDeposit, "sj_yl");
        channelNameMap.put(channelGoogleWallet, "sj_googlewallet");
        channelNameMap.put(channelMol, "sj_mol");
    }

    public static void clearOrders() {
        orderMap.clear();
    }

    /**
     * Copies login and callback data from info, which must not be null; ctx is needed for the two
     * preferences writes.
     */
    public static void saveSdkConfig(Context ctx, UserInfo info) {
        loginParams.put("userName", info.getUserName());
        loginParams.put("password", info.getPassword());
        loginUid = info.getLoginUid();
        loginSign = info.getLoginSign();
        hasLoginInfo = true;
        notifyUrl = info.getNotifyUrl();
        payCallbackUrl = info.getPayCallbackUrl();
        // This comparison and the one below compare different constant strings and are always
        // false, so isRealName and ageLimit always come from info.
        if ("haiwai".equals("jbg")) {
            isRealName = false;
        } else {
            isRealName = info.isRealName();
        }
        if ("gs".equals("jbg") || "haiwai".equals("jbg")) {
            ageLimit = 0;
        } else {
            ageLimit = info.getAgeLimit();
        }
        // The exit-dialog values are replaced only when info carries a dialog; otherwise the
        // earlier exitImg and exitUrl stay both in memory and in the saveExitDialogUrl
        // preferences.
        if (info.getExitDialog() != null) {
            exitImg = info.getExitDialog().getExitImg();
            exitUrl = info.getExitDialog().getExitUrl();
            // apply writes asynchronously, so the values are readable from the preferences at once
            // but may reach disk later.
            ctx.getSharedPreferences("saveExitDialogUrl", Context.MODE_PRIVATE).edit()
                    .putString("exitImg", exitImg).putString("exitUrl", exitUrl).apply();
        }
        // Written on every call, unlike the exit-dialog preferences above.
        ctx.getSharedPreferences("lru5h", Context.MODE_PRIVATE).edit()
                .putString("lru", info.getLru()).apply();
    }

    /**
     * Overwrites the same three keys each time, so userMap holds only the latest credentials.
     */
    public static void saveUserInfo(String user, String pwd, String uid) {
        userMap.put("user", user);
        userMap.put("pwd", pwd);
        userMap.put("uid", uid);
    }

    /**
     * Clears the three maps and sets needsReset, but leaves the scalar login, role and order
     * fields, such as loginUid and orderId, as they were.
     */
    public static void resetState() {
        orderMap.clear();
        userMap.clear();
        loginParams.clear();
        needsReset = true;
        isPaying = false;
    }
}
