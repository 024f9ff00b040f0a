package com.ixvera.eggwood.mine.downlaod;

import com.arialyy.aria.core.common.AbsEntity;

/**
 * Checks on Aria tasks before they are stopped or cancelled.
 */
public class AppUtil {

    /** True for a task Aria has on record (it has an id); false for none or one never created. */
    public static boolean chekEntityValid(AbsEntity entity) {
        return entity != null && entity.getId() != -1;
    }
}
