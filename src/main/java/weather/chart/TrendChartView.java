/*
 * Draws one column of a two-series trend chart: each series gets a dot at the horizontal centre
 * plus cubic curves reaching toward its left and right neighbour values. Callers chain the setters
 * to load the value range, the series values and the selection and visibility flags, then call
 * update(). Measuring stores the height and half width in shared fields, and onDraw uses them to
 * turn values into y positions, drawing the curves first and the dots over them. The solid paints
 * serve both curves and dots, so they are reconfigured on every use.
 */
package weather.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.weather.util.DensityUtil;
import org.brilaria.leblanc.weather.R;

public class TrendChartView extends View {
    /**
     * Filled by updateCenter from the measured size; halfWidth and centerX always hold the same
     * value, and the upper series reads one while the lower series reads the other.
     */
    public int viewHeight, centerX, halfWidth;
    /**
     * Recomputed at the start of every onDraw, before the curves that end on these points.
     */
    public int upPointY, downPointY;
    public int maxValue, minValue;
    public int upLeftValue, upRightValue, upCurrentValue, downLeftValue, downRightValue, downCurrentValue;
    /**
     * The Left flags switch only the left curve segment to the dashed paint. The Point flags
     * switch the dot to the translucent point paint and the right segment to the dashed paint.
     */
    public boolean selectedUpLeft, selectedUpPoint, selectedDownLeft, selectedDownPoint;
    public boolean showLeftCurve = true;
    public boolean showRightCurve = true;
    public Paint upPointPaint, upSolidPaint, upDashedPaint;
    public Paint downPointPaint, downSolidPaint, downDashedPaint;
    public Path upPath, downPath;

