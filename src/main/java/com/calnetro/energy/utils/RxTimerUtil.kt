/*
 * Wraps RxJava timers that deliver ticks to an IRxNext callback on the Android main thread. Every
 * start method stores its subscription in the single shared mDisposable, so starting a second
 * timer on the same instance replaces the handle, and cancel then stops only the latest one.
 * Errors are ignored.
 */
package com.calnetro.energy.utils

import com.calnetro.base.vlog.ViseLog

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class RxTimerUtil {
    /**
     * Set in onSubscribe by whichever timer started last; null until one starts.
     */
    var mDisposable: Disposable? = null
    /**
     * Emits a single 0 after the delay, then completes.
     */
    fun timer(milliseconds: Long, next: IRxNext?) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()) //延时，在主线程
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onNext(number: Long) {
                    if (next != null) {
                        next.doNext(number)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Emits 0, 1, 2 and so on, using the same period before the first tick; it never completes, so
     * it runs until cancel is called.
     */
    fun interval(milliseconds: Long, next: IRxNext?) {
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()) //延时，在主线程
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onNext(number: Long) {
                    next?.doNext(number)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Like the two-argument interval, except that the first tick waits delay milliseconds and
     * later ticks come milliseconds apart.
     */
    fun interval(delay: Long, milliseconds: Long, next: IRxNext?) {
        ViseLog.i("====定时器开启interval======")
        Observable.interval(delay, milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()) //延时，在主线程
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onNext(number: Long) {
                    if (next != null) {
                        next.doNext(number)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Both the delay and the period are in microseconds here, although each tick is still
     * delivered through the main thread's message queue.
     */
    fun intervalMicro(delay: Long, microseconds: Long, next: IRxNext?) {
        ViseLog.i("====定时器开启interval======")
        Observable.interval(delay, microseconds, TimeUnit.MICROSECONDS)
            .observeOn(AndroidSchedulers.mainThread()) //延时，在主线程
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    mDisposable = disposable
                }

                override fun onNext(number: Long) {
                    if (next != null) {
                        next.doNext(number)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Disposing stops further ticks; calling this with no timer, or with one already disposed,
     * does nothing.
     */
    fun cancel() {
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed)
                mDisposable!!.dispose()
        }
    }

    /**
     * True when no timer has been started or the stored subscription has been disposed.
     */
    val isCancel: Boolean
        get() {
            if (mDisposable != null) {
                if (!mDisposable!!.isDisposed) {
                    return false
                }
            }
            return true
        }

    interface IRxNext {
        fun doNext(number: Long)
    }
}
