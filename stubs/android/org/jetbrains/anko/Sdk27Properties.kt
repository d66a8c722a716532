// Stand-in for anko-sdk27 (org.jetbrains.anko), not served: only the TextView.textColor property.
package org.jetbrains.anko

import android.widget.TextView

/** The text colour of this TextView, as anko's `textColor` property. */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
