/*
 * Shows and edits the settings of one plant (name, address, capacity, cost, unit price, currency,
 * time zone, type and operating date), which are held in an activity-scoped AddPlantViewModel, and
 * either creates the plant or, in modify mode, syncs its time zone. Each row opens a number
 * dialog, a bottom dialog, the map activity or another navigation screen. The result is written
 * back into the view model, the row text is refreshed, and then upCreateButtonUI and checkModify
 * run. onResume copies the view model fields back into the views, so values set on other screens
 * show on return. Create and time-zone results arrive through LiveData observers, which finish the
 * activity or navigate and post EventBus events.
 */
package com.calnetro.energy.adddevice.plant

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.adddevice.GoogleMapActivity
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentAddPlantBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.customview.dialog.CustomRadioBtnBottomDialog
import com.calnetro.energy.customview.dialog.DateSelectDayDialog
import com.calnetro.energy.eventbus.EbAddPlant
import com.calnetro.energy.eventbus.EbModifyPlant
import com.calnetro.energy.utils.DateFormatUtils
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.PlantUnitUtil
import com.calnetro.net.data.success
import org.greenrobot.eventbus.EventBus
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar

/**
 * Field rows act on clicks only when mViewModel.owner is true; the create button, the help icon
 * and the overlay do not check it.
 */
class AddPlantFragment : BaseBindingFragment<FragmentAddPlantBinding>() {

    /**
     * Assigned at the end of initView, so the plant type row must not be clicked before initView
     * has run.
     */
    lateinit var mPlantTypeDialog: CustomRadioBtnBottomDialog

