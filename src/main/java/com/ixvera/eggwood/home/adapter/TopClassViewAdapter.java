/*
 * Renders the home list's row of category shortcuts for TopClassData beans. The bean's fields are
 * never read, and only its class selects this delegate. Each bind sets one listener on each of
 * five LinearLayouts. Two open native Activities with an int extra under "type" (BroadcastActivity
 * with 1, SoundReadingActivity with 3), one opens WhenVcActivity with no extras, and two pass
 * fixed page paths to UniUtil.intentActivity. Unlike the other home delegates, none of these
 * clicks checks login state first.
 */
package com.ixvera.eggwood.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.eggwood.R;
import com.ixvera.eggwood.drama.SoundReadingActivity;
import com.ixvera.eggwood.home.bean.TopClassData;
import com.ixvera.eggwood.home.broad.BroadcastActivity;
import com.ixvera.eggwood.home.multitype.IMultiBean;
import com.ixvera.eggwood.play.WhenVcActivity;
import com.ixvera.eggwood.utils.UniUtil;
import com.recyclerview.delegate.AdapterDelegate;

import java.util.List;

public class TopClassViewAdapter extends AdapterDelegate<List<IMultiBean>> {
    private Activity mActivity;
    private LayoutInflater mInflater;
    
    public TopClassViewAdapter(final Activity mActivity) {
        this.mActivity = mActivity;
        this.mInflater = mActivity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(@NonNull List<IMultiBean> items, int i) {
        return items.get(i) instanceof TopClassData;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TopClassHolder(mInflater.inflate(R.layout.layout_home_class_tab, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<IMultiBean> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The listeners depend on neither position nor item, so every bound row behaves
        // identically. Resetting them on each bind only replaces equivalent listeners.
        TopClassHolder mHolder = (TopClassHolder) holder;
        mHolder.llClassBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra travels as an int under the key "type", so the receiving Activity must
                // read it with that key and type.
                Bundle mBundle = new Bundle();
                mBundle.putInt("type",1);
                Intent intent = new Intent(mActivity, BroadcastActivity.class);
                intent.putExtras(mBundle);
                mActivity.startActivity(intent);
            }
        });
        mHolder.llClassCead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The value 3 here and 1 on the broadcast tile go only to their own Activities, so
                // changing one does not affect the other.
                mBundle.putInt("type",3);
                Intent intent1 = new Intent(mActivity, SoundReadingActivity.class);
                intent1.putExtras(mBundle);
                mActivity.startActivity(intent1);
            }
        });
        mHolder.llClassCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No Bundle is attached, so WhenVcActivity starts with no extras from this row.
                Intent intent2 = new Intent(mActivity, WhenVcActivity.class);
                mActivity.startActivity(intent2);
            }
        });
        mHolder.llClassMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last two tiles skip native Activities and hand UniUtil a fixed path with no
                // query string.
                UniUtil.getInstance().intentActivity(mActivity,"/pages/goods/goodslist/mini/index");
            }
        });
        mHolder.llClassListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniUtil.getInstance().intentActivity(mActivity,"/pages/goods/goodslist/praise/index");
            }
        });
    }
    
    /**
     * The field llClassCead is bound to R.id.ll_class_read, so field names and ids do not match
     * one for one. Layout changes must follow the ids used in the constructor.
     */
    class TopClassHolder extends RecyclerView.ViewHolder {
        private LinearLayout llClassBroadcast;
        private LinearLayout llClassMini;
        private LinearLayout llClassListen;
        private LinearLayout llClassCead;
        private LinearLayout llClassCv;
        
        public TopClassHolder(View itemView) {
            super(itemView);
            llClassBroadcast = itemView.findViewById(R.id.ll_class_broadcast);
            llClassMini = itemView.findViewById(R.id.ll_class_mini);
            llClassListen = itemView.findViewById(R.id.ll_class_listen);
            llClassCead = itemView.findViewById(R.id.ll_class_read);
            llClassCv = itemView.findViewById(R.id.ll_class_cv);
        }
        
    }
}
