/*
 * Dialog OK listener whose okClick performs no action at all.
 */
package com.calnetro.energy.compdevicesetting.details

import com.calnetro.energy.base.listener.OnDialogOkListener

class HistoricalInfoFragmentFirstOkListener : OnDialogOkListener {
    override fun okClick() {
    }
}
