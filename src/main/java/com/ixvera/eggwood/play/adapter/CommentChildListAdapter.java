/*
 * Binds one nested reply row as a single line "nickname回复@floor：content" and colours its leading
 * parts with spans. Image replies (type 2) load bean.content as an image URL and leave the content
 * out of the text. setFloorName must be called before rows bind, because convert reads fName for
 * every row.
 */
package com.ixvera.eggwood.play.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.CommentChildBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentChildListAdapter extends CommonQuickAdapter<CommentChildBean> {

    /**
     * This is the name placed after the "@". If it is never set, string concatenation writes it as
     * "null".
     */
    public String fName; //楼主名字
    public CommentChildListAdapter() {
        super(R.layout.item_comment_child_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentChildBean bean) {

        TextView tv = holder.getView(R.id.tv_comment_child);
        ImageView iv = holder.getView(R.id.iv_comment_child);
        String kuohao = "@"+fName+"：";
        String nickname = bean.user_nickname;
        String content = "",temp= "";
        // Type 2 means content is an image URL, so the text stops at the colon and the image view
        // is shown. Other types append the content as text and hide the image.
        if (bean.type == 2) {
            holder.setVisible(R.id.iv_comment_child,true);
            temp = nickname +"回复"+kuohao;
            content = temp;
            ImageLoader.loadNetImage(getContext(),bean.content,iv);
        }else {
            holder.setGone(R.id.iv_comment_child,true);
            content = bean.content;
            temp = nickname +"回复"+kuohao+content;
        }

        //昵称单独颜色 “回复”普通颜色
        SpannableStringBuilder style=new SpannableStringBuilder(temp);
        ForegroundColorSpan span1=new ForegroundColorSpan(Color.parseColor("#859BD4"));
        ForegroundColorSpan span2=new ForegroundColorSpan(Color.parseColor("#859BD4"));
        ForegroundColorSpan span3=new ForegroundColorSpan(Color.parseColor("#666666"));
        // The spans cover the nickname, the two characters of 回复, and then kuohao, which leaves
        // the content in the default colour. For example, nickname "Ann" and fName "Bo" give
        // kuohao "@Bo：" (4 chars) and spans 0–3, 3–5 and 5–9. nickname must be non-null, because
        // its length sets every offset.
        style.setSpan(span1,0,nickname.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span3,nickname.length(),nickname.length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //回复
        //加另外一个颜色
        style.setSpan(span2,nickname.length()+2,nickname.length()+2+kuohao.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(style);
    }

    public void setFloorName(String name) {
        fName = name;
    }

}
