/*
 * Glide listener for the user avatar load that keeps the stored image cache in step and redraws
 * the header avatars. On failure it copies the cache, records the model's avatarUrl under key,
 * saves the map and, when a URL exists, reloads that URL into both head image views after a delay.
 * On success it loads the cached URL for key into the main content head view only. Both callbacks
 * return false, so Glide still applies its own result to the target.
 */
package com.calnetro.energy.home.main

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ActivityHomeMainBinding
import com.calnetro.network.data.PersonalInfoModel

class InitUserInfoGlideListener(
    private val cache: HashMap<String, String>,
    private val info: PersonalInfoModel,
    private val key: String?,
    private val activity: HomeMainActivity,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        val map = HashMap<String, String>().apply {
            putAll(cache)
            if (info.avatarUrl != null) {
                // key must be non-null whenever avatarUrl is set, or this line throws.
                this[key!!] = info.avatarUrl!!
                HandlerUtil.runOnUiThreadDelay({
                    // The activity may have closed during the 2000 delay; loading into it then is
                    // skipped.
                    if (activity.isFinishing || activity.isDestroyed) return@runOnUiThreadDelay
                    ((activity as FragmentActivity).let {
                        Glide.with(it)
                    }.load(info.avatarUrl ?: "").circleCrop()
                        .placeholder(R.mipmap.icon_user_profile_default)
                        .into((activity.binding as ActivityHomeMainBinding).idProfile.ivHead))
                    ((activity.let {
                        Glide.with(it)
                    }.load(info.avatarUrl ?: "").circleCrop()
                        .placeholder(R.mipmap.icon_user_profile_default)
                        .into((activity.binding as ActivityHomeMainBinding).idContent.ivMainHead)))

                }, 2000)
            }
        }
        // Saved even when no URL was added, rewriting an unchanged copy of the cache.
        MKDataUtil.putImageCache(map)
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // A missing key gives a null model, leaving the placeholder shown.
        Glide.with((activity as FragmentActivity).let { it })
            .load(cache[key])
            .circleCrop()
            .placeholder(R.mipmap.icon_user_profile_default)
            .into((activity.binding as ActivityHomeMainBinding).idContent.ivMainHead)
        return false
    }
}
