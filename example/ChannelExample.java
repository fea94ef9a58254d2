// Does the aggregation SDK's part (not in this project) under Robolectric and prints what comes back.
// It asserts nothing. Inputs are system properties (see README).
import static java.lang.System.getProperty;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dordavex.rh.adapter.IPayAdapter;
import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.galneza.data.model.ExitDialog;
import com.galneza.data.model.UserInfo;
import com.galneza.pay.PayConfig;
import com.galneza.pay.SjyxPaymentInfo;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's android.util.Log output to standard output, so the SDK's own log
        // lines appear between the printed answers.
        ShadowLog.stream = System.out;
        // The setup() call drives the activity through its create, start and resume steps, so the
        // SDK receives a live Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The adapter is loaded by name through create, so this class has no compile-time link to
        // the channel package.
        ISdkAdapter sdk = (ISdkAdapter) create("ISdkAdapterImpl");
        // The -Dconfig property gives the path, with example/channel.json as the default; a
        // missing file or bad JSON throws and ends the run, since run declares Exception.
        JSONObject config = new JSONObject(Files.readString(Paths.get(getProperty("config", "example/channel.json"))));
        // The fourth argument is an empty map, and the callback only prints what the SDK sends
        // back.
        sdk.init(activity, "1", config, new HashMap<>(), msg -> System.out.println("init answered: " + msg));

        // created after init: IPayAdapterImpl copies the config when its class loads
        IPayAdapter pay = (IPayAdapter) create("IPayAdapterImpl");
        // Each field comes from a system property with a default, so -Damount=30 replaces "6"; the
        // amount is passed as a string.
        SjyxPaymentInfo info = new SjyxPaymentInfo();
        info.setAmount(getProperty("amount", "6"));
        info.setProductname(getProperty("productName", "钻石"));
        info.setSubject(getProperty("subject", "60钻石"));
        info.setBillNo(getProperty("billNo", "order-1"));
        info.setExtraInfo(getProperty("extraInfo", "role-1"));
        // The same config object given to init is passed again, and the GameRoleInfo is left with
        // no fields set.
        pay.pay(activity, config, info, new GameRoleInfo(), msg -> System.out.println("pay answered: " + msg));

        UserInfo user = new UserInfo();
        user.setUserName(getProperty("userName", "player"));
        user.setLoginUid(getProperty("uid", "10001"));
        user.setLru(getProperty("lru", "lru-1"));
        ExitDialog exitDialog = new ExitDialog();
        exitDialog.setExitImg(getProperty("exitImg", "exit.png"));
        exitDialog.setExitUrl(getProperty("exitUrl", "http://localhost/exit"));
        user.setExitDialog(exitDialog);
        // The user and exit-dialog values set above feed this call, and the next two lines read
        // back what it stored.
        PayConfig.saveSdkConfig(activity, user);
        // Mode 0 is MODE_PRIVATE; getAll prints every entry in the named preference file, or {} if
        // nothing was written to it.
        System.out.println("saveExitDialogUrl: " + activity.getSharedPreferences("saveExitDialogUrl", 0).getAll());
        System.out.println("lru5h: " + activity.getSharedPreferences("lru5h", 0).getAll());

        sdk.exit(activity, msg -> System.out.println("exit answered: " + msg));
        // Runs the tasks posted to the main looper, so a dialog that exit posts is shown before
        // getLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the most recent dialog shown is an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("exit dialog: " + shadowOf(dialog).getMessage());
        // Boolean.getBoolean is true only when the property "cancel" equals "true", ignoring case,
        // so -Dcancel=true clicks the negative button and anything else clicks the positive one.
        int button = Boolean.getBoolean("cancel") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE;
        dialog.getButton(button).performClick();
        // Idles again so any work the button handler posts runs before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity finishing: " + activity.isFinishing());
    }

    /**
     * Appends name to the fixed package and builds an instance through its no-argument declared
     * constructor; setAccessible lets a non-public constructor be used.
     */
    private static Object create(String name) throws Exception {
        Constructor<?> constructor = Class.forName("com.dordavex.rh.channel.newrh." + name).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
