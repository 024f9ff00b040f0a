/*
 * Gives every screen one lifecycle and one dialog style. onCreate puts the screen into
 * AppManager's stack, and onDestroy undoes that along with the EventBus registration and the view
 * binding. createDialog builds the shared common dialog layout; the one- and two-button dialogs
 * here and in QuickFragment then fill in its texts, colours, sizes and click handlers.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate reads the extras ({@link #getBundleData}) and the intent
 * ({@link #getIntentData}), sets the layout and binds its views, registers with EventBus, and only
 * then calls {@link #initViewsAndEvents}, so subclasses find their fields and extras set there.
 */
public abstract class QuickActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate before any hook runs, so subclasses and click lambdas can use it as
     * the Activity context.
     */
    protected Activity mActivity;
    /** The saved instance state passed to onCreate (null on a first start). */
    protected Bundle bundle;

    /**
     * Set only when a layout is set; otherwise it stays null, which onDestroy checks before
     * unbinding.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; the platform throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        mActivity = this;
        bundle = savedInstanceState;
        // Paired with removeActivity in onDestroy; while listed, the screen can be finished by
        // AppManager by class or along with all others.
        AppManager.getAppManager().addActivity(this);
        // The status bar is set up before any content is set; returning true gives a transparent
        // bar with dark text.
        if (setStatusBarTrans()) {
            StatusBarUtils.translucentStatusBar(this, true, true);
        }
        Intent intent = getIntent();
        // getBundleData runs only when the intent carries extras, and getIntentData runs
        // afterwards for any non-null intent.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                getBundleData(extras);
            }
            getIntentData(intent);
        }
        // A layout ID of 0 skips both setContentView and ButterKnife binding, so unbinder stays
        // null; the subclass then sets its own content.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            unbinder = ButterKnife.bind(this);
        }
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initPUserInfo runs after the views are bound and just before initViewsAndEvents.
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters whenever registered, whatever isUseEventBus returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /** The intent's extras, when it has any; called before the layout is set. */
    protected void getBundleData(Bundle extras) {
    }

    protected void getIntentData(Intent intent) {
    }

    protected void initPUserInfo() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    /** True lays the screen out under a transparent status bar. */
    protected boolean setStatusBarTrans() {
        return false;
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Short form: no title, no colour or size overrides and no dismiss listener.
     */
    public void showTwoBtnDialog(String content, String leftText, String rightText, IDialogListener listener) {
        showTwoBtnDialog("", content, leftText, rightText, 0, 0, 0, 0, 0, 0, false, listener, null);
    }

    /**
     * Colours are colour resources and sizes are in sp; 0 keeps the layout's own. Either button
     * dismisses the dialog and then tells the listener.
     */
    public void showTwoBtnDialog(String title, String content, String leftText, String rightText,
                                 int titleColor, int contentColor, int titleSize, int contentSize,
                                 int leftColor, int rightColor, boolean showTitle,
                                 IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        // The two-button dialog is always cancelable, so the back key can close it without calling
        // either listener method; a given dismissListener still runs then.
        Dialog dialog = createDialog(this, title, content, titleColor, contentColor, titleSize, contentSize, showTitle, true);
        TextView left = dialog.findViewById(R.id.base_dialog_left);
        TextView right = dialog.findViewById(R.id.base_dialog_right);
        left.setText(leftText);
        right.setText(rightText);
        setColor(left, leftColor);
        setColor(right, rightColor);
        left.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.leftClick();
        });
        right.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.rightClick();
        });
        // A null dismissListener is allowed and leaves the dialog with no dismiss listener.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    public void showOneBtnDialog(String title, String content, String btnText, int btnColor,
                                 int titleSize, int contentSize, int contentColor,
                                 boolean showTitle, boolean cancelable, IOneDialogListener listener) {
        // The title colour argument is fixed at 0, so the title keeps the layout's colour;
        // cancelable decides whether the back key may close the dialog without calling the
        // listener.
        Dialog dialog = createDialog(this, title, content, 0, contentColor, titleSize, contentSize, showTitle, cancelable);
        // Hides the left button and the line view, so the right button is the only action left.
        dialog.findViewById(R.id.base_dialog_left).setVisibility(View.GONE);
        dialog.findViewById(R.id.base_dialog_line).setVisibility(View.GONE);
        TextView button = dialog.findViewById(R.id.base_dialog_right);
        button.setText(btnText);
        setColor(button, btnColor);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick();
        });
        dialog.show();
    }

    /**
     * Package-private and static, so QuickFragment builds the same dialog from its own activity.
     * The returned dialog is not shown yet; callers add their buttons and then call show.
     */
    static Dialog createDialog(Context context, String title, String content, int titleColor, int contentColor,
                               int titleSize, int contentSize, boolean showTitle, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView, because requesting a window
        // feature after content is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_dialog_common);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // 80% of the screen width, cut to an int: a 1080-pixel-wide screen gives 864 pixels.
            // The height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = dialog.findViewById(R.id.base_dialog_title);
        TextView tvContent = dialog.findViewById(R.id.base_dialog_content);
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // The title text is set even when hidden, so showTitle alone decides whether it appears.
        tvTitle.setText(title);
        tvContent.setText(content);
        setColor(tvTitle, titleColor);
        setColor(tvContent, contentColor);
        // A size of 0 or less keeps the layout's size; positive values are read as sp.
        if (titleSize > 0) tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        if (contentSize > 0) tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
        return dialog;
    }

    /**
     * 0 keeps the view's current colour; any other value must be a colour resource ID, which is
     * resolved with the view's context.
     */
    private static void setColor(TextView view, int colorRes) {
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    /**
     * Callbacks for the two-button dialog; each runs after the dialog has been told to dismiss.
     */
    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    public interface IOneDialogListener {
        void onClick();
    }
}
