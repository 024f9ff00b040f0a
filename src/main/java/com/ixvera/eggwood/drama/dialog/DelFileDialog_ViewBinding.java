/*
 * Butter Knife binding for DelFileDialog. Both tv_del_fill and tv_speed_close are bound into the
 * dialog's fields, and their clicks go to the same onViewClicked, which tells them apart by view
 * id. unbind clears the fields and both listeners once, and a second call throws
 * IllegalStateException.
 */
package com.ixvera.eggwood.drama.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class DelFileDialog_ViewBinding implements Unbinder {
    private DelFileDialog target;

    private View delFillView;
    private View speedCloseView;

    public DelFileDialog_ViewBinding(DelFileDialog target, View source) {
        this.target = target;

        View view;
        // Each view is fetched as a plain View so one reference serves both the typed field and
        // the stored copy used to remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_del_fill, "field 'tvDelFill' and method 'onViewClicked'");
        target.tvDelFill = Utils.castView(view, R.id.tv_del_fill, "field 'tvDelFill'", TextView.class);
        delFillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, because onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed_close, "field 'tvSpeedClose' and method 'onViewClicked'");
        target.tvSpeedClose = Utils.castView(view, R.id.tv_speed_close, "field 'tvSpeedClose'", TextView.class);
        speedCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DelFileDialog target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDelFill = null;
        target.tvSpeedClose = null;

        // Each listener is cleared before its reference is dropped, so neither view keeps the
        // dialog reachable.
        delFillView.setOnClickListener(null);
        delFillView = null;
        speedCloseView.setOnClickListener(null);
        speedCloseView = null;
    }
}
