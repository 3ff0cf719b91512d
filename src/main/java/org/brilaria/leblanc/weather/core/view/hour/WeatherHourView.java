/*
 * Draws a horizontally scrolling chart of hourly weather: a temperature curve with a gradient
 * fill, separator lines where the weather code changes, icons between those separators, wind-level
 * blocks, air-quality bars, hour labels, and a tooltip that follows the scroll position. setData
 * turns Hour24WthBean entries into HourItem objects and calls refreshLayout. That computes the
 * value range, each item's rectangles and anchor point, and the runs of equal codes and wind
 * speeds, then requests layout and a redraw. onMeasure recomputes positions against the final
 * height. onDraw paints the layers in an order where earlier passes fill lists and fields
 * (pointList, segmentXs, windY, airQualityY) that later passes read. setScrollState passes the
 * scroll position in, which moves the selection, the marker dot and the tooltip.
 */
package org.brilaria.leblanc.weather.core.view.hour;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

import app.core.env.AppContext;
import weather.util.AqiUtils;
import weather.util.HourItem;
import common.weather.ui.widget.hour.chart.util.PendingRegistry;

public class WeatherHourView extends View {

    /**
     * Pixel sizes shared by layout and drawing; most are set by initDimens, while minTemp and
     * maxTemp hold the value range from computeTempRange that getPoint maps onto the band between
     * maxTempY and minTempY.
     */
    public int leftPadding, bottomPadding, backgroundColor, maxHeight, measuredHeight, minTemp, maxTemp, screenWidth, baseLineY, textRowHeight = 0, minPointHeight, lineInterval;
    public float iconSize;
    public boolean showAirQuality = true;
    public Paint linePaint, gradientFillPaint, highlightLinePaint, windTextPaint, selectedFillPaint, selectedStrokePaint;
    public Paint barPaint, levelBackgroundPaint;
    public TextPaint tempTextPaint, selectedTextPaint, levelTextPaint;
    /**
     * Last values passed to setScrollState; they drive getScrollBarX and the tooltip's flip test.
     */
    public int scrollRange = 0, scrollOffset = 0;
    /**
     * Pixel y of the highest and lowest value; maxTempY is the smaller number, so larger values
     * sit higher on screen.
     */
    public int maxTempY, minTempY;
    public Path linePath = new Path();
    public Path fillPath = new Path();
    public CoordinateListener coordinateListener;
    public List<HourItem> weatherBeans = new ArrayList<>();
    public List<Pair<Integer, String>> hourGroups = new ArrayList<>();
    public List<Pair<Integer, Integer>> windGroups = new ArrayList<>();
    /**
     * Separator x positions from drawVerticalLines, starting with leftPadding; consecutive pairs
     * bound the span in which drawIcons centres each group's icon.
     */
    public List<Float> segmentXs = new ArrayList<>();
    /**
     * Anchor points copied by drawLinePath on each draw; drawVerticalLines reads their y to start
     * each separator just under the curve.
     */
    public List<PointF> pointList = new ArrayList<>();
    /**
     * Bitmaps keyed by icon name, filled by loadIcons and looked up with each group's weather
     * code.
     */
    public Map<String, Bitmap> iconCache = new HashMap<>();
    public int nightStartHour; //夜晚起始时间
    public int nightEndHour; //夜晚结束时间
    public float textSize;
    /**
     * selectedIndex comes from findSelectedIndex; airQualityY and windY are text baselines written
     * while drawing and reported through the listener; dotRadius extends each label rectangle
     * downward and is the corner radius of its bar.
     */
    public int selectedIndex = 0, airQualityY = 0, windY = 0, dotRadius = 10;
    public int gradientStartColor;
    public int gradientEndColor;
    /**
     * Set on the first listener notification and never cleared in this class, so coordinates are
     * reported only once per view.
     */
    public boolean listenerNotified;

    public WeatherHourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: initDimens sets textSize and iconSize, which initPaints and loadIcons
     * then read.
     */
    public WeatherHourView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //自定義屬性及預設值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.leblanc_weather_WeatherHourView);
        // Defaults are a 70dp point height and a 30dp column width when the layout gives no value.
        minPointHeight = (int) a.getDimension(R.styleable.leblanc_weather_WeatherHourView_leblanc_weather_min_point_height, PendingRegistry.dpToPx(context, 70));
        lineInterval = (int) a.getDimension(R.styleable.leblanc_weather_WeatherHourView_leblanc_weather_line_interval, PendingRegistry.dpToPx(context, 30));
        // The text row height is the column width divided by 1.6, for example 30 px gives 18 px;
        // it is fixed here and not recalculated later.
        textRowHeight = (int) (lineInterval / (float) 1.6);
        backgroundColor = a.getColor(R.styleable.leblanc_weather_WeatherHourView_leblanc_weather_background_color, Color.WHITE);
        a.recycle();

