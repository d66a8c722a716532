/*
 * Shows the popup for a highlighted point on a line chart: a time heading plus one row per series
 * at the same x. refreshContent asks the host, through LineMarkerData, for every entry at the
 * highlighted x and reads the time from the first one. It formats that time by the device's 12- or
 * 24-hour setting, then formats each value as voltage, current or power according to
 * getShouDataType. Placement works as in the bar marker: a flip to the left near the right edge,
 * and a top fixed at one third of the chart height.
 */
package com.calnetro.energy.compdevicesetting.view;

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
import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.utils.DateUtils;
import com.calnetro.energy.utils.PlantUnitUtil;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 -- 长按--高亮点显示
 */
public class LineChartMarkerView extends MarkerView {
    private TextView tvTime;
    private int chartViewW = 0;
    private int chartViewH = 0;
    private LinearLayout llDataView;
    private TimeZone timeZone = TimeZone.getDefault();
    //根布局
    private LinearLayout llRootView;
    //背景
    private LinearLayout llMyPopBg;

    private Context mContext;

    public LineChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        this.mContext = context;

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
    public interface LineMarkerData {
        //根据选择的时间获取相同时间的数据，用以显示在点击悬浮窗
        ArrayList<Entry> getShowData(float timeXValue);

        /**
         * 0 means volts, 1 amps and 2 power; any other value leaves the row text empty.
         */
        int getShouDataType();
    }

    /**
     * The host callback; while it is null, the popup is hidden.
     */
    public LineMarkerData lineMarkerData;

    public void setMarkerData(LineMarkerData lineMarkerData) {
        this.lineMarkerData = lineMarkerData;
    }

    @Override
    public void setChartView(Chart chart) {
        super.setChartView(chart);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (lineMarkerData != null) {
            llRootView.setVisibility(View.VISIBLE);
            // Matches by the highlighted entry's x value, not by its payload, so all series at
            // that x are gathered.
            ArrayList<Entry> entry = lineMarkerData.getShowData(e.getX());
            llDataView.removeAllViews();

            // An empty result hides the popup instead of showing an empty box.
            if (entry.size() > 0) {
                // The heading comes from the first returned entry, whose data is cast to
                // ChartMarkerObject without a check, so that entry must carry one.
                ChartMarkerObject chartMarkerObject = (ChartMarkerObject) entry.get(0).getData();
                // A 24-hour device shows "HH:mm"; otherwise it shows "hh:mm" followed by the AM/PM
                // marker from DateUtils.
                boolean isHour = DateFormat.is24HourFormat(getContext());
                if (isHour) {
                    tvTime.setText(DateUtils.getDatePatternByLong(chartMarkerObject.getModel().getTime(), timeZone, "HH:mm"));
                } else {
                    tvTime.setText(DateUtils.getDatePatternByLong(chartMarkerObject.getModel().getTime(), timeZone, "hh:mm") + " " + DateUtils.getAMPM(chartMarkerObject.getModel().getTime(), timeZone));
                }

                for (Entry itemEntity : entry) {
                    if (itemEntity.getData() instanceof ChartMarkerObject) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chart_marker_view, null, false);
                        ChartMarkerObject itemData = (ChartMarkerObject) itemEntity.getData();
                        TextView tvValueKM = view.findViewById(R.id.tvValueKM);
                        ImageView ivColor = view.findViewById(R.id.ivColor);
                        // Each case uses its own PlantUnitUtil converter; a null value falls back
                        // to a fixed zero text in the matching unit.
                        switch (lineMarkerData.getShouDataType()) {
                            case 0:
                                if (itemData.getModel().getValue() != null) {
                                    PlantUnitUtil.ValueAndUnit valueX = PlantUnitUtil.getValueAndUnitByV(itemData.getModel().getValue());
                                    tvValueKM.setText(valueX.value + " " + valueX.unit);
                                } else {
                                    tvValueKM.setText("0 V");
                                }
                                break;
                            case 1:
                                if (itemData.getModel().getValue() != null) {
                                    PlantUnitUtil.ValueAndUnit valueX = PlantUnitUtil.getValueAndUnitByA(itemData.getModel().getValue());
                                    tvValueKM.setText(valueX.value + " " + valueX.unit);
                                } else {
                                    tvValueKM.setText("0 A");
                                }
                                break;
                            case 2:
                                if (itemData.getModel().getValue() != null) {
                                    PlantUnitUtil.ValueAndUnit valueX = PlantUnitUtil.getValueAndUnitByW2(itemData.getModel().getValue());
                                    tvValueKM.setText(valueX.value + " " + valueX.unit);
                                } else {
                                    tvValueKM.setText("0 kw");
                                }
                                break;
                        }
                        // The iconId is loaded as a drawable to show the series color.
                        ivColor.setImageDrawable(mContext.getDrawable(itemData.getIconId()));
                        llDataView.addView(view);
                    }
                }
                llRootView.setVisibility(View.GONE);
                llRootView.setVisibility(View.VISIBLE);
            } else {
                llRootView.setVisibility(View.GONE);
            }
        } else {
            llRootView.setVisibility(View.GONE);
        }
        super.refreshContent(e, highlight);

    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Reads the chart size on every call, so resizing between taps is taken into account.
        chartViewW = getChartView().getWidth();
        chartViewH = getChartView().getHeight();
        // A zero width skips the edge test and uses the right-side placement with the
        // left-pointing background.
        if (chartViewW != 0) {
            // Example: chart 800, posX 700, marker 150 gives 100 < 150, so the popup is drawn to
            // the left at x offset -160.
            if (chartViewW - posX < getWidth()) {
                llMyPopBg.setBackground(mContext.getDrawable(R.drawable.bg_line_chart_data_right));
                return new MPPointF(-getWidth() - 10, chartViewH - posY - chartViewH / 1.5f);
            }
        }
        llMyPopBg.setBackground(mContext.getDrawable(R.drawable.bg_line_chat_data_left));
        return new MPPointF(10, chartViewH - posY - chartViewH / 1.5f);
    }

}
