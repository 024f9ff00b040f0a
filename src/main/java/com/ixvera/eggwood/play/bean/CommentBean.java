/*
 * One top-level comment with author details, like state and counters, plus its replies in sub_list
 * as CommentChildBean entries.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {
    public int type;
    public String user_nickname;
    public String head_img;
    public String content;
    public String createtime;
    public String comment_id;
    public String user_id;
    public int like_count;
    public int is_like; // 是否点赞0=否 1=是
    public int is_vip; // 是否会员0=否 1=是

    public List<CommentChildBean> sub_list;
    public int comment_count;
}
