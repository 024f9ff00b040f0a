/*
 * Connects an AgreementActivity to its views. The constructor looks up tv_content into the
 * activity's tvContent field and wires rl_back to onViewClicked through a debounced listener, and
 * unbind undoes both. The one-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.ixvera.eggwood.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the content view and sends back to onViewClicked.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View viewRlBack;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
