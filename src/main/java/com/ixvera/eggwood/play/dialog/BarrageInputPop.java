/*
 * Bottom popup where the user types text or picks an emoji image, and the choice is handed to a
 * Back callback. Typed text is sent as type 1, from either the keyboard's send action or the send
 * button. A tapped face sends its image URL as type 2. Every send also passes the id that show()
 * stored. The switch icon and a keyboard-height listener keep isFace, the icon and the face
 * panel's visibility in step. The face list is requested from the server once, while the popup is
 * being built.
 */
package com.ixvera.eggwood.play.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.play.adapter.FaceListAdapter;
import com.ixvera.eggwood.play.bean.FaceImageBean;
import com.ixvera.eggwood.play.bean.FaceImageData;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BarrageInputPop extends BasePopup {

    /**
     * Chooses the hint in initView: 0 gives the chat hint, and any other value gives the
     * emoji-barrage hint.
     */
    private int type;

    @BindView(R.id.iv_face_switch)
    ImageView ivFaceSwitch;
    @BindView(R.id.ed_pop_add)
    EditText edPopAdd;
    @BindView(R.id.tv_pop_add)
    TextView tvPopAdd;
    @BindView(R.id.rcv_face)
    RecyclerView rcvFace;
    @BindView(R.id.rl_face)
    RelativeLayout rlFace;

    private FaceListAdapter mAdapter;
    /**
     * True while the face panel replaces the keyboard. It is set by the constructor, flipped by
     * the switch icon, and cleared whenever the keyboard reports a nonzero height.
     */
    private boolean isFace;
    /**
     * Set by show() and passed unchanged as the third callback argument. It stays null if the
     * popup is shown some other way.
     */
    private String mPid;

    /**
     * initView runs inside the constructor and uses the bound views, so the base constructor must
     * already have inflated the layout and bound them.
     */
    public BarrageInputPop(Activity activity, int type, boolean isFace) {
        super(activity, 1);
        this.type = type;
        this.isFace = isFace;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
    }

    public void initView() {
        if (type == 0) {
            edPopAdd.setHint("一起唠两句~");
        } else {
            edPopAdd.setHint("快来发射你的弹幕表情包吧~");
        }
        // The send action is reported as handled, whether or not anything is sent. Every other
        // action returns false and keeps its default behaviour.
        edPopAdd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Empty text shows a toast and keeps the popup open.
                    if (TextUtils.isEmpty(getComment())) {
                        ToastUtils.showCustom(mActivity, "请输入内容");
                        return true;
                    }
                    // With no callback, the popup still closes and the text is dropped.
                    if (callback != null) {
                        callback.onBack(getComment(), 1, mPid);
                    }
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        tvPopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(getComment())) {
                    ToastUtils.showCustom(mActivity, "请输入内容");
                    return;
                }
                if (callback != null) {
                    callback.onBack(edPopAdd.getText().toString(), 1, mPid);
                }
                dismiss();
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(mActivity.getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A nonzero height means the keyboard is up, so the panel is hidden and the popup
                // returns to text mode. A height of 0 changes nothing.
                if (height != 0) {
                    isFace = false;
                    ivFaceSwitch.setImageResource(R.mipmap.icon_send_face);
                    rlFace.setVisibility(View.GONE);
                    edPopAdd.requestFocus();
                    edPopAdd.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                Log.e("软键盘",height+"");
            }
        });

        ivFaceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering face mode hides the keyboard and shows the panel 200 ms later. Leaving
                // it hides the panel, focuses the field and posts the keyboard request, so the
                // request runs after focus is applied.
                isFace = !isFace;
                if (isFace) {
                    KeyboardUtils.hideSoftInput(view);
                    ivFaceSwitch.setImageResource(R.mipmap.icon_send_keybord);
                    rlFace.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rlFace.setVisibility(View.VISIBLE);
                        }
                    }, 200);

                } else {
                    ivFaceSwitch.setImageResource(R.mipmap.icon_send_face);
                    rlFace.setVisibility(View.GONE);
                    edPopAdd.requestFocus();
                    edPopAdd.post(new Runnable() {
                        @Override
                        public void run() {
                            showSoftKeyboard();
                        }
                    });
                }
            }
        });
        rcvFace.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mAdapter = new FaceListAdapter(R.layout.item_face_list);
        rcvFace.setAdapter(mAdapter);
        // The loading layout stays in place until a successful face-list response replaces it.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is cast to FaceImageBean. Its emoj_url is sent as type 2, and the popup
                // then closes.
                FaceImageBean model = (FaceImageBean) adapter.getData().get(position);
                if (callback != null) {
                    callback.onBack(model.emoj_url, 2, mPid);
                }
                dismiss();
            }
        });
        getFaceLib();
    }

    private Back callback;

    public void setOnBackListener(Back callback) {
        this.callback = callback;
    }

    /**
     * Receives the content as the text with type 1 or the emoji URL with type 2, together with the
     * id given to show().
     */
    public interface Back {
        void onBack(String string, int type, String pid);
    }

    public String getComment() {
        return edPopAdd.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_barrage_input;
    }

    /**
     * Overrides any callback set through setOnBackListener, then anchors the popup to the bottom
     * of the activity's decor view.
     */
    public void show(Back callback, String id) {
        mPid = id;
        this.callback = callback;
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // In text mode, the keyboard request is posted so it runs after the popup is on screen. In
        // face mode, the keyboard is hidden, the icon switched, and the panel shown after 200 ms.
        if (!isFace) {
            edPopAdd.requestFocus();
            edPopAdd.post(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard();
                }
            });
        } else {
            hideSoftKeyboard();
            ivFaceSwitch.setImageResource(R.mipmap.icon_send_keybord);
            rlFace.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rlFace.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    /**
     * Both keyboard helpers act on whichever activity is on top, which need not be mActivity.
     */
    public void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
    }

    public void showSoftKeyboard() {
        KeyboardUtils.showSoftInput(ActivityUtils.getTopActivity());
    }

    /**
     * 获取表情库
     */
    public void getFaceLib() {
        // Asks for page 1 with 99999 rows so that the whole library arrives in one response.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/6135ad4a17ed0"))
                .addParam("page",1)
                .addParam("list_rows",99999)
                .build().postAsync(true, new ICallback<MyBaseResponse<FaceImageData>>() {
            @Override
            public void onSuccess(MyBaseResponse<FaceImageData> response) {
                // Items are appended only when the nested list is non-empty.
                if (null != response && response.data != null && response.data.data != null && response.data.data.size() > 0) {
                    mAdapter.addNewData(response.data.data);
                }
                // After any success, the loading placeholder becomes the no-data layout, which
                // shows only while the adapter is empty. A failure leaves the loading view in
                // place.
                if (null != mAdapter)
                    mAdapter.setEmptyView(R.layout.layout_information_view_no_search_data);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
