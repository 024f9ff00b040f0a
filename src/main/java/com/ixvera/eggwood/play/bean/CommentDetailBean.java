/*
 * One comment with author details, like and reply counts and a series_no. Unlike CommentBean, its
 * sub_list is a single EvaluationBean, not a list.
 */
package com.ixvera.eggwood.play.bean;

import com.ixvera.eggwood.drama.bean.EvaluationBean;

import java.io.Serializable;

public class CommentDetailBean implements Serializable {
    public int type;
    public String user_nickname;
    public String head_img;
    public String content;
    public String createtime;
    public String comment_id;
    public String user_id;
    public int like_count;
    public int comment_count;
    // 是否点赞了
    public int is_like;
    // 是否是vip用户
    public int is_vip;
    public String series_no;

    public EvaluationBean sub_list;

}
