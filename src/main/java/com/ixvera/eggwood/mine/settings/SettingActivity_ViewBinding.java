/*
 * Connects SettingActivity to its layout views. The constructor fills five view fields and gives
 * fourteen views a DebouncingOnClickListener that forwards taps to onViewClicked; unbind clears
 * the fields and removes every listener. Lookups are required, so an id missing from the layout
 * throws during construction instead of leaving a null field. The one-argument constructor
 * searches the window's decor view, so the content must already be set.
 */
package com.ixvera.eggwood.mine.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Each field keeps one clickable view so unbind can reset the listener on the same instance.
     * Fields are paired with views by assignment, not by the order they are declared in.
     */
    private View view7f090717;
    private View view7f09092a;
    private View view7f090b9c;
    private View view7f090ba0;
    private View view7f090bd9;
    private View view7f090c13;
    private View view7f090c28;
    private View view7f090c38;
    private View view7f090c5c;
    private View view7f090c9f;
    private View view7f090c9a;
    private View view7f090ca8;
    private View view7f090c47;
    private View view7f090c70;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the decor view as the search root, which covers the whole window content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
        target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
        target.tvToUpdate = Utils.findRequiredViewAsType(source, R.id.tv_to_update, "field 'tvToUpdate'", TextView.class);
        // bt_out_login is looked up once and serves both as the btOutLogin field, cast to
        // TextView, and as a click source; that is why the lookup message names both uses.
        view = Utils.findRequiredView(source, R.id.bt_out_login, "field 'btOutLogin' and method 'onViewClicked'");
        target.btOutLogin = Utils.castView(view, R.id.bt_out_login, "field 'btOutLogin'", TextView.class);
        view7f090717 = view;
        // A debounced listener drops a tap that arrives before an earlier debounced tap has been
        // handled, so a fast double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view7f09092a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onViewClicked'");
        view7f090b9c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bind_wx, "method 'onViewClicked'");
        view7f090ba0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        view7f090bd9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
        view7f090c13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The registration and privacy rows are stored in fields declared in a different order
        // from these lookups, so keep the pairing by name when editing.
        view = Utils.findRequiredView(source, R.id.tv_registration, "method 'onViewClicked'");
        view7f090c70 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        view7f090c47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
        view7f090c28 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_updates, "method 'onViewClicked'");
        view7f090c9a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
        view7f090c5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout_account, "method 'onViewClicked'");
        view7f090c9f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
        view7f090ca8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the fourteen click sources. A new @OnClick id on SettingActivity
        // needs a lookup and a field here and a matching reset in unbind.
        view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
        view7f090c38 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // unbind called twice throws here. target is cleared first, so this binding no longer
        // refers to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbind; any later
        // use of them reads null.
        target.imgBack = null;
        target.tvBindWx = null;
        target.tvClearCache = null;
        target.tvToUpdate = null;
        target.btOutLogin = null;

        // Each listener is set to null before its reference is dropped, so these views stop
        // calling into the activity once unbind returns.
        view7f090717.setOnClickListener(null);
        view7f090717 = null;
        view7f09092a.setOnClickListener(null);
        view7f09092a = null;
        view7f090b9c.setOnClickListener(null);
        view7f090b9c = null;
        view7f090ba0.setOnClickListener(null);
        view7f090ba0 = null;
        view7f090bd9.setOnClickListener(null);
        view7f090bd9 = null;
        view7f090c13.setOnClickListener(null);
        view7f090c13 = null;
        view7f090c70.setOnClickListener(null);
        view7f090c70 = null;
        view7f090c47.setOnClickListener(null);
        view7f090c47 = null;
        view7f090c28.setOnClickListener(null);
        view7f090c28 = null;
        view7f090c9a.setOnClickListener(null);
        view7f090c9a = null;
        view7f090c5c.setOnClickListener(null);
        view7f090c5c = null;
        view7f090c9f.setOnClickListener(null);
        view7f090c9f = null;
        view7f090ca8.setOnClickListener(null);
        view7f090ca8 = null;
        view7f090c38.setOnClickListener(null);
        view7f090c38 = null;
    }
}
