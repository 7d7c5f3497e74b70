/*
 * Wires a HistoryFragment to the views under a given root. Each view is looked up by id, cast to
 * its type and stored in one of the fragment's fields, and two of the views get click listeners
 * built from this binding and the fragment. The binding keeps the target and those two clickable
 * views so that unbind can later null every injected field and detach both listeners. unbind may
 * run only once.
 */
package com.talmedex.bubuduoduo.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmedex.bubuduoduo.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    /**
     * These are held only so unbind can remove the listeners: the month-day text and the
     * current-day frame are the two clickable views.
     */
    private View monthDayView;
    private View currentView;

    @UiThread
    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        View view;
        // The month-day view is both injected as a TextView and made clickable, so one lookup
        // serves the cast, the kept reference and the listener.
        view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'onViewClicked'");
        target.mTextMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        monthDayView = view;
        view.setOnClickListener(new HistoryClickListener(this, target));
        target.mTextYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTextYear'", TextView.class);
        target.mTextLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTextLunar'", TextView.class);
        target.mTextCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTextCurrentDay'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mWalkRecyclerView = Utils.findRequiredViewAsType(source, R.id.walk_recyclerView, "field 'mWalkRecyclerView'", RecyclerView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.sport_achievement = Utils.findRequiredViewAsType(source, R.id.sport_achievement, "field 'sport_achievement'", LinearLayout.class);
        target.run_title_tv = Utils.findRequiredViewAsType(source, R.id.run_title_tv, "field 'run_title_tv'", TextView.class);
        target.walk_title_tv = Utils.findRequiredViewAsType(source, R.id.walk_title_tv, "field 'walk_title_tv'", TextView.class);
        // The current-day frame gets a listener but no field in the fragment, so this binding's
        // reference is the only one unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.fl_current, "method 'onViewClicked'");
        currentView = view;
        view.setOnClickListener(new HistoryCurrentDayClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextMonthDay = null;
        target.mTextYear = null;
        target.mTextLunar = null;
        target.mTextCurrentDay = null;
        target.mCalendarView = null;
        target.mRecyclerView = null;
        target.mWalkRecyclerView = null;
        target.mCalendarLayout = null;
        target.sport_achievement = null;
        target.run_title_tv = null;
        target.walk_title_tv = null;

        // Removing the listeners drops the views' hold on the listener objects, which were built
        // with the fragment.
        monthDayView.setOnClickListener(null);
        monthDayView = null;
        currentView.setOnClickListener(null);
        currentView = null;
    }
}
