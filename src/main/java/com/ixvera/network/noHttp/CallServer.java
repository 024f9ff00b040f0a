package com.ixvera.network.noHttp;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NetworkInterceptor;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The request queue: runs requests on OkHttp, parses each body into its callback's type with fastjson and
 * delivers it on the main thread. Requests carry a sign (the Context they were made with); cancelling a sign
 * drops its pending requests, whose callbacks then never run.
 */
public class CallServer {

    private static final CallServer INSTANCE = new CallServer();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Object, List<Call>> pending = new HashMap<>();

    public static CallServer getRequestInstance() {
        return INSTANCE;
    }

    public void cancelBySign(Object sign) {
        List<Call> calls;
        synchronized (pending) {
            calls = pending.remove(sign);
        }
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }

    /** Sends the request and answers the callback on the main thread. */
    public <T> void add(Object sign, Request request, ICallback<T> callback) {
        Call call = client.newCall(request);
        synchronized (pending) {
            List<Call> calls = pending.get(sign);
            if (calls == null) {
                calls = new ArrayList<>();
                pending.put(sign, calls);
            }
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(sign, call, () -> callback.onFail(-1, "网络连接失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    deliver(sign, call, () -> callback.onFail(-1, "网络连接失败：" + e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliver(sign, call, () -> callback.onFail(response.code(), "服务器错误：" + response.code()));
                    return;
                }
                T data;
                try {
                    data = parse(body, callback);
                } catch (RuntimeException e) {
                    deliver(sign, call, () -> callback.onFail(-2, "数据解析失败：" + e.getMessage()));
                    return;
                }
                mainHandler.post(() -> {
                    NetworkInterceptor interceptor = NetSetting.getInstance().getNetworkInterceptor();
                    if (interceptor != null) {
                        interceptor.interceptor(body);
                    }
                    if (finish(sign, call)) {
                        callback.onSuccess(data);
                    }
                });
            }
        });
    }

    /** A request that could not even be built: fails on the main thread like any other. */
    public void fail(ICallback<?> callback, int code, String msg) {
        mainHandler.post(() -> callback.onFail(code, msg));
    }

    private void deliver(Object sign, Call call, Runnable answer) {
        mainHandler.post(() -> {
            if (finish(sign, call)) {
                answer.run();
            }
        });
    }

    /** Takes the call off its sign's list; false when it was cancelled meanwhile. */
    private boolean finish(Object sign, Call call) {
        synchronized (pending) {
            List<Call> calls = pending.get(sign);
            if (calls == null || !calls.remove(call)) {
                return false;
            }
            if (calls.isEmpty()) {
                pending.remove(sign);
            }
            return !call.isCanceled();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, ICallback<T> callback) {
        Type type = typeOf(callback.getClass());
        if (type == String.class) {
            return (T) body;
        }
        if (type instanceof Class && ((Class<?>) type).getTypeParameters().length > 0) {
            // A generic class used raw (ICallback<MyBaseResponse>) is parsed as Class<Object>: fastjson keeps a raw
            // parse of the class in a way that gives later List<X> type arguments of it plain JSONObjects.
            Type[] objects = new Type[((Class<?>) type).getTypeParameters().length];
            Arrays.fill(objects, Object.class);
            type = new ParameterizedTypeImpl(objects, null, type);
        }
        return JSON.parseObject(body, type);
    }

    /** The type argument the callback's class gives to ICallback (Object where it gives none). */
    private static Type typeOf(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ICallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }
}
