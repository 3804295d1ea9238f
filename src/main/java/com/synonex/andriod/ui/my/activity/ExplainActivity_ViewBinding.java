/*
 * Binds ExplainActivity's views and click handlers. The constructor looks up each required view by
 * id under the source view and stores it in the activity's public fields. It attaches debouncing
 * listeners that send taps on the back, avatar, nickname and sex views to the activity's onClick.
 * The four clickable views are kept in fields so that unbind can detach their listeners. unbind
 * nulls everything it set, and a second call throws IllegalStateException.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.andriod.widget.UserAvatarView;
import com.synonex.android.R;

public class ExplainActivity_ViewBinding implements Unbinder {
  private ExplainActivity target;

  private View viewBack;

  private View viewAvatar;

  private View viewNickname;

  private View viewSex;

  @UiThread
  public ExplainActivity_ViewBinding(ExplainActivity target) {
    // Searches from the window's decor view, which contains the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainActivity_ViewBinding(final ExplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_explain = Utils.findRequiredViewAsType(source, R.id.common_explain, "field 'common_explain'", TextView.class);
    target.bt_mine_bangding = Utils.findRequiredViewAsType(source, R.id.bt_mine_bangding, "field 'bt_mine_bangding'", UserAvatarView.class);
    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops a tap that lands before the previous click has been
    // processed, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avtor, "method 'onClick'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nicheng, "method 'onClick'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingbie, "method 'onClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.common_explain = null;
    target.bt_mine_bangding = null;
    target.user_id = null;
    target.username = null;
    target.user_sex = null;

    // Removing the listeners drops the references the views hold to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
  }
}
