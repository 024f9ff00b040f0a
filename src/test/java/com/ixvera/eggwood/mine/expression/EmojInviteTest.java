/*
 * Checks the emoji library screen and the invite screen against rows put in the test server's
 * store. The library test clears the seed user's emoji, adds two through claim in a fixed order,
 * then selects and deletes one through the screen and checks both the remaining rows and the
 * store. The invite test only reads: it waits until the list and the link are filled, then checks
 * the code, the link built from the server's URL and the invited user's row.
 */
package com.ixvera.eggwood.mine.expression;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.invite.InviterActivity;
import com.ixvera.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixvera.eggwood.mine.Screens.row;
import static com.ixvera.eggwood.mine.Screens.rows;
import static com.ixvera.eggwood.mine.Screens.tap;
import static com.ixvera.eggwood.mine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The emoji library (the emoji claimed from the daily gift) and the invite screen. */
public class EmojInviteTest extends AppTestCase {

    @Test
    public void libraryListsTheClaimedEmojiAndDeletesTheSelectedOnes() {
        login("13800000001");
        // Clearing user 101's emoji makes the counts below exactly the two claimed here.
        server.store.list("user_emoj").removeIf(e -> ((JSONObject) e).getIntValue("user_id") == 101);
        int first = claim("1");
        claim("2");
        EmojActivity screen = (EmojActivity) start(new Intent(RuntimeEnvironment.getApplication(), EmojActivity.class)).get();
        RecyclerView grid = screen.findViewById(R.id.rv_content);
        waitFor(() -> rows(grid) == 2);
        // The title carries the number of emoji in the library: 2 here, 1 after the delete.
        assertEquals("选择表情(2)", text(screen.getWindow().getDecorView(), R.id.center_title));

        // The right title toggles edit mode, and its own text changes to show the mode.
        tap(screen.findViewById(R.id.right_title));
        assertEquals("完成", text(screen.getWindow().getDecorView(), R.id.right_title));
        // Confirming with nothing selected only shows a prompt and deletes nothing.
        tap(screen.findViewById(R.id.tv_define));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // the last claimed shows first: the second row is the first claimed
        tap(row(grid, 1));
        tap(screen.findViewById(R.id.tv_define));
        // Deleting the selected row turns 2 rows into 1 and removes the first claimed id from the
        // store.
        waitFor(() -> rows(grid) == 1);
        assertNull(Store.find(server.store.list("user_emoj"), "id", first));
        assertEquals("选择表情(1)", text(screen.getWindow().getDecorView(), R.id.center_title));
        // The delete bar is hidden after the delete, so edit mode has ended.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_del).getVisibility());
    }

    @Test
    public void inviteShowsTheCodeTheLinkAndTheInvitedUsers() {
        login("13800000001");
        InviterActivity screen = (InviterActivity) start(new Intent(RuntimeEnvironment.getApplication(), InviterActivity.class)).get();
        RecyclerView list = screen.findViewById(R.id.rcv_invite);
        View view = screen.getWindow().getDecorView();
        // The list and the link come from separate answers, so the wait covers both before
        // anything is read.
        waitFor(() -> rows(list) == 1 && !text(view, R.id.tv_invite_url).isEmpty());
        assertEquals("邀请码：EGG101", text(view, R.id.tv_invite_code));
        // The link is compared with server.url, so the check holds on whatever address the test
        // server runs.
        assertEquals(server.url() + "invite?code=EGG101", text(view, R.id.tv_invite_url));
        assertEquals("小蛋", text(row(list, 0), R.id.tv_name));
        assertEquals("已注册", text(row(list, 0), R.id.tv_type));
    }

    /** A gift emoji the seed user claimed, in the form the gift claim stores: its library id. */
    private static int claim(String emojId) {
        // The gift emoji must already exist in the store's emoj list; its URL is copied into the
        // user's row.
        JSONObject gift = Store.find(server.store.list("emoj"), "emoj_id", emojId);
        assertNotNull(gift);
        // fastjson's JSONObject(true) keeps keys in insertion order; the id from the store's
        // counter is what the test later looks up to confirm the delete.
        JSONObject mine = new JSONObject(true);
        mine.put("id", server.store.nextId());
        mine.put("user_id", 101);
        mine.put("emoj_id", emojId);
        mine.put("emoj_url", gift.getString("emoj_url"));
        server.store.list("user_emoj").add(mine);
        return mine.getIntValue("id");
    }
}
