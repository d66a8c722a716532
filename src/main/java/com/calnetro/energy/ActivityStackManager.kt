/*
 * Keeps a list of live activities, newest first, by registering lifecycle callbacks on the
 * Application in init. The callbacks add each created activity at index 0 and remove it when it is
 * destroyed. Entries are weak references, so lookups return null or skip activities that were
 * collected. init must run before applicationContext is read, and nothing is tracked until then.
 */
package com.calnetro.energy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.calnetro.base.vlog.ViseLog
import java.lang.ref.WeakReference

/**
 * activity 返回栈管理
 * */
object ActivityStackManager {
    private var application: Context? = null
    /**
     * Index 0 holds the most recently created activity; weak references never keep an activity
     * from being collected.
     */
    private val activityStack = ArrayList<WeakReference<Activity>>()

    internal val applicationContext: Context
        get() = application ?: throw Exception()

    /**
     * Later calls are ignored with an error log, so the callbacks are registered only once; the
     * cast assumes the application context is an Application.
     */
    internal fun init(context: Context) {
        if (application != null) {
            ViseLog.e("ActivityStackManager has been initialize")
            return
        }
        application = context.applicationContext
        (applicationContext as Application).registerActivityLifecycleCallbacks(
            ApplicationActivityLifecycleCallbacks()
        )
    }

    fun getStackTopActivity(): Activity? {
        // Returns null for an empty stack and when the top entry was collected; it does not fall
        // back to the next live entry.
        return if (activityStack.isEmpty()) null else activityStack[0].get()
    }

    /**
     * 获取栈顶Activity对象
     */
    fun requireStackTopActivity(): Activity {
        return activityStack.firstOrNull()?.get() ?: throw Exception("No Activity is currently started！")
    }

    /**
     * 获取当前处于栈中的全部Activity
     */
    fun getAllActivity(): List<Activity> {
        val list = ArrayList<Activity>()
        activityStack.forEach {
            it.get()?.let { activity ->
                list.add(activity)
            }
        }
        return list
    }

    /**
     * Counts all entries, including collected references, so size() can exceed
     * getAllActivity().size.
     */
    fun isEmpty(): Boolean = activityStack.isEmpty()

    fun size(): Int = activityStack.size

    private class ApplicationActivityLifecycleCallbacks :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ViseLog
                .setTag("LifeCycle")
                .i("=====> ${activity.javaClass.simpleName} ${activity.hashCode()} 加入活动栈 <======")
            // 把这个 Activity 存放到集合中
            activityStack.add(0, WeakReference(activity))
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // 遍历集合，移除失效的 Activity 对象
            val iterator: MutableIterator<WeakReference<Activity>> = activityStack.iterator()
            while (iterator.hasNext()) {
                // 如果当前对象没有被回收，则判断当前Activity对象是不是已经销毁的Activity
                if (iterator.next().get() == activity) {
                    // 如果是，则从任务列表中移除当前的 Activity
                    iterator.remove()
                    ViseLog
                        .setTag("LifeCycle")
                        .i("=====> ${activity.javaClass.simpleName} ${activity.hashCode()} 移除出活动栈 <======")
                }
            }
        }
    }
}
