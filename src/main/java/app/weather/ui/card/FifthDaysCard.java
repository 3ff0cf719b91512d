/*
 * Shows a multi-day forecast card as either a horizontal trend chart or a vertical list inside one
 * RecyclerView. bind copies the forecast into a fresh ForecastAdapter, with an optional extra day
 * placed first. It fills two summary labels from the forecast days and restores the chart or list
 * choice stored in preferences under "switchCatch". The adapter picks the item layout from its
 * adapter-wide viewType, and each chart item reads its neighbours' values from the adapter's list.
 * In list mode the row count is capped by the static maxDays, which the expand icon switches
 * between 7 and the full length, and which every instance shares.
 */
package app.weather.ui.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;
import org.brilaria.leblanc.weather.core.utils.WeatherUtils;
import org.brilaria.leblanc.weather.core.view.WeatherCardRecycleView;

import app.prefs.PrefsUtil;
import app.core.env.AppContext;
import app.weather.forecast.WeatherViewHolder;
import app.weather.util.AnalyticsTracker;
import app.weather.util.TimeUtil;
import app.weather.util.DensityUtil;
import weather.chart.TrendChartView;

/**
 * Holds the card's views and builds a new adapter on each reset or bind. The per-card expanded
 * flag drives the class-wide maxDays limit.
 */
public class FifthDaysCard extends WeatherViewHolder {

    /**
     * 预报列表适配器
     */
    public ForecastAdapter adapter;
    /**
     * 卡片容器
     */
    public View container;
    /**
     * Recycler View
     */
    public WeatherCardRecycleView recyclerView;
    /**
     * 折线图及listview切换按钮
     */
    public RadioGroup switchGroup;
    /**
     * 展开收起按钮
     */
    public ImageView expandIcon;
    /**
     * 升/降温趋势
     */
    public final TextView temperatureTrend;
    /**
     * 降水趋势
     */
    public final TextView precipitationTrend;
    /**
     * 列表是否展开
     */
    public boolean expanded = false;
    /**
     * 默认要显示的天数
     */
    public static int maxDays = 7;

    public FifthDaysCard(@NonNull View itemView) {
        super(itemView);
        // All views are looked up once here; temperatureTrend and precipitationTrend are final and
        // stay fixed for the holder's life.
        this.container = itemView.findViewById(R.id.cl_card_container);
        this.recyclerView = itemView.findViewById(R.id.rv_fifth_days_weather_card_list);
        // Nested scrolling is turned off, so this list does not take part in nested scroll
        // handling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        this.switchGroup = itemView.findViewById(R.id.rg_fifth_days_weather_switch);
        this.expandIcon = itemView.findViewById(R.id.iv_fifth_days_list_close_or_unfold);
        this.temperatureTrend = itemView.findViewById(R.id.tv_fifth_days_temperature_trend);
        this.precipitationTrend = itemView.findViewById(R.id.tv_fifth_days_precipitation_trend);
    }

    @Override
    public void reset() {
        if (adapter != null) {
            adapter = null;
        }
        // reset leaves the card with an empty adapter. setData(null, ...) only clears the items,
        // so startValue keeps its default "-1" and endValue stays null rather than taking the
        // values passed here.
        adapter = new ForecastAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(null, "-1", "");
    }

