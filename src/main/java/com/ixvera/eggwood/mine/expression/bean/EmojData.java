/*
 * Serializable holder whose only field, data, is a list of EmojBean entries.
 */
package com.ixvera.eggwood.mine.expression.bean;

import java.io.Serializable;
import java.util.List;

public class EmojData implements Serializable {

    public List<EmojBean> data;
}
