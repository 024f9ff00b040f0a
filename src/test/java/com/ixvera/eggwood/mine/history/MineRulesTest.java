/*
 * Calls the test server through the app's request layer as a logged-in seed user, then checks the
 * answers and the store. The first test aims deletes at rows of user 102 while logged in as the
 * other seed user, and requires that each one is refused or leaves those rows in place. The second
 * follows two dramas for user 102 at different times and checks the two sort orders of the
 * followed list.
 */
package com.ixvera.eggwood.mine.history;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.stub.Store;

import org.junit.Test;

import static com.ixvera.eggwood.mine.Api.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The replacement's rules the mine lists rest on: each user reaches only their own rows; the followed sorts. */
public class MineRulesTest extends AppTestCase {

    @Test
    public void anotherUsersRowsCannotBeDeleted() {
        login("13800000001");
        // The message belongs to user 102, while the login is the other seed user.
        JSONObject message = Store.find(server.store.list("messages"), "user_id", 102);
        assertEquals("记录不存在", post("/api/v1/613ac366c1f20", "message_id", message.get("id")).msg);
        JSONObject record = new JSONObject();
        record.put("history_id", server.store.nextId());
        record.put("user_id", 102);
        record.put("drama_id", 1);
        server.store.list("play_history").add(record);
        // Deleting one history row of another user by its id is refused with the same not-found
        // message.
        assertEquals("记录不存在", post(RequestApi.URL_DEL_PLAY_HISTORY, "history_id", record.get("history_id"), "is_all", 0).msg);
        // With is_all 1 the call succeeds with code 1, yet the checks below show that user 102's
        // record is left in place.
        assertEquals(1, post(RequestApi.URL_DEL_PLAY_HISTORY, "history_id", "", "is_all", 1).code);
        assertNotNull(Store.find(server.store.list("messages"), "id", message.get("id")));
        assertNotNull(Store.find(server.store.list("play_history"), "history_id", record.get("history_id")));
    }

    @Test
    public void followedDramasSortByFollowTimeOrPlays() {
        login("13800000002");
        server.store.list("collections").removeIf(f -> ((JSONObject) f).getIntValue("user_id") == 102);
        follow(1, "2026-12-01 10:00:00");
        follow(2, "2026-12-02 10:00:00");
        // sort 1 orders by follow time, newest first: drama 2, followed a day after drama 1, comes
        // first.
        JSONObject byTime = (JSONObject) post(RequestApi.URL_COLLECTION_LIST, "type", 0, "sort", 1, "page", 1, "list_rows", 15).data;
        assertEquals(2, byTime.getJSONArray("data").getJSONObject(0).getIntValue("drama_id"));
        // sort 3 orders by play count, so the first row's drama has an invent_play_count no
        // smaller than the second's.
        JSONObject byPlays = (JSONObject) post(RequestApi.URL_COLLECTION_LIST, "type", 0, "sort", 3, "page", 1, "list_rows", 15).data;
        JSONObject most = Store.find(server.store.list("dramas"), "id", byPlays.getJSONArray("data").getJSONObject(0).get("drama_id"));
        JSONObject other = Store.find(server.store.list("dramas"), "id", byPlays.getJSONArray("data").getJSONObject(1).get("drama_id"));
        assertEquals(true, most.getLongValue("invent_play_count") >= other.getLongValue("invent_play_count"));
    }

    /**
     * Only user_id, drama_id and create_time are stored; create_time decides the follow-time sort.
     */
    private static void follow(int dramaId, String at) {
        JSONObject follow = new JSONObject();
        follow.put("user_id", 102);
        follow.put("drama_id", dramaId);
        follow.put("create_time", at);
        server.store.list("collections").add(follow);
    }
}
