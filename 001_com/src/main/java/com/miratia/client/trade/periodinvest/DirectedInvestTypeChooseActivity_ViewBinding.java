/*
 * Binds the title, notice and list views, the back click and the marquee format string into
 * DirectedInvestTypeChooseActivity, and undoes the view bindings on unbind. The string is read
 * once from the source view's resources at construction, and unbind leaves it in place.
 */
package com.miratia.client.trade.periodinvest;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.trade.R;

public class DirectedInvestTypeChooseActivity_ViewBinding<T extends DirectedInvestTypeChooseActivity> implements Unbinder {
    protected T target;

    private View view2131492882;

    @UiThread
    public DirectedInvestTypeChooseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THRecyclerView.class);
        View view;
        // The back icon is bound only for its click, so the private reference is the only handle
        // unbind has on it.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        view2131492882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });

        // Resources come from the source view, so the string resolves for that view's
        // configuration.
        Resources res = source.getResources();
        target.createMarqueeTxt = res.getString(R.string.create_invest_marquee_txt);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing on the nulled view reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mNoticeView = null;
        target.mListView = null;

        // Removing the listener means the back icon no longer calls into a target whose bindings
        // were cleared.
        view2131492882.setOnClickListener(null);
        view2131492882 = null;

        this.target = null;
    }
}
