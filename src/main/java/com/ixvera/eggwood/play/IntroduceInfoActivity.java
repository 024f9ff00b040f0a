/*
 * Displays an introduction page from values passed in the launching Intent. getBundleData copies
 * two image URLs, a title, a play count and a comment text into fields. initViewsAndEvents then
 * loads the images and fills the text views from those fields, so the extras must be read before
 * the views are filled. The back button closes the page.
 */
package com.ixvera.eggwood.play;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;

public class IntroduceInfoActivity extends BaseActivity {

    @BindView(R.id.riv_thumb)
    RadiusImageView rivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_bg)
    RadiusImageView ivBg;

    private String thumbBg;
    private String thumb;
    private String title;
    private String playNum;
    private String comment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_introduce_info;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // getString returns null for an absent key, and the + "" below then shows the text null
        // instead of failing.
        thumbBg = extras.getString("thumbBg");
        thumb = extras.getString("thumb");
        title = extras.getString("title");
        playNum = extras.getString("playNum");
        comment = extras.getString("comment");
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // 初始化数据
        ImageLoader.loadNetImage(mActivity, thumbBg, R.mipmap.ic_default_base, ivBg);
        ImageLoader.loadNetImage(mActivity, thumb, R.mipmap.ic_default_base, rivThumb);

        tvTitle.setText(title + "");
        // The count string is parsed to a double and formatted by getChWanStr before the fixed
        // suffix is appended.
        tvPlayNum.setText(StringUtils.getChWanStr(StringUtils.toDouble(playNum)) + "次播放");
        tvComment.setText(comment + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

}
