/*
 * Fills each list row from a MessageBean, choosing the row's layout by msg_type. Types 0, 1 and 2
 * are shown as system messages. Type 7 is a like on the user's comment, and every other type is a
 * reply. In the like and reply rows, comment_type and title_type equal to 2 mean the content or
 * title holds an image address rather than text, and an unread badge follows is_read. Taps on the
 * delete view and the content area are passed on as child clicks to whatever listener the host
 * sets on the adapter.
 */
package com.ixvera.eggwood.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.message.bean.MessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageListAdapter extends CommonQuickAdapter<MessageBean> {

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
        // Only these two ids are reported as child clicks; taps on other views in the row are not
        // delivered to the child-click listener.
        addChildClickViewIds(R.id.tv_del);
        addChildClickViewIds(R.id.ll_content);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean entity) {
        ImageView ic_reply = helper.getView(R.id.iv_reply);
        ImageView ic_comment = helper.getView(R.id.iv_comment_child);
        ImageLoader.loadNetImage(getContext(), entity.getHead_img(), R.mipmap.ic_default_base, helper.findView(R.id.riv_thumb));

        // For example, msg_type 2 shows up to 10 lines of content, while 0 and 1 are cut to one
        // line. In all three cases the reply strip and comment image are hidden.
        if (entity.getMsg_type() == 1 || entity.getMsg_type() == 0 || entity.getMsg_type() == 2) {
            ((TextView) helper.getView(R.id.tv_comment)).setMaxLines(entity.getMsg_type() == 2 ? 10 : 1);
            // setGone with true hides the view and with false shows it, so each branch shows one
            // of each image/text pair.
            helper.setGone(R.id.ll_reply, true);
            helper.setGone(R.id.iv_comment_child, true);
            helper.setGone(R.id.tv_comment, false);
            helper.setText(R.id.tv_title, "系统消息");
            helper.setText(R.id.tv_comment, "" + entity.getContent());
            helper.setText(R.id.tv_time, "" + entity.getCreate_time());
        } else {
            helper.setGone(R.id.ll_reply, false);
            // A like row uses a fixed caption in tv_comment, and the reply area quotes the liked
            // comment.
            if (entity.getMsg_type() == 7) {
                helper.setText(R.id.tv_title, "" + entity.getUser_nickname());
                helper.setText(R.id.tv_time, "" + entity.getCreate_time());
                helper.setText(R.id.tv_comment, "赞了你的评论");
                helper.setGone(R.id.iv_comment_child, true);
                helper.setGone(R.id.tv_comment, false);
                if (entity.getComment_type() == 2) {   // 图片 评论
                    helper.setGone(R.id.iv_reply, false);
                    helper.setGone(R.id.tv_reply, true);
                    // In this case the content is an image address, so it is loaded into the reply
                    // image instead of being set as text.
                    ImageLoader.loadNetImage(getContext(), entity.getContent(), ic_reply);
                } else {
                    helper.setGone(R.id.iv_reply, true);
                    helper.setGone(R.id.tv_reply, false);
                    helper.setText(R.id.tv_reply_top, "你的评论：");
                    helper.setText(R.id.tv_reply, "" + entity.getContent());
                }
            } else {
                helper.setText(R.id.tv_title, "" + entity.getUser_nickname());
                helper.setText(R.id.tv_time, "" + entity.getCreate_time());
                if (entity.getComment_type() == 2) {
                    helper.setGone(R.id.iv_reply, false);
                    helper.setGone(R.id.tv_reply, true);
                    ImageLoader.loadNetImage(getContext(), entity.getContent(), ic_reply);
                } else {
                    helper.setGone(R.id.iv_reply, true);
                    helper.setGone(R.id.tv_reply, false);
                    // The check lets a row layout without tv_reply_top still bind; the other ids
                    // are assumed present in every layout.
                    if (helper.getViewOrNull(R.id.tv_reply_top) != null) {
                        helper.setText(R.id.tv_reply_top, "回复了你的评论：");
                    }
                    helper.setText(R.id.tv_reply, "" + entity.getContent());
                }
                if (entity.getTitle_type() == 2) {    // 标题是图片评论
                    helper.setGone(R.id.iv_comment_child, false);
                    helper.setGone(R.id.tv_comment, true);
                    // The title is loaded as an image address into the comment image, and the text
                    // view is hidden.
                    ImageLoader.loadNetImage(getContext(), entity.getTitle(), ic_comment);
                } else {
                    helper.setGone(R.id.iv_comment_child, true);
                    helper.setGone(R.id.tv_comment, false);
                    helper.setText(R.id.tv_comment, "" + entity.getTitle());
                }
            }

            // 设置是否已读
            if (entity.getIs_read() == 1) {
                // is_read equal to 1 hides the badge; any other value shows it.
                helper.setGone(R.id.tv_message_num, true);
            } else {
                helper.setGone(R.id.tv_message_num, false);
            }

        }
    }
}
