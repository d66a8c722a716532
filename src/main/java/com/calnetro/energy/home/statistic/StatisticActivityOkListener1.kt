/*
 * Supplies an OnDialogOkListener whose okClick runs no statements.
 */
package com.calnetro.energy.home.statistic

import com.calnetro.energy.base.listener.OnDialogOkListener

class StatisticActivityOkListener1: OnDialogOkListener {
    override fun okClick() {
    }

}
