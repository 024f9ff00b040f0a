/*
 * Wraps a list of CommentBean entries under a data field.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

public class CommentListData implements Serializable {
    public List<CommentBean> data;

}
