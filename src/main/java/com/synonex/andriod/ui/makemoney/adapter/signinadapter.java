/*
 * Binds a list of SigninBean items to rows inflated from R.layout.signinitem through the
 * BaseQuickAdapter base class; convert writes nothing into a row, so each row shows the layout as
 * inflated.
 */
package com.synonex.andriod.ui.makemoney.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synonex.andriod.ui.makemoney.bean.SigninBean;
import com.synonex.android.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class signinadapter extends BaseQuickAdapter<SigninBean, BaseViewHolder> {
    public signinadapter(List<SigninBean> data) {
        super(R.layout.signinitem, data);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, SigninBean item) {
    }

}
