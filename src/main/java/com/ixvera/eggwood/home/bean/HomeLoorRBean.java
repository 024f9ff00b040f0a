/*
 * Holds the floor list as data, with one nested FloorBean per floor carrying its own list of
 * HomeContentBean. Every field is a plain get/set pair with no checks, so data and each floor's
 * list stay null until set.
 */
package com.ixvera.eggwood.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home floors: each floor has its id, title, description, count and its dramas.
 */
public class HomeLoorRBean implements Serializable {

    private List<FloorBean> data;

    public List<FloorBean> getData() {
        return data;
    }

    public void setData(List<FloorBean> data) {
        this.data = data;
    }

    /**
     * Static so it can be made without an outer HomeLoorRBean, and Serializable because the outer
     * class serializes its list of floors, which would fail otherwise.
     */
    public static class FloorBean implements Serializable {
        private int floor_id;
        private String floor_title;
        private String floor_description;
        /**
         * Held apart from list, so nothing here keeps it equal to list.size().
         */
        private int count;
        private List<HomeContentBean> list;

        public int getFloor_id() {
            return floor_id;
        }

        public void setFloor_id(int floor_id) {
            this.floor_id = floor_id;
        }

        public String getFloor_title() {
            return floor_title;
        }

        public void setFloor_title(String floor_title) {
            this.floor_title = floor_title;
        }

        public String getFloor_description() {
            return floor_description;
        }

        public void setFloor_description(String floor_description) {
            this.floor_description = floor_description;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<HomeContentBean> getList() {
            return list;
        }

        public void setList(List<HomeContentBean> list) {
            this.list = list;
        }
    }
}
