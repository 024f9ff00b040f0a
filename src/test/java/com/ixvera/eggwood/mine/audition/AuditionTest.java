/*
 * Exercises the voice-acting audition flow against the stub server: the role list by tab, the
 * applicant record form, recording and submitting, the list of one's own auditions, and image
 * upload. Each test makes its own user with newUser, which clones user 101 under a fresh id and
 * logs in, and it seeds auditions through addAudition. Afterwards the test checks the store lists
 * that the server wrote to: cv_records, oss_objects, auditions, cv_roles and uploads. The click
 * helper idles the main looper after every tap, and the recording helper steps the two-second
 * countdown in one-second idles. The test then sleeps briefly so the recorder captures real audio.
 */
package com.ixvera.eggwood.mine.audition;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.base.utils.audiorecord.AudioRecorder;
import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.interfaces.CommonBack;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.eggwood.base.utils.ossutils.bean.ImageBean;
import com.ixvera.eggwood.mine.user.RecordPersonalDetailsActivity;
import com.ixvera.eggwood.play.WhenVcActivity;
import com.ixvera.eggwood.play.adapter.WhenVcAdapter;
import com.ixvera.eggwood.play.bean.WhenVcBean;
import com.ixvera.stub.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The CV section, the applicant record, recording and submitting an audition, my auditions and uploads. */
public class AuditionTest extends AppTestCase {

