/*
 * Shows invite email strings in a list, each row with the text and a delete icon. Taps on either
 * view go to the fragment's onItemClick with the row position and the tapped view. setList
 * replaces the whole list and redraws every row.
 */
package com.calnetro.energy.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calnetro.energy.home.R
import com.calnetro.energy.home.setting.SettingPlantInviteFragment

/**
 * 分享邀请的adapter
 */
class StationInviteAdapter(
    private val dataList: MutableList<String>,
    private val mOnItemClickListener: SettingPlantInviteFragment,
) : RecyclerView.Adapter<StationInviteAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_station_invite, parent, false)
        return MyViewHolder(view)
    }

    /**
     * The old entries are cleared first, so a null or empty argument leaves the list empty.
     */
    fun setList(list: MutableList<String>?) {
        dataList.clear()
        list?.apply {
            if (isNotEmpty())
                dataList.addAll(this)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = dataList[position]
        holder.tvInviteEmail.text = data
        holder.tvInviteEmail.setOnClickListener {
            // The position is the one captured when the row was bound.
            mOnItemClickListener.onItemClick(position = position, view = holder.tvInviteEmail)
        }
        holder.ivDelete.setOnClickListener {
            mOnItemClickListener.onItemClick(position = position, view = holder.ivDelete)
            // Removes the first entry equal to this row's string, after the fragment has been told
            // about the click.
            dataList.remove(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvInviteEmail: TextView = view.findViewById(R.id.tvInviteEmail)
        val ivDelete: ImageView = view.findViewById(R.id.ivDelete)
    }
}
