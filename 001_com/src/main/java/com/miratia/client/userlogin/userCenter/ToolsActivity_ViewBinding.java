/*
 * Assigns ToolsActivity's view fields from a source view and wires three click listeners to its
 * handler methods. It keeps each clicked view so that unbind can detach its listener. The
 * constructor fills the fields, and unbind clears them along with the listeners. unbind may run
 * only once per instance: a second call finds target null and throws IllegalStateException. The
 * description strings name the field and method in the error raised when a required view is
 * missing or has the wrong type.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class ToolsActivity_ViewBinding<T extends ToolsActivity> implements Unbinder {
/**
 * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
 */
protected T target;

    /**
     * Clicked views are kept here only so that unbind can remove their listeners.
     */
    private View view839516210;

    private View view839516321;

    private View view839516324;

    @UiThread
    public ToolsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout without these views fails at bind time.
        target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.actionBarLayout, "field 'actionBarLayout'", FrameLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
        // For each clickable view, one lookup serves both the field and the listener: the view is
        // cast into the field, stored, and then given its click handler.
        View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClickBack'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view839516210 = view;
        // The debouncing listener drops a repeat click arriving before its reset is posted, so a
        // quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
{
        if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
        }
        }

@Override
public void doClick(View p0) {
        // Forwards the click to the activity's own handler, which holds the behaviour.
        target.onClickBack();
        }
        });
        view = Utils.findRequiredView(source, R.id.scanLayout, "field 'scanLayout' and method 'onScanViewClicked'");
        target.scanLayout = Utils.castView(view, R.id.scanLayout, "field 'scanLayout'", RelativeLayout.class);
        view839516321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
{
        if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
        }
        }

@Override
public void doClick(View p0) {
        target.onScanViewClicked();
        }
        });
        view = Utils.findRequiredView(source, R.id.yuebaoLayout, "field 'yuebaoLayout' and method 'onYueBaoViewClicked'");
        target.yuebaoLayout = Utils.castView(view, R.id.yuebaoLayout, "field 'yuebaoLayout'", RelativeLayout.class);
        view839516324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
{
        if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
        }
        }

@Override
public void doClick(View p0) {
        target.onYueBaoViewClicked();
        }
        });
        if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
        }
        }

@Override
@CallSuper
public void unbind() {
final T target = this.target;
        // Guards against a second unbind, since the fields below were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

                target.actionBarLayout = null;
                target.titleTextView = null;
                target.imgBack = null;
                target.scanLayout = null;
                target.yuebaoLayout = null;

                // Listeners are removed so the views stop holding the anonymous listeners, each of
                // which references target.
                view839516210.setOnClickListener(null);
        view839516210 = null;
                view839516321.setOnClickListener(null);
        view839516321 = null;
                view839516324.setOnClickListener(null);
        view839516324 = null;

        this.target = null;
        }
        }
