/*
 * Shows a cover image loaded from the Cover_Img extra and, when the save label is tapped, saves
 * what the image view currently shows to the gallery. Each tap rebuilds the view's drawing cache
 * to get the bitmap, which is written under a DM_ name followed by the current time in
 * milliseconds.
 */
package com.ixvera.eggwood.play;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.SharleyUtil;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;

public class CoverActivity extends BaseActivity {
    @BindView(R.id.tv_save_cover)
    TextView tvSaveCover;
    @BindView(R.id.iv_save_cover)
    ImageView ivSaveCover;

    /**
     * Null when the extras or the key are missing.
     */
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_save_cover;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        if (extras != null) {
            imgUrl = extras.getString("Cover_Img");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        ImageLoader.loadNetImage(CoverActivity.this, imgUrl, R.mipmap.ic_default_base, R.mipmap.ic_default_base, ivSaveCover);
    }


    @OnClick(R.id.tv_save_cover)
    public void onViewClicked() {
        ivSaveCover.setDrawingCacheEnabled(true);
        // Destroying the old cache before building a new one forces a fresh capture, so a bitmap
        // taken before the image finished loading is not reused.
        ivSaveCover.destroyDrawingCache();
        ivSaveCover.buildDrawingCache();
        Bitmap bitmap = ivSaveCover.getDrawingCache();
        if (bitmap != null) {
            SharleyUtil.saveBmp2Gallery(this, bitmap, "DM_" + System.currentTimeMillis());
        }

    }
}
