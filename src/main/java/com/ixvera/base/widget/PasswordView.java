/*
 * Keeps up to six digits in a buffer that key events from the soft number keyboard fill and empty,
 * and draws them as six boxes in a row. A touch takes focus and asks for the keyboard, and
 * onCreateInputConnection asks for digits with a done key. onKeyDown then edits the buffer,
 * redraws and tells the listener.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Entry of a 6-digit code or password, one box a digit. Tapping it opens the number keyboard;
 * digits fill the boxes, delete clears the last one. The listener hears every change, the sixth
 * digit (complete), the removal of the last digit (clear) and the enter key.
 */
public class PasswordView extends View {
    private static final int LENGTH = 6;

    /**
     * The digits typed so far; its length stays between 0 and LENGTH, since onKeyDown only appends
     * below LENGTH and only deletes above 0.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#BFBFBF"));
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public String getPassword() {
        return password.toString();
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // A plain connection with no editable text behind it; what the keyboard sends reaches the
        // view as key events in onKeyDown.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (password.length() < LENGTH) {
                // Key codes 0 to 9 are consecutive, so KEYCODE_7 gives '0' + 7, the character '7';
                // a seventh digit is consumed but not stored.
                password.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                changed();
                if (password.length() == LENGTH && passwordListener != null) {
                    passwordListener.passwordComplete();
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                changed();
                // passwordClear fires only when a delete empties the buffer; a delete on an empty
                // buffer does nothing.
                if (password.length() == 0 && passwordListener != null) {
                    passwordListener.passwordClear();
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (passwordListener != null) {
                // Enter reports the current digits and whether all six are there, even when fewer
                // are typed.
                passwordListener.keyEnterPress(getPassword(), password.length() == LENGTH);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changed() {
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        // The box width leaves half a stroke on each side: a width of 302 px with a 2 px stroke
        // gives 50 px boxes from x=1 to x=301.
        float box = (getWidth() - stroke) / LENGTH;
        // This centres the digits vertically: with ascent -20 and descent 5 the baseline sits 7.5
        // px below the middle, so the glyphs' span is centred.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < LENGTH; i++) {
            float left = stroke / 2 + i * box;
            canvas.drawRect(left, stroke / 2, left + box, getHeight() - stroke / 2, borderPaint);
            if (i < password.length()) {
                canvas.drawText(String.valueOf(password.charAt(i)), left + box / 2, baseline, textPaint);
            }
        }
    }

    public interface PasswordListener {
        void passwordChange(String changeText);

        void passwordComplete();

        void passwordClear();

        void keyEnterPress(String password, boolean isComplete);
    }
}
