/*
 * Connects ZFPasswordActivity's views to its @BindView fields when the binding is constructed, and
 * releases them in unbind. unbind must follow the constructor and run at most once. The
 * constructor looks up the keypad RecyclerView, the six TextView digit boxes and the close icon in
 * the source view. It also keeps each clickable view in a field of its own, so its listener can be
 * removed later. All seven clickable views send their clicks to ZFPasswordActivity.onClick through
 * a DebouncingOnClickListener, which ignores rapid repeat taps.
 */
package com.synonex.andriod.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.android.R;

/**
 * Wires ZFPasswordActivity's keypad grid, six digit boxes and close icon. Every click reaches the
 * activity's onClick through DebouncingOnClickListener.
 */
public class ZFPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is null once unbind has run, which makes any further unbind throw.
   */
  private ZFPasswordActivity target;

  /**
   * Copies of the clicked views, kept so unbind can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View num1View;

  private View num2View;

  private View num3View;

  private View num4View;

  private View num5View;

  private View num6View;

  private View closeView;

  @UiThread
  public ZFPasswordActivity_ViewBinding(ZFPasswordActivity activity) {
    // Looks views up from the decor view, so the ids may sit anywhere in the activity's window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ZFPasswordActivity_ViewBinding(final ZFPasswordActivity target, View source) {
    // The parent's bindings are made first. A missing required id makes Utils.findRequiredView
    // throw, and binding stops there.
    super(target, source);

    this.target = target;

    // The grid has no click binding here. The activity handles its key presses through the
    // adapter's child-click listener.
    target.grid_keyboard = Utils.findRequiredViewAsType(source, R.id.grid_keyboard, "field 'grid_keyboard'", RecyclerView.class);
    View view;
    // Each digit box is found once. It is stored on the activity as a TextView and kept here as a
    // plain View for later cleanup.
    view = Utils.findRequiredView(source, R.id.txt_num1, "field 'txt_num1' and method 'onClick'");
    target.txt_num1 = Utils.castView(view, R.id.txt_num1, "field 'txt_num1'", TextView.class);
    num1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every box and the close icon call the same activity method. onClick tells them apart by
        // view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_num2, "field 'txt_num2' and method 'onClick'");
    target.txt_num2 = Utils.castView(view, R.id.txt_num2, "field 'txt_num2'", TextView.class);
    num2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_num3, "field 'txt_num3' and method 'onClick'");
    target.txt_num3 = Utils.castView(view, R.id.txt_num3, "field 'txt_num3'", TextView.class);
    num3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_num4, "field 'txt_num4' and method 'onClick'");
    target.txt_num4 = Utils.castView(view, R.id.txt_num4, "field 'txt_num4'", TextView.class);
    num4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_num5, "field 'txt_num5' and method 'onClick'");
    target.txt_num5 = Utils.castView(view, R.id.txt_num5, "field 'txt_num5'", TextView.class);
    num5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_num6, "field 'txt_num6' and method 'onClick'");
    target.txt_num6 = Utils.castView(view, R.id.txt_num6, "field 'txt_num6'", TextView.class);
    num6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The close icon has only a click handler and no activity field, so closeView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ZFPasswordActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled before the listeners are removed. That is possible
    // because the raw views are still held in this object's own fields.
    target.grid_keyboard = null;
    target.txt_num1 = null;
    target.txt_num2 = null;
    target.txt_num3 = null;
    target.txt_num4 = null;
    target.txt_num5 = null;
    target.txt_num6 = null;

    // Removing the listeners drops their link back to the activity.
    num1View.setOnClickListener(null);
    num1View = null;
    num2View.setOnClickListener(null);
    num2View = null;
    num3View.setOnClickListener(null);
    num3View = null;
    num4View.setOnClickListener(null);
    num4View = null;
    num5View.setOnClickListener(null);
    num5View = null;
    num6View.setOnClickListener(null);
    num6View = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
