/*
 * Runs one article's audition screen, which either records a voice sample or plays back an
 * existing one, depending on the isPlay extra. On start it loads the article text into the list
 * and fetches two upload configurations in parallel. In record mode, taps on the main button move
 * the type state through a countdown (countdownRunnable), recording with a per-second counter
 * (recordTicker), pause and resume. Submitting stops the paused AudioRecorder, uploads the newest
 * mp3 with OssUploadUtils, registers the object key in getOssImageId and links the file id to the
 * article in fileUplad before opening SubmitAuditionsActivity. In play mode BgMediaUtil plays
 * playUrl while a Timer feeds the seek bar, and onDestroy stops media, deletes local mp3 files and
 * cancels pending callbacks.
 */
package com.ixvera.eggwood.mine.audition;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.utils.audiorecord.AudioRecorder;
import com.ixvera.base.utils.audiorecord.FileUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.utils.BgMediaUtil;
import com.ixvera.eggwood.base.utils.ossutils.OssUploadUtils;
import com.ixvera.eggwood.base.utils.ossutils.bean.ImageBean;
import com.ixvera.eggwood.mine.audition.adapter.AuditionAdapter;
import com.ixvera.eggwood.mine.audition.bean.AuditionBean;
import com.ixvera.eggwood.mine.audition.bean.AuditionFileBean;
import com.ixvera.eggwood.mine.audition.bean.OssUpIfosBean;
import com.ixvera.eggwood.mine.dialog.CancelRecordingDialog;
import com.ixvera.eggwood.mine.dialog.RecodingDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fills in the BaseActivity hooks it overrides (layout id, bundle data, view setup); the view
 * fields below are injected by ButterKnife.bind in onCreate, and several network callbacks
 * null-check them before use.
 */
public class AuditionActivity extends BaseActivity {


