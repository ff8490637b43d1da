/*
 * Fills YebFuncEntryItemView's title and content fields from its view tree and clears them on
 * unbind. A missing view, or one of the wrong type, makes the lookup throw at bind time.
 */
package com.miratia.client.property.yuebao.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;

public class YebFuncEntryItemView_ViewBinding<T extends YebFuncEntryItemView> implements Unbinder {
  protected T target;

  @UiThread
  public YebFuncEntryItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.content = null;

    this.target = null;
  }
}