    @Before
    public void allowRecording() {
        // Grants the recording and storage permissions before every test, so each test starts with
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void cvSectionListsRolesByTabAndOpensTheRecordWhenThereIsNone() {
        // A user without an applicant record, so tapping a role should lead to the record form.
        newUser(false);
        Activity cv = start(new Intent(RuntimeEnvironment.getApplication(), WhenVcActivity.class)).get();
        RecyclerView tabs = cv.findViewById(R.id.rcv_broad_tab);
        // The tab strip fills in from a request, so the test waits for its four tabs.
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 4);
        assertEquals("我要当CV", text(cv, R.id.center_title));
        View first = page(cv, 0);
        // Page 0 lists three roles in server order; the order is asserted exactly.
        waitFor(() -> titles(first).size() == 3);
        assertEquals(Arrays.asList("《长街灯影》沈青", "《晚班地铁》林夏", "《第七封信》陆探长"), titles(first));
        waitFor(() -> find(first, "12人试音") != null);
        // Tapping tab 3 should move the pager to page 3, which lists its own two roles.
        click(tabs.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(3, ((ViewPager) cv.findViewById(R.id.broad_viewpager)).getCurrentItem());
        waitFor(() -> titles(page(cv, 3)).equals(Arrays.asList("《第七封信》陆探长", "《无声走廊》许医生")));

        // With no record on file, choosing a role opens the record screen instead of the audition
        // screen.
        tapRow(first, "《长街灯影》沈青");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(RecordPersonalDetailsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        click(cv.findViewById(R.id.iv_top_cv));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Matched by the class name's end, since the player class is not imported here.
        assertTrue(player.getComponent().getClassName().endsWith("PlayerActivity"));
        assertEquals("1", player.getExtras().getString("dramaId"));
    }

    @Test
    public void applicantRecordNeedsEveryFieldThenShowsReadOnly() {
        JSONObject user = newUser(false);
        Activity cv = start(new Intent(RuntimeEnvironment.getApplication(), WhenVcActivity.class)).get();
        // The title bar's right button opens the record form directly.
        click(cv.findViewById(R.id.right_title));
        RecordPersonalDetailsActivity record = startedActivity(RecordPersonalDetailsActivity.class);
        waitFor(() -> record.findViewById(R.id.tv_submit).isShown());
        ((EditText) record.findViewById(R.id.edt_nick_name)).setText("新声");
        ((EditText) record.findViewById(R.id.tv_phone)).setText("13900001111");
        // Nickname and phone are filled but QQ is empty, so submitting stops with the QQ prompt
        // and nothing is saved.
        click(record.findViewById(R.id.tv_submit));
        assertEquals("请输入QQ", ShadowToast.getTextOfLatestToast());
        ((EditText) record.findViewById(R.id.edt_qq)).setText("123456");
        ((EditText) record.findViewById(R.id.edt_mailbox)).setText("xinsheng@example.com");
        click(record.findViewById(R.id.rb_sex_girl));
        // With every field set and the girl option chosen, submitting should save the record and
        // switch the form to read-only views.
        click(record.findViewById(R.id.tv_submit));
        waitFor(() -> record.findViewById(R.id.tv_sex).isShown());
        assertEquals("女", text(record, R.id.tv_sex));
        assertEquals(View.GONE, record.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("13900001111", text(record, R.id.tv_phone));
        JSONObject saved = Store.find(server.store.list("cv_records"), "user_id", user.get("user_id"));
        // The girl option is stored as sex 2; newUser's own records use 1.
        assertEquals(2, saved.getIntValue("sex"));
        assertEquals("xinsheng@example.com", saved.getString("user_email"));
    }

    @Test
    public void recordedAuditionIsUploadedToOssAndSubmitted() throws Exception {
        // This user already has a record, so the role tap reaches the audition screen.
        JSONObject user = newUser(true);
        Activity cv = start(new Intent(RuntimeEnvironment.getApplication(), WhenVcActivity.class)).get();
        waitFor(() -> find(page(cv, 0), "《长街灯影》沈青") != null);
        tapRow(page(cv, 0), "《长街灯影》沈青");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AuditionActivity audition = startedActivity(AuditionActivity.class);
        waitFor(() -> "试音".equals(text(audition, R.id.tv_audition)));
        assertEquals("《长街灯影》沈青", text(audition, R.id.tv_title));
        // The "12人试音" count checked here should become 13 in click_count after the submission.
        assertEquals("12人试音", text(audition, R.id.tv_user_num));

        // About a second of recording, paused, which gives the 00:01 length shown.
        recordAndPause(audition);
        assertEquals("00:01", text(audition, R.id.time_long));
        click(audition.findViewById(R.id.ll_submit));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SubmitAuditionsActivity done = startedActivity(SubmitAuditionsActivity.class);
        assertEquals("提交成功", text(done, R.id.center_title));

        JSONObject object = own("oss_objects", user);
        // The recording goes to the object store under a video/ key, and its bytes start with the
        // WAV "RIFF" header.
        assertTrue(object.getString("key").startsWith("video/"));
        byte[] wav = (byte[]) object.get("bytes");
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        JSONObject submitted = own("auditions", user);
        assertEquals("301", submitted.getString("article_id"));
        assertEquals(0, submitted.getIntValue("status"));
        // The role counted 12 auditions before; one submission makes it 13.
        assertEquals(13, Store.find(server.store.list("cv_roles"), "id", "301").getIntValue("click_count"));
        waitFor(() -> !text(done, R.id.tv_title).isEmpty());
        click(done.findViewById(R.id.img_back));
        // Going back from the success screen should finish it and the audition screen both.
        assertTrue(audition.isFinishing() && done.isFinishing());
    }

    @Test
    public void reRecordCancelAndContinueThenASecondSubmissionIsRefused() {
        JSONObject user = newUser(true);
        // A pending (status 0) audition for role 302 already exists, which is what makes the final
        // submit fail.
        addAudition(user, "302", 0, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditionActivity.class).putExtra("articleId", "302");
        AuditionActivity audition = (AuditionActivity) start(intent).get();
        waitFor(() -> "试音".equals(text(audition, R.id.tv_audition)));

        recordAndPause(audition);
        // The recording button opens a popup whose first action restarts the recording from
        // scratch.
        click(audition.findViewById(R.id.ll_recoding));
        PopupWindow reRecord = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("重新录制", text(reRecord.getContentView(), R.id.tv_recoding));
        click(reRecord.getContentView().findViewById(R.id.tv_recoding));
        assertEquals("去录音", text(audition, R.id.tv_audition));
        // A restart leaves the recorder not ready, not merely paused.
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, AudioRecorder.getInstance().getStatus());

        recordAndPause(audition);
        // Cancelling needs the popup's confirm action; after it, the submit area is hidden.
        click(audition.findViewById(R.id.tv_cancel_record));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_determine));
        assertEquals(View.GONE, audition.findViewById(R.id.ll_submit).getVisibility());

        recordAndPause(audition);
        // a second tap in the countdown to continue keeps the recording paused
        click(audition.findViewById(R.id.iv_audition));
        click(audition.findViewById(R.id.iv_audition));
        assertEquals("继续录制", text(audition, R.id.tv_audition));
        assertEquals(AudioRecorder.Status.STATUS_PAUSE, AudioRecorder.getInstance().getStatus());
        // Another tap starts the two-second countdown again; two one-second idles finish it and
        // recording resumes.
        click(audition.findViewById(R.id.iv_audition));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("暂停", text(audition, R.id.tv_audition));
        assertEquals(AudioRecorder.Status.STATUS_START, AudioRecorder.getInstance().getStatus());
        click(audition.findViewById(R.id.iv_audition));
        int before = server.store.list("auditions").size();
        click(audition.findViewById(R.id.ll_submit));
        // The server refuses a second application while one is pending, so the store count stays
        // the same.
        assertEquals("您的申请正在审核中，请勿重复申请", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.list("auditions").size());
    }

