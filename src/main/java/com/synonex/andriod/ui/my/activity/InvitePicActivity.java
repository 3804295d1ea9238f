/*
 * Builds the shareable invite poster. initView sizes the poster images, draws a QR code of the
 * invite URL into ivQr, shows the invite code, and limits clicks on the three action buttons to
 * one per 500 ms. initView reads inviteBean directly, so it depends on the bean injected from the
 * route's "obj" extra. The download action captures layerContent as a bitmap, writes it to a
 * timestamped JPEG, tells the media store about the file, and shows a toast.
 */
package com.synonex.andriod.ui.my.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.synonex.andriod.ui.BaseActivity;
import com.synonex.andriod.ui.my.bean.InviteBean;
import com.synonex.android.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.FileUtil;
import unnamed.ViewCaptureUtil;
import unnamed.ToastUtils;
import unnamed.AppUtil;

@Route(path = "/pages/user/inviteFriends/invitePic")
public class InvitePicActivity extends BaseActivity {
    @BindView(R.id.iv_invite_bg)
    public ImageView ivInviteBg;
    @BindView(R.id.iv_invite)
    public ImageView ivInvite;
    @BindView(R.id.iv_invite_img)
    public ImageView ivInviteImg;
    @BindView(R.id.iv_rq)
    public ImageView ivQr;
    @BindView(R.id.tv_invite_code)
    public TextView txtInviteCode;
    @BindView(R.id.layer_invite_code)
    public View layerInviteCode;
    @BindView(R.id.tv_wechat)
    public TextView txtWechat;
    @BindView(R.id.tv_wechat_circle)
    public TextView txtWechatCircle;
    @BindView(R.id.tv_download)
    public TextView txtDownload;
    @BindView(R.id.layer_content)
    public View layerContent;
    @Autowired(name = "obj")
    public InviteBean inviteBean;

    private String saveBitmap(Bitmap bitmap) {
        // The file name is the current time in milliseconds, so saves made at least a millisecond
        // apart get distinct names.
        String picPath = FileUtil.saveBitmap(this, bitmap, System.currentTimeMillis() + ".jpg");
        // The media store is told about the new file so it appears in gallery apps without a
        // rescan.
        FileUtil.notifyMediaStore(this, new File(picPath));

        ToastUtils.show(this, getString(R.string.toast_save_sucess));
        return picPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_pic;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle(R.string.title_my_invite_pic);
        setToolbarColor(R.color.white);

        AppUtil.setViewSize(ivInviteBg, 506, 880);

        AppUtil.setViewSize(ivInvite, 483, 859);

        AppUtil.setViewSize(ivInviteImg, 416, 493);

        AppUtil.setViewSize(ivQr, 148, 148);

        AppUtil.setViewSize(layerInviteCode, 350, 0);

        // The QR side is 150 dp converted to pixels for this screen's density.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(inviteBean.getInvite_url(), BGAQRCodeUtil.dp2px(this, 150), Color.BLACK);
        ivQr.setImageBitmap(bitmap);
        txtInviteCode.setText(inviteBean.getInvite_code());

        RxView.clicks(txtWechat).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(clickEvent -> {

        });

        RxView.clicks(txtWechatCircle).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(clickEvent -> {

        });

        // throttleFirst passes the first click and drops any others in the next 500 ms, so a
        // double tap saves only one image.
        RxView.clicks(txtDownload).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(clickEvent -> {
            saveScreenshot();
        });
    }

    private void saveScreenshot() {
        Bitmap bitmap = ViewCaptureUtil.capture(layerContent);
        saveBitmap(bitmap);
        // The bitmap is recycled once saveBitmap returns, which frees its pixel memory, so it
        // cannot be drawn after this line.
        bitmap.recycle();
    }
}