    public TrendChartView(Context context) {
        super(context);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pixels per value unit; maxValue must differ from minValue for this to be finite. The
        // mapping puts maxValue at y = viewHeight and minValue at y = 0. With height 200, a range
        // of 10 to 30 and a value of 25, perValue is 10 and y = 200 - 10 * 5 = 150.
        float perValue = viewHeight / (float) (maxValue - minValue);
        upPointY = (int) (viewHeight - perValue * (maxValue - upCurrentValue));
        downPointY = (int) (viewHeight - perValue * (maxValue - downCurrentValue));
        // Curves go first so each dot is painted over the curve ends that meet at it.
        drawUpCurve(canvas);
        drawUpPoint(canvas);
        drawDownCurve(canvas);
        drawDownPoint(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so the measured width and height already hold this pass's
        // results.
        updateCenter();
    }

    /**
     * The setters only store values: requestLayout triggers a new measure that refreshes the
     * stored size, and invalidate schedules the onDraw that uses the new values.
     */
    public void update() {
        requestLayout();
        invalidate();
    }

    /**
     * Each setter returns this so calls can be chained before a single update().
     */
    public TrendChartView setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public TrendChartView setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public TrendChartView setUpLeftValue(int upLeftValue) {
        this.upLeftValue = upLeftValue;
        return this;
    }

    public TrendChartView setUpRightValue(int upRightValue) {
        this.upRightValue = upRightValue;
        return this;
    }

    public TrendChartView setUpCurrentValue(int upCurrentValue) {
        this.upCurrentValue = upCurrentValue;
        return this;
    }

    public TrendChartView setDownLeftValue(int downLeftValue) {
        this.downLeftValue = downLeftValue;
        return this;
    }

    public TrendChartView setDownRightValue(int downRightValue) {
        this.downRightValue = downRightValue;
        return this;
    }

    public TrendChartView setDownCurrentValue(int downCurrentValue) {
        this.downCurrentValue = downCurrentValue;
        return this;
    }

    public TrendChartView setSelectedUpPoint(boolean selectedUpPoint) {
        this.selectedUpPoint = selectedUpPoint;
        return this;
    }

    public TrendChartView setSelectedUpLeft(boolean selectedUpLeft) {
        this.selectedUpLeft = selectedUpLeft;
        return this;
    }

    public TrendChartView setSelectedDownPoint(boolean selectedDownPoint) {
        this.selectedDownPoint = selectedDownPoint;
        return this;
    }

    public TrendChartView setSelectedDownLeft(boolean selectedDownLeft) {
        this.selectedDownLeft = selectedDownLeft;
        return this;
    }

    public TrendChartView setShowLeftCurve(boolean showLeftCurve) {
        this.showLeftCurve = showLeftCurve;
        return this;
    }

    public TrendChartView setShowRightCurve(boolean showRightCurve) {
        this.showRightCurve = showRightCurve;
        return this;
    }

    /**
     * Only the dashed paints are fully set up here: 3dp dashes with 3dp gaps, a 1.5dp stroke and
     * alpha 84 out of 255. The other paints and the paths are only created, because the draw
     * methods set their style and colour each time.
     */
    public final void initPaints() {
        upSolidPaint = new Paint();
        downSolidPaint = new Paint();
        upPath = new Path();
        downPath = new Path();
        upPointPaint = new Paint();
        downPointPaint = new Paint();
        upDashedPaint = new Paint();
        upDashedPaint.setPathEffect(new DashPathEffect(new float[] {DensityUtil.dpToPx(getContext(), 3), DensityUtil.dpToPx(getContext(), 3)}, 0));
        upDashedPaint.setStyle(Paint.Style.STROKE);
        upDashedPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_fifth_days_up_line_color));
        upDashedPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.5f));
        upDashedPaint.setAntiAlias(true);
        upDashedPaint.setAlpha(84);
        downDashedPaint = new Paint();
        downDashedPaint.setPathEffect(new DashPathEffect(new float[] {DensityUtil.dpToPx(getContext(), 3), DensityUtil.dpToPx(getContext(), 3)}, 0));
        downDashedPaint.setStyle(Paint.Style.STROKE);
        downDashedPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_fifth_days_down_line_color));
        downDashedPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.5f));
        downDashedPaint.setAntiAlias(true);
        downDashedPaint.setAlpha(84);
    }

    public final void updateCenter() {
        viewHeight = getMeasuredHeight();
        halfWidth = getMeasuredWidth() / 2;
        centerX = halfWidth;
    }

    public final void drawUpPoint(Canvas canvas) {
        Paint p = selectedUpPoint ? upPointPaint : upSolidPaint;
        // setColor also overwrites alpha with the colour's own, so it has to come before the
        // selected-state alpha of 84.
        p.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_fifth_days_up_line_color));
        p.setPathEffect(null);
        if (selectedUpPoint)
            p.setAlpha(84);
        p.setStrokeWidth(DensityUtil.dpToPx(getContext(), 6));
        // When unselected, p is upSolidPaint, which drawUpCurve left as STROKE; drawUpCurve sets
        // it back to STROKE on the next frame.
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(halfWidth, upPointY, DensityUtil.dpToPx(getContext(), 3), p);
    }

    public final void drawUpCurve(Canvas canvas) {
        upSolidPaint.setPathEffect(null);
        upSolidPaint.setStyle(Paint.Style.STROKE);
        upSolidPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_fifth_days_up_line_color));
        upSolidPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.5f));
        upSolidPaint.setAntiAlias(true);
        if (showLeftCurve) {
            // Same scale as in onDraw, applied to the left neighbour value to find where the curve
            // starts.
            float v1 = viewHeight - viewHeight / (float) (maxValue - minValue) * (maxValue - upLeftValue);
            upPath.reset();
            // The segment starts half a width left of the view and ends at the centre dot. Both
            // control points sit at x = 0, halfway along, at the start and end heights, so the
            // curve leaves and arrives horizontally.
            upPath.moveTo(-halfWidth, v1);
            upPath.cubicTo(0, v1, 0, upPointY, halfWidth, upPointY);
            canvas.drawPath(upPath, selectedUpLeft ? upDashedPaint : upSolidPaint);
        }
        if (showRightCurve) {
            float v2 = viewHeight - viewHeight / (float) (maxValue - minValue) * (maxValue - upRightValue);
            upPath.reset();
            // Mirrors the left segment: it runs from the dot to x = 3 * halfWidth, with control
            // points at the midpoint 2 * halfWidth. Its dashing follows selectedUpPoint, since
            // there is no separate right flag.
            upPath.moveTo(halfWidth, upPointY);
            upPath.cubicTo(halfWidth * 2, upPointY, halfWidth * 2, v2, halfWidth * 3, v2);
            canvas.drawPath(upPath, selectedUpPoint ? upDashedPaint : upSolidPaint);
        }
    }

    public final void drawDownPoint(Canvas canvas) {
        Paint p = selectedDownPoint ? downPointPaint : downSolidPaint;
        p.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_fifth_days_down_line_color));
        p.setPathEffect(null);
        if (selectedDownPoint)
            p.setAlpha(84);
        p.setStrokeWidth(DensityUtil.dpToPx(getContext(), 6));
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, downPointY, DensityUtil.dpToPx(getContext(), 3), p);
    }

    public final void drawDownCurve(Canvas canvas) {
        downSolidPaint.setPathEffect(null);
        downSolidPaint.setStyle(Paint.Style.STROKE);
        downSolidPaint.setColor(getContext().getResources().getColor(R.color.leblanc_weather_weather_content_fifth_days_down_line_color));
        downSolidPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.5f));
        downSolidPaint.setAntiAlias(true);
        //绘制起始点的曲线
        if (showLeftCurve) {
            float v1 = viewHeight - viewHeight / (float) (maxValue - minValue) * (maxValue - downLeftValue);
            downPath.reset();
            // Same geometry as the upper left segment, with centerX in place of halfWidth and the
            // down values and paints.
            downPath.moveTo(-centerX, v1);
            downPath.cubicTo(0, v1, 0, downPointY, centerX, downPointY);
            canvas.drawPath(downPath, selectedDownLeft ? downDashedPaint : downSolidPaint);
        }
        //绘制最终点的曲线
        if (showRightCurve) {
            float v2 = viewHeight - viewHeight / (float) (maxValue - minValue) * (maxValue - downRightValue);
            downPath.reset();
            downPath.moveTo(centerX, downPointY);
            downPath.cubicTo(centerX * 2, downPointY, centerX * 2, v2, centerX * 3, v2);
            canvas.drawPath(downPath, selectedDownPoint ? downDashedPaint : downSolidPaint);
        }
    }
}
