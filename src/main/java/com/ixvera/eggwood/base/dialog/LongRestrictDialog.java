/*
 * Non-cancelable alert with a title, a message and up to two buttons, whose texts are given in the
 * constructor and applied in onCreate. The constructor only stores the strings and the callback;
 * onCreate inflates the layout, fills in the non-empty texts, wires the buttons and locks the
 * window so that only the buttons or the back key close it. The define button runs the setonclick
 * callback before dismissing.
 */
package com.ixvera.eggwood.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.eggwood.base.R;

public class LongRestrictDialog extends AlertDialog {
    Activity mActivity;
    private setOnclick onclick;
    private String Title;
    private String Comment;
    private String Cancel;
    private String Define;

    public LongRestrictDialog(Activity context, String Title, String Comment, String Cancel, String Define, setOnclick setclick) {
        super(context, R.style.dialog_custom);
        this.mActivity = context;
        this.Title = Title;
        this.Comment = Comment;
        this.Cancel = Cancel;
        this.Define = Define;
        this.onclick = setclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_long_dialog);
        TextView title = findViewById(R.id.tv_title);
        TextView comment = findViewById(R.id.tv_comment);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView define = findViewById(R.id.tv_define);

        // Null or empty strings leave the layout's own text, and a button is made visible only
        // when its label is non-empty.
        if (!TextUtils.isEmpty(Title)) {
            title.setText(Title);
        }
        if (!TextUtils.isEmpty(Comment)) {
            comment.setText(Comment);
        }
        if (!TextUtils.isEmpty(Cancel)) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(Cancel);
        }
        if (!TextUtils.isEmpty(Define)) {
            define.setVisibility(View.VISIBLE);
            define.setText(Define);
        }
        // The callback runs before dismiss; a null callback just closes the dialog.
        if (define != null) {
            define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclick != null) {
                        onclick.setonclick();
                    }
                    LongRestrictDialog.this.dismiss();
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LongRestrictDialog.this.dismiss();
                }
            });
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets the window show the soft keyboard for any input in the layout.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Outside touches and the system cancel path are both disabled, so apart from the buttons
        // the back key handler below is the only way to close.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any back key event dismisses the dialog and is consumed by returning true; other
                // keys fall through to default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    LongRestrictDialog.this.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Takes a View so it fits a click handler signature; it only dismisses.
     */
    public void close(View view) {
        dismiss();
    }


    public interface setOnclick {
        void setonclick();
    }
}
