/*
 * Binds SearchActivity's views by id into its public fields and routes clicks on the cancel text,
 * search field and delete icon to the activity's onClick. unbind reverses this: it clears each
 * field, detaches the three click listeners and then lets the base class finish. Each instance may
 * be unbound only once.
 */
package com.synonex.andriod.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kongzue.stacklabelview.StackLabel;
import com.synonex.andriod.ui.BaseActivity_ViewBinding;
import com.synonex.andriod.widget.edittext.DeleteEditText;
import com.synonex.android.R;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; null marks the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View txtCancelView;

  private View edSearchView;

  private View ivDelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // Fails with the given description if the id is not in the layout, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // Clicks go through DebouncingOnClickListener, so doClick, not onClick, forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onClick'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", DeleteEditText.class);
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The history layer is bound as a plain View, with no cast.
    target.layerSearchHistory = Utils.findRequiredView(source, R.id.layer_search_history, "field 'layerSearchHistory'");
    target.layerFragmentContainer = Utils.findRequiredViewAsType(source, R.id.layer_fragment_container, "field 'layerFragmentContainer'", FrameLayout.class);
    target.stackSearchHistory = Utils.findRequiredViewAsType(source, R.id.stack_search_history, "field 'stackSearchHistory'", StackLabel.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.edSearch = null;
    target.ivDel = null;
    target.layerSearchHistory = null;
    target.layerFragmentContainer = null;
    target.stackSearchHistory = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    edSearchView.setOnClickListener(null);
    edSearchView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;

    // The base class is unbound last, after this class has released its own references.
    super.unbind();
  }
}
