/*
 * One barrage entry that BarrageView queues; its content is shown as text or loaded as an image.
 */
package com.ixvera.eggwood.play.bean;

import java.io.Serializable;

public class ChatContent implements Serializable {
    public String content; //参预时内容
    public String time_slot; //参预时时间
    public int type; //2=图片，其余为文字
}
