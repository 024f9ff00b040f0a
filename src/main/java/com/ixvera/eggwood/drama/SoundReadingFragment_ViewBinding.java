/*
 * Connects SoundReadingFragment's annotated fields to views in its inflated layout, and routes
 * taps on ll_sound_more to the fragment's onClick. The constructor does every lookup at once.
 * unbind clears all the fields and the click listener, and may run only once.
 */
package com.ixvera.eggwood.drama;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CornerLayout;
import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SoundReadingFragment_ViewBinding implements Unbinder {
    private SoundReadingFragment target;
    private View llSoundMoreView;

    public SoundReadingFragment_ViewBinding(SoundReadingFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type.
        target.ClBroadBanner = Utils.findRequiredViewAsType(source, R.id.cl_broad_banner, "field 'ClBroadBanner'", CornerLayout.class);
        target.recommendBroadBanner = Utils.findRequiredViewAsType(source, R.id.recommend_broad_banner, "field 'recommendBroadBanner'", Banner.class);
        target.rcvBroadMine = Utils.findRequiredViewAsType(source, R.id.rcv_broad_mine, "field 'rcvBroadMine'", RecyclerView.class);
        target.rcvBroadDiscount = Utils.findRequiredViewAsType(source, R.id.rcv_broad_discount, "field 'rcvBroadDiscount'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.informationView = Utils.findRequiredViewAsType(source, R.id.information_view, "field 'informationView'", LinearLayout.class);
        View view;
        // Looked up once and then used both as the llSoundMore field and as the click target.
        view = Utils.findRequiredView(source, R.id.ll_sound_more, "field 'llSoundMore' and method 'onClick'");
        target.llSoundMore = Utils.castView(view, R.id.ll_sound_more, "field 'llSoundMore'", LinearLayout.class);
        llSoundMoreView = view;
        // The debouncing listener drops a tap that arrives right after another, so onClick is not
        // run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.llLikeView = Utils.findRequiredViewAsType(source, R.id.ll_like_view, "field 'llLikeView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SoundReadingFragment target = this.target;
        // A second call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ClBroadBanner = null;
        target.recommendBroadBanner = null;
        target.rcvBroadMine = null;
        target.rcvBroadDiscount = null;
        target.srlRefresh = null;
        target.informationView = null;
        target.llSoundMore = null;
        target.llLikeView = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        llSoundMoreView.setOnClickListener(null);
        llSoundMoreView = null;
    }
}
