/*
 * Connects HeaderViewHolder to its layout. The constructor looks up and type-checks the three
 * views, assigns them to the holder's fields, and wires a debounced click on the unconfirmed-trade
 * text to onUnConfirmTradeRecord. unbind reverses this once, clearing the fields and the listener.
 */
package com.miratia.client.property.hold.list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.api.PropertyAssetsActionView;
import com.miratia.client.property.api.PropertyAssetsView;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HeaderViewHolder_ViewBinding<T extends HeaderViewHolder> implements Unbinder
{
	protected T target;

	/**
	 * Kept so unbind can detach the click listener after the holder's own field has been cleared.
	 */
	private View unConfirmAssetTextView;

	@UiThread
	public HeaderViewHolder_ViewBinding(final T target, View source)
	{
		this.target = target;
		target.mAssetsView = Utils.findRequiredViewAsType(source, R.id.property_assets_view, "field 'mAssetsView'", PropertyAssetsView.class);
		target.mActionView = Utils.findRequiredViewAsType(source, R.id.property_assets_action_view, "field 'mActionView'",
				PropertyAssetsActionView.class);

		// Looked up once as a plain view because it serves both the field and the click handler; a
		// missing id fails at lookup with a message that names both.
		View view = Utils.findRequiredView(source, R.id.unConfirmAssetTextView, "field 'mUnConfirmAssetTv' and method 'onUnConfirmTradeRecord'");
		target.mUnConfirmAssetTv = Utils.castView(view, R.id.unConfirmAssetTextView, "field 'mUnConfirmAssetTv'", MiratiaTextView.class);
		unConfirmAssetTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onUnConfirmTradeRecord();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		T t = this.target;
		// A second unbind finds the target already cleared and throws instead of passing silently.
		if (t == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		t.mAssetsView = null;
		t.mActionView = null;
		t.mUnConfirmAssetTv = null;

		unConfirmAssetTextView.setOnClickListener(null);
		unConfirmAssetTextView = null;

		this.target = null;
	}
}
