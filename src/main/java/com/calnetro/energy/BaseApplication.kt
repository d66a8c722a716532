/*
 * Sets up process-wide services when a subclass calls initData, then owns the single MQTT client
 * that carries live device and plant data. createMqttObj builds the client once and connectMqtt
 * opens it; on success the app publishes its stored device ids and subscribes to four topics under
 * the member's id. Incoming messages are parsed on one background thread and posted on EventBus as
 * typed beans, and device messages also write into the shared companion map mMqttPropertyMap. When
 * the connection drops, a timer started by checkMqttOnlineStatus retries while the network is up,
 * until connectComplete or disConnectMqtt cancels it. initMqttClient must run before
 * createMqttObj, because the client is given the callback it builds.
 */
package com.calnetro.energy

import android.app.Application
import android.util.DisplayMetrics
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.cymetro.smarthome.eventbus.EbDeviceOtaUpgrade
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.storage.module.ModuleMMKv
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.base.vlog.inner.LogcatTree
import com.calnetro.ble.BleManager
import com.calnetro.energy.activityresultapi.ActivityResultApi
import com.calnetro.energy.base.wiget.networkmonitor.NetworkMonitorManager
import com.calnetro.energy.eventbus.EbAddDevice
import com.calnetro.energy.eventbus.EbMqttConnectStatus
import com.calnetro.energy.eventbus.EbMqttConnected
import com.calnetro.energy.eventbus.EbMqttDeviceOnlineBean
import com.calnetro.energy.eventbus.EbMqttFunctionBean
import com.calnetro.energy.eventbus.EbMqttPlantBean
import com.calnetro.energy.eventbus.EbMqttPlantDeviceStatusBean
import com.calnetro.energy.eventbus.EbMqttPropertyBean
import com.calnetro.energy.eventbus.EbMqttRefreshToken
import com.calnetro.energy.utils.DevicePhysicHandleUtils
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.energy.utils.RxTimerUtil
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.CalnetroHttpManager
import com.calnetro.net.config.UrlConfig
import com.calnetro.net.userdata.CalnetroFramework
import com.calnetro.network.data.MqttAgreementModel
import com.calnetro.network.data.MqttDataModel
import com.calnetro.network.data.MqttInverterFunctionMapModel
import com.calnetro.network.data.MqttInverterFunctionModel
import com.calnetro.network.data.MqttInverterOnlineMapModel
import com.calnetro.network.data.MqttInverterPropertyModel
import com.calnetro.network.data.MqttRequestAndRespondModel
import com.calnetro.network.data.PlantDeviceModel
import info.mqtt.android.service.Ack
import info.mqtt.android.service.MqttAndroidClient
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.greenrobot.eventbus.EventBus

/**
 * Abstract base for the app's Application subclass, which must call initData to start everything
 * beyond setting mAppContext. Connection state (client, callback, retry timer) lives on the
 * instance, while screen size, retry period and the property map sit in the companion so other
 * code can reach them statically.
 */
abstract class BaseApplication : Application() {

    /**
     * 是否输出日志
     */
    private var isLogOut: Boolean = false
    /**
     * All MQTT parsing is launched here, so it runs on one dedicated thread and no two parsers run
     * at the same time. SupervisorJob keeps one failing message from cancelling the scope. The
     * handler logs the failure, so a malformed payload is dropped instead of crashing the process
     * or stopping later messages.
     */
    private val applicationScope = CoroutineScope(kotlinx.coroutines.SupervisorJob() + newSingleThreadContext("mqttParseThread") + kotlinx.coroutines.CoroutineExceptionHandler { _, e -> ViseLog.e("mqtt message dropped: $e") })

    /**
     * 定义定时器
     * mqtt链接
     */
    private var mCheckMqttOfflineTimerUtil: RxTimerUtil? = null

    /**
     * Built in initMqttClient and handed to the client in createMqttObj; touching it before
     * initMqttClient has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mMqttCallback: MqttCallbackExtended

    /**
     * Null until createMqttObj first runs and set back to null by disConnectMqtt, so the next
     * createMqttObj builds a fresh client with the current member id.
     */
    var mMqttClient: MqttAndroidClient? = null

    /**
     * Resolved on first use, which is in initScreen during initData.
     */
    private val mMetrics: DisplayMetrics by lazy { resources.displayMetrics }

    override fun onCreate() {
        super.onCreate()
        // Stored before anything else so the static mAppContext is usable as soon as the process
        // starts, even before a subclass calls initData.
        mAppContext = this
    }

    /**
     * 初始化App
     * @param serverEnv 服务器环境
     * @param isLogout 是否输出日志
     */
    protected fun initData(serverEnv: Int, isLogout: Boolean) {
        // 设置是否输出日志
        isLogOut = isLogout

        // The order of the calls below matters for reading: MKDataUtil is first read only after
        // ModuleMMKv, the framework and the HTTP manager have been initialised.
        ActivityResultApi.init(this)

        /**
         * 初始化Vlog
         */
        enableLog(isLogOut)
        /**
         * 初始化全局异常捕获
         */
        CECrashHandler(this).run { Thread.setDefaultUncaughtExceptionHandler(this) }
        /**
         * 初始化Activity栈
         */
        ActivityStackManager.init(this)
        /**
         * 初始化MMKV
         */
        ModuleMMKv.getInstance().init(this)
        /**
         * 初始化通用框架
         */
        CalnetroFramework.getInstance().init(this)
        /**
         * 设置服务器的环境
         */
        CalnetroFramework.getInstance().setServerEnv(serverEnv)
        /**
         * 初始化网络监听
         */
        NetworkMonitorManager.getInstance().init(this)
        /**
         * 初始化网络框架
         */
        CalnetroHttpManager.getInstance().init(this)
        /**
         * 使用本地保存的地区域名作为默认域名
         */
        var hostUrl = MKDataUtil.getProductHost()
        // When a host was saved earlier it becomes the URL registered under "default_domain"; with
        // no saved host nothing is registered here and the call only logs.
        if (hostUrl != null) {
            Log.e("liu", "base host=$hostUrl")
            // The same key is registered again by the RxJava error handler below, so both places
            // must keep the key in step.
            UrlConfig.addDomainUrl("default_domain", hostUrl)
        } else {
            Log.e("liu", "base host=null")
        }

        /**
         * 初始化ARouter
         */
        initARouter()
        /**
         * 初始化屏幕长宽
         */
        initScreen()

        /**
         * 初始化Mqtt客户端
         */
        initMqttClient()

        /**
         * 初始化ble
         */
        BleManager.initBle(this, isLogOut)

        //get token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token fetch only logs; the stored push token is left as it was, and
                    // there is no retry here.
                    ViseLog.i("Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result

                // 保存并打印token
                if (token != null) {
                    // A null result is skipped, so a previously saved token is not overwritten
                    // with nothing.
                    MKDataUtil.putPushToken(token)
                }
                ViseLog.i("token = $token")
            })


