/*
 * Overrides the MPAndroidChart drawLabel step. It splits each label at line breaks, measures every
 * line, shifts it sideways so it lies within 0 and the chart width, and passes it to the base
 * drawLabel.
 */
package com.calnetro.energy.compdevicesetting.view.formatter;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis renderer that keeps every label inside the chart view: a label that would stick out past
 * the chart's left or right edge (the first and last time labels of the day charts) is moved in,
 * and labels with line breaks are drawn one line under the other.
 */
public class MyXAxisRenderer extends XAxisRenderer {
    private final Chart chart;

    public MyXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, Chart chart) {
        super(viewPortHandler, xAxis, trans);
        this.chart = chart;
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        String[] lines = formattedLabel.split("\n");
        float lineHeight = mAxisLabelPaint.getFontSpacing();
        for (int i = 0; i < lines.length; i++) {
            float width = mAxisLabelPaint.measureText(lines[i]);
            // anchor.x is the share of the width that lies left of x (0.5 centres the text), so
            // left is where the line would start. For example, a 60 px line at x = 10 with anchor
            // 0.5 starts at -20 and is drawn at x = 30.
            float left = x - width * anchor.x;
            float drawX = x;
            if (left < 0f) {
                drawX = x - left;
            } else if (chart != null && chart.getWidth() > 0 && left + width > chart.getWidth()) {
                drawX = x - (left + width - chart.getWidth());
            }
            // Each further line is drawn one font spacing lower than the line before it.
            super.drawLabel(c, lines[i], drawX, y + lineHeight * i, anchor, angleDegrees);
        }
    }
}