    @BindView(R.id.rcv_audition)
    RecyclerView rcvAudition;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.tv_txt_num)
    TextView tvTxtNum;
    @BindView(R.id.iv_audition)
    ImageView ivAudition;
    @BindView(R.id.tv_audition)
    TextView tvAudition;
    @BindView(R.id.tv_cancel_record)
    TextView tvCancelRecord;
    @BindView(R.id.ll_recoding)
    LinearLayout llRecoding;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.loading_view)
    AVLoadingIndicatorView loadingView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_long)
    TextView timeLong;
    @BindView(R.id.rl_record_time)
    RelativeLayout rlRecordTime;
    @BindView(R.id.seekbar_view)
    SeekBar seekbarView;

    /**
     * Sent as id by getArticleDetails and as article_id by fileUplad.
     */
    private String articleId;
    private AuditionAdapter mAdapter;
    /**
     * Recording state. -1 means nothing is recorded yet, 0 means the first countdown is running, 1
     * means recording (or a countdown to resume), and 2 means paused. countdownRunnable reads 0 versus 1
     * to choose between starting a new file and resuming the current one.
     */
    private int type = -1;
    /**
     * 0 selects record mode and any other value selects playback of playUrl; read once in
     * getBundleData and checked by onClick, getArticleDetails and onPause.
     */
    private int isPlay = 0;
    /**
     * True while playback is running; flipped at the end of every play-mode tap, so taps alternate
     * between play and pause.
     */
    private boolean isPlays;
    int playTapCount = 0;
    /**
     * Article details from getArticleDetails; stopRecord refuses to upload while this is still
     * null.
     */
    private AuditionBean bean;
    private String playUrl;
    /**
     * Seconds recorded. recordTicker adds one per second, and the start and cancel paths reset it to
     * 0.
     */
    private int recordSeconds = 0;
    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * both runnables posted to it may update views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Created on the first onPrepare and cancelled in onDestroy together with mTimerTask.
     */
    private Timer mTimer;
    /**
     * Set once fileUplad gets code 1; after that, taps on the submit control do nothing.
     */
    private boolean isSuccess = false;
    /**
     * Filled by getOssInfo and passed to uploadOss; stays null if that request has not succeeded.
     */
    private OssUploadUtils.OSSUploadDocumentsBean ossBean;
    private TimerTask mTimerTask;
    /**
     * True while the user drags the seek bar, so the polling TimerTask does not overwrite the
     * thumb position mid-drag.
     */
    private boolean isChanging = false;
    /**
     * Filled by getossInfos; getOssImageId uses its bucket, endpoint and domain to rewrite the
     * uploaded object's address.
     */
    private OssUpIfosBean ossUpIfosBean;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audition;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // Bundle.getInt returns 0 when isPlay is absent, so a caller that omits it gets record
        // mode.
        super.getBundleData(extras);
        articleId = extras.getString("articleId");
        isPlay = extras.getInt("isPlay");
        playUrl = extras.getString("playUrl");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BgMediaUtil.getInstance().setPlayerConfig(null);
        // Binding happens after super.onCreate, so view fields are usable only from this point on.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        mAdapter = new AuditionAdapter();
        rcvAudition.setLayoutManager(new LinearLayoutManager(this));
        rcvAudition.setAdapter(mAdapter);
        seekbarView.setOnSeekBarChangeListener(new MySeekbar());

        // The three requests run independently and may complete in any order; nothing waits for
        // one before starting another.
        getArticleDetails();
        getOssInfo(mActivity);
        getossInfos();
    }


    @OnClick({R.id.rl_back, R.id.iv_audition, R.id.tv_cancel_record, R.id.ll_recoding, R.id.ll_submit
    })
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.iv_audition) {
            // Record mode. With type 0 (first countdown running) no branch matches, so a tap is
            // ignored until recording starts.
            if (isPlay == 0) {
                if (type == -1) {
                    // Without all three permissions the tap only requests them and type stays -1.
                    if (checkAudioPermissions()) {
                        // type 0 tells countdownRunnable to create a new file with startRecord
                        // instead of resuming.
                        countdownSeconds = 3;
                        recordSeconds = 0;
                        type = 0;
                        mHandler.post(countdownRunnable);
                    } else {
                        requestAudioPermissions();
                    }
                } else if (type == 1) {
                    ivAudition.setBackgroundResource(R.mipmap.ic_audition_off);
                    rlRecordTime.setVisibility(View.VISIBLE);
                    llRecoding.setVisibility(View.VISIBLE);
                    llSubmit.setVisibility(View.VISIBLE);
                    timeLong.setVisibility(View.VISIBLE);
                    // recordSeconds is in seconds and the multiplication gives milliseconds; 75 s passes
                    // 75000.
                    time.setText(StringUtils.getTime(recordSeconds * 1000, "mm:ss") + "/");
                    timeLong.setText(StringUtils.getTime(recordSeconds * 1000, "mm:ss"));
                    tvAudition.setText("继续录制");
                    // Stopping both runnables freezes the timer at recordSeconds before the recorder is
                    // paused.
                    mHandler.removeCallbacks(recordTicker);
                    mHandler.removeCallbacks(countdownRunnable);
                    type = 2;
                    // If type is 1 only because a resume countdown is running, the recorder is
                    // still paused, so no pauseRecord call is made and only the countdown is
                    // cancelled.
                    if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_START) {
                        pauseRecord();
                    }

                } else if (type == 2) {
                    // type is set to 1 before the countdown so that countdownRunnable resumes with
                    // startsRecord, which starts the recorder again because its status is not
                    // START.
                    countdownSeconds = 3;
                    type = 1;
                    mHandler.post(countdownRunnable);
                }
            } else {
                // Play mode toggles between starting or resuming playback and pausing it.
                if (!isPlays) {
                    ivAudition.setBackgroundResource(R.mipmap.ic_audition_no);
                    tvAudition.setText("暂停");
                    // playTapCount counts play taps. The first creates the player from playUrl and later
                    // taps only resume it.
                    if (playTapCount > 0) {
                        BgMediaUtil.getInstance().resumeMedia();
                    } else {
                        BgMediaUtil.getInstance().playMedia(this, 2, playUrl, new BgMediaUtil.OnMediaPrepareListener() {
                            @Override
                            public void onPrepare(int max) {
                                // onPrepare can arrive after the activity has begun finishing, in
                                // which case no timer is created.
                                if (isFinishing()){
                                    return;
                                }
                                if (seekbarView != null) {
                                    seekbarView.setMax(max);
                                }
                                // A background thread waits 300 ms, then starts a Timer that reads
                                // BgMediaUtil progress every 100 ms (ten times a second) into the
                                // seek bar, skipping reads while isChanging is true.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(300);
                                            BgMediaUtil.getInstance().getMediaMax();
                                            mTimer = new Timer();
                                            mTimerTask = new TimerTask() {
                                                @Override
                                                public void run() {
                                                    if (isChanging) {
                                                        return;
                                                    }
                                                    int progress = BgMediaUtil.getInstance().getProgress();
                                                    if (seekbarView != null) {
                                                        seekbarView.setProgress(progress);
                                                    }
                                                }
                                            };
                                            mTimer.schedule(mTimerTask, 0, 100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                    // Incremented after either branch, so from the second play tap on only
                    // resumeMedia is called.
                    playTapCount++;
                } else {
                    ivAudition.setBackgroundResource(R.mipmap.ic_play_video_bt);
                    tvAudition.setText("播放");
                    BgMediaUtil.getInstance().pauseMedia();
                }
                isPlays = !isPlays;
            }
        } else if (v.getId() == R.id.tv_cancel_record) {
            // Confirming the dialog returns everything to the initial state: type -1, both
            // counters reset, both runnables removed and the recorder's current recording
            // cancelled.
            new CancelRecordingDialog(mActivity, new CancelRecordingDialog.onClick() {
                @Override
                public void CancelRecoding() {
                    ivAudition.setBackgroundResource(R.mipmap.ic_audition_off);
                    rlRecordTime.setVisibility(View.INVISIBLE);
                    llRecoding.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.GONE);
                    timeLong.setVisibility(View.GONE);
                    tvAudition.setText("去录音");
                    countdownSeconds = 3;
                    recordSeconds = 0;
                    type = -1;
                    mHandler.removeCallbacks(recordTicker);
                    mHandler.removeCallbacks(countdownRunnable);
                    cancelRecord();

                }
            }).show();

        } else if (v.getId() == R.id.ll_recoding) {
            // The re-record dialog performs the same reset as cancelling, so the next tap on
            // ivAudition starts a fresh countdown and a new file.
            new RecodingDialog(mActivity,"重新录制","关闭",new RecodingDialog.onClick() {
                @Override
                public void Recoding() {
                    ivAudition.setBackgroundResource(R.mipmap.ic_audition_off);
                    rlRecordTime.setVisibility(View.INVISIBLE);
                    llRecoding.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.GONE);
                    timeLong.setVisibility(View.GONE);
                    tvAudition.setText("去录音");
                    countdownSeconds = 3;
                    recordSeconds = 0;
                    type = -1;
                    mHandler.removeCallbacks(recordTicker);
                    mHandler.removeCallbacks(countdownRunnable);
                    cancelRecord();
                }
            }).show();
        } else if (v.getId() == R.id.ll_submit) {
            // stopRecord acts only when the recorder is paused, which is the state the pause
            // branch leaves it in when it reveals this control. type is reset to -1 before
            // stopping.
            if (!isSuccess) {
                type = -1;
                stopRecord();
                mHandler.removeCallbacks(recordTicker);
                mHandler.removeCallbacks(countdownRunnable);
            }
        }
    }

    /**
     * A recorder in NO_READY gets a new file named from the current time and starts. In any other
     * state the call stops the recorder instead.
     */
    private void startRecord() {
        try {
            if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                String fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                AudioRecorder.getInstance().createDefaultAudio(fileName);
                AudioRecorder.getInstance().startRecord(null);
            } else {
                AudioRecorder.getInstance().stopRecord(null, true);
            }
        } catch (IllegalStateException e) {
            toast(e.getMessage());
        }
    }

    /**
     * Toggles the recorder: pauses it when running, otherwise starts it. An IllegalStateException
     * from the recorder is shown as a toast.
     */
    private void pauseRecord() {
        try {
            if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_START) {
                AudioRecorder.getInstance().pauseRecord();
            } else {
                AudioRecorder.getInstance().startRecord(null);
            }
        } catch (IllegalStateException e) {
            toast(e.getMessage());
        }
    }

    /**
     * Does nothing unless the recorder is paused. Any other status falls through silently, apart
     * from an IllegalStateException, which becomes a toast.
     */
    private void stopRecord() {
        try {
            if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_PAUSE) {
                // An upload goes ahead only when the loaded article reports is_audition 0. It also
                // needs bean, so a submit before getArticleDetails returns does nothing.
                if (bean != null && bean.getIs_audition() == 0) {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    // Called from onClick on the UI thread, so runOnUiThread runs the block at
                    // once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (AudioRecorder.getInstance() != null) {
                                // The recorder's stop callback reports success or error; only
                                // success continues to the upload, and error just hides the
                                // loading indicator.
                                AudioRecorder.getInstance().stopRecord(new AudioRecorder.MergePCMFilesToWAVFile() {

                                    @Override
                                    public void success() {
                                        List<File> mp3Files = FileUtils.getMp3Files();
                                        if (mp3Files.size() > 0) {
                                            // Takes the last entry of the list FileUtils returns
                                            // and rebuilds its path under getFilePath("mp3") by
                                            // name.
                                            File file = new File(FileUtils.getFilePath("mp3"), mp3Files.get(mp3Files.size() - 1).getName());
                                            ArrayList<String> uploadPaths = new ArrayList<>();
                                            uploadPaths.add(file.getAbsolutePath());
                                            if (uploadPaths.size()>0){
                                                // ossBean is whatever getOssInfo has stored by now.
                                                // Only the first returned object key is carried on
                                                // to getOssImageId.
                                                OssUploadUtils.getInstance().uploadOss(mActivity, uploadPaths, new ArrayList<>(), true, ossBean, new OssUploadUtils.OssCallBack() {
                                                    @Override
                                                    public void onSuccess(List<String> objKeys) {
                                                        if (objKeys != null && objKeys.size() > 0) {
                                                            getOssImageId(mActivity, objKeys.get(0), file);
                                                        }
                                                    }
                                                });
                                            }

                                        } else {
                                            if (loadingView != null) {
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void error() {
                                        if (!isFinishing()) {
                                            if (loadingView != null) {
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        }

                                    }
                                }, true);
                            } else {
                                if (loadingView != null) {
                                    loadingView.setVisibility(View.GONE);
                                }

                            }
                        }
                    });

                } else {
                    // Shown both when the article reports is_audition other than 0 and when bean
                    // has not loaded yet.
                    toast("您的申请正在审核中，请勿重复申请");

                }
            }
        } catch (IllegalStateException e) {
            toast(e.getMessage());
        }

    }

    /**
     * Pauses progress polling while the thumb is held and seeks on release. Progress is multiplied
     * by 1000 before setSeekTo, so a thumb at 42 seeks to 42000.
     */
    class MySeekbar implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            BgMediaUtil.getInstance().setSeekTo(progress * 1000);
            isChanging = false;

        }
    }


    /**
     * Same toggle as pauseRecord, called from countdownRunnable when resuming after the countdown.
     */
    private void startsRecord() {
        try {
            if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_START) {
                AudioRecorder.getInstance().pauseRecord();
            } else {
                AudioRecorder.getInstance().startRecord(null);
            }
        } catch (IllegalStateException e) {
            toast(e.getMessage());
        }

    }


    /**
     * Discards the current recording through the recorder's canel call; used by both the cancel
     * and the re-record dialogs.
     */
    private void cancelRecord() {
        if (AudioRecorder.getInstance() != null) {
            AudioRecorder.getInstance().canel();
        }
    }


    /**
     * Reposts itself every second until removed. It is first posted with no delay when the
     * countdown ends, so recordSeconds becomes 1 on that immediate run.
     */
    Runnable recordTicker = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            if (rlRecordTime != null) {
                rlRecordTime.setVisibility(View.VISIBLE);
            }
            if (time != null) {
                time.setText("正在录制 " + StringUtils.getTime(recordSeconds * 1000, "mm:ss"));
            }
            if (recordTicker != null) {
                mHandler.postDelayed(recordTicker, 1000);
            }
        }
    };


    /**
     * Countdown before recording starts or resumes. countdownRunnable decrements before checking, so with
     * 3 it shows "2S", then "1S" a second later, and starts on the third run, about two seconds
     * after the tap. Every path that (re)starts the countdown must reset this to 3 first.
     */
    private int countdownSeconds = 3;
    /**
     * Runs on mHandler once per second. Whichever of type 0 or 1 it finds, it leaves type at 1 and
     * starts recordTicker.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds == 0) {
                rlRecordTime.setVisibility(View.VISIBLE);
                ivAudition.setBackgroundResource(R.mipmap.ic_audition_no);
                llRecoding.setVisibility(View.GONE);
                llSubmit.setVisibility(View.GONE);
                timeLong.setVisibility(View.GONE);
                tvAudition.setText("暂停");
                // type 0 creates a new file, and type 1 resumes the paused one; other values start
                // only the ticker.
                if (type == 0) {
                    startRecord();
                } else if (type == 1) {
                    startsRecord();
                }
                mHandler.post(recordTicker);
                type = 1;
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                tvAudition.setText(countdownSeconds + "S");
                mHandler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    /**
     * The result is kept in ossBean for later uploads. A failure is ignored and leaves ossBean as
     * it was.
     */
    public void getOssInfo(Activity context){
        ProRequest.get(context).setUrl(RequestApi.getUrl("/api/v1/61ea18be99f0e"))
                .build().postAsync(new ICallback<MyBaseResponse<OssUploadUtils.OSSUploadDocumentsBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OssUploadUtils.OSSUploadDocumentsBean> data) {
                if (data != null) {
                    ossBean = data.data;
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * The result is kept in ossUpIfosBean for getOssImageId. A failure is ignored and leaves it
     * null, which later makes getOssImageId report a failed upload.
     */
    private void getossInfos() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/61ea18a20aa16"))
                .build().postAsync(new ICallback<MyBaseResponse<OssUpIfosBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OssUpIfosBean> data) {
                if (data != null) {
                    ossUpIfosBean = data.data;
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }


    /**
     * Registers the uploaded object with the server, then passes the returned file id to
     * fileUplad. fileSize stays 0 if reading the size throws.
     */
    public void getOssImageId(Activity context, String ossKey,File file) {
        long fileSize = 0;
        try {
            fileSize = FileUtil.getFileSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Relies on getossInfos having already filled ossUpIfosBean. Both requests start in
        // initViewsAndEvents and nothing here waits for it; without it the upload ends here.
        if (ossUpIfosBean == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    toast("上传失败");
                }
            });
            return;
        }
        String domain = ossUpIfosBean.getBucket()+"."+ossUpIfosBean.getEndpoint();

        String url = ossKey.replace("https://" + domain, ossUpIfosBean.getDomain());
        // name drops the first character and the last four characters of the key's path. If
        // getPath gives "/abc.mp3" (length 8), substring(1, 4) yields "abc"; a path shorter than 5
        // characters throws StringIndexOutOfBoundsException.
        String path = FileUtil.getPath(ossKey);
        ProRequest.get(context).setUrl(RequestApi.getUrl("/api/v1/61ea179ab7b24"))
                .addParam("name", path.substring(1, path.length() - 4) + "").addParam("url", url)
                .addParam("size", fileSize)
                .addParam("tmp_name", FileUtil.getFileMD5(file))
                .build().postAsync(new ICallback<MyBaseResponse<AuditionFileBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<AuditionFileBean> data) {
                if (data != null && data.data != null) {
                    fileUplad(file, data.data.getFileId());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    toast("上传失败");
                }
            }
        });
    }

    /**
     * Links the uploaded file id to the article. The context is the current top activity rather
     * than this one.
     */
    public void fileUplad(File file, String fileId) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(RequestApi.getUrl("/api/v1/6139a8d3a0a50"));
        requestBuilder.addParam("article_id", articleId);
        // The duration is read from the local file while the request is built, so it must still
        // exist at this point; it is deleted only after a code 1 reply.
        requestBuilder.addParam("time", FileUtil.getRingDuring(file.getPath()));
        requestBuilder.addParam("audition", fileId);
        requestBuilder.build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (data != null) {
                    // Code 1 means success: the local file is deleted and, on the UI thread, the
                    // loading indicator is hidden and SubmitAuditionsActivity is opened unless
                    // this activity is finishing. Any other code shows the server's message.
                    if (data.code == 1) {
                        isSuccess = true;
                        if (file != null) {
                            FileUtil.delete(file.getPath());
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    if (loadingView != null) {
                                        loadingView.setVisibility(View.GONE);
                                    }
                                }

                                if (!isFinishing()) {
                                    openActivity(SubmitAuditionsActivity.class);
                                }
                            }
                        });
                        Log.e("myLog", "上传成功");
                    } else {
                        ToastUtils.show(mActivity, data.msg);
                        if (!isFinishing()) {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                        }
                    }
                    Log.e("myLog", "上传成功失败2");
                }

            }

            @Override
            public void onFail(int code, String msg) {
                Log.e("myLog", "上传失败");
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    toast("上传失败");
                }

            }
        });

    }

    /**
     * Fills the header, picks the record or playback layout from isPlay, then loads the article
     * body into the adapter.
     */
    private void getArticleDetails() {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5d64a46459991"));
        requestBuilder.addParam("id", articleId);
        requestBuilder.build().postAsync(new ICallback<MyBaseResponse<AuditionBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<AuditionBean> data) {
                if (data != null && data.data != null) {
                    bean = data.data;
                    if (tvTitle != null) {
                        tvTitle.setText(bean.getTitle() + "");
                    }
                    if (tvUserNum != null) {
                        tvUserNum.setText(StringUtils.getChWanStr(bean.getClick_count()) + "人试音");
                    }
                    if (tvTxtNum != null) {
                        tvTxtNum.setText("字数:" + bean.getWord_number());
                    }
                    // The layout switch sits under the tvAudition null check, so it is skipped if
                    // views are not bound.
                    if (tvAudition != null) {
                        if (isPlay == 0) {
                            seekbarView.setVisibility(View.GONE);
                            rlRecordTime.setVisibility(View.INVISIBLE);
                            ivAudition.setVisibility(View.VISIBLE);
                            tvAudition.setText("试音");
                        } else {
                            ivAudition.setBackgroundResource(R.mipmap.ic_play_video_bt);
                            tvAudition.setText("播放");
                            seekbarView.setVisibility(View.VISIBLE);
                            rlRecordTime.setVisibility(View.GONE);
                        }
                    }
                    // The body is split on tab followed by newline into one adapter item per
                    // paragraph; "A\t\nB" gives ["A", "B"].
                    List<String> paragraphs = Arrays.asList(data.data.getBody().split("\t\n"));
                    mAdapter.addNewData(paragraphs);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Uploads a file as multipart "file[]" with dir mp3 and module drama to the app's own endpoint
     * instead of OSS, then hands the first returned id to fileUplad.
     */
    public void goUpFile(File file) {
        List<String> picturePaths = new ArrayList<>();
        picturePaths.add(file.getPath());
        HashMap<String, List<String>> imgListParam = new HashMap<String, List<String>>();
        imgListParam.put("file" + "[]", picturePaths);
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(RequestApi.getUrl("/api/v1/5d5fa8984f0c2"))
                .upLoadImages(imgListParam).addParam("dir", "mp3").addParam("module", "drama").build().uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<ImageBean>> data) {
                if (data != null && data.data != null) {
                    fileUplad(file, data.data.get(0).getId());
                    if (file != null) {
                        // fileUplad has already read the duration while building its request, so
                        // deleting the file here does not affect that value.
                        FileUtil.delete(file.getPath());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only a running recording is paused here. The screen is then moved to its paused state,
        // so the next tap on the button continues the recording.
        if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_START) {
            AudioRecorder.getInstance().pauseRecord();
        }
        // Reuses the pause branch of onClick to update the screen and state. Because the recorder
        // was paused just above, that branch's own status check skips a second pauseRecord. A
        // first countdown (type 0) keeps running.
        if (isPlay == 0 && type == 1) {
            onClick(ivAudition);
        }
    }

    @Override
    protected void onDestroy() {

        // The recorder is stopped if running, every mp3 FileUtils lists is deleted, and then the
        // recorder is released, so no local recordings survive the screen.
        if (AudioRecorder.getInstance() != null) {
            if (AudioRecorder.getInstance().getStatus() == AudioRecorder.Status.STATUS_START) {
                AudioRecorder.getInstance().stopRecord(null, true);
            }

            List<File> mp3Files = FileUtils.getMp3Files();
            if (mp3Files != null) {
                for (int i = 0; i < mp3Files.size(); i++) {
                    FileUtil.delete(mp3Files.get(i).getPath());
                }
            }
            AudioRecorder.getInstance().release(null, true);
        }
        BgMediaUtil.getInstance().stopMedia();
        // Pending ticker and countdown posts are removed so they cannot run against destroyed
        // views. The playback timer and its task are cancelled next.
        if (mHandler != null && recordTicker != null) {
            mHandler.removeCallbacks(recordTicker);
        }
        if (countdownRunnable != null) {
            mHandler.removeCallbacks(countdownRunnable);
        }

        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        super.onDestroy();
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true. From API 23 on,
     * all three of read storage, record audio and write storage must be granted.
     */
    private boolean checkAudioPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPer = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int recordPer = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            int writePer = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (readPer != PackageManager.PERMISSION_GRANTED || recordPer != PackageManager.PERMISSION_GRANTED
                    || writePer != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     */
    private void requestAudioPermissions() {
        // Requests the same three permissions with request code 0. Below API 23, or when all are
        // already granted, it does nothing.
        if (!checkAudioPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }


}
