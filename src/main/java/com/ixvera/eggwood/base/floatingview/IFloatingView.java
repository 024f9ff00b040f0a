/*
 * Chainable contract for managing one floating magnet view: each configuring call returns a
 * FloatingView so calls can be chained, and the view can be attached to or detached from an
 * activity or a FrameLayout parent.
 */
package com.ixvera.eggwood.base.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {

    FloatingView customView(int layout);

    FloatingView customView(FloatingMagnetView view);

    FloatingMagnetView getView();

    FloatingView icon(int resId);

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView listener(MagnetViewListener magnetViewListener);

    FloatingView add(String tag);

    FloatingView attach(Activity activity);

    FloatingView detach(Activity activity);

    FloatingView attach(FrameLayout parent);

    FloatingView detach(FrameLayout parent);

    FloatingView remove();

}
