/*
 * Keeps one process-wide Tencent VOD player for background media playback, recreating it on demand
 * and exposing play, pause, seek, speed and loop controls. Each playMedia overload stops the
 * current stream, builds the player through initVodPlayer if none exists, picks a source (a
 * downloaded copy, an existing local file or an http address) and starts it. Player callbacks
 * return through onPlayEvent, which passes the prepared duration and completion to the latest
 * OnMediaPrepareListener and applies a pending pause. An EpisodeConfig held alongside decides,
 * through isShowFloat, whether playback survives a setPlayerConfig call.
 */
package com.ixvera.eggwood.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixvera.eggwood.base.manager.AccountManger;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class BgMediaUtil implements ITXVodPlayListener {
    /**
     * Created lazily by getInstance; all callers share this instance and therefore a single
     * player.
     */
    private static BgMediaUtil mInstance;
    private final String TAG = BgMediaUtil.class.getSimpleName();
    /**
     * Null until a playMedia call creates it, and set back to null by stopMedia; the pause, seek,
     * speed and query methods check it first, so calls made before playback or after stopping do
     * nothing.
     */
    private TXVodPlayer mVodPlayer;
    private TXVodPlayConfig mVodPlayConfig;
    /**
     * Receives onPrepare and onComplete from onPlayEvent; replaced by each listener-taking
     * playMedia overload and by resumePlayMedia, so only the latest caller is notified.
     */
    private OnMediaPrepareListener prepareListener;
    private EpisodeConfig config;
    private boolean isBarrageOpen = true;
    /**
     * Pending pause request: when true, onPlayEvent pauses the stream as soon as it is prepared;
     * PLAY_EVT_PLAY_BEGIN and resumeMedia clear it.
     */
    private boolean isPause = false;

    /**
     * Creates the instance on first call, re-checking inside the class lock so threads that raced
     * past the outer null check do not each build one.
     */
    public static BgMediaUtil getInstance() {
        if (mInstance == null) {
            synchronized (BgMediaUtil.class) {
                if (mInstance == null) {
                    mInstance = new BgMediaUtil();
                }
            }
        }
        return mInstance;
    }


    private BgMediaUtil() {

    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    public interface OnMediaPrepareListener {
        void onPrepare(int max);

        /**
         * 完成
         */
        void onComplete();
    }

    public void playMedia(Activity activity, boolean isLoadProgress) {
        playMedia(activity, isLoadProgress);
    }

    /**
     * Replaces the player: stops any old one, then builds a TXVodPlayer bound to the current top
     * activity with a fresh TXCloudVideoView, at most 5 cached items under the external files dir
     * in txcache (skipped when that dir is unavailable), looping off, software decoding and this
     * object as event listener. Callers set looping again afterwards.
     */
    private void initVodPlayer() {
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(false);
        }
        mVodPlayer = new TXVodPlayer(ActivityUtils.getTopActivity());
        mVodPlayConfig = new TXVodPlayConfig();
        File f = ActivityUtils.getTopActivity().getExternalFilesDir(null);
        if (f != null) {
            mVodPlayConfig.setCacheFolderPath(f.getPath() + "/txcache");
        }
        mVodPlayConfig.setMaxCacheItems(5);
        mVodPlayer.setPlayerView(new TXCloudVideoView(ActivityUtils.getTopActivity()));
        mVodPlayer.setConfig(mVodPlayConfig);
        mVodPlayer.setLoop(false);
        mVodPlayer.setVodListener(this);
        mVodPlayer.enableHardwareDecode(false);
    }

    /**
     * 播放媒体音频
     * filePathOrUrl 文件路径或网络地址
     * isLoadProgress 是否重新初始化播放器
     */
    public void playMedia(Activity activity, String filePathOrUrl, boolean isLoadProgress) {
        // An empty source is ignored before anything is stopped, so the current stream keeps
        // playing.
        if (TextUtils.isEmpty(filePathOrUrl)) return;
        try {
            if (mVodPlayer != null) {
                mVodPlayer.stopPlay(false);
            }
            // A new player is built only when none exists or the caller asks for a reset through
            // isLoadProgress; otherwise the stopped player is reused.
            if (mVodPlayer == null || isLoadProgress) {
                initVodPlayer();
            }
            // This overload always loops, whatever repeat setting the caller holds.
            mVodPlayer.setLoop(true);
            // Anything not starting with http is treated as a local path that must exist; a
            // missing file is logged and nothing plays, because the old stream was already stopped
            // above.
            if (!filePathOrUrl.startsWith("http")) {
                File file = new File(filePathOrUrl);
                if (!file.exists()) {
                    Log.e("tag", "playVoice: 文件不存在");
                    return;
                }
                mVodPlayer.startPlay(file.getAbsolutePath());
            } else {
                mVodPlayer.startPlay(filePathOrUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放媒体音频
     */
    public void playMedia(Context context, String videoId, int mRepeatType, String path, OnMediaPrepareListener prepareListener) {
        // The listener is stored before the empty-path check, so even an ignored call redirects
        // later onPrepare and onComplete callbacks to it.
        this.prepareListener = prepareListener;
        if (TextUtils.isEmpty(path)) return;
        try {
            if (mVodPlayer != null) {
                mVodPlayer.stopPlay(false);
            }
            if (mVodPlayer == null) {
                initVodPlayer();
            }
            // Downloads are looked up per user: for external dir /ext and user id 7 the directory
            // is /ext/7, which isDownload passes to FileUtilse.createOrExistsDir.
            String fileParentName = context.getExternalFilesDir(null).toString();
            String file = fileParentName + "/" + AccountManger.getInstance().getUserInfo().getUser_id();
            // A local copy named videoId plus the URL's last path segment takes priority over path
            // itself; see getVideoPath.
            if (isDownload(path, videoId, file)) {
                String videoPath = getVideoPath(path, videoId, file);
                mVodPlayer.startPlay(videoPath);
            } else {
                if (!path.startsWith("http")) {
                    File videoFile = new File(path);
                    if (!videoFile.exists()) {
                        Log.e("tag", "playVoice: 文件不存在");
                        return;
                    }
                    mVodPlayer.startPlay(videoFile.getAbsolutePath());
                } else {
                    mVodPlayer.startPlay(path);
                }
            }
            // Looping is set after startPlay and only for repeat type 2; any other value turns
            // looping off on a reused player.
            mVodPlayer.setLoop(mRepeatType == 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放媒体音频
     */
    public void playMedia(Activity activity, String videoId, int mRepeatType, String path, OnMediaPrepareListener prepareListener) {
        // Same as the Context overload above, except the user download directory comes from this
        // activity.
        this.prepareListener = prepareListener;
        if (TextUtils.isEmpty(path)) return;
        try {
            if (mVodPlayer != null) {
                mVodPlayer.stopPlay(false);
            }
            if (mVodPlayer == null) {
                initVodPlayer();
            }
            String fileParentName = activity.getExternalFilesDir(null).toString();
            String file = fileParentName + "/" + AccountManger.getInstance().getUserInfo().getUser_id();
            if (isDownload(path, videoId, file)) {
                String videoPath = getVideoPath(path, videoId, file);
                mVodPlayer.startPlay(videoPath);
            } else {
                if (!path.startsWith("http")) {
                    File videoFile = new File(path);
                    if (!videoFile.exists()) {
                        Log.e("tag", "playVoice: 文件不存在");
                        return;
                    }
                    mVodPlayer.startPlay(videoFile.getAbsolutePath());
                } else {
                    mVodPlayer.startPlay(path);
                }
            }
            mVodPlayer.setLoop(mRepeatType == 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放媒体音频
     */
    public void playMedia(Context context, int mRepeatType, String path, OnMediaPrepareListener prepareListener) {
        // Plays path directly with no downloaded-copy lookup; otherwise matches the videoId
        // overloads, including storing the listener before the empty check and looping only for
        // repeat type 2.
        this.prepareListener = prepareListener;
        if (TextUtils.isEmpty(path)) return;
        try {
            if (mVodPlayer != null) {
                mVodPlayer.stopPlay(false);
            }
            if (mVodPlayer == null) {
                initVodPlayer();
            }
            if (!path.startsWith("http")) {
                File file = new File(path);
                if (!file.exists()) {
                    Log.e("tag", "playVoice: 文件不存在");
                    return;
                }
                mVodPlayer.startPlay(file.getAbsolutePath());
            } else {
                mVodPlayer.startPlay(path);
            }
            mVodPlayer.setLoop(mRepeatType == 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放媒体音频
     */
    public void playMedia(Activity activity, int mRepeatType, String path, OnMediaPrepareListener prepareListener) {
        // Activity form of the overload above, with identical behaviour.
        this.prepareListener = prepareListener;
        if (TextUtils.isEmpty(path)) return;
        try {
            if (mVodPlayer != null) {
                mVodPlayer.stopPlay(false);
            }
            if (mVodPlayer == null) {
                initVodPlayer();
            }
            if (!path.startsWith("http")) {
                File file = new File(path);
                if (!file.exists()) {
                    Log.e("tag", "playVoice: 文件不存在");
                    return;
                }
                mVodPlayer.startPlay(file.getAbsolutePath());
            } else {
                mVodPlayer.startPlay(path);
            }
            mVodPlayer.setLoop(mRepeatType == 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新加载进度
     */
    public void resumePlayMedia(OnMediaPrepareListener prepareListener) {
        // Hands the current duration to the new listener at once, so a screen attaching to an
        // already prepared stream still gets onPrepare, then routes later events to it; with no
        // player the listener is neither called nor stored.
        if (mVodPlayer != null) {
            prepareListener.onPrepare(getMediaMax());
            this.prepareListener = prepareListener;
        }
    }

    /**
     * 设置循环播放
     */
    public void setMediaPlayerLoop(boolean isLoop) {
        if (mVodPlayer != null) {
            mVodPlayer.setLoop(isLoop);
        }
    }

    /**
     * 获取媒体音频的时间长度
     */
    public int getMediaMax() {
        if (mVodPlayer != null) {
            // The int cast drops any fraction of the duration; 0 is returned before any player
            // exists.
            return (int) mVodPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 获取当前播放的进度
     */
    public int getProgress() {
        if (mVodPlayer != null) {
            return (int) mVodPlayer.getCurrentPlaybackTime();
        }
        return 0;
    }

    /**
     * 跳转到指定进度（毫秒）
     */
    public void setSeekTo(int progress) {
        if (mVodPlayer != null) {
            // Converts milliseconds to the seconds seek takes by integer division, so 15999 seeks
            // to 15 and anything under 1000 seeks to 0.
            mVodPlayer.seek(progress / 1000);
        }
    }

    /**
     * 停止播放
     */
    public void stopMedia() {
        if (mVodPlayer != null) {
            Log.e("api2 ", "播放停止");
            // Releasing the player and nulling the field means the next playMedia call builds a
            // fresh one through initVodPlayer, and controls do nothing until then.
            mVodPlayer.stopPlay(true);
            mVodPlayer = null;
        }
    }

    /**
     * 单纯的暂停播放
     */
    public void stopPause() {
        // Unlike pauseMedia, this leaves isPause unchanged, so a stream still preparing is not
        // held paused once prepared.
        if (mVodPlayer != null) {
            Log.e("api2 ", "播放暂停");
            mVodPlayer.pause();
        }
    }

    /**
     * 暂停播放
     */
    public void pauseMedia() {
        // The flag is set even with no player, so the next stream to be prepared is paused by
        // onPlayEvent until resumeMedia or a play-begin event clears it.
        isPause = true;
        if (mVodPlayer != null && mVodPlayer.isPlaying()) {
            mVodPlayer.pause();
        }
    }

    /**
     * 恢复播放
     */
    public void resumeMedia() {
        isPause = false;
        if (mVodPlayer != null) {
            mVodPlayer.resume();
        }
    }

    /**
     * 后退15秒
     */
    public void backMedia() {
        if (mVodPlayer != null) {
            // Current time is truncated before stepping back, so at 42.7 it seeks to 27.
            int currentTime = (int) mVodPlayer.getCurrentPlaybackTime();
            mVodPlayer.seek(currentTime - 15);
        }
    }

    /**
     * 快进15秒
     */
    public void forwardMedia() {
        if (mVodPlayer != null) {
            // Same truncation as backMedia: 42.7 seeks to 57.
            int currentTime = (int) mVodPlayer.getCurrentPlaybackTime();
            mVodPlayer.seek(currentTime + 15);
        }
    }

    /**
     * 设置播放倍率
     */
    public boolean setPlaySpeed(float value) {
        // Returns true whether or not a player existed to receive the rate.
        if (mVodPlayer != null) {
            mVodPlayer.setRate(value);
        }
        return true;
    }

    /**
     * 判断是否在悬浮窗显示
     */
    public boolean isShowFloat() {
        // True only when a player exists, config is set with a non-empty seriesNo, and the player
        // is currently playing; every other combination yields false.
        boolean isShowFloat = false;
        if (mVodPlayer != null) {
            if (config != null) {
                if (TextUtils.isEmpty(config.seriesNo)) {
                    isShowFloat = false;
                } else {
                    if (mVodPlayer.isPlaying()) {
                        isShowFloat = true;
                    } else {
                        isShowFloat = false;
                    }
                }
            } else {
                isShowFloat = false;
            }
        }
        return isShowFloat;
    }

    /**
     * 判断是否播放
     */
    public boolean isPlaying() {
        if (mVodPlayer != null) {
            return mVodPlayer.isPlaying();
        }
        return false;
    }

    public void setPlayerConfig(EpisodeConfig config) {
        setPlayerConfig(config, true);
    }

    /**
     * Stores config first so isShowFloat judges the new value; when isStopWhenNoDisplay is set and
     * that check fails, the player is released via stopMedia. The one-argument form always passes
     * true.
     */
    public void setPlayerConfig(EpisodeConfig config, boolean isStopWhenNoDisplay) {
        this.config = config;
        if (isStopWhenNoDisplay) {
            if (!isShowFloat()) {
                stopMedia();
            }
        }
    }

    /**
     * 获取视频路径
     */
    public static String getVideoPath(String httpUrl, String videoId, String dir) {
        // Builds dir/ plus videoId plus the last URL segment, with no separator between id and
        // name: a/clip.mp4 with id 12 and dir /d gives /d/12clip.mp4. Returns an empty string when
        // the directory cannot be created or the URL has no slash.
        String filePath = "";
        if (!FileUtilse.createOrExistsDir(dir)) return filePath;
        int i = httpUrl.lastIndexOf('/');
        if (i != -1) {
            filePath = dir + "/" + videoId + httpUrl.substring(i + 1);
        }
        return filePath;
    }

    /**
     * 是否已被下载
     */
    public static boolean isDownload(String httpUrl, String videoId, String dir) {
        // Uses the same file-name rule as getVideoPath, so the two must change together; false
        // when that path cannot be built or no file exists there.
        String filePath = "";
        if (FileUtilse.createOrExistsDir(dir)) {
            int i = httpUrl.lastIndexOf('/');
            if (i != -1) {
                filePath = dir + "/" + videoId + httpUrl.substring(i + 1);
            }
        }
        if (TextUtils.isEmpty(filePath)) return false;
        File downloaded = new File(filePath);
        if (!FileUtilse.isFileExists(downloaded)) return false;
        return true;
    }

    public boolean isBarrageOpen() {
        return isBarrageOpen;
    }

    public void setBarrageOpen(boolean barrageOpen) {
        isBarrageOpen = barrageOpen;
    }

    public EpisodeConfig getPlayerConfig() {
        // Created lazily so callers never get null, though isShowFloat then sees an empty seriesNo
        // and reports false.
        if (config == null) {
            config = new EpisodeConfig();
        }
        return config;
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // Every event except the progress event is logged with its message text.
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            String msg = "TXLivePlayer onPlayEvent event: " + event + ", "
                    + param.getString(TXLiveConstants.EVT_MSG);
            TXCLog.d(TAG, msg);
        }

        // Prepared: the listener gets the duration, then a pending pauseMedia request pauses the
        // new stream.
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            if (prepareListener != null) {
                prepareListener.onPrepare(getMediaMax());
            }

            if (isPause) {
                mVodPlayer.pause();
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // End of a non-looping stream is reported as onComplete to the latest listener.
            if (prepareListener != null) {
                prepareListener.onComplete();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            //已开始播放
            isPause = false;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }
}
