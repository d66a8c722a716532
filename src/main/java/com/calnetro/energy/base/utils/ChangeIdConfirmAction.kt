/*
 * Checks the tenant ID and IPv4 address typed into a dialog. Only when every check passes does it
 * write them and the secret into the global UrlConfig and close the dialog.
 */
package com.calnetro.energy.base.utils

import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.net.config.UrlConfig
import kotlinx.coroutines.CoroutineScope

internal class ChangeIdConfirmAction(
    private val etId: EditText?,
    private val etIp: EditText?,
    private val etSecret: EditText?,
    private val dialog: MaterialDialog
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        val id = etId?.text?.toString()?.trim()
        // Each failed check shows a toast and returns early, which leaves the dialog open and
        // UrlConfig unchanged.
        if (id.isNullOrEmpty()) {
            ToastUtils.showToast("租户ID不能为空！")
            return
        }
        val ip = etIp?.text?.toString()?.trim()
        if (ip.isNullOrEmpty()) {
            ToastUtils.showToast("IP地址不能为空！")
            return
        }
        val ipValue = etIp?.text?.toString()?.trim() ?: ""
        if (!FormatUtils.checkIPV4Legal(ipValue)) {
            ToastUtils.showToast("IP地址格式不正确！")
            return
        }
        UrlConfig.HEADER_CLIENT_ID = etId?.text.toString().trim()
        // The secret is stored without any check, unlike the ID and IP.
        UrlConfig.HEADER_SECRET = etSecret?.text.toString().trim()
        UrlConfig.addDomainUrl("default_domain", "http://" + etIp?.text.toString().trim() + ":8000/")
        dialog.dismiss()
    }
}
