/*
 * Connects UserSigninDialog to its layout. The constructor looks up the pager, face container and
 * indicator row into the dialog's fields. It also wires the four clickable views so that each tap
 * goes through a debouncing listener to the dialog's onClick, which switches on the view id.
 * unbind reverses all of this and can succeed only once per binder.
 */
package com.ixvera.eggwood.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

@SuppressLint("NonConstantResourceId")
public class UserSigninDialog_ViewBinding implements Unbinder {
    private UserSigninDialog target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View tvDefine;
    private View clMore;
    private View tvFoo;
    private View tvYes;

    @UiThread
    public UserSigninDialog_ViewBinding(UserSigninDialog target) {
        // Searches the dialog's own view tree for the bound ids.
        this(target, target);
    }

    @UiThread
    public UserSigninDialog_ViewBinding(UserSigninDialog target, View source) {
        this.target = target;

        // Each required lookup fails at bind time when the id is absent or of another type, rather
        // than leaving a null field.
        target.rcvFaces = Utils.findRequiredViewAsType(source, R.id.rcv_faces, "field 'rcvFaces'", ViewPager.class);
        target.rlFace = Utils.findRequiredViewAsType(source, R.id.rl_face, "field 'rlFace'", RelativeLayout.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_define, "method 'onClick'");
        tvDefine = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so one quick double tap on a
        // button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_more, "method 'onClick'");
        clMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_foo, "method 'onClick'");
        tvFoo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
        tvYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserSigninDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvFaces = null;
        target.rlFace = null;
        target.tvLine = null;

        // Removing the listeners drops their references back to the dialog.
        tvDefine.setOnClickListener(null);
        tvDefine = null;
        clMore.setOnClickListener(null);
        clMore = null;
        tvFoo.setOnClickListener(null);
        tvFoo = null;
        tvYes.setOnClickListener(null);
        tvYes = null;
    }
}
