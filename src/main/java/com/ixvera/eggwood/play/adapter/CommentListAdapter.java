/*
 * Binds top-level comment rows: author, time, like count and state, text or image content, avatar,
 * and a reply-count link. Each row also holds a nested list of replies, shown through
 * CommentChildListAdapter with this comment's author as the floor name. Taps on the reply-count
 * and like views go to the adapter's child-click listener.
 */
package com.ixvera.eggwood.play.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.CommentBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentListAdapter extends CommonQuickAdapter<CommentBean> {

    public CommentListAdapter() {
        super(R.layout.item_comment_list);
        // Registering these ids makes the adapter send their taps to its item-child click listener
        // rather than the row click.
        addChildClickViewIds(R.id.tv_evaluation_details);
        addChildClickViewIds(R.id.ll_comment_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean bean) {

        // The last row's divider is made invisible rather than gone, so its space is kept. For
        // example, with 5 items, position 4 hides it.
        if(getItemPosition(bean) == getData().size()-1){
            holder.setVisible(R.id.line_divider,false);
        }else {
            holder.setVisible(R.id.line_divider,true);
        }
        if(bean.is_vip ==1){
            holder.setGone(R.id.iv_vip,false);
        }else {
            holder.setGone(R.id.iv_vip,true);
        }
        holder.setText(R.id.tv_comment_name,bean.user_nickname);
        holder.setText(R.id.tv_comment_time,bean.createtime);
        holder.setText(R.id.tv_comment_like,bean.like_count+"");
        ImageView iv = holder.getView(R.id.iv_comment_content);
        // Type 2 treats content as an image URL. Each branch sets both views, because a recycled
        // row may hold the other kind.
        if(bean.type == 2){ //图片
            holder.setVisible(R.id.iv_comment_content,true);
            holder.setGone(R.id.tv_comment_content,true);
            ImageLoader.loadNetImage(getContext(),bean.content,iv);
        }else {
            holder.setGone(R.id.iv_comment_content,true);
            holder.setVisible(R.id.tv_comment_content,true);
            holder.setText(R.id.tv_comment_content,bean.content);
        }

        //头像
        CircleImageView header = holder.getView(R.id.iv_comment_head);
        ImageLoader.loadNetImage(getContext(),bean.head_img,R.mipmap.ava_default,header);

        //点赞
        if(bean.is_like == 1){ //已点赞
            holder.setImageResource(R.id.iv_comment_like, R.mipmap.icon_comment_like);
        }else {
            holder.setImageResource(R.id.iv_comment_like, R.mipmap.icon_comment_unlike);
        }

        //回复 共几条回复
        if(bean.comment_count > 0){
            holder.setVisible(R.id.tv_evaluation_details,true);
            holder.setText(R.id.tv_evaluation_details,"共"+bean.comment_count+"条回复"+">");
        }else {
            holder.setGone(R.id.tv_evaluation_details,true);
        }

        //楼中楼
        RecyclerView rv_comment = holder.getView(R.id.rcv_comment_child);
        // Each bind gives the nested list a new layout manager and a fresh child adapter, and sets
        // the floor name before any data arrives. As a result, no replies from a recycled row
        // remain.
        rv_comment.setLayoutManager(new LinearLayoutManager(getContext()));
        CommentChildListAdapter adapter = new CommentChildListAdapter();
        adapter.setFloorName(bean.user_nickname);
        rv_comment.setAdapter(adapter);

        // A null or empty sub_list hides the whole reply block.
        if(bean.sub_list != null && bean.sub_list.size() >0){
            holder.setVisible(R.id.rl_comment_child,true);
            adapter.addNewData(bean.sub_list);
        }else {
            holder.setGone(R.id.rl_comment_child,true);
        }
    }
}
