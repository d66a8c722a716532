/*
 * Turns incoming push messages into system notifications, in-app EventBus events and a
 * forced-logout broadcast, and registers this device's push token with the server.
 * handleFCMMessage is the entry point: it starts an asynchronous notification build, which fetches
 * an optional image on the IO dispatcher before posting, then fans the message type out to
 * EventBus and checks for the logout prefix. Every coroutine here is launched from the object's
 * own MainScope, so results and callbacks resume on the main thread. savePushToken must set
 * pushToken before the upload coroutine runs, because uploadPushToken reads that field rather than
 * taking a parameter. createChannel registers a channel whose ID suffix persists across launches.
 */
package com.calnetro.energy.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.alibaba.android.arouter.utils.TextUtils
import com.cymetro.smarthome.data.PushInfoModel
import com.cymetro.smarthome.eventbus.EbDeviceShareBean
import com.cymetro.smarthome.eventbus.EbOperateMyInviteHome
import com.cymetro.smarthome.eventbus.EbOperateMyShareDevice
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.eventbus.EbFamilyInviteBean
import com.calnetro.energy.eventbus.EbMqttPlantShare
import com.calnetro.energy.eventbus.EbMqttStopPlantShare
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.energy.utils.NormalUtil
import com.calnetro.net.config.UrlConfig
import com.calnetro.net.data.success
import com.calnetro.network.data.EventModel
import com.calnetro.network.manager.PushNetworkSource

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * FCM推送管理类
 *
 * 负责处理Firebase Cloud Messaging的推送功能，包括：
 * - 创建通知渠道（Android 8.0+必需）
 * - 处理推送消息（显示通知、发送EventBus通知、被踢下线处理）
 * - 加载推送图片
 * - 保存和上传推送Token到服务器
 *
 * 使用单例模式，确保全局只有一个实例
 * 支持协程，推送图片在IO线程中加载
 */
object FcmPushController : CoroutineScope by MainScope() {

    /**
     * 推送Token
     * 由FCM服务在获取到Token时保存
     * 用于发送推送消息到指定设备
     */
    var pushToken: String = ""

    /**
     * 创建通知渠道
     *
     * Android 8.0（API 26）+ 必须创建通知渠道才能显示通知
     *
     * @param context 应用上下文
     *
     * 重要配置说明：
     * - 渠道重要性：IMPORTANCE_HIGH（高重要性，会弹出通知）
     * - 启用指示灯（红色）和角标
     * - 锁屏可见性：PUBLIC（锁屏显示通知内容）
     * - 渠道ID随机生成，存储在MKDataUtil中
     */
    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The random 8-character suffix is generated only when storage holds none, so later calls
        // rebuild the same channel ID, and Android does not create a second channel for an ID that
        // already exists.
        var channelId = MKDataUtil.getNotificationChannelId()
        if (TextUtils.isEmpty(channelId)) {
            channelId = NormalUtil.getRandomNumbersAndLetters(8)
            MKDataUtil.putNotificationChannelId(channelId)
        }
        // The array holds one ID, so the loop below registers exactly one channel.
        val channelIDs = arrayOf("cymetro_notification_$channelId")

