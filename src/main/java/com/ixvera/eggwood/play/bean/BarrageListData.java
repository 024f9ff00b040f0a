/*
 * Wraps a list of ChatContent barrage items under a data field.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

public class BarrageListData implements Serializable {
    public List<ChatContent> data;
}
