// Stand-in for king location (com.king.location.LocationClient), not served: a location client over android.location.LocationManager.
package com.king.location

import android.content.Context
import android.location.LocationManager

/** Holds the system LocationManager of the given context for the location requests made through it. */
class LocationClient(context: Context) {
    val locationManager: LocationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
