/*
 * Turns a Retrofit Call into a suspending result so the network sources can be written as
 * sequential code. await enqueues the call and resumes the coroutine from the callback. A body
 * resumes normally and a failure resumes with the thrown error. A missing body is read as a JSON
 * error object, with an exception as the fallback.
 */
package com.calnetro.network.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnetro.net.data.BaseResult
import java.lang.reflect.Type
import java.nio.charset.Charset
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.MediaType
import okio.BufferedSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 请求基类
 */
abstract class BaseNetworkSource {
    protected suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Retrofit leaves body null for non-2xx responses, so error replies take the
                    // branch below.
                    val body = response.body()
                    if (body != null) {
                        continuation.resume(body)
                    } else {
                        // 无响应体时尝试把错误体解析为 BaseResult
                        var errorResult: BaseResult<Any>? = null
                        try {
                            val errorBody = response.errorBody()
                            val source: BufferedSource? = errorBody?.source()
                            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole
                            // error body.
                            source?.request(Long.MAX_VALUE)
                            val buffer = source?.buffer
                            var charset = Charset.forName("utf-8")
                            val contentType: MediaType? = errorBody?.contentType()
                            if (contentType != null) {
                                // A charset named in Content-Type is used; otherwise UTF-8 is
                                // used.
                                charset = contentType.charset(Charset.forName("utf-8"))
                            }
                            // Reading from a clone leaves the original buffer unconsumed.
                            val errorMsg = buffer?.clone()?.readString(charset!!)
                            val listType: Type =
                                object : TypeToken<BaseResult<Any>>() {}.type
                            errorResult = Gson().fromJson<BaseResult<Any>>(errorMsg, listType)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (errorResult != null) {
                            // The cast is unchecked, so it only holds when T is a BaseResult type,
                            // as it is for every call in AddDeviceNetSource.
                            val result: T = errorResult as T
                            continuation.resume(result)
                        } else {
                            // Reached when parsing threw or Gson returned null, for example when
                            // there is no error body.
                            continuation.resumeWithException(
                                RuntimeException("response body is null")
                            )
                        }

                    }
                }
            })
        }
    }
}
