/*
 * Binds ten views of DownloadDramaActivity, looked up under a root view, and sends clicks on the
 * back icon and both tab headers to its onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. The three clickable views are held in
 * fields so unbind can strip their listeners after nulling every bound field. A second unbind
 * throws.
 */
package com.ixvera.eggwood.drama;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class DownloadDramaActivity_ViewBinding implements Unbinder {
  private DownloadDramaActivity target;

  /**
   * Back icon, kept for unbind; view7f0803ac holds the drama tab header and view7f0803ab the cache
   * tab header.
   */
  private View view7f0801d8;

  private View view7f0803ac;

  private View view7f0803ab;

  public DownloadDramaActivity_ViewBinding(DownloadDramaActivity target) {
    // The decor view contains the whole content layout, so every id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadDramaActivity_ViewBinding(final DownloadDramaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent, so binding
    // either fills every field or fails here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The indicator bars are bound as plain View with no cast, since the activity only changes
    // their visibility.
    target.dramaViewSelected = Utils.findRequiredView(source, R.id.drama_view_selected, "field 'dramaViewSelected'");
    target.tvTabDrama = Utils.findRequiredViewAsType(source, R.id.tv_tab_drama, "field 'tvTabDrama'", TextView.class);
    target.listenViewpager = Utils.findRequiredViewAsType(source, R.id.listen_viewpager, "field 'listenViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_listen_drama, "field 'rlListenDrama' and method 'onClick'");
    target.rlListenDrama = Utils.castView(view, R.id.rl_listen_drama, "field 'rlListenDrama'", RelativeLayout.class);
    view7f0803ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cacheViewSelected = Utils.findRequiredView(source, R.id.cache_view_selected, "field 'cacheViewSelected'");
    target.tvNameCache = Utils.findRequiredViewAsType(source, R.id.tv_name_cache, "field 'tvNameCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_listen_cache, "field 'rlListenCache' and method 'onClick'");
    target.rlListenCache = Utils.castView(view, R.id.rl_listen_cache, "field 'rlListenCache'", RelativeLayout.class);
    view7f0803ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlStatusBar is bound but gets no listener.
    target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadDramaActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.dramaViewSelected = null;
    target.tvTabDrama = null;
    target.listenViewpager = null;
    target.rlListenDrama = null;
    target.cacheViewSelected = null;
    target.tvNameCache = null;
    target.rlListenCache = null;
    target.rlStatusBar = null;

    // Listeners are removed after the activity's fields are nulled, using the views saved at bind
    // time.
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0803ac.setOnClickListener(null);
    view7f0803ac = null;
    view7f0803ab.setOnClickListener(null);
    view7f0803ab = null;
  }
}
