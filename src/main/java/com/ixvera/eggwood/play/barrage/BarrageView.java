/*
 * Shows queued ChatContent items as views sliding right to left across a RelativeLayout, each on a
 * horizontal lane identified by its top margin. Items enter the barrages queue through setBarrages
 * or addBarrage. checkBarrage hands the queue head to showBarrage, which reserves lanes in
 * existMarginValues, inflates and fills a view, and starts its slide; only then does it drop the
 * item from the queue. When a slide ends, the view is removed, its lanes are freed and the next
 * item is tried. A handler polls the queue every 500 ms in auto mode and also carries the
 * close-everything message sent by setShowMode(false).
 */
package com.ixvera.eggwood.play.barrage;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.DensityUtil;
import com.ixvera.base.utils.ScreenUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.play.bean.ChatContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 弹幕View
 */
public class BarrageView extends RelativeLayout {

    /**
     * Only type 2 (VIEW_TYPE_IMAGE) is compared against ChatContent.type; every other type value
     * renders as chat text.
     */
    private static final int VIEW_TYPE_CHAT = 0x00000001;
    private static final int VIEW_TYPE_IMAGE = 0x00000002;

    /**
     * Lane count, computed once from the laid-out height; 0 means not yet known and disables the
     * lane limit in showBarrage.
     */
    private int linesCount;
    private int lineHeight;
    /**
     * Height inside the paddings, read lazily on first placement; it stays 0 and is read again if
     * the view had no size then.
     */
    private int validHeightSpace;
    /**
     * Distance between lane tops (validHeightSpace / linesCount), also the step to the two extra
     * lanes an image holds.
     */
    private int lineMargin;

    private int maxBarrageSize; // 同时显示最大弹幕个数

    // 已被占用的top值
    private  Set<Integer> existMarginValues = new HashSet<>();

    private final int DEFAULT_BARRAGESIZE = 50;
    private final int DEFAULT_LINEHEIGHT = 40;

    private boolean isAuto; // 是否开启自动弹幕

    private boolean isOpen = true; // 是否开启弹幕

    private int mScreenWidth = -1;

    /**
     * Pending items; the head is shown first and is removed only once its view is on screen.
     */
    private List<ChatContent> barrages = new ArrayList<>();

    private MyHandler mHandler = new MyHandler();

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows at most one item per tick, then re-posts itself every 500 ms until the
                // queue is empty; autoCheckBarrage starts it again.
                case 0:
                    checkBarrage();
                    if (barrages != null && barrages.size() > 0) {
                        sendEmptyMessageDelayed(0, 500);
                    }
                    break;
                // Resets everything: lane reservations and the queue are emptied, each child's
                // animation is cancelled, then all children are removed.
                case 1:
                    existMarginValues.clear();
                    barrages.clear();
                    int childCount = getChildCount();

