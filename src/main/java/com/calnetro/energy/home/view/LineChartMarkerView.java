/*
 * Draws the popup for a highlighted point of an MPAndroidChart line chart. refreshContent asks the
 * LineMarkerData supplier for all entries at the highlighted x value. It shows the first entry's
 * time as a clock time and adds one row per entry, with an icon and a power value.
 * getOffsetForDrawingAtPoint then places the popup, raising it when many rows were added. The two
 * calls share itemNumber, so placement depends on the latest refresh.
 */
package com.calnetro.energy.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.calnetro.energy.home.R;
import com.calnetro.energy.utils.DateUtils;
import com.calnetro.energy.utils.PlantUnitUtil;

import java.util.ArrayList;
import java.util.TimeZone;

public class LineChartMarkerView extends MarkerView {

    private Context mContext;
    private TextView tvTime;
    private LinearLayout llDataView;
    /**
     * While it is null, every refresh hides the content.
     */
    public LineMarkerData lineMarkerData;
    private TimeZone timeZone = TimeZone.getDefault();
    private int chartViewW = 0;
    private int chartViewH = 0;
    /**
     * Number of rows added by the latest refresh; read when the marker is positioned.
     */
    private int itemNumber = 0;
    /**
     * Initialized after the superclass constructor inflated the layout, so the lookup finds views
     * of that layout.
     */
    private LinearLayout llRootView=(LinearLayout) findViewById(R.id.llRootView);
    private LinearLayout llMyPopBg=(LinearLayout) findViewById(R.id.llMyPopBg);

    public LineChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        tvTime = (TextView) findViewById(R.id.tvTime);
        llDataView = (LinearLayout) findViewById(R.id.llDataView);
    }

    public void setMarkerData(LineMarkerData lineMarkerData) {
        this.lineMarkerData = lineMarkerData;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void setChartView(Chart chart) {
        super.setChartView(chart);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (lineMarkerData != null) {
            llRootView.setVisibility(View.VISIBLE);
            // Entries are matched on the highlighted entry's x value; the supplier must return a
            // non-null list.
            ArrayList<Entry> showData = lineMarkerData.getShowData(e.getX());
            llDataView.removeAllViews();
            if (showData.size() > 0) {
                // The header time comes from the first entry, whose data must be a
                // ChartMarkerObject or the cast throws.
                ChartMarkerObject point = (ChartMarkerObject) showData.get(0).getData();
                // Follows the device's 12/24-hour setting; the 12-hour form appends the AM/PM text
                // from DateUtils.
                if (DateFormat.is24HourFormat(getContext())) {
                    tvTime.setText(DateUtils.getDatePatternByLong(point.getModel().getTime(), timeZone, "HH:mm"));
                } else {
                    tvTime.setText(DateUtils.getDatePatternByLong(point.getModel().getTime(), timeZone, "hh:mm")
                            + " "
                            + DateUtils.getAMPM(point.getModel().getTime(), timeZone));
                }

                // Reset before counting so the offset reflects only this refresh.
                itemNumber = 0;
                for (Entry entry : showData) {
                    if (entry.getData() instanceof ChartMarkerObject) {

                        itemNumber++;

                        @SuppressLint("InflateParams")
                        View chartMarkerItem =
                                LayoutInflater.from(mContext).inflate(R.layout.item_chart_marker_view, null, false);
                        ChartMarkerObject obj = (ChartMarkerObject) entry.getData();
                        TextView tvValueKM = (TextView) chartMarkerItem.findViewById(R.id.tvValueKM);
                        ImageView ivColor = (ImageView) chartMarkerItem.findViewById(R.id.ivColor);

                        // Values go through getValueAndUnitByW2 and are joined with a space; a
                        // missing value shows 0kw.
                        if (obj.getModel().getValue() != null) {
                            PlantUnitUtil.ValueAndUnit valueAndUnit =
                                    PlantUnitUtil.getValueAndUnitByW2(obj.getModel().getValue());
                            tvValueKM.setText(valueAndUnit.value + " " + valueAndUnit.unit);
                        } else {
                            tvValueKM.setText("0kw");
                        }
                        ivColor.setImageDrawable(mContext.getDrawable(obj.iconId));
                        llDataView.addView(chartMarkerItem);
                    }
                }

                // Switching to GONE and back makes the root request a new layout for the replaced
                // rows.
                llRootView.setVisibility(View.GONE);
                llRootView.setVisibility(View.VISIBLE);
            } else {
                llRootView.setVisibility(View.GONE);
            }
        } else {
            llRootView.setVisibility(View.GONE);
        }
        // Called last so the marker is measured with its new rows before it is positioned.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        chartViewW = getChartView().getWidth();
        chartViewH = getChartView().getHeight();

        int extraHeight = 0;
        // More than five rows lift the marker a further 30 px. For example, height 500, posY 300
        // and seven rows give 500 − 300 − 400 − 30 = −230, so the top sits at 70 instead of 100.
        if (itemNumber > 5) {
            extraHeight = 30;
        }

        // The popup flips to the left of the point, 10 px away, when the space to the chart's
        // right edge is smaller than its width; before the chart has a width, it stays on the
        // right.
        if (chartViewW != 0 && chartViewW - posX < getWidth()) {
            llMyPopBg.setBackground(mContext.getDrawable(R.drawable.bg_line_chart_data_right));
            return new MPPointF(-getWidth() - 10, chartViewH - posY - (float) chartViewH / 1.25f - extraHeight);
        } else {
            llMyPopBg.setBackground(mContext.getDrawable(R.drawable.bg_line_chat_data_left));
            return new MPPointF(10, chartViewH - posY - (float) chartViewH / 1.25f - extraHeight);
        }
    }

    public interface LineMarkerData {

        /**
         * Receives the highlighted x value and returns the entries to list; the first entry
         * supplies the time.
         */
        ArrayList<Entry> getShowData(float x);
    }
}
