/*
 * Runs the plant create-or-modify flow inside a navigation host. onCreate injects the intent
 * extras and copies the flags into the activity-scoped AddPlantViewModel. initData then picks the
 * start screen, retitles the toolbar for each destination, and either starts location (create) or
 * seeds the view model from mStationModel (modify). In create mode, the first location fix fills
 * the coordinates and a background address lookup posts its result to locationAddress. Back and
 * toolbar-up both go through checkBackUp, which on the start screen writes the edited values back
 * into mStationModel, returns it as the result in modify mode, and finishes.
 */
package com.calnetro.energy.adddevice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.energy.adddevice.databinding.ActivityAddPlantBinding
import com.calnetro.energy.adddevice.plant.AddPlantViewModel
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.network.data.StationModel
import com.king.location.LocationClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class AddPlantActivity : BaseBindingActivity<ActivityAddPlantBinding>() {

    /**
     * Set from the intent by inject; in modify mode it seeds the view model and is updated and
     * returned when the user leaves from the start screen.
     */
    @JvmField
    var mStationModel: StationModel? = null

    /**
     * Chooses the modify path: start at createPlantFragment, skip location, seed from
     * mStationModel and return a result on exit.
     */
    @JvmField
    var isModifyPlant: Boolean = false

    @JvmField
    var isInputAddDev: Boolean = false


    @JvmField
    var isNoStationProcess : Boolean = false;


    /**
     * Starts empty, but inject replaces it with the intent's serializable list before onCreate
     * passes it to the view model.
     */
    @JvmField
    var userAllPlantName = arrayListOf<String>()


    private lateinit var mNavController: NavController

    private val geocoder by lazy {
        Geocoder(this, Locale.getDefault())
    }

    /**
     * Scoped to this activity through the factory from InjectorUtil, so every access here reaches
     * the same instance; its first use in onCreate creates it.
     */
    internal val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getAddPlantFactory()).get(AddPlantViewModel::class.java)
    }

    private val locationClient: LocationClient by lazy {
        LocationClient(this)
    }
    /**
     * Assigned only in create mode after the permission callback, which is why onPause checks
     * isInitialized before using it.
     */
    lateinit var mLocationUtil: LocationUtil


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model block below, because it sets the fields that are copied
        // into it.
        ARouter.getInstance().inject(this)
        setMyContentView(R.layout.activity_add_plant)
        mViewModel.apply {
            isModifyPlant = this@AddPlantActivity.isModifyPlant
            this.userAllPlantName = this@AddPlantActivity.userAllPlantName
            this.isInputAddDev = this@AddPlantActivity.isInputAddDev
            this.isNoStationProcess = this@AddPlantActivity.isNoStationProcess
        }
    }

    override fun initData() {
        mNavController = findNavController(R.id.createPlantNavHost)
        if (isModifyPlant) {
            // A new copy of the graph: navigation 2.4+ keeps the back stack (the name screen) when the
            // graph already set is set again, while a different graph starts over at its start.
            val navGraph = mNavController.navInflater.inflate(R.navigation.add_plant_nav)
            navGraph.setStartDestination(R.id.createPlantFragment)
            mNavController.graph = navGraph
        }

        commonToolbar?.let {
            initToolBar(it)
        }
        toolbarTitle?.text = getString(R.string.hn_plant_create)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        // Fires on every destination change, including the current one when added, so the title
        // always matches the screen; unlisted destinations keep the previous title but still show
        // the toolbar.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.createPlantFragment -> {
                    if (isModifyPlant) {
                        toolbarTitle?.text = getString(com.calnetro.energy.home.R.string.hn_plant_information)
                    } else {
                        toolbarTitle?.text = getString(R.string.hn_plant_create)
                    }
                }
                R.id.currencyFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_plant_currency)
                }
                R.id.TimeZoneFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_plant_time_zone)
                }
                R.id.PlantNameFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_plant_name_title)
                }
            }
        }
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        if (!isModifyPlant){
            // The granted callback checks fine location itself, so a fix is only requested when
            // ACCESS_FINE_LOCATION is held; the denied callback does nothing.
            PermissionUtils.checkPermissions(this,{
                if (checkLocationPermission()) {
                    Log.e("AddPlant","是创建，启动定位")
                    mLocationUtil = LocationUtil()
                    mLocationUtil.apply {
                        context = this@AddPlantActivity
                        setUpLocation {
                            dealLocationProcess(it)
                        }
                    }
                }
            },{},Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
        }else{
            Log.e("AddPlant","是修改，不用启动定位")
        }

        // Each non-null station field is converted and copied; a null field leaves the view
        // model's own default in place.
        if (isModifyPlant) {
            mStationModel?.let {
                it.id?.let { id ->
                    mViewModel.plantID = id.toLong()
                }
            }
            mStationModel?.let {
                it.name?.let { name ->
                    mViewModel.plantName = name
                }
            }
            mStationModel?.let {
                it.address?.let { address ->
                    mViewModel.plantAddress = address
                }
            }
            mStationModel?.let {
                it.longitude?.let { longitude ->
                    mViewModel.plantAddressLongitude = longitude.toDouble()
                }
            }
            mStationModel?.let {
                it.latitude?.let { latitude ->
                    mViewModel.plantAddressLatitude = latitude.toDouble()
                }
            }
            mStationModel?.let {
                it.timeZone?.let { timeZone ->
                    mViewModel.plantTimeZone = timeZone.toInt()
                }
            }
            mStationModel?.let {
                it.totalCapacity?.let { totalCapacity ->
                    mViewModel.totalCapacity = totalCapacity.toDouble()
                }
            }
            mStationModel?.let {
                // The integration time is read as epoch milliseconds and written into the existing
                // operating-date object rather than replacing it.
                it.integrationTime?.let { integrationTime ->
                    mViewModel.plantOperatingDate.timeInMillis = integrationTime.toLong()
                }
            }
            mStationModel?.let {
                it.currencyUnit?.let { currencyUnit ->
                    mViewModel.plantCurrency = currencyUnit
                }
            }
            mStationModel?.let {
                it.type?.let { type ->
                    mViewModel.plantType = type.toInt()
                }
            }
            mStationModel?.let {
                it.unitPrice?.let { unitPrice ->
                    mViewModel.plantUnitPrice = unitPrice.toDouble()
                }
            }
            mStationModel?.let {
                it.totalCost?.let { totalCost ->
                    mViewModel.plantTotalCost = totalCost.toDouble()
                }
            }
            mStationModel?.let {
                it.owner?.let { owner ->
                    mViewModel.owner = owner
                }
            }
        }

    }

    override fun onBackPressed() {
        checkBackUp()
    }
    /**
     * The start destination finishes the activity, and the success screen finishes rather than
     * going back to the form; anywhere else falls to the default back handling. For example, in
     * modify mode the start is createPlantFragment, so back there returns the result, while back
     * from TimeZoneFragment does not finish here.
     */
    private fun checkBackUp(){
        val currentDestinationId = mNavController.currentDestination?.id
        val startDestinationId = mNavController.graph.startDestinationId
        if (currentDestinationId == startDestinationId) {
            if (isModifyPlant) {
                mStationModel?.name = mViewModel.plantName
                mStationModel?.address = mViewModel.plantAddress
                mStationModel?.longitude = mViewModel.plantAddressLongitude
                mStationModel?.latitude = mViewModel.plantAddressLatitude
                mStationModel?.timeZone = mViewModel.plantTimeZone
                mStationModel?.totalCapacity = mViewModel.totalCapacity
                // Stored as a millisecond string, the same form initData parses with toLong.
                mStationModel?.integrationTime = mViewModel.plantOperatingDate.timeInMillis.toString()
                mStationModel?.currencyUnit = mViewModel.plantCurrency
                mStationModel?.unitPrice = mViewModel.plantUnitPrice
                mStationModel?.totalCost = mViewModel.plantTotalCost
                mStationModel?.type = mViewModel.plantType
                val it = Intent()
                // The cast selects the Parcelable overload of putExtra; the caller gets the model
                // under the key StationModel.
                it.putExtra("StationModel", mStationModel as Parcelable?)
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        } else if (R.id.plantCreatedSuccessfullyFragment == currentDestinationId) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * needAsk ends true only when ACCESS_FINE_LOCATION is granted, so a coarse-only grant returns
     * false.
     */
    private fun checkLocationPermission():Boolean{
        var needAsk = true;
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            needAsk = false;
        }
        return needAsk;
    }


    //deal location
    internal fun dealLocationProcess(location: Location){

        Log.e("AddPlant","9000900")
        // Coordinates are filled only while both are still 0.0, so values already set are never
        // overwritten; latitude 0.0 with longitude 12.5 counts as set and skips the lookup.
        if (mViewModel.plantAddressLatitude == 0.0
            && mViewModel.plantAddressLongitude == 0.0
        ) {
            mViewModel.plantAddressLatitude = location.latitude
            mViewModel.plantAddressLongitude = location.longitude
            // The lookup runs in GlobalScope, which is not tied to this activity's lifecycle. The
            // success result moves to the UI thread before locationAddress.value is set.
            GlobalScope.launch {
                LocationUtil.getAddress(mViewModel.plantAddressLongitude, mViewModel.plantAddressLatitude, {
                    Log.e("AddPlant","定位地址，"+it)
                    // Both the success and failure callbacks clear isGeocoderLocation.
                    mViewModel.isGeocoderLocation = false
                    runOnUiThread {
                        mViewModel.locationAddress.value = it
                    }
                }, {
                    Log.e("AddPlant","获取地址失败："+it)
                    mViewModel.isGeocoderLocation = false
                })
            }
        }
    }



    override fun onPause() {
        super.onPause()
        // Stops the location utility on every pause; it only exists in create mode once permission
        // was granted.
        if (::mLocationUtil.isInitialized) {
            mLocationUtil.remove()
        }
    }

}
