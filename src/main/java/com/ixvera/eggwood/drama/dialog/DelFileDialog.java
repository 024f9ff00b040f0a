/*
 * Bottom confirmation popup for deleting a file. Tapping tv_del_fill notifies the caller through
 * onClick.onConfirmDelete and then dismisses, while tv_speed_close only dismisses. The clicks
 * arrive via DelFileDialog_ViewBinding.
 */
package com.ixvera.eggwood.drama.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;

public class DelFileDialog extends BasePopup {


    @BindView(R.id.tv_del_fill)
    TextView tvDelFill;
    @BindView(R.id.tv_speed_close)
    TextView tvSpeedClose;

    /**
     * May be null; the confirm branch checks before calling it.
     */
    private onClick onclick;


    public DelFileDialog(Activity activity, onClick onclick) {
        super(activity, 1);
        this.onclick = onclick;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_del_file;
    }

    public void initView() {
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.tv_del_fill, R.id.tv_speed_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del_fill:
                // The callback runs before dismiss, so the caller's handling happens while the
                // popup is still showing.
                if (onclick != null) {
                    onclick.onConfirmDelete();
                }
                dismiss();
                break;

            case R.id.tv_speed_close:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller to receive the confirm tap.
     */
    public interface onClick {
        void onConfirmDelete();
    }
}
