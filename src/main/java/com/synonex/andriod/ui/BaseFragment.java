/*
 * Base fragment that inflates getLayoutId without attaching it, binds the optional title bar views
 * and offers the same null-safe title helpers as BaseActivity. The lifecycle fixes the order of
 * work. onCreate registers with EventBus when isEventBusEnabled is true, and onCreateView inflates
 * and binds. onViewCreated pads the toolbar wrapper, runs initViews and wires the back arrow,
 * onActivityCreated calls initData, and onDestroy unbinds and unregisters.
 */
package com.synonex.andriod.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synonex.android.R;

import org.greenrobot.eventbus.EventBus;
import unnamed.StatusBarUtil;

/**
 * Description:  基类Fragment，提供标题栏共用功能
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Padded down by the status bar height in applyToolbarPadding so the title bar clears the
     * status bar.
     */
    @BindView(R.id.layer_toolbar_wrapper)
    @Nullable
    public View layerToolBarWrapper;  // 标题栏

    @BindView(R.id.iv_back)
    @Nullable
    public ImageView ivBack; // 左边返回按钮

    @BindView(R.id.txt_page_title)
    @Nullable
    public TextView txtPageTitle;  // 标题文本域

    @BindView(R.id.txt_right)
    @Nullable
    public TextView txtRight;  // 右边可点击文本信息

    /**
     * Set in onCreateView and released in onDestroy, so onDestroy expects the view to have been
     * created.
     */
    public Unbinder unbinder;

    /**
     * Back finishes the host activity, not just this fragment; the null check covers a fragment
     * that is no longer attached.
     */
    private void setupBackButton() {
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    private void applyToolbarPadding() {
        if (layerToolBarWrapper != null) {
            layerToolBarWrapper.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        }
    }

    public void hideBackButton() {
        if (ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }
    }

    public void setPageTitle(int titleResId) {
        if (txtPageTitle != null) {
            txtPageTitle.setText(titleResId);
        }
    }

    public void setPageTitle(String title) {
        if (txtPageTitle != null) {
            txtPageTitle.setText(title);
        }
    }

    public void setRightText(int rightResId) {
        if (txtRight != null) {
            txtRight.setText(rightResId);
        }
    }

    public void setRightText(String right) {
        if (txtRight != null) {
            txtRight.setText(right);
        }
    }

    public void setBackIcon(){
        if (ivBack != null){
            ivBack.setImageResource(R.mipmap.wbcf_back);
        }
    }

    public void setRightTextWhite(){
        if (txtRight != null){
            txtRight.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
    }

    public void setTitleWhite(){
        if (txtPageTitle != null){
            txtPageTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
    }

    public void setRightOnClickListener(View.OnClickListener onClickListener){
        if (txtRight != null){
            txtRight.setOnClickListener(onClickListener);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册成为订阅者
        if (!EventBus.getDefault().isRegistered(this) && isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(),container,false);
        // Binds against the inflated view, since the fragment has no view of its own until this
        // method returns.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews sees the padded toolbar, and setupBackButton runs after it, so it replaces any
        // back click listener a subclass sets in initViews.
        applyToolbarPadding();
        initViews(); // 初始化直接关联的View对象
        setupBackButton(); //点击左上角 < 返回按钮
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs once the host activity's onCreate has finished, after initViews.
        initData();
    }

    /**
     * 初始化默认加载直接关联的View的实例
     */
    public void initViews() {
    }

    public void initData() {
    }

    public abstract int getLayoutId();

    /**
     * Read in onCreate and again in onDestroy, so an override must return the same value both
     * times for registration and unregistration to match.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

}
