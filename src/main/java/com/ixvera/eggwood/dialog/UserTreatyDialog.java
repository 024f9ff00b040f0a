/*
 * Shows a consent dialog whose text carries two tappable links. Each link asks TreatyPresenter for
 * a config entry and opens its name and content in a web view. Agreeing runs the caller's
 * setOnClick callback and closes the dialog. Declining closes this dialog and opens
 * UserTreatyRefuseDialog, whose agree button runs the same callback. Outside taps and cancel are
 * disabled, and the back key exits the app through AppManager.
 */
package com.ixvera.eggwood.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.interfaces.CommonBack;
import com.ixvera.eggwood.bean.TreatyBean;
import com.ixvera.eggwood.presenter.TreatyPresenter;

public class UserTreatyDialog extends AlertDialog {
    private TreatyPresenter treatyPresenter;
    /**
     * Callback run on agreement, either here or from the refusal dialog; when it is null, agreeing
     * only closes the dialog.
     */
    private setOnClick onclick;
    Activity mActivity;

    public UserTreatyDialog(Activity mActivity, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.onclick = onclick;
        treatyPresenter = new TreatyPresenter(mActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);

        TextView tv_comment = (TextView) findViewById(R.id.tv_comment);
        TextView tv_garee = (TextView) findViewById(R.id.tv_garee);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // The link offsets set below are character indexes into this exact text, so rewording it
        // means recounting them.
        SpannableString spannableString = new SpannableString("我们非常重视您的隐私和个人信息保护。在您使用“蛋木FM”前，请您仔细阅读《用户协议》及《隐私政策》您同意并接受全部条款后方可开始使用。本网站所刊登的全部资料包括但不限于网站架构、程序设计、程序代码、页面图文、音频、视频等信息（包括并不限于商户描述、用户点评、照片图片、社区帖、用户简评、回应、榜单等），本站首页、点评头条、直播及各频道的专题内容，以及依据本网站独有的分析模型计算的商户星级、人均花费、口味、环境、服务分数、处罚。");

        SpannableStringBuilder builder = new SpannableStringBuilder(spannableString);

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both links share one color and drop the default underline.
                ds.setColor(Color.parseColor("#859BD4"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Requests config 9 for the link placed over 《用户协议》.
                getConfig(9);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#859BD4"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Requests config 10 for the link placed over 《隐私政策》.
                getConfig(10);
            }
        };
        // Index 36 is the 《 before 用户协议 and the end index 42 is exclusive, so the span covers
        // 《用户协议》 including both brackets. Likewise, 43 to 49 covers 《隐私政策》. Exclusive bounds keep
        // text inserted at either edge outside the link.
        builder.setSpan(userAgreementSpan, 36, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicySpan, 43, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not receive
        // taps.
        tv_comment.setMovementMethod(LinkMovementMethod.getInstance());
        tv_comment.setText(builder);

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
                    // The refusal dialog gets a wrapper around the same callback, so agreeing
                    // there counts as agreeing here. This dialog is dismissed right after the
                    // refusal dialog is shown.
                    new UserTreatyRefuseDialog(mActivity, new UserTreatyRefuseDialog.setOnClick() {
                        @Override
                        public void onClick() {
                            if (onclick != null) {
                                onclick.onClick();
                            }
                        }
                    }).show();
                    dismiss();
                }
            });
        }


        Window dialogWindow = this.getWindow();
        //设置Dialog的背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));//设置window背景
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the soft keyboard.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // Neither an outside tap nor cancel can close the dialog, so the user must choose; the
        // back key is handled by the listener below.
        setCancelable(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back exits the app and consumes the event; every other key is passed on
                // unhandled.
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
        // Errors are ignored, so a tapped link whose request fails does nothing.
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
     * Single callback for the caller's handling of agreement.
     */
    public interface setOnClick {
        void onClick();
    }
}
