package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Stand-in for zhpan's BannerViewPager (com.github.zhpanvip, not served): a ViewPager2 that pages
 * the data of a BaseBannerAdapter, with the page margin, the neighbours' reveal width, the page
 * transformer and the orientation the builder sets. The indicator is not drawn, and the stand-in
 * does not turn pages by itself (auto play, loop). T, a0, Y, R and V are the indicator setters
 * under the letters the app calls: their arguments don't tell which library setter each one is.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;
    private int pageMargin;
    private int revealWidth;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignores the lifecycle. The library observes it to stop and restart auto play on pause and
     * resume.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        return this;
    }

    public BannerViewPager<T> T(int color) {
        return this;
    }

    public BannerViewPager<T> a0(int style) {
        return this;
    }

    public BannerViewPager<T> Y(int size) {
        return this;
    }

    public BannerViewPager<T> R(int size) {
        return this;
    }

    public BannerViewPager<T> V(int size) {
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pageMargin = margin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int width) {
        revealWidth = width;
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        pager.setPageTransformer(transformer);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        pager.setOrientation(orientation);
        return this;
    }

    /** Builds the pager: the adapter and, around the current page, the neighbours' reveal. */
    public BannerViewPager<T> create() {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        list.setPadding(revealWidth + pageMargin, 0, revealWidth + pageMargin, 0);
        list.setClipToPadding(false);
        pager.setAdapter(adapter);
        return this;
    }

    /** Shows the given pages. */
    public void refreshData(List<? extends T> list) {
        adapter.setData(list);
    }
}
