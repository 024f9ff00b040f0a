/*
 * Builds the horizontal slide animation that BarrageView runs on each item, timed so every item
 * moves at the same speed whatever its width.
 */
package com.ixvera.eggwood.play.barrage;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ixvera.base.utils.DensityUtil;

public class AnimationHelper {


    public static Animation createTranslateAnim(Context context, int startX, int endX) {
        TranslateAnimation mAnimation = new TranslateAnimation(startX, endX, 0, 0);
        // 5000 ms per screen width of travel, truncated to whole ms. Example: on a 1080px screen,
        // going from 1080 to -360 is 1440px, and 5000 * 1440 / 1080 gives 6666 ms.
        mAnimation.setDuration((long) (5000 * (Math.abs((1.0f * (startX - endX) / DensityUtil.getScreenWidth(context)))))); // 时长
        mAnimation.setInterpolator(new DecelerateAccelerateInterpolator());
        mAnimation.setFillAfter(true); // 如果不加这一行，会返回起始位置
        return mAnimation;
    }
}
