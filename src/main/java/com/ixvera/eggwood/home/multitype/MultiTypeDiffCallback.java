/*
 * DiffUtil asks for the two sizes, then calls areItemsTheSame on pairs, and areContentsTheSame
 * only for pairs judged the same row; the answers decide which rows move, change, appear or go.
 */
package com.ixvera.eggwood.home.multitype;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff of two home row lists: the same row when type and module id match, the same contents when
 * the bean strings match.
 */
public class MultiTypeDiffCallback extends DiffUtil.Callback {
    private final List<IMultiBean> oldList;
    private final List<IMultiBean> newList;

    public MultiTypeDiffCallback(List<IMultiBean> oldList, List<IMultiBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so diffing from or to null gives all inserts or all
        // removals.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        IMultiBean oldBean = oldList.get(oldItemPosition);
        IMultiBean newBean = newList.get(newItemPosition);
        return oldBean.getMultiType() == newBean.getMultiType() && oldBean.getModuleId() == newBean.getModuleId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The old row's getBeanString must not be null, as equals is called on it; a null new
        // string just counts as changed.
        return oldList.get(oldItemPosition).getBeanString().equals(newList.get(newItemPosition).getBeanString());
    }
}
