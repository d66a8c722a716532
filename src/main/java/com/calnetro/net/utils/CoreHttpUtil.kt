/*
 * Copies a login result's tokens and server addresses into MKDataUtil and registers its host under
 * default_domain, the name every endpoint here gives in its Domain-Name header.
 */
package com.calnetro.net.utils

import com.calnetro.base.storage.MKDataUtil
import com.calnetro.net.config.UrlConfig
import com.calnetro.net.data.AuthModel

object CoreHttpUtil {

    fun storeAccountInfo(model: AuthModel?) {
        MKDataUtil.putAccessToken(model?.accessToken)
        MKDataUtil.putAccessTokenExpire(model?.accessTokenExpiration)
        MKDataUtil.putMemberId(model?.memberId)
        MKDataUtil.putRefreshToken(model?.refreshToken)
        MKDataUtil.putTokenType(model?.tokenType)
        model?.mqttServer?.let {
            MKDataUtil.putMqttUrl(it.replace("mqtts://", "ssl://"))
        }
        MKDataUtil.putWebUrl(model?.webResourceServer)
        MKDataUtil.putProductHost(model?.host)
        model?.host?.let {
            UrlConfig.addDomainUrl("default_domain", it)
        }
    }

}
