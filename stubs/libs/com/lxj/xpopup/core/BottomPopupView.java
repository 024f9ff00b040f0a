// Stand-in for XPopup (com.lxj.xpopup): a popup shown full width at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int getWindowGravity() {
        return Gravity.BOTTOM;
    }
}
