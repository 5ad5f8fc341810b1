// Stand-in for MPAndroidChart's BarChart: keeps the data it is given and draws it plainly (bars,
// left-axis labels and limit lines, x labels), and shows the marker over a tapped bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends View {
    private BarData data;
    private IMarker marker;
    private Highlight highlight;
    private Entry highlightedEntry;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private boolean highlightFullBar;
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    // Data area and value ranges of the last draw, used to find the tapped bar.
    private float left, right, top, bottom, xMin, xMax, yMin, yMax;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    /** Replaces the data and clears the highlight. */
    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public BarData getBarData() { return data; }

    public void notifyDataSetChanged() { invalidate(); }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public IMarker getMarker() { return marker; }

    /** Selects the value the highlight names (null clears) and shows the marker over it. */
    public void highlightValue(Highlight h) {
        Entry entry = null;
        if (h != null && data != null && h.getDataSetIndex() < data.getDataSetCount()) {
            for (BarEntry e : data.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
                if (e.getX() == h.getX()) entry = e;
            }
        }
        select(entry, entry == null ? null : h);
    }

    public Highlight getHighlight() { return highlight; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }

    /**
     * These switches, like the full-bar highlight above, are only stored here; MPAndroidChart uses
     * them for pinch, drag, double-tap and axis scaling, none of which this stub does.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }

    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }

    private void select(Entry entry, Highlight h) {
        highlightedEntry = entry;
        highlight = h;
        if (entry != null && marker != null) marker.refreshContent(entry, h);
        invalidate();
    }

    private void applyText(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTypeface(axis.getTypeface());
    }

    private float xToPx(float x) { return left + (x - xMin) / (xMax - xMin) * (right - left); }

    private float yToPx(float y) { return bottom - (y - yMin) / (yMax - yMin) * (bottom - top); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 8 * density;
        float barWidth = data != null ? data.getBarWidth() : 0.85f;

        // Value ranges: the bars and the limit lines fit under the top.
        boolean hasEntries = data != null && data.getEntryCount() > 0;
        xMin = 0f;
        xMax = 1f;
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f;
        float highest = yMin;
        if (hasEntries) {
            xMin = Float.MAX_VALUE;
            xMax = -Float.MAX_VALUE;
            for (DataSet<BarEntry> set : data.getDataSets()) {
                if (set.getEntryCount() == 0) continue;
                xMin = Math.min(xMin, set.getXMin() - barWidth / 2);
                xMax = Math.max(xMax, set.getXMax() + barWidth / 2);
                highest = Math.max(highest, set.getYMax());
            }
        }
        if (xMax <= xMin) xMax = xMin + 1f;
        for (LimitLine line : axisLeft.getLimitLines()) highest = Math.max(highest, line.getLimit());
        // Left-axis labels: five steps, rounded up to the granularity.
        float step = (highest - yMin) / 4f;
        if (axisLeft.isGranularityEnabled() && axisLeft.getGranularity() > 0) {
            float g = axisLeft.getGranularity();
            step = (float) Math.ceil(step / g) * g;
        }
        if (step <= 0) step = 1f;
        yMax = yMin + step * 4;

        // Data area: room for the y labels on the left and the x labels below (or above).
        applyText(axisLeft);
        float yLabelWidth = 0f;
        if (axisLeft.isEnabled()) {
            for (int i = 0; i <= 4; i++) {
                String text = axisLeft.getValueFormatter().getFormattedValue(yMin + step * i, axisLeft);
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(text));
            }
        }
        applyText(xAxis);
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() : 0f;
        boolean xLabelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        left = getPaddingLeft() + pad + yLabelWidth + (yLabelWidth > 0 ? pad : 0);
        right = getWidth() - getPaddingRight() - pad;
        top = getPaddingTop() + pad + (xLabelsOnTop ? xLabelHeight + pad : 0);
        bottom = getHeight() - getPaddingBottom() - pad - (xLabelsOnTop ? 0 : xLabelHeight + pad);
        if (right <= left || bottom <= top) return;

        // Left axis: grid lines and labels.
        if (axisLeft.isEnabled()) {
            for (int i = 0; i <= 4; i++) {
                float value = yMin + step * i;
                float y = yToPx(value);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    paint.setStrokeWidth(density);
                    canvas.drawLine(left, y, right, y, paint);
                }
                applyText(axisLeft);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value, axisLeft),
                        left - pad, y + paint.getTextSize() / 3, paint);
            }
        }

        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);

        // Bars.
        paint.setStyle(Paint.Style.FILL);
        if (hasEntries) {
            for (DataSet<BarEntry> set : data.getDataSets()) {
                paint.setColor(set.getColor());
                for (BarEntry e : set.getValues()) {
                    canvas.drawRect(xToPx(e.getX() - barWidth / 2), yToPx(e.getY()),
                            xToPx(e.getX() + barWidth / 2), yToPx(yMin), paint);
                }
            }
        }

        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas);

        // X axis: line and labels, one per whole x value, thinned out so they do not overlap.
        if (xAxis.isEnabled()) {
            float axisY = xLabelsOnTop ? top : bottom;
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                paint.setStrokeWidth(density);
                canvas.drawLine(left, axisY, right, axisY, paint);
            }
            if (hasEntries) {
                applyText(xAxis);
                paint.setTextAlign(Paint.Align.CENTER);
                float first = (float) Math.ceil(xMin);
                float widest = 0f;
                for (float x = first; x <= xMax; x++) {
                    widest = Math.max(widest, paint.measureText(xAxis.getValueFormatter().getFormattedValue(x, xAxis)));
                }
                float every = Math.max(1f, (float) Math.ceil((widest + pad) / (xToPx(1f) - xToPx(0f))));
                if (xAxis.isGranularityEnabled()) every = Math.max(every, xAxis.getGranularity());
                float textY = xLabelsOnTop ? axisY - pad : axisY + pad + paint.getTextSize();
                for (float x = first; x <= xMax; x += every) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis), xToPx(x), textY, paint);
                }
            }
        }

        // Marker over the tapped bar.
        if (marker != null && highlightedEntry != null) {
            marker.draw(canvas, xToPx(highlightedEntry.getX()), yToPx(highlightedEntry.getY()));
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = yToPx(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * density);
            float[] dash = line.getDashedLine();
            paint.setPathEffect(dash == null ? null
                    : new DashPathEffect(new float[] {dash[0] * density, dash[1] * density}, dash[2]));
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            String label = line.getLabel();
            if (label != null && label.length() > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getTextColor());
                paint.setTextSize(line.getTextSize() * density);
                paint.setTypeface(line.getTypeface());
                boolean onLeft = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        || line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                boolean onTop = line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP
                        || line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                paint.setTextAlign(onLeft ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(label, onLeft ? left + 4 * density : right - 4 * density,
                        onTop ? y - 4 * density : y + paint.getTextSize() + 4 * density, paint);
            }
        }
    }

    /** A tap selects the bar nearest the finger's x (tapping the selected one clears it). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any lift of the finger is treated as a tap, however far it moved; MPAndroidChart also
        // drags and zooms from these touches.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        performClick();
        if (data == null || right <= left) return true;
        Entry nearest = null;
        int nearestSet = -1;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (BarEntry e : data.getDataSetByIndex(i).getValues()) {
                if (nearest == null || Math.abs(xToPx(e.getX()) - event.getX()) < Math.abs(xToPx(nearest.getX()) - event.getX())) {
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        if (nearest == null || nearest == highlightedEntry) select(null, null);
        else select(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
