/*
 * Binding runs entirely in the constructor, against the activity's decor view or a given root, and
 * has to finish before the activity touches any bound field. unbind is meant to run once, after
 * which every bound field on the activity is null. All five click targets share one handler, so
 * onClick must tell them apart by the clicked view's id. Each listener is a debouncing one from
 * the library, which ignores repeat clicks in quick succession.
 */
package com.ixvera.eggwood.drama;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects EvaluationDetailsActivity's annotated fields to views and routes the five click targets
 * to its onClick. unbind reverses both steps.
 */
public class EvaluationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the binding as already
   * spent.
   */
  private EvaluationDetailsActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners.
   */
  private View tvCommentViewView;
  private View llPraiseView;
  private View rlBackView;
  private View tvAddViewView;
  private View icAddViewView;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set, or
   * every required lookup throws.
   */
  public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the lookups can search a view tree other than the whole window.
   */
  public EvaluationDetailsActivity_ViewBinding(final EvaluationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvCommentNickName = Utils.findRequiredViewAsType(source, R.id.tv_comment_nick_name, "field 'tvCommentNickName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // For a view that is both a field and a click target, the raw view is found once, cast for the
    // field and also kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_comment_view, "field 'tvCommentView' and method 'onClick'");
    target.tvCommentView = Utils.castView(view, R.id.tv_comment_view, "field 'tvCommentView'", LinearLayout.class);
    tvCommentViewView = view;
    // The listener captures the constructor's final target parameter, since the anonymous class
    // cannot use a non-final local, and passes the clicked view on so onClick can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so unbind only clears its field.
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llAddView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onClick'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three have no field. They only get a click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_view, "method 'onClick'");
    tvAddViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_add_view, "method 'onClick'");
    icAddViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // null the activity's fields.
    EvaluationDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views.
    target.ivHead = null;
    target.ivVip = null;
    target.tvCommentNickName = null;
    target.tvComment = null;
    target.ivComment = null;
    target.tvCommentTime = null;
    target.tvPraiseNum = null;
    target.ivPraise = null;
    target.rvSpeed = null;
    target.srlRefresh = null;
    target.tvCommentView = null;
    target.llAddView = null;
    target.llPraise = null;

    // Removing each listener lets the view let go of the anonymous listener, which holds the
    // activity; the view reference is then cleared too.
    tvCommentViewView.setOnClickListener(null);
    tvCommentViewView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAddViewView.setOnClickListener(null);
    tvAddViewView = null;
    icAddViewView.setOnClickListener(null);
    icAddViewView = null;
  }
}
