/*
 * Fills the eight label strings of a CursorRuleView.RuleRect from the context's resources when it
 * is constructed, so the rule can build its mark text. unbind only drops the held target
 * reference.
 */
package com.miratia.client.property.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.miratia.client.property.app.R;

public class CursorRuleView$RuleRect_ViewBinding<T extends CursorRuleView.RuleRect> implements Unbinder {

	protected T target;

	@Deprecated
	@UiThread
	public CursorRuleView$RuleRect_ViewBinding(T target, View source) {
		// The View form reads the strings through the view's context, so they follow that
		// context's locale and configuration.
		this(target, source.getContext());
	}

	@UiThread
	public CursorRuleView$RuleRect_ViewBinding(T target, Context context) {
		this.target = target;
		Resources res = context.getResources();
		target.percentEqualZero = res.getString(R.string.percent_equal_zero);
		target.percentEqualOne = res.getString(R.string.percent_equal_one);
		target.occur = res.getString(R.string.occur);
		target.obtain = res.getString(R.string.obtain);
		target.notExceed = res.getString(R.string.not_exceed);
		target.exceed = res.getString(R.string.exceed);
		target.probabilityOfReturn = res.getString(R.string.probability_of_return);
		target.probabilityOfLoss = res.getString(R.string.probability_of_loss);
	}

	@CallSuper
	@Override
	public void unbind() {
		// A second unbind throws, because the first one already set the target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;
	}
}
