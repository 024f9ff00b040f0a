/*
 * Shows and submits a contact record with name, sex, phone, QQ number and email.
 * initViewsAndEvents sets the title, wires the sex radio group to the sex field, adds input
 * filters to the phone and QQ fields, and then fetches the stored record. If the server returns a
 * record, the form is filled in and made read-only; if not, it is left editable with a submit
 * button. Submitting checks that the four text fields are non-empty and posts them with sex. On
 * result code 1 it fetches again, which locks the form.
 */
package com.ixvera.eggwood.mine.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.eggwood.R;
import com.ixvera.eggwood.base.BaseActivity;
import com.ixvera.eggwood.base.RequestApi;
import com.ixvera.eggwood.base.bean.UserInfo;
import com.ixvera.eggwood.base.http.MyBaseResponse;
import com.ixvera.eggwood.mine.audition.bean.RecordDataBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.regex.Pattern;

public class RecordPersonalDetailsActivity extends BaseActivity {
    @BindView(R.id.edt_nick_name)
    EditText edtNickName;
    @BindView(R.id.rb_sex_boy)
    RadioButton rbSexBoy;
    @BindView(R.id.rb_sex_girl)
    RadioButton rbSexGirl;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.llyt_sex)
    LinearLayout llytSex;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.edt_qq)
    EditText edtQq;
    @BindView(R.id.edt_mailbox)
    EditText edtMailbox;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_qq_mailbox)
    LinearLayout llQqMailbox;

    private boolean isSetUp = false;          //性别是否被设置
    /**
     * Sex code sent on submit, 1 or 2, set by the radio group listener. It stays 1 if the checked
     * button never changes, because that listener fires only on a change.
     */
    private int sex = 1;

    @Override
    protected void initViewsAndEvents() {
        initTitle("\u4e2a\u4eba\u4fe1\u606f");
        initRgGender();
        //手机
        tvPhone.setFilters(new InputFilter[]{(source, sourceStart, sourceEnd, dest, dstart, dend) -> {
            //控制长度
            if (source.length() > 0 && dest.length() <= 11) {
                // The insertion is kept (null) only when there is text to insert, the field
                // already holds at most 11 characters, and the check below passes. Anything else
                // becomes "" and is dropped. Example: with 11 digits present, typing 5 passes (11
                // <= 11) and a 12th digit is kept; the next digit sees 12 and is dropped.
                String str = source.toString();
                //控制中文输入
                boolean matches = Pattern.matches("^[\u4E00-\u9FA5]+$", str);
                // isLetterOrDigit is also true for ideographs, so the regex is what turns away
                // input made wholly of U+4E00 to U+9FA5 characters. Only the first inserted
                // character is tested for letter-or-digit.
                if (Character.isLetterOrDigit(source.charAt(sourceStart)) && !matches) {
                    return null;
                }
            }
            // A deletion arrives with an empty source and gets "", which still removes the text,
            // so backspace keeps working.
            return "";
        }});

        //qq
        edtQq.setFilters(new InputFilter[]{(source, sourceStart, sourceEnd, dest, dstart, dend) -> {
            //控制长度
            if (source.length() > 0 && dest.length() <= 12) {
                // Same rule as the phone filter with a limit of 12, so single keystrokes can fill
                // the field to 13 characters.
                String str = source.toString();
                //控制中文输入
                boolean matches = Pattern.matches("^[\u4E00-\u9FA5]+$", str);
                if (Character.isLetterOrDigit(source.charAt(sourceStart)) && !matches) {
                    return null;
                }
            }
            return "";
        }});
        // Runs last, after the listeners and filters are in place. Its response decides whether
        // the form is read-only or editable.
        goPersonaDetails();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_record_personal_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onClick(View view) {
        // img_back closes the screen. tv_submit validates the fields and posts them.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                String name = this.edtNickName.getText().toString().trim();
                String phone = this.tvPhone.getText().toString().trim();
                String qq = this.edtQq.getText().toString().trim();
                String email = this.edtMailbox.getText().toString().trim();
                // Checks run in field order and stop at the first empty field, each with its own
                // toast. trim() above turns a field of only spaces into an empty string before
                // this check.
                if (StringUtils.isEmpty(name)) {
                    toast("\u8bf7\u8f93\u5165\u59d3\u540d");
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    return;
                }
                if (StringUtils.isEmpty(qq)) {
                    toast("\u8bf7\u8f93\u5165QQ");
                    return;
                }
                if (StringUtils.isEmpty(email)) {
                    toast("\u8bf7\u8f93\u5165\u90ae\u7bb1");
                    return;
                }
                // Sex is not validated; it always carries the field's current value.
                goEditPersonaDetails(name, phone, sex, qq, email);
                break;
        }
    }


    private void initRgGender() {
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                String text = radioButton.getText().toString();
                // Only the two known button ids change sex; any other id leaves the previous value
                // in place.
                if (checkedId == R.id.rb_sex_boy) {
                    radioButton.isChecked();
                    sex = 1;
                } else if (checkedId == R.id.rb_sex_girl) {
                    radioButton.isChecked();
                    sex = 2;
                }
            }
        });
    }


    private void goPersonaDetails() {
        // The response fills the form, and whether data is null picks the mode. A null result
        // leaves the views as they were.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/614460b4a04d8"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<RecordDataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<RecordDataBean> result) {
                        if (result != null) {
                            if (result.data != null) {
                                // Read-only mode: the radio group gives way to a text label.
                                // setFocusable(false) plus TYPE_NULL stops keyboard editing, and
                                // hiding submit stops the record being sent again from this
                                // screen.
                                rgSex.setVisibility(View.GONE);
                                tvSex.setVisibility(View.VISIBLE);
                                edtNickName.setFocusable(false);
                                edtNickName.setInputType(InputType.TYPE_NULL);

                                tvPhone.setFocusable(false);
                                tvPhone.setInputType(InputType.TYPE_NULL);
                                ivPhone.setVisibility(View.GONE);
                                llQqMailbox.setVisibility(View.VISIBLE);
                                edtQq.setFocusable(false);
                                edtQq.setInputType(InputType.TYPE_NULL);
                                edtMailbox.setFocusable(false);
                                edtMailbox.setInputType(InputType.TYPE_NULL);
                                tvSubmit.setVisibility(View.GONE);
                                // Any sex code other than 1, including 0, shows the second label.
                                if (result.data.getSex() == 1) {
                                    tvSex.setText("\u7537");
                                } else {
                                    tvSex.setText("\u5973");
                                }

                                edtNickName.setText(result.data.getName());
                                // Concatenating with "" hands setText a String whatever type the
                                // getter returns.
                                tvPhone.setText("" + result.data.getPhone());
                                edtQq.setText("" + result.data.getQq());
                                edtMailbox.setText("" + result.data.getUser_email());
                            } else {
                                // Editable mode: restores the radio group, the phone keyboard
                                // type, the phone icon and submit, and clears the sex label and
                                // the phone text.
                                rgSex.setVisibility(View.VISIBLE);
                                tvSex.setVisibility(View.GONE);
                                edtNickName.setFocusable(true);
                                edtNickName.setInputType(InputType.TYPE_CLASS_TEXT);
                                tvPhone.setFocusable(true);
                                tvPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                                ivPhone.setVisibility(View.VISIBLE);
                                llQqMailbox.setVisibility(View.VISIBLE);
                                tvSubmit.setVisibility(View.VISIBLE);
                                tvSex.setText("");
                                tvPhone.setText("");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    /**
     * 编辑个人信息
     */
    private void goEditPersonaDetails(String name, String phone, int sex, String qq, String email) {
        // The parameter keys below are what the request carries to the server. sex is added as an
        // int, not as text.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl("/api/v1/614460f894d40"));

        builder.addParam("phone", phone);
        builder.addParam("sex", sex);
        builder.addParam("qq", qq);
        builder.addParam("user_email", email);
        builder.addParam("name", name);
        builder.build()
                .postAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> result) {
                        if (result != null) {
                            // The server message is shown whatever the code. Only code 1 triggers
                            // a refetch, which switches the form to read-only once the record
                            // exists.
                            showToast(result.msg);
                            if (result.code == 1) {
                                goPersonaDetails();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


}
