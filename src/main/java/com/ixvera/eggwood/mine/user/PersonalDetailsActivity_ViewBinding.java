/*
 * Links a PersonalDetailsActivity to its views. The constructor looks up each id under a root view
 * and stores the result in the matching activity field, and unbind() sets them all back to null.
 * The target reference also acts as the flag that bindings are live, so unbind() succeeds only
 * once.
 */
package com.ixvera.eggwood.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.eggwood.R;

public class PersonalDetailsActivity_ViewBinding implements Unbinder {
    private PersonalDetailsActivity target;


    public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or every lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class.
        // The quoted text only names the field in that error.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.llytHeader = Utils.findRequiredViewAsType(source, R.id.llyt_header, "field 'llytHeader'", LinearLayout.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.llytSex = Utils.findRequiredViewAsType(source, R.id.llyt_sex, "field 'llytSex'", LinearLayout.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.llytBirthday = Utils.findRequiredViewAsType(source, R.id.llyt_birthday, "field 'llytBirthday'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
        target.llytPersonal = Utils.findRequiredViewAsType(source, R.id.llyt_personal, "field 'llytPersonal'", LinearLayout.class);
        // vAudition is declared as a plain View, so the lookup needs no cast and any view type is
        // accepted.
        target.vAudition = Utils.findRequiredView(source, R.id.v_audition, "field 'vAudition'");
        target.tvAudition = Utils.findRequiredViewAsType(source, R.id.tv_audition, "field 'tvAudition'", TextView.class);
        target.llytAudition = Utils.findRequiredViewAsType(source, R.id.llyt_audition, "field 'llytAudition'", LinearLayout.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalDetailsActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the flag is set even if a later step fails.
        this.target = null;

        // Nulling each field drops the activity's references to the views, so the view hierarchy
        // can be released while the activity object lives on.
        target.ivHeader = null;
        target.llytHeader = null;
        target.tvId = null;
        target.edtNickName = null;
        target.tvSex = null;
        target.llytSex = null;
        target.tvBirthday = null;
        target.llytBirthday = null;
        target.tvPhone = null;
        target.tvPersonal = null;
        target.tvAutograph = null;
        target.llytPersonal = null;
        target.vAudition = null;
        target.tvAudition = null;
        target.llytAudition = null;
        target.tvSubmit = null;

    }


}
