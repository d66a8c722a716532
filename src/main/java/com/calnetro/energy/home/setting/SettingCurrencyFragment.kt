/*
 * Shows a fixed vertical list of nine currency codes through SettingCurrencyAdapter. Item change
 * animations are switched off before setData hands the adapter the list together with the number
 * 2.
 */
package com.calnetro.energy.home.setting

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.home.R
import com.calnetro.energy.home.adapter.SettingCurrencyAdapter
import com.calnetro.energy.home.databinding.FragmentSettingCurrencyBinding

class SettingCurrencyFragment : BaseBindingFragment<FragmentSettingCurrencyBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_setting_currency
    }

    override fun initData() {
        initView()
    }

    private fun initView() {
        val adapter = SettingCurrencyAdapter()
        // The order added here is the order shown.
        val currencyArray = ArrayList<String>().apply {
            add("CNY")
            add("GBP")
            add("USD")
            add("EUR")
            add("JPY")
            add("KRW")
            add("THB")
            add("KWD")
            add("ZAR")
        }

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvCurrency.layoutManager = linearLayoutManager
        // The next statement casts the list's item animator to SimpleItemAnimator; that cast
        // throws if the view, the list or its animator is null.
        binding.rvCurrency.adapter = adapter
        (view?.findViewById<RecyclerView>(R.id.rvCurrency)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        adapter.setData(currencyArray, 2)

    }


    /**
     * Adds nothing; it returns whatever the base fragment decides.
     */
    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

}
