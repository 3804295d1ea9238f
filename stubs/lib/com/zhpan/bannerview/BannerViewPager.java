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
 * the data of a BaseBannerAdapter. The builder setters keep the obfuscated names the app calls:
 * {@code e0} lifecycle, {@code M} adapter, {@code i0} page margin, {@code n0} reveal width,
 * {@code l0} page transformer, {@code j0} orientation, {@code i} create, {@code E} refreshData.
 * The indicator ({@code U}, {@code T}, {@code a0}, {@code Y}, {@code R}, {@code V}) is not drawn and
 * the stand-in does not turn pages by itself ({@code O} auto play, {@code N} loop).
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

    public BannerViewPager<T> e0(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T> M(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> U(int normalColor, int checkedColor) {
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

    public BannerViewPager<T> i0(int margin) {
        pageMargin = margin;
        return this;
    }

    public BannerViewPager<T> n0(int width) {
        revealWidth = width;
        return this;
    }

    public BannerViewPager<T> l0(ViewPager2.PageTransformer transformer) {
        pager.setPageTransformer(transformer);
        return this;
    }

    public BannerViewPager<T> O(boolean autoPlay) {
        return this;
    }

    public BannerViewPager<T> N(boolean canLoop) {
        return this;
    }

    public BannerViewPager<T> j0(int orientation) {
        pager.setOrientation(orientation);
        return this;
    }

    /** Builds the pager: the adapter and, around the current page, the neighbours' reveal. */
    public BannerViewPager<T> i() {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        list.setPadding(revealWidth + pageMargin, 0, revealWidth + pageMargin, 0);
        list.setClipToPadding(false);
        pager.setAdapter(adapter);
        return this;
    }

    /** Shows the given pages. */
    public void E(List<? extends T> list) {
        adapter.setData(list);
    }
}
