/*
 * Builds localized label lists for generator port use mode and dry contact switch control from
 * string resources, in a fixed order on each call.
 */
package com.calnetro.energy.compdevicesetting.details.util

import android.content.Context
import com.calnetro.energy.compdevicesetting.R

public class GenUtil{
    companion object {
        /**
         * Returns four port use labels in the order of the string resources below, so reordering
         * them changes which label a given index yields.
         */
        fun getGenModelList(context: Context): ArrayList<String> {
            val genModeList = arrayListOf<String>()
            genModeList.add(context.getString(R.string.hn_inverter_generator_port_use_set_mode_onne))
            genModeList.add(context.getString(R.string.hn_inverter_generator_port_use_set_mode_generator))
            genModeList.add(context.getString(R.string.hn_inverter_generator_port_use_set_mode_smart_load))
            genModeList.add(context.getString(R.string.hn_inverter_generator_port_use_set_mode_micro_inverter))
            return genModeList
        }

        /**
         * Returns four dry contact labels, off, on, SOC and time period, as a new list on each
         * call, so a caller may modify it.
         */
        fun getGenControlModelList(context: Context): ArrayList<String> {
            val genMConetrolodeList = arrayListOf<String>()
            genMConetrolodeList.add(context.getString(R.string.hn_inverter_generator_dry_contact_switch_off))
            genMConetrolodeList.add(context.getString(R.string.hn_inverter_generator_dry_contact_switch_on))
            genMConetrolodeList.add(context.getString(R.string.hn_inverter_generator_dry_contact_switch_soc))
            genMConetrolodeList.add(context.getString(R.string.hn_inverter_generator_dry_contact_switch_time_period))
            return genMConetrolodeList

        }
    }

}
