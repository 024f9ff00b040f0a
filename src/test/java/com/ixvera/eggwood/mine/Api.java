package com.ixvera.eggwood.mine;

import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** A request to the replacement as the app sends one (its headers, its parsing), for the rule tests. */
public final class Api {

    private Api() {
    }

    /** POSTs the path with the name/value pairs; the reply, once it is on the main looper. */
    public static MyBaseResponse<Object> post(String path, Object... params) {
        AtomicReference<MyBaseResponse<Object>> reply = new AtomicReference<>();
        ProRequest.RequestBuilder request = ProRequest.get(RuntimeEnvironment.getApplication()).setUrl(RequestApi.getUrl(path));
        for (int i = 0; i < params.length; i += 2) {
            request.addParam((String) params[i], params[i + 1]);
        }
        request.build().postAsync(new ICallback<MyBaseResponse<Object>>() {
            @Override
            public void onSuccess(MyBaseResponse<Object> data) {
                reply.set(data);
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        for (int i = 0; i < 1000 && reply.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return reply.get();
    }
}
