/*
 * Uploads files to Alibaba Cloud OSS by two routes. upload posts one file with OkHttp as a
 * multipart form built from server-issued post-policy fields and hands the raw outcome to an
 * OkHttp Callback. uploadOss works through a path list one entry at a time with STS temporary
 * credentials: each finished put removes the head path, appends that object's URL to urls and
 * calls uploadOss again, and OssCallBack.onSuccess fires once the list runs out. Entries already
 * starting with "http" go straight into urls without uploading. The caller's path and urls lists
 * are changed in place, and setName derives the object keys.
 */
package com.ixvera.eggwood.base.utils.ossutils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.eggwood.base.utils.ossutils.bean.OssInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OssUploadUtils {

    private static OssUploadUtils instance;
    private OSSUploadDocumentsBean bean;

    /**
     * Lazily creates the shared instance; the inner null check under the class lock keeps
     * concurrent first callers from creating two.
     */
    public static OssUploadUtils getInstance() {
        if (instance == null) {
            synchronized (OssUploadUtils.class) {
                if (instance == null) {
                    instance = new OssUploadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Sends asynchronously through enqueue, so this returns at once and the result reaches
     * callback on an OkHttp dispatcher thread, not the caller's thread.
     */
    public void upload(String url, String filePath, OssInfoBean ossBean, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(filePath);
        // The policy, signature, access key id and callback fields all come from ossBean's aliyun
        // data; the file part is added last, after every policy field, as an OSS form upload
        // expects.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", ossBean.getAliyunData().getKey())
                .addFormDataPart("policy", ossBean.getAliyunData().getPolicy())
                .addFormDataPart("OSSAccessKeyId", ossBean.getAliyunData().getOSSAccessKeyId())
                .addFormDataPart("success_action_status", "" + ossBean.getAliyunData().getSuccess_action_status())
                .addFormDataPart("signature", ossBean.getAliyunData().getSignature())
                .addFormDataPart("host", ossBean.getAliyunData().getHost())
                .addFormDataPart("callback", ossBean.getAliyunData().getCallback())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        // A new random UUID goes into the Authorization header on every call, so no two requests
        // carry the same value.
        Request request = new Request.Builder()
                .header("Authorization", "Client-ID " + UUID.randomUUID())
                .url(url)
                .post(requestBody)
                .build();

        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    public void uploadOss(final Activity mActivity, final ArrayList<String> path, final ArrayList<String> urls,
                          final boolean isVideo,
                          final OSSUploadDocumentsBean ossUploadDocumentsBean, final OssCallBack ossCallBack) {

        try {
            // A null, empty, or empty-headed path list ends the chain and reports whatever urls
            // holds so far; an empty string at the head also stops it, so paths after it are never
            // uploaded.
            if (path == null) {
                ossCallBack.onSuccess(urls);
                return;
            }
            if (path.isEmpty()) {
                ossCallBack.onSuccess(urls);
                return;
            }
            if (TextUtils.isEmpty(path.get(0))) {
                ossCallBack.onSuccess(urls);
                return;
            }
            // A new STS provider is built from the bean's key id, secret and token on every step,
            // including steps that only pass an "http" entry through.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossUploadDocumentsBean.getAccessKeyId(),
                    ossUploadDocumentsBean.getAccessKeySecret(),
                    ossUploadDocumentsBean.getSecurityToken());
            String filePath = path.get(0);

            // The "http" prefix also matches "https", so both kinds of URL count as already
            // uploaded.
            if (filePath.startsWith("http")) {
                //已经上传过了
                urls.add(filePath);
                // The head is removed before recursing so the next call sees the following entry;
                // consecutive URL entries each add one level of recursion on the current thread.
                path.remove(0);
                this.uploadOss(mActivity, path, urls, isVideo, ossUploadDocumentsBean, ossCallBack);
                return;
            }

            // A fresh client is made for each file, bound to the bean's domain as its endpoint.
            OSS oss = new OSSClient(mActivity, ossUploadDocumentsBean.getDomain(), credentialProvider);
            // The object key is derived from the bean's expiration text, so the folder part comes
            // from that credential's expiration string.
            final String objectKey = setName(ossUploadDocumentsBean.getExpiration(), isVideo);
            PutObjectRequest put = new PutObjectRequest(ossUploadDocumentsBean.getBucket(), objectKey, filePath);

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Builds the plain public URL of the object from bucket and key; this is what
                    // the caller receives for each uploaded file.
                    String objectUrl = oss.presignPublicObjectURL(ossUploadDocumentsBean.getBucket(), objectKey);
                    // The head path is dropped only after a successful put, so urls stays in the
                    // same order as the original paths.
                    path.remove(0);
                    urls.add(objectUrl);
                    // This callback runs after the outer call has already returned, so its try
                    // block no longer covers the next step; exceptions here are caught and printed
                    // separately.
                    try {
                        OssUploadUtils.this.uploadOss(mActivity, path, urls, isVideo, ossUploadDocumentsBean, ossCallBack);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                }
            });
        } catch (Exception e) {
            // Any exception while preparing a step is only printed, and ossCallBack is not called
            // for it.
            e.printStackTrace();
        }

    }

    /**
     * 获取文件dir/yyyy-MM-dd/xxxx.后缀 的名字
     */
    public String setName(String key, boolean isVideo) {
        // With a null or empty key the folder falls back to the fixed text shown.
        String datepath = "ZYDX";
        if (!TextUtils.isEmpty(key)) {
            // Keeps everything before the first "T": key "xyzT12" gives "xyz". A non-empty key
            // with no "T" makes indexOf return -1 and substring throws
            // StringIndexOutOfBoundsException.
            datepath = key.substring(0, key.indexOf("T"));
        }
        // Example: key "xyzT12", isVideo false gives "image/xyz/" followed by the current
        // milliseconds and ".png"; with isVideo true it is "video/xyz/…" ending in ".mp3".
        return isVideo ?
                "video/" + datepath + "/" + System.currentTimeMillis() + ".mp3" :
                "image/" + datepath + "/" + System.currentTimeMillis() + ".png";
    }

    /**
     * 获取文件yyyy-MM-ddxxxx.mp3 的名字
     */
    public String setName(String key) {
        // Same derivation without a folder; the fallback prefix ends with an underscore so the
        // millis stay visibly separate.
        String datepath = "ZYDX_";
        if (!TextUtils.isEmpty(key)) {
            datepath = key.substring(0, key.indexOf("T"));
        }
        // The prefix and millis are joined directly: key "xyzT12" gives "xyz" followed by the
        // millis and ".mp3".
        return datepath + System.currentTimeMillis() + ".mp3";
    }

    /**
     * Carries the STS credential triple and expiration text read by uploadOss, plus the bucket and
     * endpoint domain the objects go to.
     */
    public static class OSSUploadDocumentsBean {

        private int StatusCode;
        private String AccessKeyId;
        private String AccessKeySecret;
        private String Expiration;
        private String SecurityToken;

        private String bucket;
        private String domain;
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(int StatusCode) {
            this.StatusCode = StatusCode;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }
    }

    /**
     * Receives the same urls list passed into uploadOss, filled in the order of the original
     * paths.
     */
    public interface OssCallBack {
        void onSuccess(List<String> urls);
    }
}