    @Test
    public void myAuditionsByStatusPageDeleteAndPlay() {
        JSONObject user = newUser(true);
        for (int i = 0; i < 16; i++) {
            // Sixteen passed auditions: more than the first page holds, so a second page must
            // load.
            addAudition(user, "303", 1, "");
        }
        JSONObject refused = addAudition(user, "305", 2, "台词不完整");
        // The route should open my-auditions, which startedActivity then picks up.
        ARouter.getInstance().build("/main/createVideo").navigation();
        MyAuditionActivity mine = startedActivity(MyAuditionActivity.class);
        View passed = page(mine, 1);
        RecyclerView passedList = passed.findViewById(R.id.rv_content);
        // The first page shows 15 of the 16 rows; the 16th comes only after pulling up at the end
        // of the list.
        waitFor(() -> passedList.getAdapter().getItemCount() == 15);
        passedList.scrollToPosition(14);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        pullUp(passed.findViewById(R.id.srl_refresh));
        waitFor(() -> passedList.getAdapter().getItemCount() == 16);

        View refusedPage = page(mine, 2);
        waitFor(() -> find(refusedPage, "台词不完整") != null);
        // "更多" opens the row's popup, and its first action asks for a confirmation dialog.
        click(find(refusedPage, "更多"));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_recoding));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // a newer refusal comes in while the confirmation is open: the row tapped is still the one deleted
        JSONObject newer = addAudition(user, "303", 2, "音量太小");
        ((SmartRefreshLayout) refusedPage.findViewById(R.id.srl_refresh)).autoRefresh();
        waitFor(() -> find(refusedPage, "音量太小") != null);
        click(confirm.findViewById(com.ixvera.eggwood.base.R.id.tv_garee));
        waitFor(() -> ((RecyclerView) refusedPage.findViewById(R.id.rv_content)).getAdapter().getItemCount() == 1);
        assertNull(Store.find(server.store.list("auditions"), "id", refused.get("id")));
        assertNotNull(Store.find(server.store.list("auditions"), "id", newer.get("id")));

        // A passed row opens the audition screen in playback mode, with a seek bar.
        tapRow(passed, "《晚班地铁》林夏");
        AuditionActivity play = startedActivity(AuditionActivity.class);
        waitFor(() -> "播放".equals(text(play, R.id.tv_audition)));
        SeekBar seek = play.findViewById(R.id.seekbar_view);
        assertEquals(View.VISIBLE, seek.getVisibility());
        click(play.findViewById(R.id.iv_audition));
        assertEquals("暂停", text(play, R.id.tv_audition));
        // The seek bar's max of 4 is taken from the played sample's length.
        waitFor(() -> BgMediaUtil.getInstance().isPlaying() && seek.getMax() == 4);
        click(play.findViewById(R.id.iv_audition));
        assertEquals("播放", text(play, R.id.tv_audition));
        assertTrue(!BgMediaUtil.getInstance().isPlaying());
        long t = SystemClock.uptimeMillis();
        float middle = seek.getWidth() / 2f;
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, middle, seek.getHeight() / 2f, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, middle, seek.getHeight() / 2f, 0));
        // A touch at the bar's horizontal middle with a max of 4 sets progress to 2, and the
        // player follows it.
        assertEquals(2, BgMediaUtil.getInstance().getProgress());
    }

    @Test
    public void imagesAreUploadedUnderFileArrayAndServed() throws Exception {
        newUser(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File a = File.createTempFile("cover", ".png");
        File b = File.createTempFile("photo", ".png");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5});
        List<ImageBean> got = new ArrayList<>();
        // Two temporary files of 3 and 2 bytes are uploaded in one call, and the callback gets one
        // bean per file.
        ImageUploadUtils.getInstance().imageUplad(activity, Arrays.asList(a.getPath(), b.getPath()), new CommonBack<List<ImageBean>>() {
            @Override
            public void getSucc(List<ImageBean> data) {
                got.addAll(data);
            }

            @Override
            public void getError(int code, String msg) {
            }
        });
        waitFor(() -> got.size() == 2);
        // The second bean's id finds its store entry, and reading that entry's URL should return
        // the second file's two bytes.
        JSONObject stored = Store.find(server.store.list("uploads"), "id", got.get(1).getId());
        try (InputStream in = new URL(stored.getString("url")).openStream()) {
            assertArrayEquals(new byte[]{4, 5}, readAll(in));
        }
    }

    // --- helpers

    /** A user of the test's own, logged in, with or without an applicant record. */
    private static JSONObject newUser(boolean record) {
        // A clone of user 101, so the copy can take a new id and mobile number without changing
        // user 101's own entry.
        JSONObject user = (JSONObject) Store.find(server.store.users, "user_id", 101).clone();
        int id = server.store.nextId();
        user.put("user_id", id);
        // user_id is stored as a number and id as its string form; newUser's callers read user_id.
        user.put("id", String.valueOf(id));
        user.put("_mobile", "1390000" + id);
        // Added while holding the list's monitor, so the addition is serialized with any other
        // code that synchronizes on the same list.
        synchronized (server.store.users) {
            server.store.users.add(user);
        }
        // The applicant record decides whether tapping a role opens the record form or the
        // audition screen.
        if (record) {
            JSONObject r = new JSONObject();
            r.put("user_id", id);
            r.put("name", "试音人");
            r.put("sex", 1);
            r.put("phone", "1390000" + id);
            r.put("qq", "10001");
            r.put("user_email", "cv@example.com");
            server.store.list("cv_records").add(r);
        }
        login(user.getString("_mobile"));
        return user;
    }

    private static JSONObject addAudition(JSONObject user, String role, int status, String reason) {
        JSONObject a = new JSONObject();
        // Ids come from the store counter, so Store.find can locate or confirm the deletion of a
        // given audition.
        a.put("id", server.store.nextId());
        a.put("user_id", user.get("user_id"));
        a.put("article_id", role);
        // Every seeded audition points at the same sample file, with a time of "1".
        a.put("audition", "audition_sample.wav");
        a.put("time", "1");
        a.put("status", status);
        a.put("reason", reason);
        a.put("add_time", "2024-05-01 10:00");
        server.store.list("auditions").add(a);
        return a;
    }

    private static JSONObject own(String list, JSONObject user) {
        JSONArray items = server.store.list(list);
        // The list is scanned from the end, so the entry most recently added for the user wins; no
        // match fails the test.
        for (int i = items.size() - 1; i >= 0; i--) {
            // The two user_id values are compared with equals, so they must be the same boxed type
            // to match.
            if (user.get("user_id").equals(items.getJSONObject(i).get("user_id"))) {
                return items.getJSONObject(i);
            }
        }
        throw new AssertionError("nothing of the user in " + list);
    }

    /** Countdown, a second of recording (the microphone runs in real time), pause. */
    private static void recordAndPause(AuditionActivity a) {
        click(a.findViewById(R.id.iv_audition));
        // The countdown shows 2S, then 1S, each advanced by a one-second idle, before recording
        // starts.
        assertEquals("2S", text(a, R.id.tv_audition));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1S", text(a, R.id.tv_audition));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("暂停", text(a, R.id.tv_audition));
        assertEquals("正在录制 00:01", text(a, R.id.time));
        try {
            // The recorder runs in real time, so the test actually waits for audio to be captured
            // before pausing.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(a.findViewById(R.id.iv_audition));
        assertEquals("继续录制", text(a, R.id.tv_audition));
        assertEquals(AudioRecorder.Status.STATUS_PAUSE, AudioRecorder.getInstance().getStatus());
    }

    /** The titles of the roles a CV page lists. */
    private static List<String> titles(View page) {
        List<String> out = new ArrayList<>();
        // A missing page gives an empty list, so a wait can poll before the page exists.
        if (page == null) {
            return out;
        }
        for (Object role : ((WhenVcAdapter) ((RecyclerView) page.findViewById(R.id.rv_content)).getAdapter()).getData()) {
            out.add(((WhenVcBean) role).getTitle());
        }
        return out;
    }

    /** The view of a pager page of the screen, or null while there is none. */
    private static View page(Activity activity, int position) {
        BaseFragmentAdapter pages = (BaseFragmentAdapter) ((ViewPager) activity.findViewById(R.id.broad_viewpager)).getAdapter();
        // Null while the adapter holds no page at this position; a page whose fragment has no view
        // yet also gives null.
        return pages.getCount() > position ? pages.getItem(position).getView() : null;
    }

    private static void click(View view) {
        assertNotNull(view);
        // Idling after the click lets any work the click posted run before the next assertion.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first TextView under root showing exactly this text, or null. */
    private static View find(View root, String text) {
        if (root == null) {
            return null;
        }
        // Depth-first and pre-order with an exact match, so the first matching view in tree order
        // is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        View row = find(root, text);
        // Climbs from the text view to the child directly under a RecyclerView, which is the row
        // itself; the text must lie inside a list row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static void tapRow(View root, String text) {
        click(row(root, text));
    }

    /** A finger drawn up the list: loads the next page. */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The finger goes down at 80% of the height, moves to 20% after 50 ms, and lifts at 100
        // ms: an upward drag that triggers loading more.
        float bottom = refresh.getHeight() * 0.8f;
        float top = refresh.getHeight() * 0.2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, top, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, top, 0));
        ShadowLooper.idleMainLooper();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies blocks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
