/*
 * Bottom sheet that shows share targets in a four-column grid and passes the user's choice to a
 * listener. newInstance stores a bit mask of targets in the arguments, initArguments reads it back
 * into mTypes, and bindView turns it into items. The adapter gets the listener as it is when
 * bindView runs, so setOnShareSelectListener has to be called before then. Cancel only closes the
 * sheet.
 */
package com.miratia.client.thshare.api;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thshare.api.share.SharePlatformItem;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ShareBottomDialog extends BaseBottomDialog {
    /**
     * newInstance and initArguments both use this key, so they must agree on it.
     */
    private static final String KEY_SHARE_TYPES = "key_share_types";
    private RecyclerView recyclerView;
    private int mTypes;
    private OnShareSelectListener onShareSelectListener;
    private MiratiaTextView btnCancel;

    public static ShareBottomDialog newInstance(int types) {
        ShareBottomDialog dialog = new ShareBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SHARE_TYPES, types);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initExtraData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_share_bottom_dialog;
    }

    @Override
    public void bindView(View v) {
        recyclerView = v.findViewById(R.id.recyclerView);
        btnCancel = v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSelf();
            }
        });
        // Four cells per row, so a fifth or sixth target wraps to a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        List<SharePlatformItem> list = buildSharePlatformItems();
        recyclerView.setAdapter(new ShareAdapter(getActivity(), list, onShareSelectListener));
    }

    // mTypes is a bit mask of the share platforms to show
    private List<SharePlatformItem> buildSharePlatformItems() {
        List<SharePlatformItem> list = new ArrayList<>();
        // List order follows these checks, not the bit values. For types 0x20A (0x200 | 8 | 2),
        // the list is WX, QQ, SMS. Other bits are ignored, and 0 gives an empty grid.
        if ((mTypes & 8) != 0) {
            list.add(SharePlatformItem.WX);
        }
        if ((mTypes & 0x10) != 0) {
            list.add(SharePlatformItem.WX_TIMELINE);
        }
        if ((mTypes & 0x200) != 0) {
            list.add(SharePlatformItem.QQ);
        }
        if ((mTypes & 0x100) != 0) {
            list.add(SharePlatformItem.QZONE);
        }
        if ((mTypes & 2) != 0) {
            list.add(SharePlatformItem.SMS);
        }
        if ((mTypes & 0x800) != 0) {
            list.add(SharePlatformItem.SAVE_LOCAL);
        }
        return list;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle.getInt returns 0 when the key is absent, which leaves the grid empty.
        mTypes = bundle.getInt(KEY_SHARE_TYPES);
    }

    public void setOnShareSelectListener(OnShareSelectListener onShareSelectListener) {
        this.onShareSelectListener = onShareSelectListener;
    }
}
