package com.ixvera.eggwood;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start the app"): the host's part of a start and no more. Robolectric is the device:
 * the API replacement runs on a free port (AppTestCase), the manifest's LAUNCHER activity starts with the launcher
 * intent under the manifest's Application, the activities the app starts are started, those it finishes are
 * closed, and the main looper runs. Each time the screen changes, its visible texts are printed and a screenshot
 * is saved as target/start-N.png. The user's part is a list of taps on visible texts (system property
 * {@code taps}, comma-separated; {@code swipe} turns the visible pager one page on, {@code hint=text} types the text
 * into the visible field showing that hint, {@code back} presses the back key on the top window); each waits until
 * its text shows. The user allows each permission the app asks for, and the result goes back to the activity as
 * the system hands it. Run with {@code mvn -B -o test -Dtest=StartApp}; it is left out of the normal test run.
 */
public class StartApp {

    static final String TAPS = "同意,swipe,立即体验,暂不领取,我的";

    @Test
    public void start() throws Throwable {
        // Screenshots need Robolectric's native graphics, which exists for x86-64 Linux and Windows and for macOS.
        String os = System.getProperty("os.name").toLowerCase();
        String arch = System.getProperty("os.arch");
        boolean nativeGraphics = os.contains("mac") || "amd64".equals(arch) || "x86_64".equals(arch);
        System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
        Result result = new JUnitCore().run(Run.class);
        if (!result.wasSuccessful()) {
            throw result.getFailures().get(0).getException();
        }
    }

    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run extends AppTestCase {
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private final Set<ShadowActivity.PermissionsRequest> asked = Collections.newSetFromMap(new IdentityHashMap<>());
        private String lastScreen = "";
        private String lastToast;
        private int shots;

        @Test
        public void run() throws Exception {
            stack.add(launch());
            List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", TAPS).split(",")));
            taps.removeIf(String::isEmpty);
            // Up to 60 s of the app's time; a tap waits for its text, and the app runs 3 s after the last one.
            long idleAfterTaps = 0;
            for (int step = 0; step < 240 && idleAfterTaps < 3000; step++) {
                runFor(250);
                follow();
                allowPermissions();
                show();
                if (stack.isEmpty()) {
                    System.out.println("== the app has closed");
                    return;
                }
                if (taps.isEmpty()) {
                    idleAfterTaps += 250;
                } else if (tap(taps.get(0))) {
                    System.out.println(">> tap " + taps.remove(0));
                }
            }
            if (!taps.isEmpty()) {
                System.out.println("!! not shown, not tapped: " + taps);
            }
        }

        /** Lets the main looper run for the app's time given, with the network's callbacks arriving. */
        private void runFor(long millis) throws InterruptedException {
            for (long t = 0; t < millis; t += 50) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }

        /** Starts what the app started (in the app) and closes what it finished, as the system would. */
        private void follow() {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("== opens outside the app: " + next);
                    continue;
                }
                ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (top != null && !top.get().isFinishing()) {
                    top.pause();
                }
                stack.add(start(next));
                if (top != null && !top.get().isFinishing()) {
                    top.stop();
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    if (wasTop) {
                        controller.pause().stop();
                    }
                    controller.destroy();
                    stack.remove(i);
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
        }

        /** The permission dialog the system would show, allowed: what was asked is granted and the result handed on. */
        private void allowPermissions() {
            for (ActivityController<? extends Activity> controller : stack) {
                Activity activity = controller.get();
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request != null && asked.add(request)) {
                    System.out.println("== permission asked: " + String.join(", ", request.requestedPermissions) + ", allowed");
                    shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                }
            }
        }

