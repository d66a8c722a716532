/*
 * Supplies another OnDialogOkListener whose okClick runs no statements.
 */
package com.calnetro.energy.home.statistic

import com.calnetro.energy.base.listener.OnDialogOkListener

class StatisticActivityOkListener2: OnDialogOkListener {
    override fun okClick() {
    }

}
