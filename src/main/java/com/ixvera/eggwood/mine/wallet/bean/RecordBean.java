/*
 * Serves two roles: a response payload whose data maps group keys to detail lists, and one display
 * group holding a time label and its rows.
 */
package com.ixvera.eggwood.mine.wallet.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RecordBean implements Serializable {
    public String time;
    public List<RecordDetailBean> list;
    public Map<String, List<RecordDetailBean>> data;
}
