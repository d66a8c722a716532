package com.calnetro.network.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * description: 意见反馈相关
 */
@Parcelize
data class FeedbackInfoModel(var id: String?, var identifier: String?, var name: String?) :
    Parcelable
