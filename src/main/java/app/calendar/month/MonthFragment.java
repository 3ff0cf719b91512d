package app.calendar.month;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.calendar.holder.DayHolder;
import app.promotion.dialog.LayoutIds2;
import app.promotion.dialog.ViewIds;
import app.startup3.StringDecoder;

import org.joda.time.DateTime;

public class MonthFragment extends Fragment {
  public static String ARG_DATE_KEY = StringDecoder.decode("");
    public GridView gridView;
    public DayAdapter adapter;
    public static DateTime
             selectedDate = new DateTime(),
            todayDate = new DateTime();

    public class DayAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<DateTime> dates;
          public DateTime firstDate;
        public DayAdapter(Context context, ArrayList<DateTime> dates) {
            this.context = context;
            this.dates = dates;
        }

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public DateTime getItem(int position) {
            return dates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutIds2.DAY_CELL, null);

                firstDate = getItem(0);
            }

            DateTime date = getItem(position);
            date = date.withMillisOfDay(0);
            TextView dayCircleView = convertView.findViewById(ViewIds.DAY_TEXT);
            TextView dayView = convertView.findViewById(ViewIds.DAY_VIEW);

            dayCircleView.setText(String.valueOf(date.getDayOfMonth()));

            EventBus.getDefault().post(new DayHolder(dayView, dayCircleView, date, firstDate, selectedDate));

            return convertView;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.MONTH_FRAGMENT, container, false);

        gridView = view.findViewById(ViewIds.GRID_VIEW);

        setupGrid();
        return view;
    }

    public final void setupGrid() {
        Bundle bundle = getArguments();
        DateTime date = (DateTime) bundle.getSerializable(ARG_DATE_KEY);
        if (date != null) {
           date = date.withDayOfWeek(4);
        }

        ArrayList<DateTime> dates = new ArrayList<>();


        for (int i = -17; i <= 3; i++) {
            dates.add(date != null ? date.plusDays(i) : null);
        }

        DateTime fromDate = dates.get(0),
                toDate = dates.get(dates.size() - 1);

        adapter = new DayAdapter(getActivity(), dates);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDate = MonthFragment.this.adapter.getItem(position);

            }
        });
    }
}
