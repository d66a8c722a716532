/*
 * Shows saved login emails in a RecyclerView, each row with the email text and a delete icon.
 * setList replaces the backing list and redraws it. Each row's clicks go to the LoginFragment with
 * the tapped view and the row position, so the fragment tells selection from deletion by which
 * view it receives.
 */
package com.calnetro.energy.usercenter.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calnetro.energy.usercenter.R

class LoginDownAdapter(
    private val dataList: MutableList<LoginInfoViewModel>, private val mOnItemClickListener: LoginFragment
) : RecyclerView.Adapter<LoginDownAdapter.MyViewHolder>() {

    /**
     * The list is cleared first, so passing null or an empty list leaves the adapter showing no
     * rows.
     */
    fun setList(list: List<LoginInfoViewModel>?) {
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_login_email, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tvEmail.text = dataList[position].email
        holder.tvEmail.setOnClickListener {
            mOnItemClickListener.onItemClick(holder.tvEmail, position)
        }
        holder.ivDeleteEmail.setOnClickListener {
            mOnItemClickListener.onItemClick(holder.ivDeleteEmail, position)
            // The fragment is notified before the entry is taken out of dataList, so it can still
            // read the item at position.
            dataList.remove(dataList[position])
        }
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvEmail: TextView = view.findViewById(R.id.tvEmail)
        val ivDeleteEmail: ImageView = view.findViewById(R.id.ivDeleteEmail)
    }
}
