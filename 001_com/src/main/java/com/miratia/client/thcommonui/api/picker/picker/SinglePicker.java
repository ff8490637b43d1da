/*
 * Holds its own copy of the items and one selected index. setSelectedIndex and setSelectedItem
 * change the index before the view is built, and the wheel changes it afterwards. makeCenterView
 * fills the wheel under updatingWheel so the first selection triggers no listener, then hands the
 * wheel and each item's text to makeWheelRow. Confirm passes the index and item to the pick
 * listener, and turning the wheel passes them to the wheel listener.
 */
package com.miratia.client.thcommonui.api.picker.picker;

import android.app.Activity;
import android.view.View;

import com.miratia.client.thcommonui.api.dialog.WheelSelect.MiratiaWheelView;
import com.miratia.client.thcommonui.api.wheelview.OnWheelViewSelectListener;
import com.miratia.client.thcommonui.api.wheelview.WheelDataStringConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bottom picker with one wheel of items. Each item is shown through the converter (or
 * String.valueOf without one); confirm reports the selected index and item.
 */
public class SinglePicker<T> extends ConfirmPicker {

    private final List<T> items = new ArrayList<>();
    private final WheelDataStringConverter<T> converter;
    /**
     * Starts at 0 and accepts only in-range values, so it points into items whenever items is not
     * empty.
     */
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;
    private OnWheelListener<T> onWheelListener;
    private boolean updatingWheel;

    public SinglePicker(Activity activity, T[] items) {
        // A null array gives a picker with no items.
        this(activity, items == null ? Collections.<T>emptyList() : Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        this(activity, items, null);
    }

    public SinglePicker(Activity activity, List<T> items, WheelDataStringConverter<T> converter) {
        super(activity);
        if (items != null) {
            // The items are copied, so later changes to the caller's list do not reach the picker.
            this.items.addAll(items);
        }
        this.converter = converter;
    }

    public void setSelectedIndex(int index) {
        // Out-of-range values, including the -1 from setSelectedItem, leave the selection as it
        // was.
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    /**
     * Selects the item equal to the given one, or failing that the first item shown with the
     * same text.
     */
    public void setSelectedItem(T item) {
        // equals is tried first. The text fallback then matches, for example, a different object
        // that shows the same text. A null item that is not in the list selects nothing.
        int index = items.indexOf(item);
        if (index < 0 && item != null) {
            String text = textOf(item);
            for (int i = 0; i < items.size(); i++) {
                if (text.equals(textOf(items.get(i)))) {
                    index = i;
                    break;
                }
            }
        }
        setSelectedIndex(index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public T getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener<T> listener) {
        this.onWheelListener = listener;
    }

    private String textOf(T item) {
        // A null returned by the converter becomes the text "null".
        return converter != null ? String.valueOf(converter.convert(item)) : String.valueOf(item);
    }

    @Override
    protected View makeCenterView() {
        MiratiaWheelView<T> wheel = new MiratiaWheelView<>(activity);
        if (converter != null) {
            wheel.setConverter(converter);
        }
        wheel.setOnWheelViewSelectListener(new OnWheelViewSelectListener<T>() {
            @Override
            public void onSelected(int position, T entity) {
                if (updatingWheel) {
                    return;
                }
                selectedIndex = position;
                if (onWheelListener != null) {
                    onWheelListener.onWheeled(position, entity);
                }
            }
        });
        // selectedIndex is pushed to the wheel while updatingWheel is set, so the wheel's callback
        // cannot overwrite it.
        updatingWheel = true;
        wheel.setData(items);
        wheel.setSelected(selectedIndex);
        updatingWheel = false;

        List<MiratiaWheelView<?>> wheels = new ArrayList<>();
        wheels.add(wheel);
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(textOf(item));
        }
        List<List<String>> allTexts = new ArrayList<>();
        allTexts.add(texts);
        // The single wheel always uses the weighted row layout.
        return makeWheelRow(true, wheels, allTexts);
    }

    @Override
    protected void onSubmit() {
        // An empty picker confirms nothing.
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public interface OnWheelListener<T> {
        void onWheeled(int index, T item);
    }
}
