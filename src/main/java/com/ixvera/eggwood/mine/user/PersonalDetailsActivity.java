/*
 * Screen that inflates the activity_person_detail layout and binds sixteen views to fields: header
 * image, id, nickname, sex, birthday, phone, signature, audition rows and a submit text. This
 * class loads no data and attaches no listeners, so the views show only what the layout itself
 * supplies.
 */
package com.ixvera.eggwood.mine.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;

public class PersonalDetailsActivity extends BaseActivity {

    /**
     * Fields are package-private so that the binding class in this package can assign them
     * directly. Each one stays null until binding runs.
     */
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;

    @BindView(R.id.llyt_header)
    LinearLayout llytHeader;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.edt_nick_name)
    EditText edtNickName;

    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.llyt_sex)
    LinearLayout llytSex;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.llyt_birthday)
    LinearLayout llytBirthday;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    @BindView(R.id.tv_autograph)
    TextView tvAutograph;

    @BindView(R.id.llyt_personal)
    LinearLayout llytPersonal;

    @BindView(R.id.v_audition)
    View vAudition;

    @BindView(R.id.tv_audition)
    TextView tvAudition;

    @BindView(R.id.llyt_audition)
    LinearLayout llytAudition;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getContentViewLayoutID() {
        // BaseActivity uses this id as the screen's layout. Every id bound below must exist in it,
        // or binding throws an exception.
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so it relies on the content view being in place
        // when super.onCreate returns. Any field read before this line is still null.
        ButterKnife.bind(this);


    }
}
