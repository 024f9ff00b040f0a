/*
 * Maps 0, 0.5 and 1 to 0, 0.5 and 1 along a tangent curve, steepest at both ends and flattest
 * mid-way.
 */
package com.ixvera.eggwood.play.barrage;

import android.view.animation.Interpolator;

public class DecelerateAccelerateInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        // 正切曲线：先减速后加速
        return (float) (Math.tan((input * 2 - 1) / 4 * Math.PI) / 2 + 0.5f);
    }
}
