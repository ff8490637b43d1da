/*
 * Shows a one-level picker of the vocation entries held by VocationConfigManager. It preselects a
 * passed-in entry by its value or, without one, the third entry. The list is copied into
 * SelectorItems in initExtraData, so the config needs to be loaded before the dialog is created,
 * or the picker is empty. On confirm the chosen item's id and value are rebuilt into a
 * KeyValuePair and handed to OnProfessionSelectorListener.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.os.Bundle;
import android.view.View;

import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.DefaultSelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorItem;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.THSelectorBottomDialog;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.utils.VocationConfigManager;

import java.util.ArrayList;
import java.util.List;

public class ProfessionSelectorBottomDialog extends THSelectorBottomDialog {

    private List<SelectorItem> dataList;

    private OnProfessionSelectorListener mListener;

    /**
     * Entry to preselect, read back from the arguments; null when none was passed.
     */
    private KeyValuePair selectedItem;

    public static ProfessionSelectorBottomDialog newInstance(KeyValuePair selectedItem) {
        ProfessionSelectorBottomDialog fragment = new ProfessionSelectorBottomDialog();
        Bundle bundle = new Bundle();
        // Passing the pair in the arguments bundle keeps it when the fragment is recreated.
        bundle.putSerializable("data", selectedItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Reads getVocationConfig at this moment; the "other" entry that the manager keeps apart
        // is not included.
        dataList = parseDataList(VocationConfigManager.SINGLE.getVocationConfig());
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectedItem = (KeyValuePair) arguments.getSerializable("data");
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mPositiveBtn.setText(R.string.ok);
        mNegativeBtn.setText(R.string.cancel);
        mTitleTv.setText(R.string.choose_profession);

        setOnPositiveClickListener(new OnPositiveClickListener() {
            @Override
            public void onPositiveClick(THTitleBottomDialog dialog, View view) {
                // Without a listener, confirm just closes. With no selected item the listener gets
                // null and the dialog stays open; only a real selection dismisses it.
                if (mListener == null) {
                    dismiss();
                } else {
                    SelectorItem item = getSelectedItem(0);
                    if (item == null) {
                        mListener.onProfessionSelected(null);
                    } else {
                        KeyValuePair keyValuePair = new KeyValuePair();
                        keyValuePair.key = item.id;
                        keyValuePair.value = item.value;
                        mListener.onProfessionSelected(keyValuePair);
                        dismiss();
                    }
                }
            }
        });

        setOnNegativeClickListener(new OnNegativeClickListener() {
            @Override
            public void onNegativeClick(THTitleBottomDialog dialog, View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        if (selectedItem == null) {
            // With no preselection, the third entry (index 2) is chosen, and only when there are
            // at least three entries; shorter lists get no explicit selection here.
            if (!ListUtils.isEmpty(dataList) && dataList.size() > 2) {
                setSelectedItems(dataList.get(2));
            }
        } else {
            // Matches by display value, so the passed entry's value must equal one of the config
            // values to be selected.
            setSelectedItemValues(selectedItem.value);
        }
    }

    @Override
    public SelectorAdapter[] createAdapters() {
        return new SelectorAdapter[]{
                new DefaultSelectorAdapter()
        };
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public List<SelectorItem> getDataList(int level, int... indexes) {
        if (0 == level) {
            return dataList;
        }
        return null;
    }

    /**
     * Copies key to id and value to value for each pair, keeping the order; an empty config yields
     * an empty list.
     */
    private List<SelectorItem> parseDataList(List<KeyValuePair> configOS) {
        List<SelectorItem> item = new ArrayList<>();
        for (KeyValuePair keyValuePair : configOS) {
            SelectorItem pop = new SelectorItem();
            pop.id = keyValuePair.key;
            pop.value = keyValuePair.value;
            item.add(pop);
        }
        return item;
    }

    public void setOnProfessionSelectorListener(OnProfessionSelectorListener listener) {
        mListener = listener;
    }

    public interface OnProfessionSelectorListener {
        void onProfessionSelected(KeyValuePair selectedProfession);
    }
}
