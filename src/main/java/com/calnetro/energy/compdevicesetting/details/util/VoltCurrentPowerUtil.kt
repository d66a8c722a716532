/*
 * Sets up an MPAndroidChart line chart for voltage, current and power curves as soon as the object
 * is constructed. The constructor styles the chart, attaches a marker popup, fixes the axes, then
 * builds seventeen LineDataSets, each from one of the public Entry lists declared above. Only the
 * R-phase voltage set is put into the chart's data at first. The other sets are public, so callers
 * can fill their lists and swap or add them.
 */
package com.calnetro.energy.compdevicesetting.details.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.view.LineChartMarkerView

class VoltCurrentPowerUtil(private val context: Context, private val vAlineChartView: LineChart) {

    /*
    *
    * 图表类数据
    * */
    /*电压 RSTPV*/
    val gridSetValues_RV = ArrayList<Entry>()
    /**
     * Each list is handed to createLineChartSet as the entries of the data set with the matching
     * suffix, so the RV list pairs with gridSet_RV, and so on.
     */
    val gridSetValues_SV = ArrayList<Entry>()
    val gridSetValues_TV = ArrayList<Entry>()
    val pv1SetValuesV = ArrayList<Entry>()
    val pv2SetValuesV = ArrayList<Entry>()
    val pv3SetValuesV = ArrayList<Entry>()
    val pv4SetValuesV = ArrayList<Entry>()
    /*电流 RSTPV*/
    val gridSetValues_RA = ArrayList<Entry>()
    val gridSetValues_SA = ArrayList<Entry>()
    val gridSetValues_TA = ArrayList<Entry>()
    val pv1SetValuesA = ArrayList<Entry>()
    val pv2SetValuesA = ArrayList<Entry>()
    val pv3SetValuesA = ArrayList<Entry>()
    val pv4SetValuesA = ArrayList<Entry>()
    /*功率*/
    val activeSetValues = ArrayList<Entry>()
    val totalSetValues = ArrayList<Entry>()
    val defLineSetValues = ArrayList<Entry>()
    /**
     * grid
     * R S T
     */
    /*电压 RSTPV*/
    lateinit var gridSet_RV: LineDataSet
    /**
     * These are lateinit, but the init block assigns every one before the constructor returns, so
     * reading them after construction does not throw.
     */
    lateinit var gridSet_SV: LineDataSet
    lateinit var gridSet_TV: LineDataSet
    lateinit var pv1SetV: LineDataSet
    lateinit var pv2SetV: LineDataSet
    lateinit var pv3SetV: LineDataSet
    lateinit var pv4SetV: LineDataSet
    /*电流 RSTPV*/
    lateinit var gridSet_RA: LineDataSet
    lateinit var gridSet_SA: LineDataSet
    lateinit var gridSet_TA: LineDataSet
    lateinit var pv1SetA: LineDataSet
    lateinit var pv2SetA: LineDataSet
    lateinit var pv3SetA: LineDataSet
    lateinit var pv4SetA: LineDataSet
    /*功率*/
    lateinit var activeSet: LineDataSet
    lateinit var totalSet: LineDataSet
    lateinit var defLineDataSet: LineDataSet//默认数据项目，相当于占位

    /**
     * Kotlin runs initializers in declaration order. The Entry lists above therefore already exist
     * when initVALineChartSet passes them to the data sets.
     */
    init {
        initVALineChart()
    }

    private fun initVALineChart() {
        vAlineChartView.description.isEnabled = false
        vAlineChartView.axisRight.isEnabled = false
        vAlineChartView.isEnabled = false
        // enable touch gestures
        vAlineChartView.setTouchEnabled(true)
        // enable scaling and dragging
        vAlineChartView.setDrawGridBackground(false)
        vAlineChartView.setDragEnabled(true)
        // Scaling stays on, but Y scaling is turned off below, so zooming only stretches the X
        // axis.
        vAlineChartView.setScaleEnabled(true)
        vAlineChartView.legend.isEnabled = false//隐藏 Legend
        vAlineChartView.setDoubleTapToZoomEnabled(false)//禁用双击
        vAlineChartView.setPinchZoom(false)
        vAlineChartView.setScaleYEnabled(false);
        /*marker*/
        val markerView = LineChartMarkerView(context, R.layout.layout_device_line_chart_pop)
        markerView.setChartView(vAlineChartView)
        vAlineChartView.setMarker(markerView)
        /*X轴*/
        val xAxis = vAlineChartView.xAxis
        //设置X轴的位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(context.getColor(R.color.text_main_body_color))
        // Labels are kept at least 5 X units apart, with about five labels shown.
        xAxis.granularity = 5f
        xAxis.labelCount = 5//设置标签个数
        xAxis.mAxisMaximum = 1f
        /*左侧y轴*/
        val leftAxis = vAlineChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // The left axis range is fixed at 0 to 200. Because the right axis is disabled, every set
        // is plotted against this range.
        leftAxis.axisMaximum = 200f
        leftAxis.axisMinimum = 0f
        leftAxis.setTextColor(context.getColor(R.color.text_main_body_color))
        leftAxis.setDrawAxisLine(false)
        // The data sets are built and data is attached before invalidate, so the first redraw
        // already has a data set to draw.
        initVALineChartSet()
        vAlineChartView.invalidate()
    }

