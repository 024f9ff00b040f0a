/*
 * Binds the views of the drama details screen to fields of a DramaDetailsActivity and sends clicks
 * on six of those views to the activity's single onClick method. The constructor looks up each
 * required view under a source root and casts it to the field's type. For each clickable view it
 * also keeps a reference of its own, so that unbind can later detach the listener. unbind clears
 * every field and listener, and it may run only once: a second call throws IllegalStateException.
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

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DramaDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, held until unbind; a null value marks the bindings as already
   * cleared.
   */
  private DramaDetailsActivity target;

  /**
   * These six view fields exist only so that unbind can remove the click listeners; their names
   * carry no meaning beyond that.
   */
  private View view7f0903fc;

  private View view7f090388;

  private View view7f09038c;

  private View view7f090652;

  private View view7f0903d9;

  private View view7f09037a;

  public DramaDetailsActivity_ViewBinding(DramaDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be inside
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DramaDetailsActivity_ViewBinding(final DramaDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing or
    // the view has the wrong type, so a layout change that drops or retypes any of these ids
    // breaks binding at startup.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", RadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_t, "field 'tvTitle'", TextView.class);
    target.tvDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_download_num, "field 'tvDownloadNum'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.iv_all_check, "field 'ivAllCheck'", ImageView.class);
    // The lookup and the cast happen in two steps here because the same view is both stored in a
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'onClick'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    view7f0903fc = view;
    // The debouncing listener suppresses rapid repeat clicks. Every handler forwards to the same
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    view7f090652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDelView = Utils.findRequiredViewAsType(source, R.id.ll_del_view, "field 'llDelView'", LinearLayout.class);
    target.ivAllImg = Utils.findRequiredViewAsType(source, R.id.iv_all_img, "field 'ivAllImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_num, "field 'tvAllNum' and method 'onClick'");
    target.tvAllNum = Utils.castView(view, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the drama header get a listener but no field; the stored reference is
    // used only by unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drama_details, "method 'onClick'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DramaDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise find every reference already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind hits the guard above.
    this.target = null;

    target.tvHead = null;
    target.tvTitle = null;
    target.tvDownloadNum = null;
    target.rvContent = null;
    target.srlRefresh = null;
    target.ivAllCheck = null;
    target.llSelectAll = null;
    target.tvManage = null;
    target.tvDel = null;
    target.llDelView = null;
    target.ivAllImg = null;
    target.tvAllNum = null;

    // Removing the listeners drops the anonymous handlers, which capture the target, so these
    // views no longer keep the activity reachable.
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f090652.setOnClickListener(null);
    view7f090652 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
  }
}
