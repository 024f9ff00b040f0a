/*
 * Walks the settings screen and the screens it opens, end to end, through Robolectric. Each test
 * creates a user in the server's store with LoginTest.newUser, logs in, opens a screen by intent
 * or route, then types, clicks and picks with the LoginTest helpers. Checks read screen text, the
 * latest toast, the next started activity and store records. One such record is the user
 * JSONObject whose password or pay_password field changes when a screen succeeds. Every test uses
 * its own phone number, from 13900000201 to 13900000207, so the users it creates or deletes never
 * overlap with another test's.
 */
package com.ixvera.eggwood.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.WebViewActivity;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.mine.settings.SettingActivity;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static com.ixvera.eggwood.logo.LoginTest.click;
import static com.ixvera.eggwood.logo.LoginTest.digits;
import static com.ixvera.eggwood.logo.LoginTest.newUser;
import static com.ixvera.eggwood.logo.LoginTest.next;
import static com.ixvera.eggwood.logo.LoginTest.pick;
import static com.ixvera.eggwood.logo.LoginTest.route;
import static com.ixvera.eggwood.logo.LoginTest.sentCode;
import static com.ixvera.eggwood.logo.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen and the screens it opens: passwords, pages, feedback, cancelling the account.
 */
public class SettingsTest extends AppTestCase {

