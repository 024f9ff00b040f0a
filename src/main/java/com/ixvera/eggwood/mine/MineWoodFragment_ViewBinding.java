/*
 * Connects the mine tab's layout to its fragment. The constructor finds each required view by id,
 * stores it in the fragment's field with the expected type, and gives each clickable view a
 * debounced listener that hands the tapped view to the fragment's single onClick. Views that take
 * a click are also kept in this object so that unbind can later remove their listeners. unbind is
 * the only teardown step: it clears the fragment's view fields and those listeners, and it may run
 * only once per binding, since a second call throws.
 */
package com.ixvera.eggwood.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;

/**
 * Looks up the mine tab's views in the inflated layout and sends every entry's click to onClick.
 */
public class MineWoodFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MineWoodFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners.
     */
    private View clNoticeView;
    private View tvHistoryView;
    private View tvPurchasedView;
    private View tvRenewView;
    private View tvBingeView;
    private View tvProblemView;
    private View tvInvitationView;
    private View tvLoginView;
    private View tvDownloadView;
    private View tvOpinionView;
    private View tvWalletView;
    private View tvCommentView;
    private View tvSettingView;
    private View tvExpressionView;
    private View icHeadView;

    /**
     * source is the inflated root of the fragment's layout. Every lookup below is a required one,
     * so a layout that lacks any of these ids fails here instead of leaving a null field.
     */
    public MineWoodFragment_ViewBinding(final MineWoodFragment target, View source) {
        this.target = target;

        // view is reused for every view that gets a click, holding it between the lookup, the cast
        // and the listener.
        View view;
        // A view with no click is found and cast in one call; a view of another class makes the
        // cast fail with an exception that names the field.
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.llLoginInfo = Utils.findRequiredViewAsType(source, R.id.ll_login_info, "field 'llLoginInfo'", LinearLayout.class);
        target.rlUserView = Utils.findRequiredViewAsType(source, R.id.rl_user_view, "field 'rlUserView'", RelativeLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // A clickable view takes two steps: the plain View is found first and then cast, so the
        // uncast View can be kept in icHeadView for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.ic_head, "field 'icHead' and method 'onClick'");
        target.icHead = Utils.castView(view, R.id.ic_head, "field 'icHead'", CircleImageView.class);
        icHeadView = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // dispatched, so a fast double tap does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every entry makes this same call with the tapped view, so onClick has to tell
                // the entries apart from that view.
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onClick'");
        target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
        tvRenewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_binge, "field 'tvBinge' and method 'onClick'");
        target.tvBinge = Utils.castView(view, R.id.tv_binge, "field 'tvBinge'", TextView.class);
        tvBingeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_purchased, "field 'tvPurchased' and method 'onClick'");
        target.tvPurchased = Utils.castView(view, R.id.tv_purchased, "field 'tvPurchased'", TextView.class);
        tvPurchasedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
        target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
        tvHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onClick'");
        target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
        tvProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_opinion, "field 'tvOpinion' and method 'onClick'");
        target.tvOpinion = Utils.castView(view, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
        tvOpinionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvNotice is bound as a field only; the tappable notice area is the separate cl_notice
        // view bound at the end.
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onClick'");
        target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
        tvInvitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onClick'");
        target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
        tvWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
        // tvSetting is cast to ImageView, not TextView, despite its prefix, so the layout must
        // hold an ImageView under tv_setting.
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", ImageView.class);
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llUserDetails = Utils.findRequiredViewAsType(source, R.id.ll_user_details, "field 'llUserDetails'", LinearLayout.class);
        target.tvEggNum = Utils.findRequiredViewAsType(source, R.id.tv_egg_num, "field 'tvEggNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expression, "field 'tvExpression' and method 'onClick'");
        target.tvExpression = Utils.castView(view, R.id.tv_expression, "field 'tvExpression'", TextView.class);
        tvExpressionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cl_notice is bound for its click only and has no field in the fragment.
        view = Utils.findRequiredView(source, R.id.cl_notice, "method 'onClick'");
        // Kept in this object alone, so unbind can still reach it to detach the listener.
        clNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields, then detaches every listener set in the constructor.
     * After this the fragment's bound fields are null, so fragment code that runs after unbind
     * must not touch them.
     */
    @Override
    public void unbind() {
        MineWoodFragment target = this.target;
        // A second unbind finds target already null and throws here, before reaching the view
        // fields, which would by then be null and fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call takes the throw above.
        this.target = null;

        // Each of these fields was set in the constructor; nulling them lets the views be
        // collected while the fragment lives on.
        target.llytTitle = null;
        target.llLoginInfo = null;
        target.rlUserView = null;
        target.tvMessage = null;
        target.icHead = null;
        target.tvName = null;
        target.ivVip = null;
        target.tvComment = null;
        target.tvDate = null;
        target.tvRenew = null;
        target.tvBinge = null;
        target.tvPurchased = null;
        target.tvHistory = null;
        target.tvProblem = null;
        target.tvOpinion = null;
        target.tvNotice = null;
        target.tvInvitation = null;
        target.tvWallet = null;
        target.tvSetting = null;
        target.llUserDetails = null;
        target.tvEggNum = null;
        target.tvDownload = null;
        target.tvExpression = null;
        target.tvVip = null;
        target.tvLogin = null;

        // Listeners are removed before the references are dropped. Each anonymous listener holds
        // the final target from the constructor, not this.target, so a listener left on a view
        // would keep the fragment reachable and could still call onClick.
        clNoticeView.setOnClickListener(null);
        clNoticeView = null;
        tvHistoryView.setOnClickListener(null);
        tvHistoryView = null;
        tvPurchasedView.setOnClickListener(null);
        tvPurchasedView = null;
        tvRenewView.setOnClickListener(null);
        tvRenewView = null;
        tvBingeView.setOnClickListener(null);
        tvBingeView = null;
        tvProblemView.setOnClickListener(null);
        tvProblemView = null;
        tvInvitationView.setOnClickListener(null);
        tvInvitationView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        tvOpinionView.setOnClickListener(null);
        tvOpinionView = null;
        tvWalletView.setOnClickListener(null);
        tvWalletView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        tvExpressionView.setOnClickListener(null);
        tvExpressionView = null;
        // icHeadView is handled last. The order among these pairs does not matter; what matters is
        // that each listener is removed before its view field is nulled.
        icHeadView.setOnClickListener(null);
        icHeadView = null;
    }
}
