/*
 * Uploads a list of local image paths in one multipart request through ProRequest and passes the
 * parsed ImageBean list, or the error, to the caller's CommonBack. Callers reach imageUplad
 * through the lazily built shared instance from getInstance.
 */
package com.ixvera.eggwood.base.utils.ossutils;

import android.app.Activity;

import com.ixvera.eggwood.base.app.BaseRequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.interfaces.CommonBack;
import com.ixvera.eggwood.base.utils.ossutils.bean.ImageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.List;

public class ImageUploadUtils {

    private static ImageUploadUtils instance;

    /**
     * Builds the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static ImageUploadUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUploadUtils.class) {
                if (instance == null) {
                    instance = new ImageUploadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 图片多图上传
     */
    public void imageUplad(Activity activity, List<String> list, CommonBack<List<ImageBean>> commonBack) {
        HashMap<String, List<String>> hashMap = new HashMap<>();
        // Every path goes under the single array-style key "file[]" in one map, so all images
        // travel in the same upload call.
        hashMap.put("file[]", list);

        ProRequest.get(activity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                .upLoadImages(hashMap)
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ImageBean>> response) {
                        // A null response triggers no callback at all, so in that case the caller
                        // hears neither success nor error.
                        if (response != null) {
                            commonBack.getSucc(response.data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // The code and message from the network layer are passed on unchanged.
                        commonBack.getError(errorCode, msg);
                    }
                });

    }
}
