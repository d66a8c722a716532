/*
 * Lists plant members with a name, an avatar, and either a join date or a pending-invitation
 * label. Avatar URLs are kept in a map stored through MKDataUtil and keyed by the URL without its
 * query string. A bind that misses the map reads it, adds the member's URL, and writes it back.
 * setData replaces the whole list, and delData removes one row.
 */
package com.calnetro.energy.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ItemSettingPlantMemberBinding
import com.calnetro.energy.home.setting.MemberManageModel
import com.calnetro.energy.utils.CalendarUtil
import com.calnetro.energy.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

internal class PlantMemberAdapter : BaseRecyclerViewAdapter(),CoroutineScope by MainScope() {

    private lateinit var mStationMember:MutableList<MemberManageModel>

    private var context: Context? = null

    init {
        mStationMember = mutableListOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_setting_plant_member,
            parent,
            false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    fun setData(eventList: List<MemberManageModel>) {
        mStationMember.clear()
        mStationMember.addAll(eventList)
        notifyDataSetChanged()
    }

    /**
     * After the removal every remaining row is rebound, so click handlers and positions from
     * earlier binds are refreshed. The position must lie within the current list.
     */
    fun delData(position: Int) {
        mStationMember.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, mStationMember.size)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as? ItemSettingPlantMemberBinding
        // Falls back to the email when the nickname is null.
        binding?.tvAccount?.text = mStationMember[position].nickName ?: mStationMember[position].email
        if (context != null && binding?.ivHead != null) {
            // The cache key drops everything from the first '?', so a.png?t=1 and a.png?t=2 share
            // one entry.
            val fileName = mStationMember[position].avatarUrl?.substringBefore('?')
            val type = object : TypeToken<HashMap<String?, String>>() {}.type
            val cacheMap =
                MKDataUtil.getImageCache(type) as HashMap<String?, String>?
            if (cacheMap != null && cacheMap.containsKey(fileName)) {
                Glide.with(binding.ivHead)
                    .load(cacheMap[fileName])
                    .circleCrop()
                    .placeholder(R.mipmap.icon_user_profile_default)
                    .into(binding.ivHead)
            } else {
                // On a miss, the saved map is copied, this member's URL is added, and the whole
                // map is written back. With a null avatar nothing is loaded, but the map is still
                // written.
                val newCacheMap = HashMap<String?, String>()
                if (cacheMap != null) {
                    newCacheMap.putAll(cacheMap)
                }
                if (mStationMember[position].avatarUrl != null) {
                    newCacheMap[fileName!!] = mStationMember[position].avatarUrl!!
                    Glide.with(binding.ivHead)
                        .load(mStationMember[position].avatarUrl?:"")
                        .circleCrop()
                        .placeholder(R.mipmap.icon_user_profile_default)
                        .into(binding.ivHead)
                }
                MKDataUtil.putImageCache(newCacheMap)
            }
        }
        binding?.tvDate?.text = context?.let { DateUtils.getStrTimeByRegion(it,mStationMember[position].createTime?.toLong(), CalendarUtil.getTimeZone()) }
        // Members with a pending share record show the waiting label. Others show createTime
        // formatted in the CalendarUtil time zone.
        if (mStationMember[position].isShareRecord) {
            binding?.tvDate?.text = context?.getString(R.string.hn_family_waiting_for_agree)
        } else {
            binding?.tvDate?.text = context?.let {
                DateUtils.getStrTimeByRegion(
                    it,
                    mStationMember[position].createTime?.toLong(),
                    CalendarUtil.getTimeZone()
                )
            }
        }
        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mStationMember.size
}
