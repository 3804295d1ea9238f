/*
 * Runs the "about" screen. onCreate binds the layout's views through ButterKnife and then runs
 * init, which sets up the shared title bar, starts a background fetch of the about data and fills
 * the version label. Taps on the back button and four rows all reach onClick. It either finishes
 * the screen, opens the web page route with a local asset or a server URL, or starts an update
 * check. The update check compares the server's version with the installed versionCode and hands a
 * newer APK to the download manager. The unbinder obtained in onCreate is released in onDestroy.
 */
package com.synonex.andriod.ui.my.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.azhon.appupdate.manager.DownloadManager;
import com.synonex.andriod.bean.DownloadApkBean;
import com.synonex.andriod.ui.my.bean.AboutBean;
import com.synonex.android.R;

import unnamed.ApiCallback;
import unnamed.ApiService;
import unnamed.AppUtil;
import unnamed.Router;
import unnamed.StatusBarUtil;

public class AboutAsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set from the getAbout response; they stay null until that callback has run.
     */
    private String agreement, privacy, about;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.txt_version)
    public TextView txtVersion;
    @BindView(R.id.common_title)
    public TextView common_title;
    @BindView(R.id.common_explain)
    public TextView common_explain;
    private Unbinder unbinder;

    /**
     * Asynchronous: the three fields change only on success, so a pending or failed request leaves
     * their earlier values in place.
     */
    private void loadAboutInfo() {
        ApiService.getAbout().subscribe(new ApiCallback<AboutBean>() {
            @Override
            public void onSuccess(AboutBean s) {
                agreement = s.getData().getAgreement();
                privacy = s.getData().getPrivacy();
                about = s.getData().getAbout();
            }
        });
    }


    /**
     * Only the success path is handled, so a failed request gives the user no feedback.
     */
    private void checkAppUpdate() {
        ApiService.getDownloadApk().subscribe(new ApiCallback<DownloadApkBean>() {
            @Override
            public void onSuccess(DownloadApkBean s) {
                try {
                    // Downloads only when the server number is strictly greater than the installed
                    // versionCode. For example, "12" against an installed 11 starts the download,
                    // while "11" does nothing. A non-numeric "abc" also does nothing, because the
                    // NumberFormatException is swallowed below.
                    if (Integer.parseInt(s.getApk_version()) > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                        String content = s.getContent();
                        String url = s.getApk_download_url();
                        //下载APK
                        DownloadManager.getInstance(AboutAsActivity.this)
                                .setApkName("appupdate.apk")
                                .setApkUrl(url)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setApkVersionCode(Integer.parseInt(s.getApk_version()))
                                .setApkDescription(content)
                                .setApkVersionName(s.getVersionName())
                                .download();
                    }
                } catch (NumberFormatException | PackageManager.NameNotFoundException ignored) {

                }
            }
        });
    }


    private void init() {
        common_title.setText("关于我们");
        common_title.setTextColor(Color.parseColor("#333333"));
        common_explain.setVisibility(View.GONE);

        loadAboutInfo();

        AppUtil.setViewSize(icon, 180, 180);
        // Joins the app name, the literal "1.0.0" and latter_version with no separators, so the
        // label does not come from the package info.
        txtVersion.setText(String.format("%s%s%s", getString(R.string.app_name), "1.0.0", getString(R.string.latter_version)));
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_about_as);
        // Must follow setContentView, because the binding searches the window's decor view; init
        // comes after because it uses the bound fields.
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.common_back, R.id.useragreement, R.id.userprivacy, R.id.userupdating, R.id.userabout})
    public void onClick(View v) {
        // Each case matches one id in @OnClick above. Both local pages and the server page go to
        // the same "/pages/web" route under the key "url".
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.useragreement://用户协议
                Router.navigate("/pages/web", "url", "file:///android_asset/web_user_agreement.html");
                break;
            case R.id.userprivacy://隐私政策
                Router.navigate("/pages/web", "url", "file:///android_asset/web_privacy.html");
                break;
            case R.id.userabout://关于我们
                Router.navigate("/pages/web", "url", ApiService.baseUrl + "api/download/about.html");
                break;
            case R.id.userupdating://检查更新
                checkAppUpdate();
                break;
        }
    }

}
