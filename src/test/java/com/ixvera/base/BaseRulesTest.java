/*
 * Checks base-module behaviour that screens depend on, under Robolectric's paused main looper.
 * First, the verification-code button's countdown is stepped through simulated time. Next, the
 * string helpers for URL parameters, counts and durations are tested with worked values. Finally,
 * the audio recorder runs through a pause and resume with its own microphone source, which
 * replaces the one AppTestCase installs.
 */
package com.ixvera.base;

import android.widget.TextView;

import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.audiorecord.AudioRecorder;
import com.ixvera.base.utils.audiorecord.FileUtils;
import com.ixvera.base.widget.calendar.base.TimeUtil1;
import com.ixvera.eggwood.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The base module's rules that screens rest on: the code-button countdown, texts of counts and times, recording. */
public class BaseRulesTest extends AppTestCase {

    @Test
    public void codeButtonCountsDownThenComesBack() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        boolean[] finished = {false};
        TimerUtil timer = new TimerUtil(button, "重发验证码");
        timer.setOnTimeFinishCallback(() -> finished[0] = true);
        timer.timers();
        // Idling with no time passed runs only what is due now, which must already show 60s with
        // the button disabled.
        ShadowLooper.idleMainLooper();
        assertFalse(button.isEnabled());
        assertEquals("60s", button.getText().toString());
        // After 30 seconds of looper time the label reads 30s, one step per second.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30s", button.getText().toString());
        // Another 31 seconds makes 61 in all, past the full minute, so the countdown has ended.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("重发验证码", button.getText().toString());
        assertTrue(finished[0]);
    }

    @Test
    public void urlParametersCountsAndTimes() {
        assertEquals("12", StringUtils.readValueFromUrlStrByParamName("/pages/drama/index?type=1&id=12", "id"));
        // A missing parameter gives null, and so does a URL with no query at all.
        assertNull(StringUtils.readValueFromUrlStrByParamName("/pages/drama/index?type=1", "id"));
        assertNull(StringUtils.readValueFromUrlStrByParamName("https://h/drama/12", "id"));
        // 9999 stays as plain digits, while 12345 becomes 1.2万 with one decimal.
        assertEquals("9999", StringUtils.getChWanStr(9999));
        assertEquals("1.2万", StringUtils.getChWanStr("12345"));
        assertEquals("01:15", StringUtils.getTime(75 * 1000, "mm:ss"));
        // 3725 seconds is 1 h 2 min 5 s; the next line's 90000 ms is 1 min 30 s.
        assertEquals("01:02:05", StringUtils.transfom(3725));
        assertEquals("00:01:30", TimeUtil1.getGapTime(90000));
        // Text that cannot be parsed gives 0, and "12.7" gives 12, cut off rather than rounded.
        assertEquals(0, StringUtils.toInt("abc"));
        assertEquals(12, StringUtils.toInt("12.7"));
    }

    @Test
    public void recordingWithAPauseBecomesOneWavFile() throws Exception {
        // Each read waits 5 ms and reports a full buffer, so the 50 ms stretches below yield a
        // small, bounded amount of data.
        ShadowAudioRecord.setSourceProvider(audioRecord -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
        AudioRecorder recorder = AudioRecorder.getInstance();
        recorder.createDefaultAudio("take");
        recorder.startRecord(null);
        Thread.sleep(50);
        // Pausing between the two startRecord calls checks that the second call continues the same
        // take.
        recorder.pauseRecord();
        assertEquals(AudioRecorder.Status.STATUS_PAUSE, recorder.getStatus());
        recorder.startRecord(null);
        Thread.sleep(50);
        recorder.stopRecord(null, true);

        // After stopping, exactly one file remains, named after the createDefaultAudio name and
        // longer than the 44-byte WAV header. No PCM files are left behind.
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, recorder.getStatus());
        List<File> files = FileUtils.getMp3Files();
        assertEquals(1, files.size());
        File wav = files.get(0);
        assertEquals("take.wav", wav.getName());
        assertTrue(wav.length() > 44);
        assertEquals(0, new File(FileUtils.getFilePath("pcm")).listFiles().length);
        // 16 kHz mono 16 bit: 32000 bytes a second, rounded up
        assertEquals(String.valueOf((wav.length() - 44 + 31999) / 32000), FileUtil.getRingDuring(wav.getPath()));
    }
}
