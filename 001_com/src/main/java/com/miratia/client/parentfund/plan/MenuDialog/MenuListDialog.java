/*
 * Builds and shows a popup menu. create() makes or reuses an Android dialog and fills it with one
 * button per MenuItem, each followed by a divider view; show() then displays it. Tapping an item
 * passes that item to the registered listener and closes the dialog, while the cancel button only
 * closes it. show() and dismiss() do nothing until create() has run.
 */
package com.miratia.client.parentfund.plan.MenuDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miratia.client.parentfund.app.R;

import java.util.ArrayList;
import java.util.List;

public class MenuListDialog implements View.OnClickListener {

	private Dialog dialog;

	private LinearLayout mMenuListContainer;

	private Button mBtnCancel;

	private List<MenuItem> mMenuItemList = new ArrayList<MenuItem>();

	private OnMenuItemClickListener mOnMenuItemClickListener;

	public void setOnMenuItemClickListener(OnMenuItemClickListener menuListener) {
		this.mOnMenuItemClickListener = menuListener;
	}

	public static MenuListDialog getInstance() {
		return new MenuListDialog();
	}

	public Dialog create(Context context, List<MenuItem> list) {
		if (context == null) {
			return null;
		}
		// A new dialog is made on first use, or when its owner activity is not the given context;
		// otherwise the existing dialog is refilled with a freshly inflated layout.
		if ((dialog == null) || (dialog.getOwnerActivity() != context)) {
			dialog = new Dialog(context, R.style.dialog_confirm);
		}
		initViews(context, list);
		return dialog;
	}

	private void initViews(Context context, List<MenuItem> list) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.dialog_menu, null);
		mMenuListContainer = (LinearLayout) layout
				.findViewById(R.id.menu_item_list);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		dialog.setContentView(layout, layoutParams);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		Button btn_item = null;
		View line_item = null;
		for (int i = 0, size = list.size(); i < size; i++) {
			btn_item = (Button) inflater.inflate(
					R.layout.dialog_menu_btn_item, mMenuListContainer, false);
			line_item = inflater.inflate(R.layout.dialog_menu_line,
					mMenuListContainer, false);

			MenuItem item = list.get(i);
			btn_item.setText(item.getMenuLabel());
			// The item is stored on the button's tag so the click handler can recover which entry
			// was tapped.
			btn_item.setTag((Object) item);
			btn_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnMenuItemClickListener != null) {
						mOnMenuItemClickListener
								.onMenuItemClick((MenuItem) v.getTag());
					}
					// The dialog is dismissed after the callback, whether or not a listener is
					// set.
					MenuListDialog.this.dismiss();
				}
			});
			// Each new view goes in before the container's last child, so that child stays last:
			// starting from one child X, items A and B give A, line, B, line, X.
			mMenuListContainer.addView(btn_item,
					mMenuListContainer.getChildCount() - 1);
			mMenuListContainer.addView(line_item,
					mMenuListContainer.getChildCount() - 1);
		}

		mBtnCancel = (Button) layout.findViewById(R.id.btn_cancel);
		mBtnCancel.setOnClickListener(this);
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
