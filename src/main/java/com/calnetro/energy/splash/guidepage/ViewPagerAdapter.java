/*
 * Supplies two guide pages through a RecyclerView adapter. getItemCount takes its size from
 * imgRes, which the constructor fills with two entries, so only positions 0 and 1 exist.
 * onCreateViewHolder inflates item_page and records the parent's Context, which onBindViewHolder
 * later uses to load an animated image, so a bind depends on a holder having been created first.
 * Each bind sets its page's title, body and button text, switches which image area is visible, and
 * wires the button to report the page position to the listener set through
 * setOnButtonClickListener.
 */
package com.calnetro.energy.splash.guidepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.splash.R;
import com.calnetro.energy.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewPagerViewHolder> {
    /**
     * Sets the item count, one entry per page; each entry is also applied to the first image view
     * at the end of onBindViewHolder.
     */
    private List<Integer> imgRes = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and reused by every later bind.
     */
    private Context context;
    /**
     * May stay null; button clicks are then ignored.
     */
    private OnButtonClickListener onButtonClickListener;

    public ViewPagerAdapter() {

        imgRes.add(R.drawable.md_transparent);
        imgRes.add(R.drawable.md_transparent);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(int position);
    }


    @Override
    public ViewPagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new ViewPagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewPagerViewHolder holder, int position) {
        // Each branch sets the visibility of both image areas because holders are recycled, so a
        // holder that last showed page 1 gets clPageTwo hidden again when reused for page 0.
        if(position==0){
            holder.mTvTitle.setText(R.string.hn_boot_live_view);
            holder.mTvContent.setText(R.string.hn_boot_get_real_time);
            holder.mButtonNext.setText(R.string.hn_common_next);
            holder.mGuideImg.setVisibility(View.VISIBLE);
            holder.clPageTwo.setVisibility(View.GONE);
            GlideUtil.Companion.loadGifImage(context,holder.mGuideImg,R.drawable.icon_base_house);
        }else if(position==1){
            holder.mTvTitle.setText(R.string.hn_boot_data_visualization);
            holder.mTvContent.setText(R.string.hn_boot_view_plant_related);
            holder.mButtonNext.setText(R.string.hn_common_finish);
            holder.mGuideImg.setVisibility(View.GONE);
            holder.clPageTwo.setVisibility(View.VISIBLE);
            GlideUtil.Companion.loadGifImage(context,holder.mGuideImgTwo,R.drawable.guide_page_two);
        }

        // The lambda captures position when the holder is bound, so the listener gets 0 from the
        // first page and 1 from the second.
        holder.mButtonNext.setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonClick(position);
            }
        });
        // Runs for every page after the branch above; positions stay within imgRes because
        // getItemCount returns its size.
        holder.mGuideImg.setImageResource(imgRes.get(position));


    }

    @Override
    public int getItemCount() {
        return imgRes.size();
    }

    /**
     * Finds its views once per created holder, so each bind only sets content.
     */
    static class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        ImageView mGuideImg;
        ImageView mGuideImgTwo;

        TextView mTvTitle;

        TextView mTvContent;
        ConstraintLayout clPageTwo;
        Button mButtonNext;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            mGuideImg = itemView.findViewById(R.id.ivGuideImg);
            mGuideImgTwo = itemView.findViewById(R.id.ivGuideImgTwo);
            mTvTitle = itemView.findViewById(R.id.tvTitle);
            mTvContent = itemView.findViewById(R.id.tvContent);
            mButtonNext = itemView.findViewById(R.id.btnNext);
            clPageTwo=itemView.findViewById(R.id.clPageTwo);
        }
    }
}
