/* Part of the API server's stand-in (see ApiServer): one request's parameters, uploaded files and user. */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Call {

    /** An uploaded file: its form field, file name and bytes. */
    public static class Upload {
        public final String field;
        public final String name;
        public final byte[] bytes;

        Upload(String field, String name, byte[] bytes) {
            this.field = field;
            this.name = name;
            this.bytes = bytes;
        }
    }

    public final ApiServer server;
    public final Store store;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final List<Upload> uploads = new ArrayList<>();
    /** The envelope's msg on success; a handler that has a message of its own sets it. */
    public String msg = "操作成功";
    private final String token;

    Call(ApiServer server, HttpExchange ex, String path) throws IOException {
        this.server = server;
        this.store = server.store;
        this.path = path;
        this.token = ex.getRequestHeaders().getFirst("user-token");
        ApiServer.parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ApiServer.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            ApiServer.parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    /** A parameter, or null when it was not sent. */
    public String str(String name) {
        return params.get(name);
    }

    /** A parameter that must be there and not empty, else the call fails with {@code msg}. */
    public String need(String name, String msg) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiServer.ApiError(msg);
        }
        return value.trim();
    }

    public int num(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The logged-in user named by the user-token header, or null. */
    public JSONObject userOrNull() {
        return store.userByToken(token);
    }

    /**
     * The logged-in user; an unknown token is answered as the server answers an expired one (-201, which the app's
     * TokenInterceptor turns into a logout and the login screen), a request without a token as a plain failure.
     */
    public JSONObject user() {
        JSONObject user = userOrNull();
        if (user == null) {
            if (token == null || token.isEmpty()) {
                throw new ApiServer.ApiError("请先登录");
            }
            throw new ApiServer.ApiError(-201, "登录信息失效，请重新登录");
        }
        return user;
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String field = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                uploads.add(new Upload(field, file, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (field != null) {
                params.put(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
