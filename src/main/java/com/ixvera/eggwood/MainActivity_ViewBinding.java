/*
 * Wires MainActivity's annotated fields and its click handler to views. The constructor looks up
 * each id in the source view and assigns the cast view to the activity's field. For the four
 * clickable views it also installs a listener that forwards to onViewClicked. Those four views are
 * kept here so unbind can detach their listeners and clear every field it set.
 */
package com.ixvera.eggwood;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private MainActivity target;

  private View homeTabView;
  private View dataTabView;
  private View scanTabView;
  private View homeLoginView;

  /**
   * Uses the window's decor view as the search root, so each id must exist somewhere in the
   * activity's layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field and method in that error.
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.ivHomeTab = Utils.findRequiredViewAsType(source, R.id.iv_home_tab, "field 'ivHomeTab'", ImageView.class);
    target.tvHomeTab = Utils.findRequiredViewAsType(source, R.id.tv_home_tab, "field 'tvHomeTab'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_home_tab, "field 'llHomeTab' and method 'onViewClicked'");
    target.llHomeTab = Utils.castView(view, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    homeTabView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a single tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDataTab = Utils.findRequiredViewAsType(source, R.id.iv_data_tab, "field 'ivDataTab'", ImageView.class);
    target.tvDataTab = Utils.findRequiredViewAsType(source, R.id.tv_data_tab, "field 'tvDataTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_data_tab, "field 'llDataTab' and method 'onViewClicked'");
    target.llDataTab = Utils.castView(view, R.id.ll_data_tab, "field 'llDataTab'", LinearLayout.class);
    dataTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_tab, "field 'llScanTab' and method 'onViewClicked'");
    target.llScanTab = Utils.castView(view, R.id.ll_scan_tab, "field 'llScanTab'", LinearLayout.class);
    scanTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_login, "field 'ivHomeLogin' and method 'onViewClicked'");
    target.ivHomeLogin = Utils.castView(view, R.id.iv_home_login, "field 'ivHomeLogin'", ImageView.class);
    homeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChange = null;
    target.ivHomeTab = null;
    target.tvHomeTab = null;
    target.llHomeTab = null;
    target.ivDataTab = null;
    target.tvDataTab = null;
    target.llDataTab = null;
    target.llScanTab = null;
    target.ivHomeLogin = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    dataTabView.setOnClickListener(null);
    dataTabView = null;
    scanTabView.setOnClickListener(null);
    scanTabView = null;
    homeLoginView.setOnClickListener(null);
    homeLoginView = null;
  }
}
