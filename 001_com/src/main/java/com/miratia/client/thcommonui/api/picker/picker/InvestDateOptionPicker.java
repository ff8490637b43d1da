/*
 * SinglePicker specialised to InvestDate items, adding listener types named for this picker.
 * Selections still flow through SinglePicker's item-pick path. OnOptionPickListener adapts that
 * callback to onOptionPicked.
 */
package com.miratia.client.thcommonui.api.picker.picker;

import android.app.Activity;

import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.client.thcommonui.api.wheelview.WheelDataStringConverter;

import java.util.List;

/**
 * description: 新版选项选择器
 */
public class InvestDateOptionPicker extends SinglePicker<InvestDate> {

    public InvestDateOptionPicker(Activity activity, InvestDate[] data) {
        super(activity, data);
    }

    /**
     * The converter supplies the wheel text for each InvestDate.
     */
    public InvestDateOptionPicker(Activity activity, List<InvestDate> data, WheelDataStringConverter<InvestDate> dataStringConverter) {
        super(activity, data, dataStringConverter);

    }

    /**
     * An OnOptionPickListener is itself a SinglePicker item-pick listener, so it is registered
     * unchanged.
     */
    public void setOnOptionPickListener(OnOptionPickListener onItemPickListener) {
        super.setOnItemPickListener(onItemPickListener);
    }

    /**
     * Narrows the accepted listener to the InvestDate-typed wheel listener.
     */
    public void setOnWheelListener(InvestDateOptionPicker.OnWheelListener onWheelListener) {
        super.setOnWheelListener(onWheelListener);
    }

    public interface OnWheelListener extends SinglePicker.OnWheelListener<InvestDate> {
    }

    public static abstract class OnOptionPickListener implements SinglePicker.OnItemPickListener<InvestDate> {

        /**
         * Final so subclasses cannot bypass the forward; they implement onOptionPicked and receive
         * the same index and item.
         */
        @Override
        public final void onItemPicked(int index, InvestDate item) {
            onOptionPicked(index, item);
        }

        public abstract void onOptionPicked(int index, InvestDate item);
    }
}
