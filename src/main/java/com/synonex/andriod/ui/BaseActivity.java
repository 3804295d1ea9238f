/*
 * Base screen that inflates the subclass layout from getLayoutId, binds the optional shared title
 * bar views and offers null-safe helpers for the title, right-hand text, back icon and colors.
 * onCreate fixes the order of work: injection, inflating and setting the content view, optional
 * status bar padding, view binding, toolbar setup, the initView hook, then registration with
 * AppManager, which onDestroy undoes. Subclasses steer the window through overridable flags.
 * isImmersiveEnabled and isHideStatusBar are read again on every focus change to apply immersive
 * or fullscreen flags and a transparent status bar.
 */
package com.synonex.andriod.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synonex.android.R;

import unnamed.AppManager;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;

/**
 * Description:  基类Activity，提供标题栏共用功能
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.layer_toolbar)
    @Nullable
    public View layerToolbar;

    @BindView(R.id.iv_back)
    @Nullable
    public ImageView ivBack;

    @BindView(R.id.txt_page_title)
    @Nullable
    public TextView txtPageTitle;

    @BindView(R.id.txt_right)
    @Nullable
    public TextView txtRight;


    /**
     * Holds the binding made in onCreate; calling unbind on it goes through
     * BaseActivity_ViewBinding.unbind, which sets the four view fields back to null.
     */
    public Unbinder unbinder;
    private int statusBarFlags;
    /**
     * Root of the inflated subclass layout, kept so applyStatusBarPadding can pad it.
     */
    private View contentView;

    /**
     * Does nothing unless immersive mode is requested and the device runs API 19 or later;
     * otherwise content is laid out behind the bars, both status and navigation bars are hidden,
     * and the sticky flag makes bars that are swiped in hide again.
     */
    private void applyImmersive(boolean isImmersive) {
        if (!isImmersive || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Reads bound fields, so it must run after binding: the back arrow finishes this activity, and
     * the toolbar gets top padding equal to the status bar height so its content sits below a
     * transparent status bar.
     */
    private void initToolbar() {
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        if (layerToolbar != null) {
            layerToolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    /**
     * Pads only when a subclass overrides shouldPadContent to return true; it needs contentView,
     * so it must run after inflation.
     */
    private void applyStatusBarPadding() {
        if (shouldPadContent()) {
            contentView.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    public void hideBackButton() {
        if (ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * True when either subclass hook asks for it; being final, it can only change through those
     * two hooks.
     */
    final public boolean isFullScreen() {
        return isImmersiveEnabled() || isHideStatusBar();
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

    /**
     * Takes a color resource id, not a color value, and resolves it through ContextCompat before
     * applying it.
     */
    public void setToolbarColor(int color) {
        layerToolbar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public boolean shouldPadContent() {
        return false;
    }

    /**
     * Example: when not full screen, API 21 gives true (19 ≤ 21 < 22) and API 23 gives false; when
     * full screen, any API from 19 up gives true.
     */
    public boolean shouldApplyTopPadding() {
        int sdk = Build.VERSION.SDK_INT;
        return isFullScreen() ? sdk >= Build.VERSION_CODES.KITKAT : (sdk < Build.VERSION_CODES.LOLLIPOP_MR1 && sdk >= Build.VERSION_CODES.KITKAT);
    }

    /**
     * True only on API 19 to 21, the same range the non-full-screen branch of
     * shouldApplyTopPadding uses.
     */
    public boolean isLegacyTranslucentSdk() {
        int sdk = Build.VERSION.SDK_INT;
        return (sdk < Build.VERSION_CODES.LOLLIPOP_MR1 && sdk >= Build.VERSION_CODES.KITKAT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is inflated, so whatever it sets on this activity is already in
        // place when initView runs.
        ServiceLocator.getInstance().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This runs before setContentView, so the content frame may have no child yet; the
            // null check covers that case.
            View innerContent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (innerContent != null) {
                innerContent.setFitsSystemWindows(true);
            }
        }

        // Inflating with a null parent drops the root's XML layout params; setContentView(View)
        // then gives the view match-parent params.
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(contentView);
        applyStatusBarPadding();

        // Binding must follow setContentView because the binding looks views up under the window's
        // decor view.
        unbinder = ButterKnife.bind(this);

        // initToolbar and initView read the bound fields, so both come after bind; subclasses
        // build their screens in initView.
        initToolbar();
        initView();
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window gains focus; on loss of focus the argument is false, so
        // nothing is changed.
        applyImmersive(hasFocus && isImmersiveEnabled());
        if (isHideStatusBar()) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        // Runs on every focus change, whatever the two hooks return.
        StatusBarUtil.setTransparent(this);
    }

    /**
     * Overridden by subclasses to enable immersive mode when the window gains focus.
     */
    public boolean isImmersiveEnabled() {
        return false;
    }

    public boolean isHideStatusBar() {
        return false;
    }

    public boolean isCustomStatusBar() {
        return false;
    }

    /**
     * Layout resource inflated in onCreate; every subclass must supply one.
     */
    public abstract int getLayoutId();

    public void initView() {
    }

    public void setBackIcon() {
        if (ivBack != null) {
            ivBack.setImageResource(R.mipmap.wbcf_back);
        }
    }

    public void setLightStyle() {
        setTitleWhite();
        if (txtRight != null) {
            txtRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        if (ivBack != null) {
            ivBack.setImageResource(R.mipmap.icon_back);
        }
    }

    public void setTitleWhite() {
        if (txtPageTitle != null) {
            txtPageTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    public void setRightOnClickListener(View.OnClickListener onClickListener) {
        if (txtRight != null) {
            txtRight.setOnClickListener(onClickListener);
        }
    }

}
