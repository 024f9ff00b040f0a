/*
 * Binds the notice-center screen's views from a root view into fields of NoticeCenterActivity and
 * wires four clickable views (three tab rows and a back control) to the activity's single
 * onViewClicked handler. Each lookup is required, so binding fails at once if the layout lacks one
 * of these ids. The binding keeps its own references to the four clickable views so that unbind
 * can clear the activity's fields, detach every listener and drop those references. Bind once,
 * then unbind at most once.
 */
package com.ixvera.eggwood.message;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeCenterActivity_ViewBinding implements Unbinder {
    private NoticeCenterActivity target;

    private View view7f0803af;
    private View view7f0803b1;
    private View view7f0803b0;
    private View view7f08039e;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs; otherwise the required lookups fail.
     */
    public NoticeCenterActivity_ViewBinding(NoticeCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeCenterActivity_ViewBinding(final NoticeCenterActivity target, View source) {
        this.target = target;

        View view;
        target.messageCommentViewSelected = Utils.findRequiredView(source, R.id.message_comment_view_selected, "field 'messageCommentViewSelected'");
        target.tvTabMessageComment = Utils.findRequiredViewAsType(source, R.id.tv_tab_message_comment, "field 'tvTabMessageComment'", TextView.class);
        target.tvMessageComment = Utils.findRequiredViewAsType(source, R.id.tv_message_comment, "field 'tvMessageComment'", TextView.class);
        // One lookup serves both the field and the click wiring, and the description names both
        // uses so a failure message points to either one.
        view = Utils.findRequiredView(source, R.id.rl_message_comment, "field 'rlMessageComment' and method 'onViewClicked'");
        target.rlMessageComment = Utils.castView(view, R.id.rl_message_comment, "field 'rlMessageComment'", ConstraintLayout.class);
        // Kept here, apart from the activity field, so unbind can still reach the view to remove
        // its listener after the activity's fields are nulled.
        view7f0803af = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap on a tab does
        // not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // All four listeners call the same handler, which must tell the sources apart by the
            // id of the view passed in.
            target.onViewClicked(p0);
          }
        });
        target.messageZanViewSelected = Utils.findRequiredView(source, R.id.message_zan_view_selected, "field 'messageZanViewSelected'");
        target.tvTabMessageZan = Utils.findRequiredViewAsType(source, R.id.tv_tab_message_zan, "field 'tvTabMessageZan'", TextView.class);
        target.tvMessageZan = Utils.findRequiredViewAsType(source, R.id.tv_message_zan, "field 'tvMessageZan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_message_zan, "field 'rlMessageZan' and method 'onViewClicked'");
        target.rlMessageZan = Utils.castView(view, R.id.rl_message_zan, "field 'rlMessageZan'", ConstraintLayout.class);
        view7f0803b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.messageSystemViewSelected = Utils.findRequiredView(source, R.id.message_system_view_selected, "field 'messageSystemViewSelected'");
        target.tvTabMessageSystem = Utils.findRequiredViewAsType(source, R.id.tv_tab_message_system, "field 'tvTabMessageSystem'", TextView.class);
        target.tvMessageSystem = Utils.findRequiredViewAsType(source, R.id.tv_message_system, "field 'tvMessageSystem'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_message_system, "field 'rlMessageSystem' and method 'onViewClicked'");
        target.rlMessageSystem = Utils.castView(view, R.id.rl_message_system, "field 'rlMessageSystem'", ConstraintLayout.class);
        view7f0803b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rcvMessage'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        // The back control has no field on the activity; this binding's reference is the only
        // handle through which its listener is later removed.
        view7f08039e = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view7f08039e.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    }

    @Override
    public void unbind() {
        NoticeCenterActivity target = this.target;
        // Clearing target before the rest makes a second unbind call throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageCommentViewSelected = null;
        target.tvTabMessageComment = null;
        target.tvMessageComment = null;
        target.rlMessageComment = null;
        target.messageZanViewSelected = null;
        target.tvTabMessageZan = null;
        target.tvMessageZan = null;
        target.rlMessageZan = null;
        target.messageSystemViewSelected = null;
        target.tvTabMessageSystem = null;
        target.tvMessageSystem = null;
        target.rlMessageSystem = null;
        target.rcvMessage = null;
        target.srlRefresh = null;

        // Listeners are removed through the binding's own references, because the activity no
        // longer holds the back control at all.
        view7f0803af.setOnClickListener(null);
        view7f0803af = null;
        view7f0803b1.setOnClickListener(null);
        view7f0803b1 = null;
        view7f0803b0.setOnClickListener(null);
        view7f0803b0 = null;
        view7f08039e.setOnClickListener(null);
        view7f08039e = null;
    }
}
