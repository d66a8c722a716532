// Stand-in for anko-sdk27 (org.jetbrains.anko), not served: only the TextView.textColor and View.backgroundResource properties.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

/** The text colour of this TextView, as anko's `textColor` property. */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

/** Sets the background of this View to a drawable resource; like anko's, it has no getter. */
var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("'backgroundResource' property does not have a getter")
    set(v) = setBackgroundResource(v)
