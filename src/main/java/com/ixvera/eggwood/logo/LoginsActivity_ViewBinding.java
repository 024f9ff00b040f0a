/*
 * Connects LoginsActivity's three view fields and its onClick handler to views found by id under a
 * root view, and undoes this in unbind. edtPhone is only a field. cbTreaty and tv_areaCode are
 * both fields and click sources, so one lookup serves both roles, and the other six ids only
 * receive click listeners. Every listener forwards to target.onClick, and each clicked view is
 * kept in a field so that unbind can remove its listener.
 */
package com.ixvera.eggwood.logo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class LoginsActivity_ViewBinding implements Unbinder {

  private LoginsActivity target;

  private View cbTreatyView;
  private View tvAreaCodeView;
  private View tvLoginView;
  private View imgLoginByWchatView;
  private View tvLoginAgreeView;
  private View tvRegistrationProtocolView;
  private View tvRivacyProtocolView;
  private View tvPassLoginView;

  public LoginsActivity_ViewBinding(LoginsActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginsActivity_ViewBinding(final LoginsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is not an EditText.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onClick'");
    // castView checks the type of the view already found, so the field and the click listener
    // refer to the same view; a wrong type throws naming the field.
    target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
    cbTreatyView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the last handled click, so rapid taps do not toggle the agreement twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_areaCode, "field 'tv_areaCode' and method 'onClick'");
    target.tv_areaCode = Utils.castView(view, R.id.tv_areaCode, "field 'tv_areaCode'", TextView.class);
    tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_by_wchat, "method 'onClick'");
    imgLoginByWchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agree, "method 'onClick'");
    tvLoginAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onClick'");
    tvRegistrationProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onClick'");
    tvRivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passLogin, "method 'onClick'");
    tvPassLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners means these views no longer hold the activity or send
    // clicks to it once it is released.
    target.edtPhone = null;
    target.cbTreaty = null;
    target.tv_areaCode = null;

    cbTreatyView.setOnClickListener(null);
    cbTreatyView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    imgLoginByWchatView.setOnClickListener(null);
    imgLoginByWchatView = null;
    tvLoginAgreeView.setOnClickListener(null);
    tvLoginAgreeView = null;
    tvRegistrationProtocolView.setOnClickListener(null);
    tvRegistrationProtocolView = null;
    tvRivacyProtocolView.setOnClickListener(null);
    tvRivacyProtocolView = null;
    tvPassLoginView.setOnClickListener(null);
    tvPassLoginView = null;
  }
}
