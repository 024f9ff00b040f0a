/*
 * Drives FaceListAdapter inside a four-column grid RecyclerView laid out at a fixed 1080×1920. It
 * checks that the first item's image loads from the test API server, and that addNewData replaces
 * the list rather than appending to it.
 */
package com.ixvera.base.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.eggwood.AppTestCase;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.adapter.FaceListAdapter;
import com.ixvera.eggwood.play.bean.FaceImageBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** An app list on CommonQuickAdapter (the gift emoji grid) shows its items, loads their images and takes new data. */
public class CommonQuickAdapterTest extends AppTestCase {

    @Test
    public void showsItemsWithImagesAndReplacesThem() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 4));
        list.addItemDecoration(new GridDividerItemDecoration(RuntimeEnvironment.getApplication()));
        FaceListAdapter adapter = new FaceListAdapter(R.layout.item_face_list2);
        list.setAdapter(adapter);

        adapter.addNewData(Arrays.asList(new FaceImageBean("1", server.fileUrl("emoj/1.png")),
                new FaceImageBean("2", server.fileUrl("emoj/2.png")), new FaceImageBean("3", server.fileUrl("emoj/3.png"))));
        // RecyclerView creates child views only during a layout pass, so the three items exist
        // only after this call.
        layout(list);
        assertEquals(3, list.getChildCount());
        ImageView face = list.getChildAt(0).findViewById(R.id.iv_face);
        // The image arrives asynchronously; waitFor runs the main looper until a drawable is set,
        // failing after about 10 s.
        waitFor(() -> face.getDrawable() != null);

        adapter.addNewData(Collections.singletonList(new FaceImageBean("9", server.fileUrl("emoj/10.png"))));
        layout(list);
        // One child where there were three shows that the earlier items were replaced.
        assertEquals(1, list.getChildCount());
        assertEquals("9", adapter.getItem(0).emoj_id);
    }

    /**
     * The exact measure followed by layout gives the list a real size; without both, no children
     * are created.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
