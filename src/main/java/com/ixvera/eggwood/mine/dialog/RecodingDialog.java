/*
 * Bottom popup with two text views whose labels are passed in by the caller. Tapping tv_recoding
 * calls the caller's onClick callback, if any, then dismisses; tapping tv_speed_close only
 * dismisses.
 */
package com.ixvera.eggwood.mine.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;

public class RecodingDialog extends BasePopup {
    @BindView(R.id.tv_recoding)
    TextView tvRecoding;
    @BindView(R.id.tv_speed_close)
    TextView tvSpeedClose;


    private onClick onclick;

    private String recoding;
    private String speedClose;

    /**
     * recoding and speedClose are the labels written into the two text views by initView.
     */
    public RecodingDialog(Activity activity, String recoding, String speedClose, onClick onclick) {
        super(activity, 1);
        this.onclick = onclick;
        this.recoding = recoding;
        this.speedClose = speedClose;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recoding;
    }

    /**
     * Writes the labels into views bound by the super constructor, so it runs only after super
     * returns.
     */
    public void initView() {
        tvRecoding.setText(recoding);
        tvSpeedClose.setText(speedClose);
    }


    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @OnClick({R.id.tv_speed_close, R.id.tv_recoding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_speed_close:
                dismiss();
                break;
            case R.id.tv_recoding:
                // The callback is optional; with null the tap only dismisses the popup.
                if (onclick != null) {
                    onclick.Recoding();
                }
                dismiss();
                break;
        }
    }


    /**
     * Implemented by the caller to act when tv_recoding is tapped.
     */
    public interface onClick {
        void Recoding();
    }


}
