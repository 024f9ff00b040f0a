/*
 * Butter Knife binding for AuthorDetailsDialog. The constructor looks up each bound id in the
 * source view, assigns it straight into the dialog's package-visible fields and sends iv_close
 * clicks to onClick. unbind undoes this once by clearing the fields and the listener, and a second
 * call throws IllegalStateException because target is already null.
 */
package com.ixvera.eggwood.drama.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class AuthorDetailsDialog_ViewBinding implements Unbinder {
    private AuthorDetailsDialog target;

    private View ivCloseView;

    public AuthorDetailsDialog_ViewBinding(AuthorDetailsDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and
        // the quoted field name is only used in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
        target.rvTeamUser = Utils.findRequiredViewAsType(source, R.id.rv_team_user, "field 'rvTeamUser'", RecyclerView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        View view;
        // iv_close is first fetched as a plain View so the same reference can be cast into the
        // field and also kept in ivCloseView for removing the listener later.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AuthorDetailsDialog target = this.target;
        // A null target means unbind already ran, so the call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPlayNum = null;
        target.tvTime = null;
        target.tvTeamNum = null;
        target.rvTeamUser = null;
        target.tvComment = null;
        target.ivClose = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
