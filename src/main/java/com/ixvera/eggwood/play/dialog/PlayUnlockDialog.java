/*
 * Simple dialog built from dialog_play_unlock whose only action, tapping tv_define, closes it.
 */
package com.ixvera.eggwood.play.dialog;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseDialog;

public class PlayUnlockDialog extends BaseDialog {
    @BindView(R.id.tv_define)
    TextView tvDefine;

    public PlayUnlockDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_unlock;
    }

    /**
     * The generated binding calls this through a debounced listener, so rapid repeat taps are
     * ignored.
     */
    @OnClick({R.id.tv_define})
    public void onClick() {
        dismiss();
    }
}
