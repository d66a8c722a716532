/*
 * Draws the popup shown over a highlighted bar of an MPAndroidChart bar chart. On each highlight,
 * refreshContent formats the entry's time as a header. It asks the BarMarkerData supplier for the
 * bars matching that entry's date and adds one row per bar, with a colour icon and an energy
 * value. The chart then calls getOffsetForDrawingAtPoint to place the popup. The supplier and time
 * zone are set beforehand; without a supplier, or for an entry whose data is not a
 * ChartMarkerObject, the content is hidden.
 */
package com.calnetro.energy.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.calnetro.energy.home.R;
import com.calnetro.energy.utils.DateFormatUtils;
import com.calnetro.energy.utils.DateUtils;
import com.calnetro.energy.utils.PlantUnitUtil;

import java.util.ArrayList;
import java.util.TimeZone;

public class BarChartMarkerView extends MarkerView {


    private TextView tvTime;
    private LinearLayout llDataView;
    /**
     * Supplies the rows and the header granularity; while it is null, every refresh hides the
     * content.
     */
    public BarMarkerData markerData;
    private Context mContext;
    private int chartViewW = 0;
    private int chartViewH = 0;
    /**
     * Used both for the header text and for the date key passed to the supplier, so both follow
     * the same day boundaries.
     */
    private TimeZone timeZone = TimeZone.getDefault();
    /**
     * Field initializers run after the superclass constructor has inflated the layout, so these
     * lookups find views of that layout.
     */
    private LinearLayout llRootView=(LinearLayout) findViewById(R.id.llRootView);
    private LinearLayout llMyPopBg=(LinearLayout) findViewById(R.id.llMyPopBg);

    public void setMarkerData(BarMarkerData markerData) {
        this.markerData = markerData;
    }

    public BarChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        tvTime = (TextView) findViewById(R.id.tvTime);
        llDataView = (LinearLayout) findViewById(R.id.llDataView);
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
        if (markerData != null) {
            llRootView.setVisibility(View.VISIBLE);
            llDataView.removeAllViews();
            // Only entries built with a ChartMarkerObject carry a time to show; any other entry
            // hides the content.
            if (e.getData() instanceof ChartMarkerObject) {
                ChartMarkerObject obj = (ChartMarkerObject) e.getData();
                // Index 1 shows year-month-day, 2 shows year-month, and any other value shows the
                // year alone.
                if (markerData.getShowDataTypeIndex() == 1) {
                    tvTime.setText(
                            DateUtils.getDatePatternByLong(obj.getModel().getTime(), timeZone, DateFormatUtils.INSTANCE.getYMDFormatStr()));
                } else if (markerData.getShowDataTypeIndex() == 2) {
                    tvTime.setText(
                            DateUtils.getDatePatternByLong(obj.getModel().getTime(), timeZone, DateFormatUtils.INSTANCE.getYMFormatStr()));
                } else {
                    tvTime.setText(
                            DateUtils.getDatePatternByLong(obj.getModel().getTime(), timeZone, "yyyy"));
                }


                // The key is always the full yyyy-MM-dd date in the configured zone, whatever
                // granularity the header uses; the supplier must return a non-null list.
                ArrayList<BarEntry> showData =
                        markerData.getShowData(
                                DateUtils.getDatePatternByLong(obj.getModel().getTime(), timeZone, "yyyy-MM-dd"));
                for (BarEntry barEntry : showData) {
                    // Bars without a ChartMarkerObject get no row.
                    if (barEntry.getData() instanceof ChartMarkerObject) {
                        @SuppressLint("InflateParams")
                        View chartMarkerItem =
                                LayoutInflater.from(mContext).inflate(R.layout.item_chart_marker_view, null, false);
                        ChartMarkerObject item = (ChartMarkerObject) barEntry.getData();
                        TextView tvValueKM = (TextView) chartMarkerItem.findViewById(R.id.tvValueKM);
                        ImageView ivColor = (ImageView) chartMarkerItem.findViewById(R.id.ivColor);

                        // A missing value shows the fixed text 0kw instead of a formatted value.
                        if (item.getModel().getValue() != null) {
                            tvValueKM.setText(PlantUnitUtil.getValueAndUnitBykWh2(item.getModel().getValue().doubleValue())
                                    .getValueAndUnit());
                        } else {
                            tvValueKM.setText("0kw");
                        }
                        ivColor.setImageDrawable(mContext.getDrawable(item.iconId));
                        llDataView.addView(chartMarkerItem);
                    }
                }
                // The number of rows changed, so both the root and the marker are asked to lay out
                // again.
                llRootView.requestLayout();
                getRootView().requestLayout();
            } else {
                llRootView.setVisibility(View.GONE);
            }
        } else {
            llRootView.setVisibility(View.GONE);
        }
        // Called last so the superclass measures the marker with its new rows; that size feeds the
        // width test in getOffsetForDrawingAtPoint.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // Sizes are read on every placement, so the popup follows chart resizes.
        chartViewW = getChartView().getWidth();
        chartViewH = getChartView().getHeight();

        // When the marker would cross the right edge, it is drawn to the left of the point with a
        // 10 px gap. For example, width 1000, posX 900 and a marker 200 wide give 100 < 200, so
        // the x offset is -210. A zero width means the chart has no size yet, and the right-hand
        // placement is used.
        if (chartViewW != 0 && chartViewW - posX < getWidth()) {
            //贴着右侧

            llMyPopBg.setBackground(mContext.getDrawable(R.drawable.bg_line_chart_data_right));

            // The y offset 0.2 × height − posY puts the marker's top at one fifth of the chart
            // height whatever posY is. For example, height 500 and posY 300 give −200, so the top
            // lands at 100.
            return new MPPointF(-getWidth() - 10, chartViewH - posY - (float) chartViewH / 1.25f);

        } else {
            llMyPopBg.setBackground(mContext.getDrawable(R.drawable.bg_line_chat_data_left));
            return new MPPointF(10, chartViewH - posY - (float) chartViewH / 1.25f);
        }
    }

    public interface BarMarkerData {

        /**
         * Receives the highlighted bar's date as yyyy-MM-dd and returns the bars to list.
         */
        ArrayList<BarEntry> getShowData(String dateStr);

        /**
         * Chooses the header format: 1 for day, 2 for month, anything else for year.
         */
        int getShowDataTypeIndex();
    }
}
