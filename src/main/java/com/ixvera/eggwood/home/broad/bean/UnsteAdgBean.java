/*
 * Wraps an UnsteAdgDataBean list; unlike the other list wrappers, it is not Serializable.
 */
package com.ixvera.eggwood.home.broad.bean;

import java.util.List;

public class UnsteAdgBean  {

    private List<UnsteAdgDataBean> list;

    public List<UnsteAdgDataBean> getList() {
        return list;
    }

    public void setList(List<UnsteAdgDataBean> list) {
        this.list = list;
    }
}
