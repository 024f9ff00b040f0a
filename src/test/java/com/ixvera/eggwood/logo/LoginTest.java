/*
 * Walks the login and account screens as a user would. Each test routes to or starts a screen,
 * types into its fields and taps, then checks toasts, started screens, the account manager's state
 * and the user records in the server store. Codes are read back from the store's sms_codes list
 * with sentCode and entered with digits as key presses into the six-box entry. New phones get
 * their own user records from newUser, so password, sex and phone changes never touch the seed
 * account. The WeChat test starts the phone binding screen directly with the sign-in data that a
 * login would pass to it.
 */
package com.ixvera.eggwood.logo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.base.widget.PasswordView;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.WebViewActivity;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.mine.settings.SettingActivity;
import com.ixvera.eggwood.settings.ModifyPhoneActivity;
import com.ixvera.eggwood.settings.ModifyPwdActivity;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login and account: code and password login, forgot password, the sex choice, changing and binding the
 * phone, WeChat sign-in on the share stand-in, and an expired token.
 */
public class LoginTest extends AppTestCase {

    @Test
    public void codeLoginMakesTheUserAndAsksTheSex() {
        Activity login = route("/main/login", null, LoginsActivity.class);
        click(login, R.id.tv_registration_protocol);
        // The protocol link opens the web screen, and its title extra is checked.
        assertEquals("用户协议", next(WebViewActivity.class).getIntent().getStringExtra("title"));
        type(login, R.id.edt_phone, "13900000101");
        click(login, R.id.tv_login);
        // Tapping login before the treaty box is ticked only gives this toast.
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.cb_treaty);
        click(login, R.id.tv_login);
        // Once the box is ticked, the login tap opens the code screen, which has a code sent to
        // the phone.
        Activity code = startedActivity(LoginCodeActivity.class);
        // The code is typed only after the store has recorded one for this phone.
        waitFor(() -> sentCode("13900000101") != null);
        digits(code, sentCode("13900000101"));
        // No submit tap follows, because entering the six digits is enough to start the login.
        waitFor(() -> AccountManger.getInstance().isLogin());
        assertEquals("13900000101", AccountManger.getInstance().getUserInfo()._mobile);
        // The token is also set as the user-token header that the network layer sends.
        assertEquals(AccountManger.getInstance().getUserToken(), NetSetting.getInstance().getHeaders().get("user-token"));
        assertTrue(code.isFinishing());
        // After a new user logs in by code, the sex screen is opened.
        startedActivity(LoginSexActivity.class);
    }

    @Test
    public void wrongCodeAndWrongPasswordShowTheServersMessage() {
        // Started directly with the phone and prefix extras that the login screen would pass.
        Activity code = start(new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class)
                .putExtra("phone", "13900000102").putExtra("prefix", "86")).get();
        waitFor(() -> sentCode("13900000102") != null);
        // Picks a code other than the one sent: 000000, unless that was the sent code, in which
        // case 111111.
        digits(code, sentCode("13900000102").equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManger.getInstance().isLogin());

        Activity pass = start(new Intent(RuntimeEnvironment.getApplication(), LoginsPassActivity.class)).get();
        click(pass, R.id.cb_treaty);
        type(pass, R.id.edt_phone, "13800000001");
        // Any password other than the account's own makes the server reject the login.
        type(pass, R.id.edt_password, "wrong1");
        click(pass, R.id.tv_login);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void passwordLoginShowsThePasswordAndLogsIn() {
        Activity login = route("/main/login", null, LoginsActivity.class);
        click(login, R.id.tv_passLogin);
        Activity pass = startedActivity(LoginsPassActivity.class);
        // The pass screen shows the +86 area code by default.
        assertEquals("+86", ((TextView) pass.findViewById(R.id.tv_areaCode)).getText().toString());
        click(pass, R.id.cb_treaty);
        type(pass, R.id.edt_phone, "13800000001");
        type(pass, R.id.edt_password, "123456");
        EditText password = pass.findViewById(R.id.edt_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // iv_see turns the password field from masked to plain text.
        click(pass, R.id.iv_see);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(pass, R.id.tv_login);
        waitFor(() -> AccountManger.getInstance().isLogin());
        assertEquals(101, AccountManger.getInstance().getUserInfo().user_id);
        assertTrue(pass.isFinishing());
        // A password login that succeeds finishes both the pass screen and the login screen under
        // it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void areaCodePickerSetsThePrefix() {
        Activity login = route("/main/login", null, LoginsActivity.class);
        click(login, R.id.tv_areaCode);
        // The area list appears in a dialog after the tap, and pick returns false until it shows,
        // so waitFor tries again.
        waitFor(() -> pick("日本"));
        // Picking the entry puts its code, +81, on the login screen.
        assertEquals("+81", ((TextView) login.findViewById(R.id.tv_areaCode)).getText().toString());
    }

    @Test
    public void forgotPasswordSetsANewOneThatLogsIn() {
        JSONObject user = newUser("13900000103");
        Activity pass = start(new Intent(RuntimeEnvironment.getApplication(), LoginsPassActivity.class)).get();
        click(pass, R.id.tv_pass);
        Activity forgot = startedActivity(ForgotPasswordActivity.class);
        type(forgot, R.id.edt_phone, "13900000103");
        click(forgot, R.id.tv_forget_password_code);
        // the app's own answer too: its toast 验证码已发送 would land over the one asserted below
        waitFor(() -> sentCode("13900000103") != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.edt_forget_password_code, sentCode("13900000103"));
        type(forgot, R.id.edt_password, "12345");
        click(forgot, R.id.tv_login);
        // Five characters break the 6 to 12 length rule, so the screen answers with this toast.
        assertEquals("请设置6-12位新密码", ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.edt_password, "newpass1");
        click(forgot, R.id.tv_login);
        // On success the forgot screen finishes, the success toast shows, and a login screen is
        // started.
        waitFor(forgot::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Activity again = startedActivity(LoginsActivity.class);
        click(again, R.id.tv_passLogin);
        Activity relogin = startedActivity(LoginsPassActivity.class);
        click(relogin, R.id.cb_treaty);
        type(relogin, R.id.edt_phone, "13900000103");
        type(relogin, R.id.edt_password, "newpass1");
        click(relogin, R.id.tv_login);
        waitFor(() -> AccountManger.getInstance().isLogin());
        // The login with the new password gives the same user id as the record made above.
        assertEquals(user.getIntValue("user_id"), AccountManger.getInstance().getUserId());
    }

    @Test
    public void sexChoiceIsSaved() {
        JSONObject user = newUser("13900000104");
        login("13900000104");
        // login sets the account first, so the sex screen saves to this user.
        Activity sex = route("/main/login_sex", null, LoginSexActivity.class);
        click(sex, R.id.iv_bg_girl);
        // Tapping the girl image shows its highlight view.
        assertEquals(View.VISIBLE, sex.findViewById(R.id.v_bg_girl).getVisibility());
        click(sex, R.id.tv_login);
        waitFor(sex::isFinishing);
        assertEquals(2, user.getIntValue("sex"));
        // Sex 2 is saved both on the store's record and in the account manager's user info.
        assertEquals(2, AccountManger.getInstance().getUserInfo().sex);
    }

    @Test
    public void currentPhoneIsCheckedThenChanged() {
        JSONObject user = newUser("13900000105");
        login("13900000105");
        Activity settings = start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).get();
        click(settings, R.id.tv_account_security);
        // Account security first opens the code check for the current phone, which shows that
        // phone.
        Activity check = startedActivity(ModifyPwdActivity.class);
        assertEquals("13900000105", ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());
        click(check, R.id.tv_change_password_code);
        waitFor(() -> sentCode("13900000105") != null);
        digits(check, sentCode("13900000105"));
        click(check, R.id.btn_next);
        // The change-phone screen starts only after the check has finished.
        waitFor(check::isFinishing);

        Activity phone = next(ModifyPhoneActivity.class);
        type(phone, R.id.edt_modify_new_phone, "13900000106");
        click(phone, R.id.tv_modify_code);
        waitFor(() -> sentCode("13900000106") != null);
        type(phone, R.id.edt_modify_code, sentCode("13900000106"));
        click(phone, R.id.tv_modify_confirm);
        waitFor(phone::isFinishing);
        // Both the store's record and the local user info now hold the new phone.
        assertEquals("13900000106", user.getString("_mobile"));
        assertEquals("13900000106", AccountManger.getInstance().getUserInfo()._mobile);
    }

    @Test
    public void weChatIsNotInstalledSoThePhoneIsBoundWithTheSignInData() {
        Activity login = route("/main/login", null, LoginsActivity.class);
        click(login, R.id.cb_treaty);
        click(login, R.id.img_login_by_wchat);
        // With no WeChat installed, the tap stops at this toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // what a WeChat sign-in would hand the login screens, which pass it on when no phone is bound (-999)
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", "wx-union-107");
        map.put("openid", "wx-open-107");
        map.put("name", "微信用户");
        map.put("gender", "女");
        Bundle extras = new Bundle();
        extras.putSerializable("qqwxmap", map);
        extras.putBoolean("isBindNew", true);
        extras.putBoolean("isBind", true);
        // The bind screen is started directly with the sign-in map and both flags set to true.
        Activity bind = start(new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class).putExtras(extras)).get();
        type(bind, R.id.edt_modify_new_phone, "13900000107");
        click(bind, R.id.tv_modify_code);
        waitFor(() -> sentCode("13900000107") != null);
        type(bind, R.id.edt_modify_code, sentCode("13900000107"));
        click(bind, R.id.tv_modify_confirm);
        waitFor(bind::isFinishing);
        // Confirming logs the new user in with is_bind_wx set to 1.
        assertTrue(AccountManger.getInstance().isLogin());
        assertEquals(1, AccountManger.getInstance().getUserInfo().is_bind_wx);
        JSONObject user = Store.find(server.store.users, "_mobile", "13900000107");
        // The store user made for the phone takes its unionid and nickname from the sign-in map.
        assertEquals("wx-union-107", user.getString("wx_unionid"));
        assertEquals("微信用户", user.getString("user_nickname"));
        // The new account is then sent on to the sex screen.
        next(LoginSexActivity.class);
    }

    @Test
    public void expiredTokenLogsOutAndOpensLogin() {
        newUser("13900000108");
        login("13900000108");
        // Logging the user out in the store makes the app's token stale while the app still counts
        // itself logged in.
        server.store.logout(Store.find(server.store.users, "_mobile", "13900000108"));
        Activity sex = route("/main/login_sex", null, LoginSexActivity.class);
        // Saving the sex sends a request with the stale token.
        click(sex, R.id.tv_login);
        // The app clears its login and opens the login screen.
        waitFor(() -> !AccountManger.getInstance().isLogin());
        next(LoginsActivity.class);
    }

    /** A user with this phone and the password 123456, as a first login would make (a fresh one per test). */
    public static JSONObject newUser(String mobile) {
        JSONObject user = new JSONObject();
        // nextId gives each record a new id, which is stored both as the number user_id and as the
        // string id.
        int id = server.store.nextId();
        user.put("user_id", id);
        user.put("id", String.valueOf(id));
        user.put("_mobile", mobile);
        user.put("phone", mobile);
        user.put("password", "123456");
        user.put("user_nickname", "用户" + id);
        user.put("head_img", "");
        user.put("sex", 0);
        user.put("user_money", "0.00");
        user.put("is_login", 1);
        user.put("is_bind_wx", 0);
        // The record goes into the store's users list, so the app's login and account requests can
        // find it by phone.
        server.store.users.add(user);
        return user;
    }

    /** Opens a route as the app does and returns the screen it started. */
    public static <T extends Activity> T route(String path, Bundle extras, Class<T> type) {
        // Navigation goes through ARouter's route table, so the path must be one the app
        // registers, and the screen is then taken from Robolectric's started intents.
        ARouter.getInstance().build(path).with(extras).navigation();
        return next(type);
    }

    /** The screen the app starts next, once it has started one (after an answer from the replacement). */
    public static <T extends Activity> T next(Class<T> type) {
        // peek leaves the intent in place so that startedActivity can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startedActivity(type);
    }

    /** The code the replacement sent to the phone (it prints it instead of texting it), or null. */
    public static String sentCode(String mobile) {
        JSONObject sent = Store.find(server.store.list("sms_codes"), "mobile", mobile);
        // Stays null until the store has a code for this phone, which is why callers wait on it
        // before typing.
        return sent == null ? null : sent.getString("code");
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the digits into the screen's six-box code entry, as the keyboard does. */
    public static void digits(Activity activity, String code) {
        PasswordView view = activity.findViewById(R.id.et_text);
        for (char c : code.toCharArray()) {
            // Maps each digit character to its key code; for example, '7' gives KEYCODE_0 + 7, so
            // the code must be digits only.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            // Only the down event is sent, straight to the view.
            view.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /** Taps the item with this text in the open bottom list; false while the list is not shown yet. */
    public static boolean pick(String text) {
        // Only the most recent dialog is checked.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains the given text, ignoring case,
        // and the first match is tapped.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            return false;
        }
        found.get(0).performClick();
        return true;
    }
}
