/*
 * Builds one HTTP request from a builder's URL, ordered parameters and optional files, then hands
 * it to CallServer's queue with the builder's context as its sign. Each of the three sending
 * methods chooses a body: a form, none, or multipart. The private send then combines the URL, a
 * query (for GET only), the shared headers from NetSetting and that body into an OkHttp Request. A
 * request OkHttp refuses to build never reaches the queue; its callback fails with code -1 on the
 * main thread instead.
 */
package com.ixvera.network;

import android.content.Context;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request to the API, with the headers of {@link NetSetting}: {@code ProRequest.get(context).setUrl(url).addParam(k, v)....build()} then
 * {@code postAsync}, {@code getAsync} or {@code uploadFiles}. The request is tagged with the context it was made
 * with, so {@code CallServer.getRequestInstance().cancelBySign(context)} drops it.
 */
public class ProRequest {

    /**
     * The Context given to get; CallServer groups pending calls under it, which is what lets
     * cancelBySign find them.
     */
    private final Object sign;
    private final String url;
    /**
     * The builder's own LinkedHashMap, not a copy, so fields go out in the order addParam was
     * first called for each key. A repeated key keeps its first position with its last value.
     */
    private final Map<String, Object> params;
    /**
     * Null unless upLoadImages was called; only uploadFiles reads it.
     */
    private final HashMap<String, List<String>> files;

    private ProRequest(RequestBuilder builder) {
        this.sign = builder.sign;
        this.url = builder.url;
        this.params = builder.params;
        this.files = builder.files;
    }

    public static RequestBuilder get(Context context) {
        return new RequestBuilder(context);
    }

    /** POST with the parameters as a form. */
    public <T> void postAsync(ICallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // String.valueOf makes every value text, so addParam("page", 2) sends page=2 and a
            // null value sends the text "null".
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        send(form.build(), callback);
    }

    /** The flag the callers pass changes nothing here: the same POST. */
    public <T> void postAsync(boolean flag, ICallback<T> callback) {
        postAsync(callback);
    }

    /** GET with the parameters in the query. */
    public <T> void getAsync(ICallback<T> callback) {
        // A null body is what tells send to move the parameters into the query and leave the
        // method as GET.
        send(null, callback);
    }

    /** Multipart POST: the parameters as fields, each file under its key. */
    public <T> void uploadFiles(ICallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        if (files != null) {
            for (Map.Entry<String, List<String>> entry : files.entrySet()) {
                for (String path : entry.getValue()) {
                    File file = new File(path);
                    // Each path becomes its own part under the map's key, named by the file's name
                    // and always typed octet-stream; two paths under "img" give two "img" parts.
                    body.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
        }
        send(body.build(), callback);
    }

    private <T> void send(RequestBody body, ICallback<T> callback) {
        Request.Builder request;
        try {
            // A malformed URL throws here, and the catch below turns that into a failed callback.
            HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
            if (body == null) {
                // Parameters are appended after any query already in the URL, so ".../list?x=1"
                // with page=2 becomes ".../list?x=1&page=2".
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    target.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            request = new Request.Builder().url(target.build());
            // Headers are read when the request is sent, not when it is built, so a setHeaders
            // call made in between still applies.
            for (Map.Entry<String, Object> header : NetSetting.getInstance().getHeaders().entrySet()) {
                request.header(header.getKey(), String.valueOf(header.getValue()));
            }
            // Without post() the builder keeps OkHttp's default GET method.
            if (body != null) {
                request.post(body);
            }
        } catch (RuntimeException e) {
            CallServer.getRequestInstance().fail(callback, -1, "请求无效：" + e.getMessage());
            return;
        }
        // This call sits outside the try, so only failures while building the request are caught
        // there.
        CallServer.getRequestInstance().add(sign, request.build(), callback);
    }

    public static class RequestBuilder {

        private final Object sign;
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private HashMap<String, List<String>> files;

        /**
         * Package-private; callers obtain a builder through ProRequest.get.
         */
        RequestBuilder(Object sign) {
            this.sign = sign;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /** Files to send with {@link ProRequest#uploadFiles}: form key → file paths. */
        public RequestBuilder upLoadImages(HashMap<String, List<String>> files) {
            this.files = files;
            return this;
        }

        /**
         * The URL is not checked here; a missing or bad one only surfaces as a failed callback
         * when a send method runs.
         */
        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}
