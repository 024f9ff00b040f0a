package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A single-layout list adapter (BaseRecyclerViewAdapterHelper); subclasses fill a row in
 * {@code convert}.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** Replaces the shown items with {@code data} (null shows none). */
    public void addNewData(List<T> data) {
        setList(data);
    }
}
