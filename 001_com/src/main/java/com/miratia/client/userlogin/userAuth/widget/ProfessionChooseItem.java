/*
 * Displays a profession row that opens a single-choice wheel over `vocationConfig` and shows the
 * value of the chosen entry. `index` ties the displayed text to a list position, and -1 marks the
 * separate `otherVocation` entry. setVocationConfig must be called before a code can be applied or
 * the picker opened.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.IVerifiableView;
import com.miratia.client.thcommonui.api.picker.picker.SinglePicker;
import com.miratia.client.thcommonui.api.wheelview.WheelDataStringConverter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class ProfessionChooseItem extends BaseOptionItem implements IVerifiableView {

	@Override
	protected void init() {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity) {
					showProfessionPicker((Activity)getContext());
				}
			}
		});
	}

	private List<KeyValuePair> vocationConfig;
	/**
	 * Defaults to position 2, so getVocationCode reports the key of the third entry even before
	 * any pick.
	 */
	private int index = 2;

	public void setVocationConfig(List<KeyValuePair> vocationConfig) {
		this.vocationConfig = vocationConfig;
	}

	public void setOtherVocation(KeyValuePair otherVocation) {
		this.otherVocation = otherVocation;
	}

	public interface OnProfessionSelectListener{
		void onProfessionSelected(KeyValuePair professionSelected);
	}

	private OnProfessionSelectListener onProfessionSelectListener;
	private void showProfessionPicker(Activity activity) {
		// With no config, a tap does nothing.
		if (!ListUtils.isEmpty(vocationConfig)) {
			SinglePicker<KeyValuePair> picker = new SinglePicker<>(activity, vocationConfig, new
					WheelDataStringConverter<KeyValuePair>() {
						@Override
						public String convert(KeyValuePair keyValuePair) {
							return keyValuePair.getValue();
						}
					});
			picker.setCanceledOnTouchOutside(true);
			picker.setTopPadding(ViewCalculateUtils.getInstance().dip2px(activity,10.0F));
			// The wheel opens on the last picked or applied position.
			picker.setSelectedIndex(index);

			picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<KeyValuePair>() {
				@Override
				public void onItemPicked(int index, KeyValuePair item) {
					setText(item.getValue());
					// The picker's index is stored so that getVocationCode returns the key of the
					// picked entry.
					ProfessionChooseItem.this.index = index;

					if (null != onProfessionSelectListener) {
						onProfessionSelectListener.onProfessionSelected(item);
					}
				}
			});

			picker.show();
		}
	}


	public ProfessionChooseItem(Context context) {
		this(context, null);
	}

	public ProfessionChooseItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProfessionChooseItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnProfessionSelectListener(OnProfessionSelectListener onProfessionSelectListener) {
		this.onProfessionSelectListener = onProfessionSelectListener;
	}

	/**
	 * Empty codes or an empty config are ignored; an unmatched code leaves both the text and the
	 * index unchanged.
	 */
	public void setVocationCode(String code) {
		if (!TextUtils.isEmpty(code) && !ListUtils.isEmpty(vocationConfig)) {
			// The "other" entry is checked before the list and selects index -1.
			if (otherVocation != null && code.equals(otherVocation.getKey())) {
				setText(otherVocation.getValue());
				index = -1;
				return;
			}

			for (int i = 0; i < vocationConfig.size(); i ++) {
				if (code.equals(vocationConfig.get(i).getKey())) {
					setText(vocationConfig.get(i).getValue());
					index = i;
					return;
				}
			}
		}
	}

	public String getVocationCode() {
		// Returns null when there is no config; for example, with five entries and code "K"
		// matching entry 3, this returns "K".
		return ListUtils.isEmpty(vocationConfig) ? null : index == -1 ? otherVocation.getKey() : vocationConfig.get(index).getKey();
	}

	private KeyValuePair otherVocation;
	@Override
	public boolean isValid() {
		// Choosing the "other" entry makes the row invalid even though text is shown.
		return getVisibility() == VISIBLE && index != -1 && !TextUtils.isEmpty(optionText.getText());
	}
}
