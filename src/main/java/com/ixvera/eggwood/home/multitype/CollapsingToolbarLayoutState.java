package com.ixvera.eggwood.home.multitype;

/**
 * CollapsingToolbarLayout 展开状态
 */
public enum CollapsingToolbarLayoutState {
    /**
     * Ordinal order is expanded, collapsed, then the middle state; reordering the constants
     * changes their ordinals.
     */
    EXPANDED,//展开
    COLLAPSED,//折叠
    INTERNEDIATE//中间状态
}
