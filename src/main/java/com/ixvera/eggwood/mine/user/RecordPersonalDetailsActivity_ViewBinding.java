/*
 * Connects a RecordPersonalDetailsActivity to its views and clicks. The constructor fills each
 * bound field from a root view and routes taps on the submit text and the back image to the
 * activity's onClick. unbind() clears the fields and removes those two listeners. The binding
 * keeps its own references to both clickable views, because it must detach their listeners after
 * the target's fields are nulled, and because the back image has no field at all.
 */
package com.ixvera.eggwood.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.eggwood.R;

public class RecordPersonalDetailsActivity_ViewBinding implements Unbinder {
    private RecordPersonalDetailsActivity target;

    /**
     * Held only so unbind() can remove the click listeners. img_back has no activity field to
     * reach it through.
     */
    private View tvSubmitView;
    private View imgBackView;

    public RecordPersonalDetailsActivity_ViewBinding(RecordPersonalDetailsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RecordPersonalDetailsActivity_ViewBinding(final RecordPersonalDetailsActivity target, View source) {
        this.target = target;

        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
        target.rbSexBoy = Utils.findRequiredViewAsType(source, R.id.rb_sex_boy, "field 'rbSexBoy'", RadioButton.class);
        target.rbSexGirl = Utils.findRequiredViewAsType(source, R.id.rb_sex_girl, "field 'rbSexGirl'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.llytSex = Utils.findRequiredViewAsType(source, R.id.llyt_sex, "field 'llytSex'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.edtQq = Utils.findRequiredViewAsType(source, R.id.edt_qq, "field 'edtQq'", EditText.class);
        target.edtMailbox = Utils.findRequiredViewAsType(source, R.id.edt_mailbox, "field 'edtMailbox'", EditText.class);
        // One lookup serves both the field and the click listener, so the error text names both
        // uses.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, which limits
        // double submissions from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final target and passes on the tapped view. The
                // activity then picks the action by the view's id.
                target.onClick(p0);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.llQqMailbox = Utils.findRequiredViewAsType(source, R.id.ll_qq_mailbox, "field 'llQqMailbox'", LinearLayout.class);
        // The local view is reused for the back image, which is only clicked and never stored on
        // the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecordPersonalDetailsActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNickName = null;
        target.rbSexBoy = null;
        target.rbSexGirl = null;
        target.rgSex = null;
        target.llytSex = null;
        target.tvPhone = null;
        target.edtQq = null;
        target.edtMailbox = null;
        target.tvSubmit = null;
        target.tvSex = null;
        target.ivPhone = null;
        target.llQqMailbox = null;

        // Removing the listeners matters because each anonymous listener captured target. Without
        // this, the views would keep the activity reachable after unbinding.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
