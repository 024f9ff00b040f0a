/*
 * Bottom popup that lets the user pick a report reason for a drama, optionally type a note, and
 * post the report. The constructor stores the drama id and the reason list, then calls initView.
 * initView dereferences the bound view fields, so they must already be set when super returns.
 * Item taps leave only the tapped reason selected and show the note editor only for the last
 * reason. Confirm sends the selected reason's id and the trimmed note through goReport, which
 * dismisses and toasts only when the server returns code 1.
 */
package com.ixvera.eggwood.drama.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BasePopup;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.drama.adapter.ReportAdapter;
import com.ixvera.eggwood.drama.bean.ReportItemBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class ReportDialog extends BasePopup {

    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_garee)
    TextView tvGaree;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.cl_edit)
    ConstraintLayout clEdit;

    /**
     * Created in initView; the confirm handler checks it for null before reading the selection.
     */
    private ReportAdapter reportAdapter;

    /**
     * Sent as be_report_article_id with every report.
     */
    private String drama_id;

    /**
     * Reasons supplied by the caller and loaded into the adapter once; the last entry is the one
     * that reveals the note editor.
     */
    private List<ReportItemBean> list;

    public ReportDialog(Activity activity, String id,List<ReportItemBean> list) {
        super(activity, 3);
        drama_id = id;
        this.list = list;
        initView();
    }

    public void initView() {

        // Only updates the counter label, e.g. typing "abc" shows "3/25"; this watcher does not
        // stop input past 25.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(s.length() + "/25");
            }
        });


        rvTag.setAdapter(reportAdapter = new ReportAdapter());

        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Clearing every flag first leaves exactly the tapped reason selected;
                // notifyDataSetChanged then redraws all rows so the old highlight disappears.
                for (int i = 0; i < reportAdapter.getData().size(); i++) {

                    reportAdapter.getData().get(i).setSelect(false);
                }

                reportAdapter.getData().get(position).setSelect(true);
                reportAdapter.notifyDataSetChanged();
                // the last item is the free-text option
                if (reportAdapter.getData().size() == (position + 1)) {

                    // With 5 reasons, position 4 gives 5 == 4 + 1 and shows the editor; positions
                    // 0 to 3 hide it, but any text already typed stays in etContent.
                    clEdit.setVisibility(View.VISIBLE);

                } else {

                    clEdit.setVisibility(View.GONE);
                }
            }
        });
        // Data is added after the click listener is set, and no item is marked selected here, so
        // confirm does nothing until the user taps a reason.
        reportAdapter.addNewData(list);
    }

    /**
     * Anchors the popup to the activity's decor view at the bottom edge with no offset.
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_garee})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_cancel:

                dismiss();
                break;
            case R.id.tv_garee:

                // With no selected reason the loop finds nothing, so no request is made and the
                // popup stays open.
                if (null == reportAdapter) {

                    return;
                }

                // A request is sent for each selected item; the tap handler keeps that to at most
                // one. The trimmed note goes with whichever reason is chosen, and an empty note is
                // sent as an empty string.
                for (int i = 0; i < reportAdapter.getData().size(); i++) {

                    if (reportAdapter.getData().get(i).isSelect()) {

                        if (null == etContent) {

                            return;
                        }

                        goReport(drama_id, reportAdapter.getData().get(i).getId(), etContent.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * 举报
     *
     * @param drama_id
     */
    private void goReport(String drama_id, int type, String remark) {
        // The result arrives on the callback: a null response, any code other than 1, or onFail
        // all leave the popup open with no message.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/5f69f1b268699"))
                .addParam("be_report_article_id", drama_id)
                .addParam("report_type", type)
                .addParam("remark", remark)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {

                        if (null == result) {

                            return;
                        }

                        if (result.code == 1) {

                            dismiss();

                            ToastUtils.show(mActivity, "举报成功");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
