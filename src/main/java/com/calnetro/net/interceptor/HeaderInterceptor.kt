/*
 * Adds Authorization and Accept-Language headers to each request, unless
 * UrlConfig.isUploadFileToS3 is set, in which case an unchanged copy of the request is sent on.
 */
package com.calnetro.net.interceptor

import android.text.TextUtils
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.utils.Base64Utils
import com.calnetro.net.config.UrlConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 请求头的拦截器
 */
class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //生成 HEADER_AUTHORIZATION
        val headerSecretPro = UrlConfig.HEADER_SECRET_PRO
        val authorization = UrlConfig.HEADER_TYPE + ":" + UrlConfig.HEADER_CLIENT_ID + ":" + headerSecretPro

        // Basic credentials built from type, client id and secret are the fallback; a stored token
        // type and access token replace them when both are non-empty.
        var headerAuthorization = "Basic " + Base64Utils.encodeToString(authorization.toByteArray())
        val tokenType = MKDataUtil.getTokenType()
        val accessToken = MKDataUtil.getAccessToken()

        if (!TextUtils.isEmpty(tokenType) && !TextUtils.isEmpty(accessToken)) {
            headerAuthorization = tokenType + " " + accessToken
        }

        // header() replaces any earlier value with the same name instead of adding a second one.
        return chain.proceed(
        (if (UrlConfig.isUploadFileToS3) request.newBuilder()

        else request.newBuilder()
        .header("Authorization",headerAuthorization) // 请求头
        .header("Accept-Language",  AppUtil.getLang(UrlConfig.mApplication)) // 请求头
        ).build())


    }
}
