/*
 * Shows each string of the list, as given, in the text view of the zfpassword layout, with one
 * cell per entry.
 */
package com.synonex.andriod.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.android.R;

import java.util.List;

import androidx.annotation.NonNull;

public class ZFpasswordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZFpasswordAdapter(List<String> list) {
        super(R.layout.zfpassword, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {

        baseViewHolder.setText(R.id.passord_text,s);

    }
}
