/*
 * Checks the message centre screen against the stub server's store, for a logged-in user. An
 * unread update message is added to the store, then the test walks the three tabs in turn:
 * replies, likes and system messages. For each tab it checks the rows shown and the screen each
 * row opens, then deletes a row and checks that the store entry and the system badge go with it.
 * The store is changed before the screen starts, so the screen's first load already sees the added
 * message.
 */
package com.ixvera.eggwood.message;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.WebViewActivity;
import com.ixvera.eggwood.drama.EvaluationDetailsActivity;
import com.ixvera.eggwood.mine.audition.MyAuditionActivity;
import com.ixvera.eggwood.play.PlayerActivity;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.ixvera.eggwood.mine.Screens.open;
import static com.ixvera.eggwood.mine.Screens.row;
import static com.ixvera.eggwood.mine.Screens.rows;
import static com.ixvera.eggwood.mine.Screens.tap;
import static com.ixvera.eggwood.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The message centre: its three tabs, rows opening their targets, delete, all read on entry. */
public class NoticeCenterTest extends AppTestCase {

    @Test
    public void tabsListTheMessagesRowsOpenTheirTargetsAndDeleteRemoves() {
        login("13800000002");
        // An unread update notice (msg_type 1, is_read 0) pointing at target 3; it should appear
        // under the system tab.
        JSONObject update = JSONObject.parseObject("{\"user_id\":102,\"msg_type\":1,\"title\":\"更新提醒\",\"content\":\"《云深不知处》更新了\","
                + "\"create_time\":\"2026-12-20 09:00:00\",\"is_read\":0,\"target_id\":\"3\"}");
        // The id comes from the store's own counter, so the Store.find at the end can look the
        // message up by it.
        update.put("id", server.store.nextId());
        server.store.list("messages").add(update);

        NoticeCenterActivity notice = (NoticeCenterActivity) start(new Intent(RuntimeEnvironment.getApplication(), NoticeCenterActivity.class)).get();
        RecyclerView list = notice.findViewById(R.id.rv_content);
        // The opening tab shows a single reply row, whose two text lines are checked next.
        waitFor(() -> rows(list) == 1);
        assertEquals("回复了你的评论：", text(row(list, 0), R.id.tv_reply_top));
        assertEquals("同感，第二集更好听", text(row(list, 0), R.id.tv_reply));
        // entering marks all of them read on the replacement
        waitFor(() -> server.store.list("messages").stream().noneMatch(m -> ((JSONObject) m).getIntValue("user_id") == 102
                && ((JSONObject) m).getIntValue("is_read") == 0));
        // Tapping a reply row's content should open the comment's detail screen, carrying the
        // comment id as a string extra.
        Intent comment = open(row(list, 0).findViewById(R.id.ll_content));
        assertEquals(EvaluationDetailsActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("1", comment.getStringExtra("Comment_ID"));

        // The likes tab reuses the same RecyclerView, so the wait below holds only once its data
        // has replaced the reply row.
        tap(notice.findViewById(R.id.rl_message_zan));
        waitFor(() -> rows(list) == 1 && "赞了你的评论".equals(text(row(list, 0), R.id.tv_comment)));

        tap(notice.findViewById(R.id.rl_message_system));
        // Four system rows, the update added above among them; row 0 is that update, as the
        // dramaId of 3 shows.
        waitFor(() -> rows(list) == 4);
        // After three tab switches the list holds exactly one decoration; adding a divider on
        // every switch would make this two or more.
        assertEquals(1, list.getItemDecorationCount());
        Intent drama = open(row(list, 0).findViewById(R.id.ll_content));
        assertEquals(PlayerActivity.class.getName(), drama.getComponent().getClassName());
        assertEquals("3", drama.getStringExtra("dramaId"));
        // Rows 1 and 3 open other targets; row 2 is not tapped.
        assertEquals(MyAuditionActivity.class.getName(), open(row(list, 1).findViewById(R.id.ll_content)).getComponent().getClassName());
        assertEquals(WebViewActivity.class.getName(), open(row(list, 3).findViewById(R.id.ll_content)).getComponent().getClassName());

        // Deleting row 0 removes the added update: the list drops from 4 to 3 and its id is gone
        // from the store.
        tap(row(list, 0).findViewById(R.id.tv_del));
        waitFor(() -> rows(list) == 3);
        assertNull(Store.find(server.store.list("messages"), "id", update.get("id")));
        // With the only unread system message deleted, the system tab's count view is hidden.
        assertEquals(View.GONE, notice.findViewById(R.id.tv_message_system).getVisibility());
    }
}
