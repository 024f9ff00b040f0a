/*
 * Bottom popup that asks whether to cancel a recording. Its layout supplies a close view and a
 * confirm view; the close view only dismisses, and the confirm view calls the caller's onClick
 * callback, if any, before dismissing.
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

public class CancelRecordingDialog extends BasePopup {

    @BindView(R.id.tv_recoding)
    TextView tvRecoding;
    @BindView(R.id.tv_speed_close)
    TextView tvSpeedClose;



    private onClick click;

    public CancelRecordingDialog(Activity activity, onClick click) {
        super(activity, 1);
        this.click = click;
        // Runs after super, so the bound views already exist when it does; here it does nothing.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_recording;

    }

    public void initView() {

    }


    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Both views dismiss the popup; only tv_determine first runs the callback.
     */
    @OnClick({R.id.tv_speed_close, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_speed_close:
                dismiss();
                break;
            case R.id.tv_determine:
                // The callback may be null, and then confirm only dismisses.
                if (click != null){
                    click.CancelRecoding();
                }
                dismiss();
                break;
        }
    }


    /**
     * Implemented by the caller to react when the user confirms the cancel.
     */
    public interface onClick {
        void CancelRecoding();
    }


}
