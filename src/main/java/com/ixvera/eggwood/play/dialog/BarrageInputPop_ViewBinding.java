/*
 * ButterKnife binding that fills the popup's five view fields from a source view and clears them
 * on unbind. The constructor fails fast on a missing or mistyped id, and unbind may be called only
 * once.
 */
package com.ixvera.eggwood.play.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class BarrageInputPop_ViewBinding implements Unbinder {
  private BarrageInputPop target;

  /**
   * Each lookup throws if the id is absent under source or the view is not of the expected class,
   * and the error message names the field.
   */
  public BarrageInputPop_ViewBinding(BarrageInputPop target, View source) {
    this.target = target;

    target.ivFaceSwitch = Utils.findRequiredViewAsType(source, R.id.iv_face_switch, "field 'ivFaceSwitch'", ImageView.class);
    target.edPopAdd = Utils.findRequiredViewAsType(source, R.id.ed_pop_add, "field 'edPopAdd'", EditText.class);
    target.tvPopAdd = Utils.findRequiredViewAsType(source, R.id.tv_pop_add, "field 'tvPopAdd'", TextView.class);
    target.rcvFace = Utils.findRequiredViewAsType(source, R.id.rcv_face, "field 'rcvFace'", RecyclerView.class);
    target.rlFace = Utils.findRequiredViewAsType(source, R.id.rl_face, "field 'rlFace'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BarrageInputPop target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFaceSwitch = null;
    target.edPopAdd = null;
    target.tvPopAdd = null;
    target.rcvFace = null;
    target.rlFace = null;
  }
}
