/*
 * Binds WebActivity's web view, progress bar and title view by ID from a root view, and clears
 * them again on unbind; the superclass handles the base activity's own bindings.
 */
package com.synonex.andriod.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.synonex.android.R;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.webContent = null;
    target.progressBar = null;
    target.txtTitle = null;

    super.unbind();
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is absent or the view found has another type.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'progressBar'", ProgressBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_page_title, "field 'txtTitle'", TextView.class);
  }
}
