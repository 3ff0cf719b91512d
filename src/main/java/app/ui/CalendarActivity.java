package app.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import java.util.LinkedHashMap;

import app.calendar.holder.DayHolder;
import app.calendar.month.MonthFragment;
import app.calendar.style.DayStyler;
import app.calendar.style.ThemeDayStyler;
import app.ui.base.activity.BaseActivity;
import app.promotion.dialog.LayoutIds2;

@Route(path = "/llLLLLlwc/CalendarActivity")
public final class CalendarActivity extends BaseActivity {
    public CalendarActivity() {
        // view cache map that is created but never kept
        new LinkedHashMap<>();
    }

    // the month page of today's week; each day cell it binds is styled here
    private DayStyler dayStyler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds2.layoutCalendar);
        dayStyler = new ThemeDayStyler(this, 0xFF4E92FF, 0xFFBDBDBD, 0xFFFFFFFF, 0xFF212121, -1);
        EventBus.getDefault().register(this);
        Bundle args = new Bundle();
        args.putSerializable(MonthFragment.ARG_DATE_KEY, new DateTime());
        MonthFragment month = new MonthFragment();
        month.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(com.weldeza.stepcount.R.id.calendar_container, month).commit();
    }

    @Subscribe
    public void onDayBound(DayHolder day) {
        boolean selected = day.getDate().toLocalDate().equals(MonthFragment.selectedDate.toLocalDate());
        dayStyler.applyStyle(day.getDayView(), day.getDayText(), day.getDate(), day.getFirstDate(), selected);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
