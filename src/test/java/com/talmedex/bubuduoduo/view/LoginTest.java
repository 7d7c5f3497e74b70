/*
 * Walks through registration and the login screens against the server that StandInServer.start()
 * brings up, typing into fields and clicking buttons as a user would. Replies arrive
 * asynchronously, so await polls a condition every 20 ms for up to 1500 rounds and drains the main
 * looper on each round. A sign-in counts as done when the activity finishes and SPUtils holds a
 * userid other than "0". Verification codes are read back from the toast the app shows, and the
 * tests cover code and password login, a rebuilt screen, field checks, an unreachable server,
 * third-party buttons, and a reply that comes after the screen is destroyed.
 */
package com.talmedex.bubuduoduo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.talmedex.bubuduoduo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // The server is started before each test because one test stops it.
        StandInServer.start();
        SPUtils.getInstance().clear(); // SPUtils outlives each test's application: start signed out
    }

    @After
    public void tearDown() {
        // It is started again after each test, so a test that stopped it leaves it running for the
        // next one.
        StandInServer.start();
    }

    @Test
    public void registerThenLogInByCodeStoresUserId() throws Exception {
        String phone = "13912340001";
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(reg, R.id.et_account, phone);
        // Clicking the chronometer requests a code, and the six digits are taken from the toast.
        String code = requestCode(reg.findViewById(R.id.chronometer));
        assertFalse(reg.chronometer.isEnabled()); // counting down
        type(reg, R.id.et_code, code);
        type(reg, R.id.et_psd, "secret1");
        type(reg, R.id.et_checkPsd, "secret1");
        click(reg.findViewById(R.id.bt_regist));
        // Registration counts as done once the activity finishes.
        await(reg::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        String loginCode = requestCode(login.findViewById(R.id.chronometer));
        type(login, R.id.et_code, loginCode);
        click(login.findViewById(R.id.btLogin));
        await(login::isFinishing);
        // The stored userid must differ from the default and also be a whole number, since
        // parseInt throws on anything else and fails the test.
        assertNotEquals("0", SPUtils.getInstance().getString("userid", "0"));
        Integer.parseInt(SPUtils.getInstance().getString("userid", "0"));
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        // Each test registers a different phone number.
        String phone = register("13912340002", "right");
        LoginActivity login = passwordTab();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_psd, "wrong");
        click(login.findViewById(R.id.btLogin));
        // The wrong-password toast carries the server's message, the screen stays open, and no id
        // is stored.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("0", SPUtils.getInstance().getString("userid", "0"));

        // Retrying on the same screen with the right password then succeeds, so a refused attempt
        // does not block the next one.
        type(login, R.id.et_psd, "right");
        click(login.findViewById(R.id.btLogin));
        await(login::isFinishing);
        assertNotEquals("0", SPUtils.getInstance().getString("userid", "0"));
    }

    @Test
    public void rebuiltScreenLogsInWithWhatWasTypedOnThePasswordTab() throws Exception {
        String phone = register("13912340005", "pw");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        click(((ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.slidingTabLayout)).getChildAt(0)).getChildAt(1)); // row of tabs
        type(controller.get(), R.id.et_username, phone);
        type(controller.get(), R.id.et_psd, "pw");
        // Switching to landscape rebuilds the activity, and the login must then go through with
        // the phone and password typed before the change.
        Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        LoginActivity login = controller.configurationChange(turned).visible().get();
        click(login.findViewById(R.id.btLogin));
        await(login::isFinishing);
        assertNotEquals("0", SPUtils.getInstance().getString("userid", "0"));
    }

    @Test
    public void emptyFieldIsCaughtBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13912340003");
        click(login.findViewById(R.id.btLogin));
        // A phone number without a code fails on the code check.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no progress: nothing was sent

        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(reg, R.id.et_account, "13912340003");
        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_psd, "a");
        type(reg, R.id.et_checkPsd, "b");
        click(reg.findViewById(R.id.bt_regist));
        // The mismatched passwords are reported and the registration screen stays open.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void unreachableServerShowsTipDialogOpeningWifiSettings() throws Exception {
        // With the server stopped, the login request fails and the tip dialog appears.
        StandInServer.stop();
        LoginActivity login = passwordTab();
        type(login, R.id.et_username, "13912340004");
        type(login, R.id.et_psd, "x");
        click(login.findViewById(R.id.btLogin));
        await(() -> ShadowDialog.getLatestDialog() instanceof com.talmedex.bjlib.widget.CommonTipDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView ok = dialog.findViewById(R.id.btnOk);
        assertEquals("设置", ok.getText().toString());
        ok.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // The dialog's 设置 button opens the system Wi-Fi settings screen.
        assertEquals("com.android.settings.Settings$WifiSettingsActivity", next.getComponent().getClassName());
    }

    @Test
    public void wechatLoginStoresTheProvidersAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The wcLogin button needs no typed input, and the account id it returns is stored.
        click(login.findViewById(R.id.wcLogin));
        await(login::isFinishing);
        assertNotEquals("0", SPUtils.getInstance().getString("userid", "0"));
    }

    @Test
    public void closedScreenGetsNoLateAnswer() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // The qqLogin click sends a request whose reply is still pending when the screen is
        // destroyed.
        controller.get().findViewById(R.id.qqLogin).performClick();
        controller.pause().stop().destroy();
        // the answer arrives after onDestroy detached the presenter: it must be dropped, not delivered
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", SPUtils.getInstance().getString("userid", "0"));
    }

    /**
     * Registers the phone with a code fetched from the toast, then returns the phone once the
     * registration screen finishes.
     */
    private String register(String phone, String psd) throws Exception {
        RegistActivity reg = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(reg, R.id.et_account, phone);
        type(reg, R.id.et_code, requestCode(reg.findViewById(R.id.chronometer)));
        type(reg, R.id.et_psd, psd);
        type(reg, R.id.et_checkPsd, psd);
        click(reg.findViewById(R.id.bt_regist));
        await(reg::isFinishing);
        return phone;
    }

    /**
     * Clicks the second tab in the SlidingTabLayout's row and checks that the pager moved to item
     * 1, the password form.
     */
    private LoginActivity passwordTab() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(((ViewGroup) ((ViewGroup) login.findViewById(R.id.slidingTabLayout)).getChildAt(0)).getChildAt(1)); // row of tabs
        assertEquals(1, login.vp.getCurrentItem());
        return login;
    }

    private static String requestCode(View chronometer) throws Exception {
        click(chronometer);
        // The whole toast must match, so exactly six digits follow the prefix.
        Pattern p = Pattern.compile("验证码已发送：(\\d{6})");
        await(() -> ShadowToast.getTextOfLatestToast() != null && p.matcher(ShadowToast.getTextOfLatestToast()).matches());
        Matcher m = p.matcher(ShadowToast.getTextOfLatestToast());
        assertTrue(m.matches());
        return m.group(1);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        view.performClick();
        // Draining the looper after the click runs whatever work the click posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Up to 1500 rounds of 20 ms, about 30 s, with the condition checked again after each
        // drain of the main looper.
        for (int i = 0; i < 1500 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check fails the test if the condition never held within the budget.
        assertTrue(condition.call());
    }
}
