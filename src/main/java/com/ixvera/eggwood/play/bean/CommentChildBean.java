/*
 * One reply under a comment, with the same author and like fields as CommentBean but no replies or
 * reply count.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;

public class CommentChildBean implements Serializable {
    public int type;
    public String user_nickname;
    public String head_img;
    public String content;
    public String createtime;
    public String comment_id;
    public String user_id;
    public int like_count;
    public int is_like;
    public int is_vip;
}
