/*
 * Shows the follow-up dialog after the consent dialog is declined, giving the user one more chance
 * to agree. Agreeing runs the caller's setOnClick callback and closes the dialog. Declining exits
 * the app through AppManager and closes the dialog, and the back key does the same. Outside taps
 * and cancel are disabled, so only the two buttons or back can end the dialog.
 */
package com.ixvera.eggwood.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.interfaces.CommonBack;
import com.ixvera.eggwood.bean.TreatyBean;
import com.ixvera.eggwood.presenter.TreatyPresenter;

public class UserTreatyRefuseDialog extends AlertDialog {
    private TreatyPresenter treatyPresenter;
    /**
     * The callback is optional; when it is null, agreeing just closes the dialog.
     */
    private setOnClick onclick;
    Activity mActivity;

    public UserTreatyRefuseDialog(Activity mActivity, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.onclick = onclick;
        treatyPresenter = new TreatyPresenter(mActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty_refuse);


        TextView tv_garee = (TextView) findViewById(R.id.tv_garee);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);


        // Agreeing hands control back through the callback, which UserTreatyDialog wraps around
        // its own caller's callback.
        if (tv_garee != null) {
            tv_garee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining here is final: AppExit is called with the hosting activity before
                    // the dialog is dismissed.
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }


        Window dialogWindow = this.getWindow();
        //设置Dialog的背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));//设置window背景
        // Lets this window interact with the soft keyboard by removing the alternate input-method
        // flag.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // With cancel disabled, only the buttons or the key listener below can end the dialog.
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is treated like declining: the app exits and the event is consumed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                    return true;
                }
                return false;

            }
        });
    }

    private void getConfig(int id) {
        treatyPresenter.getConfig(id, new CommonBack<TreatyBean>() {

            @Override
            public void getSucc(TreatyBean bean) {
                if (bean != null) {
                    BaseGoto.toWebView(mActivity, bean.getName(), bean.getContent(), R.color.white, R.mipmap.ic_back_black, true);
                }
            }

            @Override
            public void getError(int code, String errer) {

            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void close(View view) {
        dismiss();
    }

    /**
     * Single callback run when the user agrees in this dialog.
     */
    public interface setOnClick {
        void onClick();
    }
}
