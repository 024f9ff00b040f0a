/*
 * Mutable holder for the current episode's playback settings; BgMediaUtil.isShowFloat treats an
 * empty seriesNo as nothing to keep floating.
 */
package com.ixvera.eggwood.base.utils;

import com.ixvera.eggwood.base.bean.PlayerBean;

public class EpisodeConfig {
    public int mCurClose;

    public int mRepeatType;//1循环 2单个
    public String imgUrl;//选集展示图片
    public String dramaId;//剧集id
    public String seriesNo;//选集id
    public PlayerBean playerBean;
}
