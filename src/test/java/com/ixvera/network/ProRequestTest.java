/*
 * Exercises ProRequest against the test server. Each request is built with a url and params and
 * sent with postAsync or getAsync. The answer comes through an ICallback whose result the test
 * stores in an AtomicReference and waits for. The callback's type argument is the type the body is
 * read into, as the typed UserInfo fields checked below show. Headers live in the NetSetting
 * singleton, so the user token set in one test would reach every later request if the After method
 * did not reset them to an empty map.
 */
package com.ixvera.network;

import android.app.Activity;
import android.os.Looper;

import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.stub.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProRequestTest extends AppTestCase {

    /**
     * One plain activity per test instance is passed to ProRequest.get and later to cancelBySign.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    @After
    public void clearHeaders() {
        NetSetting.getInstance().setHeaders(new HashMap<>());
    }

    /** Sends a code, logs in with it (a new user: first login) and reads the user back with the token header. */
    @Test
    public void codeLoginThenTypedUserInfo() {
        String phone = "13912345678";
        AtomicReference<Object> sent = new AtomicReference<>();
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v1/5b5bdc44796e8"))
                .addParam("mobile", phone).addParam("type", "3").addParam("prefix", "86").build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    public void onSuccess(BaseResponse data) { sent.set(data); }
                    public void onFail(int code, String msg) { sent.set(msg); }
                });
        // sent holds either the body or the failure message, whichever comes. The code itself is
        // read from the server's sms_codes records, not from the response.
        waitFor(() -> sent.get() != null);
        String code = Store.find(server.store.list("sms_codes"), "mobile", phone).getString("code");

        AtomicReference<MyBaseResponse<Map<String, UserInfo>>> login = new AtomicReference<>();
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v1/5c78dca45ebc1"))
                .addParam("mobile", phone).addParam("code", code).build()
                .postAsync(true, new ICallback<MyBaseResponse<Map<String, UserInfo>>>() {
                    public void onSuccess(MyBaseResponse<Map<String, UserInfo>> data) { login.set(data); }
                    public void onFail(int code, String msg) { }
                });
        waitFor(() -> login.get() != null);
        UserInfo user = login.get().data.get("userinfo");
        // The login answer reports is_login 0; the same user_id read back with the token below
        // reports 1.
        assertEquals(0, user.is_login);
        assertEquals(phone, user._mobile);

        HashMap<String, Object> headers = new HashMap<>();
        headers.put("user-token", user.user_token);
        // The user-token header set here is what the user-info request below is expected to carry;
        // clearHeaders resets the map after the test.
        NetSetting.getInstance().setHeaders(headers);
        AtomicReference<MyBaseResponse<UserInfo>> info = new AtomicReference<>();
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v1/5c78c4772da97")).build()
                .postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    public void onSuccess(MyBaseResponse<UserInfo> data) { info.set(data); }
                    public void onFail(int code, String msg) { }
                });
        waitFor(() -> info.get() != null);
        assertTrue(info.get().isSucc());
        assertEquals(user.user_id, info.get().data.user_id);
        assertEquals(1, info.get().data.is_login);
    }

    /** A wrong code is a parsed body, so it reaches onSuccess with code 0; no server at all reaches onFail. */
    @Test
    public void wrongCodeReachesOnSuccessAndNoServerReachesOnFail() {
        AtomicReference<BaseResponse> wrong = new AtomicReference<>();
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v1/5f6db4db8abcf"))
                .addParam("mobile", "13800000001").addParam("code", "x").addParam("type", "2").build()
                .postAsync(new ICallback<BaseResponse>() {
                    public void onSuccess(BaseResponse data) { wrong.set(data); }
                    public void onFail(int code, String msg) { }
                });
        waitFor(() -> wrong.get() != null);
        assertEquals(0, wrong.get().code);
        assertEquals("验证码错误", wrong.get().msg);

        AtomicReference<Integer> down = new AtomicReference<>();
        // Nothing is expected to listen on port 1 of the loopback address, so the call fails and
        // onFail receives -1.
        ProRequest.get(activity).setUrl("http://127.0.0.1:1//api/v1/5c78c4772da97").build()
                .getAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    public void onSuccess(MyBaseResponse<UserInfo> data) { down.set(1); }
                    public void onFail(int code, String msg) { down.set(code); }
                });
        waitFor(() -> down.get() != null);
        assertEquals(-1, (int) down.get());
    }

    /** A screen that goes cancels its sign: a response already on its way never reaches the callback. */
    @Test
    public void cancelBySignDropsThePendingCallback() throws InterruptedException {
        // The main looper is emptied first, so the wait below reacts only to what this request
        // posts.
        ShadowLooper.idleMainLooper();
        AtomicReference<Object> answer = new AtomicReference<>();
        ProRequest.get(activity).setUrl(RequestApi.getUrl("/api/v1/60a8addfd0872")).build()
                .postAsync(new ICallback<MyBaseResponse<Map<String, List<Object>>>>() {
                    public void onSuccess(MyBaseResponse<Map<String, List<Object>>> data) { answer.set(data); }
                    public void onFail(int code, String msg) { answer.set(msg); }
                });
        // Polls up to 1000 times 10 ms, about ten seconds, until the main looper has something
        // queued. cancelBySign then runs before the looper is idled, so the queued answer must not
        // reach the callback.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        CallServer.getRequestInstance().cancelBySign(activity);
        ShadowLooper.idleMainLooper();
        assertNull(answer.get());
    }
}
