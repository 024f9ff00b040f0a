/*
 * Part of the API server's stand-in (see ApiServer): the CV section (categories, roles), the applicant record,
 * auditions (OSS upload data, file ids, submitting, my auditions, deleting) and file uploads. It also stands in for
 * the OSS server the app uploads auditions to: objects PUT under /video/ or /image/, signed with credentials it issued.
 */
package com.ixvera.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Registers the CV, applicant record, audition and upload endpoints on the server, keeping every
 * record in the store's shared lists, and answers PUT requests under /video/ and /image/ as an OSS
 * bucket would. The STS endpoint issues random credentials and records them with the user and an
 * expiry an hour ahead. putObject accepts an object only when its Authorization header carries a
 * signature that matches one of those issued credentials. The file-id endpoint then matches the
 * object by key without extension, size and MD5, and submitting an audition needs that file id.
 * Uploaded objects and files are held as bytes in memory.
 */
class AuditionApi {

    static final String BUCKET = "eggwood-audition";
    static final String UNDER_REVIEW = "您的申请正在审核中，请勿重复申请";

    static void register(ApiServer s) {
        // CV categories (pid 3), as tabs
        s.on("/api/v1/5f4a1ca007cd7", c -> {
            JSONArray out = new JSONArray();
            for (Object o : c.store.list("cv_categories")) {
                if (((JSONObject) o).getIntValue("pid") == c.num("pid", 3)) {
                    out.add(o);
                }
            }
            return out;
        });
        // roles of a category ("0" with is_recommend 1: the recommended ones), paged
        s.on("/api/v1/5d648c8d37977", c -> {
            String category = c.need("category_id", "缺少参数");
            List<JSONObject> found = new ArrayList<>();
            for (Object o : c.store.list("cv_roles")) {
                JSONObject role = (JSONObject) o;
                boolean inTab = "0".equals(category) ? c.num("is_recommend", 0) == 1 && role.getIntValue("is_recommend") == 1
                        : category.equals(role.getString("category_id"));
                if (inTab && role.getIntValue("type") == c.num("type", 2)) {
                    found.add(role(c, role));
                }
            }
            JSONObject data = new JSONObject();
            data.put("data", Store.page(found, c.num("page", 1), c.num("list_rows", 15)));
            return data;
        });
        // one role with its text; is_audition 1 while the user's audition of it is under review
        s.on("/api/v1/5d64a46459991", c -> {
            JSONObject role = Store.find(c.store.list("cv_roles"), "id", c.need("id", "缺少参数"));
            if (role == null) {
                throw new ApiServer.ApiError("角色不存在");
            }
            JSONObject out = role(c, role);
            out.put("body", role.getString("body"));
            JSONObject user = c.userOrNull();
            out.put("is_audition", user != null && underReview(c, user, role.getString("id")) ? 1 : 0);
            return out;
        });
        // the user's applicant record, null while there is none
        s.on("/api/v1/614460b4a04d8", c -> Store.find(c.store.list("cv_records"), "user_id", c.user().get("user_id")));
        // save the applicant record: every field is needed
        s.on("/api/v1/614460f894d40", c -> {
            JSONObject user = c.user();
            JSONObject record = new JSONObject(true);
            record.put("user_id", user.get("user_id"));
            record.put("name", c.need("name", "请输入姓名"));
            record.put("phone", c.need("phone", "请输入手机号"));
            record.put("qq", c.need("qq", "请输入QQ"));
            record.put("user_email", c.need("user_email", "请输入邮箱"));
            int sex = c.num("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new ApiServer.ApiError("请选择性别");
            }
            record.put("sex", sex);
            JSONArray records = c.store.list("cv_records");
            synchronized (records) {
                records.remove(Store.find(records, "user_id", user.get("user_id")));
                records.add(record);
            }
            return null;
        });
        // temporary OSS credentials (STS) for the user's upload, with the endpoint and bucket
        s.on("/api/v1/61ea18be99f0e", c -> {
            JSONObject user = c.user();
            long expires = System.currentTimeMillis() + 3600_000L;
            JSONObject sts = new JSONObject(true);
            sts.put("StatusCode", 200);
            sts.put("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            sts.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            sts.put("SecurityToken", UUID.randomUUID().toString().replace("-", ""));
            sts.put("Expiration", iso(expires));
            sts.put("domain", ossEndpoint(c.server));
            sts.put("bucket", BUCKET);
            JSONObject issued = (JSONObject) sts.clone();
            issued.put("user_id", user.get("user_id"));
            issued.put("expires", expires);
            c.store.list("oss_credentials").add(issued);
            return sts;
        });
        // where the objects' public URLs point: bucket.endpoint is replaced by the domain
        s.on("/api/v1/61ea18a20aa16", c -> {
            c.user();
            JSONObject out = new JSONObject(true);
            out.put("bucket", BUCKET);
            out.put("endpoint", ossEndpoint(c.server).substring("http://".length()));
            out.put("domain", ossEndpoint(c.server));
            return out;
        });
        // a file id for an object the user uploaded: it must be there, with the size and MD5 given
        s.on("/api/v1/61ea179ab7b24", c -> {
            JSONObject user = c.user();
            String name = c.need("name", "缺少参数");
            JSONObject object = null;
            for (Object o : c.store.list("oss_objects")) {
                JSONObject item = (JSONObject) o;
                String key = item.getString("key");
                if (key.substring(0, Math.max(0, key.lastIndexOf('.'))).equals(name) && item.get("user_id").equals(user.get("user_id"))) {
                    object = item;
                }
            }
            if (object == null || object.getLongValue("size") != c.num("size", -1)
                    || !object.getString("md5").equals(c.str("tmp_name"))) {
                throw new ApiServer.ApiError("文件不存在");
            }
            JSONObject file = new JSONObject(true);
            file.put("fileId", String.valueOf(c.store.nextId()));
            file.put("user_id", user.get("user_id"));
            file.put("name", name);
            file.put("url", c.need("url", "缺少参数"));
            file.put("size", object.getLongValue("size"));
            file.put("tmp_name", object.getString("md5"));
            c.store.list("cv_files").add(file);
            JSONObject out = new JSONObject();
            out.put("fileId", file.getString("fileId"));
            return out;
        });
        // submit an audition of a role: refused while one of the same role is under review
        s.on("/api/v1/6139a8d3a0a50", c -> {
            JSONObject user = c.user();
            JSONObject role = Store.find(c.store.list("cv_roles"), "id", c.need("article_id", "缺少参数"));
            JSONObject file = Store.find(c.store.list("cv_files"), "fileId", c.need("audition", "请先录音"));
            if (role == null || file == null || !file.get("user_id").equals(user.get("user_id"))) {
                throw new ApiServer.ApiError("参数错误");
            }
            JSONArray auditions = c.store.list("auditions");
            synchronized (auditions) {
                if (underReview(c, user, role.getString("id"))) {
                    throw new ApiServer.ApiError(UNDER_REVIEW);
                }
                JSONObject audition = new JSONObject(true);
                audition.put("id", c.store.nextId());
                audition.put("user_id", user.get("user_id"));
                audition.put("article_id", role.getString("id"));
                audition.put("audition", file.getString("url"));
                audition.put("time", String.valueOf(c.num("time", 0)));
                audition.put("status", 0);
                audition.put("reason", "");
                audition.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                auditions.add(audition);
                role.put("click_count", role.getIntValue("click_count") + 1);
            }
            return null;
        });
        // the user's auditions of one status (0 under review, 1 passed, 2 refused), newest first, paged
        s.on("/api/v1/6139b13072420", c -> {
            JSONObject user = c.user();
            List<JSONObject> found = new ArrayList<>();
            for (Object o : c.store.list("auditions")) {
                JSONObject audition = (JSONObject) o;
                if (audition.get("user_id").equals(user.get("user_id")) && audition.getIntValue("status") == c.num("status", 0)) {
                    JSONObject row = (JSONObject) audition.clone();
                    row.put("audition", c.server.fileUrl(audition.getString("audition")));
                    JSONObject role = Store.find(c.store.list("cv_roles"), "id", audition.getString("article_id"));
                    row.put("title", role == null ? "" : role.getString("title"));
                    row.put("img_url", role == null ? "" : c.server.fileUrl(role.getJSONArray("img_url").getString(0)));
                    found.add(0, row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("data", Store.page(found, c.num("page", 1), c.num("list_rows", 15)));
            return data;
        });
        // delete one of the user's auditions
        s.on("/api/v1/6139c66a71098", c -> {
            JSONObject user = c.user();
            JSONArray auditions = c.store.list("auditions");
            synchronized (auditions) {
                JSONObject audition = Store.find(auditions, "id", c.need("apply_id", "缺少参数"));
                if (audition == null || !audition.get("user_id").equals(user.get("user_id"))) {
                    throw new ApiServer.ApiError("试音不存在");
                }
                auditions.remove(audition);
            }
            return null;
        });
        // upload files (all under file[]): each is kept and served under /upload/<id>/<name>
        s.on("/api/v1/5d5fa8984f0c2", c -> {
            c.user();
            JSONArray out = new JSONArray();
            for (Call.Upload upload : c.uploads) {
                String id = String.valueOf(c.store.nextId());
                JSONObject file = new JSONObject(true);
                file.put("id", id);
                file.put("name", upload.name);
                file.put("url", c.server.url() + "upload/" + id + "/" + upload.name);
                file.put("size", upload.bytes.length);
                out.add(file.clone());
                file.put("dir", c.str("dir"));
                file.put("module", c.str("module"));
                file.put("bytes", upload.bytes);
                c.store.list("uploads").add(file);
            }
            if (out.isEmpty()) {
                throw new ApiServer.ApiError("请选择文件");
            }
            return out;
        });
        s.onPrefix("/upload/", ex -> serveUpload(s.store, ex));
        s.onPrefix("/video/", ex -> putObject(s.store, ex));
        s.onPrefix("/image/", ex -> putObject(s.store, ex));
    }

    /** A role as lists show it: its image as a full URL and its word count from its text. */
    private static JSONObject role(Call c, JSONObject role) {
        JSONObject out = new JSONObject(true);
        out.put("id", role.getString("id"));
        JSONArray images = new JSONArray();
        for (Object image : role.getJSONArray("img_url")) {
            images.add(c.server.fileUrl((String) image));
        }
        out.put("img_url", images);
        out.put("title", role.getString("title"));
        out.put("click_count", role.getIntValue("click_count"));
        out.put("word_number", role.getString("body").replaceAll("\\s", "").length());
        return out;
    }

    private static boolean underReview(Call c, JSONObject user, String roleId) {
        for (Object o : c.store.list("auditions")) {
            JSONObject audition = (JSONObject) o;
            if (audition.get("user_id").equals(user.get("user_id")) && roleId.equals(audition.getString("article_id"))
                    && audition.getIntValue("status") == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This server as the OSS endpoint, by host name: the SDK sends requests to an IP endpoint with no Host header
     * value, and puts objects of a named host at "/key".
     */
    static String ossEndpoint(ApiServer server) {
        String url = server.url().replace("127.0.0.1", "localhost");
        return url.substring(0, url.length() - 1);
    }

    private static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * OSS PutObject: the request must be signed (OSS header signature, HMAC-SHA1) with live credentials this server
     * issued; the object is recorded with its size and MD5.
     */
    private static void putObject(Store store, HttpExchange ex) throws IOException {
        try {
            // Only PUT is answered; OSS also serves GET, HEAD, DELETE and other requests on
            // objects, which get 405 here.
            if (!"PUT".equals(ex.getRequestMethod())) {
                ApiServer.send(ex, 405, "text/plain", "only PUT".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] bytes = ApiServer.readAll(ex.getRequestBody());
            String key = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            JSONObject issued = auth.startsWith("OSS ") && auth.indexOf(':') > 0
                    ? Store.find(store.list("oss_credentials"), "AccessKeyId", auth.substring(4, auth.indexOf(':'))) : null;
            // OSS rejects a request whose Date is too far from its own clock and a Content-MD5
            // that does not match the body, but this code checks neither. The bucket here comes
            // from the issued credentials rather than from the request's host or path. Every
            // refusal is answered as AccessDenied, whereas OSS names the cause, such as
            // SignatureDoesNotMatch.
            if (issued == null || issued.getLongValue("expires") < System.currentTimeMillis()
                    || !issued.getString("SecurityToken").equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))
                    || !auth.equals("OSS " + issued.getString("AccessKeyId") + ":"
                    + sign(issued.getString("AccessKeySecret"), canonical(ex, issued.getString("bucket"), key)))) {
                ApiServer.send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String md5 = hex(MessageDigest.getInstance("MD5").digest(bytes));
            JSONObject object = new JSONObject(true);
            object.put("bucket", issued.getString("bucket"));
            object.put("key", key);
            object.put("size", bytes.length);
            object.put("md5", md5);
            object.put("user_id", issued.get("user_id"));
            object.put("bytes", bytes);
            store.list("oss_objects").add(object);
            ex.getResponseHeaders().set("ETag", "\"" + md5.toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            ApiServer.send(ex, 200, "text/plain", new byte[0]);
        } catch (Exception e) {
            e.printStackTrace();
            ApiServer.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** What OSS signs: verb, Content-MD5, Content-Type, Date, the x-oss- headers in order, "/bucket/key". */
    private static String canonical(HttpExchange ex, String bucket, String key) {
        TreeMap<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, List<String>> header : ex.getRequestHeaders().entrySet()) {
            String name = header.getKey().toLowerCase();
            if (name.startsWith("x-oss-")) {
                oss.put(name, header.getValue().get(0).trim());
            }
        }
        StringBuilder out = new StringBuilder(ex.getRequestMethod()).append('\n');
        for (String name : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String value = ex.getRequestHeaders().getFirst(name);
            out.append(value == null ? "" : value.trim()).append('\n');
        }
        for (Map.Entry<String, String> header : oss.entrySet()) {
            out.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        return out.append('/').append(bucket).append('/').append(key).toString();
    }

    private static String sign(String secret, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** GET /upload/<id>/<name>: a file uploaded here. */
    private static void serveUpload(Store store, HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        JSONObject file = parts.length > 2 ? Store.find(store.list("uploads"), "id", parts[2]) : null;
        if (file == null || !"GET".equals(ex.getRequestMethod())) {
            ApiServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ApiServer.send(ex, 200, "application/octet-stream", (byte[]) file.get("bytes"));
    }
}
