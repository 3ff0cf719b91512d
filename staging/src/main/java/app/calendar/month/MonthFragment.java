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

import app.calendar.holder.DayHolder;
import app.promotion.dialog.LayoutIds2;
import app.promotion.dialog.ViewIds;
import app.util.StringDecoder;

import ucc.uc4.ua2.ua4;

public class MonthFragment extends Fragment {
  public static String ARG_DATE_KEY = StringDecoder.decode("");
    public GridView gridView;
    public DayAdapter adapter;
    public static ua4
             selectedDate = new ua4(),
            todayDate = new ua4();

    public class DayAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<ua4> dates;
          public ua4 firstDate;
        public DayAdapter(Context context, ArrayList<ua4> dates) {
            this.context = context;
            this.dates = dates;
        }

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public ua4 getItem(int position) {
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

            ua4 date = getItem(position);
            date = date.withMillisOfDay(0);
            TextView dayCircleView = convertView.findViewById(ViewIds.DAY_TEXT);
            TextView dayView = convertView.findViewById(ViewIds.DAY_VIEW);

            dayCircleView.setText(String.valueOf(date.getDayOfMonth()));

            ucc.uba.ua2.ua4.¥().¢(new DayHolder(dayView, dayCircleView, date, firstDate, selectedDate));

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
        ua4 date = (ua4) bundle.getSerializable(ARG_DATE_KEY);
        if (date != null) {
           date = date.withDayOfWeek(4);
        }

        ArrayList<ua4> dates = new ArrayList<>();


        for (int i = -17; i <= 3; i++) {
            dates.add(date != null ? date.plusDays(i) : null);
        }

        ua4 fromDate = dates.get(0),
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
