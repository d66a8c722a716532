/*
 * Watches JSON response bodies for the codes A0230 and A0231 and, for A0230, tries to refresh the
 * access token and resend the request. intercept proceeds first, reads a copy of the buffered
 * body, parses it as BaseResult and passes a matching code to getNewToken. getNewToken does one of
 * three things: it resends with a stored token that has not expired, or it calls the token
 * endpoint on a separate OkHttpClient and resends with the stored token, or it broadcasts an exit
 * intent through handlerTokenOrLoginInvalid and returns null. Whenever getNewToken returns null,
 * intercept returns the first response.
 */
package com.calnetro.net.interceptor

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.utils.Base64Utils
import com.calnetro.base.vlog.ViseLog
import com.calnetro.net.config.UrlConfig
import com.calnetro.net.data.AuthModel
import com.calnetro.net.data.BaseResult
import com.calnetro.net.utils.CoreHttpUtil
import com.calnetro.net.utils.WriterLogUtil
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * token失效之后，去重新刷新token
 */
class TokenInterceptor : Interceptor {
    companion object {
        private val UTF8 = Charset.forName("utf-8")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val response = chain.proceed(request)

        val responseBody = response.body

        val responseObject = Any()

        // Cleared on every response before any check, so the flag HeaderInterceptor reads is false
        // again after any response passes here.
        UrlConfig.isUploadFileToS3 = false

        if (responseBody == null) {
            ViseLog.e("responseBody is Empty")
            return response
        } else {
            val source = responseBody.source()
            // The whole body is buffered and only a clone is read, so the original body stays
            // unread for the caller.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val contentType = responseBody.contentType()
            // If no charset can be resolved, the response is returned untouched.
            val charset = (if (contentType != null) contentType.charset(UTF8) else UTF8) ?: return response
            val bufferClone = buffer.clone()
            val bodyStr = bufferClone.readString(charset)
            // The string is read before this check, but it is parsed only for text types.
            if (!isText(contentType)) {
                ViseLog.i("ContentType is not text")
                return response
            }

            val httpResult = try {
                val type = object : TypeToken<BaseResult<Any>>() {}.type
                Gson().fromJson<BaseResult<Any>>(bodyStr, type)
            } catch (e: Exception) {
                ViseLog.e(e.message)
                null
            }
            // A body that is not JSON, or fails to parse, leaves the response as it is.
            if (httpResult == null) {
                ViseLog.i("bodyStr: $bodyStr")
                return response
            }

            ViseLog.i("httpResult.code = ${httpResult.code}")
            // Only these two codes reach getNewToken; any other code returns the original
            // response.
            if (httpResult.code == "A0230" || httpResult.code == "A0231") {
                synchronized(responseObject) {
                    Log.e("liu", "getNewToken 准备调用")
                    val newResponse =
                            getNewToken(chain, request, httpResult.code ?: "A0230")
                    // Every null from getNewToken comes after the exit broadcast, and in that case
                    // the original response is returned.
                    return if (null != newResponse) newResponse else response
                }
            }
        }

        return response
    }


