// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a FrameLayout around its list that calls its listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ixvera.eggwood.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content child. A pull down when the content is at its top refreshes, a pull up when it
 * is at its end loads more (unless there is no more data); each calls the listener once and then
 * waits for finishRefresh / finishLoadMore. No header or footer is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;
    /** -1 none, 1 a pull down (refresh), 2 a pull up (load more). */
    private int pulling = -1;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
        enableRefresh = a.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, true);
        enableLoadMore = a.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, true);
        a.recycle();
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshLoadMoreListener = listener;
        this.loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Refreshes as a pull down would: the listener's onRefresh runs now. */
    public boolean autoRefresh() {
        return startRefresh();
    }

    public void finishRefresh() {
        refreshing = false;
    }

    /**
     * The success flag is ignored here, where SmartRefreshLayout passes it to the header to show a
     * finished or failed refresh.
     */
    public void finishRefresh(boolean success) {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    /**
     * The success flag is ignored here too, where the library passes it to the footer.
     */
    public void finishLoadMore(boolean success) {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    private boolean startRefresh() {
        if (!enableRefresh || refreshing || loading || refreshLoadMoreListener == null) {
            return false;
        }
        refreshing = true;
        refreshLoadMoreListener.onRefresh(this);
        return true;
    }

    private boolean startLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    pulling = 1;
                } else if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
                    pulling = 2;
                }
                return pulling != -1;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            if (pulling == 1) {
                startRefresh();
            } else if (pulling == 2) {
                // Load-more starts only when a pull up at the end is released; SmartRefreshLayout
                // by default also loads more by itself once the list scrolls to its end.
                startLoadMore();
            }
            pulling = -1;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pulling = -1;
        }
        return pulling != -1 || action == MotionEvent.ACTION_DOWN;
    }
}
