package com.ixvera.eggwood.base.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The 6-digit entry of the password dialog; the same view as the base module's.
 */
public class PasswordView extends com.ixvera.base.widget.PasswordView {

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
