// Stand-in for the Tencent video player (com.tencent.rtmp): renders nothing; keeps the play position by the clock and reports prepared, begin and end.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

/**
 * startPlay reads the media's duration (MediaMetadataRetriever, off the main thread; 0 when it
 * can't be read), then on the main thread reports PREPARED and BEGIN and plays: the position runs
 * with the clock times the rate, pause/resume/seek move it, and at the end it loops or reports END.
 */
public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = this::onEnd;
    private ITXVodPlayListener listener;
    private boolean loop;
    private float rate = 1f;
    private boolean prepared;
    private boolean playing;
    private long durationMs;
    /** The position at anchorAt; while playing it runs on from there. */
    private long positionMs;
    private long anchorAt;
    /** Each startPlay/stopPlay starts a new session, so a late answer of an older one is dropped. */
    private int session;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public int startPlay(final String url) {
        stopPlay(true);
        final int id = session;
        new Thread(() -> {
            final long duration = readDuration(url);
            handler.post(() -> {
                if (id != session) {
                    return;
                }
                durationMs = duration;
                prepared = true;
                playing = true;
                positionMs = 0;
                anchorAt = SystemClock.elapsedRealtime();
                event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, "prepared");
                event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "begin");
                scheduleEnd();
            });
        }).start();
        return 0;
    }

    public void stopPlay(boolean clearLastFrame) {
        session++;
        handler.removeCallbacks(endTask);
        prepared = false;
        playing = false;
        positionMs = 0;
        durationMs = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        if (playing) {
            positionMs = position();
            playing = false;
            handler.removeCallbacks(endTask);
        }
    }

    public void resume() {
        if (prepared && !playing) {
            anchorAt = SystemClock.elapsedRealtime();
            playing = true;
            scheduleEnd();
        }
    }

    /** Seeks to the given second, kept within the media. */
    public void seek(int seconds) {
        if (!prepared) {
            return;
        }
        long to = Math.max(0, seconds * 1000L);
        positionMs = durationMs > 0 ? Math.min(to, durationMs) : to;
        anchorAt = SystemClock.elapsedRealtime();
        scheduleEnd();
    }

    public void setRate(float rate) {
        positionMs = position();
        anchorAt = SystemClock.elapsedRealtime();
        this.rate = rate;
        scheduleEnd();
    }

    /** Seconds. */
    public float getDuration() {
        return durationMs / 1000f;
    }

    /** Seconds. */
    public float getCurrentPlaybackTime() {
        return position() / 1000f;
    }

    private long position() {
        long pos = positionMs;
        if (playing) {
            pos += (long) ((SystemClock.elapsedRealtime() - anchorAt) * rate);
        }
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endTask);
        if (playing && durationMs > 0 && rate > 0) {
            handler.postDelayed(endTask, (long) ((durationMs - position()) / rate));
        }
    }

    private void onEnd() {
        if (loop) {
            positionMs = 0;
            anchorAt = SystemClock.elapsedRealtime();
            scheduleEnd();
        } else {
            positionMs = durationMs;
            playing = false;
            event(TXLiveConstants.PLAY_EVT_PLAY_END, "end");
        }
    }

    private void event(int event, String msg) {
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString(TXLiveConstants.EVT_MSG, msg);
            listener.onPlayEvent(this, event, param);
        }
    }

    private static long readDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
