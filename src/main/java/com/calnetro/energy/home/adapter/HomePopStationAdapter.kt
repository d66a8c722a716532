/*
 * Lists stations in a popup. Each row caps the name's width, shows a share icon for stations the
 * user does not own, and shows a check mark on the row at mPos. The list passed to the constructor
 * is the adapter's backing store, and setList clears and refills it in place. Row taps go to the
 * given listener along with the name view and position.
 */
package com.calnetro.energy.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.home.R
import com.calnetro.network.data.StationModel

class HomePopStationAdapter(
    private val dataList: MutableList<StationModel>,
    private val mOnItemClickListener: BaseRecyclerViewAdapter.OnItemClickListener?
) : RecyclerView.Adapter<HomePopStationAdapter.MyViewHolder>() {
    private var mPos: Int = -1

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val clFamilyPop: ConstraintLayout = view.findViewById(R.id.clFamilyPop)
        val tvStationName: TextView = view.findViewById(R.id.tvStationName)
        val ivChoose: ImageView = view.findViewById(R.id.ivChoose)
        val ivShare: ImageView = view.findViewById(R.id.ivShare)
    }

    /**
     * A null or empty argument leaves the adapter empty but still refreshes.
     */
    fun setList(list:List<StationModel>?){
        dataList.clear()
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * No range check: -1 or an index past the end simply shows no check mark.
     */
    fun setSelected(position: Int) {
        mPos = position
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_station, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Half the device's screen width, taken from system display metrics rather than the
        // parent; for example, 1080 px gives a 540 px cap.
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels * 2 / 4
        val params = holder.tvStationName.layoutParams
        // The name is measured with the view's own paint. Text wider than the cap gets a fixed
        // width at the cap; otherwise the view wraps its content.
        if (holder.tvStationName.paint.measureText(dataList[position].name) > maxWidth) {
            params.width = maxWidth
        } else {
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        holder.tvStationName.layoutParams = params
        holder.tvStationName.text = dataList[position].name
        // owner true hides the share icon, false shows it, and null also hides it.
        dataList[position].owner?.let {
            if (it){
                holder.ivShare.visibility = View.GONE
            }else{
                holder.ivShare.visibility = View.VISIBLE
            }
        }?:let {
            holder.ivShare.visibility = View.GONE
        }
        if (position == mPos) {
            holder.ivChoose.visibility = View.VISIBLE
        } else {
            holder.ivChoose.visibility = View.GONE
        }
        // With no listener, no click handler is attached. The position used is the one captured at
        // bind time.
        mOnItemClickListener?.let {
            holder.clFamilyPop.setOnClickListener {
                mOnItemClickListener.onItemClick(holder.tvStationName, position)
            }
        }
    }

}
