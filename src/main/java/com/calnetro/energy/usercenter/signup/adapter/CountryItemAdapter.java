/*
 * Shows a list of RegionModel entries by name and reports the tapped entry to a
 * CountryItemListener. Rows are inflated from item_country once and then reused through a
 * ViewHolder kept as the view tag. setList swaps the backing list and triggers a redraw.
 */
package com.calnetro.energy.usercenter.signup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnetro.energy.usercenter.R;
import com.calnetro.network.data.RegionModel;

import java.util.List;

public class CountryItemAdapter extends BaseAdapter {

    private Context context;
    private List<RegionModel> list;
    private CountryItemListener listener;

    public CountryItemAdapter(Context context, List<RegionModel> list, CountryItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A recycled row already carries its ViewHolder in the tag, so only the text and the click
     * handler are rebound. The lambda captures position i and reads the list field when the tap
     * happens, so it reports the entry at that position in whichever list is current then.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_country, null);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tvRegionName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvName.setText(list.get(i).getName());
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.click(list.get(i));
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tvName;
    }

    /**
     * The field is pointed at the new list rather than filled from it, and notifyDataSetChanged
     * makes the view call getCount and getView again.
     */
    public void setList(List<RegionModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
