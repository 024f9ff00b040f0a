/*
 * Gives each home-list constant a fixed int from 1 to 20, in declaration order with no gaps or
 * repeats; getType returns it.
 */
package com.ixvera.eggwood.home.multitype;

public enum MultiType {
    TOP_CLASS_TAB(1), //顶部分类tab
    TOP_BANNER(2),//顶部banner
    HOME_DISCOUNT(3),//限免滚动
    HOME_DISCOUNT_SECOND(4),
    HOME_RECENT_UPDATES(5),//推荐-最近更新
    HOME_HOT_PLAY(6),//推荐-大陆近期热播
    HOME_LISTEN_GOOD(7),//推荐-断更好神剧
    HOME_PLAY_MINI(8),//推荐-短剧
    HOME_GOOD_FREE(9),
    HOME_SOUND_READ(10),
    HOME_SOUND_ELEVEN(11),
    HOME_SOUND_TWELVE(12),
    HOME_SOUND_THIRTEEN(13),
    HOME_SOUND_FOURTEEN(14),
    HOME_SOUND_FIFTEEN(15),
    HOME_SOUND_SIXTEEN(16),
    HOME_SOUND_SEVENTEEN(17),
    HOME_SOUND_EIGHTEEN(18),
    HOME_SOUND_NINETEEN(19),
    HOME_SOUND_TWENTY(20),
    ;
    /**
     * Set only by the constructor, so each constant's value is fixed; changing a number can make
     * two constants share a type.
     */
    private int viewType;

    MultiType(int viewType) {
        this.viewType = viewType;
    }

    public int getType() {
        return viewType;
    }
}
