// Stand-in for XPopup (com.lxj.xpopup): the Builder that sets a popup's options and makes list popups.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean autoOpenSoftInput;
        private boolean autoFocusEditText;
        private int maxHeight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            this.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            this.autoOpenSoftInput = open;
            return this;
        }

        public Builder autoFocusEditText(boolean focus) {
            this.autoFocusEditText = focus;
            return this;
        }

        /** Applies the options to the given popup and returns it, ready for show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(dismissOnTouchOutside, dismissOnBackPressed, autoOpenSoftInput,
                    autoFocusEditText, maxHeight);
            return popupView;
        }

        /** A bottom popup listing the items; a tap reports the item and closes the popup. */
        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return asCustom(new BottomListPopupView(context, title, data, listener));
        }
    }

    /**
     * XPopup's own bottom list is a RecyclerView inflated from the library's layout; this stub
     * builds the rows in code as TextViews inside a ScrollView, with the title as a row that has
     * no click listener.
     */
    static class BottomListPopupView extends BottomPopupView {
        private final String title;
        private final String[] data;
        private final OnSelectListener listener;

        BottomListPopupView(Context context, String title, String[] data, OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            setBackgroundColor(Color.WHITE);
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            if (!TextUtils.isEmpty(title)) {
                column.addView(row(title));
            }
            LinearLayout items = new LinearLayout(getContext());
            items.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView item = row(data[i]);
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSelect(position, data[position]);
                    }
                    dismiss();
                });
                items.addView(item);
            }
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(items);
            column.addView(scroll);
            addView(column);
        }

        private TextView row(String text) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextColor(Color.BLACK);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }
    }
}
