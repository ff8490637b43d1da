/*
 * Follows the same pattern as the buy builder. One MiratiaSellPayView is created in the
 * constructor with a reference back to the builder, added to the attached ViewGroup on the first
 * build, and reused after that. attachTo must come before build. The showing flag is set by build
 * and dismiss.
 */
package com.miratia.client.thcommonui.api.password.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thcommonui.api.password.interfaces.OnPayBtnClickListner;
import com.miratia.client.thcommonui.api.password.ui.MiratiaSellPayView;

public class MiratiaSellPayViewBuilder {

	private boolean showing=false;
	private ViewGroup viewGroup;
	private Context context;
	private MiratiaSellPayView miratiaSellPayView;
	
	public MiratiaSellPayViewBuilder(Context context) {
		super();
		this.context =context;
		miratiaSellPayView=new MiratiaSellPayView(context,this);
	}

	public void attachTo(ViewGroup viewGroup) {
		this.viewGroup=viewGroup;
	}
	
	/**
	 * Forwards the assets, the amount, the timely value, the fee and the title unchanged to the
	 * view.
	 */
	public void  build(AssetsInfo assetsInfo,double money_number,double timely_value,double fee, String title){
		// Adds the view only if it is not already parented, so repeated builds reuse the same
		// view.
		if(miratiaSellPayView.getParent()==null) {
			viewGroup.addView(miratiaSellPayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	        ViewGroup.LayoutParams.MATCH_PARENT));
		}
		miratiaSellPayView.show(assetsInfo,money_number,timely_value,fee,title);
		setShowing(true);
	}
	
	public void dismiss(){
		miratiaSellPayView.dismiss();
		setShowing(false);
	}
	
	
	public boolean isShowing(){
		return showing;
	}
	
	public void setShowing(boolean showing){
		this.showing=showing;
	}
	

	/**
	 * Stores the listener on the view, not on the builder.
	 */
	public void setOnPayBtnClickListner(OnPayBtnClickListner listner){
		miratiaSellPayView.setOnPayBtnClickListner(listner);
	}
}
