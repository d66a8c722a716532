/*
 * Shows the popup for a tapped bar in an MPAndroidChart bar chart, with a date heading and one
 * value row per series at that date. refreshContent takes the ChartMarkerObject from the tapped
 * entry and formats its time according to the host's data type index. It then asks the host,
 * through BarMarkerData, for every entry at that date and inflates a row with a color icon for
 * each one. getOffsetForDrawingAtPoint then puts the popup on the left or the right of the touch
 * point, depending on the room left. Until setMarkerData is called, a tap hides the popup.
 */
package com.calnetro.energy.compdevicesetting.view;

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
import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.utils.DateFormatUtils;
import com.calnetro.energy.utils.DateUtils;
import com.calnetro.energy.utils.PlantUnitUtil;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * 柱状图对应的点击弹窗
 */
public class BarChartMarkerView extends MarkerView {
    private TextView tvTime;
    /**
     * Both sizes are read from the chart again on every placement call, so they are never stale.
     */
    private int chartViewW = 0;
    private int chartViewH = 0;
    private LinearLayout llDataView;
    /**
     * The device zone is used until setTimeZone replaces it; the heading and the host lookup key
     * both use it.
     */
    private TimeZone timeZone = TimeZone.getDefault();
    //根布局
    private LinearLayout llRootView;
    //背景
    private LinearLayout llMyPopBg;

    /**
     * Kept to inflate the value rows and to load the icon and background drawables.
     */
    private Context mContext;

    public BarChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        this.mContext = context;

        // These views come from the layout passed to the superclass, so that layout must contain
        // all four ids.
        llRootView = findViewById(R.id.llRootView);
        llMyPopBg = findViewById(R.id.llMyPopBg);
        tvTime = (TextView) findViewById(R.id.tvTime);
        llDataView = (LinearLayout) findViewById(R.id.llDataView);

    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * 实现事件点击时的事件处理接口
     */
    public interface BarMarkerData {
        /**
         * 根据时间刷新该时间的数据
         *
         * @param dateStr
         */
        ArrayList<BarEntry> getShowData(String dateStr);

        /**
         * 显示数据的类型
         */
        int getShowDataTypeIndex();
    }

    /**
     * The host callback. While it is null, refreshContent hides the root view.
     */
    public BarMarkerData markerData;

    public void setMarkerData(BarMarkerData markerData) {
        this.markerData = markerData;
    }

    @Override
    public void setChartView(Chart chart) {
        super.setChartView(chart);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Without a host callback the root is hidden, but super.refreshContent still runs at the
        // end.
        if (markerData != null) {
            llRootView.setVisibility(View.VISIBLE);
            // Clears the rows from the previous tap so they do not pile up.
            llDataView.removeAllViews();
            if (e.getData() instanceof ChartMarkerObject) {
                ChartMarkerObject chartMarkerObject = (ChartMarkerObject) e.getData();
                // Index 1 shows year-month-day, index 2 shows year-month, and any other index
                // shows the year only.
                if (markerData.getShowDataTypeIndex() == 1) {
                    //月----2019-11-11 的格式
                    tvTime.setText(DateUtils.getDatePatternByLong(chartMarkerObject.getModel().getTime(), timeZone, DateFormatUtils.INSTANCE.getYMDFormatStr()));
                } else if (markerData.getShowDataTypeIndex() == 2) {
                    tvTime.setText(DateUtils.getDatePatternByLong(chartMarkerObject.getModel().getTime(), timeZone, DateFormatUtils.INSTANCE.getYMFormatStr()));
                } else {
                    tvTime.setText(DateUtils.getDatePatternByLong(chartMarkerObject.getModel().getTime(), timeZone, "yyyy"));
                }
                // The host lookup key is always yyyy-MM-dd in the marker's time zone, whatever
                // format the heading uses.
                ArrayList<BarEntry> entry = markerData.getShowData(DateUtils.getDatePatternByLong(chartMarkerObject.getModel().getTime(), timeZone, "yyyy-MM-dd"));
                for (Entry itemEntity : entry) {
                    // Entries that do not carry a ChartMarkerObject get no row.
                    if (itemEntity.getData() instanceof ChartMarkerObject) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chart_marker_view, null, false);
                        ChartMarkerObject itemData = (ChartMarkerObject) itemEntity.getData();
                        TextView tvValueKM = view.findViewById(R.id.tvValueKM);
                        ImageView ivColor = view.findViewById(R.id.ivColor);

                        // PlantUnitUtil picks the displayed number and unit; a null value shows
                        // the fixed text "0kwh".
                        if (itemData.getModel().getValue() != null) {
                            PlantUnitUtil.ValueAndUnit valueX = PlantUnitUtil.getValueAndUnitBykWh2(itemData.getModel().getValue());
                            tvValueKM.setText(valueX.value + " " + valueX.unit);
                        } else {
                            tvValueKM.setText("0kwh");
                        }

                        // The iconId is loaded as a drawable resource to show the series color.
                        ivColor.setImageDrawable(mContext.getDrawable(itemData.getIconId()));
                        llDataView.addView(view);
                    }
                }
            } else {
                // A tapped entry without a ChartMarkerObject payload hides the popup.
                llRootView.setVisibility(View.GONE);
            }

        } else {
            llRootView.setVisibility(View.GONE);
        }
        super.refreshContent(e, highlight);

    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        chartViewW = getChartView().getWidth();
        chartViewH = getChartView().getHeight();
        // A width of 0, such as before layout, skips the flip test and uses the right-side
        // placement.
        if (chartViewW != 0) {
            // Flips to the left when the space right of the touch is narrower than the marker.
            // Example: chart 1000, posX 900, marker 200 gives 100 < 200, so x offset is -210.
            if (chartViewW - posX < getWidth()) {
                llMyPopBg.setBackground(mContext.getDrawable(R.drawable.bg_line_chart_data_right));
                // MarkerView adds this offset to posY, so the top lands at H - H/1.5 = H/3.
                // Example: H 600, posY 100 gives offset 100, and the top is at 200.
                return new MPPointF(-getWidth() - 10, chartViewH - posY - chartViewH / 1.5f);
            }
        }
        llMyPopBg.setBackground(mContext.getDrawable(R.drawable.bg_line_chat_data_left));
        return new MPPointF(10, chartViewH - posY - chartViewH / 1.5f);
    }

}
