/*
 * Holds a min to max range and a selection flag; the two-argument constructor sets only the
 * bounds, leaving isSelected false.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;

public class EpisodeSelectBean implements Serializable {
    public int min;
    public int max;
    public boolean isSelected;

    public EpisodeSelectBean() {
    }

    public EpisodeSelectBean(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
