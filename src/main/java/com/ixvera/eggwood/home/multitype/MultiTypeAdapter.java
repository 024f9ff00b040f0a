/*
 * Drives a RecyclerView adapter whose items are IMultiBean values kept sorted by getMultiType.
 * Each update copies the current items, then either appends beans or replaces every bean of one
 * multi type. refreshListDiff then sorts the new list, diffs it against the old items and
 * dispatches the changes. Row views come from delegates added through addViewAdapter.
 */
package com.ixvera.eggwood.home.multitype;

import android.app.Activity;
import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import com.recyclerview.adapter.AbsDelegationAdapter;
import com.recyclerview.delegate.AdapterDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class MultiTypeAdapter extends AbsDelegationAdapter<List<IMultiBean>> {

    public MultiTypeAdapter(Activity activity) {
    }

    public void addViewAdapter(AdapterDelegate viewAdapter) {
        delegatesManager.addDelegate(viewAdapter);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 首页单一模块数据刷新
     *
     * @param bean 单一模块Bean
     */
    public void notifySingleWrapperData(IMultiBean bean) {
        List<IMultiBean> list = new ArrayList<>();
        list.add(bean);
        notifyHomeDataChange(list, true);
    }

    /**
     * 清空首页所有数据并刷新
     */
    public void notifyAllDataChange() {
        // The copy has every element removed, so refreshListDiff always receives an empty list.
        // items must be non-null, or the copy throws NullPointerException.
        List<IMultiBean> list = new ArrayList<>(items);
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
        refreshListDiff(list);
    }

    /**
     * 首页单一模块数据刷新
     *
     * @param list         新的数据
     * @param isSingleList 是否单一模块数据刷新
     */
    public void notifyHomeDataChange(List<? extends IMultiBean> list, boolean isSingleList) {
        List<IMultiBean> newList = new ArrayList<>(items);
        if (isSingleList) {
            // Only the first bean's type is used, and an empty list throws
            // IndexOutOfBoundsException. For example, types [1,2,5] plus one new type-2 bean
            // become [1,5,2], sorted later to [1,2,5].
            int multiType = list.get(0).getMultiType();
            Iterator<IMultiBean> iterator = newList.iterator();
            while (iterator.hasNext()) {
                IMultiBean item = iterator.next();
                if (item.getMultiType() == multiType) {
                    iterator.remove();
                }
            }
            newList.addAll(list);
        } else {
            // Nothing is removed here, so appending can duplicate existing types.
            newList.addAll(list);
        }
        refreshListDiff(newList);
    }

    /**
     * 刷新列表数据 更新items
     *
     * @param newList 刷新数据
     */
    private void refreshListDiff(List<IMultiBean> newList) {
        sortMultiTypeList(newList);
        // The diff must run before items is replaced, because it compares the old list with the
        // sorted new one.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MultiTypeDiffCallback(items, newList));
        items = newList;
        Pair<List<IMultiBean>, DiffUtil.DiffResult> pair = Pair.create(items, diffResult);
        setItems(pair.first);
        // Dispatching after setItems keeps the notifications consistent with the installed data.
        pair.second.dispatchUpdatesTo(this);
    }

    /**
     * 排序设置
     *
     * @param list 设置数据
     */
    public void sortMultiTypeList(List<IMultiBean> list) {
        Collections.sort(list, new Comparator<IMultiBean>() {
            @Override
            public int compare(IMultiBean o1, IMultiBean o2) {
                int type1 = o1.getMultiType();
                int type2 = o2.getMultiType();
                // Explicit comparisons give ascending order. Collections.sort is stable, so beans
                // of equal type keep their relative order.
                if (type1 < type2)
                    return -1;
                if (type1 > type2)
                    return 1;
                return 0;
            }
        });
    }
}
