/*
 * Displays a tappable location row whose tap behaviour depends on `type`. With the default type 1,
 * a tap only shows a notice dialog. With any other type, a tap loads province data through
 * LocationFactory and opens an AddressPicker. The row keeps two independent selections: a single
 * LocationItem set through setLocation, and a province/city/district triple filled by the picker.
 * `type` decides which of the two isValid checks, and which text is shown depends on whichever
 * selection was written last.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.IVerifiableView;
import com.miratia.client.thcommonui.api.picker.entity.CityBean;
import com.miratia.client.thcommonui.api.picker.entity.ProvinceBean;
import com.miratia.client.thcommonui.api.picker.picker.AddressPicker;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.locationSelect.bean.LocationFactory;
import com.miratia.client.userlogin.locationSelect.bean.LocationItem;
import com.miratia.client.userlogin.locationSelect.interfaces.LoadDistrictsCallback;

import java.util.List;

public class LocationChooseItem extends BaseOptionItem implements IVerifiableView {
	public static final int REQUEST_CODE_LOCATION_SELECT = 0x6f;

	private static final String SEPARATOR = "/";

	public static final int TYPE_CITY = 3;
	public static final int TYPE_DISTRICT = 4;

	public interface OnLocationSelectListener {
		void onLocationSelected(LocationItem location);
	}

	private OnLocationSelectListener onLocationSelectListener;
	/**
	 * Type 1 leads to the notice dialog, while 3, 4 and any other value lead to the address
	 * picker, so setType should be called before the row is tapped.
	 */
	private int type = 1;

	private LocationItem location;
	
	private ThAlertDialogHelper mDialogHelper;
	// 国籍提示弹框
	private void showChooseCountryDialog()
	{
		// The dialog is built once and then reused, so its text follows the user's CRS flag as it
		// was on the first tap only.
		if(mDialogHelper == null){
			String content;
			if(UserManager.getInstance().getUserInfo().isHasCRS()){
				content = getContext().getString(R.string.personinfo_choose_country_dialog_edit);
			}else{
				content = getContext().getString(R.string.personinfo_choose_country_dialog_add);
			}
			mDialogHelper = ThAlertDialogHelper.build((BaseFragmentActivity)getContext())
					.confirmText(getContext().getString(R.string.has_know))
					.confirmBtnColor(ContextCompat.getColor(getContext(),R.color.primary_blue))
					.title(getContext().getString(R.string.ali_login_dialog_title))
					.content(content)
					.showCancel(false)
					.autoDismissOnConfirm(true)
					.listener(new ThAlertDialogClickListener() {
						@Override
						public void onClickConfirm() {
							String userEventId;
							// Unlike the dialog text, the analytics event id reads the flag again
							// at click time.
							if(UserManager.getInstance().getUserInfo().isHasCRS()){
								userEventId = "click_personal_info_edit_popup";
							}else{
								userEventId = "click_personal_info_add_popup";
							}
							UserEventAnalysis.onCommenEvent(getContext(), "click",userEventId);
						}
						
						@Override
						public void onClickCancel() {
							
						}
					})
					.create();
		}
		mDialogHelper.show();
	}
	
	

	public LocationChooseItem(Context context) {
		this(context, null);
	}

	public LocationChooseItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LocationChooseItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		// In the layout preview, a fixed location is shown and no click handling is installed.
		if (isInEditMode()) {
			setLocation(LocationItem.CHINA);
			return;
		}

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog builder casts the context to BaseFragmentActivity, so taps from any
				// other host are ignored.
				if (getContext() instanceof BaseFragmentActivity) {
					if (1 == type) {
						showChooseCountryDialog();
					} else {
						showDistrictsPicker();
					}
				}
			}
		});
	}

	public void setOnLocationSelectListener(OnLocationSelectListener onLocationSelectListener) {
		this.onLocationSelectListener = onLocationSelectListener;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * location must not be null, because its getEnglish is called straight away; this overwrites
	 * any district text shown by showText.
	 */
	public void setLocation(LocationItem location) {
		if (TextUtils.isEmpty(location.getEnglish())) {
			setText(location.getChinese());
		} else {
			// The backslash escape yields a single backslash, so Chinese "A" with English "B"
			// displays as "A\B".
			setText(location.getChinese() + "\\" + location.getEnglish());
		}
		this.location = location;

		// The listener also fires for programmatic calls, but not for the preview call in init,
		// where no listener can be set yet.
		if (null != onLocationSelectListener) {
			onLocationSelectListener.onLocationSelected(LocationChooseItem.this.location);
		}
	}

	public LocationItem getLocation() {
		return location;
	}

	/**
	 * Empty-named beans rather than null ones, so showText and isValid see "nothing chosen"
	 * without extra null handling.
	 */
	private ProvinceBean provinceBean = new ProvinceBean("");
	private CityBean cityBean = new CityBean("");
	private String district = "";

	public void setProvinceBean(ProvinceBean provinceBean) {
		this.provinceBean = provinceBean;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setCityBean(CityBean cityBean) {
		this.cityBean = cityBean;
	}

	public ProvinceBean getProvinceBean() {
		return provinceBean;
	}

	public CityBean getCityBean() {
		return cityBean;
	}

	public String getDistrict() {
		return district;
	}

	/**
	 * Joins only non-empty parts; for example province "P", city "C" and district "" give "P/C",
	 * and an empty province with city "C" gives "/C".
	 */
	public void showText() {
		String dp = (provinceBean == null || StringUtils.isEmpty(provinceBean.name)) ? "" : provinceBean.name;
		dp += (cityBean == null || StringUtils.isEmpty(cityBean.name)) ? "" : SEPARATOR + cityBean.name;
		dp += StringUtils.isEmpty(district) ? "" : SEPARATOR + district;
		setText(dp);
	}

	public String getCode() {
		return null == location ? null : location.code;
	}

	@Override
	public boolean isValid() {
		boolean isValid;
		// City and district types count as valid once a named province is picked; other types need
		// a location that is set and not LocationItem.DEFAULT, and every type requires the row to
		// be visible.
		if (TYPE_CITY == type || TYPE_DISTRICT == type) {
			isValid = getVisibility() == VISIBLE && provinceBean != null && !TextUtils.isEmpty(provinceBean.name);
		} else {
			isValid = getVisibility() == VISIBLE &&
					null != location &&
					!LocationItem.DEFAULT.equals(location);
		}

		return isValid;
	}

	/**
	 * Clears only the picker triple; the LocationItem from setLocation stays and getCode still
	 * returns its code.
	 */
	public void resetDistrict() {
		provinceBean = new ProvinceBean("");
		cityBean = new CityBean("");
		district = "";
		setText("");
		showHint();
	}


	private void showDistrictsPicker() {
		if (getContext() instanceof Activity) {
			// The picker is opened from the callback, so it appears only after LocationFactory
			// hands back the province list.
			LocationFactory.getInstance().loadDistricts(getContext(), new LoadDistrictsCallback() {
				@Override
				public void onLoadDistricts(List<ProvinceBean> data) {
					showDistrictsPicker2((Activity) getContext(), data);
				}
			});
		}
	}

	private void showDistrictsPicker2(Activity activity, List<ProvinceBean> data) {
		AddressPicker picker = new AddressPicker(activity, data);
		picker.setHideProvince(false);
		// City type hides the county column and presets only province and city, and only when a
		// province is already chosen.
		if (TYPE_CITY == type) {
			picker.setHideCounty(true);
			if (isValid()) {
				picker.setSelectedItem(provinceBean, cityBean);
			}
		} else {
			// Every non-city type, not only TYPE_DISTRICT, presets all three levels.
			if (isValid()) {
				picker.setSelectedItem(provinceBean, cityBean, district);
			}
		}
		picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
			@Override
			public void onAddressPicked(ProvinceBean province, CityBean city, String district) {
				LocationChooseItem.this.provinceBean = province;
				LocationChooseItem.this.cityBean = city;
				LocationChooseItem.this.district = district;

				showText();

				// Picker results are not LocationItems, so listeners get null and must read
				// getProvinceBean, getCityBean and getDistrict.
				if(null != onLocationSelectListener){
					onLocationSelectListener.onLocationSelected(null);
				}
			}
		});
		picker.show();
	}

}
