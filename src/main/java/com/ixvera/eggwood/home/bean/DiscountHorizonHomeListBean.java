/*
 * Same shape as DiscountHorizonHomeBean, but the DiscountHorizonBean list sits under the property
 * list instead of data; null until set.
 */
package com.ixvera.eggwood.home.bean;

import java.io.Serializable;
import java.util.List;

public class DiscountHorizonHomeListBean implements Serializable {


    private List<DiscountHorizonBean> list;

    public List<DiscountHorizonBean> getList() {
        return list;
    }

    public void setList(List<DiscountHorizonBean> list) {
        this.list = list;
    }
}
