/*
 * Serializable holder exposing a list of CommentChildBean through the public field data.
 */
package com.ixvera.eggwood.drama.bean;

import com.ixvera.eggwood.play.bean.CommentChildBean;

import java.io.Serializable;
import java.util.List;

public class EvaluationBean implements Serializable {

    public List<CommentChildBean> data;

}
