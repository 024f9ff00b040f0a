/*
 * Binds downloaded dramas, or their episodes, to rows with a cover, a title and a summary line,
 * plus either a selection check or a delete icon. The isDrama flag, set at construction, picks the
 * mode: false shows the drama name with the downloaded episode count and total size; true shows
 * the episode name, the entity's file size and a duration. isDramaCheck switches every row between
 * the selection layout and the delete layout.
 */
package com.ixvera.eggwood.drama.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.mine.downlaod.DownloadData;
import com.ixvera.eggwood.mine.downlaod.UtilsDownload;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DramaListAdapter extends CommonQuickAdapter<DownloadData> {

    private boolean isDramaCheck;
    private boolean isDrama;

    public DramaListAdapter() {
        super(R.layout.item_drama_list);
        addChildClickViewIds(R.id.iv_drama_check);
        addChildClickViewIds(R.id.iv_del);
    }

    public DramaListAdapter(boolean isDrama) {
        super(R.layout.item_drama_list);
        addChildClickViewIds(R.id.iv_drama_check);
        addChildClickViewIds(R.id.iv_del);
        this.isDrama = isDrama;
    }

    /**
     * Only stores the flag; rows change once the caller refreshes the adapter.
     */
    public void setDramaCheck(boolean dramaCheck) {
        isDramaCheck = dramaCheck;
    }

    public boolean isDramaCheck() {
        return isDramaCheck;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DownloadData item) {
        ImageView thumb = helper.findView(R.id.riv_thumb);
        ImageLoader.loadNetImage(getContext(), item.getDramaPath(), R.mipmap.ic_default_base, thumb);
        // Stays 0 when the row has no download entity.
        long fileSize = 0;
        if (item.getEntity() != null) {
            fileSize = item.getEntity().getFileSize();
        }
        if (!isDrama) {
            helper.setText(R.id.tv_title, item.getDramaName() + "");
            helper.setText(R.id.tv_download_num, "已下载" + item.getDownload_num() + "集" + " 共" + UtilsDownload.formatSize(item.getDownload_size()));
        } else {
            helper.setText(R.id.tv_title, item.getName() + "");
            // The download time is divided by 1000 before UtilsDownload.getTime, so 90000 becomes
            // 90.
            helper.setText(R.id.tv_download_num, UtilsDownload.formatSize(fileSize) + "   时长" + UtilsDownload.getTime(item.getDownload_time() / 1000));
        }
        if (isDramaCheck) {
            if (item.isSelect()) {
                helper.setImageResource(R.id.iv_drama_check, R.mipmap.ic_check_selected);
            } else {
                helper.setImageResource(R.id.iv_drama_check, R.mipmap.ic_check_unselected);
            }
            helper.setGone(R.id.iv_drama_check, false);
            helper.setGone(R.id.iv_del, true);
        } else {
            helper.setGone(R.id.iv_drama_check, true);
            helper.setGone(R.id.iv_del, false);
        }
    }
}