                    for (int i = 0; i < childCount; i++) {
                        View childAt = getChildAt(i);
                        if (null != childAt) {
                            childAt.getAnimation().cancel();
                        }
                    }
                    removeAllViews();
                    break;
            }
        }
    }

    /**
     * Reads the screen width once and reuses it afterwards; -1 marks it as not read yet.
     */
    public int getScreenWidth() {
        if (mScreenWidth < 0) {
            mScreenWidth = DensityUtil.getScreenWidth(getContext());
        }
        return mScreenWidth;
    }

    /**
     * Turning off posts the clear message instead of clearing at once; turning on only lets
     * addBarrage and checkBarrage act again.
     */
    public void setShowMode(boolean isOpen) {
        this.isOpen = isOpen;
        if (!this.isOpen) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * An empty list is ignored and keeps the current queue; a non-empty list replaces the queue
     * and starts auto polling.
     */
    public void setBarrages(List<ChatContent> data) {
        if (!data.isEmpty()) {
            barrages.clear();
            barrages.addAll(data);
            autoCheckBarrage();
        }
    }


    /**
     * Removes children one by one from index 0 and frees the lanes recorded in each view's tags,
     * including the two extra lanes of an image; the polling message is left running.
     */
    public void clear() {
        barrages.clear();
        while (getChildCount() > 0) {
            View childAt = getChildAt(0);
            childAt.clearAnimation();
            removeView(childAt);
            int topMargin = (int) childAt.getTag();
            existMarginValues.remove(topMargin);
            ChatContent barrageBean = (ChatContent) childAt.getTag(R.id.chatContent);
            if (barrageBean != null && barrageBean.type == VIEW_TYPE_IMAGE) {
                existMarginValues.remove(topMargin + lineMargin);
                existMarginValues.remove(topMargin + lineMargin * 2);
            }

        }
    }

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // maxBarrageSize defaults to 50 and lineHeight to 40dp in pixels; recycle runs even if a
        // read throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BarrageView, 0, 0);

        try {
            maxBarrageSize = typedArray.getInt(R.styleable.BarrageView_maxBarrageSize, DEFAULT_BARRAGESIZE);
            lineHeight = typedArray.getDimensionPixelSize(R.styleable.BarrageView_lineHeight, DensityUtil.getInstance().dip2px(context, DEFAULT_LINEHEIGHT));
        } finally {
            typedArray.recycle();
        }
    }

    public void autoCheckBarrage() {
        isAuto = true;
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Ignored while barrages are off; otherwise the item is queued and a show of the queue head is
     * tried at once.
     */
    public void addBarrage(ChatContent barrageBean) {
        if (isOpen) {
            barrages.add(barrageBean);
            checkBarrage();
        }
    }

    public void checkBarrage() {
        if (barrages != null && barrages.size() > 0 && isOpen) {
            showBarrage(barrages.get(0), 0);
        }
    }

    private void showBarrage(final ChatContent barrageBean, int index) {

        // Stops when the children already fill the lane count or the maximum; the item stays
        // queued for a later check.
        if (linesCount != 0 && getChildCount() >= linesCount) {
            return;
        }

        if (getChildCount() >= maxBarrageSize) {
            return;
        }

        // Lanes are reserved before any view exists, so the early return below must release them
        // again.
        int randomTopMargin = getRandomTopMargin(barrageBean.type);
        // An image needs 120dp below its top, so a lane too low is released and the item waits.
        // Example: 600px of height at density 3 gives 600 - 360 = 240, so lane top 240 passes and
        // 360 is rejected.
        if (barrageBean.type == VIEW_TYPE_IMAGE && randomTopMargin > (validHeightSpace - ScreenUtils.dip2px(getContext(), 120))) {
            existMarginValues.remove(randomTopMargin);
            existMarginValues.remove(randomTopMargin + lineMargin);
            existMarginValues.remove(randomTopMargin + lineMargin * 2);
            return;
        }

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_full_chat_text, null, false);
        // The lane top travels with the view, so onAnimationEnd and clear can free exactly this
        // lane.
        view.setTag(randomTopMargin);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = randomTopMargin;

        view.setLayoutParams(layoutParams);

        setBarrageData(view, barrageBean);

        int textViewWidth;

        // Both specs 0 mean UNSPECIFIED, so the measured width is the view's natural wrap_content
        // width.
        view.measure(0, 0);
        textViewWidth = view.getMeasuredWidth();

        if (barrageBean.type == VIEW_TYPE_IMAGE) {
            textViewWidth = ScreenUtils.dip2px(getContext(), 120);
        }

        // Slides from the screen's right edge to one full view width past the left edge, so the
        // view enters and leaves off-screen.
        Animation createTranslateAnim = AnimationHelper.createTranslateAnim(getContext(), getScreenWidth(), -textViewWidth);
        createTranslateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Frees this view's lanes before calling checkBarrage, so the next item can take
                // the lane just vacated.
                removeView(view);
                int topMargin = (int) view.getTag();
                existMarginValues.remove(topMargin);
                if (barrageBean.type == VIEW_TYPE_IMAGE) {
                    existMarginValues.remove(topMargin + lineMargin);
                    existMarginValues.remove(topMargin + lineMargin * 2);
                }

                checkBarrage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(createTranslateAnim);

        addView(view);

        // Removed last, so every early return above leaves the item at the head of the queue.
        barrages.remove(index);
    }

    /**
     * 获取第一个未被占用的行的top，图片额外占用下面两行
     */
    private int getRandomTopMargin(int type) {

        if (validHeightSpace == 0) {
            // 获取内容区域高度(有效高度空间,去除上下padding)
            validHeightSpace = getBottom() - getTop() - getPaddingTop() - getPaddingBottom();
        }
        // Example: 600px of space and 120px lines give 5 lanes, lineMargin 120, tops 0, 120, 240,
        // 360, 480. With no room for one line, 10 is returned and nothing is reserved.
        if (linesCount == 0) {
            linesCount = validHeightSpace / lineHeight;
            if (linesCount == 0) return 10;
        }
        lineMargin = validHeightSpace / linesCount;


        int topMargin;
        // Tests tops 0, lineMargin, 2 * lineMargin and so on until one is unreserved; there is no
        // upper bound on the result.
        for (int i = -1; existMarginValues.contains((topMargin = lineMargin * (++i))); ) {

        }

        existMarginValues.add(topMargin);
        if (type == VIEW_TYPE_IMAGE) {
            existMarginValues.add(topMargin + lineMargin);
            existMarginValues.add(topMargin + lineMargin * 2);
        }
        return topMargin;
    }

    /**
     * Empties the queue and stops polling; views already on screen keep sliding.
     */
    public void destroy() {
        barrages.clear();
        mHandler.removeMessages(0);
    }

    /**
     * Stores the item under R.id.chatContent for clear, then shows either the text or the image
     * view; for images, content is passed to ImageLoader as the source.
     */
    public void setBarrageData(final View view, ChatContent barrage) {
        view.setTag(R.id.chatContent, barrage);
        TextView textView = (TextView) view.findViewById(R.id.chat_text);
        ImageView ivImg = (ImageView) view.findViewById(R.id.iv_chat_img);

        int itemViewType = getItemViewType(barrage.type);

        switch (itemViewType) {
            case VIEW_TYPE_CHAT:
                textView.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                textView.setText(barrage.content);
                break;
            case VIEW_TYPE_IMAGE:
                textView.setVisibility(View.GONE);
                ivImg.setVisibility(View.VISIBLE);
                ImageLoader.loadNetImage(getContext(), barrage.content, ivImg);
                break;
        }
    }

    /**
     * LeadingMarginSpan.Standard(space, 0) indents only the first line by space pixels; later
     * lines get no margin.
     */
    private SpannableString getSpannableString(int space, String text) {
        SpannableString spannableString = new SpannableString(text);
        int end = text.length();
        LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(space, 0);
        spannableString.setSpan(standard, 0, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Folds every type except image into VIEW_TYPE_CHAT, so the switch in setBarrageData always
     * matches a case.
     */
    public int getItemViewType(int type) {
        if (type == VIEW_TYPE_IMAGE) {
            return VIEW_TYPE_IMAGE;
        }

        return VIEW_TYPE_CHAT;
    }

    /**
     * Codes 0 to 3 map to fixed color strings, with 1 and 2 sharing one; any other code gets the
     * default.
     */
    public String getSystemTextColor(int type) {
        String color;
        switch (type) {
            case 0:
                color = "#F03D37";
                break;
            case 1:
            case 2:
                color = "#FFD16D";
                break;
            case 3:
                color = "#F64C70";
                break;
            default:
                color = "#FFF64C70";
        }
        return color;
    }
}
