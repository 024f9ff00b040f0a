package com.ixvera.eggwood.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.network.noHttp.CallServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** What a finger and an eye do on the mine screens' lists and buttons. */
public final class Screens {

    private Screens() {
    }

    /** A tap, with the time between taps a finger takes (ButterKnife drops a second tap until the looper runs). */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and answers the intent of the screen it started (null when none). */
    public static Intent open(View view) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(view);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list's rows, laid out. */
    public static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** A row's view, laid out. */
    public static View row(RecyclerView list, int position) {
        rows(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether every request the screen sent has been answered on the main looper. */
    public static boolean answered(Object screen) {
        ShadowLooper.idleMainLooper();
        try {
            Field pending = CallServer.class.getDeclaredField("pending");
            pending.setAccessible(true);
            Map<?, ?> calls = (Map<?, ?>) pending.get(CallServer.getRequestInstance());
            synchronized (calls) {
                return !calls.containsKey(screen);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