    /**
     * Every test that starts from the settings screen comes through here, so the screen opens for
     * a user that is logged in and was created just before.
     */
    private Activity settings(String mobile) {
        newUser(mobile);
        login(mobile);
        return start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).get();
    }

    /**
     * Throws a ClassCastException when the id belongs to a view that is not a TextView, and a
     * NullPointerException when the activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowsCacheVersionAndWeChatThenClearsAndLogsOut() throws Exception {
        // A 2048-byte file is written into the cache directory before the screen opens, so the
        // size shown is 2048 / 1024 = 2.00KB. Clearing must then show 0KB and delete the file.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached").toPath(), new byte[2048]);
        Activity settings = settings("13900000201");
        assertEquals("2.00KB", text(settings, R.id.tv_clear_cache));
        assertEquals("v1.0.0", text(settings, R.id.tv_to_update));
        assertEquals("未绑定", text(settings, R.id.tv_bind_wx));
        click(settings, R.id.ll_bind_wx);
        // Under Robolectric the bind tap is expected to end in the toast asking to install WeChat,
        // with no binding started.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.ll_clear_cache);
        // The latest dialog's tv_garee view is clicked to confirm. The asserts after it do not
        // wait, so clearing must be done by the time performClick returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee).performClick();
        assertEquals("0KB", text(settings, R.id.tv_clear_cache));
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached").exists());

        click(settings, R.id.tv_privacy_policy);
        // The policy page starts only after the looper has moved on, so the start is polled with
        // peekNextStartedActivity, which leaves the intent for getNextStartedActivity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));

        // The token is read before logout, because afterwards the account no longer holds it; the
        // last wait checks that the server no longer knows a user for that token.
        String token = AccountManger.getInstance().getUserToken();
        click(settings, R.id.bt_out_login);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(AccountManger.getInstance().isLogin());
        waitFor(() -> server.store.userByToken(token) == null);
    }

    @Test
    public void loginPasswordChangesWithTheOldOneOrTheCode() {
        Activity settings = settings("13900000202");
        // user is the record held in the server's store, so password changes the server makes show
        // up in it without another lookup.
        JSONObject user = Store.find(server.store.users, "_mobile", "13900000202");
        click(settings, R.id.tv_change_password);
        Activity change = next(ChangePasswordActivity.class);
        type(change, R.id.edt_old_password, "wrong1");
        type(change, R.id.edt_password, "secret2");
        type(change, R.id.edt_confirm_password, "secret2");
        click(change, R.id.tv_confirm);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old password is retyped; the new and confirm fields still hold secret2 from the
        // failed try. 123456 is the password the test expects newUser to give a new user.
        type(change, R.id.edt_old_password, "123456");
        click(change, R.id.tv_confirm);
        waitFor(change::isFinishing);
        assertEquals("secret2", user.getString("password"));

        // forgot the old one: the phone's code, then a new password (/settings/modify_password)
        Activity again = start(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("ModifyType", 1).putExtra("isModify", 1)).get();
        // This second ChangePasswordActivity carries ModifyType 1 and isModify 1. From it,
        // tv_forget leads to ModifyPwdActivity, where the code sent to the phone is read back with
        // sentCode and entered with digits.
        click(again, R.id.tv_forget);
        Activity check = startedActivity(ModifyPwdActivity.class);
        click(check, R.id.tv_change_password_code);
        waitFor(() -> sentCode("13900000202") != null);
        digits(check, sentCode("13900000202"));
        click(check, R.id.btn_next);
        Activity set = next(ModifyPasswordActivity.class);
        type(set, R.id.edt_password, "secret3");
        type(set, R.id.edt_confirm_password, "secret4");
        click(set, R.id.tv_confirm);
        // The mismatch toast is asserted right after the click, with no wait for the server, and
        // the retry changes only the confirm field.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.edt_confirm_password, "secret3");
        click(set, R.id.tv_confirm);
        waitFor(set::isFinishing);
        assertEquals("secret3", user.getString("password"));
    }

    @Test
    public void payPasswordIsSetByCodeThenChangedWithTheOldOne() {
        JSONObject user = newUser("13900000203");
        login("13900000203");
        Activity safe = start(new Intent(RuntimeEnvironment.getApplication(), AccountSafeActivity.class)).get();
        click(safe, R.id.tv_pay_pwd);
        Activity pay = next(ModifyPayPwdActivity.class);
        // Before any pay password exists the label shows the set text and the tap leads to the
        // code check. After the code flow, a new ModifyPayPwdActivity shows the change text and
        // leads to OldPasswordActivity instead.
        assertEquals("设置支付密码", text(pay, R.id.tv_pay_pwd));
        click(pay, R.id.tv_pay_pwd);
        Activity check = startedActivity(ModifyPwdActivity.class);
        click(check, R.id.tv_change_password_code);
        waitFor(() -> sentCode("13900000203") != null);
        digits(check, sentCode("13900000203"));
        click(check, R.id.btn_next);
        Activity set = next(ModifyPasswordActivity.class);
        type(set, R.id.edt_password, "246810");
        type(set, R.id.edt_confirm_password, "246810");
        click(set, R.id.tv_confirm);
        waitFor(set::isFinishing);
        assertEquals("246810", user.getString("pay_password"));

        Activity payAgain = start(new Intent(RuntimeEnvironment.getApplication(), ModifyPayPwdActivity.class)).get();
        assertEquals("修改支付密码", text(payAgain, R.id.tv_pay_pwd));
        click(payAgain, R.id.tv_pay_pwd);
        Activity old = next(OldPasswordActivity.class);
        type(old, R.id.edt_old_password, "246810");
        type(old, R.id.edt_password, "13579");
        click(old, R.id.tv_confirm);
        // A five-digit new password is refused with the six-digit toast before the confirm field
        // is even filled; the retry fills both fields.
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        type(old, R.id.edt_password, "135790");
        type(old, R.id.edt_confirm_password, "135790");
        click(old, R.id.tv_confirm);
        waitFor(old::isFinishing);
        assertEquals("135790", user.getString("pay_password"));
    }

    @Test
    public void aboutContactAndAgreementsShowTheirPages() {
        Activity settings = settings("13900000204");
        click(settings, R.id.tv_about);
        Activity about = startedActivity(AboutUsActivity.class);
        // The about and contact texts arrive after the screen starts, so each check waits for a
        // known start or fragment of the text.
        waitFor(() -> text(about, R.id.tv_content).startsWith("蛋木FM"));
        click(settings, R.id.tv_contact_us);
        Activity contact = startedActivity(ContactUsActivity.class);
        waitFor(() -> text(contact, R.id.tv_content).contains("客服电话"));

        click(settings, R.id.tv_service);
        Activity service = startedActivity(ServiceActivity.class);
        RecyclerView list = service.findViewById(R.id.rv_content);
        // The service list must hold three entries and a bound holder at position 1. Position 1 is
        // the privacy policy, as the agreement screen's title and text then show.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity agreement = next(AgreementActivity.class);
        waitFor(() -> text(agreement, R.id.tv_content).startsWith("蛋木FM隐私政策"));
        assertEquals("隐私政策", text(agreement, R.id.center_title));
    }

    @Test
    public void feedbackWithAnImageIsSentAndListed() {
        Activity settings = settings("13900000205");
        click(settings, R.id.tv_feedback);
        Activity feedback = startedActivity(FeedBackActivity.class);
        type(feedback, R.id.edt_content, "播放时偶尔卡顿");
        click(feedback, R.id.tv_submit);
        // A type is required even when content is already typed.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        click(feedback, R.id.tv_type);
        // pick returns a boolean and is called inside waitFor, so it is retried until it reports
        // true; the chosen type then shows in tv_type.
        waitFor(() -> pick("播放问题"));
        assertEquals("播放问题", text(feedback, R.id.tv_type));

        click(feedback, R.id.tv_add_image);
        Uri picked = Uri.parse("content://media/external/images/1");
        // The image bytes are registered under the Uri before receiveResult hands that Uri back as
        // the picker's result, so the screen can read them through the content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The label counts the images added, out of three.
        assertEquals("添加图片(1/3)", text(feedback, R.id.tv_add_image));
        click(feedback, R.id.tv_submit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The newest feedbacks record is the one this submission added; its content and single
        // image are checked.
        JSONObject sent = (JSONObject) server.store.list("feedbacks").get(server.store.list("feedbacks").size() - 1);
        assertEquals("播放时偶尔卡顿", sent.getString("content"));
        assertEquals(1, sent.getJSONArray("images").size());

        Activity record = route("/settings/feedback_record", null, FeedbackRecordActicity.class);
        RecyclerView list = record.findViewById(R.id.rv_content);
        // Exactly one item: the feedback this new user has just sent.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void accountWithBalanceIsClearedThenCancelled() {
        // A balance of 12.00 on the user's record sends the cancel tap to ClearAccountActivity. In
        // emptyAccountIsCancelledAtOnce the same tap goes straight to SubmitAccountActivity.
        newUser("13900000206").put("user_money", "12.00");
        login("13900000206");
        Activity settings = start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).get();
        click(settings, R.id.tv_logout_account);
        Activity clear = next(ClearAccountActivity.class);
        waitFor(() -> text(clear, R.id.tv_content).startsWith("注销须知"));
        click(clear, R.id.tv_submit);
        // A reason must be chosen before the submit goes through.
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        click(clear, R.id.tv_reason);
        waitFor(() -> pick("不再使用蛋木FM"));
        click(clear, R.id.tv_submit);
        waitFor(clear::isFinishing);

        Activity done = startedActivity(SubmitAccountActivity.class);
        assertEquals("账号数据已清空，账号已注销", text(done, R.id.tv_describe));
        assertNull(Store.find(server.store.users, "_mobile", "13900000206"));
        assertFalse(AccountManger.getInstance().isLogin());
        // The settings screen that opened the flow must be finishing too, besides the clear
        // screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void emptyAccountIsCancelledAtOnce() {
        Activity settings = settings("13900000207");
        click(settings, R.id.tv_logout_account);
        Activity done = next(SubmitAccountActivity.class);
        // This describe text lacks the data-cleared part shown in
        // accountWithBalanceIsClearedThenCancelled, which marks the path with nothing to clear.
        assertEquals("账号已注销", text(done, R.id.tv_describe));
        assertNull(Store.find(server.store.users, "_mobile", "13900000207"));
        assertFalse(AccountManger.getInstance().isLogin());
    }
}