    /**
     * 1、 判断是否已经过期重新获取token
     * 2、 如果accessToken失效
     */
    @Synchronized
    private fun getNewToken(
            chain: Interceptor.Chain,
            oldRequest: Request,
            code: String
    ): Response? {
        // @Synchronized makes callers take turns on this instance, so a caller that waited may
        // find the expiry already moved forward by the caller before it.
        WriterLogUtil.log("调用重新获取token")
        // A0231 never tries a refresh: it broadcasts and returns null.
        if (code == "A0231") {
            WriterLogUtil.log("code == UrlConfig.LOGIN_INVALID_CODE 登录失效 code")
            handlerTokenOrLoginInvalid(code)
            return null
        }
        var response: Response? = null
        val headerSecretPro = UrlConfig.HEADER_SECRET_PRO
        val url =
            "https://iot.example/iot-global/oauth2/token?grant_type=refresh_token&country_code=" +
                    "${MKDataUtil.getCountryCode() ?: Locale.getDefault().country}" +
                    "&refresh_token=${MKDataUtil.getRefreshToken()}" +
                    "&platform=0" +
                    "&udid=${MKDataUtil.getAppUUIDValue()}" +
                    "&username=${MKDataUtil.getEmail()}"
        // Only the part before the refresh token is logged, which keeps the token out of the log.
        ViseLog.i("url = ${url.substringBefore("&refresh_token=")}")
        // 判断刷新token是否为空
        if (TextUtils.isEmpty(MKDataUtil.getRefreshToken())) {
            ViseLog.i("刷新token为空了,必须重新登录")
            WriterLogUtil.log("刷新token为空了,必须重新登录")
            handlerTokenOrLoginInvalid(code)
            return null
        }
        // 判断accessToken是否过期
        try {
            // A missing expiry becomes 0 and a non-numeric one throws into the catch below; both
            // fall through to a refresh. Example: an expiry one minute after now resends the
            // request with the stored token and makes no refresh call.
            val accessTokenExpire = MKDataUtil.getAccessTokenExpire()?.toLong() ?: 0L
            if (accessTokenExpire > System.currentTimeMillis()) {
                ViseLog.i("accessToken有效期内")
                WriterLogUtil.log("accessToken有效期内")
                return chain.proceed(
                    oldRequest.newBuilder()
                        .header(
                            "Accept-Language",
                            AppUtil.getLang(UrlConfig.mApplication)
                        ) // 请求头
                        .header(
                            "Authorization",
                            "${MKDataUtil.getTokenType()} ${MKDataUtil.getAccessToken()}"
                        )
                        .build()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A new client with no interceptors sends the refresh request, so this interceptor does
        // not check it for token codes.
        val client = OkHttpClient()
        val authorization = UrlConfig.HEADER_TYPE + ":" + UrlConfig.HEADER_CLIENT_ID + ":" + headerSecretPro
        // Uses the same Basic credentials that HeaderInterceptor builds, not the bearer token.
        val headerAuthorization = "Basic " + Base64Utils.encodeToString(authorization.toByteArray())
        val newRequest = Request.Builder()
            .url(url)
            .header("Accept-Language",  AppUtil.getLang(UrlConfig.mApplication)) // 请求头
            .header("Authorization",headerAuthorization) // 请求头
            .build()


        val call = client.newCall(newRequest)
        try {
            val execute = call.execute()
            val responseBody = execute.body
            val buffer = responseBody?.source()
            buffer?.request(Long.MAX_VALUE)
            val charset = execute.body?.contentType()?.charset(UTF8) ?: UTF8
            val bufferClone = buffer?.buffer?.clone()
            val bodyStr = bufferClone?.readString(charset)

            val type = object : TypeToken<BaseResult<Any>>() {}.type
            val baseResult = Gson().fromJson<BaseResult<Any>>(bodyStr, type)

            // Any code other than 00000, including a null result from an empty body, broadcasts
            // the exit and leaves response null.
            if ("00000" != baseResult?.code) {
                handlerTokenOrLoginInvalid(code)
                ViseLog.i("UrlConfig.RESULT_OK != httpResult?.code  ${"请求的url " + url.substringBefore("&refresh_token=")}")
            } else {
                val typeT = object : TypeToken<BaseResult<AuthModel>>() {
                }.type
                val httpResult = Gson().fromJson<BaseResult<AuthModel>>(bodyStr, typeT)
                // The resend below reads the token type and access token back from MKDataUtil
                // after this call, not from httpResult.
                CoreHttpUtil.storeAccountInfo(httpResult?.data)
                response = chain.proceed(
                    oldRequest.newBuilder()
                        .header(
                            "Accept-Language",
                            AppUtil.getLang(UrlConfig.mApplication)
                        ) // 请求头
                        .header(
                            "Authorization",
                            "${MKDataUtil.getTokenType()} ${MKDataUtil.getAccessToken()}"
                        )
                        .build()
                )
            }
        } catch (e: Exception) {
            // Errors in the network call, the parsing or the resend all end in the exit broadcast,
            // and null is returned.
            WriterLogUtil.log("解析数据失败了,必须重新登录")
            ViseLog.i("解析数据失败了,必须重新登录")
            handlerTokenOrLoginInvalid(code)
            e.printStackTrace()
        }

        return response
    }

    // 广播
    private fun handlerTokenOrLoginInvalid(code: String) {
        // The broadcast carries the code that caused it as an extra and is sent through
        // UrlConfig.senBroadCast.
        val intent = Intent()
        intent.action = "com.calnetro.energy.exit_to_login"
        intent.putExtra("com.calnetro.energy.extra_exit_to_http_code", code)
        UrlConfig.senBroadCast(intent)
    }


    private fun isText(mediaType: MediaType?): Boolean {
        if (mediaType == null) return true
        return if (mediaType.type == "text") true else mediaType.subtype== "json"
    }


}
