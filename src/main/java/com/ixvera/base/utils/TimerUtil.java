package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 second countdown of a "send code" button: {@link #timers} disables the button and shows
 * the seconds left on it; at the end the button is enabled again with its finish text, and the
 * callback runs.
 */
public class TimerUtil {
    private static final long TOTAL = 60 * 1000L;

    private final TextView textView;
    private final String finishText;
    private OnTimeFinishCallback onTimeFinishCallback;

    public TimerUtil(TextView textView) {
        this(textView, "重新获取");
    }

    public TimerUtil(TextView textView, String finishText) {
        this.textView = textView;
        this.finishText = finishText;
    }

    public void setOnTimeFinishCallback(OnTimeFinishCallback callback) {
        this.onTimeFinishCallback = callback;
    }

    public void timers() {
        textView.setEnabled(false);
        new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(finishText);
                if (onTimeFinishCallback != null) {
                    onTimeFinishCallback.onFinish();
                }
            }
        }.start();
    }

    public interface OnTimeFinishCallback {
        void onFinish();
    }
}
