/*
 * Shows a searchable list of currencies and stores the chosen one in an AddPlantViewModel scoped
 * to the activity, so other fragments of that activity see the choice. initData registers an
 * observer and then requests the list. Each emission rebuilds a full list sorted by lower-cased
 * code, plus a filtered copy that is handed to the adapter. Typing refilters that copy from the
 * full list by code or symbol. Tapping a row saves the code and symbol, updates the plant and
 * posts an event in modify mode, then navigates back.
 */
package com.calnetro.energy.adddevice.plant

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.adapter.PlantCurrencyAdapter
import com.calnetro.energy.adddevice.databinding.FragmentCurrencySelectBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.eventbus.EbModifyPlant
import com.calnetro.network.data.CurrenciesModel
import org.greenrobot.eventbus.EventBus

class CurrencyFragment : BaseBindingFragment<FragmentCurrencySelectBinding>() {
    /**
     * Scoped to requireActivity(), so this instance and its plant fields are shared with the other
     * plant screens in the same activity.
     */
    private val mViewModel: AddPlantViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddPlantFactory())[AddPlantViewModel::class.java]
    }
    private var mPlantCurrencyAdapter = PlantCurrencyAdapter()
    /**
     * Full sorted list from the last emission; searches always filter from this, never from the
     * shown list.
     */
    private val mCurrencyDataList = ArrayList<CurrenciesModel>()
    /**
     * What the adapter displays; positions reported by the adapter index into this list, not the
     * full one.
     */
    private val showCurrencyDataList = ArrayList<CurrenciesModel>()

    override fun layoutId() = R.layout.fragment_currency_select

    override fun initData() {
        initView()
        mViewModel.mCurrenciesMD.observe(viewLifecycleOwner) {
            mCurrencyDataList.clear()
            showCurrencyDataList.clear()
            val dataList = ArrayList<CurrenciesModel>()
            it?.data?.let { curList ->
                for (item in curList) {
                    dataList.add(item)
                }
                // Sorting is by lower-cased code, so "usd" and "EUR" order as EUR, usd; entries
                // with a null code sort first.
                mCurrencyDataList.addAll(dataList.sortedBy {
                    it.code?.lowercase()
                })
            }
            showCurrencyDataList.addAll(mCurrencyDataList)
            // Falls back to 0, so the first row is highlighted when no saved currency matches; if
            // codes repeat, the last match wins.
            var position = 0
            if (!mViewModel.plantCurrency.isNullOrEmpty()) {
                for (index in 0 until showCurrencyDataList.size) {
                    if (mViewModel.plantCurrency == showCurrencyDataList[index].code) {
                        position = index
                    }
                }
            }
            mPlantCurrencyAdapter.setData(showCurrencyDataList, position)
        }
        // The result arrives through the observer registered above, which also runs again on every
        // later emission.
        mViewModel.getCurrenciesList()
    }

    private fun initView() {
        mPlantCurrencyAdapter.setSelPosListener { pos ->
            mViewModel.plantCurrency = showCurrencyDataList[pos].code.toString()
            mViewModel.plantCurrencySymbol = showCurrencyDataList[pos].symbol.toString()
            // The symbol is also persisted through MKDataUtil, beyond the lifetime of the view
            // model.
            MKDataUtil.putCurrencySymbol(showCurrencyDataList[pos].symbol.toString())
            // Only when an existing plant is being edited is the change sent and broadcast; in
            // create mode the values just wait in the view model.
            if (mViewModel.isModifyPlant) {
                mViewModel.modifyPlantInfo()
                val plant = EbModifyPlant()
                plant.plantName = mViewModel.plantName
                plant.symbol = mViewModel.plantCurrencySymbol
                plant.currency = mViewModel.plantCurrency
                EventBus.getDefault().post(plant)
            }
            // Both modes return to the previous screen right after the pick.
            findNavController().navigateUp()
        }


        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvCurrency.layoutManager = linearLayoutManager
        binding.rvCurrency.adapter = mPlantCurrencyAdapter
        (view?.findViewById<RecyclerView>(R.id.rvCurrency)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding.cesSearch.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including deletions, triggers a full refilter.
            override fun afterTextChanged(s: Editable?) {
                searchCurrency()
            }
        })
    }

    fun searchCurrency() {
        var keyword = binding.cesSearch.editText.text?.toString()?.trim()
        // A blank or whitespace-only query restores the whole list and hides the no-result view.
        if (TextUtils.isEmpty(keyword) || keyword == null) {
            showCurrencyDataList.clear()
            showCurrencyDataList.addAll(mCurrencyDataList)
            binding.noResult.visibility = View.GONE
            binding.rvCurrency.visibility = View.VISIBLE
        } else {
            var tempList = ArrayList<CurrenciesModel>()
            showCurrencyDataList.clear()
            for (index in 0 until mCurrencyDataList.size) {
                keyword = keyword!!.lowercase()
                // Code, symbol and keyword are all lower-cased, so matching ignores case; for
                // example, "us" keeps USD by its code, and "€" keeps a euro entry by its symbol.
                val codeValue = mCurrencyDataList[index].code?.lowercase()
                val symbolValue = mCurrencyDataList[index].symbol?.lowercase()
                // An entry is dropped only when both its code and symbol are present and neither contains the keyword
                if ((codeValue?.contains(keyword) != false) || (symbolValue?.contains(keyword) != false)) {
                    tempList.add(mCurrencyDataList[index])
                }
            }

            showCurrencyDataList.addAll(tempList)

            // Swaps the list for the no-result view when nothing matched.
            if (showCurrencyDataList.size > 0) {
                binding.noResult.visibility = View.GONE
                binding.rvCurrency.visibility = View.VISIBLE
            } else {
                binding.noResult.visibility = View.VISIBLE
                binding.rvCurrency.visibility = View.GONE
            }
        }
        // Unlike the 0 fallback on load, -1 leaves no row selected when the saved currency is
        // filtered out of view.
        var position = -1
        if (!mViewModel.plantCurrency.isNullOrEmpty()) {
            for (index in 0 until showCurrencyDataList.size) {
                if (mViewModel.plantCurrency == showCurrencyDataList[index].code) {
                    position = index
                }
            }
        }
        mPlantCurrencyAdapter.setData(showCurrencyDataList, position)
    }
}
