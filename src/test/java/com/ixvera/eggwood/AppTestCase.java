package com.ixvera.eggwood;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.base.utils.audiorecord.AudioRecorder;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.floatingview.FloatingView;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.base.utils.CommonConfig;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.stub.ApiServer;
import com.ixvera.stub.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API replacement runs once in this JVM on a free port, and the app's host setting
 * (system property eggwood.host, read by BaseRequestApi.URL_HOST) points at it before any app class reads it.
 * Before each test the host side does what the device would: it resets the singletons Robolectric keeps across
 * tests (ARouter, EventBus, AccountManger), writes ARouter's route cache in place of its dex scan (BUILD-NOTES.md,
 * "ARouter on a JVM"), and only then lets the manifest's Application start. It also stands for what a device does
 * itself: its address parsing (NumericHostShadow), its microphone, the media files' lengths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericHostShadow.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestCase {

    protected static ApiServer server;

    static {
        try {
            server = ApiServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("eggwood.host", server.url());
    }

    @Before
    public void startApplication() throws Exception {
        // the app's process has this JVM's id, so libraries that read /proc/<pid> find it
        ShadowProcess.setPid(Integer.parseInt(ManagementFactory.getRuntimeMXBean().getName().split("@")[0]));
        resetStatics();
        // storage mounted and free as on a device (a JVM reports neither; the downloader checks both)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        writeRouteCache();
        mediaInfo();
        microphone();
        RuntimeEnvironment.getApplication();
    }

    /**
     * The device reads a media file's length itself; Robolectric's MediaMetadataRetriever is told it here, for each
     * WAV file the replacement serves, by its URL.
     */
    private static void mediaInfo() throws Exception {
        try (Stream<Path> files = Files.walk(ApiServer.HOME.resolve("files"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".wav"))::iterator) {
                AudioFileFormat format = AudioSystem.getAudioFileFormat(file.toFile());
                long ms = (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
                String url = server.fileUrl(ApiServer.HOME.resolve("files").relativize(file).toString());
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()),
                        MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
            }
        }
    }

    /**
     * The device's microphone: 16 kHz, 16 bit, in real time (not SystemClock.sleep: that moves the looper's clock).
     * Robolectric's own hands out samples at once, so a recording of seconds grows to gigabytes.
     */
    private static void microphone() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** Runs the main looper (where network callbacks arrive) until the condition holds; fails after ~10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /** Starts the manifest's LAUNCHER activity with the launcher intent, as the home screen does. */
    protected static ActivityController<? extends Activity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no LAUNCHER activity in the manifest", info);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity the app started last (started here), checked to be of the given type. */
    protected static <T extends Activity> T startedActivity(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return type.cast(start(intent).get());
    }

    /** Logs the seed user with this phone in on the replacement and stores the login as the login screens do. */
    protected static UserInfo login(String mobile) {
        JSONObject user = Store.find(server.store.users, "_mobile", mobile);
        assertNotNull("no user " + mobile + " in the seed", user);
        server.store.login(user);
        UserInfo info = JSON.parseObject(user.toJSONString(), UserInfo.class);
        AccountManger.getInstance().updateUserInfo(info);
        AccountManger.getInstance().setUserToken(info.user_token);
        CommonConfig.setHeaders();
        return info;
    }

    /**
     * Singletons that outlive a test, since Robolectric keeps the classes across tests while each test has a new
     * Application and data folder: ARouter, EventBus, AccountManger, the floating player, the screen stack and
     * utilcode's Application and SharedPreferences cache, ButterKnife's click debounce, the player and its service,
     * the audio recorder, the downloader's listeners (a test's download list would toast the next test's downloads),
     * and the requests still in flight (their answers would land in this test).
     */
    private static void resetStatics() throws Exception {
        setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        setStatic(EventBus.class.getName(), "defaultInstance", null);
        setStatic(AccountManger.class.getName(), "instance", null);
        setStatic("com.ixvera.eggwood.mine.downlaod.DownloadUtil", "instance", null);
        setStatic(FloatingView.class.getName(), "mInstance", null);
        setStatic("com.ixvera.base.baseapp.AppManager", "activityStack", null);
        setStatic("com.blankj.utilcode.util.Utils", "sApp", null);
        Field spUtils = Class.forName("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP");
        spUtils.setAccessible(true);
        ((Map<?, ?>) spUtils.get(null)).clear();
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.ixvera.eggwood.base.utils.BgMediaUtil", "mInstance", null);
        setStatic("com.ixvera.eggwood.Mp3Service", "mInstance", null);
        AudioRecorder.getInstance().release(null, false);
        clearAriaMap("com.arialyy.aria.core.scheduler.TaskSchedulers", "mObservers");
        clearAriaMap("com.arialyy.aria.core.AriaManager", "mReceivers");
        Field pending = CallServer.class.getDeclaredField("pending");
        pending.setAccessible(true);
        Map<?, ?> signs = (Map<?, ?>) pending.get(CallServer.getRequestInstance());
        synchronized (signs) {
            for (Object sign : new ArrayList<>(signs.keySet())) {
                CallServer.getRequestInstance().cancelBySign(sign);
            }
        }
    }

    /** Empties a map of the downloader's singleton, where it keeps the screens it calls back, if it has one yet. */
    private static void clearAriaMap(String className, String field) throws Exception {
        Field instance = Class.forName(className).getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Object aria = instance.get(null);
        if (aria != null) {
            Field map = aria.getClass().getDeclaredField(field);
            map.setAccessible(true);
            ((Map<?, ?>) map.get(aria)).clear();
        }
    }

    private static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * What ARouter's dex scan would find (the classes of its routes package on the class path), in its own
     * SharedPreferences cache (SP_AROUTER_CACHE) under the manifest's version, written into the app's data folder
     * before the Application starts.
     */
    private static void writeRouteCache() throws IOException {
        String manifest;
        Properties config = new Properties();
        try (InputStream in = AppTestCase.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
            manifest = new String(Files.readAllBytes(Paths.get(config.getProperty("android_merged_manifest"))), StandardCharsets.UTF_8);
        }
        StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        xml.append("    <set name=\"ROUTER_MAP\">\n");
        for (String route : routeClasses()) {
            xml.append("        <string>").append(route).append("</string>\n");
        }
        xml.append("    </set>\n");
        xml.append("    <string name=\"LAST_VERSION_NAME\">").append(attribute(manifest, "versionName")).append("</string>\n");
        xml.append("    <int name=\"LAST_VERSION_CODE\" value=\"").append(attribute(manifest, "versionCode")).append("\" />\n");
        xml.append("</map>\n");
        String packageName = attribute(manifest, "package");
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(packageName + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.write(prefs.resolve("SP_AROUTER_CACHE.xml"), xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The top-level classes of ARouter's routes package, in folders and jars of the class path. */
    private static Set<String> routeClasses() throws IOException {
        String folder = "com/alibaba/android/arouter/routes/";
        Set<String> out = new TreeSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            List<String> names = new ArrayList<>();
            if (file.isDirectory()) {
                String[] list = new File(file, folder).list();
                names.addAll(list == null ? Collections.<String>emptyList() : Arrays.asList(list));
            } else if (file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        if (e.getName().startsWith(folder) && e.getName().indexOf('/', folder.length()) < 0) {
                            names.add(e.getName().substring(folder.length()));
                        }
                    }
                }
            }
            for (String name : names) {
                if (name.endsWith(".class") && !name.contains("$$Group$$")) {
                    out.add(folder.replace('/', '.') + name.substring(0, name.length() - 6));
                }
            }
        }
        return out;
    }

    private static String attribute(String manifest, String name) {
        Matcher m = Pattern.compile("\\s(?:android:)?" + name + "=\"([^\"]*)\"").matcher(manifest);
        if (!m.find()) {
            throw new IllegalStateException("manifest has no " + name);
        }
        return m.group(1);
    }
}
