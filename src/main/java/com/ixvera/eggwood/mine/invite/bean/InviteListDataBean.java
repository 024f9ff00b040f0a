/*
 * Wraps the InviteListBean rows a response carries under its data field; the list is null until
 * set.
 */
package com.ixvera.eggwood.mine.invite.bean;

import java.util.List;

public class InviteListDataBean  {
    private List<InviteListBean> data;

    public List<InviteListBean> getData() {
        return data;
    }

    public void setData(List<InviteListBean> data) {
        this.data = data;
    }
}
