/*
 * Binds InvitePicActivity's views on top of the base binding. The constructor calls the parent
 * first and then resolves ten required views into the activity's fields. No click listeners are
 * set at this level. unbind clears this class's fields before handing over to the parent's unbind,
 * and throws if called twice.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

public class InvitePicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held at this level so unbind can clear this class's fields, and null here means this level has
   * already been unbound.
   */
  private InvitePicActivity target;

  @UiThread
  public InvitePicActivity_ViewBinding(InvitePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePicActivity_ViewBinding(InvitePicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivInviteBg = Utils.findRequiredViewAsType(source, R.id.iv_invite_bg, "field 'ivInviteBg'", ImageView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.ivInviteImg = Utils.findRequiredViewAsType(source, R.id.iv_invite_img, "field 'ivInviteImg'", ImageView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_rq, "field 'ivQr'", ImageView.class);
    target.txtInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'txtInviteCode'", TextView.class);
    // layerInviteCode and layerContent are plain Views, so they use findRequiredView with no type
    // check.
    target.layerInviteCode = Utils.findRequiredView(source, R.id.layer_invite_code, "field 'layerInviteCode'");
    target.txtWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'txtWechat'", TextView.class);
    target.txtWechatCircle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_circle, "field 'txtWechatCircle'", TextView.class);
    target.txtDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'txtDownload'", TextView.class);
    target.layerContent = Utils.findRequiredView(source, R.id.layer_content, "field 'layerContent'");
  }

  @Override
  public void unbind() {
    InvitePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInviteBg = null;
    target.ivInvite = null;
    target.ivInviteImg = null;
    target.ivQr = null;
    target.txtInviteCode = null;
    target.layerInviteCode = null;
    target.txtWechat = null;
    target.txtWechatCircle = null;
    target.txtDownload = null;
    target.layerContent = null;

    // The parent's unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
