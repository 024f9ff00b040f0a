/*
 * Connects RecommendBroadFragment's annotated fields to the views of its layout through
 * ButterKnife. The constructor finds each view by id, all of them required, and stores it in the
 * fragment. It sends clicks on the my-chase, discount and pay-boutique text views to the
 * fragment's onClick through debouncing listeners. It keeps those three views so unbind can remove
 * their listeners. unbind sets every bound field to null and throws if the bindings were already
 * cleared.
 */
package com.ixvera.eggwood.home.broad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RecommendBroadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are gone.
   */
  private RecommendBroadFragment target;

  /**
   * Only the three clickable text views are kept, because they are the only ones with listeners to
   * remove.
   */
  private View tvMyChaseView;
  private View tvDiscountView;
  private View tvPayBoutiqueView;

  @UiThread
  public RecommendBroadFragment_ViewBinding(final RecommendBroadFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view is not of the requested
    // type.
    target.recommendBroadBanner = Utils.findRequiredViewAsType(source, R.id.recommend_broad_banner, "field 'recommendBroadBanner'", Banner.class);
    target.rcvBroadMine = Utils.findRequiredViewAsType(source, R.id.rcv_broad_mine, "field 'rcvBroadMine'", RecyclerView.class);
    target.rcvBroadDiscount = Utils.findRequiredViewAsType(source, R.id.rcv_broad_discount, "field 'rcvBroadDiscount'", RecyclerView.class);
    target.rcvNeedBuy = Utils.findRequiredViewAsType(source, R.id.rcv_need_buy, "field 'rcvNeedBuy'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.informationView = Utils.findRequiredViewAsType(source, R.id.information_view, "field 'informationView'", LinearLayout.class);
    target.llMyChase = Utils.findRequiredViewAsType(source, R.id.ll_my_chase, "field 'llMyChase'", LinearLayout.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llPayBoutique = Utils.findRequiredViewAsType(source, R.id.ll_pay_boutique, "field 'llPayBoutique'", LinearLayout.class);
    target.rcvBroadRecommendationTitle = Utils.findRequiredViewAsType(source, R.id.rcv_broad_recommendationTitle, "field 'rcvBroadRecommendationTitle'", TextView.class);
    target.rcvBroadRecommendation = Utils.findRequiredViewAsType(source, R.id.rcv_broad_recommendation, "field 'rcvBroadRecommendation'", RecyclerView.class);
    // This text view is both a field and a click source. onClick receives the clicked view and has
    // to tell the three apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_my_chase, "field 'tvMyChase' and method 'onClick'");
    target.tvMyChase = Utils.castView(view, R.id.tv_my_chase, "field 'tvMyChase'", TextView.class);
    tvMyChaseView = view;
    // The debouncing listener ignores clicks that come too close together before calling the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onClick'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    tvDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_boutique, "field 'tvPayBoutique' and method 'onClick'");
    target.tvPayBoutique = Utils.castView(view, R.id.tv_pay_boutique, "field 'tvPayBoutique'", TextView.class);
    tvPayBoutiqueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up after the clickable views. The order does not matter, because each view is found
    // by its own id.
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendBroadFragment target = this.target;
    // A second unbind is an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that runs late, such as network callbacks, has to check these
    // fields for null before using them.
    target.recommendBroadBanner = null;
    target.rcvBroadMine = null;
    target.rcvBroadDiscount = null;
    target.rcvNeedBuy = null;
    target.srlRefresh = null;
    target.informationView = null;
    target.llMyChase = null;
    target.llDiscount = null;
    target.llPayBoutique = null;
    target.rcvBroadRecommendationTitle = null;
    target.rcvBroadRecommendation = null;
    target.tvMyChase = null;
    target.tvDiscount = null;
    target.tvPayBoutique = null;
    target.llytNoData = null;

    // Listeners are removed after the fields are cleared. This works because the detached views
    // are still held here.
    tvMyChaseView.setOnClickListener(null);
    tvMyChaseView = null;
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
    tvPayBoutiqueView.setOnClickListener(null);
    tvPayBoutiqueView = null;
  }
}
