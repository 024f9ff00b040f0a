/*
 * Bottom popup listing six playback speeds, with the caller's current speed preselected, that
 * reports each tapped speed name to a listener. initView sets up the list and tap handling once,
 * from the constructor. show stores the listener, displays the popup and reloads all six entries
 * on every call. A tap leaves only that speed selected and notifies the listener without
 * dismissing; only cancel closes the popup.
 */
package com.ixvera.eggwood.drama.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.drama.adapter.SpeedSettingAdapter;
import com.ixvera.eggwood.drama.bean.SpeedBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SpeedSettingDialog extends BasePopup {

    @BindView(R.id.rv_speed)
    RecyclerView rvSpeed;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private SpeedSettingAdapter speedSettingAdapter;

    /**
     * Replaced on every show call; if it is null, taps still update the selection but report
     * nothing.
     */
    private OnSpeedSelectListener mListener;

    public SpeedSettingDialog(Activity activity) {
        super(activity, 1);
        initView();
    }

    public void initView() {

        rvSpeed.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSpeed.setAdapter(speedSettingAdapter = new SpeedSettingAdapter());

        speedSettingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Reads the tapped entry through the callback's adapter, which is the same adapter
                // whose flags are cleared below.
                SpeedBean speedBean = (SpeedBean) adapter.getData().get(position);

                for (int i = 0; i < speedSettingAdapter.getData().size(); i++) {

                    speedSettingAdapter.getData().get(i).setSelect(false);
                }

                speedBean.setSelect(true);
                speedSettingAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onSpeedSelect(speedBean.getName());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_speed_settings;
    }

    /**
     * The speed must match a label exactly: "1.5" preselects the fourth entry, while "1" or null
     * matches nothing and leaves all six unselected.
     */
    public void show(String speed, OnSpeedSelectListener listener) {
        mListener = listener;
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // The list is rebuilt on every show, so a selection made during an earlier showing is not
        // kept.
        List<SpeedBean> list = new ArrayList<>();
        list.add(new SpeedBean("0.5", 1, TextUtils.equals(speed, "0.5")));
        list.add(new SpeedBean("1.0", 2, TextUtils.equals(speed, "1.0")));
        list.add(new SpeedBean("1.25", 3, TextUtils.equals(speed, "1.25")));
        list.add(new SpeedBean("1.5", 4, TextUtils.equals(speed, "1.5")));
        list.add(new SpeedBean("1.75", 5, TextUtils.equals(speed, "1.75")));
        list.add(new SpeedBean("2.0", 6, TextUtils.equals(speed, "2.0")));
        speedSettingAdapter.addNewData(list);
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel: {
                dismiss();
                break;
            }
        }
    }

    /**
     * Receives the tapped entry's name string, such as "1.25".
     */
    public interface OnSpeedSelectListener {

        public void onSpeedSelect(String speedName);
    }
}
