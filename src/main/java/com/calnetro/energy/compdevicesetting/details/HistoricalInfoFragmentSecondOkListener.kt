/*
 * Second dialog OK listener; its okClick also performs no action.
 */
package com.calnetro.energy.compdevicesetting.details

import com.calnetro.energy.base.listener.OnDialogOkListener

class HistoricalInfoFragmentSecondOkListener : OnDialogOkListener {
    override fun okClick() {
    }
}
