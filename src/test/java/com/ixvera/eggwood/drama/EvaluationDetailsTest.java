package com.ixvera.eggwood.drama;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.Windows;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The comment detail, opened as the player's comment list and the message centre open it. */
public class EvaluationDetailsTest extends AppTestCase {

    private static EvaluationDetailsActivity open(String commentId) {
        return (EvaluationDetailsActivity) start(new Intent(RuntimeEnvironment.getApplication(), EvaluationDetailsActivity.class)
                .putExtra("Comment_ID", commentId).putExtra("seriesNo", "S101")).get();
    }

    @Test
    public void showsTheCommentWithItsRepliesAndTogglesItsLike() {
        login("13800000001");
        EvaluationDetailsActivity detail = open("12");
        TextView name = detail.findViewById(R.id.tv_comment_nick_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("云起", name.getText().toString());
        assertEquals("太喜欢这部剧了", ((TextView) detail.findViewById(R.id.tv_comment)).getText().toString());
        RecyclerView replies = detail.findViewById(R.id.rv_speed);
        assertTrue(replies.getAdapter().getItemCount() >= 2);

        TextView likes = detail.findViewById(R.id.tv_praise_num);
        int before = Integer.parseInt(likes.getText().toString());
        detail.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> likes.getText().toString().equals(String.valueOf(before + 1)));
        assertNotNull(like(12));
        detail.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> likes.getText().toString().equals(String.valueOf(before)));
        assertNull(like(12));
    }

    @Test
    public void aReplyIsStoredAndListedUnderTheComment() {
        login("13800000001");
        EvaluationDetailsActivity detail = open("11");
        RecyclerView replies = detail.findViewById(R.id.rv_speed);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_comment_nick_name)).getText().length() > 0);
        int before = replies.getAdapter().getItemCount();

        detail.findViewById(R.id.tv_add_view).performClick();
        View pop = Windows.holding(R.id.ed_pop_add);
        ((EditText) pop.findViewById(R.id.ed_pop_add)).setText("说得对");
        pop.findViewById(R.id.tv_pop_add).performClick();
        waitFor(() -> replies.getAdapter().getItemCount() == before + 1);
        JSONObject reply = Store.find(server.store.list("comments"), "content", "说得对");
        assertEquals(11, reply.getIntValue("pid"));
        assertEquals(101, reply.getIntValue("user_id"));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        login("13800000001");
        EvaluationDetailsActivity detail = open("10");
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_comment_nick_name)).getText().length() > 0);
        int comments = server.store.list("comments").size();
        detail.findViewById(R.id.tv_comment_view).performClick();
        View pop = Windows.holding(R.id.ed_pop_add);
        pop.findViewById(R.id.tv_pop_add).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNotNull(Windows.holding(R.id.ed_pop_add));
        assertEquals(comments, server.store.list("comments").size());
    }

    @Test
    public void aDeletedCommentClosesWithTheServersMessage() {
        EvaluationDetailsActivity detail = open("15");
        waitFor(detail::isFinishing);
        assertEquals("该评论已删除", ShadowToast.getTextOfLatestToast());
    }

    private static JSONObject like(int commentId) {
        for (Object o : server.store.list("comment_likes")) {
            JSONObject like = (JSONObject) o;
            if (like.getIntValue("comment_id") == commentId && like.getIntValue("user_id") == 101) {
                return like;
            }
        }
        return null;
    }
}
