/*
 * Collects a feedback type, some text and up to MAX_IMAGES pictures and posts them; right_title
 * opens FeedbackRecordActicity instead. Types are fetched on the first tap of tv_type and then
 * cached. Each picked picture is copied into the cache directory and its path is kept in images.
 * tv_submit validates the type and the text before sending; with pictures attached the upload runs
 * first and submit receives the returned ids joined by commas, and without pictures submit gets an
 * empty string.
 */
package com.ixvera.eggwood.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.eggwood.SettingsRequestApi;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.interfaces.CommonBack;
import com.ixvera.eggwood.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.eggwood.base.utils.ossutils.bean.ImageBean;
import com.ixvera.eggwood.settings.bean.TypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：选类型、写内容、可附最多3张图片（先上传），提交；右上角进反馈记录。
 */
public class FeedBackActivity extends BaseActivity {

    private static final int REQUEST_IMAGE = 1001;
    /**
     * Checked before the picker is launched, and shown as the limit in the tv_add_image label.
     */
    private static final int MAX_IMAGES = 3;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;

    private List<TypeBean> types;
    /**
     * 0 until a type is chosen from the popup; submission is refused while it is 0.
     */
    private int typeId;
    /**
     * Holds paths of local cache copies, not content URIs. The same list feeds the label count,
     * the limit check and the upload.
     */
    private final ArrayList<String> images = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("意见反馈");
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.tv_type, R.id.tv_add_image, R.id.tv_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.right_title) {
            openActivity(FeedbackRecordActicity.class);
        } else if (viewId == R.id.tv_type) {
            getTypes();
        } else if (viewId == R.id.tv_add_image) {
            // With 3 paths already held, the picker is not opened and a toast names the limit.
            if (images.size() >= MAX_IMAGES) {
                toast("最多添加" + MAX_IMAGES + "张图片");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMAGE);
        } else if (viewId == R.id.tv_submit) {
            final String content = edtContent.getText().toString().trim();
            if (typeId == 0) {
                toast("请选择反馈类型");
            } else if (TextUtils.isEmpty(content)) {
                toast("请输入反馈内容");
            } else if (images.isEmpty()) {
                submit(content, "");
            } else {
                // The upload receives the local file paths. On success, each ImageBean's id is
                // appended with a comma before every id but the first, so ids 12 and 40 become
                // "12,40", and that string goes to submit.
                ImageUploadUtils.getInstance().imageUplad(mActivity, images, new CommonBack<List<ImageBean>>() {
                    @Override
                    public void getSucc(List<ImageBean> data) {
                        StringBuilder ids = new StringBuilder();
                        for (ImageBean bean : data) {
                            ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
                        }
                        submit(content, ids.toString());
                    }

                    @Override
                    public void getError(int code, String msg) {
                        toast(msg);
                    }
                });
            }
        }
    }

    private void getTypes() {
        // A cached list skips the request. A reply without data leaves types null, so the next tap
        // tries again.
        if (types != null) {
            showTypes();
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_TYPE))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<TypeBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<TypeBean>> data) {
                        if (data != null && data.data != null) {
                            types = data.data;
                            showTypes();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    private void showTypes() {
        // names mirrors the order of types, which lets the popup position index back into types to
        // read the id.
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).name;
        }
        new XPopup.Builder(this).asBottomList("", names, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                typeId = types.get(position).id;
                tvType.setText(text);
            }
        }).show();
    }

    /**
     * images is sent as the comma-joined id string, or as an empty string when nothing was
     * attached; the screen closes only when the response code is 1.
     */
    private void submit(String content, String imageIds) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_TO))
                .addParam("type_id", typeId)
                .addParam("content", content)
                .addParam("images", imageIds)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.code == 1) {
                            toast("提交成功");
                            finish();
                        } else {
                            toast(response.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries a URI is handled; cancellations and other
        // request codes are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image is copied to a file, since the upload takes file paths.
            File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".png");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; each chunk of up
                // to 8192 bytes is written as soon as it is read.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                // The path is recorded and the label updated only after the copy has finished, so
                // a failed read adds nothing; after a second successful pick the label ends in
                // (2/3).
                images.add(file.getPath());
                tvAddImage.setText("添加图片(" + images.size() + "/" + MAX_IMAGES + ")");
            } catch (Exception e) {
                toast("图片读取失败");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
