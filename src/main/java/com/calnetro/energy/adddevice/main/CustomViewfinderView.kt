package com.calnetro.energy.adddevice.main

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

/**
 * The viewfinder of custom_barcode_scanner (zxing_viewfinder_view): ZXing's own mask, laser and
 * result points over the camera preview of the scan page.
 */
class CustomViewfinderView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs)
