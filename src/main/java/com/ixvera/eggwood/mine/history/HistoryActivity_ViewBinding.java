/*
 * Binds HistoryActivity's rcvHistory field to rcv_mine_history, searching from the window decor
 * view when no root is given. unbind nulls the field and throws if called twice.
 */
package com.ixvera.eggwood.mine.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the field description if the id is missing or the view
        // is not a RecyclerView.
        target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_mine_history, "field 'rcvHistory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvHistory = null;
    }
}
