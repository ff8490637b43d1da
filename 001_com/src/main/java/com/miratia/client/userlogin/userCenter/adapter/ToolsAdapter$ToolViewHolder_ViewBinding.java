/*
 * Fills a tool row holder's name text view and divider view from the row view, and unbind nulls
 * both fields; a second unbind throws IllegalStateException because target is already cleared.
 */
package com.miratia.client.userlogin.userCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class ToolsAdapter$ToolViewHolder_ViewBinding<T extends ToolsAdapter.ToolViewHolder> implements Unbinder {
protected T target;

    @UiThread
    public ToolsAdapter$ToolViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
        // The divider is looked up as a plain View with no cast, since ToolsAdapter only changes
        // its visibility.
        target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
        }

@Override
@CallSuper
public void unbind() {
final T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

                target.nameTextView = null;
                target.dividerView = null;

                this.target = null;
        }
        }
