// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the chart's legend (not drawn by this stand-in).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