    /**
     * Scoped to the activity rather than the fragment, so the name, currency and time zone
     * fragments reached through findNavController share this same instance and its fields.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddPlantFactory())[AddPlantViewModel::class.java]
    }

    /**
     * Registered as a field initializer, which happens during fragment construction;
     * registerForActivityResult must not be called once the fragment is already started. It reads
     * back the map result under the same three extra keys that the llMapLayout handler sends.
     */
    private val addPlantLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                mViewModel.plantAddress = (
                    result.data?.getStringExtra("com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_ADDRESS")
                        .toString()
                )
                // A missing latitude or longitude extra falls back to 0.0.
                mViewModel.plantAddressLatitude = (
                    result.data?.getDoubleExtra(
                        "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_LATITUDE",
                        0.0
                    )!!
                )
                mViewModel.plantAddressLongitude = (
                    result.data?.getDoubleExtra(
                        "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_LONGITUDE",
                        0.0
                    )!!
                )
                // The address label is set directly here because onResume's initPlantData may
                // already have run before this callback. checkModify then runs on the new
                // location.
                binding.tvPlantAddress.text = mViewModel.plantAddress
                mViewModel.checkModify()
            }
        }

    /**
     * Starts as an empty PopupWindow so isShowing() in onPause and onDestroy can be called before
     * initSysBatterySnHelpPopupWindow replaces it with the inflated help popup.
     */
    private var mBatterySnPopWindow: PopupWindow = PopupWindow()
    //已注册观察者的视图生命周期
    private var mObservedOwner: LifecycleOwner? = null
    override fun layoutId(): Int {
        return R.layout.fragment_add_plant
    }

    /**
     * Holds the plant type labels in order. A list position is stored directly as
     * mViewModel.plantType, so 0 is the single label and 1 the parallel label.
     */
    private val mPlantTypeDataList: MutableList<String> = ArrayList()
    /**
     * A detected location only fills the address when none is set yet, so an address already
     * picked on the map is never overwritten.
     */
    override fun initData() {
        mViewModel.locationAddress.value?.let {
            if (mViewModel.plantAddress.isEmpty()) {
                mViewModel.plantAddress = it
                binding.tvPlantAddress.text = it
            }
        }
        initView()
        initPlantOperatingData()
        initSysBatterySnHelpPopupWindow()
    }

    private fun initObserve() {
        // Each create result clears netWorkIng, whether it succeeded or not. On success, one of
        // three exits is taken, chosen by the view model's mode flags.
        mViewModel.mCreatePlantMD.observe(viewLifecycleOwner) {
            mViewModel.netWorkIng = false
            if (it.success) {
                if (mViewModel.isNoStationProcess) { //暂无电站弹出的时候
                    val intent = Intent()
                    intent.putExtra(
                        "com.calnetro.energy.common.IntentKey.ACTION_PLANT_ID",
                        it.data?.id
                    )
                    intent.putExtra("com.calnetro.energy.common.IntentKey.ACTION_PLANT_TIME_ZONE", it.data?.timeZone)
                    // Recording the new name counts it toward the ten-plant limit that the create
                    // button checks.
                    mViewModel.userAllPlantName.add(mViewModel.plantName)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else if (mViewModel.isInputAddDev) {//输入序列号时创建电站
                    activity?.finish()
                } else {
                    findNavController().navigate(
                        AddPlantFragmentDirections.actionCreatePlantFragmentToPlantCreatedSuccessfullyFragment()
                    )
                }
                // Posted only on success, after the finish or navigate call has been issued. The
                // returned id is converted to Long.
                val plant = EbAddPlant()
                it.data?.id?.let { it1 -> plant.setPlantId(it1.toLong()) }
                EventBus.getDefault().post(plant)
            }
        }
        // Same fill-only-when-empty rule as initData; a null location is stored as an empty
        // string.
        mViewModel.locationAddress.observe(viewLifecycleOwner) {
            if (mViewModel.plantAddress.isEmpty()) {
                mViewModel.plantAddress = it ?: ""
                binding.tvPlantAddress.text = it
            }
        }
        // Result of upPhoneTimeZone. Only on success is the phone zone copied into plantTimeZone
        // and broadcast, together with the current name and currency symbol, through
        // EbModifyPlant.
        mViewModel.mUpPhoneTimeZone.observe(viewLifecycleOwner) {
            if (it.success) {
                mViewModel.plantTimeZone = mViewModel.phoneTimeZone
                val ebModifyPlant = EbModifyPlant()
                ebModifyPlant.setPlantName(mViewModel.plantName)
                ebModifyPlant.setSymbol(mViewModel.plantCurrencySymbol)
                ebModifyPlant.setTimezone(mViewModel.plantTimeZone)
                EventBus.getDefault().post(ebModifyPlant)
                binding.tvPlantTimeZone.text =
                    mViewModel.timeZoneIntToString(mViewModel.plantTimeZone)
                ToastUtils.showToast(getString(R.string.hn_device_setup_successful))
            } else {
                ToastUtils.showToast(getString(R.string.hn_device_setup_failed))
            }
        }
    }

    private fun initPlantOperatingData() {
        // Shows today's date in the YMD pattern. The operating-date handler later parses this text
        // with the same pattern, so the two must stay in step.
        val now = LocalDateTime.now()
        val operatingDateStr = now.format(DateTimeFormatter.ofPattern(DateFormatUtils.getYMDFormatStr()))
        binding.tvPlantOperatingDate.text = operatingDateStr
        upCreateButtonUI()
    }

    private fun initView() {
        binding.apply {
            llPlantName.setSafeOnClickListener {
                if (mViewModel.owner) {
                    findNavController()
                        .navigate(
                            AddPlantFragmentDirections.actionCreatePlantFragmentToPlantNameFragment()
                        )
                }
            }
            // Capacity accepts 1 to 9 integer digits and up to 4 decimals. The entered value is
            // stored times 10000 and divided back in initPlantData. For example, 2.5 is stored as
            // 25000.0 and shown again as 2.5.
            llTotalCapactiy.setSafeOnClickListener {
                if (mViewModel.owner) {
                    context?.let { context ->
                        DialogUtils.showCreatePlantNumberInputDialog(
                            context,
                            context.resources.getString(R.string.hn_plant_total_string_capacity),
                            tvPlantTotalCapacity.text.toString(),
                            "^\\d{1,9}(\\.\\d{0,4})?$",
                            getString(R.string.hn_plant_dialog_input_capacity_not_null_hint),
                            getString(R.string.hn_plant_dialog_input_capacity_hint),
                            -1,
                            object : OnDialogInputOkListener {
                                override fun okClick(string: String) {
                                    mViewModel.totalCapacity = string.toDouble() * 10000
                                    binding.tvPlantTotalCapacity.text =
                                        PlantUnitUtil.doubleToString(string.toDouble())
                                    upCreateButtonUI()
                                    mViewModel.checkModify()
                                }
                            }
                        )
                    }
                }
            }
            // Total cost accepts 1 to 8 integer digits and up to 2 decimals. The title uses the
            // symbol from MKDataUtil, while initPlantData titles it with mViewModel.plantCurrency.
            llTotalCost.setSafeOnClickListener {
                if (mViewModel.owner) {
                    context?.let { context ->
                        DialogUtils.showCreatePlantNumberInputDialog(
                            context,
                            context.resources.getString(
                                R.string.hn_plant_total_cost,
                                MKDataUtil.getCurrencySymbol()
                            ),
                            tvPlantTotalCost.text.toString(),
                            "^\\d{1,8}(\\.\\d{0,2})?$",
                            "",
                            getString(R.string.hn_plant_dialog_input_total_cost_hint),
                            0,
                            object : OnDialogInputOkListener {
                                override fun okClick(string: String) {
                                    mViewModel.plantTotalCost = string.toDoubleOrNull() ?: 0.0
                                    binding.tvPlantTotalCost.text =
                                        PlantUnitUtil.doubleToString(mViewModel.plantTotalCost)
                                    upCreateButtonUI()
                                    mViewModel.checkModify()
                                }
                            }
                        )
                    }
                }
            }
            // Unit price accepts 1 to 4 integer digits and up to 4 decimals. A value that cannot
            // be parsed becomes 0.0, as with total cost.
            llUnitPrice.setSafeOnClickListener {
                if (mViewModel.owner) {
                    context?.let { context ->
                        DialogUtils.showCreatePlantNumberInputDialog(
                            context,
                            context.resources.getString(
                                R.string.hn_plant_unit_price,
                                MKDataUtil.getCurrencySymbol()
                            ),
                            tvPlantUnitPrice.text.toString(),
                            "^\\d{1,4}(\\.\\d{0,4})?$",
                            "",
                            getString(R.string.hn_plant_dialog_input_unit_price_hint),
                            1,
                            object : OnDialogInputOkListener {
                                override fun okClick(string: String) {
                                    mViewModel.plantUnitPrice = string.toDoubleOrNull() ?: 0.0
                                    binding.tvPlantUnitPrice.text =
                                        PlantUnitUtil.doubleToString(mViewModel.plantUnitPrice)
                                    upCreateButtonUI()
                                    mViewModel.checkModify()
                                }
                            }
                        )
                    }
                }
            }
            // Sends the current coordinates and address so the map opens on them. The chosen
            // location comes back through addPlantLauncher.
            llMapLayout.setSafeOnClickListener {
                if (mViewModel.owner) {
                    context?.let {
                        val intent = Intent(requireContext(), GoogleMapActivity::class.java)
                        intent.putExtra(
                            "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_LATITUDE",
                            mViewModel.plantAddressLatitude
                        )
                        intent.putExtra(
                            "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_LONGITUDE",
                            mViewModel.plantAddressLongitude
                        )
                        intent.putExtra(
                            "com.calnetro.installer.basicframe.common.IntentKey.ACTION_MAP_ADDRESS",
                            mViewModel.plantAddress
                        )
                        addPlantLauncher.launch(intent)
                    }
                }
            }
            // The ten-plant limit is checked before anything else and for every user. At 10 or
            // more names, a warning dialog is shown and nothing is created.
            tvCreatePlant.setSafeOnClickListener {
                if (mViewModel.userAllPlantName.size >= 10) {
                    DialogUtils.showOkDialog(
                        requireContext(), getString(R.string.hn_home_add_plant_hint),
                        getString(R.string.hn_common_ok), null, R.drawable.icon_dlg_pic_awarn
                    )
                    return@setSafeOnClickListener
                }
                // upCreateButtonUI only changes the button's look, so this canCreatePlant check is
                // what actually blocks creation while the form is incomplete.
                if (mViewModel.canCreatePlant()) {
                    mViewModel.createPlant()
                }
            }
            llCurrency.setSafeOnClickListener {
                if (mViewModel.owner) {
                    findNavController().navigate(
                        AddPlantFragmentDirections.actionCreatePlantFragmentToCurrencyFragment()
                    )
                }
            }
            // Shows the overlay, then opens the help popup under the plant type text. The up arrow
            // is made visible and the down arrow hidden. The up arrow's left margin is set to the
            // icon's screen x minus 11dp. For example, with x at 900 and density 3, the margin is
            // 900 - 33 = 867 px.
            binding.ivPlantTypeHelp.setOnClickListener {
                Log.e("devlog","ivPlantTypeHelp")
                binding.vDoorWindow.visibility = View.VISIBLE
                val location = IntArray(2)
                binding.ivPlantTypeHelp.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                val ivArrowDown: ImageView =
                    mBatterySnPopWindow.getContentView().findViewById(R.id.ivArrowDown)
                val ivArrowUp: ImageView =
                    mBatterySnPopWindow.getContentView().findViewById(R.id.ivArrowUp)
                mBatterySnPopWindow.showAsDropDown(binding.llPlantTypeText)
                ivArrowDown.visibility = View.INVISIBLE
                ivArrowUp.visibility = View.VISIBLE
                setViewLiftLocation(ivArrowUp, x - dpToPx(11))
            }
            // The overlay catches outside taps and closes the popup along with itself.
            vDoorWindow.setSafeOnClickListener {
                binding.vDoorWindow.visibility = View.GONE
                mBatterySnPopWindow.dismiss()
            }
            //时区
            llTimeZone.setSafeOnClickListener {
                if (mViewModel.owner) {
                    findNavController().navigate(
                        AddPlantFragmentDirections.actionCreatePlantFragmentToTimeZoneFragment()
                    )
                }
            }
            //电站类型
            llPlantType.setSafeOnClickListener {
                // The dialog is preselected with the stored type each time, so it reopens on the
                // current choice rather than the last one browsed.
                if (mViewModel.owner) {
                    mPlantTypeDialog.initSelectPos(mViewModel.plantType)
                    mPlantTypeDialog.show()
                }
            }
            //同步系统时区
            llUpTimeZone.setSafeOnClickListener {
                if (mViewModel.owner) {
                    // Syncing is offered only in modify mode and only after the user confirms. The
                    // outcome is handled by the mUpPhoneTimeZone observer.
                    if (mViewModel.isModifyPlant) {
                        DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.hn_plant_sync_time_zone_tips),
                            getString(R.string.hn_common_cancel), getString(R.string.hn_common_ok), object : OnDialogOkCancelListener {
                                override fun okClick() {
                                    mViewModel.upPhoneTimeZone()
                                }

                                override fun cancelClick() {
                                }
                            }
                        )
                    }
                }
            }
            llPlantOperatingDate.setSafeOnClickListener {
                if (mViewModel.owner) {
                    // LocalDateTime.parse needs time fields, so " 00:00" is appended to the
                    // date-only label and " HH:mm" to the pattern before parsing.
                    val resultLocalStr = tvPlantOperatingDate.text.toString() + " 00:00"
                    val formatter = DateTimeFormatter.ofPattern(DateFormatUtils.getYMDFormatStr() + " HH:mm")
                    val localDateTime = LocalDateTime.parse(resultLocalStr, formatter)
                    val timeSelect =
                        DateSelectDayDialog(activity as AppCompatActivity)
                    val selectYear = localDateTime.year
                    val selectMonth = localDateTime.monthValue
                    val selectDay = localDateTime.dayOfMonth
                    // The lower bound is one day before the stored operating date. Because a
                    // confirmed pick overwrites that date, the next opening starts its range one
                    // day before the picked day.
                    val calendarInstall = Calendar.getInstance()
                    calendarInstall.setTimeInMillis(mViewModel.plantOperatingDate.timeInMillis)
                    calendarInstall.add(Calendar.DATE, -1)
                    val calendarCurApply = Calendar.getInstance()
                    val minDate =
                        LocalDate.of(
                            calendarInstall[Calendar.YEAR],
                            calendarInstall[Calendar.MONTH] + 1,
                            calendarInstall[Calendar.DAY_OF_MONTH]
                        )
                    // The upper bound is today's date five years ahead.
                    val maxDate =
                        LocalDate.of(calendarCurApply[Calendar.YEAR] + 5,
                            calendarCurApply[Calendar.MONTH] + 1,
                            calendarCurApply[Calendar.DAY_OF_MONTH]
                        )
                    timeSelect.setLimitTime(
                        minDate, maxDate,
                        R.string.hn_plant_dialog_input_operating_date_hint
                    )
                    timeSelect.setTouchOutSide(true)

                    // The dialog reports a 1-based month, so 1 is subtracted for Calendar. The
                    // view model's Calendar is changed in place, and the label is rebuilt from it
                    // in that Calendar's own time zone.
                    timeSelect.setConfirmFilterListener { year, month, day ->
                        mViewModel.plantOperatingDate.set(Calendar.YEAR, year)
                        mViewModel.plantOperatingDate.set(Calendar.MONTH, month - 1)
                        mViewModel.plantOperatingDate.set(Calendar.DAY_OF_MONTH, day)
                        val date = DateUtils.getDatePatternByLong(
                            mViewModel.plantOperatingDate.timeInMillis,
                            mViewModel.plantOperatingDate.timeZone, DateFormatUtils.getYMDFormatStr()
                        )
                        tvPlantOperatingDate.text = date
                        upCreateButtonUI()
                        mViewModel.checkModify()
                    }
                    // The initial day comes from the parsed label. The year range passed here runs
                    // from the current year to five years ahead.
                    timeSelect.show()
                    timeSelect.setInitialDateTime(
                        selectYear, selectMonth, selectDay,
                        Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.YEAR] + 5
                    )
                }
            }

            // Cleared first so that repeated initView calls do not append duplicate labels. The
            // list is filled only while a context is attached.
            mPlantTypeDataList.clear()
            context?.let {
                val singlePlant = getString(R.string.hn_plant_type_single)
                mPlantTypeDataList.add(singlePlant)
                val inParallel = getString(R.string.hn_plant_type_parallel)
                mPlantTypeDataList.add(inParallel)
            }
            // Starts on position 0. A confirmed position becomes both the label and
            // mViewModel.plantType.
            mPlantTypeDialog = CustomRadioBtnBottomDialog(activity as AppCompatActivity, mPlantTypeDataList)
            mPlantTypeDialog.initSelectPos(0)
            mPlantTypeDialog.setConfirmListener { position ->
                binding.tvPlantType.text = mPlantTypeDataList[position]
                mViewModel.plantType = position
                mViewModel.checkModify()
            }
        }
    }


    /**
     * Closes the help popup and hides its overlay before the fragment goes away.
     */
    override fun onDestroy() {
        if (mBatterySnPopWindow.isShowing()) {
            binding.vDoorWindow.visibility = View.GONE
            mBatterySnPopWindow.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Closing the popup on pause means that, on return, neither the popup nor the overlay is left
     * showing without the other.
     */
    override fun onPause() {
        if (mBatterySnPopWindow.isShowing()) {
            binding.vDoorWindow.visibility = View.GONE
            mBatterySnPopWindow.dismiss()
        }
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume so values changed on the name, currency or time zone screens are
        // shown again on return. Observers are registered once per view lifecycle.
        if (mObservedOwner !== viewLifecycleOwner) {
            mObservedOwner = viewLifecycleOwner
            initObserve()
        }
        initPlantData()
        // In modify mode the create button is hidden and the time zone sync row is shown.
        if (mViewModel.isModifyPlant) {
            binding.tvCreatePlant.visibility = View.GONE
            binding.llUpTimeZone.visibility = View.VISIBLE
        }
        // This runs after the modify-mode step, so a non-owner never sees the sync row even in
        // modify mode. Hiding the arrows matches the owner checks in the row click handlers.
        if (!mViewModel.owner) {
            binding.ivRightArrow1.visibility = View.INVISIBLE
            binding.ivRightArrow2.visibility = View.INVISIBLE
            binding.ivRightArrow3.visibility = View.INVISIBLE
            binding.ivRightArrow4.visibility = View.INVISIBLE
            binding.ivRightArrow5.visibility = View.INVISIBLE
            binding.ivRightArrow6.visibility = View.INVISIBLE
            binding.ivRightArrow7.visibility = View.INVISIBLE
            binding.ivRightArrow8.visibility = View.INVISIBLE
            binding.ivRightArrow.visibility = View.INVISIBLE
            binding.llUpTimeZone.visibility = View.GONE
        }
        upCreateButtonUI()
    }


    /**
     * Only the background and text colour change with canCreatePlant; the button stays clickable
     * either way.
     */
    fun upCreateButtonUI() {
        if (mViewModel.canCreatePlant()) {
            binding.tvCreatePlant.setBackgroundResource(R.drawable.bg_bt_can_sure)
            binding.tvCreatePlant.setTextColor(resources.getColor(R.color.text_main_body_color))
        } else {
            binding.tvCreatePlant.setBackgroundResource(R.drawable.bg_bt_cont_sure)
            binding.tvCreatePlant.setTextColor(resources.getColor(R.color.text_not_click_color))
        }
    }

    /**
     * Copies every view model field into its view. Capacity is shown only when it is not the -1.0
     * unset marker, and then divided by 10000. plantType is used as an index into
     * mPlantTypeDataList, so it must be 0 or 1 and the list must already be filled by initView.
     */
    private fun initPlantData() {
        binding.tvPlantOperatingDate.text = DateUtils.getDatePatternByLong(
            mViewModel.plantOperatingDate, DateFormatUtils.getYMDFormatStr()
        )
        binding.tvPlantName.text = mViewModel.plantName
        binding.tvPlantAddress.text = mViewModel.plantAddress
        binding.tvPlantTimeZone.text =
            mViewModel.timeZoneIntToString(mViewModel.plantTimeZone)
        if (mViewModel.totalCapacity != -1.0) {
            binding.tvPlantTotalCapacity.text =
                mViewModel.decimalFormat.format((mViewModel.totalCapacity / 10000))
        }
        binding.tvPlantCurrency.text = mViewModel.plantCurrency
        binding.tvPlantUnitPrice.text =
            mViewModel.decimalFormat.format(mViewModel.plantUnitPrice)
        binding.tvPlantTotalCost.text =
            mViewModel.decimalFormat.format(mViewModel.plantTotalCost)
        binding.tvTotalCostTitle.text =
            resources.getString(R.string.hn_plant_total_cost, mViewModel.plantCurrency)
        binding.tvUnitPriceTitle.text =
            resources.getString(R.string.hn_plant_unit_price, mViewModel.plantCurrency)
        binding.tvPlantType.text =
            mPlantTypeDataList[mViewModel.plantType]
    }

    /**
     * Inflates the plant type help popup at wrap-content size. It is built as focusable, then set
     * to not focusable, and clipped to the screen. Tapping anywhere on its root dismisses it.
     */
    private fun initSysBatterySnHelpPopupWindow() {
        val layoutInflater = LayoutInflater.from(context)
        val popupView: View =
            layoutInflater.inflate(R.layout.layout_pop_plant_type, null)
        mBatterySnPopWindow = PopupWindow(
            popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        mBatterySnPopWindow.setFocusable(false)
        mBatterySnPopWindow.setClippingEnabled(true)
        val root: View = popupView.findViewById(R.id.rlRootView)
        root.setOnClickListener {
            mBatterySnPopWindow.dismiss()
        }
    }

    /**
     * The product is truncated toward zero. For example, 11dp at density 2.75 gives 30.25, which
     * becomes 30 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Sets both leftMargin and marginStart so the offset applies in either layout direction. The
     * view's layout params must be MarginLayoutParams or the cast throws.
     */
    private fun setViewLiftLocation(view: View, lift: Int) {
        val mLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        mLayoutParams.leftMargin = lift
        mLayoutParams.marginStart = lift
        view.layoutParams = mLayoutParams
    }

    override fun isReuseView() = true

}
