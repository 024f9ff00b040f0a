/*
 * Holds one floating bubble view for the whole app and moves it between screens. A screen calls
 * attach with its content frame, which adds the bubble there if it already exists and remembers
 * the frame. add makes the bubble on its first call, puts it in the remembered frame and sets its
 * image, and detach takes it out of that frame. remove drops it for good and tells the listener.
 * Layout, icon and listener settings are kept so a bubble made later still gets them.
 */
package com.ixvera.eggwood.base.floatingview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvera.eggwood.base.R;
import com.ixvera.eggwood.base.app.BaseApplication;

import java.lang.ref.WeakReference;

/**
 * The one floating player bubble of the app. It lives across screens: each screen attaches it to
 * its content frame on start and detaches it on stop; add shows it with an image, remove takes it
 * away.
 */
public class FloatingView implements IFloatingView {

    /**
     * Volatile with the double check in get, so only one instance is made and other threads see it
     * fully built.
     */
    private static volatile FloatingView mInstance;
    private EnFloatingView mEnFloatingView;
    /**
     * Weak, so the app-long singleton does not keep a closed screen's frame in memory.
     */
    private WeakReference<FrameLayout> mContainer;
    private int mLayoutId = R.layout.layout_floating_view;
    private int mIconRes = R.mipmap.ic_logo;
    private ViewGroup.LayoutParams mLayoutParams;
    private MagnetViewListener mListener;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            EnFloatingView view = mEnFloatingView;
            // The field is cleared before the listener hears onRemove, so getView already returns
            // null inside that callback and a later add builds a new bubble.
            mEnFloatingView = null;
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.onRemove();
        }
        return this;
    }

    /**
     * Shows the bubble (made once) with the image of the given URL in the attached screen.
     */
    @Override
    public FloatingView add(String url) {
        if (mEnFloatingView == null) {
            // Made with the application context, so the bubble is not tied to any one screen.
            mEnFloatingView = new EnFloatingView(BaseApplication.mContext, mLayoutId);
            mEnFloatingView.setLayoutParams(mLayoutParams != null ? mLayoutParams : defaultParams());
            mEnFloatingView.setMagnetViewListener(mListener);
            // With no frame attached yet, the bubble is made but not shown; the next attach adds
            // it.
            FrameLayout container = getContainer();
            if (container != null) {
                container.addView(mEnFloatingView);
            }
        }
        // An empty or null URL falls back to the icon resource.
        if (TextUtils.isEmpty(url)) {
            mEnFloatingView.setIconImage(mIconRes);
        } else {
            mEnFloatingView.setIconImage(url);
        }
        return this;
    }

    public EnFloatingView getViews() {
        return mEnFloatingView;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        mEnFloatingView = (EnFloatingView) view;
        return this;
    }

    @Override
    public FloatingView customView(int layout) {
        mLayoutId = layout;
        return this;
    }

    @Override
    public FloatingView icon(int resId) {
        mIconRes = resId;
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        mListener = magnetViewListener;
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach(getActivityRoot(activity));
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        // The bubble is only moved when it sits in another parent, so attaching the same frame
        // twice adds nothing; a bubble not made yet is left for add.
        if (mEnFloatingView != null && mEnFloatingView.getParent() != container) {
            if (mEnFloatingView.getParent() != null) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            container.addView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        // The remembered frame is forgotten only when it is the one being detached, so a new
        // screen attached before the old one detaches keeps its frame.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    private FrameLayout.LayoutParams defaultParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        // Margins are in pixels: 24 from the left and 200 from the bottom.
        params.setMargins(24, 0, 0, 200);
        return params;
    }
}
