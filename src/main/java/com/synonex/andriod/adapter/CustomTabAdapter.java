/*
 * Feeds a RecyclerTabLayout strip from a fixed array of titles and inflates one layer_tab_item per
 * title. The base adapter holds the ViewPager given to the constructor. Each holder's click
 * handler reads that pager back through getViewPager(), so the tabs drive the pager without
 * keeping any state of their own here.
 */
package com.synonex.andriod.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synonex.andriod.widget.RecyclerTabLayout;
import com.synonex.android.R;

/**
 * Tab strip with one tab per title; tapping a tab selects the pager page at the same index.
 */
public class CustomTabAdapter extends RecyclerTabLayout.Adapter<CustomTabAdapter.ViewHolder> {
    private String[] titles = new String[1];

    public CustomTabAdapter(ViewPager viewPager, String[] titles) {
        super(viewPager);
        // The array is kept by reference, not copied. Its length is the tab count, so it has to
        // match the pager's page count.
        this.titles = titles;
    }

    /**
     * An empty titles array gives a strip with no tabs.
     */
    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void onBindViewHolder(CustomTabAdapter.ViewHolder holder, int position) {
        // The RecyclerView only binds positions below getItemCount, so the index always falls
        // within the array.
        holder.titleView.setText(titles[position]);
    }

    @Override
    public CustomTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layer_tab_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }


    /**
     * A non-static inner class, so the click handler can reach getViewPager() of the enclosing
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab's adapter position is used directly as the pager page index.
                    getViewPager().setCurrentItem(getAdapterPosition());
                }
            });
        }
    }
}
