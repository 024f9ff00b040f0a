/*
 * Wires PlayUnlockDialog's tv_define. It stores the view in the dialog's field and in its own
 * reference, and routes debounced clicks to onClick. unbind clears the field and the listener, and
 * throws on a second call.
 */
package com.ixvera.eggwood.play.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class PlayUnlockDialog_ViewBinding implements Unbinder {
    private PlayUnlockDialog target;

    private View view7f0804c2;

    /**
     * Searches the dialog window's decor view, so the dialog's content must already be set or the
     * lookup throws.
     */
    public PlayUnlockDialog_ViewBinding(PlayUnlockDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlayUnlockDialog_ViewBinding(final PlayUnlockDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onClick'");
        target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", TextView.class);
        // Kept so that unbind can remove the click listener after the dialog's own field has been
        // nulled.
        view7f0804c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PlayUnlockDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDefine = null;

        view7f0804c2.setOnClickListener(null);
        view7f0804c2 = null;
    }
}
