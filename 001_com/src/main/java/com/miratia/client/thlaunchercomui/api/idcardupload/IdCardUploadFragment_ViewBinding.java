/*
 * Wires an IdCardUploadFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the target's fields, and attaches debouncing click listeners: the four
 * front-side views call onFrontCameraViewClick and the four back-side views call
 * onBackCameraViewClicked. It also copies ten string resources into the target. unbind reverses
 * this by nulling the target's view fields, detaching the listeners it kept references to, and
 * clearing target, so a second unbind call throws IllegalStateException. The constructor must run
 * on the UI thread before the fragment reads any bound field.
 */
package com.miratia.client.thlaunchercomui.api.idcardupload;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.progressview.progresshud.SpinView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.R;

public class IdCardUploadFragment_ViewBinding<T extends IdCardUploadFragment> implements Unbinder {
    /**
     * The fragment being populated; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Only views that received a click listener are kept here, so unbind can detach those
     * listeners; views bound only as fields need no such reference.
     */
    private View frontImgView;
    private View frontCameraImgView;
    private View frontStatusTextView;
    private View frontBottomImgView;
    private View backImgView;
    private View backStatusTextView;
    private View backCameraImgView;
    private View backBottomImgView;

    @UiThread
    public IdCardUploadFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and this description names
        // both the field and the click method in that error.
        view = Utils.findRequiredView(source, R.id.frontImg, "field 'frontImg' and method 'onFrontCameraViewClick'");
        // castView checks that the found view is an ImageView; the uncast view is then kept for
        // listener cleanup.
        target.frontImg = Utils.castView(view, R.id.frontImg, "field 'frontImg'", ImageView.class);
        frontImgView = view;
        // The debouncing listener drops rapid repeated taps, so the handler is not called several
        // times for one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrontCameraViewClick(v);
            }
        });
        // The front image, camera icon, status text and bottom icon share one handler, so a tap on
        // any of them calls onFrontCameraViewClick with the tapped view.
        view = Utils.findRequiredView(source, R.id.frontCameraImg, "field 'frontCameraImg' and method 'onFrontCameraViewClick'");
        target.frontCameraImg = Utils.castView(view, R.id.frontCameraImg, "field 'frontCameraImg'", ImageView.class);
        frontCameraImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrontCameraViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frontStatusText, "field 'frontStatusText' and method 'onFrontCameraViewClick'");
        target.frontStatusText = Utils.castView(view, R.id.frontStatusText, "field 'frontStatusText'", MiratiaTextView.class);
        frontStatusTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrontCameraViewClick(v);
            }
        });
        // frontLayout and frontBottomText get no listener, so they need only a typed lookup and no
        // stored reference.
        target.frontLayout = Utils.findRequiredViewAsType(source, R.id.frontLayout, "field 'frontLayout'", RelativeLayout.class);
        target.frontBottomText = Utils.findRequiredViewAsType(source, R.id.frontBottomText, "field 'frontBottomText'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.frontBottomImg, "field 'frontBottomImg' and method 'onFrontCameraViewClick'");
        target.frontBottomImg = Utils.castView(view, R.id.frontBottomImg, "field 'frontBottomImg'", ImageView.class);
        frontBottomImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrontCameraViewClick(v);
            }
        });
        // Back-side views repeat the front-side wiring but route to onBackCameraViewClicked.
        view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onBackCameraViewClicked'");
        target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackCameraViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.backStatusText, "field 'backStatusText' and method 'onBackCameraViewClicked'");
        target.backStatusText = Utils.castView(view, R.id.backStatusText, "field 'backStatusText'", MiratiaTextView.class);
        backStatusTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackCameraViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.backCameraImg, "field 'backCameraImg' and method 'onBackCameraViewClicked'");
        target.backCameraImg = Utils.castView(view, R.id.backCameraImg, "field 'backCameraImg'", ImageView.class);
        backCameraImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackCameraViewClicked(v);
            }
        });
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", RelativeLayout.class);
        target.backBottomText = Utils.findRequiredViewAsType(source, R.id.backBottomText, "field 'backBottomText'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.backBottomImg, "field 'backBottomImg' and method 'onBackCameraViewClicked'");
        target.backBottomImg = Utils.castView(view, R.id.backBottomImg, "field 'backBottomImg'", ImageView.class);
        backBottomImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackCameraViewClicked(v);
            }
        });
        // Each side's loading spinner is bound as a field only, with no listener.
        target.frontLoading = Utils.findRequiredViewAsType(source, R.id.frontLoading, "field 'frontLoading'", SpinView.class);
        target.backLoading = Utils.findRequiredViewAsType(source, R.id.backLoading, "field 'backLoading'", SpinView.class);

        // String resources are resolved once here through the source view's Resources and stored
        // as plain fields on the target.
        Resources res = source.getResources();
        target.frontDefaultString = res.getString(R.string.front_defautl_text);
        target.backDefaultString = res.getString(R.string.back_defautl_text);
        target.uploadString = res.getString(R.string.uploading);
        target.hasUploadString = res.getString(R.string.has_upload);
        target.idOverDueString = res.getString(R.string.id_overdue);
        target.idUnApproveString = res.getString(R.string.id_un_approve);
        target.uploadIdError = res.getString(R.string.upload_id_error);
        target.uploadIdDateInvalid = res.getString(R.string.upload_id_date_invalid);
        target.uploadFrontError = res.getString(R.string.upload_front_error);
        target.uploadIdBackError = res.getString(R.string.upload_back_error);

    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target acts as the bound flag, so a second call fails here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, fragment code that reads these fields sees null.
        target.frontImg = null;
        target.frontCameraImg = null;
        target.frontStatusText = null;
        target.frontLayout = null;
        target.frontBottomText = null;
        target.frontBottomImg = null;
        target.backImg = null;
        target.backStatusText = null;
        target.backCameraImg = null;
        target.backLayout = null;
        target.backBottomText = null;
        target.backBottomImg = null;
        target.frontLoading = null;
        target.backLoading = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that captures the fragment.
        frontImgView.setOnClickListener(null);
        frontImgView = null;
        frontCameraImgView.setOnClickListener(null);
        frontCameraImgView = null;
        frontStatusTextView.setOnClickListener(null);
        frontStatusTextView = null;
        frontBottomImgView.setOnClickListener(null);
        frontBottomImgView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
        backStatusTextView.setOnClickListener(null);
        backStatusTextView = null;
        backCameraImgView.setOnClickListener(null);
        backCameraImgView = null;
        backBottomImgView.setOnClickListener(null);
        backBottomImgView = null;

        // Cleared last so that the guard above trips on any later call.
        this.target = null;
    }
}
