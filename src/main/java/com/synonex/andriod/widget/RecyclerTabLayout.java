/*
 * Tabs are items of a horizontal RecyclerView, and the adapter keeps the selected index. select()
 * is the one path that updates that index, rebinds the tabs, scrolls the selected tab into view
 * and redraws. Selection flows one way: a tab tap asks the pager for its page, the pager's page
 * change calls select, and onDraw then paints the underline beneath the selected tab if it is on
 * screen. setTabMinWidth must come before setUpWithViewPager, because the adapter copies the width
 * when it is made.
 */
package com.synonex.andriod.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs kept in step with a ViewPager: tapping a tab shows its page, paging marks its tab
 * and the selected tab is underlined. setUpWithViewPager makes one tab per page title.
 */
public class RecyclerTabLayout extends RecyclerView {
    private final Paint indicatorPaint = new Paint();
    /**
     * Copied into the adapter at setup, so later changes do not reach the existing tabs.
     */
    private int mTabMinWidth;
    private ViewPager viewPager;
    private Adapter<?> adapter;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this call the underline would never be
        // drawn.
        setWillNotDraw(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The same red as the selected tab's text in DefaultAdapter.
        indicatorPaint.setColor(Color.parseColor("#F64E52"));
    }

    public void setTabMinWidth(int tabMinWidth) {
        mTabMinWidth = tabMinWidth;
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Replaces any earlier adapter; each call also adds another page listener to the pager.
        adapter = new DefaultAdapter(viewPager, mTabMinWidth);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The observer is registered only if the pager already has an adapter; an adapter set
        // later is not observed.
        if (viewPager.getAdapter() != null) {
            // the tabs follow the pages when the pager's adapter changes
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    select(viewPager.getCurrentItem());
                }
            });
        }
        setAdapter(adapter);
        // Marks the pager's current page straight away, because no page-change event fires for the
        // page already shown.
        select(viewPager.getCurrentItem());
    }

    /**
     * Moves both the pager and the tabs; when the pager's page actually changes, onPageSelected
     * calls select again with the same position.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        select(position);
    }

    private void select(int position) {
        // Before setup there are no tabs to update.
        if (adapter == null) {
            return;
        }
        adapter.setCurrentIndicatorPosition(position);
        // Rebinds every tab, so both the old and the new selected tab get their text colors.
        adapter.notifyDataSetChanged();
        scrollToPosition(position);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        // The holder is null when the selected tab is scrolled off screen, so no underline is
        // drawn then.
        ViewHolder holder = findViewHolderForAdapterPosition(adapter.getCurrentIndicatorPosition());
        if (holder != null) {
            View tab = holder.itemView;
            // Draws a 6 px bar along the bottom edge of the view, spanning from the tab's left
            // edge to its right edge.
            canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    /** The tabs of a RecyclerTabLayout, bound to the pager they switch. */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        /**
         * Bound once in the constructor; the tabs read their titles and count from this pager's
         * adapter.
         */
        protected ViewPager mViewPager;
        /**
         * Starts at 0 and changes only through setCurrentIndicatorPosition.
         */
        protected int mIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }

        public void setCurrentIndicatorPosition(int indicatorPosition) {
            mIndicatorPosition = indicatorPosition;
        }

        public int getCurrentIndicatorPosition() {
            return mIndicatorPosition;
        }
    }

    /** One text tab per page title of the pager; the selected one is red. */
    static class DefaultAdapter extends Adapter<DefaultAdapter.TabHolder> {
        private final int tabMinWidth;

        DefaultAdapter(ViewPager viewPager, int tabMinWidth) {
            super(viewPager);
            this.tabMinWidth = tabMinWidth;
        }

        @Override
        public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            tab.setGravity(Gravity.CENTER);
            // A tabMinWidth of 0, the default, sets no minimum width.
            tab.setMinWidth(tabMinWidth);
            tab.setPadding(24, 0, 24, 0);
            tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new TabHolder(tab);
        }

        @Override
        public void onBindViewHolder(TabHolder holder, int position) {
            // Titles come from the pager's adapter; getItemCount reports 0 when there is none, so
            // no tab is bound then.
            holder.title.setText(mViewPager.getAdapter().getPageTitle(position));
            holder.title.setTextColor(position == getCurrentIndicatorPosition() ? Color.parseColor("#F64E52") : Color.parseColor("#333333"));
        }

        @Override
        public int getItemCount() {
            // The tab count follows the pager's page count, and is 0 when the pager has no
            // adapter.
            return mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        }

        class TabHolder extends RecyclerView.ViewHolder {
            final TextView title;

            TabHolder(TextView itemView) {
                super(itemView);
                title = itemView;
                // Only moves the pager; the tab highlight follows through the page-change listener
                // added in setUpWithViewPager.
                itemView.setOnClickListener(v -> mViewPager.setCurrentItem(getAdapterPosition()));
            }
        }
    }
}
