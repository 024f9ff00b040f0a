/*
 * Floating magnet view whose inflated layout holds a circular icon; setting the icon from a
 * resource or a URL also restarts a slow, endless spin of the icon.
 */
package com.ixvera.eggwood.base.floatingview;

import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.base.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class EnFloatingView extends FloatingMagnetView {

    private CircleImageView mIcon;

    public EnFloatingView(Context context) {
        this(context, R.layout.layout_floating_view);
    }

    public EnFloatingView(Context context, int layout) {
        super(context, null);
        inflate(context, layout, this);
        mIcon = findViewById(R.id.icon);
    }

    public void setIconImage(int resId) {
        mIcon.setImageResource(resId);
        goAnimation();
    }

    /**
     * Glide loads the image asynchronously and shows ic_logo on failure, so the spin starts before
     * the image arrives.
     */
    public void setIconImage(String url) {
        Glide.with(getContext())
                .load(url)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.ic_logo)
                .into(mIcon);
        goAnimation();
    }

    public void goAnimation() {
        if (mIcon == null) {
            mIcon = findViewById(R.id.icon);
        }
        // Any previous animation is cancelled first so repeated icon changes don't stack spins.
        if (mIcon.getAnimation() != null) {
            mIcon.getAnimation().cancel();
            mIcon.setAnimation(null);
        }
        // Turning 220,000 degrees in 3,000,000 ms is about 73 degrees a second, one turn roughly
        // every 4.9 s, around the view's centre; a repeat count of -1 makes it loop forever.
        long duration = 6000 * 500;
        RotateAnimation rotateAnimation = new RotateAnimation(0, 220 * 1000, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        // 开始动画
        mIcon.setAnimation(rotateAnimation);
    }
}
