/*
 * Confirmation dialog that shows a caller-given message with cancel and confirm buttons; both
 * buttons dismiss it, and confirm also calls the optional delAll callback.
 */
package com.ixvera.eggwood.base.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.eggwood.base.BaseDialog;
import com.ixvera.eggwood.base.R;

public class DelAllDialog extends BaseDialog {

    private String comment;
    TextView tvComment;
    TextView tvCancel;
    TextView tvGaree;
    private OnDelDownloadDataClick click;

    /**
     * Without a listener, confirm only dismisses. initView runs after comment is set because it
     * copies that text into the view.
     */
    public DelAllDialog(Activity context, String content) {
        super(context);
        this.comment = content;
        initView();
    }

    public DelAllDialog(Activity context, String content, OnDelDownloadDataClick click) {
        super(context);
        this.click = click;
        this.comment = content;
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_del_all;
    }

    @Override
    protected void initView() {
        tvComment = findViewById(R.id.tv_comment);
        tvCancel = findViewById(R.id.tv_cancel);
        tvGaree = findViewById(R.id.tv_garee);
        tvComment.setText(comment);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The dialog is dismissed before delAll runs; when click is null, confirm just closes the
        // dialog.
        tvGaree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null) {
                    click.delAll();
                }
            }
        });
    }

    /**
     * Called once per confirm press, after the dialog has closed.
     */
    public interface OnDelDownloadDataClick {
        void delAll();
    }
}