        channelIDs.forEach {
            var channelName: CharSequence = context.getString(R.string.hn_device_settings_text_notification)
            var channelImportance = NotificationManager.IMPORTANCE_HIGH

            val notificationChannel =
                @Suppress("SpellCheckingInspection")
                NotificationChannel(it, channelName, channelImportance).apply {
                    // Once a channel exists, Android lets the user own these settings, so changing
                    // them here does not affect a channel that is already registered.
                    setBypassDnd(true)
                    enableLights(true)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    lightColor = Color.RED
                    setShowBadge(true)
                }

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * 处理FCM推送消息
     *
     * 接收到FCM推送后的处理入口，包含三个核心功能：
     * 1. 创建并显示系统通知
     * 2. 通过EventBus发送事件通知
     * 3. 检查并处理被踢下线事件
     *
     * @param bean 推送消息数据，包含类型、标题、内容等
     * @param context 应用上下文
     *
     * 被踢下线处理（Type 400开头）：
     * - 发送Action="com.calnetro.energy.exit_to_login"广播
     */
    fun handleFCMMessage(bean: PushInfoModel, context: Context) {
        // createNotification only launches a coroutine and returns, so the EventBus post and the
        // logout check below run before the image is fetched and the notification is shown.
        createNotification(bean, context) // 创建通知

        sendEventBusNotify(bean) // 发送EventBus通知

        // 当type是400开头时，说明需要被踢下线，在这里处理
        bean.type?.let { type ->
            if (type.startsWith("400")) {
                val action = "com.calnetro.energy.exit_to_login"
                val key = "com.calnetro.energy.extra_exit_to_http_code"
                HandlerUtil.runOnUiThread {
                    try {
                        val intent = Intent()
                        intent.action = action
                        intent.putExtra(key, "A0231")
                        UrlConfig.senBroadCast(intent)
                    } catch (e: Exception) {
                        ViseLog.e(e.message)
                    }
                }
            }
        }

    }

    /**
     * 创建并显示系统通知
     *
     * 根据是否有图片分别创建不同样式的通知：
     * - 有图片：将图片设置为通知右侧的大图标
     * - 无图片：显示标题和内容，并使用默认提示音
     *
     * @param pushInfoBean 推送消息数据
     * @param context 应用上下文
     *
     * 通知设计：
     * - 使用icon_notication作为小图标
     * - 设置右侧大图标（loadPushImage生成）
     * - 点击通知按推送scheme跳转页面
     * - 点击后自动取消通知
     */
    private fun createNotification(pushInfoBean: PushInfoModel, context: Context) {
        // MainScope runs this block on the main dispatcher; only the image download switches to
        // IO, and the notification is then built back on the main thread.
        launch {
            val bitmap = withContext(Dispatchers.IO) { loadPushImage(pushInfoBean.picUrl) }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // 通知消息内容设置
            val title = pushInfoBean.title
            val content = pushInfoBean.body

            // 定义点击通知栏消息跳转的页面
            val intent = Intent(PushConstantValue.PUSH_SCHEME_INTENT_ACTION)
            intent.data = Uri.parse(PushConstantValue.PUSH_SCHEME_INTENT_DATA)
            // The whole push bean is serialized to JSON under this extra, so the page opened by
            // the click receives every field of the message.
            intent.putExtra("com.calnetro.energy.common.IntentKey.ACTION_PUSH_DATA", GsonUtil.gson().toJson(pushInfoBean))
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // A time-based request code keeps each PendingIntent separate, so a newer notification
            // does not replace the extras held by an older one; the millisecond value is cut to
            // Int the same way as in getNotificationID.
            val pendingIntent = PendingIntent.getActivity(
                context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE
            )

            // The bitmap is null when picUrl is null or the download or decode failed; only that
            // branch sets the default sound, so notifications with an image play no default sound.
            if (bitmap != null) {
                val notification = NotificationCompat.Builder(
                    context,
                    PushChannelUtil.filterChannelID()
                ).setSmallIcon(R.mipmap.icon_notication)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setLargeIcon(bitmap)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()
                notificationManager.notify(getNotificationID(), notification)
            } else {
                val notification = NotificationCompat.Builder(
                    context,
                    PushChannelUtil.filterChannelID()
                )
                    .setSmallIcon(R.mipmap.icon_notication)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()
                // 设置之后，可以在消息栏查看到发送的消息,第一个参数是区分每个消息的id
                notificationManager.notify(getNotificationID(), notification)
            }
        }

    }

    /**
     * 发送EventBus通知
     *
     * 根据推送类型发送对应的事件通知到EventBus，通知应用内各个模块。
     * 不同类型的推送会触发不同的事件：
     *
     * @param pushInfoBean 推送消息数据
     *
     * 支持的推送类型：
     * - 700001：电站分享
     * - 700006：停止电站分享
     * - 100001-100003：邀请家庭操作
     * - 100004：家庭邀请
     * - 100006-100008：分享设备操作
     * - 100009：设备分享
     */
    private fun sendEventBusNotify(pushInfoBean: PushInfoModel) {
        // Matching is on the exact string, so a null or unlisted type posts nothing.
        when (pushInfoBean.type) {
            "700001" -> { //电站分享的推送
                ViseLog.i("接收到了电站分享")
                val ebMqttPlantShare = EbMqttPlantShare()
                EventBus.getDefault().post(ebMqttPlantShare)
            }
            "700006" -> {
                ViseLog.i("操作邀请的家")
                val ebMqttStopPlantShare = EbMqttStopPlantShare()
                // Of all these events, only the stop-share event carries the push body.
                ebMqttStopPlantShare.setBodyInfo(pushInfoBean.body)
                EventBus.getDefault().post(ebMqttStopPlantShare)
            }
            "100001",  //添加家庭
            "100002",
            "100003" -> {
                ViseLog.i("操作邀请的家")
                val operateFamilyNotify = EbOperateMyInviteHome()
                EventBus.getDefault().post(operateFamilyNotify)
            }
            "100004" -> { //发送家庭邀请
                ViseLog.i("发送家庭邀请eventbus通知")
                val familyInviteBean = EbFamilyInviteBean()
                EventBus.getDefault().post(familyInviteBean)
            }
            "100006",
            "100007",
            "100008" -> { //添加分享eventbus
                ViseLog.i("操作分享的设备")
                val operateFamilyNotify = EbOperateMyShareDevice()
                EventBus.getDefault().post(operateFamilyNotify)
            }
            "100009" -> { //发送设备分享eventbus通知
                ViseLog.i("发送设备分享eventbus通知")
                val deviceShareBean = EbDeviceShareBean()
                EventBus.getDefault().post(deviceShareBean)
            }

            else -> {}
        }
    }


    /**
     * 获取通知ID
     *
     * 使用当前时间戳作为通知ID，确保每个通知都是唯一的
     * 使用System.currentTimeMillis()避免重复ID导致通知被覆盖
     *
     * @return 通知ID（Int类型）
     */
    @Synchronized
    private fun getNotificationID(): Int {
        // toInt keeps only the low 32 bits of the millisecond clock, so the ID can be negative;
        // for example 4_294_967_297L becomes 1.
        return System.currentTimeMillis().toInt()
    }

    /**
     * 从网络加载推送图片
     *
     * 使用HttpURLConnection从推送消息中的图片URL加载Bitmap
     * 用于在通知栏上显示推送图片（作为大图标）
     *
     * @param url 图片URL，如果为null则返回null
     * @return Bitmap对象，加载失败返回null
     *
     * 技术细节：
     * - 连接超时：5000ms
     * - 读取超时：10000ms
     * - 在IO线程调用，避免阻塞主线程
     * - 自动处理异常，打印异常堆栈
     */
    private fun loadPushImage(url: String?): Bitmap? {
        // A null URL returns at once without opening any connection.
        if (url == null) {
            return null
        }
        var connection: HttpURLConnection? = null
        try {
            val u = URL(url)
            connection = u.openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            // decodeStream returns null for data it cannot decode. A bad URL, a timeout or an IO
            // error is caught, and the method falls through to return null.
            return BitmapFactory.decodeStream(connection.inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            ViseLog.i(Unit)
        } finally {
            // The finally block runs after decoding has read the stream, and it also runs on the
            // error path, so the connection is always released.
            connection?.disconnect()
        }
        return null
    }

    /**
     * 保存推送Token并上传到服务器
     *
     * 保存Token到内存，并上传到服务器保存，用于发送推送消息
     *
     * @param token FCM推送Token
     *
     * 功能：
     * - 保存Token到内存变量
     * - 调用uploadPushToken()上传到服务器
     * - 服务器保存Token，用于向设备发送推送
     */
    fun savePushToken(token: String) {
        // The field must be written first, because the upload coroutine reads pushToken when it
        // runs.
        pushToken = token
        uploadPushToken() // 保存PUSH SDK返回的DEVICE TOKEN到服务器
    }

    /**
     * 获取事件信息
     *
     * 根据事件ID从服务器获取详细的事件内容。
     *
     * @param eventId 事件ID。
     * @param block 回调函数，失败时传入null
     *
     * 网络请求：
     * - 使用协程异步调用
     * - 异常自动捕获并打印堆栈
     */
    fun getEventInfo(eventId: String, block: (EventModel?) -> Unit) {
        // block is called exactly once on the main thread: with response.data on success, and with
        // null on a failed response or any exception.
        val repository = PushRepository.getInstance(PushNetworkSource.getInstance())
            launch {
                try {
                    val response = repository.getEventInfo(eventId)
                    if (response.success) { // 返回成功，并且数据可用
                        block.invoke(response.data)
                        ViseLog.i("获取事件信息成功")
                    } else {
                        block.invoke(null)
                        ViseLog.i("获取事件信息失败：${response.msg}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    block.invoke(null)
                }
            }
    }

    /**
     * 上传推送Token到服务器
     *
     * 将本地保存的pushToken上传到服务器，服务器会保存Token，
     * 用于后续向该设备发送推送消息。
     *
     * 网络请求：
     * - 使用协程异步调用
     * - 异常自动捕获并打印堆栈
     */
    private fun uploadPushToken() {
        val repository = PushRepository.getInstance(PushNetworkSource.getInstance())
            launch {
                try {
                    val uuid = AppUtil.getUUID(BaseApplication.mAppContext)
                    // The token is sent along with the device UUID; a failure is only logged and
                    // is not retried, so the server keeps the old token until savePushToken is
                    // called again.
                    val response = repository.uploadPushToken(pushToken, 0, uuid)
                    if (response.success) { // 返回成功，并且数据可用
                        ViseLog.i("推送token保存成功")
                    } else {
                        ViseLog.i("推送token保存失败：${response.msg}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
}
