// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.view.SnackBarView): the picker's bottom bar (the picker stand-in hands on to Android's own picker, so it stays empty).
package com.esafirm.imagepicker.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Shows nothing and offers no show or hide, unlike the real bar.
 */
class SnackBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
