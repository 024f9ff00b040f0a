/*
 * Connects the popup's two clickable views to its onViewClicked handler and disconnects them again
 * on unbind. The constructor looks up tv_unfollow and tv_speed_close in the source view and keeps
 * each one, so that unbind can clear its listener.
 */
package com.ixvera.eggwood.mine.history.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class PlayControllerDialog_ViewBinding implements Unbinder {
    private PlayControllerDialog target;

    private View tvUnfollowView;
    private View tvSpeedCloseView;

    /**
     * source must contain both ids; findRequiredView throws, naming the method in the message,
     * when either one is missing.
     */
    public PlayControllerDialog_ViewBinding(final PlayControllerDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_unfollow, "method 'onViewClicked'");
        tvUnfollowView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // dispatched, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed_close, "method 'onViewClicked'");
        tvSpeedCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is the bound flag: a second unbind throws instead of clearing views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvUnfollowView.setOnClickListener(null);
        tvUnfollowView = null;
        tvSpeedCloseView.setOnClickListener(null);
        tvSpeedCloseView = null;
    }
}
