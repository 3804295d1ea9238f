/*
 * Binds each banner entry to one page of the home banner. The item_home_banner layout supplies an
 * ImageView. Glide loads the entry's image URL into it, and a click on the image passes the
 * entry's src link to Router.navigate.
 */
package com.synonex.andriod.ui.home.ftagment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.synonex.andriod.bean.InitBean;
import com.synonex.android.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import unnamed.Router;

public class HomeBannerAdapter extends BaseBannerAdapter<InitBean.Banner> {

    /**
     * This context is passed to Glide.with on every image load.
     */
    private Context context;

    public HomeBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(BaseViewHolder<InitBean.Banner> holder, final InitBean.Banner data, int position, int pageSize) {
        // R.id.iv_banner must exist in item_home_banner, the layout that getLayoutId returns for
        // every page.
        ImageView imageView = holder.findViewById(R.id.iv_banner);
        final String imgUrl = data.getImg();
        final String src = data.getSrc();
        loadImage(imageView, imgUrl);
        // A new listener is set on each bind. It replaces any listener that a reused holder kept
        // from an earlier entry, so a click always opens the link of the entry now shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the link is opened even when it is empty
                Router.navigate(src);
            }
        });
    }


    /**
     * Loads with Glide tied to the adapter's context and the default options.
     */
    private void loadImage(ImageView imageView, String imgUrl) {
        RequestBuilder<Drawable> imageRequest = Glide.with(context).load(imgUrl);
        imageRequest.apply(new RequestOptions()).into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }
}
