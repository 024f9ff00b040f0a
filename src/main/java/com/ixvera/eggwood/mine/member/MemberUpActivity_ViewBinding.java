/*
 * Connects MemberUpActivity's view fields to views found by id under a root view and routes clicks
 * on the back and submit views to the activity's onClick. Both click views are kept so unbind can
 * detach their listeners after nulling every bound field; a second unbind throws.
 */
package com.ixvera.eggwood.mine.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.just.agentweb.AgentWebView;

public class MemberUpActivity_ViewBinding implements Unbinder {
  private MemberUpActivity target;

  private View imgBackView;

  private View submitView;

  public MemberUpActivity_ViewBinding(MemberUpActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MemberUpActivity_ViewBinding(final MemberUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout lacking any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable posted to the main thread
    // after this click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMemberPower = Utils.findRequiredViewAsType(source, R.id.tv_member_power, "field 'tvMemberPower'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcvRecharge = Utils.findRequiredViewAsType(source, R.id.rcv_recharge, "field 'rcvRecharge'", RecyclerView.class);
    target.aWed = Utils.findRequiredViewAsType(source, R.id.a_wed, "field 'aWed'", AgentWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail on the check above instead of clearing
    // twice.
    this.target = null;

    target.imgBack = null;
    target.centerTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvMemberPower = null;
    target.tvTime = null;
    target.rcvRecharge = null;
    target.aWed = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
