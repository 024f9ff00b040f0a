/*
 * Looks up the report popup's views in the inflated layout, stores them in ReportDialog's fields,
 * and sends cancel and confirm taps to its onClick. unbind reverses this by clearing every field
 * and detaching both click listeners. It may be called only once. Every view that ReportDialog
 * reads in initView and onClick is set here.
 */
package com.ixvera.eggwood.drama.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  /**
   * Holds the cancel view so unbind can remove its listener; view7f0804df does the same for the
   * confirm view.
   */
  private View view7f08049a;

  private View view7f0804df;

  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the message names the
    // field. A layout that drops one of these views therefore fails at bind time.
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f08049a = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on confirm reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_garee, "field 'tvGaree' and method 'onClick'");
    target.tvGaree = Utils.castView(view, R.id.tv_garee, "field 'tvGaree'", TextView.class);
    view7f0804df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.clEdit = Utils.findRequiredViewAsType(source, R.id.cl_edit, "field 'clEdit'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;
    target.tvCancel = null;
    target.tvGaree = null;
    target.llView = null;
    target.etContent = null;
    target.tvNum = null;
    target.clEdit = null;

    // Listeners are removed through the stored views because the target's fields were already
    // nulled above.
    view7f08049a.setOnClickListener(null);
    view7f08049a = null;
    view7f0804df.setOnClickListener(null);
    view7f0804df = null;
  }
}
