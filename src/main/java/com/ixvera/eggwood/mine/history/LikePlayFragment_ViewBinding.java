/*
 * Connects LikePlayFragment's annotated fields to the views of an inflated layout and routes
 * clicks on the four tab containers and three sort buttons to its onViewClicked. The constructor
 * looks up every view, assigns the fields and attaches debouncing listeners, keeping the clickable
 * views in its own fields. unbind later nulls the fragment's fields, detaches those listeners and
 * drops its own references. The constructor must run first, and unbind can succeed only once.
 */
package com.ixvera.eggwood.mine.history;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikePlayFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are written; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private LikePlayFragment target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * fragment's own fields have been cleared.
     */
    private View rlAllView;
    private View rlLikeBroadView;
    private View rlLikeMiniView;
    private View rlLikeSoundView;
    private View tvSortView;
    private View tvBingeView;
    private View tvListenView;

    /**
     * Each required lookup fails with an exception if the id is absent from source or the view has
     * the wrong type; the quoted strings name the field, and the method where one is bound, in
     * that error.
     */
    public LikePlayFragment_ViewBinding(final LikePlayFragment target, View source) {
        this.target = target;

        target.rcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like, "field 'rcvLike'", RecyclerView.class);

        target.allViewSelected = Utils.findRequiredView(source, R.id.all_view_selected, "field 'allViewSelected'");
        target.tvTabAll = Utils.findRequiredViewAsType(source, R.id.tv_tab_all, "field 'tvTabAll'", TextView.class);
        // Looked up as a plain View first so one instance can be cast for the field, kept for
        // unbind and given the listener.
        View rlAll = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
        target.rlAll = Utils.castView(rlAll, R.id.rl_all, "field 'rlAll'", ConstraintLayout.class);
        rlAllView = rlAll;
        // The debouncing listener ignores clicks that follow one another too quickly, so a rapid
        // double tap on a tab sends a single request.
        rlAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven listeners forward the clicked view unchanged, and onViewClicked tells
                // them apart by its id.
                target.onViewClicked(clickedView);
            }
        });

        target.likeBroadViewSelected = Utils.findRequiredView(source, R.id.like_broad_view_selected, "field 'likeBroadViewSelected'");
        target.tvTabLikeBroad = Utils.findRequiredViewAsType(source, R.id.tv_tab_like_broad, "field 'tvTabLikeBroad'", TextView.class);
        View rlLikeBroad = Utils.findRequiredView(source, R.id.rl_like_broad, "field 'rlLikeBroad' and method 'onViewClicked'");
        target.rlLikeBroad = Utils.castView(rlLikeBroad, R.id.rl_like_broad, "field 'rlLikeBroad'", ConstraintLayout.class);
        rlLikeBroadView = rlLikeBroad;
        rlLikeBroad.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.likeMiniViewSelected = Utils.findRequiredView(source, R.id.like_mini_view_selected, "field 'likeMiniViewSelected'");
        target.tvTabLikeMini = Utils.findRequiredViewAsType(source, R.id.tv_tab_like_mini, "field 'tvTabLikeMini'", TextView.class);
        View rlLikeMini = Utils.findRequiredView(source, R.id.rl_like_mini, "field 'rlLikeMini' and method 'onViewClicked'");
        target.rlLikeMini = Utils.castView(rlLikeMini, R.id.rl_like_mini, "field 'rlLikeMini'", ConstraintLayout.class);
        rlLikeMiniView = rlLikeMini;
        rlLikeMini.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.likeSoundViewSelected = Utils.findRequiredView(source, R.id.like_sound_view_selected, "field 'likeSoundViewSelected'");
        target.tvTabLikeSound = Utils.findRequiredViewAsType(source, R.id.tv_tab_like_sound, "field 'tvTabLikeSound'", TextView.class);
        View rlLikeSound = Utils.findRequiredView(source, R.id.rl_like_sound, "field 'rlLikeSound' and method 'onViewClicked'");
        target.rlLikeSound = Utils.castView(rlLikeSound, R.id.rl_like_sound, "field 'rlLikeSound'", ConstraintLayout.class);
        rlLikeSoundView = rlLikeSound;
        rlLikeSound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View tvSort = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = Utils.castView(tvSort, R.id.tv_sort, "field 'tvSort'", TextView.class);
        tvSortView = tvSort;
        tvSort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View tvBinge = Utils.findRequiredView(source, R.id.tv_binge, "field 'tvBinge' and method 'onViewClicked'");
        target.tvBinge = Utils.castView(tvBinge, R.id.tv_binge, "field 'tvBinge'", TextView.class);
        tvBingeView = tvBinge;
        tvBinge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View tvListen = Utils.findRequiredView(source, R.id.tv_listen, "field 'tvListen' and method 'onViewClicked'");
        target.tvListen = Utils.castView(tvListen, R.id.tv_listen, "field 'tvListen'", TextView.class);
        tvListenView = tvListen;
        tvListen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // srlRefresh has no click binding, so it is only assigned.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target and nulls the field first, so any later call hits the null check and
        // throws.
        LikePlayFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvLike = null;

        target.allViewSelected = null;
        target.tvTabAll = null;
        target.rlAll = null;
        target.likeBroadViewSelected = null;
        target.tvTabLikeBroad = null;
        target.rlLikeBroad = null;
        target.likeMiniViewSelected = null;
        target.tvTabLikeMini = null;
        target.rlLikeMini = null;
        target.likeSoundViewSelected = null;
        target.tvTabLikeSound = null;
        target.rlLikeSound = null;
        target.tvSort = null;
        target.tvBinge = null;
        target.tvListen = null;
        // With srlRefresh null, the fragment's onRefresh skips its autoRefresh call.
        target.srlRefresh = null;

        // The anonymous listeners capture the fragment, so removing them stops clicks from
        // reaching it once the bindings are cleared.
        rlAllView.setOnClickListener(null);
        rlAllView = null;
        rlLikeBroadView.setOnClickListener(null);
        rlLikeBroadView = null;
        rlLikeMiniView.setOnClickListener(null);
        rlLikeMiniView = null;
        rlLikeSoundView.setOnClickListener(null);
        rlLikeSoundView = null;
        tvSortView.setOnClickListener(null);
        tvSortView = null;
        tvBingeView.setOnClickListener(null);
        tvBingeView = null;
        tvListenView.setOnClickListener(null);
        tvListenView = null;
    }
}
