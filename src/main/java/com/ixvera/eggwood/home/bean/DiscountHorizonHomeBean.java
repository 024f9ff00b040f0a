/*
 * Wraps DiscountHorizonBean items under the property data, storing and returning the list as
 * given; it is null until set.
 */
package com.ixvera.eggwood.home.bean;

import java.io.Serializable;
import java.util.List;

public class DiscountHorizonHomeBean implements Serializable {

    private List<DiscountHorizonBean> data;

    public List<DiscountHorizonBean> getData() {
        return data;
    }

    public void setData(List<DiscountHorizonBean> data) {
        this.data = data;
    }
}
