/*
 * Fills InviterActivity's four view fields from its layout and routes rl_back clicks to its
 * onClick method. unbind nulls those fields and the listener. The one-argument constructor uses
 * the activity's decor view as the root for every lookup.
 */
package com.ixvera.eggwood.mine.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class InviterActivity_ViewBinding implements Unbinder {
    private InviterActivity target;

    private View rlBackView;

    public InviterActivity_ViewBinding(InviterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviterActivity_ViewBinding(final InviterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and casts it in one step. A missing id or a view
        // of another class throws, with the field name given in the message.
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvInviteUrl = Utils.findRequiredViewAsType(source, R.id.tv_invite_url, "field 'tvInviteUrl'", TextView.class);
        target.rcvInvite = Utils.findRequiredViewAsType(source, R.id.rcv_invite, "field 'rcvInvite'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the activity's fields can still be cleared after this.target is
        // nulled. A second unbind throws instead.
        InviterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInviteCode = null;
        target.ivQrcode = null;
        target.tvInviteUrl = null;
        target.rcvInvite = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
