/*
 * Connects LoginsPassActivity to its layout by filling the five view fields and attaching a
 * debouncing click listener to each of the ten clickable views, all of which call target.onClick.
 * The constructor must run after the content view is set, because every lookup is required and
 * fails on a missing id. unbind reverses this once, clearing the fields and listeners so the views
 * no longer reference the activity.
 */
package com.ixvera.eggwood.logo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class LoginsPassActivity_ViewBinding implements Unbinder {
    private LoginsPassActivity target;

    /**
     * Each of these fields holds one clicked view so unbind can detach its listener; for example,
     * view7f08009c is cb_treaty and view7f0804f1 is tv_login.
     */
    private View view7f08009c;
    private View view7f080490;
    private View view7f080234;
    private View view7f0804f1;
    private View view7f0801d9;
    private View view7f0804f2;
    private View view7f08055f;
    private View view7f080567;
    private View view7f0804a6;
    private View view7f080529;

    public LoginsPassActivity_ViewBinding(LoginsPassActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public LoginsPassActivity_ViewBinding(final LoginsPassActivity target, View source) {
        this.target = target;

        View view;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        // cb_treaty, tv_areaCode and iv_see are both stored on the activity and clickable, so one
        // lookup serves both the cast and the listener.
        view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onClick'");
        target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
        view7f08009c = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_areaCode, "field 'tv_areaCode' and method 'onClick'");
        target.tv_areaCode = Utils.castView(view, R.id.tv_areaCode, "field 'tv_areaCode'", TextView.class);
        view7f080490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_see, "field 'iv_see' and method 'onClick'");
        target.iv_see = Utils.castView(view, R.id.iv_see, "field 'iv_see'", ImageView.class);
        view7f080234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining seven views are only clickable and are never stored on the activity.
        view7f0804f1 = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view7f0804f1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0801d9 = Utils.findRequiredView(source, R.id.img_login_by_wchat, "method 'onClick'");
        view7f0801d9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0804f2 = Utils.findRequiredView(source, R.id.tv_login_agree, "method 'onClick'");
        view7f0804f2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f08055f = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onClick'");
        view7f08055f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f080567 = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onClick'");
        view7f080567.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view7f0804a6 = Utils.findRequiredView(source, R.id.tv_codeLogin, "method 'onClick'");
        view7f0804a6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view7f080529 = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
        view7f080529.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        LoginsPassActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields and then removes each listener, since every listener
        // holds the activity through target.
        target.edtPhone = null;
        target.cbTreaty = null;
        target.tv_areaCode = null;
        target.edt_password = null;
        target.iv_see = null;

        view7f08009c.setOnClickListener(null);
        view7f08009c = null;
        view7f080490.setOnClickListener(null);
        view7f080490 = null;
        view7f080234.setOnClickListener(null);
        view7f080234 = null;
        view7f0804f1.setOnClickListener(null);
        view7f0804f1 = null;
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
        view7f0804f2.setOnClickListener(null);
        view7f0804f2 = null;
        view7f08055f.setOnClickListener(null);
        view7f08055f = null;
        view7f080567.setOnClickListener(null);
        view7f080567 = null;

        view7f0804a6.setOnClickListener(null);
        view7f0804a6 = null;

        view7f080529.setOnClickListener(null);
        view7f080529 = null;
    }
}
