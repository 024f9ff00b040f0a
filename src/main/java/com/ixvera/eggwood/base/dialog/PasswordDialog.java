/*
 * XPopup centered dialog that collects a password through a PasswordView and hands it to a
 * listener. Views are looked up and listeners bound in onShow, so this wiring repeats on every
 * show. Cancel only dismisses; confirm passes the entered text to the registered setClick and
 * dismisses, and does nothing while the text is not six characters long.
 */
package com.ixvera.eggwood.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.eggwood.base.R;
import com.ixvera.eggwood.base.tablayout.PasswordView;
import com.lxj.xpopup.core.CenterPopupView;

public class PasswordDialog extends CenterPopupView {

    private setClick mClick;


    public PasswordDialog(Context context) {
        super(context);
    }

    Context mContext;


    private PasswordView passwordView;

    /**
     * Must be called before a six-character confirm, since mClick is called there without a null
     * check.
     */
    public void setOnBackListener(setClick setClick) {
        mClick = setClick;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_password_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();

        TextView tvPassword = findViewById(R.id.tv_password);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        passwordView = findViewById(R.id.et_text);
        // Focus is enabled and requested so typing goes to the password field as soon as the popup
        // shows.
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.requestFocus();
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // only a complete 6-digit password is accepted
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordView.getPassword().length() == 6) {
                    mClick.onClickListeners(passwordView.getPassword());
                    dismiss();
                }
            }
        });
        tvPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Receives the entered password string once per accepted confirm.
     */
    public interface setClick {
        void onClickListeners(String psd);
    }
}
