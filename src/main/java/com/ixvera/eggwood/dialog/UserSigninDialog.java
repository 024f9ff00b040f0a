/*
 * Shows a centered sign-in popup that pages a list of face images eight per page in a ViewPager.
 * One indicator view per page sits in tvLine, and changeTab highlights the indicator for the
 * selected page. When the user is logged in, confirming sends every emoj_id, joined with commas,
 * in a sign-in request. When the user is logged out, confirming stores the same joined ids in the
 * static ids field and opens LoginsActivity. The dismiss buttons clear ids and, for a logged-in
 * user, store false under a per-user, per-day key. ButterKnife must bind the views in onCreate
 * before initView touches them.
 */
package com.ixvera.eggwood.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseGoto;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.base.manager.AccountManger;
import com.ixvera.eggwood.logo.LoginsActivity;
import com.ixvera.eggwood.mine.wallet.bean.RechargeProtocolBean;
import com.ixvera.eggwood.play.adapter.FaceListAdapter;
import com.ixvera.eggwood.play.bean.FaceImageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class UserSigninDialog extends CenterPopupView {

    /**
     * Pager holding one grid page for each chunk of up to eight faces in listList.
     */
    @BindView(R.id.rcv_faces)
    ViewPager rcvFaces;
    @BindView(R.id.rl_face)
    RelativeLayout rlFace;
    /**
     * Row of page indicators with one child per page, in the same order as listList, so changeTab
     * can index it by page position.
     */
    @BindView(R.id.tv_line)
    LinearLayout tvLine;
    /**
     * The caller's list; initView removes every item from it while chunking, so it is empty
     * afterwards.
     */
    private List<FaceImageBean> list;
    private AppCompatActivity mActivity;
    /**
     * Faces split into pages of at most eight; onClick and goSignin also read it to build the id
     * string.
     */
    private List<List<FaceImageBean>> listList;
    /**
     * Scratch references to the indicator pair last touched by addViews or changeTab; v_radius is
     * the plain look and v_radius_h the highlighted one.
     */
    private View radiusView;
    private View radiusHView;
    private int curPos;
    /**
     * Shared by all instances: dismiss buttons reset it to empty, and a logged-out confirm fills
     * it with the comma-joined face ids before the login screen opens.
     */
    public static String ids;

    public UserSigninDialog(@NonNull AppCompatActivity context, List<FaceImageBean> list) {
        super(context);
        mActivity = context;
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_signin_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 80% of the window width and never above 864. For example, a 1080
        // window gives 864 and a 720 window gives 576.
        int width = (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f);
        return width >= 864 ? 864 : width;
    }

    private void initView() {
        listList = new ArrayList<>();
        // Consumes list from the front in chunks of eight, so 19 faces give pages of 8, 8 and 3.
        // An empty list gives no pages, no indicators and an empty pager.
        while (list.size() > 0) {
            List<FaceImageBean> list1 = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                // Guards the last chunk, which may hold fewer than eight faces.
                if (list.size() > 0) {
                    list1.add(list.remove(0));
                }
            }
            listList.add(list1);
        }
        // Indicators are added in page order, so an indicator's index equals its page index.
        for (int i = 0; i < listList.size(); i++) {
            addViews(i);
        }
        rcvFaces.setAdapter(new PAdapter(listList));
        rcvFaces.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curPos = position;
                changeTab(curPos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_define, R.id.cl_more, R.id.tv_foo, R.id.tv_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_define:
            case R.id.tv_foo:
                // Clearing ids first drops any ids kept by an earlier logged-out confirm.
                ids = "";
                if (AccountManger.getInstance().isLogin()) {
                    // The key is the user id followed directly by today's date in yyyy-MM-dd form,
                    // so the flag is per user and per day; nothing is stored when logged out.
                    SPUtils.getInstance().put(AccountManger.getInstance().getUserId() + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"), false);
                }
                dismiss();
                break;
            case R.id.tv_yes:
                if (AccountManger.getInstance().isLogin()) {
                    // When logged in, the request's success callback closes the dialog, not this
                    // branch.
                    goSignin();
                } else {
                    // When logged out, the dialog closes and the ids are kept in the static field,
                    // joined with commas; faces with ids 3, 7 and 9 give "3,7,9".
                    dismiss();
                    ids = "";
                    if (listList != null) {
                        for (List<FaceImageBean> bean : listList) {
                            for (FaceImageBean item : bean) {
                                if (TextUtils.isEmpty(ids)) {
                                    ids = item.emoj_id;
                                } else {
                                    ids = ids + "," + item.emoj_id;
                                }
                            }
                        }
                    }
                    Intent intent = new Intent(getContext(), LoginsActivity.class);
                    // FLAG_ACTIVITY_SINGLE_TOP reuses LoginsActivity if it is already on top
                    // instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.cl_more:
                getAgreement();
                break;
        }
    }


    /**
     * 添加选项卡
     *
     * @param position
     */
    private void addViews(int position) {
        // The view is inflated without a parent and attached by tvLine.addView. Only the first
        // indicator starts highlighted, matching the pager's initial page 0.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_layout_dignin, null, false);
        if (position == 0) {
            radiusView = view.findViewById(R.id.v_radius);
            radiusHView = view.findViewById(R.id.v_radius_h);
            radiusView.setVisibility(View.GONE);
            radiusHView.setVisibility(View.VISIBLE);
        }
        tvLine.addView(view);
    }

    private void changeTab(int position) {
        // Resets every indicator to the plain look, then highlights only the one at position. The
        // index is always valid because there is one indicator per page.
        for (int i = 0; i < tvLine.getChildCount(); i++) {
            radiusView = tvLine.getChildAt(i).findViewById(R.id.v_radius);
            radiusHView = tvLine.getChildAt(i).findViewById(R.id.v_radius_h);
            radiusView.setVisibility(View.VISIBLE);
            radiusHView.setVisibility(View.GONE);
        }

        radiusView = tvLine.getChildAt(position).findViewById(R.id.v_radius);
        radiusHView = tvLine.getChildAt(position).findViewById(R.id.v_radius_h);
        radiusView.setVisibility(View.GONE);
        radiusHView.setVisibility(View.VISIBLE);
    }

    /**
     * 签到接口
     */
    private void goSignin() {
        // This is a local variable, so the static ids field is left as it was. It uses the same
        // comma-joined form as the logged-out path.
        String ids = "";
        if (listList != null) {
            for (List<FaceImageBean> bean : listList) {
                for (FaceImageBean item : bean) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = item.emoj_id;
                    } else {
                        ids = ids + "," + item.emoj_id;
                    }
                }
            }
        }
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/61358d60dbba0"));
        // Sent as emoj_ids; with no faces the value is an empty string.
        builder.addParam("emoj_ids", ids);
        builder.build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Any non-null response closes the dialog, but the toast shows only when code is
                // 1. On failure nothing happens and the dialog stays open.
                if (response != null) {
                    if (response.code == 1) {
                        ToastUtils.show(mActivity, "领取成功");
                    }
                    dismiss();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 获取表情协议
     */
    private void getAgreement() {
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(RequestApi.getUrl("/api/v1/5d63befcb25d9"));
        // Requests category 12; when data comes back, its name and content open in a web view, and
        // errors are ignored.
        builder.addParam("category_id", 12);
        builder.build().postAsync(new ICallback<MyBaseResponse<RechargeProtocolBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<RechargeProtocolBean> response) {
                if (response != null && response.data != null) {
                    BaseGoto.toWebView(mActivity, response.data.getName(), response.data.getContent(), R.color.white, R.mipmap.ic_back_black, false);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Builds each page on demand as a four-column grid of that page's faces, so a full page of
     * eight shows two rows of four. The page view itself is the page key, which is why
     * isViewFromObject compares by identity and destroyItem removes the object as a View.
     */
    class PAdapter extends PagerAdapter {
        /**
         * Same list reference as the outer listList, passed in by initView.
         */
        List<List<FaceImageBean>> listList;

        public PAdapter(List<List<FaceImageBean>> listList) {
            this.listList = listList;
        }

        @Override
        public int getCount() { //获取页卡数
            return listList.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) { //将当前视图添加到container中
            RecyclerView itemView = new RecyclerView(getContext());
            itemView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            FaceListAdapter adapter = new FaceListAdapter(R.layout.item_face_list2);
            itemView.setAdapter(adapter);
            adapter.setEmptyView(R.layout.layout_information_view_no_data_loading);
            adapter.addNewData(listList.get(position));
            container.addView(itemView); //添加page
            return itemView; //返回当前页
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) { //重写此方法可显示tab标签
            // Titles are just the page index, for example "0" for the first page.
            return String.valueOf(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }
}
