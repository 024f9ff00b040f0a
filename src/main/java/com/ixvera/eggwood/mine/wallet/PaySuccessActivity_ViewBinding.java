/*
 * Connects PaySuccessActivity's annotated fields and click handler to views found under a source
 * view, and undoes the connection in unbind. The constructor looks up each required view by id,
 * casts it to the field's type, and routes clicks from the member link and the back button to the
 * activity's onClick. unbind clears the fields and the listeners, and it can run only once.
 */
package com.ixvera.eggwood.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * These references are kept only so unbind can detach the listeners; the back button has no
   * field on the activity.
   */
  private View seeMemberClick;
  private View imgBackClick;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // The view is fetched as a plain View first because it both fills a field and takes a click
    // listener. The description string names both in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_see_member, "field 'tvSeeMember' and method 'onClick'");
    target.tvSeeMember = Utils.castView(view, R.id.tv_see_member, "field 'tvSeeMember'", TextView.class);
    seeMemberClick = view;
    // The debouncing listener drops clicks that arrive before the previous click has been released
    // on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching
    // listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvSeeMember = null;

    seeMemberClick.setOnClickListener(null);
    seeMemberClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
  }
}