        setBackgroundColor(backgroundColor);
        initDimens(context);
        initPaints(context);
        loadIcons();
    }

    private int getScrollBarX() {
        // Maps the scroll offset onto the chart's x range. The multiplication runs before the
        // division so integer math keeps precision. With 24 items, lineInterval 30, offset 50,
        // range 100 and leftPadding 2 the result is 23*30*50/100+2 = 347. A scrollRange of 0
        // gives leftPadding. A result of exactly 0 is replaced by 100.
        int scrollX = (scrollRange == 0 ? 0 : (weatherBeans.size() - 1) * lineInterval * scrollOffset / scrollRange) + leftPadding;
        if (scrollX == 0) {
            scrollX = 100;
        }
        return scrollX;
    }

    /**
     * Returns the curve's y under the marker by linear interpolation between two anchors. The
     * marker x is the scroll x plus half a column, and the loop finds the first column whose right
     * edge passes it. The fraction across that column comes from the item's labelRect.left. With
     * leftPadding 2, lineInterval 30 and scroll x 347, x is 362, column 12 starts at 362, the
     * fraction is 0 and the result is that anchor's y. In the last column, or past all columns,
     * the last anchor's y is used.
     */
    private int getTempBarY() {
        int tempBarY = 0;
        int x = getScrollBarX() + lineInterval / 2;
        int anchorX = leftPadding;
        Point left = null, right = null;
        int i;
        for (i = 0; i < weatherBeans.size(); i++) {
            anchorX += lineInterval;
            if (x < anchorX) {
                left = weatherBeans.get(i).anchor;
                break;
            }
        }
        if ((i + 1) < weatherBeans.size() && left != null) {
            right = weatherBeans.get(i + 1).anchor;
            Rect leftRect = weatherBeans.get(i).labelRect;

            tempBarY = (int) (left.y + (x - leftRect.left) * 1.0 / lineInterval * (right.y - left.y));
        } else {
            tempBarY = weatherBeans.get(weatherBeans.size() - 1).anchor.y;
        }
        return tempBarY;
    }

    /**
     * Returns the list field itself, not a copy.
     */
    public List<HourItem> getmWeatherBeanList() {
        return weatherBeans;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list draws only the background. The pass order below is required: drawLinePath
        // fills pointList for drawVerticalLines, which fills segmentXs for drawIcons, and
        // drawWindLevels and drawBars set airQualityY and windY before drawLabels reports them.
        if (weatherBeans.isEmpty())
            return;
        //绘制温度线
        drawLinePath(canvas);
        //绘制分隔线并记录边界，供绘制图标使用
        drawVerticalLines(canvas);
        //绘制图标
        drawIcons(canvas);
        //绘制风速格子
        drawWindLevels(canvas);
        //绘制空气质量块
        drawBars(canvas);

        //绘制时间标签并回调坐标
        drawLabels(canvas);
        //绘制气泡提示
        drawTooltip(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is read from the height spec; with EXACTLY the height is at least maxHeight,
        // otherwise it is exactly maxHeight.
        int measuredWidth = MeasureSpec.getSize(heightMeasureSpec);
        measuredHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? Math.max(measuredWidth, maxHeight) : maxHeight;
        // Positions depend on measuredHeight, so they are recomputed once the height is known;
        // those from refreshLayout before the first measure used the previous height.
        computePositions();
        // Content width for n items is bottomPadding plus n-1 columns plus half a column: 24
        // items, interval 30 and bottomPadding 28 give 28 + 690 + 15 = 733. One or no item gives
        // 0, and the result is never narrower than the screen.
        int width = weatherBeans.size() > 1 ? bottomPadding + lineInterval * (weatherBeans.size() - 1) + lineInterval / 2 : 0;
        setMeasuredDimension(Math.max(screenWidth, width), measuredHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes the size-derived fields from AppContext's context; paints and cached icons
        // are not rebuilt here.
        initDimens(AppContext.getContext());
    }

    /**
     * 设置坐标监听
     */
    public void setCoordinateListener(CoordinateListener listener) {
        // drawLabels calls this listener at most once, on the first draw where it is set.
        this.coordinateListener = listener;
    }

    public void setShowAirQuality(boolean showAQ) {
        // Takes effect on the next draw; this setter does not call invalidate.
        this.showAirQuality = showAQ;
    }


    /**
     * 获取当前选中的Item的下标
     */
    public final int findSelectedIndex() {
        // Column i's test point is leftPadding + lineInterval/2 + i*lineInterval, and the result
        // is the first i whose point lies right of the scroll x. With leftPadding 2, interval 30
        // and scroll x 347 the points are 17, 47, …, 347, 377; 347 is not below 347, so index 12
        // is chosen. The loop tries lineInterval candidates rather than the item count and returns
        // lineInterval - 1 when none matches. An index past the list then selects nothing in
        // drawBars and drawTooltip.
        int foundIndex = 0;
        int dx = getScrollBarX();
        int x = leftPadding - lineInterval / 2;
        for (int i = 0; i < lineInterval; i++) {
            x += lineInterval;
            if (dx < x) {
                foundIndex = i;
                break;
            }
            foundIndex = lineInterval - 1;
        }
        return foundIndex;
    }

    //根據天氣數據的代碼返回圖標
    public final int getIconRes(String code) {
        return WeatherUtil.getWeatherIconToHour(code);
    }

    // 获取文本的高度
    public final int getTextHeight(String text, Paint paint) {
        // Height of the text's tight bounds plus 5 px, so an empty string measures 5.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int height = bounds.height();
        return height + 5;
    }

    // 加载并调整图标
    public final Bitmap loadIcon(String code, float minSide, float maxSide) {
        // Decodes twice: the first pass, with inJustDecodeBounds, only reads the size, and the
        // second decodes pixels with a sample size. Width is compared with minSide and height with
        // maxSide, and the sample size is the larger of the two rounded ratios, so a 120 by 120
        // resource at side 30 gets 4. A resource no larger than both sides decodes at sample size
        // 1.
        int res = getIconRes(code);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), res, options);

        int w = options.outWidth;
        int h = options.outHeight;

        float scale = 1f;
        options.inSampleSize = 1;
        if (w > minSide || h > maxSide) {
            int scaleW = Math.round(w / minSide);
            int scaleH = Math.round(h / maxSide);
            scale = Math.max(scaleW, scaleH);
            options.inSampleSize = (int) scale;
        }

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), res, options);
    }

    /**
     * @param x ：数据点的初始x坐标
     * @param y ：数据点的y坐标（值）
     * @return：返回数据点在图表中的实际位置
     */
    public final Point getPoint(int x, int y) {
        int range = maxTemp - minTemp; //最高值和最低值的差
        double heightPerValue = range == 0 ? (double) 0 : (double) ((minTempY - maxTempY) / range);
        int lowestY = (int) (maxTempY + heightPerValue * (maxTemp - y));
        return new Point(x, lowestY);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints(Context context) {
        // Both colours share one hue and differ only in alpha, so the fill fades vertically.
        gradientStartColor = android.graphics.Color.parseColor("#1A6E79FF");
        gradientEndColor = android.graphics.Color.parseColor("#806E79FF");

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeWidth(PendingRegistry.dpToPxFloat(context, 1));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_hour_line_bule));
        linePaint.setStrokeWidth(PendingRegistry.dpToPx(getContext(), 1));
        linePaint.setStyle(Paint.Style.STROKE);

        highlightLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightLinePaint.setColor(Color.WHITE);
        highlightLinePaint.setStrokeWidth(PendingRegistry.dpToPx(getContext(), 1));
        highlightLinePaint.setAlpha(204);
        highlightLinePaint.setPathEffect(null);

        gradientFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientFillPaint.setStrokeWidth(PendingRegistry.dpToPxFloat(context, 1));
        // The gradient spans y 0 to 200 px, and MIRROR repeats it reflected beyond that; the paint
        // alpha of 70 scales the whole fill further.
        Shader mShader = new LinearGradient(0, 0, 0, 200, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR);
        gradientFillPaint.setShader(mShader);
        gradientFillPaint.setStyle(Paint.Style.FILL);
        gradientFillPaint.setAlpha(70);

        windTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // textSize must already be set by initDimens when this runs.
        windTextPaint.setTextSize(textSize);
        windTextPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_wind_text_color));
        windTextPaint.setTextAlign(Paint.Align.CENTER);

        selectedFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedFillPaint.setStrokeWidth(PendingRegistry.dpToPx(context, 2));
        selectedFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectedFillPaint.setColor(Color.WHITE);

        selectedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedStrokePaint.setStrokeWidth(PendingRegistry.dpToPx(context, 2));
        selectedStrokePaint.setStyle(Paint.Style.STROKE);
        selectedStrokePaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_hour_line_bule));


        // This alpha is replaced per wind group in drawWindLevels.
        levelBackgroundPaint = new Paint();
        levelBackgroundPaint.setTextSize(1);
        levelBackgroundPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_wind_color));
        levelBackgroundPaint.setAlpha(64);
        levelBackgroundPaint.setAntiAlias(true);

        levelTextPaint = new TextPaint();
        levelTextPaint.setTextSize(PendingRegistry.spToPx(getContext(), 10));
        levelTextPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_wind_text_color));
        levelTextPaint.setAntiAlias(true);

        // The colour and alpha of this paint are reset for each item in drawBars.
        barPaint = new Paint();
        barPaint.setTextSize(1);
        barPaint.setColor(Color.GRAY);
        barPaint.setAlpha(64);
        barPaint.setAntiAlias(true);

        tempTextPaint = new TextPaint();
        tempTextPaint.setTextSize(PendingRegistry.spToPx(getContext(), 10));
        // Yellow is replaced by the AQI colour of each item in drawBars.
        tempTextPaint.setColor(Color.YELLOW);
        tempTextPaint.setAntiAlias(true);

        selectedTextPaint = new TextPaint();
        selectedTextPaint.setTextSize(PendingRegistry.spToPx(getContext(), 12));
        selectedTextPaint.setColor(Color.WHITE);
        selectedTextPaint.setAntiAlias(true);
    }

    /**
     * Draws one rounded bar per item in its labelRect, coloured by air-quality weight, plus the
     * selected item's level text above the marker. The first item's rectangle sets windY. When
     * showAirQuality is false, the method returns at the first item and draws no bar.
     */
    public final void drawBars(Canvas canvas) {
        Paint.FontMetricsInt fm = windTextPaint.getFontMetricsInt();
        for (int i = 0; i < weatherBeans.size(); i++) {
            HourItem hourItem = weatherBeans.get(i);
            Rect aqiRect = hourItem.labelRect;
            RectF rect = new RectF(aqiRect);
            if (i == 0) {
                // This baseline centres text vertically in a rectangle: (top + bottom - fm.bottom
                // - fm.top) / 2, the same formula used throughout this class.
                windY = (aqiRect.bottom + aqiRect.top - fm.bottom - fm.top) / 2;
            }


            int color = AqiUtils.getAqiColor(AppContext.getContext(), hourItem.weight);
            tempTextPaint.setColor(color);
            // setColor also sets alpha from the colour, so the alpha below must be applied after
            // it.
            barPaint.setColor(color);
            if (showAirQuality) {
                if (i == selectedIndex) {
                    barPaint.setAlpha(128);
                    // The text box is 20dp tall, sits directly above the bar and follows the
                    // scroll x rather than the item's own column.
                    Rect selectedRect = new Rect(getScrollBarX(), aqiRect.top - PendingRegistry.dpToPxInt(AppContext.getContext(), 20), getScrollBarX() + lineInterval,
                            aqiRect.top - PendingRegistry.dpToPxInt(AppContext.getContext(), 0));
                    int y1 = (selectedRect.bottom + selectedRect.top - fm.bottom - fm.top) / 2;
                    tempTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(hourItem.aqiText, selectedRect.centerX(), y1, tempTextPaint);
                } else {
                    barPaint.setAlpha(64);
                }
            } else {
                return;
            }
            canvas.save();
            // Clipping off the bottom dotRadius pixels hides the lower rounded corners, leaving
            // only the top ones rounded; computePositions made labelRect dotRadius taller to allow
            // for this.
            canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom - dotRadius);
            canvas.drawRoundRect(rect, dotRadius, dotRadius, barPaint);
            canvas.restore();
        }
    }

    // 数据装载--------------------------------------------------------------------------------------

    /**
     * 装载24小时天气数据并开始渲染
     *
     * @param weatherBeanList   每小时天气数据
     * @param nightStartTimeMin 夜晚起始时间
     * @param nightEndTimeMin   夜晚结束时间
     */
    public void setData(List<Hour24WthBean> weatherBeanList, String nightStartTimeMin, String nightEndTimeMin) {
        // The night bounds are the leading integers of the given strings, as parsed by AqiUtils.
        nightStartHour = AqiUtils.parseLeadingInt(nightStartTimeMin);
        nightEndHour = AqiUtils.parseLeadingInt(nightEndTimeMin);

        // A null or empty list leaves the current data and layout unchanged.
        if (weatherBeanList != null && weatherBeanList.size() >= 1) {
            List<HourItem> weatherItems = new ArrayList<>();
            if (weatherBeanList.size() > 0) {
                for (Hour24WthBean bean : weatherBeanList) {
                    String code = bean.getCode();
                    // When isNight is false for the hour, LIGHT_HAZE and FOG become their _NIGHT
                    // codes, which then serve as the item's name and icon key.
                    if (code.equals("LIGHT_HAZE") && !isNight(bean.getHour())) {
                        code = "LIGHT_HAZE_NIGHT";
                    }
                    if (code.equals("FOG") && !isNight(bean.getHour())) {
                        code = "FOG_NIGHT";
                    }
                    HourItem weatherHourBean = new HourItem(code, (int) bean.getTemp(), bean.getHour());
                    // The speed comes back as text and goes through Integer.parseInt, which throws
                    // NumberFormatException for non-numeric text.
                    weatherHourBean.windSpeed = Integer.parseInt(WeatherUtil.getWindSpeed(AppContext.getContext(), bean.getWspd(), false));
                    weatherHourBean.weight = bean.getAqi_index();
                    weatherItems.add(weatherHourBean);
                }
            }
            this.weatherBeans = weatherItems;

            refreshLayout();
        }
    }

    public final boolean isNight(int hour) {
        // A half-open range from start up to, but not including, end. When start is not below end,
        // as with 18 and 6, no hour counts as night: 20 passes the first test and fails the
        // second.
        return hour >= nightStartHour && hour < nightEndHour;
    }

    // 获取文本的宽度
    public final int getTextWidth(String text, Paint paint) {
        // Width of the tight glyph bounds, which leaves out the side bearings around the text.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    /**
     * 计算温度范围
     */
    public final void computeTempRange() {
        // Scans the items' hour field for the largest and smallest value and writes them to
        // maxTemp and minTemp. With an empty list neither field changes. If all values are equal,
        // both fields get that value and getPoint places every point at maxTempY.
        int maxSoFar = Integer.MIN_VALUE + 1;
        int minSoFar = Integer.MAX_VALUE;
        for (HourItem tmp : weatherBeans) {
            if (tmp.hour > maxSoFar) {
                maxSoFar = tmp.hour;
                maxTemp = maxSoFar;
            }
            if (tmp.hour < minSoFar) {
                minSoFar = tmp.hour;
                minTemp = minSoFar;
            }
        }
    }

    /**
     * 根据滑动位置刷新选中项
     * @param scrollOffset 当前滑动像素偏移
     * @param scrollRange  滑动范围
     */
    public void setScrollState(int scrollOffset, int scrollRange) {
        // The selection is recomputed before invalidating, so the next draw uses the new index;
        // with no items the fields still update but nothing is redrawn.
        this.scrollRange = scrollRange;
        this.scrollOffset = scrollOffset;



        selectedIndex = findSelectedIndex();
        if (weatherBeans != null && weatherBeans.size() > 0) {

            invalidate();
        }
    }

    // 初始化尺寸
    public final void initDimens(Context context) {
        // 屏幕宽度（像素）
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The sizes below scale from minPointHeight and lineInterval: with minPointHeight 70 px,
        // maxHeight is 196 and bottomPadding 28, and iconSize equals the column width.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 最大高度
        maxHeight = (int) (minPointHeight * 2.8);

        // 文字大小（TextSize）
        textSize = PendingRegistry.spToPxFloat(context, 10);
        // 底部内边距
        bottomPadding = (int) (minPointHeight * 0.4);
        // 左侧内边距
        leftPadding = PendingRegistry.dpToPxFloat(context, 2);
        // 图标大小
        iconSize = lineInterval;
    }

    /**
     * 绘制温度线
     */
    public final void drawLinePath(Canvas canvas) {
        // Rebuilt on every draw; pointList and both paths are cleared first so repeated draws do
        // not add segments.
        linePath.reset();
        fillPath.reset();
        pointList.clear();

        for (int i = 0; i < weatherBeans.size(); i++) {
            HourItem weatherHourBean = weatherBeans.get(i);
            // The direction of each curve segment compares this item's position field with the
            // previous item's hour field.
            int temp = weatherHourBean.position;
            Point point = weatherHourBean.anchor;
            pointList.add(new PointF(point.x, point.y));
            if (i != 0) {
                int lastTemp = weatherBeans.get(i - 1).hour;
                int lastX = weatherBeans.get(i - 1).anchor.x;
                int lastY = weatherBeans.get(i - 1).anchor.y;
                // Both paths start at the first anchor once the second item is reached; with one
                // item nothing is added and both paths stay empty.
                if (i == 1) {
                    linePath.moveTo(lastX, lastY);
                    fillPath.moveTo(lastX, lastY);
                }
                float con1x;
                float con1y;
                float con2x;
                float con2y;

                // Each segment is a cubic Bézier whose control points share the midpoint x and sit
                // 14 px above and below the midpoint y, giving an S shape. The branch picks which
                // control point is above. Equal values put both at the midpoint, which draws a
                // straight segment. The midpoint x uses integer division.
                int dotDisLen = 14;
                if (temp < lastTemp) {
                    con1x = (lastX + point.x) / 2;
                    con1y = (lastY + point.y) / 2 - dotDisLen;
                    con2x = (lastX + point.x) / 2;
                    con2y = (lastY + point.y) / 2 + dotDisLen;
                    linePath.cubicTo(con1x, con1y, con2x, con2y, point.x, point.y);
                    fillPath.cubicTo(con1x, con1y, con2x, con2y, point.x, point.y);
                } else if (temp > lastTemp) {
                    con1x = (lastX + point.x) / 2;
                    con1y = (lastY + point.y) / 2 + dotDisLen;
                    con2x = (lastX + point.x) / 2;
                    con2y = (lastY + point.y) / 2 - dotDisLen;
                    linePath.cubicTo(con1x, con1y, con2x, con2y, point.x, point.y);
                    fillPath.cubicTo(con1x, con1y, con2x, con2y, point.x, point.y);
                } else {
                    con1x = (lastX + point.x) / 2;
                    con1y = (lastY + point.y) / 2;
                    con2x = (lastX + point.x) / 2;
                    con2y = (lastY + point.y) / 2;
                    linePath.cubicTo(con1x, con1y, con2x, con2y, point.x, point.y);
                    fillPath.cubicTo(con1x, con1y, con2x, con2y, point.x, point.y);
                }
                // After the last item, the curve runs one more column to the right at the same y
                // with 7 px control offsets, so the line does not stop at the final anchor.
                if (i == weatherBeans.size() - 1) {
                    //生成最后一个点
                    int addedX = point.x + lineInterval;
                    int addedY1 = point.y;
                    int addedY2 = point.y;
                    dotDisLen = 7;
                    if (i % 2 == 0) {
                        linePath.cubicTo((point.x + addedX) / 2, (addedY1 + addedY2) / 2 - dotDisLen, (point.x + addedX) / 2, (addedY1 + addedY2) / 2 + dotDisLen, addedX, addedY1);
                        fillPath.cubicTo((point.x + addedX) / 2, (addedY1 + addedY2) / 2 - dotDisLen, (point.x + addedX) / 2, (addedY1 + addedY2) / 2 + dotDisLen, addedX, addedY1);//非水平
                    } else if (temp > lastTemp) {
                        linePath.cubicTo((point.x + addedX) / 2, (addedY1 + addedY2) / 2 + dotDisLen, (point.x + addedX) / 2, (addedY1 + addedY2) / 2 - dotDisLen, addedX, addedY1);
                        fillPath.cubicTo((point.x + addedX) / 2, (addedY1 + addedY2) / 2 + dotDisLen, (point.x + addedX) / 2, (addedY1 + addedY2) / 2 - dotDisLen, addedX, addedY1);//非水平
                    } else {
                        linePath.cubicTo((point.x + addedX) / 2, (addedY1 + addedY2) / 2, (point.x + addedX) / 2, (addedY1 + addedY2) / 2, addedX, addedY1);
                        fillPath.cubicTo((point.x + addedX) / 2, (addedY1 + addedY2) / 2, (point.x + addedX) / 2, (addedY1 + addedY2) / 2, addedX, addedY1);
                    }

                    // The fill is closed by dropping below baseLineY (40 px without air quality,
                    // 10 px with it), running back to the first anchor's x and up to the first
                    // anchor, so the gradient covers the area under the curve.
                    if (!showAirQuality) {
                        fillPath.lineTo(addedX, baseLineY + 40);
                        fillPath.lineTo(weatherBeans.get(0).anchor.x, baseLineY + 40);

                    } else {
                        fillPath.lineTo(addedX, baseLineY + 10);
                        fillPath.lineTo(weatherBeans.get(0).anchor.x, baseLineY + 10);
                    }
                    //必要點
                    fillPath.lineTo(weatherBeans.get(0).anchor.x, weatherBeans.get(0).anchor.y);
                }
            }
        }
        canvas.drawPath(linePath, linePaint);//線
        canvas.drawPath(fillPath, gradientFillPaint);//圖
    }

    /**
     * 计算每个 HourItem 的 cellRect块、labelRect块 和 anchor坐标点
     */
    public final void computePositions() {
        // For each item, cellRect is the text row at the bottom: column i starts at leftPadding +
        // i*lineInterval, is lineInterval - 2 px wide, and ends bottomPadding above
        // measuredHeight. labelRect sits directly on cellRect, with its bottom at cellRect's top
        // and a height of the AQI text size plus dotRadius. With measuredHeight 600, bottomPadding
        // 80, textRowHeight 50 and dotRadius 10, the cell spans 470 to 520 and baseLineY is 460.
        // The anchor maps the item's position field through getPoint at the column's left x.
        if (weatherBeans != null && weatherBeans.size() >= 1) {
            for (int i = 0; i < weatherBeans.size(); i++) {
                int blockLeft = leftPadding + i * lineInterval;
                int blockRight = blockLeft + lineInterval - 2;
                int blockBottom = measuredHeight - bottomPadding;
                int blockTop = blockBottom - textRowHeight;
                Rect cellRect = new Rect(blockLeft, blockTop, blockRight, blockBottom);
                HourItem weatherItem = weatherBeans.get(i);
                weatherItem.cellRect = cellRect;


                int aqiLeft = leftPadding + i * lineInterval;
                int aqiRight = aqiLeft + lineInterval - 2;
                int aqibottomY = measuredHeight - bottomPadding - textRowHeight - dotRadius;
                // Every item yields the same value, so baseLineY ends as the shared top of the
                // bottom rows minus dotRadius.
                baseLineY = aqibottomY;
                int aqitopY = aqibottomY - AqiUtils.getAqiTextSize(weatherItem.weight);

                Point anchorPoint = getPoint(aqiLeft, weatherItem.position);
                Rect aqiRect = new Rect(aqiLeft, aqitopY, aqiRight, aqibottomY + dotRadius);
                weatherItem.labelRect = aqiRect;
                weatherItem.aqiText = AqiUtils.getAqiLevel(weatherItem.weight);

                weatherItem.anchor = anchorPoint;
            }
        }
    }

    /**
     * Only the selected index draws, so an index past the list draws nothing. The marker is a 10
     * px circle, filled then outlined, at the scroll x plus half a column and at the curve's
     * interpolated y.
     */
    public final void drawTooltip(Canvas canvas) {
        int left, right, top;
        Paint.FontMetricsInt fm = selectedTextPaint.getFontMetricsInt();
        for (int i = 0; i < weatherBeans.size(); i++) {
            if (selectedIndex == i) {
                HourItem item = weatherBeans.get(i);
                int circleY = getTempBarY();
                int scrollIconLeft = getScrollBarX() + lineInterval / 2;
                canvas.drawCircle(scrollIconLeft, circleY, 10, selectedFillPaint);
                canvas.drawCircle(scrollIconLeft, circleY, 10, selectedStrokePaint);

                //画气泡
                String tooltipText = item.displayText + " "
                        + WeatherUtil.changeCodeForHour(item.name) + " "
                        + item.hour + "°";


                // 计算文字的宽度
                int textWidth = (tooltipText.length() != 0 ? getTextWidth(tooltipText, selectedTextPaint) : 0);
                // 计算气泡的左边缘和右边缘
                int tooltipLeft = scrollIconLeft;
                // The bubble is as wide as the text plus 15dp.
                int tooltipRight = scrollIconLeft + textWidth + PendingRegistry.dpToPxInt(AppContext.getContext(), 15);
                //判断气泡是否超出画布右边缘
                if (scrollOffset != 0 && scrollRange - scrollOffset - (tooltipRight - tooltipLeft) < -10) {
                    // 如果气泡超出画布右边缘，向左移动气泡
                    Drawable leftDrawable = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.leblanc_weather_hour_weather_bg_tip_right);
                    left = tooltipLeft - (tooltipRight - tooltipLeft);
                    // Both branches place the bubble between 30dp + 20 px and 4dp + 20 px above
                    // the marker centre, and centre the text inside it.
                    top = circleY - PendingRegistry.dpToPxInt(AppContext.getContext(), 30) - 20;
                    right = tooltipLeft;
                    int bottom = circleY - PendingRegistry.dpToPxInt(AppContext.getContext(), 4) - 20;
                    leftDrawable.setBounds(left, top, right, bottom);
                    leftDrawable.draw(canvas);
                    Rect selectedRect = new Rect(left, top, right, bottom);
                    leftDrawable.draw(canvas);
                    int y = (selectedRect.bottom + selectedRect.top - fm.bottom - fm.top) / 2;
                    selectedTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(tooltipText, selectedRect.centerX(), y, selectedTextPaint);
                } else {
                    // 如果气泡未超出画布右边缘，保持气泡在图标右方绘制
                    Drawable dRight = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.leblanc_weather_hour_weather_bg_tip_left);
                    left = tooltipLeft;
                    top = circleY - PendingRegistry.dpToPxInt(AppContext.getContext(), 30) - 20;
                    right = tooltipRight;
                    int bottom = circleY - PendingRegistry.dpToPxInt(AppContext.getContext(), 4) - 20;
                    dRight.setBounds(tooltipLeft, top, right, bottom);
                    dRight.draw(canvas);
                    Rect selectedRect = new Rect(left, top, right, bottom);
                    int y = (selectedRect.bottom + selectedRect.top - fm.bottom - fm.top) / 2;
                    selectedTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(tooltipText, selectedRect.centerX(), y, selectedTextPaint);
                }
            }
        }
    }

    //按名称加载天氣圖標放入緩存
    public final void loadIcons() {
        // Each name in WeatherUtil.iconNames is decoded at iconSize. drawIcons finds a group's
        // icon only when its weather code equals one of these names. Because this runs from the
        // constructor, the sizes come from the first initDimens call.
        iconCache.clear();
        String[] iconNames = WeatherUtil.iconNames;
        for (int i = 0; i < iconNames.length; i++) {
            String name = iconNames[i];
            Bitmap bmp = loadIcon(name, iconSize, iconSize);
            iconCache.put(iconNames[i], bmp);
        }
    }


    public final void drawLabels(Canvas canvas) {
        // Labels go only on odd indexes, left-aligned at the cell's left and centred in the band
        // from 20 px to textRowHeight below the cell's bottom. y keeps the last label's baseline
        // and stays 0 with fewer than two items.
        int rectLeft, rectRight, rectBottom, y = 0;
        windTextPaint.setTextAlign(Paint.Align.LEFT);
        windTextPaint.setTextSize(PendingRegistry.spToPx(AppContext.getContext(), 10));

        Paint.FontMetricsInt fm = windTextPaint.getFontMetricsInt();
        for (int i = 0; i < weatherBeans.size(); i++) {
            if (!(i % 2 == 0)) {
                HourItem hourItem = weatherBeans.get(i);
                rectLeft = hourItem.cellRect.left;

                rectRight = hourItem.cellRect.right;
                rectBottom = hourItem.cellRect.bottom;
                Rect rect = new Rect(rectLeft, rectBottom + 20, rectRight, rectBottom + textRowHeight);
                y = (rect.bottom + rect.top - fm.bottom - fm.top) / 2;
                canvas.drawText(hourItem.hourString, hourItem.cellRect.left, y, windTextPaint);// 小时坐标
            }
        }
        // The 11sp size is used to measure the heights subtracted from each reported y, and it
        // stays on the paint for the next draw.
        windTextPaint.setTextSize(PendingRegistry.spToPx(AppContext.getContext(), 11));
        // Each reported y is a baseline or curve position minus the measured height of a label.
        // The air-quality and wind values are reported only when showAirQuality is true.
        if (coordinateListener != null && !listenerNotified) {
            listenerNotified = true;
            coordinateListener.onMaxTemp(maxTemp + "°", maxTempY - getTextHeight(maxTemp + "°", windTextPaint));
            coordinateListener.onMinTemp(minTemp + "°", minTempY - getTextHeight(minTemp + "°", windTextPaint));
            if (showAirQuality) {
                coordinateListener.onAirQualityPosition(airQualityY - getTextHeight("空气", windTextPaint));
                coordinateListener.onWindPosition(windY - getTextHeight("风力", windTextPaint));
            }
            coordinateListener.onTimePosition(y - getTextHeight("时间", windTextPaint));
        }
    }

    public final void ensureItems() {
        if (weatherBeans != null && weatherBeans.size() < 1) {
            return;
        }
    }

    // 在天气分组的分界处绘制竖直分隔线，并记录分隔线的 x 坐标供绘制图标使用
    public final void drawVerticalLines(Canvas canvas) {
        // Separators start at leftPadding and then at the running item count of each group,
        // clamped to the last point: counts 3, 5 and 16 over 24 points give indexes 3, 8 and 23.
        // Each line runs from one px below the curve point down to measuredHeight - leftPadding.
        // pointList must already be filled by drawLinePath, and hourGroups must not be empty.
        float y2;
        segmentXs.clear();
        y2 = measuredHeight - leftPadding;
        segmentXs.add((float) leftPadding);
        int previousX = 0;
        for (int i = 0; i < hourGroups.size(); i++) {
            int currentX = previousX + hourGroups.get(i).first;
            if (currentX > pointList.size() - 1) {
                currentX = pointList.size() - 1;
            }
            float x = leftPadding + currentX * lineInterval;
            float y1 = pointList.get(currentX).y + 1;
            segmentXs.add(x);
            canvas.drawLine(x, y1, x, y2, highlightLinePaint);//隔断线
            previousX = currentX;
        }
        //去掉最后一个坐标
        if (hourGroups.get(hourGroups.size() - 1).first == 1) {
            if (segmentXs.size() > 1) {
                segmentXs.remove(segmentXs.get(segmentXs.size() - 1));
            }
        }
    }

    // 将连续相同的天气代码和风速分组，记录每组的个数
    public final void groupItems() {
        // Groups consecutive items into runs: names A, A, B give (2, A) and (1, B); speeds 3, 3,
        // 3, 4 give (3, 3) and (1, 4). The last run is added when the loop reaches the final item,
        // so an empty list yields no groups.
        hourGroups.clear();
        String groupName = "";
        int count = 0;
        for (int i = 0; i < weatherBeans.size(); i++) {
            HourItem weatherBean = weatherBeans.get(i);
            if (i == 0) {
                groupName = weatherBean.name;
            }
            if (!weatherBean.name.equals(groupName)) {
                Pair<Integer, String> itemGroup = new Pair<>(count, groupName);
                hourGroups.add(itemGroup);
                count = 1;
            } else {
                count++;
            }
            groupName = weatherBean.name;
            if (i == weatherBeans.size() - 1) {
                Pair<Integer, String> itemGroup = new Pair<>(count, groupName);
                hourGroups.add(itemGroup);
            }
        }
        // windGroups is not cleared here; refreshLayout clears it before calling, so any other
        // caller would append to the existing runs.
        int windGroupName = 0;
        int windCount = 0;
        for (int i = 0; i < weatherBeans.size(); i++) {
            HourItem weatherBean = weatherBeans.get(i);
            if (i == 0) {
                windGroupName = weatherBean.windSpeed;
            }
            if (weatherBean.windSpeed != windGroupName) {
                Pair<Integer, Integer> itemGroup = new Pair<>(windCount, windGroupName);
                windGroups.add(itemGroup);
                windCount = 1;
            } else {
                windCount++;
            }
            windGroupName = weatherBean.windSpeed;
            if (i == weatherBeans.size() - 1) {
                Pair<Integer, Integer> itemGroup = new Pair<>(windCount, windGroupName);
                windGroups.add(itemGroup);
            }
        }
    }

    // 在相邻分隔线之间绘制天气图标，并随滑动保持在可见区域内
    public final void drawIcons(Canvas canvas) {

        // Draws one icon per span between consecutive separators, using the matching hourGroups
        // entry, and keeps it inside the visible window, which runs from the scroll x to the
        // scroll x plus the screen width. Icon centres sit iconSize below minTempY.
        Rect src = null;
        canvas.save();
        int dx = getScrollBarX();
        float y;

        y = minTempY + iconSize;
        for (int i = 0; i < segmentXs.size() - 1; i++) {
            float left = segmentXs.get(i);
            float right = segmentXs.get(i + 1);
            float scrollBarX = dx;
            float scrollBarXEdge = dx + screenWidth;

            boolean isLeft = true;
            // A span that starts left of the window is cut at the window's left edge; one that
            // starts inside but ends past the right edge is cut there instead.
            if (left < scrollBarX && right < scrollBarXEdge) {
                isLeft = true;
                left = scrollBarX;
            } else {
                isLeft = false;
            }
            if (right > scrollBarXEdge && left > scrollBarX) {
                right = scrollBarXEdge;
            }
            float center;
            // A wide span centres its icon; a narrow one keeps the whole icon inside, against the
            // right end when the left was cut and against the left end otherwise. For span 100 to
            // 400, scroll x 300 and screen width 1080, the left becomes 300 and the centre 350.
            if ((right - left) > iconSize) {
                center = (right - left) / 2.0f + left;
            } else {
                if (isLeft) {
                    center = right - iconSize / 2.0f;
                } else {
                    center = left + iconSize / 2.0f;
                }
            }

            // These cases override the above: a span wholly left of the window parks the icon at
            // its right end, one wholly right of it at its left end, and one covering the whole
            // window centres it on screen.
            if (right < scrollBarX) {
                center = right - iconSize / 2.0f;
            } else if (left > scrollBarXEdge) {
                center = left + iconSize / 2.0f;
            } else if (left < scrollBarX && right > scrollBarXEdge) {
                center = scrollBarX + screenWidth / 2.0f;
            }

            Bitmap icon = iconCache.get(hourGroups.get(i).second);
            RectF dst = new RectF(center - iconSize / 2.0f, y - iconSize / 2.0f, center + iconSize / 2.0f, y + iconSize / 2.0f);
            canvas.drawBitmap(icon, src, dst, null);
        }
        canvas.restore();
    }

    /**
     * The curve band runs from 40dp (highest value) to 90dp (lowest) from the top.
     * computeTempRange must run before computePositions because getPoint uses the range.
     * requestLayout leads to onMeasure, which recomputes positions with the real height and width.
     */
    public void refreshLayout() {
        if (weatherBeans != null && weatherBeans.size() >= 1) {
            // The derived lists are cleared so that groups from earlier data do not remain.
            hourGroups.clear();
            windGroups.clear();
            pointList.clear();
            segmentXs.clear();
            int lineTop = PendingRegistry.dpToPxInt(AppContext.getContext(), 40);
            int lineBottom = PendingRegistry.dpToPxInt(AppContext.getContext(), 90);

            maxTempY = lineTop;
            minTempY = lineBottom;

            //计算温度范围
            computeTempRange();
            //计算每个数据点的坐标与块位置
            computePositions();
            ensureItems();
            groupItems();
            requestLayout();//onMeasure
            invalidate();
        }
    }

    /**
     * Draws one block per wind group in the bottom text row. Each block ends at leftPadding plus
     * the running count times lineInterval, minus 2, and the next starts one px after it. Groups
     * of 3 and 5 with leftPadding 2 and interval 30 give 2 to 90 and 91 to 240. Block alpha is
     * AqiUtils.getLevelFactor of the speed times 255, and airQualityY ends as the last block's
     * baseline. When showAirQuality is false, it returns before drawing any block.
     */
    public final void drawWindLevels(Canvas canvas) {
        if (windGroups != null && windGroups.size() >= 1) {

            Paint.FontMetricsInt fm = levelTextPaint.getFontMetricsInt();
            int windLeft, windRight, windLeftLine = 0;
            int windNum = 0;
            for (int i = 0; i < windGroups.size(); i++) {
                windNum = windNum + windGroups.get(i).first;
                windLeft = i == 0 ? leftPadding : (windLeftLine+1);
                windRight = leftPadding + windNum * lineInterval - 2;
                int windBottom = measuredHeight - bottomPadding;
                int windTop = windBottom - textRowHeight;
                windLeftLine=windRight;

                if (showAirQuality) {
                    Rect rect = new Rect(windLeft, windTop, windRight, windBottom);
                    float windLevelAlpha = AqiUtils.getLevelFactor(windGroups.get(i).second);
                    levelBackgroundPaint.setAlpha((int) (windLevelAlpha * 255));
                    canvas.drawRoundRect(windLeft, windTop, windRight, windBottom, 6f, 6f, levelBackgroundPaint);
                    this.airQualityY = (rect.bottom + rect.top - fm.bottom - fm.top) / 2;
                    levelTextPaint.setTextAlign(Paint.Align.CENTER);

                    canvas.drawText(windGroups.get(i).second + "级", rect.centerX(), airQualityY, levelTextPaint);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Receives y positions for labels drawn outside this view, sent by drawLabels on the first
     * notified draw; the two temperature callbacks also get the value text with a degree sign.
     */
    public interface CoordinateListener {
        void onMaxTemp(String maxTemp, int y);

        void onMinTemp(String minTemp, int y);

        void onWindPosition(int launch);

        void onAirQualityPosition(int launch);

        void onTimePosition(int launch);
    }
}