    /**
     * bind may run many times on one holder. Each call replaces the adapter and both listeners, so
     * the expand icon only ever sees the days list from the latest call.
     */
    @Override
    public void bind(WeatherBean weather, String startValue, String endValue) {
        // Without a forecast list nothing changes: the previous adapter, labels and listeners stay
        // in place.
        if (weather == null || weather.getForecast() == null) {
            return;
        }
        if (adapter != null) {
            adapter = null;
        }
        // Logged once for each bind that passes the null check, so binding the same data again
        // logs again.
        AnalyticsTracker.trackShow("weather_15day");

        // The adapter must exist before setDisplayMode below, which calls adapter.setViewType on
        // it.
        adapter = new ForecastAdapter();
        recyclerView.setAdapter(adapter);

        //初始化radio group的状态
        if (PrefsUtil.getInt(AppContext.getContext(), "sharepre_weather", "switchCatch", 1) == 1) {
            // Stored value 1, which is also the default when nothing is stored, means chart. Any
            // other value means list, matching the values the change listener below writes.
            switchGroup.check(R.id.rb_polyline);
            setDisplayMode(1);
        } else {
            switchGroup.check(R.id.rb_list);
            setDisplayMode(2);
        }

        //每次刷新时都更新一次降水与温度变化统计
        updatePrecipitationTrend(weather.getForecast());
        updateTemperatureTrend(weather.getForecast());


        // The extra day is put in front of a copy, so the counts above cover the forecast days
        // alone and a later bind of the same weather does not prepend it again. The expand
        // listener below reads the same copy, so its size includes the inserted day.
        List<ForecastBean> days = new ArrayList<>(weather.getForecast());
        // When getExtra() is null the list holds only the forecast days. Otherwise its last day
        // becomes item 0, the row that applyAlpha dims to 0.3.
        if (weather.getExtra() != null) {
            days.add(0, weather.getExtra().getLast_day());
        }
        // The two strings become the adapter's startValue and endValue and are handed unchanged to
        // every holder's bind. setData also computes the chart range before notifying.
        adapter.setData(days, startValue, endValue);

        //添加选中状态变化监听
        switchGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Context context = AppContext.getContext();
            // Any checked id other than rb_polyline maps to mode 2, the list.
            int displayMode = 2;
            if (checkedId == R.id.rb_polyline) {
                displayMode = 1;
            }
            // The choice is saved before it is applied, so the next bind of any card restores the
            // same mode.
            PrefsUtil.putInt(context, "sharepre_weather", "switchCatch", displayMode);
            setDisplayMode(displayMode);
        });
        //添加列表展开收起点击监听
        expandIcon.setOnClickListener(view -> toggleExpand(days));
    }

    /**
     * 统计并更新平均温度变化趋势展示
     *
     * @param forecast 近15天的预报数据
     */
    public final void updateTemperatureTrend(List<ForecastBean> forecast) {
        //统计近15天的平均温度
        float sum = 0f;
        // Sums the daily highs (getMax) only, so the average shown is the mean of the highs, not
        // of highs and lows.
        for (ForecastBean data : forecast) {
            sum += data.getMax();
        }
        //计算平均温度
        float averageTemperature = sum / (float) forecast.size();
        // An empty list makes the average NaN. NaN fails both comparisons, so it falls to the last
        // branch, where (int) NaN prints as 平均0度. Example: highs 12, 7, 6 average 8.3, which is
        // below 10, so the drop count runs.
        if (averageTemperature < 10) {
            //10℃以下，统计降温次数，相邻两天最高温下降超过4为一次降温
            int count = 0;
            // Compares each day with the next, so n days give n-1 pairs. With highs 12, 7, 6 the
            // drops are 5 and 1; only 5 exceeds 4, so the label reads 1次降温.
            for (int i = 0; i < forecast.size() - 1; i++) {
                if (forecast.get(i).getMax() - forecast.get(i + 1).getMax() > 4) {
                    count++;
                }
            }
            // With no qualifying drop the cold branch falls back to the same average text as the
            // mild range. The int cast truncates, so 8.3 shows as 8.
            if (count == 0) {
                temperatureTrend.setText("平均" + (int) averageTemperature + "度");
            } else {
                temperatureTrend.setText(count + "次降温");
            }
        } else if (averageTemperature > 25) {
            //25℃以上，统计升温次数，相邻两天最高温上升超过4为一次升温
            int count = 0;
            // Same pairwise scan with the sign reversed: a rise counts when the next day's high is
            // more than 4 above today's. For example, 26 then 31 gives -5 < -4 and counts once.
            for (int i = 0; i < forecast.size() - 1; i++) {
                if (forecast.get(i).getMax() - forecast.get(i + 1).getMax() < -4) {
                    count++;
                }
            }
            if (count == 0) {
                temperatureTrend.setText("平均" + (int) averageTemperature + "度");
            } else {
                temperatureTrend.setText(count + "次升温");
            }
        } else {
            //10℃-25℃
            temperatureTrend.setText("平均" + (int) averageTemperature + "度");
        }
    }

    /**
     * 统计并更新未来15天降水
     *
     * @param forecast 近15天的预报数据
     */
    public final void updatePrecipitationTrend(List<ForecastBean> forecast) {
        //累计15天中有多少天下雨
        int rainCount = 0;
        // Each day counts at most once, according to what WeatherUtil.getPrecipitation returns for
        // it. The total covers whatever list is passed in, not a fixed 15 days.
        for (ForecastBean weather : forecast) {
            if (WeatherUtil.getPrecipitation(weather)) {
                rainCount++;
            }
        }
        // Zero rain days uses a string resource; otherwise the count is joined with a literal
        // suffix.
        if (rainCount == 0) {
            precipitationTrend.setText(R.string.leblanc_weather_fifth_days_card_no_precipitation);
        } else {
            precipitationTrend.setText(rainCount + "天降水");
        }


    }

    /**
     * 根据用户操作折线图与listview的切换结果
     * 1 : 设置折线图样式
     * 2 : 设置listview 样式
     *
     * @param displayMode 展示模式 1：折线图， 2：列表
     */
    public final void setDisplayMode(int displayMode) {
        // Only 1 selects the chart; every other value, not just 2, gives the list layout. The view
        // type is changed first, so the layout pass that follows the new layout manager asks for
        // holders of the new type.
        if (displayMode == 1) {
            adapter.setViewType(1);
            // Horizontal and not reversed. Each chart item is a fixed fifth of the screen width
            // (see onCreateViewHolder), so the row scrolls sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            //折线图模式下隐藏展开收起按钮
            expandIcon.setVisibility(View.GONE);
        } else {
            adapter.setViewType(2);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            // The expand icon is only shown in list mode, since getItemCount applies the maxDays
            // cap only there.
            expandIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 期望显示天数的查找
     *
     * @return 期望显示的天数
     */
    public static int getMaxDays() {
        // Reads the static field, so the value is the same for every card and adapter.
        return maxDays;
    }

    /**
     * 展开与收起处理
     *
     * @param forecast 15天集合
     */
    public void toggleExpand(List<ForecastBean> forecast) {
        // Expanding shows forecast.size() rows, taken from the copy built in bind, which includes
        // any extra day; collapsing returns to 7. Example: 15 days plus an extra day expands to 16
        // rows.
        if (!expanded) {
            expanded = true;
            expandIcon.setImageResource(R.mipmap.leblanc_weather_fifth_day_weather_more_close);
            //展开
            adapter.updateMaxDays(forecast.size());
        } else {
            expanded = false;
            expandIcon.setImageResource(R.mipmap.leblanc_weather_fifth_day_weather_more_open);
            //折叠
            adapter.updateMaxDays(7);
        }
    }

    /**
     * 期望显示天数的重设
     *
     * @param newMaxDays 新的显示天数
     * @return 设置后的显示天数
     */
    public static int setMaxDays(int newMaxDays) {
        // Overwrites the shared static limit and returns it. Callers must notify the adapter
        // themselves, as updateMaxDays does.
        maxDays = newMaxDays;
        return maxDays;
    }

    /**
     * 内部类适配器
     */
    public static class ForecastAdapter extends RecyclerView.Adapter {
        /**
         * view类型
         */
        public int viewType = 1;
        /**
         * 昨天的天气的索引
         */
        public int yesterdayPosition = -1;
        /**
         * 显示温度曲线时的最高温度
         */
        public int maxTemperature;
        /**
         * 显示温度曲线时的最低温度
         */
        public int minTemperature;
        /**
         * 传给列表项的第一个参数
         */
        public String startValue = "-1";
        /**
         * 传给列表项的第二个参数
         */
        public String endValue;
        /**
         * 原料数据
         */
        public List<ForecastBean> items = new ArrayList<>();

        /**
         * 创建折线图或列表的ViewHolder
         *
         * @param parent View Group
         * @param type   type of view
         * @return 折线图为TrendViewHolder，列表为DailyViewHolder
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            // Type 1 comes from getItemViewType, which returns the adapter-wide viewType, so all
            // items in one layout share a type. The width splits the screen minus 24 dp into five
            // parts. For example, on a 1080 px screen where 24 dp is 72 px, each item is (1080 -
            // 72) / 5 = 201 px after integer division.
            if (type == 1) {
                //计算出item的宽
                int itemWidth = (DensityUtil.getScreenSize(parent.getContext())[0] - DensityUtil.dpToPx(parent.getContext(), 24)) / 5;
                // Inflating with a null parent ignores the layout params from the XML root, so
                // explicit params are set on the next line.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_fifth_days_weather_card_item_layout, null);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The chart range is read from the adapter when the holder is created. A holder
                // reused after a later setData keeps the range it was built with.
                return new TrendViewHolder(itemView, itemWidth, maxTemperature, minTemperature);
            } else {
                // List rows also inflate without a parent, then get params that fill the width and
                // wrap the height.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leblanc_weather_item_fifth_days_weather_card_item_layout_list, null);
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new DailyViewHolder(itemView);
            }
        }

        /**
         * 按折线图或列表绑定数据
         *
         * @param holder   item view holder
         * @param position postion of data list
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // If the entry at this position is null, the holder keeps showing whatever it last
            // showed.
            if (items != null && items.size() >= position) {
                ForecastBean data = items.get(position);
                if (data != null) {
                    String week = WeatherUtil.getWeekTransfer(holder.itemView.getContext(), data.getDay(), data.getDate());
                    // yesterdayPosition is recorded as items bind. Its value at any moment
                    // therefore depends on which positions have been bound since the last setData.
                    if (TextUtils.equals(week, holder.itemView.getResources().getString(R.string.leblanc_weather_week_yestoday))) {
                        yesterdayPosition = position;
                    }
                    // getItemViewType ignores position, so this branch follows the adapter-wide
                    // viewType.
                    if (getItemViewType(position) == 1) {
                        //设置趋势图展示
                        TrendViewHolder weatherItemHolder = ((TrendViewHolder) holder);
                        // applyAlpha is called here because TrendViewHolder.bind does not call it,
                        // unlike DailyViewHolder.bind.
                        weatherItemHolder.bind(data, startValue, endValue, position);
                        weatherItemHolder.applyAlpha(position);
                        //如果是第一天，不绘制左侧折线
                        if (position == 0 || items.get(position - 1) == null) {
                            // The first item, or one after a null entry, has no left neighbour, so
                            // its left curve and both left selection flags are switched off.
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setShowLeftCurve(false);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setSelectedUpLeft(false);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setSelectedDownLeft(false);
                        } else {
                            // True while no yesterday item has been seen yet (-1) or when the
                            // yesterday item sits at or after this position. Example: with
                            // yesterday at 2, positions 1 and 2 get true on the left side and
                            // position 3 gets false.
                            boolean setAlpha30 = (yesterdayPosition == -1 || yesterdayPosition >= position);
                            //设置左侧折线图数据
                            int leftUpValue = (int) items.get(position - 1)
                                    .getMax();
                            // Neighbour highs and lows are truncated to int before reaching the
                            // chart, like the current values below.
                            int leftDownValue = (int) items.get(position - 1)
                                    .getMin();
                            //设置左侧折线是否显示
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setShowLeftCurve(true);
                            //设置左侧折线数据
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setUpLeftValue(leftUpValue);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setDownLeftValue(leftDownValue);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setSelectedUpLeft(setAlpha30);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setSelectedDownLeft(setAlpha30);
                        }
                        //如果是最后一天，不绘制右侧折线
                        if (position == items.size() - 1) {
                            // The last item has no right neighbour, so the right curve and both
                            // right point flags are switched off.
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setShowRightCurve(false);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setSelectedDownPoint(false);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setSelectedUpPoint(false);
                        } else if (position < items.size() - 1) {
                            // Uses a strict comparison, unlike the left side. At the yesterday
                            // item itself, the left flags are therefore true and the right flags
                            // false.
                            boolean setAlpha30 = (yesterdayPosition == -1 || yesterdayPosition > position);
                            int rightUpValue = (int) items.get(position + 1)
                                    .getMax();
                            int rightDownValue = (int) items.get(position + 1)
                                    .getMin();
                            //设置右侧折线是否显示
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setShowRightCurve(true);
                            //设置右侧折线数据
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setUpRightValue(rightUpValue);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setDownRightValue(rightDownValue);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setSelectedDownPoint(setAlpha30);
                            TrendViewHolder.getTrendChart(weatherItemHolder)
                                    .setSelectedUpPoint(setAlpha30);
                        }
                        //设置当前折线图数据
                        int currentUpValue = (int) items.get(position)
                                .getMax();
                        int currentDownValue = (int) items.get(position)
                                .getMin();
                        // The current item's truncated high and low are set after the neighbour
                        // values, on the same chart instance.
                        TrendViewHolder.getTrendChart(weatherItemHolder)
                                .setUpCurrentValue(currentUpValue);
                        TrendViewHolder.getTrendChart(weatherItemHolder)
                                .setDownCurrentValue(currentDownValue);
                        // The dotted line is hidden only for the last item.
                        TrendViewHolder.getDottedLine(weatherItemHolder)
                                .setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
                    } else {
                        //设置列表展示
                        DailyViewHolder weatherItemHolder = ((DailyViewHolder) holder);
                        // List rows get only data and position; alpha is applied inside
                        // DailyViewHolder.bind.
                        weatherItemHolder.bind(data, startValue, endValue, position);
                    }
                }
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the item's hashCode. They only take effect if stable ids are enabled,
            // which this class never does.
            return items.get(position).hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            return this.viewType;
        }

        /**
         * 数据长度
         *
         * @return List大小
         */
        @Override
        public int getItemCount() {
            // Chart mode always shows every item. List mode caps at the static maxDays: with 16
            // items that is 7 rows collapsed and 16 after expanding.
            if (getType() == 1) {
                return (items != null) ? items.size() : 0;
            }
            if (items != null && items.size() > getMaxDays()) {
                return getMaxDays();
            }
            return (items != null) ? items.size() : 0;
        }

        /**
         * Same value as getItemViewType, without the position argument.
         */
        public int getType() {
            return this.viewType;
        }

        /**
         * 设置view的类型
         *
         * @param viewType view类型 1：折线图 2：listview
         */
        public void setViewType(int viewType) {
            // Does not notify the adapter. setDisplayMode swaps the layout manager right after
            // calling this.
            this.viewType = viewType;
        }

        /**
         * 展开收起后，刷新适配器
         *
         * @param maxDays 要显示的天数
         */
        public void updateMaxDays(int maxDays) {
            // Updates the shared limit and redraws all rows, since getItemCount reads the limit on
            // every layout.
            FifthDaysCard.setMaxDays(maxDays);
            notifyDataSetChanged();
        }

        /**
         * 刷新最新的15日气象一览资料数据
         *
         * @param newItems 气象的预测资料
         */
        public void setData(List<ForecastBean> newItems, String cityId, String adCode) {
            // Cleared on every call, so the yesterday item is found again during the next binding
            // pass.
            yesterdayPosition = -1;
            // The new items are copied into the adapter's own list, so later changes to the
            // caller's list are not seen. A null argument only clears the items: startValue,
            // endValue and the temperature range keep their old values.
            if (newItems != null) {
                items.clear();
                items.addAll(newItems);
                startValue = cityId;
                endValue = adCode;
                // Finds the lowest low and highest high over the non-null days, truncated to int.
                // Example: lows 3, 1, 5 and highs 10, 14, 12 give 1 and 14, which are widened
                // below to 0 and 15.
                for (int i = 0 ; i < newItems.size(); i ++) {
                    ForecastBean weatherData = newItems.get(i);
                    if (weatherData != null) {
                        if (i == 0) {
                            minTemperature = (int) weatherData.getMin();
                            maxTemperature = (int) weatherData.getMax();
                        } else {
                            if (minTemperature > weatherData.getMin()) {
                                minTemperature = (int) weatherData.getMin();
                            }
                            if (maxTemperature < weatherData.getMax()) {
                                maxTemperature = (int) weatherData.getMax();
                            }
                        }
                    }

                }
                // Widens the chart range by one degree on each side. The widened bounds reach
                // TrendViewHolder through onCreateViewHolder.
                maxTemperature++;
                minTemperature--;
            } else {
                items.clear();
            }
            // Runs in both branches, so a null call still empties the list on screen.
            notifyDataSetChanged();
        }


        /**
         * 列表显示方式的View Holder
         */
        public static class DailyViewHolder extends RecyclerView.ViewHolder {
            /**
             * 星期显示
             */
            public TextView weekdayView;
            public TextView dateView;
            public ImageView iconType;
            /**
             * 日期下面天气文字
             */
            public TextView highWeatherView;
            /**
             * 温度显示
             */
            public TextView highTemperatureView;
            /**
             * 风向
             */
            public TextView windView;
            /**
             * 风力状态说明
             */
            public TextView windLevelView;
            /**
             * 空气质量
             */
            public TextView aqiView;
            /**
             * 虚线框
             */
            public View dottedLine;

            public DailyViewHolder(@NonNull View view) {
                super(view);
                weekdayView = view.findViewById(R.id.tv_fifth_days_weather_item_weekdays);
                dateView = view.findViewById(R.id.tv_fifth_days_weather_item_date);
                iconType = view.findViewById(R.id.iv_fifth_days_weather_item_high_icon);
                highWeatherView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_high_title);
                highTemperatureView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_high_temperature);
                windView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_wind);
                windLevelView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_wind_level);
                aqiView = view.findViewById(R.id.tv_fifth_days_weather_aqi);
                dottedLine = view.findViewById(R.id.v_dotted_line);
                // Rows start with "--" placeholders and the empty-weather icon until bind replaces
                // them.
                resetViews();
            }

            public final void resetViews() {
                weekdayView.setText("--");
                dateView.setText("--");
                highWeatherView.setText("--");
                iconType.setImageResource(R.mipmap.leblanc_weather_ic_weather_yd_none);
                highTemperatureView.setText("--");
                windView.setText("--");
                windLevelView.setText("--");
                aqiView.setText("--");
            }

            /**
             * Position 0 is dimmed to 0.3, position 1 is fully opaque, and all later rows use 0.8.
             * When an extra day is prepended, item 0 is that extra day. dottedLine is not faded.
             */
            public void applyAlpha(int position) {
                float alpha;
                if (position == 0) {
                    alpha = 0.3f;
                } else if (position == 1) {
                    alpha = 1.0f;
                } else {
                    alpha = 0.8f;
                }
                weekdayView.setAlpha(alpha);
                dateView.setAlpha(alpha);
                highWeatherView.setAlpha(alpha);
                iconType.setAlpha(alpha);
                highTemperatureView.setAlpha(alpha);
                windView.setAlpha(alpha);
                windLevelView.setAlpha(alpha);
                aqiView.setAlpha(alpha);
            }

            /**
             * 每个item的内容填写
             *
             * @param data       资料本体
             * @param startValue 第一个参数
             * @param endValue   第二个参数
             * @param position   位置
             */
            public void bind(ForecastBean data, String startValue, String endValue, int position) {
                // Alpha is applied first, so a recycled row moved to a new position gets the
                // opacity for that position.
                applyAlpha(position);
                weekdayView.setText(WeatherUtil.getWeekTransfer(itemView.getContext(), data.getDay(), data.getDate()));
                dateView.setText(WeatherUtil.getDateTransfer(data.getDate()));
                // Casting truncates toward zero: a min of -2.6 and a max of 7.9 show as "-2/7°".
                int max = (int) data.getMax();
                int min = (int) data.getMin();
                String temp = min + "/" + max + "°";
                highTemperatureView.setText(String.valueOf(temp));
                String riseTime = data.getSunrise();
                String downTime = data.getSunset();
                String dayCode = WeatherUtils.changeCode(data.getDay_code());
                String nightCode = WeatherUtils.changeCode(data.getNight_code());
                // Any code text containing the smog string is reduced to that string alone, so
                // smog variants for day and night compare equal below.
                String smog = itemView.getContext().getString(R.string.leblanc_weather_smog);
                if (dayCode.contains(smog)) {
                    dayCode = smog;
                }
                if (nightCode.contains(smog)) {
                    nightCode = smog;
                }
                String code;
                // Differing day and night texts are joined with a separator resource; equal ones
                // appear once.
                if (!TextUtils.equals(dayCode, nightCode)) {
                    code = dayCode + itemView.getContext().getResources()
                            .getString(R.string.leblanc_weather_today_tomorrow_weather_title) + nightCode;
                } else {
                    code = dayCode;
                }
                highWeatherView.setText(code);
                // Daytime means now is after sunrise and sunset is after now. Then the day code's
                // icon is used; otherwise the night code's icon is looked up together with the
                // sunrise and sunset times.
                if (TimeUtil.isAfter(TimeUtil.getCurrentTime(), riseTime) && TimeUtil.isAfter(downTime, TimeUtil.getCurrentTime())) {
                    iconType.setImageResource(WeatherUtil.getWeatherIcon(data.getDay_code()));
                } else {
                    iconType.setImageResource(WeatherUtil.getWeatherIcon(data.getNight_code(), riseTime, downTime));
                }
                windView.setText(WeatherUtil.getWindDirect(itemView.getContext(), data.getDirection()));
                windLevelView.setText(WeatherUtil.getWindSpeed(itemView.getContext(), data.getWspd(), true));
                aqiView.setText(WeatherUtil.getAqiTitle(itemView.getContext(), data.getAqi_index()));
                aqiView.setBackgroundResource(WeatherUtil.getAqiBackground(itemView.getContext(), data.getAqi_index()));
                // A new listener is set on every bind and captures that bind's position, so the
                // logged position follows the row's latest data.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.trackEvent("weather_15day", String.valueOf(position), null, null, null);
                    }
                });
            }
        }

        /**
         * 趋势图本体item view holder
         */
        public static class TrendViewHolder extends RecyclerView.ViewHolder {
            /**
             * 趋势图
             */
            public TrendChartView trendChart;
            /**
             * 虚线框
             */
            public View dottedLine;
            /**
             * 星期显示
             */
            public TextView weekdayView;
            public TextView dateView;
            /**
             * 白天天气图标
             */
            public ImageView highIconView;
            public TextView highTitleView;
            public TextView highTemperatureView;
            public FrameLayout trendContainer;
            public TextView lowTitleView;
            public ImageView lowIconView;
            public TextView lowWeatherView;
            public TextView windView;
            public TextView windLevelView;
            public TextView aqiView;

            /**
             * The chart is built with the item width and a 75 dp height and becomes the only child
             * of trendContainer after removeAllViews. Its min and max come from the adapter's
             * range at creation time.
             */
            public TrendViewHolder(@NonNull View view, int itemWidth, int upMaxValue, int downMinValue) {
                super(view);
                weekdayView = view.findViewById(R.id.tv_fifth_days_weather_item_weekdays);
                dateView = view.findViewById(R.id.tv_fifth_days_weather_item_date);
                highIconView = view.findViewById(R.id.iv_fifth_days_weather_item_high_icon);
                highTitleView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_high_title);
                highTemperatureView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_high_temperature);
                trendContainer = view.findViewById(R.id.fl_fifth_days_weather_item_trend_container);
                lowTitleView = view.findViewById(R.id.iv_fifth_days_weather_item_low_title);
                lowIconView = view.findViewById(R.id.iv_fifth_days_weather_item_low_icon);
                lowWeatherView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_low_title);
                windView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_wind);
                windLevelView = view.findViewById(R.id.tv_fifth_days_weather_item_weather_wind_level);
                aqiView = view.findViewById(R.id.tv_fifth_days_weather_aqi);
                dottedLine = view.findViewById(R.id.v_dotted_line);
                trendContainer.removeAllViews();
                if (trendChart == null) {
                    trendChart = new TrendChartView(view.getContext());
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, DensityUtil.dpToPx(view.getContext(), 75));
                    trendChart.setLayoutParams(layoutParams);
                }
                trendChart.setMinValue(downMinValue);
                trendChart.setMaxValue(upMaxValue);
                trendContainer.addView(trendChart);
                resetViews();
            }

            /**
             * Static accessors that let the adapter reach a holder's chart and dotted line.
             */
            public static TrendChartView getTrendChart(TrendViewHolder tv) {
                return tv.trendChart;
            }

            public static View getDottedLine(TrendViewHolder tv) {
                return tv.dottedLine;
            }

            public final void resetViews() {
                weekdayView.setText("--");
                dateView.setText("--");
                highTitleView.setText("--");
                highIconView.setImageResource(R.mipmap.leblanc_weather_ic_weather_yd_none);
                highTemperatureView.setText("--");
                lowTitleView.setText("--");
                lowWeatherView.setText("--");
                lowIconView.setImageResource(R.mipmap.leblanc_weather_ic_weather_yd_none);
                windView.setText("--");
                windLevelView.setText("--");
                aqiView.setText("--");
            }

            /**
             * Same opacity steps as the list row, but here the adapter calls this after bind
             * instead of bind calling it.
             */
            public void applyAlpha(int position) {
                float alpha;
                if (position == 0) {
                    alpha = 0.3f;
                } else if (position == 1) {
                    alpha = 1.0f;
                } else {
                    alpha = 0.8f;
                }
                weekdayView.setAlpha(alpha);
                dateView.setAlpha(alpha);
                highTitleView.setAlpha(alpha);
                highIconView.setAlpha(alpha);
                highTemperatureView.setAlpha(alpha);
                lowTitleView.setAlpha(alpha);
                lowWeatherView.setAlpha(alpha);
                lowIconView.setAlpha(alpha);
                windView.setAlpha(alpha);
                windLevelView.setAlpha(alpha);
                aqiView.setAlpha(alpha);
            }

            /**
             * 每个item的内容填写
             *
             * @param data       资料本体
             * @param startValue 第一个参数
             * @param endValue   第二个参数
             * @param position   位置
             */
            public void bind(ForecastBean data, String startValue, String endValue, int position) {
                // Unlike the list row, day and night are shown separately: the high goes with the
                // day code, the low with the night code.
                weekdayView.setText(WeatherUtil.getWeekTransfer(itemView.getContext(), data.getDay(), data.getDate()));
                dateView.setText(WeatherUtil.getDateTransfer(data.getDate()));
                highTitleView.setText(WeatherUtils.changeCode(data.getDay_code()));
                highIconView.setImageResource(WeatherUtil.getWeatherIcon(data.getDay_code()));
                int maxTemperature = (int) data.getMax();
                highTemperatureView.setText(String.valueOf(maxTemperature + "°"));
                int minTemperature = (int) data.getMin();

                // lowTitleView shows the low temperature, not a title text.
                lowTitleView.setText(String.valueOf(minTemperature + "°"));
                lowWeatherView.setText(WeatherUtils.changeCode(data.getNight_code()));
                // Two night codes get fixed night icons. Every other code goes through the
                // one-argument getWeatherIcon, without sunrise or sunset times.
                if ("LIGHT_HAZE".equals(data.getNight_code())) {
                    //轻度雾霾的晚上用月亮雾霾
                    lowIconView.setImageResource(R.mipmap.leblanc_weather_ic_weather_yd_night_haze);
                } else if ("FOG".equals(data.getNight_code())) {
                    //雾的晚上用夜间雾图标
                    lowIconView.setImageResource(R.mipmap.leblanc_weather_ic_weather_yd_fog_night);
                } else {
                    lowIconView.setImageResource(WeatherUtil.getWeatherIcon(data.getNight_code()));
                }

                windView.setText(WeatherUtil.getWindDirect(itemView.getContext(), data.getDirection()));
                windLevelView.setText(WeatherUtil.getWindSpeed(itemView.getContext(), data.getWspd(), true));
                aqiView.setText(WeatherUtil.getAqiTitle(itemView.getContext(), data.getAqi_index()));
                aqiView.setBackgroundResource(WeatherUtil.getAqiBackground(itemView.getContext(), data.getAqi_index()));
                // Same click logging as the list row, with the position captured at this bind.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.trackEvent("weather_15day", String.valueOf(position), null, null, null);
                    }
                });
            }


        }
    }
}