        /**
         * The windows on screen, bottom to top: the top activity's and its dialogs' and popups' root views (the
         * system hides the windows of the activities under it).
         */
        @SuppressWarnings("unchecked")
        private List<View> windows() {
            try {
                Class<?> global = Class.forName("android.view.WindowManagerGlobal");
                Object instance = global.getMethod("getInstance").invoke(null);
                Field views = global.getDeclaredField("mViews");
                views.setAccessible(true);
                Activity top = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
                List<View> out = new ArrayList<>();
                for (View view : (List<View>) views.get(instance)) {
                    Activity owner = owner(view);
                    if (view.isShown() && view.getWidth() > 0 && (owner == null || owner == top)) {
                        out.add(view);
                    }
                }
                // an activity's window is added when it resumes, after a dialog shown in onCreate: order by type
                out.sort(Comparator.comparingInt(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type));
                return out;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The activity a window belongs to: its own window, or a dialog's or popup's by its context; else null. */
        private Activity owner(View window) {
            for (ActivityController<? extends Activity> controller : stack) {
                if (controller.get().getWindow().getDecorView() == window) {
                    return controller.get();
                }
            }
            Context context = window.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity ? (Activity) context : null;
        }

        private void show() throws Exception {
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("-- toast: " + toast);
                lastToast = toast;
            }
            if (stack.isEmpty()) {
                return;
            }
            StringBuilder screen = new StringBuilder("== " + stack.get(stack.size() - 1).get().getClass().getSimpleName());
            for (View window : windows()) {
                screen.append("\n  [").append(windowName(window)).append("]");
                List<String> texts = new ArrayList<>();
                texts(window, texts);
                for (String text : texts) {
                    screen.append("\n    ").append(text);
                }
            }
            if (!screen.toString().equals(lastScreen)) {
                lastScreen = screen.toString();
                System.out.println(lastScreen);
                screenshot();
            }
        }

        /** The activity or dialog whose window this is. */
        private String windowName(View window) {
            for (ActivityController<? extends Activity> controller : stack) {
                if (controller.get().getWindow().getDecorView() == window) {
                    return controller.get().getClass().getSimpleName();
                }
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.getWindow().getDecorView() == window) {
                    // a popup is a view of the app shown in a plain Dialog
                    View popup = dialog.getClass() == Dialog.class ? find(window, BasePopupView.class) : null;
                    return (popup != null ? popup : dialog).getClass().getSimpleName();
                }
            }
            return window.getClass().getSimpleName();
        }

        private static void texts(View view, List<String> out) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                if (text.getText().length() > 0) {
                    out.add(text.getText().toString());
                } else if (view instanceof EditText && text.getHint() != null) {
                    out.add("(" + text.getHint() + ")");
                }
            } else if (view.getContentDescription() != null) {
                out.add("<" + view.getContentDescription() + ">");
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    texts(group.getChildAt(i), out);
                }
            }
        }

        /**
         * Taps the top-most visible view showing the text (a check box or radio button itself, else the view or its
         * nearest parent with a click listener), types into the field showing the hint ({@code hint=text}) or presses
         * back on the top window; false while none shows.
         */
        private boolean tap(String what) {
            List<View> windows = windows();
            if ("back".equals(what) && !windows.isEmpty()) {
                View top = windows.get(windows.size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return true;
            }
            for (int i = windows.size() - 1; i >= 0; i--) {
                if (what.contains("=")) {
                    EditText field = findHint(windows.get(i), what.substring(0, what.indexOf('=')));
                    if (field != null) {
                        field.setText(what.substring(what.indexOf('=') + 1));
                        return true;
                    }
                    continue;
                }
                if ("swipe".equals(what)) {
                    ViewPager2 pager = find(windows.get(i), ViewPager2.class);
                    if (pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() > 1) {
                        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                        return true;
                    }
                    continue;
                }
                View view = findText(windows.get(i), what);
                if (view != null) {
                    while (!view.hasOnClickListeners() && !(view instanceof Checkable) && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                    return true;
                }
            }
            return false;
        }

        private static View findText(View view, String text) {
            return first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())
                    || text.contentEquals(String.valueOf(v.getContentDescription())));
        }

        private static EditText findHint(View view, String hint) {
            return (EditText) first(view, v -> v instanceof EditText && hint.contentEquals(String.valueOf(((EditText) v).getHint())));
        }

        private static <T extends View> T find(View view, Class<T> type) {
            return type.cast(first(view, type::isInstance));
        }

        /** The first visible view, depth first, that matches. */
        private static View first(View view, Predicate<View> match) {
            if (!view.isShown()) {
                return null;
            }
            if (match.test(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = first(((ViewGroup) view).getChildAt(i), match);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** Draws the windows bottom to top (dialogs centred over a dim layer) into target/start-N.png. */
        private void screenshot() throws Exception {
            if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                return;
            }
            View base = stack.get(stack.size() - 1).get().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            for (View window : windows()) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                canvas.save();
                if (window != base && window.getWidth() < base.getWidth()) {
                    if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                        canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                    }
                    int gravity = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                    float y = gravity == Gravity.BOTTOM ? base.getHeight() - window.getHeight()
                            : gravity == Gravity.TOP ? 0 : (base.getHeight() - window.getHeight()) / 2f;
                    canvas.translate((base.getWidth() - window.getWidth()) / 2f, y);
                }
                window.draw(canvas);
                canvas.restore();
            }
            File file = new File("target/start-" + (++shots) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (screenshot " + file + ")");
        }
    }
}
