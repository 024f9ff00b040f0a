/*
 * Runs audio playback outside the player screen and keeps a custom media notification in step with
 * it. State sits in the instance fields: the album bean, the current episode, the episode list,
 * and the downloaded list with its position. The one-second tick handler reads the static flags.
 * Notification buttons broadcast to a receiver named by class string, and the @Subscribe handlers
 * here react to exit, pause, play, next and last events. Online episodes load through
 * getWorkSeriesDetails, which starts BgMediaUtil and chains to the next episode on completion;
 * downloaded items play through block instead. initNotificationBar must run first, because most
 * paths write to contentView without a null check.
 */
package com.ixvera.eggwood;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.PlayerBean;
import com.ixvera.eggwood.base.event.EventMessage;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.base.utils.EpisodeConfig;
import com.ixvera.eggwood.event.ExitEvent;
import com.ixvera.eggwood.event.LastEvent;
import com.ixvera.eggwood.event.NextEvent;
import com.ixvera.eggwood.event.PauseEvent;
import com.ixvera.eggwood.event.PlayEvent;
import com.ixvera.eggwood.event.PlayRootEvent;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.play.EpisodeDetailActivity;
import com.ixvera.eggwood.play.bean.EpisodeBean;
import com.ixvera.eggwood.play.bean.EpisodeListBean;
import com.ixvera.eggwood.play.bean.PlayerEpisodeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Mp3Service extends Service {
    /**
     * Lazily created by getInstance; the methods and the event handlers all share this one
     * object's fields.
     */
    private static Mp3Service mInstance;
    /**
     * Album-level data: drama name, author and the user-paid flag that the pay checks consult.
     */
    public PlayerBean bean;
    /**
     * Details of the episode now playing, set from each successful getWorkSeriesDetails; its next
     * and last series numbers drive navigation.
     */
    public PlayerEpisodeBean episdeBean;
    public boolean isSelectAllBlock;//是否是下载专辑
    /**
     * Downloaded items walked by block and by next/last when isDownload is true.
     */
    public List<DownloadData> mData;
    /**
     * Index into mData, -1 before any item is chosen. block reads mData.get(mPosition), so it must
     * be in range whenever block runs.
     */
    public int mPosition = -1;
    /**
     * Key used to find the current row in episodeList and sent with every progress report; block
     * and getWorkSeriesDetails set it.
     */
    public String seriesNo;//当前播放的集
    /**
     * Static so the static MyHandler can read it. The isMediaPause() method reads this flag to
     * pick pause or resume, but never flips it itself.
     */
    public static boolean isMediaPause;//暂停播放
    /**
     * Seconds counted by the tick handler while playing, compared against closeEpisodeTime * 60.
     */
    public static int mPlayTime = 0;
    /**
     * While true, the tick handler stops counting mPlayTime.
     */
    public static boolean isChangeSeek;
    public static boolean isCloseTimer;//是否定时关闭
    public static int closeEpisodeMax;//定时多少集
    public static int closeEpisodeTime;//定时规定时间
    public int mCurClose = -1;//播放到第几集定时关闭
    /**
     * Index in episodeList of the current series, written by episodeListRefresh and
     * markCurrentListened.
     */
    public int seriesNumber = 0;//播放的当前集
    /**
     * Used as the notification tag; notify and cancel must pass this same tag together with
     * notificationId to address the one notification.
     */
    public String TAG = EpisodeDetailActivity.class.getSimpleName();
    public int notificationId = 999;
    public Notification notification;
    public NotificationManagerCompat notificationManagerCompat;
    public RemoteViews contentView;
    public EpisodeConfig mEpisodeConfig = new EpisodeConfig();
    /**
     * Guard against overlapping detail requests from next/last; see nextEvent.
     */
    private boolean isNew = false;
    public boolean isReward = false;//刚刚打赏，不刷新音频，只需要刷新选集
    /**
     * Online episode list used for the pay checks, the selection marks and the wrap to the first
     * episode.
     */
    public List<EpisodeBean> episodeList = new ArrayList<>();
    /**
     * Set by block; makes next/last walk mData and keeps isMediaPause() from calling
     * setPlayerConfig.
     */
    public boolean isDownload = false;//是否是下载的播放显示
    /**
     * Set whenever the requested next or last episode is locked, just before playback is paused.
     */
    public boolean isPayNew = false;//付费后播放下一集


    public Mp3Service() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * Double-checked lazy creation under the class lock, so concurrent first callers still get one
     * object.
     */
    public static Mp3Service getInstance() {
        if (mInstance == null) {
            synchronized (Mp3Service.class) {
                if (mInstance == null) {
                    mInstance = new Mp3Service();
                }
            }
        }
        return mInstance;
    }



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    /**
     * Static, shared by the tick runnable and the prepare callback in getWorkSeriesDetails.
     */
    public static MyHandler mHandler = new MyHandler();
    @Override
    public void onCreate() {
        Log.i("shxtapp", "创建服务");
    }

    @Override
    public void onDestroy() {
        Log.i("shxtapp", "停止服务");
        // The check avoids the EventBus error raised when unregistering a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("shxtapp", "启动服务");
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Creates a fresh RemoteViews and notification each call, wires the five buttons, and posts
     * the notification. With isData true and both beans loaded, it also fills the text and cover
     * through mp3ContentView.
     */
    public void initNotificationBar(boolean isData) {
        this.contentView = new RemoteViews(AppUtils.getAppPackageName(), R.layout.notification_control);
        notificationManagerCompat = NotificationManagerCompat.from(AppApplication.mContext);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppApplication.mContext, AppUtils.getAppPackageName()).setDefaults(Notification.DEFAULT_SOUND |
                Notification.DEFAULT_LIGHTS).setOnlyAlertOnce(true).setCustomContentView(contentView).setCategory(Notification.CATEGORY_TRANSPORT)
                .setWhen(System.currentTimeMillis())
                .setPriority(5)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setVibrate(new long[]{0L}).setSound(null)
                .setSmallIcon(R.mipmap.ic_logo);
        // From Android 8.0 a channel is required. Its id is the package name, matching the id
        // given to the builder, and it is created with lights and vibration off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0适配
            NotificationChannel notificationChannel = new NotificationChannel(AppUtils.getAppPackageName(), "媒体控制", NotificationManager.IMPORTANCE_DEFAULT);
            Uri defaultUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + AppUtils.getAppPackageName() + "/raw/");
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(defaultUri, audioAttributes);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManagerCompat != null)
                notificationManagerCompat.createNotificationChannel(notificationChannel);
        }
        // The pending intents below are attached to contentView after build; they show on screen
        // because the notify call comes after them.
        notification = builder.build();

        // Each button gets its own action string. All five share request code 0 and the same flags, so
        // the action is the only thing that keeps their PendingIntents distinct. Giving two
        // buttons the same action would make them share one PendingIntent. The receiver is
        // addressed by class name, so that string must match the receiver's real name.
        Intent rootIntent = new Intent("root");
        rootIntent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.ixvera.eggwood.Mp3Receiver"));
        PendingIntent rootPendingIntent = PendingIntent.getBroadcast(AppApplication.mContext, 0, rootIntent, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.rl_root, rootPendingIntent);

        Intent pauseIntent = new Intent("pause");
        pauseIntent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.ixvera.eggwood.Mp3Receiver"));
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(AppApplication.mContext, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.bt_notic_pause, pausePendingIntent);

        Intent nextIntent = new Intent("next");
        nextIntent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.ixvera.eggwood.Mp3Receiver"));
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(AppApplication.mContext, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.bt_notic_next, nextPendingIntent);

        Intent lastIntent = new Intent("last");
        lastIntent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.ixvera.eggwood.Mp3Receiver"));
        PendingIntent lastPendingIntent = PendingIntent.getBroadcast(AppApplication.mContext, 0, lastIntent, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.bt_notic_last, lastPendingIntent);

        Intent cancelIntent = new Intent("cancel");
        cancelIntent.setComponent(new ComponentName(AppUtils.getAppPackageName(), "com.ixvera.eggwood.Mp3Receiver"));
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(AppApplication.mContext, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.bt_notic_cancel, cancelPendingIntent);
        // Posting runs on its own short-lived thread; every later change to contentView is
        // followed by the same notify call so the shown notification is replaced.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (notificationManagerCompat != null && notification != null)
                    notificationManagerCompat.notify(TAG, notificationId, notification);
            }
        }).start();
        if (isData) {
            // For example, drama "Moon" and series title "Ep1" give the title "Moon-Ep1" and a
            // second line of the author, "  -  ", then "Ep1".
            if (episdeBean != null && bean != null) {
                //没有下载，有专辑和剧集数据
                mp3ContentView(episdeBean.getImages(), bean.getDrama_name() + "-" + episdeBean.getSeries_title(), bean.getAuthor(), episdeBean.getSeries_title());
            }
        }
    }

    //定义Handler每秒更新一次
    public static class MyHandler extends Handler {
        public MyHandler() {
        }

        /**
         * Called once per tick message. It counts a second only while neither paused nor seeking.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isMediaPause && !isChangeSeek) {//没有暂停播放
                mPlayTime++;
                //超过定时时间，停止播放
                if (isCloseTimer && closeEpisodeMax < 0 && mPlayTime > closeEpisodeTime * 60) {
                    // Reached when the timer is on, closeEpisodeMax is negative and the count
                    // passes the limit; with closeEpisodeTime 30, the first tick where mPlayTime
                    // becomes 1801.
                    ToastUtils.show(AppApplication.mContext, "定时结束，自动停止");
                    // Posts an EventMessage with code 999, then stops the player through
                    // BgMediaUtil.
                    EventBus.getDefault().post(new EventMessage<>(999));
                    BgMediaUtil.getInstance().stopPause();
                }
            }
        }
    }


    /**
     * Tick source: each run queues itself again for one second later and then sends one what-0
     * message to mHandler.
     */
    public static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Re-posting before sending keeps the tick going; nothing in this class removes this
            // callback.
            mHandler.postDelayed(runnable, 1000);
            Message message = new Message();
            message.what = 0;
            mHandler.sendMessage(message);
        }
    };


    /**
     * Cancels the media notification, finishes every tracked activity, then ends the process.
     */
    @Subscribe
    public void exitEvent(ExitEvent event) {
        if (notificationManagerCompat != null) {
            notificationManagerCompat.cancel(TAG, notificationId);
        }
        AppManager.getAppManager().finishAllActivity();
        System.exit(0);
        AppUtils.exitApp();
    }


    /**
     * Brings the app to the front and hides the notification shade.
     */
    @Subscribe
    public void playEvent(PlayRootEvent event) {
        AppUtils.launchApp(AppUtils.getAppPackageName());
        NotificationUtils.setNotificationBarVisibility(false);
    }


    /**
     * PauseEvent and PlayEvent do the same thing: the current value of the static isMediaPause
     * flag decides whether playback pauses or resumes.
     */
    @Subscribe
    public void pauseEvent(PauseEvent event) {
        isMediaPause();
    }

    @Subscribe
    public void playEvent(PlayEvent event) {
        isMediaPause();
    }


    @Subscribe
    public void nextEvent(NextEvent event) {
        // isNew blocks a second next/last while a detail request is in flight. It is set just
        // before getWorkSeriesDetails and cleared in both its onSuccess and onFail. While the
        // player screen is open, it handles the event itself.
        if (!isNew && !ActivityUtils.isActivityExistsInStack(EpisodeDetailActivity.class)) {
            // The work is moved to the UI thread because BgMediaUtil and the toasts are driven
            // from there.
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Online mode steps through the episode's next series; download mode steps
                    // through mData.
                    if (!isDownload) {
                        if (episdeBean != null && bean != null) {
                            if (episodeList != null && episodeList.size() > 0) {
                                // At the last episode, repeat type 0 wraps to the first episode;
                                // any other type saves progress and shows a toast.
                                if (TextUtils.isEmpty(episdeBean.getNext_series())) {
                                    if (AppApplication.mRepeatType == 0) {
                                        goOneSeries();
                                    } else {
                                        goProgress();//提交播放进度
                                        ToastUtils.show(AppApplication.mContext, "已到最后一集");
                                    }
                                } else {
                                    goProgress();//提交播放进度
                                    boolean isPay = false;
                                    // An episode may be played when it is not marked is_pay 1 or
                                    // the user has paid for the album. With duplicate series
                                    // numbers, any playable match allows playback.
                                    for (int i = 0; i < episodeList.size(); i++) {
                                        if (episodeList.get(i).getSeries_no().equals(episdeBean.getNext_series())) {
                                            //不需要付费或者已经付过费
                                            if (episodeList.get(i).getIs_pay() != 1 || bean.getIs_user_pay() == 1) {
                                                isPay = true;
                                            }
                                        }
                                    }
                                    // The media is stopped and isNew raised before the request, so
                                    // a further next/last is ignored until the response arrives.
                                    if (isPay) {
                                        BgMediaUtil.getInstance().stopMedia();
                                        isNew = true;
                                        getWorkSeriesDetails(episdeBean.getNext_series());
                                    } else {
                                        //去支付
                                        isPayNew = true;
                                        // Setting the flag first makes isMediaPause() take its
                                        // pause branch.
                                        isMediaPause = true;
                                        isMediaPause();
                                    }
                                }
                            }
                        }
                    } else {
                        if (mData != null) {
                            // Step forward and clamp. For example, with 3 items and mPosition 2,
                            // it becomes 3, which is out of range, so it goes back to 2 and the
                            // last-episode toast shows.
                            mPosition++;
                            if (mPosition < mData.size()) {
                                block(mData.get(mPosition).getSeriesNo(), mData.get(mPosition).getUrl(), false);
                            } else {
                                mPosition = mData.size() - 1;
                                ToastUtils.show(AppApplication.mContext, "已到最后一集");
                            }
                        }
                    }
                }
            });

        }
    }


    /**
     * Mirror of nextEvent for the previous episode. Progress is saved before the first-episode
     * check, and there is no wrap-around at the start.
     */
    @Subscribe
    public void lastEvent(LastEvent event) {
        if (!isNew && !ActivityUtils.isActivityExistsInStack(EpisodeDetailActivity.class)) {
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDownload) {
                        goProgress();//提交播放进度
                        if (episdeBean != null) {
                            if (TextUtils.isEmpty(episdeBean.getLast_series())) {
                                com.blankj.utilcode.util.ToastUtils.showLong("已到第一集");
                            } else {
                                boolean isPay = false;
                                // Same playability rule as next: a series not marked is_pay 1, or
                                // an album the user paid for.
                                for (int i = 0; i < episodeList.size(); i++) {
                                    if (episodeList.get(i).getSeries_no().equals(episdeBean.getLast_series())) {
                                        //不需要付费或者已经付过费
                                        if (episodeList.get(i).getIs_pay() != 1 || bean.getIs_user_pay() == 1) {
                                            isPay = true;
                                        }
                                    }
                                }
                                if (isPay) {
                                    BgMediaUtil.getInstance().stopMedia();
                                    isNew = true;
                                    getWorkSeriesDetails(episdeBean.getLast_series());
                                } else {
                                    //去支付
                                    isPayNew = true;
                                    isMediaPause = true;
                                    isMediaPause();
                                }
                            }
                        }
                    } else {
                        // The decrement happens before the null check. For example, at mPosition 0
                        // it becomes -1, fails the range test, is reset to 0, and the
                        // first-episode toast shows.
                        mPosition--;
                        if (mData != null) {
                            if (mPosition > -1 && mPosition < mData.size()) {
                                block(mData.get(mPosition).getSeriesNo(), mData.get(mPosition).getUrl(), false);
                            } else {
                                mPosition = 0;
                                com.blankj.utilcode.util.ToastUtils.showLong("已到第一集");
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Applies the current flag rather than toggling it. When paused it calls pauseMedia and shows
     * the play icon; otherwise it calls setPlayerConfig (online only), resumes, and shows the
     * pause icon. Both branches re-post the notification.
     */
    public void isMediaPause() {
        if (isMediaPause) {
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BgMediaUtil.getInstance().pauseMedia();
                }
            });
            // The notification button shows the action that a press will take next, so a paused
            // player shows the play icon.
            if (contentView != null)
                contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_play);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (notificationManagerCompat != null && notification != null) {
                        notificationManagerCompat.notify(TAG, notificationId, notification);
                    }
                }
            }).start();
        } else {
            // Pushes the saved player config back before resuming. The false argument is what the
            // existing comment calls not showing the floating window.
            if (!isDownload) {
                //默认不显示浮窗
                BgMediaUtil.getInstance().setPlayerConfig(mEpisodeConfig, false);
            }
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BgMediaUtil.getInstance().resumeMedia();
                }
            });
            if (contentView != null)
                contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_paue);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (notificationManagerCompat != null && notification != null) {
                        notificationManagerCompat.notify(TAG, notificationId, notification);
                    }
                }
            }).start();
        }
    }

    //修改Notice的文本内容
    public void mp3ContentView(List<String> images, String DramaName, String Author, String SeriesTitle) {
        // Everything runs on the UI thread. The text is posted at once; the cover follows later,
        // when Glide delivers the bitmap, with a second notify.
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_paue);
                contentView.setTextViewText(R.id.tv_title, DramaName);//歌曲标题
                contentView.setTextViewText(R.id.tv_auth, Author + "  -  " + SeriesTitle);//讲述者
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (notificationManagerCompat != null && notification != null) {
                            notificationManagerCompat.notify(TAG, notificationId, notification);
                        }
                    }
                }).start();
                //加载图片
                String image = "";
                // Only the first image is used. With a null or empty list the Glide model is an
                // empty string, and the cover is changed only inside onResourceReady.
                if (images != null && images.size() > 0) {
                    image = images.get(0);
                }
                Glide.with(AppApplication.mContext).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A null bitmap falls back to the app logo.
                        if (resource != null) {
                            contentView.setImageViewBitmap(R.id.iv_cover, resource);
                        } else {
                            contentView.setImageViewResource(R.id.iv_cover,R.mipmap.ic_logo);
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (notificationManagerCompat != null && notification != null) {
                                    notificationManagerCompat.notify(TAG, notificationId, notification);
                                }
                            }
                        }).start();
                    }
                });
            }
        });

    }

    /**
     * Auto-advance used when an episode completes. Unlike nextEvent, it does not stop the media or
     * raise isNew first, and at the end without wrap it also posts the code-999 EventMessage.
     */
    public void goNextSeries() {
        if (episdeBean != null) {
            if (TextUtils.isEmpty(episdeBean.getNext_series())) {
                if (AppApplication.mRepeatType == 0) {
                    goOneSeries();
                } else {
                    goProgress();//提交播放进度
                    ToastUtils.show(AppApplication.mContext, "已到最后一集");
                    EventBus.getDefault().post(new EventMessage<>(999));
                }
            } else {
                goProgress();//提交播放进度
                boolean isPay = false;
                // Same playability rule as in nextEvent: the next series must be free or the album
                // paid.
                for (int i = 0; i < episodeList.size(); i++) {
                    if (episodeList.get(i).getSeries_no().equals(episdeBean.getNext_series())) {
                        //不需要付费或者已经付过费
                        if (episodeList.get(i).getIs_pay() != 1 || bean.getIs_user_pay() == 1) {
                            isPay = true;
                        }
                    }
                }
                if (isPay) {
                    getWorkSeriesDetails(episdeBean.getNext_series());
                } else {
                    //去支付
                    isPayNew = true;
                    isMediaPause = true;
                    isMediaPause();
                }
            }
        }
    }

    /**
     * Restarts from the first entry of episodeList and resets the completion count that the
     * episode-count timer uses.
     */
    public void goOneSeries() {
        if (episdeBean != null && bean != null) {
            goProgress();//提交播放进度
            // Zeroing here means a wrap from the timer branch also starts the episode count again.
            mCurPlayCount = 0;
            if (episodeList != null && episodeList.size() > 0) {
                //不需要付费或者已经付过费
                if (episdeBean.getIs_pay() == 0 || bean.getIs_user_pay() == 1) {
                    // The pay test reads the current episode's is_pay, which must be exactly 0,
                    // then loads list entry 0.
                    getWorkSeriesDetails(episodeList.get(mCurPlayCount).getSeries_no());
                }
            }
        }
    }


    /**
     * Fetches one episode's details. On success it updates episdeBean and seriesNo, resets the
     * play icon, and either refreshes the selection only (after a reward) or starts playback and
     * the notification. isNew is cleared on every response, success or fail.
     */
    private void getWorkSeriesDetails(String series_no) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(AppApplication.mContext).setUrl(RequestApi.getUrl("/api/v1/6138301873ac8"));
        requestBuilder.addParam("series_no", series_no);
        requestBuilder.build().postAsync(true, new ICallback<MyBaseResponse<PlayerEpisodeBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<PlayerEpisodeBean> data) {
                // Cleared before the early return, so a response with code 0 also releases the
                // next/last guard.
                isNew = false;
                if (data.code == 0) {
                    ToastUtils.show(AppApplication.mContext, "已下架");
                    return;
                }
                if (data != null && data.data != null) {
                    episdeBean = data.data;
                    seriesNo = episdeBean.getSeries_no();
                    contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_paue);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (notificationManagerCompat != null && notification != null) {
                                notificationManagerCompat.notify(TAG, notificationId, notification);
                            }
                        }
                    }).start();
                    // In the reward case no audio is touched; only the selection marks follow the
                    // new seriesNo.
                    if (isReward) {//刚刚打赏，不刷新音频，只需要刷新选集就行
                        //不需要付费或者已经付过费
                        if (episdeBean.getIs_pay() != 1 || bean.getIs_user_pay() == 1) {
                            seriesNo = series_no;
                        }
                        episodeListRefresh();
                    } else {
                        if (bean != null) {
                            //不需要付费或者已经付过费
                            if (episdeBean.getIs_pay() != 1 || bean.getIs_user_pay() == 1) {
                                seriesNo = series_no;
                                // Always 0, so both onPrepare branches seek to the start of the
                                // new episode.
                                int currentPos = 0;
                                BgMediaUtil.getInstance().stopMedia();
                                BgMediaUtil.getInstance().playMedia(AppApplication.mContext, AppApplication.mRepeatType, data.data.getSeries_url(), new BgMediaUtil.OnMediaPrepareListener() {
                                    @Override
                                    public void onPrepare(int max) {
                                        if (AppApplication.isReset) {
                                            BgMediaUtil.getInstance().setSeekTo(currentPos);
                                        } else {
                                            BgMediaUtil.getInstance().setSeekTo(currentPos);
                                        }
                                        // Drops any queued what-0 message and sends one at once,
                                        // so the tick count resumes as soon as the media is
                                        // prepared.
                                        mHandler.removeMessages(0);
                                        mHandler.sendEmptyMessage(0);
                                    }

                                    @Override
                                    public void onComplete() {
                                        // With repeat type 2, completion does nothing here: no
                                        // listened mark and no advance.
                                        if (AppApplication.mRepeatType != 2) {//单集循环
                                            //刷新选集状态
                                            markCurrentListened();
                                            // mCurPlayCount counts finished episodes since the
                                            // last goOneSeries. With closeEpisodeMax 3,
                                            // completions 1 and 2 advance; at 3, repeat type 0
                                            // wraps to the first episode and other types only show
                                            // a toast.
                                            mCurPlayCount++;
                                            if (isCloseTimer) {//定集了，未到指定集数就下一集
                                                if (closeEpisodeMax > 0) {
                                                    if (mCurPlayCount < closeEpisodeMax) {
                                                        goNextSeries();
                                                    } else {
                                                        if (AppApplication.mRepeatType == 0) {
                                                            goOneSeries();
                                                        } else {
                                                            ToastUtils.show(AppApplication.mContext, "已到最后一集");
                                                        }
                                                    }
                                                } else {
                                                    //没有定集，定时
                                                    if (AppApplication.mRepeatType == 0 || AppApplication.mRepeatType == 1) {
                                                        // With a time-only timer, advancing happens for
                                                        // repeat types 0 and 1; stopping is left to the tick
                                                        // handler.
                                                        goNextSeries();
                                                    }
                                                }
                                            } else {
                                                // Without a timer, each completion advances through
                                                // goNextSeries.
                                                goNextSeries();
                                            }
                                        }
                                    }
                                });
                                if (!isDownload) {
                                    //获取悬浮窗，如果存在显示，不存在就不显示
                                    EpisodeConfig playerConfig = BgMediaUtil.getInstance().getPlayerConfig();
                                    // The saved player config is only pushed back when it belongs
                                    // to this same series and the floating window is showing.
                                    if (playerConfig != null && !TextUtils.isEmpty(seriesNo)) {
                                        if (seriesNo.equals(playerConfig.seriesNo)) {
                                            if (BgMediaUtil.getInstance().isShowFloat()) {
                                                BgMediaUtil.getInstance().setPlayerConfig(playerConfig);
                                            }
                                        }
                                    }
                                }


                                mp3ContentView(episdeBean.getImages(), bean.getDrama_name() + "-" + episdeBean.getSeries_title(), bean.getAuthor(), episdeBean.getSeries_title());
                            }
                        }
                        // This runs even when the episode was locked, so the list selection still
                        // moves to the new seriesNo.
                        episodeListRefresh();
                    }
                    isReward = false;
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure only releases the guard; episdeBean and playback stay as they were.
                isNew = false;
            }
        });
    }


    /**
     * Pauses once. When already paused it does nothing, so repeated calls do not re-post the
     * notification.
     */
    public void goSingle() {
        if (!isMediaPause) {
            BgMediaUtil.getInstance().pauseMedia();
            contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_play);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (notificationManagerCompat != null && notification != null) {
                        notificationManagerCompat.notify(TAG, notificationId, notification);
                    }
                }
            }).start();
            isMediaPause = true;
        }
    }

    /**
     * Marks the row matching seriesNo as selected, clears the others, and posts EventMessage(3,
     * index, seriesNo) for each match. If nothing matches, no event is posted and seriesNumber
     * keeps its old value.
     */
    private void episodeListRefresh() {
        for (int i = 0; i < episodeList.size(); i++) {
            if (TextUtils.equals(seriesNo, episodeList.get(i).getSeries_no())) {
                seriesNumber = i;
                episodeList.get(i).setSelect(true);
                EventBus.getDefault().post(new EventMessage<>(3, seriesNumber, seriesNo));
            } else {
                episodeList.get(i).setSelect(false);
            }
        }
    }


    /**
     * Plays a downloaded item. It does nothing when mData is null or empty. mPosition must already
     * point at this item, whose record feeds the notification text.
     * With isSelectAll, each completion chains to the next item. After the last one it stops,
     * leaving mPosition equal to mData.size().
     */
    public void block(String seriesNo, String url, boolean isSelectAll) {
        if (mData != null && mData.size() > 0) {
            // Switching to download mode makes the next/last handlers walk mData from now on.
            isDownload = true;
            // Cleared so that a later isMediaPause() call resumes instead of pausing.
            isMediaPause = false;
            this.seriesNo = seriesNo;
            // The previous item is stopped before the new one starts.
            BgMediaUtil.getInstance().stopMedia();
            contentView.setImageViewResource(R.id.bt_notic_pause, R.mipmap.ic_notification_paue);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (notificationManagerCompat != null && notification != null) {
                        notificationManagerCompat.notify(TAG, notificationId, notification);
                    }
                }
            }).start();
            // This overload also passes seriesNo. onPrepare is empty, so the tick handler is not
            // restarted from here.
            BgMediaUtil.getInstance().playMedia(AppApplication.mContext, seriesNo, AppApplication.mRepeatType, url, new BgMediaUtil.OnMediaPrepareListener() {
                @Override
                public void onPrepare(int max) {
                }

                @Override
                public void onComplete() {
                    // Chaining only happens when isSelectAll was true for this item; each chained
                    // call passes true again, so a whole run keeps chaining.
                    if (isSelectAll) {
                        if (mData != null) {
                            mPosition++;
                            if (mPosition < mData.size()) {
                                block(mData.get(mPosition).getSeriesNo(), mData.get(mPosition).getUrl(), true);
                            }
                        }
                    }
                }
            });
            // The item's path is passed as the cover image. For example, drama "A", name "E1" and
            // author "B" give the title "A-E1" and a second line of "B-E1  -  E1".
            List<String> images = new ArrayList<>();
            images.add(mData.get(mPosition).getPath());
            // the downloaded episode's own title (no online episode need have been loaded)
            mp3ContentView(images, mData.get(mPosition).getDramaName() + "-" + mData.get(mPosition).getName(), mData.get(mPosition).getAuthor() + "-" + mData.get(mPosition).getName(), mData.get(mPosition).getName());
        }
    }


    /**
     * Requests page 1 with a 99999-row page size for the drama and replaces episodeList on
     * success; failures are ignored.
     */
    private void getDramaDownloadList(String dramaId) {
        ProRequest.get(AppApplication.mContext).setUrl(RequestApi.getUrl("/api/v1/6136d4b475a08")).addParam("drama_id", dramaId)
                .addParam("pagep", 1).addParam("list_rowsp", 99999).build().postAsync(new ICallback<MyBaseResponse<EpisodeListBean>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<EpisodeListBean> data) {
                        if (data != null && data.data != null) {
                            episodeList = data.data.getData();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    /**
     * Number of completions since the last goOneSeries, read by the episode-count timer in
     * onComplete.
     */
    public int mCurPlayCount = 0;//当前播放的

    /**
     * Sets is_listen to 1 on the row matching seriesNo and records its index; selection marks are
     * left alone.
     */
    private void markCurrentListened() {
        for (int i = 0; i < episodeList.size(); i++) {
            if (TextUtils.equals(seriesNo, episodeList.get(i).getSeries_no())) {
                seriesNumber = i;
                episodeList.get(i).setIs_listen(1);
            }
        }
    }

    /**
     * Sends the time report only when progress is above 1. The full record is sent on every call,
     * as long as an episode is loaded.
     */
    private void goProgress() {//提交播放进度
        if (episdeBean != null) {
            if (BgMediaUtil.getInstance().getProgress() > 1) {//大于1秒再提交
                recordEpisodeTime(BgMediaUtil.getInstance().getProgress() + "");
            }
            // Uses the episode's play time saved for today, plus the live progress and the
            // duration from the player.
            recordEpisode(episdeBean.getToday_play_time(), BgMediaUtil.getInstance().getProgress() + "", BgMediaUtil.getInstance().getMediaMax() + "");
        }
    }


    /**
     * Reports the current series and drama with into_time, play_duration and total_duration. The
     * response is ignored, so a failed report is silently lost.
     */
    public void recordEpisode(String hisPlayTime, String progress, String mediaMax) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(AppApplication.mContext).setUrl(RequestApi.getUrl("/api/v1/617f51d05d8a0"));
        requestBuilder.addParam("series_no", seriesNo);
        requestBuilder.addParam("drama_id", episdeBean.getDrama_id());
        long hisTime = StringUtils.toLong(hisPlayTime);
        long playTime = StringUtils.toLong(progress);
        //提交历史播放时间和播放进度中较大的一个
        if (hisTime > 0) {
            // into_time is the larger of the stored time and the live progress. For example, 120
            // and 90 give 120; a stored time of 0 or less gives 0 whatever the progress.
            if (hisTime > playTime) {
                requestBuilder.addParam("into_time", StringUtils.transfoms(hisTime));
            } else {
                requestBuilder.addParam("into_time", StringUtils.transfoms(playTime));
            }
        } else {
            requestBuilder.addParam("into_time", StringUtils.transfoms(0L));
        }
        long totalDuration = StringUtils.toLong(mediaMax);
        // play_duration is the live progress alone, not the larger value.
        requestBuilder.addParam("play_duration", StringUtils.transfoms(playTime));
        requestBuilder.addParam("total_duration", StringUtils.transfoms(totalDuration));
        requestBuilder.build().postAsync(true, new ICallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {

            }

            @Override
            public void onFail(int code, String msg) {

            }

        });
    }


    /**
     * Sends the raw progress string for the current series and drama; both callbacks are empty.
     */
    public void recordEpisodeTime(String time) {
        ProRequest.get(AppApplication.mContext).setUrl(RequestApi.getUrl("/api/v1/6138537881268"))
                .addParam("series_no", seriesNo).addParam("time", time)
                .addParam("drama_id", episdeBean.getDrama_id())
                .build().postAsync(true, new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    public PlayerBean getBean() {
        return bean;
    }

    /**
     * Replaces the album data that the pay checks and notification text read.
     */
    public void setBean(PlayerBean bean) {
        this.bean = bean;
    }

}
