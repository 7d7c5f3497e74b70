/* Stand-in for FlycoTabLayout's CommonTabLayout (stubs/): a plain row of text tabs; the selected one is drawn
 * in the accent colour and underlined; taps tell the select listener. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.a.b_2;

public class CommonTabLayout extends LinearLayout {
    private int currentTab;
    private b_2 listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String... titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                boolean reselected = position == currentTab;
                setCurrentTab(position);
                if (listener == null) return;
                if (reselected) listener.a(position);
                else listener.b(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(currentTab);
    }

    public void setOnTabSelectListener(b_2 listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? 0xFFFF6D00 : 0xFF757575);
            tab.setPaintFlags(i == position ? tab.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
                    : tab.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
