/*
 * Bottom popup that offers nine fixed timed-close options in a list and reports the user's pick to
 * a listener. The constructor runs initView once to attach a SpeedSettingAdapter to the
 * RecyclerView. Each show call stores the listener, shows the popup at the bottom of the window
 * and hands a fresh option list to the adapter. A row tap keeps exactly one row selected and
 * reports it. The cancel icon closes the popup.
 */
package com.ixvera.eggwood.drama.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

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

public class TimingCloseDialog extends BasePopup {

    @BindView(R.id.rv_speed)
    RecyclerView rvSpeed;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    private SpeedSettingAdapter speedSettingAdapter;
    private int mCurSelect =-1;

    public TimingCloseDialog(Activity mActivity) {
        super(mActivity,1);
        // initView uses rvSpeed, so it must run after the superclass constructor has set up the
        // bound views.
        initView();
    }


    public void initView() {
        rvSpeed.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSpeed.setAdapter(speedSettingAdapter = new SpeedSettingAdapter(false));
        speedSettingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every row first ensures that only the tapped row stays selected.
                for (int i = 0; i < speedSettingAdapter.getData().size(); i++) {
                    speedSettingAdapter.getData().get(i).setSelect(false);
                }
                // The first item means "off", so the listener gets -1 for it
                if (mListener != null) {
                    // The tapped position is shifted down by one, so tapping the third row
                    // (position 2) reports 1.
                    mListener.onCloseSelect(position - 1);
                }
                speedSettingAdapter.getData().get(position).setSelect(true);
                // Any row may have changed state, so the whole list is redrawn rather than one
                // item.
                speedSettingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The popup is shown before its data is loaded; the rows appear when the adapter receives the
     * list at the end.
     */
    public void show(int mCurSelect, OnCloseSelectListener listener) {
        this.mCurSelect = mCurSelect;
        this.mListener = listener;
        this.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        List<SpeedBean> data = new ArrayList<>();
        data.add(new SpeedBean("不开启",0,false));
        data.add(new SpeedBean("播放完当前集",0,false));
        data.add(new SpeedBean("播放完第二集",0,false));
        data.add(new SpeedBean("播放完第三集",0,false));
        data.add(new SpeedBean("10分钟后",0,false));
        data.add(new SpeedBean("20分钟后",0,false));
        data.add(new SpeedBean("30分钟后",0,false));
        data.add(new SpeedBean("60分钟后",0,false));
        data.add(new SpeedBean("90分钟后",0,false));
        // Only indices 0 through 7 get marked; a negative or larger value leaves every row
        // unselected.
        if (mCurSelect>=0&&mCurSelect<data.size()-1){
            data.get(mCurSelect).setSelect(true);
        }
        speedSettingAdapter.addNewData(data);
    }

    /**
     * Stays null until show is called, which is why the click handler checks it before reporting.
     */
    private OnCloseSelectListener mListener;

    @OnClick(R.id.iv_cancel)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_cancel) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_timing_close;
    }

    public interface OnCloseSelectListener {
        void onCloseSelect(int position);
    }

}