    private fun initVALineChartSet() {
        gridSet_RA =
            createLineChartSet(gridSetValues_RA, R.color.grid_phase_r, "gridSet_RA")
        gridSet_RV =
            createLineChartSet(gridSetValues_RV, R.color.grid_phase_r, "gridSet_RV")
        gridSet_SA =
            createLineChartSet(gridSetValues_SA, R.color.grid_phase_s, "gridSet_SA")
        gridSet_SV =
            createLineChartSet(gridSetValues_SV, R.color.grid_phase_s, "gridSet_SV")
        gridSet_TA =
            createLineChartSet(gridSetValues_TA, R.color.grid_phase_t, "gridSet_TA")
        gridSet_TV =
            createLineChartSet(gridSetValues_TV, R.color.grid_phase_t, "gridSet_TV")
        pv1SetA =
            createLineChartSet(pv1SetValuesA, R.color.pv1_input_color, "pv1SetA")
        pv1SetV =
            createLineChartSet(pv1SetValuesV, R.color.pv1_input_color, "pv1SetV")
        pv2SetA =
            createLineChartSet(pv2SetValuesA, R.color.pv2_input_color, "pv2SetA")
        pv2SetV =
            createLineChartSet(pv2SetValuesV, R.color.pv2_input_color, "pv2SetV")
        pv3SetA =
            createLineChartSet(pv3SetValuesA, R.color.pv3_input_color, "pv3SetA")
        pv3SetV =
            createLineChartSet(pv3SetValuesV, R.color.pv3_input_color, "pv3SetV")
        pv4SetA =
            createLineChartSet(pv4SetValuesA, R.color.pv4_input_color, "pv4SetA")
        pv4SetV =
            createLineChartSet(pv4SetValuesV, R.color.pv4_input_color, "pv4SetV")
        /*功率*/
        activeSet =
            createLineChartSet(activeSetValues, R.color.active_power, "activeSet")
        totalSet =
            createLineChartSet(totalSetValues, R.color.total_input_color, "totalSet")
        /*占位 1*/
        defLineDataSet =
            createLineChartSet(defLineSetValues, R.color.tv_title_dark_grey, "def")

        // Only gridSet_RV goes into the LineData. The other sixteen sets exist but are not drawn
        // until a caller puts them into the chart data. The text size has no visible effect while
        // drawing values is off.
        val data = LineData(gridSet_RV);
        data.setValueTextSize(9f);
        data.setDrawValues(false);//不显示值
        vAlineChartView.data = data;

    }

    /**
     * Gives every set the same look and differs only in entries, colour and label. The label is
     * the string passed here, such as "pv1SetA".
     */
    private fun createLineChartSet(
        values: ArrayList<Entry>,
        lineColorId: Int,
        lable: String
    ) = LineDataSet(values, lable).apply {
        // Each curve is drawn as a smoothed horizontal Bezier with the area under it filled.
        mode = LineDataSet.Mode.HORIZONTAL_BEZIER//圆滑
        setDrawFilled(true)//设置包括与xy轴所围成的区域背景
        // The colour resource is resolved when the set is built. Voltage and current sets of the
        // same phase or PV input share one colour: for example, gridSet_RA and gridSet_RV both use
        // grid_phase_r.
        color = context.getColor(lineColorId)
        setDrawCircles(false)
        //2.设置主线型
        enableDashedHighlightLine(10f, 10f, 0f);//高亮线
        setDrawHorizontalHighlightIndicator(false);//不显示横向指示线
        //2.设置区域填充色
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            val drawable = ContextCompat.getDrawable(context, R.drawable.shadow_line_chart);
            // The drawable fill is used when Utils.getSDKInt() reports 18 or higher. Otherwise a
            // plain white fill colour is set.
            fillDrawable = drawable;
        } else {
            fillColor = Color.WHITE;
        }
        //3.设置十字交叉点 颜色
        highLightColor = context.getColor(R.color.text_weak_word_color);
    }


}