        //设置rxjava 的全局error处理函数，出错时重新设置默认域名
        RxJavaPlugins.setErrorHandler { throwable ->
            var hostUrl = MKDataUtil.getProductHost()
            // Installing any RxJava error handler also means errors RxJava cannot deliver are
            // handed to this lambda rather than thrown; the lambda only re-registers the saved
            // host and ignores the throwable itself.
            if (hostUrl != null) {
                UrlConfig.addDomainUrl("default_domain", hostUrl)
            }
        }


        //通过lifecycle 获取应用程序状态
        //获取应用生命周期,判断app处于不同的生命状态
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            // Observes the whole process rather than one activity, so ON_PAUSE and ON_RESUME mark
            // the app leaving and returning to the foreground.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Going to the background only logs; the MQTT connection is not closed here.
                if (event === Lifecycle.Event.ON_PAUSE) {
                    //应用进入后台
                    Log.e("liu", "App 切换到后台了")
                } else if (event === Lifecycle.Event.ON_RESUME) {
                    //应用进入前台
                    Log.e("liu", "App 切换到前台了")
                    // Reconnects on every return to the foreground. connectMqtt does nothing while
                    // no client exists yet or it is already connected, so this is harmless before
                    // the first createMqttObj.
                    connectMqtt()
                }
            }
        })
    }

    /**
     * Only builds the callback object; it is attached later in createMqttObj, so nothing is
     * received until then.
     */
    private fun initMqttClient() {
        mMqttCallback = object : MqttCallbackExtended {

            // Runs after any successful connection, first or repeated, and is the point where
            // retry attempts stop.
            override fun connectComplete(reconnect: Boolean, serverURI: String) {
                //第一次连接成功，也可以进行重连
                WriterLogUtil.log("mqtt 链接成功 关闭链接定时器")
                ViseLog.i("连接成功")
                // Stops the retry loop begun by checkMqttOnlineStatus; the timer object stays in
                // the field marked cancelled, which lets the next checkMqttOnlineStatus build a
                // new one.
                mCheckMqttOfflineTimerUtil?.cancel()
            }

            // Called by the client when an open connection is lost; a failed connect attempt goes
            // to connectMqtt's onFailure instead and does not come here.
            override fun connectionLost(cause: Throwable?) {
                WriterLogUtil.log("mqtt 链接断开  开始准备链接mqtt 断开原因:${cause?.message}")
                cause?.printStackTrace()
                ViseLog.i("断开连接:${cause?.message}")
                // Starts the retry timer with the default period mCycleTime.
                checkMqttOnlineStatus()
            }

            // Returns at once on the client's thread; the actual parsing is queued on
            // applicationScope, so a slow or throwing parser never blocks or breaks message
            // delivery.
            @Throws(Exception::class)
            override fun messageArrived(topic: String, message: MqttMessage) {
                //将数据解析放入子线程中去做，由单线程池去处理，放入同一个子线程中去执行
                applicationScope.launch {
                    // The bytes are decoded with the platform default charset, which is UTF-8 on
                    // Android.
                    val mqttStr = String(message.payload)
                    // Routing is by topic: anything on a "/plant/" topic goes to the plant parser,
                    // and everything else, including the device topics, goes to parseMqttData.
                    if (topic.contains("/plant/")) {
                        parsePlantMqttData(mqttStr)
                    } else {
                        parseMqttData(mqttStr)
                    }
                }
            }

            // Only logs, and only applies to messages sent through publishTopic.
            override fun deliveryComplete(token: IMqttDeliveryToken) {
                ViseLog.i("发送成功")
            }
        }
    }

    /**
     * Public so other code can start the retry loop with its own period; it defaults to
     * mCycleTime.
     */
    fun checkMqttOnlineStatus(time: Long = mCycleTime) {
        WriterLogUtil.log("mqtt_application", "mqtt 重连时间 = $time")

        // A new timer is only made when there is none or the old one was cancelled, so repeated
        // connectionLost calls never stack several timers.
        if (mCheckMqttOfflineTimerUtil == null || mCheckMqttOfflineTimerUtil?.isCancel == true) {
            ViseLog.i("开始MQTT定时器")
            mCheckMqttOfflineTimerUtil?.cancel()
            mCheckMqttOfflineTimerUtil = RxTimerUtil()
            // Each tick checks connectivity first; with no network the tick only logs and waits
            // for the next one.
            mCheckMqttOfflineTimerUtil?.interval(time, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    // Uses the static context, so it relies on onCreate having already set
                    // mAppContext.
                    if (AppUtil.isInternetAvailable(mAppContext)) {
                        /**
                         * 刷新登录的token
                         */
                        EventBus.getDefault().post(EbMqttRefreshToken())

                        // The URL is read from storage on every tick, so a URL saved later is
                        // picked up. Before connecting, EbMqttRefreshToken is posted, and
                        // initOption reads the access token again for the new attempt.
                        val mqttUrl = MKDataUtil.getMqttUrl() ?: ""
                        createMqttObj(mqttUrl)
                    } else {
                        WriterLogUtil.log("mqtt 定时器运行，检查网络，发现网络不可以使用")
                    }
                }
            })
        }
    }

    /**
     * 解析MQTT的数据
     */
    fun parsePlantMqttData(mqttStr: String) {
        // Handles every message on a "/plant/" topic; the Gson parse below is outside any try, so
        // a malformed payload throws and, when reached through messageArrived, is dropped by the
        // scope's exception handler.
        ViseLog.e("mqttStr = $mqttStr")

        val mqttAgreementModel: MqttAgreementModel =
            Gson().fromJson(mqttStr, MqttAgreementModel::class.java)
        ViseLog.i("mqtt协议模型 = $mqttAgreementModel")

        // The plant id is cut out of method: for "x.data.42.get", substringAfter gives "42.get",
        // substringBefore gives "42", and toLong gives 42. A null method gives a null id, but
        // non-numeric text between the markers throws NumberFormatException.
        val plantId = mqttAgreementModel.method?.substringAfter("data.")?.substringBefore(".get")
            ?.toLong()
        ViseLog.i("plantId = $plantId")

        ViseLog.i("解析电站MQTT相关数据 = ${GsonUtil.gson().toJson(mqttAgreementModel.data)}")

        /**
         * 解析在线和告警状态数据
         */
        if ("online" == (mqttAgreementModel.bizType)
            || "alert_status" == (mqttAgreementModel.bizType)
        ) {
            // Online and alert-status messages carry no payload onward: an empty bean is posted as
            // a signal and parsing stops here.
            val ebMqttPlantDeviceStatusBean = EbMqttPlantDeviceStatusBean()
            EventBus.getDefault().post(ebMqttPlantDeviceStatusBean)
            return
        }

        /**
         * 解析云端推送上来的 添加设备的 数据
         */
        if (mqttAgreementModel.bizType == ("device")) {
            // A "device" bizType means a device was added on the server side; again only a bare
            // signal is posted.
            Log.e("liu", "MQTT_DEVICE_PLANT_ADD_DEVICE")
            EventBus.getDefault().post(EbAddDevice())
            return
        }

        val gson = Gson()

        // Any other plant message is read as a property model. Its data is serialised back to JSON
        // and parsed into the typed class, and a failure yields null rather than stopping the
        // post.
        val mqttInverterPropertyModel = try {
            gson.fromJson(
                GsonUtil.gson().toJson(mqttAgreementModel.data),
                MqttInverterPropertyModel::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        ViseLog.i("发送Mqtt属性eventbus通知")

        // The bean is posted even when parsing failed, so subscribers must accept a null
        // propertyDataModel. A null time string gives a null time, and a non-numeric one throws.
        val ebMqttPlantBean = EbMqttPlantBean()
        ebMqttPlantBean.plantId = plantId
        ebMqttPlantBean.time = mqttAgreementModel.time?.toLong()
        ebMqttPlantBean.propertyDataModel = mqttInverterPropertyModel
        EventBus.getDefault().post(ebMqttPlantBean)
    }


    /**
     * 解析MQTT的数据
     */
    fun parseMqttData(mqttStr: String) {
        // Handles messages from the device topics; like the plant parser, the first Gson parse is
        // not wrapped in a try.
        ViseLog.e("mqttStr = $mqttStr")

        val mqttAgreementModel: MqttAgreementModel =
            Gson().fromJson(mqttStr, MqttAgreementModel::class.java)

        // Dispatches on bizType. Any value not matched below, including null, is silently ignored.
        when {
            mqttAgreementModel.bizType == "property" -> {
                parseDeviceProperty(mqttAgreementModel)
            }
            mqttAgreementModel.bizType == "function" -> {
                parseDeviceFunction(mqttAgreementModel)
            }
            mqttAgreementModel.bizType == "ota_upgrade" -> {
                parseDeviceUpgrade(mqttAgreementModel)
            }
            mqttAgreementModel.bizType == "online" -> {
                parseDeviceOnline(mqttAgreementModel)
            }
        }
    }

    /**
     * 解析升级的数据
     */
    fun parseDeviceUpgrade(mqttAgreementModel: MqttAgreementModel) {
        // OTA progress for one device. The id is taken from method the same way as in the other
        // parsers, and a null id looks up the map with 0L.
        ViseLog.i("mqtt协议模型 = $mqttAgreementModel")

        val deviceId = mqttAgreementModel.method?.substringAfter("data.")?.substringBefore(".get")
            ?.toLong()
        ViseLog.i("deviceId = $deviceId")

        // Reassigns the shared companion map to the one returned for this device, so the put below
        // lands in that map.
        mMqttPropertyMap = DevicePhysicHandleUtils.getPropertyMapById(deviceId ?: 0L)

        ViseLog.i("mqttDeviceModel?.data = ${GsonUtil.gson().toJson(mqttAgreementModel.data)}")

        val gson = Gson()

        // A payload that does not fit the property model gives null, and the event is still posted
        // with a null step.
        val mqttInverterPropertyModel = try {
            gson.fromJson(
                GsonUtil.gson().toJson(mqttAgreementModel.data),
                MqttInverterPropertyModel::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val ebDeviceOtaUpgrade = EbDeviceOtaUpgrade()
        ebDeviceOtaUpgrade.step = mqttInverterPropertyModel?.step
        // Kotlin turns a null Long into the text "null" here, so subscribers receive that string
        // when method carried no id.
        ebDeviceOtaUpgrade.deviceId = deviceId.toString()

        // Progress is only recorded in the map when a step is present; otherwise the map keeps its
        // existing OtaProgressValue.
        mqttInverterPropertyModel?.step?.let {
            mMqttPropertyMap?.put("OtaProgressValue", it)
        }
        EventBus.getDefault().post(ebDeviceOtaUpgrade)
    }

    /**
     * 解析设备是否离线
     */
    fun parseDeviceOnline(mqttAgreementModel: MqttAgreementModel) {
        // Device online/offline status. Unlike the property path, any exception inside the try
        // means no event at all is posted.
        ViseLog.i("mqtt协议模型 = $mqttAgreementModel")

        val deviceId = mqttAgreementModel.method?.substringAfter("data.")?.substringBefore(".get")
            ?.toLong()
        ViseLog.i("deviceId = $deviceId")

        // Repoints mMqttPropertyMap at this device's map, although this method writes nothing into
        // it.
        mMqttPropertyMap = DevicePhysicHandleUtils.getPropertyMapById(deviceId ?: 0L)

        ViseLog.i("解析MQTT 设备是否离线的物理模型 = ${GsonUtil.gson().toJson(mqttAgreementModel.data)}")

        // The payload is parsed in two steps: data into the function model, then that model's map
        // into the online model, each through a JSON round trip.
        try {
            val gson = Gson()

            val mqttInverterFunctionModel = gson.fromJson(
                GsonUtil.gson().toJson(mqttAgreementModel.data),
                MqttInverterFunctionModel::class.java
            )

            // When the function model is null, its map is passed on as null; what Gson makes of
            // that is not checked here, and an exception simply skips the post.
            val mqttInverterOnlineModel = gson.fromJson(
                GsonUtil.gson().toJson(mqttInverterFunctionModel?.map),
                MqttInverterOnlineMapModel::class.java
            )

            ViseLog.i("发送Mqtt 设备 online 数据")

            // mqttId carries the message's own id so subscribers can match replies.
            val ebMqttDeviceOnlineBean = EbMqttDeviceOnlineBean()
            ebMqttDeviceOnlineBean.deviceId = deviceId
            ebMqttDeviceOnlineBean.mqttId = mqttAgreementModel.id
            ebMqttDeviceOnlineBean.functionDataModel = mqttInverterOnlineModel
            EventBus.getDefault().post(ebMqttDeviceOnlineBean)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解析功能模型数据
     */
    private fun parseDeviceFunction(mqttAgreementModel: MqttAgreementModel) {
        ViseLog.i("mqtt协议模型 = $mqttAgreementModel")


        // Same id extraction as elsewhere; this one sits outside the try, so a non-numeric id
        // throws before any event.
        val deviceId = mqttAgreementModel.method?.substringAfter("data.")?.substringBefore(".get")
            ?.toLong()
        ViseLog.i("deviceId = $deviceId")

        mMqttPropertyMap = DevicePhysicHandleUtils.getPropertyMapById(deviceId ?: 0L)

        ViseLog.i("解析MQTT Function里面的物理模型 = ${GsonUtil.gson().toJson(mqttAgreementModel.data)}")

        // Parse errors are only printed, so a bad function payload posts nothing.
        try {
            val gson = Gson()

            val mqttInverterFunctionModel = gson.fromJson(
                GsonUtil.gson().toJson(mqttAgreementModel.data),
                MqttInverterFunctionModel::class.java
            )

            // Only the PowerMonitorPassThrough function is forwarded; every other identifier is
            // parsed and then dropped without an event.
            if ("PowerMonitorPassThrough" == mqttInverterFunctionModel?.identifier) {
                val mqttInverterFunctionMapModel = gson.fromJson(
                    GsonUtil.gson().toJson(mqttInverterFunctionModel.map),
                    MqttInverterFunctionMapModel::class.java
                )

                ViseLog.i("发送Mqtt 设备 function 数据")

                val ebMqttFunctionBean = EbMqttFunctionBean()
                ebMqttFunctionBean.deviceId = deviceId
                ebMqttFunctionBean.mqttId = mqttAgreementModel.id
                ebMqttFunctionBean.functionDataModel = mqttInverterFunctionMapModel
                ebMqttFunctionBean.time = mqttAgreementModel.time?.toLong()
                EventBus.getDefault().post(ebMqttFunctionBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes each property that is present in the payload into the device's entry in
     * mMqttPropertyMap, then posts the parsed model. The id extraction and map lookup come before
     * the try, so a bad id throws before anything is stored.
     */
    private fun parseDeviceProperty(mqttAgreementModel: MqttAgreementModel) {
        ViseLog.i("mqtt协议模型 = $mqttAgreementModel")

        WriterLogUtil.log("mqtt_DeviceProperty", "mqtt协议模型 = $mqttAgreementModel")

        /**
         * 放到属性的map中去
         */
        val deviceId = mqttAgreementModel.method?.substringAfter("data.")?.substringBefore(".get")
            ?.toLong()

        ViseLog.i("deviceId = $deviceId")
        // All later puts go into the map returned for this id, and a null id uses 0L.
        mMqttPropertyMap = DevicePhysicHandleUtils.getPropertyMapById(deviceId ?: 0L)

        ViseLog.i("mqttDeviceModel?.data = ${GsonUtil.gson().toJson(mqttAgreementModel.data)}")

        // Declared outside the try so the event below can carry whatever was parsed, even if a
        // later conversion threw.
        var mqttInverterPropertyModel: MqttInverterPropertyModel? = null
        try {
            val gson = Gson()

            mqttInverterPropertyModel = gson.fromJson(
                GsonUtil.gson().toJson(mqttAgreementModel.data),
                MqttInverterPropertyModel::class.java
            )

            mqttInverterPropertyModel?.PowerEnable?.let {
                val powerEnable = it.toDouble()
                mMqttPropertyMap?.put("PowerEnable", powerEnable)
            }

            mqttInverterPropertyModel?.CDPeriodTimes?.let {
                mMqttPropertyMap?.put("CDPeriodTimes", it)
            }
            mqttInverterPropertyModel?.VPPWorkMode?.let {
                mMqttPropertyMap?.put("VPPWorkMode", it.toDouble())
            }
            mqttInverterPropertyModel?.VPPType?.let {
                mMqttPropertyMap?.put("VPPType", it.toDouble())
            }

            mqttInverterPropertyModel?.DischargePowerSet?.let {
                mMqttPropertyMap?.put("DischargePowerSet", it.toDouble())
            }

            mqttInverterPropertyModel?.ChargePowerSet?.let {
                mMqttPropertyMap?.put("ChargePowerSet", it.toDouble())
            }

            mqttInverterPropertyModel?.VPPDataInterval?.let {
                mMqttPropertyMap?.put("VPPDataInterval", it.toDouble())
            }

            mqttInverterPropertyModel?.WorkModeSetting?.let {
                mMqttPropertyMap?.put("WorkModeSetting", it.toDouble())
            }

            mqttInverterPropertyModel?.BackUpMode?.let {
                mMqttPropertyMap?.put("BackUpMode", it.toInt())
            }

            mqttInverterPropertyModel?.DailyProductionActive?.let {
                mMqttPropertyMap?.put("DailyProductionActive", it.toDouble())
            }

            mqttInverterPropertyModel?.CumulativeProductionActive?.let {
                mMqttPropertyMap?.put("CumulativeProductionActive", it.toDouble())
            }

            mqttInverterPropertyModel?.WorkingModel?.let {
                mMqttPropertyMap?.put("WorkingModel", it.toInt())
            }

            mqttInverterPropertyModel?.LoadFirstChargeRate?.let {
                mMqttPropertyMap?.put("LoadFirstChargeRate", it.toInt())
            }

            mqttInverterPropertyModel?.LoadFirstDischargeRate?.let {
                mMqttPropertyMap?.put("LoadFirstDischargeRate", it.toInt())
            }

            mqttInverterPropertyModel?.ACChargingCurrent?.let {
                mMqttPropertyMap?.put("ACChargingCurrent", it.toInt())
            }

            mqttInverterPropertyModel?.GridFirstStopSOC?.let {
                mMqttPropertyMap?.put("GridFirstStopSOC", it.toDouble())
            }

            mqttInverterPropertyModel?.ChargeStopSOC?.let {
                mMqttPropertyMap?.put("ChargeStopSOC", it.toDouble())
            }

            mqttInverterPropertyModel?.DischargStopSOC?.let {
                mMqttPropertyMap?.put("DischargStopSOC", it.toDouble())
            }

            mqttInverterPropertyModel?.LoadFirstStopSOC?.let {
                mMqttPropertyMap?.put("LoadFirstStopSOC", it.toDouble())
            }

            mqttInverterPropertyModel?.PvNumber?.let {
                mMqttPropertyMap?.put("PvNumber", it)
            }

            mqttInverterPropertyModel?.Pv1Voltage?.let {
                mMqttPropertyMap?.put("Pv1Voltage", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv2Voltage?.let {
                mMqttPropertyMap?.put("Pv2Voltage", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv3Voltage?.let {
                mMqttPropertyMap?.put("Pv3Voltage", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv4Voltage?.let {
                mMqttPropertyMap?.put("Pv4Voltage", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv1Current?.let {
                mMqttPropertyMap?.put("Pv1Current", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv2Current?.let {
                mMqttPropertyMap?.put("Pv2Current", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv3Current?.let {
                mMqttPropertyMap?.put("Pv3Current", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv4Current?.let {
                mMqttPropertyMap?.put("Pv4Current", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv1Power?.let {
                mMqttPropertyMap?.put("Pv1Power", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv2Power?.let {
                mMqttPropertyMap?.put("Pv2Power", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv3Power?.let {
                mMqttPropertyMap?.put("Pv3Power", it.toDouble())
            }

            mqttInverterPropertyModel?.Pv4Power?.let {
                mMqttPropertyMap?.put("Pv4Power", it.toDouble())
            }

            mqttInverterPropertyModel?.AcType?.let {
                mMqttPropertyMap?.put("AcType", it)
            }

            mqttInverterPropertyModel?.RVoltage?.let {
                mMqttPropertyMap?.put("RVoltage", it.toDouble())
            }

            mqttInverterPropertyModel?.SVoltage?.let {
                mMqttPropertyMap?.put("SVoltage", it.toDouble())
            }

            mqttInverterPropertyModel?.TVoltage?.let {
                mMqttPropertyMap?.put("TVoltage", it.toDouble())
            }

            mqttInverterPropertyModel?.RCurrent?.let {
                mMqttPropertyMap?.put("RCurrent", it.toDouble())
            }

            mqttInverterPropertyModel?.SCurrent?.let {
                mMqttPropertyMap?.put("SCurrent", it.toDouble())
            }

            mqttInverterPropertyModel?.TCurrent?.let {
                mMqttPropertyMap?.put("TCurrent", it.toDouble())
            }

            mqttInverterPropertyModel?.Frequency?.let {
                mMqttPropertyMap?.put("Frequency", it.toDouble())
            }

            mqttInverterPropertyModel?.BatteryStatus?.let {
                mMqttPropertyMap?.put("BatteryStatus", it.toInt())
            }

            mqttInverterPropertyModel?.BatteryType?.let {
                mMqttPropertyMap?.put("BatteryType", it.toInt())
            }

            mqttInverterPropertyModel?.BatteryVoltage?.let {
                mMqttPropertyMap?.put("BatteryVoltage", it.toDouble())
            }

            mqttInverterPropertyModel?.BatteryPower?.let {
                mMqttPropertyMap?.put("BatteryPower", it.toDouble())
            }

            mqttInverterPropertyModel?.GENPower?.let {
                mMqttPropertyMap?.put("GENPower", it.toDouble())
            }

            // SOC is the one field also written to the file log, keyed by device id, before it is
            // stored as an Int.
            mqttInverterPropertyModel?.SOC?.let {
                val soc = it.toInt()
                WriterLogUtil.log(
                    "soc_application",
                    "application 设备id = $deviceId   推送的 Soc 属性 对应的值 = $soc"
                )
                mMqttPropertyMap?.put("SOC", soc)
            }

            mqttInverterPropertyModel?.SOH?.let {
                mMqttPropertyMap?.put("SOH", it.toInt())
            }

            mqttInverterPropertyModel?.DeviceStatus?.let {
                mMqttPropertyMap?.put("DeviceStatus", it.toInt())
            }

            mqttInverterPropertyModel?.DailyDischargingEnergy?.let {
                mMqttPropertyMap?.put("DailyDischargingEnergy", it.toDouble())
            }

            mqttInverterPropertyModel?.TotalDischargingEnergy?.let {
                mMqttPropertyMap?.put("TotalDischargingEnergy", it.toDouble())
            }

            mqttInverterPropertyModel?.TotalActivePower?.let {
                mMqttPropertyMap?.put("TotalActivePower", it.toDouble())
            }

            mqttInverterPropertyModel?.ReactivePower?.let {
                mMqttPropertyMap?.put("ReactivePower", it.toDouble())
            }

            mqttInverterPropertyModel?.RatedPower?.let {
                mMqttPropertyMap?.put("RatedPower", it.toDouble())
            }

            mqttInverterPropertyModel?.PowerFactor?.let {
                mMqttPropertyMap?.put("PowerFactor", it.toDouble())
            }

            mqttInverterPropertyModel?.OffGridFrequency?.let {
                mMqttPropertyMap?.put("OffGridFrequency", it)
            }

            mqttInverterPropertyModel?.InvTemp?.let {
                mMqttPropertyMap?.put("InvTemp", it.toDouble())
            }

            mqttInverterPropertyModel?.IsoResistance?.let {
                mMqttPropertyMap?.put("IsoResistance", it.toInt())
            }

            mqttInverterPropertyModel?.GENPortUseSet?.let {
                mMqttPropertyMap?.put("GENPortUseSet", it.toInt())
            }

            mqttInverterPropertyModel?.GeneratorPower?.let {
                mMqttPropertyMap?.put("GeneratorPower", it.toInt())
            }

            mqttInverterPropertyModel?.GENDryContactSwitch?.let {
                mMqttPropertyMap?.put("GENDryContactSwitch", it.toInt())
            }

            mqttInverterPropertyModel?.GENDryContactStartSOC?.let {
                mMqttPropertyMap?.put("GENDryContactStartSOC", it.toInt())
            }

            mqttInverterPropertyModel?.GENChargeEn?.let {
                mMqttPropertyMap?.put("GENChargeEn", it.toInt())
            }

            mqttInverterPropertyModel?.GENChargingPower?.let {
                mMqttPropertyMap?.put("GENChargingPower", it.toInt())
            }

            mqttInverterPropertyModel?.GENChargeStopSoc?.let {
                mMqttPropertyMap?.put("GENChargeStopSoc", it.toInt())
            }

            mqttInverterPropertyModel?.GENPeriodTimeStart?.let {
                mMqttPropertyMap?.put("GENPeriodTimeStart", it.toInt())
            }

            mqttInverterPropertyModel?.GENPeriodTimeEnd?.let {
                mMqttPropertyMap?.put("GENPeriodTimeEnd", it.toInt())
            }

            mqttInverterPropertyModel?.SmartLoadPVPowerSet?.let {
                mMqttPropertyMap?.put("SmartLoadPVPowerSet", it.toInt())
            }

            mqttInverterPropertyModel?.ACCoupleFreHighSet?.let {
                mMqttPropertyMap?.put("ACCoupleFreHighSet", it.toDouble())
            }

            mqttInverterPropertyModel?.GENPortONSOCSet?.let {
                mMqttPropertyMap?.put("GENPortONSOCSet", it.toInt())
            }

            mqttInverterPropertyModel?.GENPortOFFSOCSet?.let {
                mMqttPropertyMap?.put("GENPortOFFSOCSet", it.toInt())
            }

            mqttInverterPropertyModel?.SmartLoadOnGridEn?.let {
                mMqttPropertyMap?.put("SmartLoadOnGridEn", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1Enble?.let {
                mMqttPropertyMap?.put("AuxContact1Enble", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1ContrlMode?.let {
                mMqttPropertyMap?.put("AuxContact1ContrlMode", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1DateSelection?.let {
                mMqttPropertyMap?.put("AuxContact1DateSelection", it)
            }

            mqttInverterPropertyModel?.AuxContact1PeriodTimeStart1?.let {
                mMqttPropertyMap?.put("AuxContact1PeriodTimeStart1", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1PeriodTimeEnd1?.let {
                mMqttPropertyMap?.put("AuxContact1PeriodTimeEnd1", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1PeriodTimeStart2?.let {
                mMqttPropertyMap?.put("AuxContact1PeriodTimeStart2", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1PeriodTimeEnd2?.let {
                mMqttPropertyMap?.put("AuxContact1PeriodTimeEnd2", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1SOCContrlEnble?.let {
                mMqttPropertyMap?.put("AuxContact1SOCContrlEnble", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1SOCThreshold?.let {
                mMqttPropertyMap?.put("AuxContact1SOCThreshold", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1FeedInONThreshold?.let {
                mMqttPropertyMap?.put("AuxContact1FeedInONThreshold", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1FeedInOFFThreshold?.let {
                mMqttPropertyMap?.put("AuxContact1FeedInOFFThreshold", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact1DelyTime?.let {
                mMqttPropertyMap?.put("AuxContact1DelyTime", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2Enble?.let {
                mMqttPropertyMap?.put("AuxContact2Enble", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2ContrlMode?.let {
                mMqttPropertyMap?.put("AuxContact2ContrlMode", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2DateSelection?.let {
                mMqttPropertyMap?.put("AuxContact2DateSelection", it)
            }

            mqttInverterPropertyModel?.AuxContact2PeriodTimeStart1?.let {
                mMqttPropertyMap?.put("AuxContact2PeriodTimeStart1", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2PeriodTimeEnd1?.let {
                mMqttPropertyMap?.put("AuxContact2PeriodTimeEnd1", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2PeriodTimeStart2?.let {
                mMqttPropertyMap?.put("AuxContact2PeriodTimeStart2", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2PeriodTimeEnd2?.let {
                mMqttPropertyMap?.put("AuxContact2PeriodTimeEnd2", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2SOCContrlEnble?.let {
                mMqttPropertyMap?.put("AuxContact2SOCContrlEnble", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2SOCThreshold?.let {
                mMqttPropertyMap?.put("AuxContact2SOCThreshold", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2FeedInONThreshold?.let {
                mMqttPropertyMap?.put("AuxContact2FeedInONThreshold", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2FeedInOFFThreshold?.let {
                mMqttPropertyMap?.put("AuxContact2FeedInOFFThreshold", it.toInt())
            }

            mqttInverterPropertyModel?.AuxContact2DelyTime?.let {
                mMqttPropertyMap?.put("AuxContact2DelyTime", it.toInt())
            }
        } catch (e: Exception) {
            // An exception here stops the remaining puts, but entries already written stay in the
            // map and the event is still posted below.
            WriterLogUtil.log("Exception", "mqtt 设备属性解析异常：$e")
            e.printStackTrace()
        }

        ViseLog.i("发送Mqtt属性eventbus通知")

        // Posted on every property message, with propertyDataModel null when the payload could not
        // be parsed.
        val ebMqttPropertyBean = EbMqttPropertyBean()
        ebMqttPropertyBean.deviceId = deviceId
        ebMqttPropertyBean.mqttId = mqttAgreementModel.id
        ebMqttPropertyBean.propertyDataModel = mqttInverterPropertyModel

        EventBus.getDefault().post(ebMqttPropertyBean)
    }


    /**
     * mqtt 是否未连接
     */
    fun mqttDontConnect(): Boolean {
        // True while no client exists or the existing one reports it is not connected; a
        // connection still in progress also counts as not connected.
        return mMqttClient == null || mMqttClient?.isConnected == false
    }

    /**
     * Safe to call repeatedly: the client is only built the first time, later calls just try to
     * connect. A different serverUrl is ignored once a client exists, until disConnectMqtt clears
     * it.
     */
    fun createMqttObj(serverUrl: String) {
        ViseLog.i("createMqttObj url = $serverUrl")

        try {
            // The client id joins HEADER_CLIENT_ID and the member id, so each member on each
            // client gets its own id; a member change needs disConnectMqtt first so a new client
            // is built.
            if (mMqttClient == null) {
                WriterLogUtil.log(
                    "Mqtt mMqttClient null 开始创建 " +
                            "app_${UrlConfig.HEADER_CLIENT_ID}_android_" + MKDataUtil.getMemberId()
                )
                // AUTO_ACK lets the client acknowledge each message once messageArrived returns,
                // which is why that method hands the work off and returns quickly.
                mMqttClient = MqttAndroidClient(
                    this,
                    serverUrl,
                    "app_${UrlConfig.HEADER_CLIENT_ID}_android_" + MKDataUtil.getMemberId(),
                    Ack.AUTO_ACK
                )
                // Depends on initMqttClient having run earlier, as initData arranges.
                mMqttClient?.setCallback(mMqttCallback)
            }
            // Called even when the client already existed, which is how the retry timer
            // re-attempts a dropped connection.
            connectMqtt()
        } catch (e: MqttException) {
            ViseLog.i("createClient: ", e)
        }
    }

    /**
     * Built fresh for each connect, so the current email and access token are used as credentials
     * every time.
     */
    private fun initOption(): MqttConnectOptions {
        return MqttConnectOptions().apply {
            ViseLog.i("email = " + MKDataUtil.getEmail())
            ViseLog.i("memberId = " + MKDataUtil.getMemberId())

            //自动重连
            isAutomaticReconnect = false
            // A clean session means the broker keeps no subscriptions between connections, so
            // connectMqtt's onSuccess subscribes again on each connect.
            isCleanSession = true
            connectionTimeout = 20
            userName = MKDataUtil.getEmail()
            // A missing access token leaves the password null.
            password = MKDataUtil.getAccessToken()?.toCharArray()
            //心跳包发送间隔，单位：秒
            keepAliveInterval = 30

            // Limits how many messages may be in flight at once, together with the timeout in
            // seconds, the keep-alive interval and protocol version 3.1.1 set around it.
            maxInflight = 10

            mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1

            //SSL设置
            //申请普通的SSL通信
            socketFactory = SSLSocketFactory.getDefault()
        }
    }

    /**
     * Only acts when a client exists and is not connected; otherwise it does nothing.
     */
    private fun connectMqtt() {
        ViseLog.i("---connectMqtt---")
        // MQTT 连接参数配置
        val options = initOption()

        try {
            // A client that is null or already connected skips the connect call entirely, so
            // calling this from ON_RESUME or createMqttObj never opens a second connection.
            if (mMqttClient != null && mMqttClient?.isConnected == false) {
                ViseLog.i("mMqttClient.isConnected")
                mMqttClient?.connect(options, this, object : IMqttActionListener {
                    // Order on success: announce the device ids first, then subscribe to the
                    // device reply and data topics and the plant reply and data topics, then tell
                    // the rest of the app the connection is up.
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        ViseLog.i("onSuccess:连接成功 ")
                        WriterLogUtil.log("onSuccess:mqtt 连接成功 ")

                        //发布设备的主题：start
                        publishDeviceTopic()
                        //发布设备的主题：end

                        //订阅设备的主题：start
                        //订阅设备回复
                        subscribeTopic("/sys/" + MKDataUtil.getMemberId() + "/device/subscribe/post_reply")
                        //订阅设备消息
                        subscribeTopic("/sys/" + MKDataUtil.getMemberId() + "/device/data/get")
                        //订阅设备的主题：stop

                        //订阅plant的主题
                        //订阅plant回复
                        subscribeTopic("/sys/" + MKDataUtil.getMemberId() + "/plant/subscribe/post_reply")
                        //订阅plant消息
                        subscribeTopic("/sys/" + MKDataUtil.getMemberId() + "/plant/data/get")

                        /**
                         * 通知mqtt已连接
                         */
                        val ebMqttConnected = EbMqttConnected()
                        // Subscribers hear this only after the subscribe calls have been issued;
                        // whether the broker has confirmed them is not awaited.
                        EventBus.getDefault().post(ebMqttConnected)
                    }

                    // A failed attempt only logs; the next try comes from the retry timer if it is
                    // running or from the next foreground resume.
                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        ViseLog.i("mqtt connect onFailure: " + exception?.message)
                        WriterLogUtil.log(" mqtt 链接失败 onFailure: " + exception?.message)

                    }
                })
            }

        } catch (e: MqttException) {
            ViseLog.i("onCreate: ", e)
        }
    }

    /**
     * Stops retries first so the timer cannot rebuild the client right after it is torn down.
     */
    fun disConnectMqtt() {
        mCheckMqttOfflineTimerUtil?.cancel()

        // Topics are only unsubscribed while connected; the topic strings must match the ones
        // subscribed in connectMqtt.
        if (mMqttClient != null && mMqttClient?.isConnected == true) {
            Log.e("liu", "disConnectMqtt")
            mMqttClient?.unsubscribe("/sys/" + MKDataUtil.getMemberId() + "/device/subscribe/post_reply")
            mMqttClient?.unsubscribe("/sys/" + MKDataUtil.getMemberId() + "/device/data/get")
            mMqttClient?.unsubscribe("/sys/" + MKDataUtil.getMemberId() + "/plant/subscribe/post_reply")
            mMqttClient?.unsubscribe("/sys/" + MKDataUtil.getMemberId() + "/plant/data/get")
            // Releases the client's registered resources before disconnecting and closing.
            mMqttClient?.unregisterResources()
            mMqttClient?.disconnect()
            mMqttClient?.close()
        } else {
            // A client that is not connected is only released and closed, with no unsubscribe or
            // disconnect.
            mMqttClient?.unregisterResources()
            mMqttClient?.close()
        }
        // Clearing the field makes mqttDontConnect return true and makes the next createMqttObj
        // build a new client.
        mMqttClient = null
    }

    /**
     * Subscribes at QoS 0; nothing happens when there is no client.
     */
    fun subscribeTopic(topic: String) {
        mMqttClient?.subscribe(topic, 0)
    }


    /**
     * Tells the server which device ids this app wants data for, using the device list saved
     * locally.
     */
    fun publishDeviceTopic() {
        val deviceList = ArrayList<Long>()

        /**
         * 获取本地所有的设备
         */
        val dataType: Type = object : TypeToken<MutableList<PlantDeviceModel>>() {}.type
        // The TypeToken keeps the generic list type so the stored JSON is read back as
        // PlantDeviceModel items.
        val allDeviceList: MutableList<PlantDeviceModel>? =
            MKDataUtil.getAllDeviceList<PlantDeviceModel>(dataType)

        // With no stored devices nothing is published; after a 9000 ms delay on the UI thread an
        // EbMqttConnectStatus is posted instead.
        if (allDeviceList.isNullOrEmpty()) {
            HandlerUtil.runOnUiThreadDelay({
                val ebMqttConnectStatus = EbMqttConnectStatus()
                EventBus.getDefault().post(ebMqttConnectStatus)
            }, 9000L)
            return
        }

        // Devices whose id is null are skipped.
        for (item in allDeviceList) {
            item.id?.let { deviceList.add(it) }
        }

        // distinct keeps the first occurrence of each id in its original order, so ids [5, 7, 5]
        // become [5, 7].
        val distinctList: List<Long> = deviceList.distinct()
        val filterList = distinctList.distinct()

        val resultList = arrayListOf<Long>()
        for (item in filterList) {
            resultList.add(item)
        }

        // The request carries the ids under an empty first field.
        val mqttDataModel = MqttDataModel("", resultList)

        // The request id joins the member id and the current time in milliseconds, and the same
        // clock call pattern supplies the timestamp field; method names the subscribe action.
        val topic1 = MqttRequestAndRespondModel(
            MKDataUtil.getMemberId() + "-" + System.currentTimeMillis(),
            System.currentTimeMillis(),
            "app.device.subscribe",
            mqttDataModel,
            null
        )
        val s = GsonUtil.gson().toJson(topic1)
        ViseLog.i("topic = $s")

        // Sent on the member's device subscribe topic; the reply comes back on the post_reply
        // topic subscribed in connectMqtt.
        val topic = "/sys/${MKDataUtil.getMemberId()}/device/subscribe/post"
        publishTopic(topic, s)
    }

    /**
     * The payload is the UTF-8 bytes of content, and the message keeps MqttMessage's default QoS
     * and retain settings. With no client the call does nothing.
     */
    fun publishTopic(topic: String, content: String) {
        val message = MqttMessage()
        message.payload = content.toByteArray()
        mMqttClient?.publish(topic, message)
    }

    /**
     * Route registration happens before ARouter.init; debug logging is only turned on when logging
     * was enabled through initData.
     */
    private fun initARouter() {
        ARouterRegister.register()
        // If init throws, it is tried once more with debug mode forced on; a second failure is not
        // caught.
        try {
            if (isLogOut) {
                ARouter.openLog()
                ARouter.openDebug()        // 打印日志
            }
            ARouter.init(this)
        } catch (e: Exception) {
            ARouter.openDebug()
            ARouter.init(this)
        }
    }


    /**
     * Releases ARouter's resources when the process terminates through this callback.
     */
    override fun onTerminate() {
        super.onTerminate()
        ViseLog.e("释放ARouter")
        //销毁
        ARouter.getInstance().destroy()
    }

    /**
     * 获取屏幕宽高
     */
    private fun initScreen() {
        // Captures the size once at startup, so later changes to the display are not reflected in
        // these static values.
        mScreenW = mMetrics.widthPixels
        mScreenH = mMetrics.heightPixels
    }

    /**
     * 打印Log
     *
     * @param isEnable [boolean]
     */
    private fun enableLog(isEnable: Boolean) {
        //是否打印日志
        ViseLog.getLogConfig().configAllowLog(isEnable)
            //是否设置边框
            .configShowBorders(false)
        // Removes any log trees already planted before adding the Logcat one, so calling this
        // again does not print every line twice.
        ViseLog.uprootAll()
        ViseLog.plant(LogcatTree()) //Log到Logcat
    }

    /**
     * Static state shared with the rest of the app.
     */
    companion object {
        /**
         * Set in onCreate, so it is only valid after the Application has been created.
         */
        lateinit var mAppContext: BaseApplication
        var mScreenW: Int = 0
        var mScreenH: Int = 0

        /**
         * Default retry period passed to checkMqttOnlineStatus, 10 * 1000 = 10000, in whatever
         * units RxTimerUtil.interval takes.
         */
        var mCycleTime = 10 * 1000L

        /**
         * Starts as an empty map, but the parsers replace it with the map for the device in each
         * message. It therefore points at the most recently parsed device's properties, and it is
         * only written by those parsers on the single MQTT parse thread.
         */
        var mMqttPropertyMap: HashMap<String, Any>? = HashMap()
    }
}
