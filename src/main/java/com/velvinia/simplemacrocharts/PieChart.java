/*
 * Draws a ring chart of fat, carbs and protein, with each wedge sized by its share of the total.
 * setMacros stores the amounts and requests a redraw. onSizeChanged, which the view system calls
 * before the first draw, fits square bounds for the pie and hole to the shorter side and derives
 * the divider width. onDraw paints the wedges clockwise from 0 degrees and lays white bars on
 * their start edges. It then covers the middle with a background-colored circle so only a ring
 * remains, and in the layout editor it paints fixed sample slices instead.
 */
package com.velvinia.simplemacrocharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    private double fat        = 0.0;
    private double carbs      = 0.0;
    private double protein    = 0.0;
    /**
     * Hole diameter as a fraction of the shorter side: a 200px side gives a 140px hole with 30px
     * of blank space on each side.
     */
    private double holePercent = 0.70f;
    /**
     * Scales the divider width: a 200px side gives gapWidth (200 * 0.1) / 10 = 2. drawDivider
     * extends that much on each side of the edge, for a 4px bar.
     */
    private double gapPercent = 0.1f;
    private double gapWidth = 0.0;
    private RectF arcBounds;
    private RectF holeBounds;
    private Paint paint;

    public PieChart (Context context,
                     AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Both private setters only store the value. Hole bounds and gap width are derived from them
     * in onSizeChanged, so a change shows only after the next size change.
     */
    private void setGapPercentDecimal(double gapPercentInDecimal) {
        this.gapPercent = gapPercentInDecimal;
    }

    private void setHolePercentDecimal(double holePercentInDecimal) {
        this.holePercent = holePercentInDecimal;
    }

    private void initPaint(){
        paint = new Paint(
                Paint.ANTI_ALIAS_FLAG
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fixed sample of 90, 90 and 180 degree slices with dividers of half-width 4,
        // independent of the stored macros.
        if (this.isInEditMode()) {
            //You are in layout editor
            //draw Dummy sample data
            paint.setColor(getResources().getColor(ColorRes.fat_color));
            canvas.drawArc(arcBounds, 0, 90, true, paint);
            paint.setColor(getResources().getColor(ColorRes.carb_color));
            canvas.drawArc(arcBounds, 90, 90, true, paint);
            paint.setColor(getResources().getColor(ColorRes.protein_color));
            canvas.drawArc(arcBounds, 180, 180, true, paint);

            drawDivider(canvas, 0, 4);
            drawDivider(canvas, 90, 4);
            drawDivider(canvas, 180, 4);

            // Drawn last so the circle covers the wedges' centres and the inner ends of the
            // dividers.
            paint.setColor(getResources().getColor(android.R.color.background_light));
            canvas.drawArc(holeBounds, 0, 360, true, paint);
        } else {
            //You are running on a device

            //Draw tracking data
            drawPie(canvas);

            paint.setColor(getResources().getColor(android.R.color.background_light));
            canvas.drawArc(holeBounds, 0, 360, true, paint);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

        // The pie is fitted to the shorter side, anchored at the top-left and inset by 1px, so a
        // wide view draws it at the left and a tall one at the top.
        if(width > height) {
            arcBounds = new RectF(
                    1,
                    1,
                    height -1,
                    height -1
            );

            double holeWidth  = holePercent * height;
            double blankSpace = (height - holeWidth) / 2;

            holeBounds = new RectF(
                    (float)blankSpace,
                    (float)blankSpace,
                    (float)(blankSpace + holeWidth),
                    (float)(blankSpace + holeWidth)
            );
            gapWidth = (height * gapPercent) / 10;
        } else
        if(width < height) {
            arcBounds = new RectF(
                    1,
                    1,
                    width -1,
                    width -1
            );
            double holeWidth  = holePercent * width;
            double blankSpace = (width - holeWidth) / 2;

            holeBounds = new RectF(
                    (float)blankSpace,
                    (float)blankSpace,
                    (float)(blankSpace + holeWidth),
                    (float)(blankSpace + holeWidth)
            );
            gapWidth = (width * gapPercent) / 10;
        } else
        {
            //Width == height
            arcBounds = new RectF(
                    1,
                    1,
                    width -1,
                    height -1
            );
            double holeWidth  = holePercent * height;
            double blankSpace = (width - holeWidth) / 2;

            holeBounds = new RectF(
                    (float)blankSpace,
                    (float)blankSpace,
                    (float)(blankSpace + holeWidth),
                    (float)(blankSpace + holeWidth)
            );
            gapWidth = (height * gapPercent) / 10;
        }
    }

    /**
     * Only the ratio matters: 10, 20 and 10 give wedges of 90, 180 and 90 degrees.
     */
    public void setMacros(double fat, double carbs, double protein) {
        this.fat     = fat;
        this.carbs   = carbs;
        this.protein = protein;

        invalidate();
    }

    private void drawDivider(Canvas canvas, double startAngle, double gapBetweenEdges) {
        double xPosition = arcBounds.centerX();

        canvas.save();
        // Pivots at (centerX, centerX), which is the centre because arcBounds is always square
        // with equal insets. The bar below runs from the top edge down to the centre, pointing at
        // -90 degrees, so turning by startAngle + 90 lays it along the wedge edge at startAngle.
        // Save and restore keep the rotation off the hole drawn later.
        canvas.rotate((float)(startAngle + 90), arcBounds.centerX(), arcBounds.centerX());

        Paint linePaint = new Paint(
                Paint.ANTI_ALIAS_FLAG
        );
        linePaint.setColor(Color.WHITE);

        canvas.drawRect((float)(xPosition - gapBetweenEdges), -2, (float)(xPosition + gapBetweenEdges), arcBounds.centerX(), linePaint);
        canvas.restore();
    }

    private void drawPie(Canvas canvas) {
        double total = fat + carbs + protein;
        double fatAngle     = (fat     / total) * 360;
        double carbAngle    = (carbs   / total) * 360;
        double proteinAngle = (protein / total) * 360;
        // With all three at 0, the divisions above give NaN rather than throwing, so the wedges
        // are replaced by equal 120 degree thirds.
        if (total == 0) {
            fatAngle  = 120;
            carbAngle = 120;
            proteinAngle = 120;
        }
        paint.setColor(getResources().getColor(ColorRes.fat_color));
        canvas.drawArc(arcBounds, 0, (float)fatAngle, true, paint);
        paint.setColor(getResources().getColor(ColorRes.carb_color));
        canvas.drawArc(arcBounds, (float)(fatAngle), (float)carbAngle, true, paint);
        paint.setColor(getResources().getColor(ColorRes.protein_color));
        canvas.drawArc(arcBounds, (float)(fatAngle + carbAngle), (float)proteinAngle, true, paint);


        drawDivider(canvas, 0, gapWidth);
        drawDivider(canvas, fatAngle, gapWidth);
        drawDivider(canvas, fatAngle + carbAngle, gapWidth);
    }
}
