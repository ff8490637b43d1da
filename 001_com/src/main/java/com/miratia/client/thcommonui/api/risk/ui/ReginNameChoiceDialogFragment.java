/*
 * Shows a list of region name strings in a full-width dialog at the bottom of the screen, and
 * passes the adapter's selected item to a listener when confirm is tapped. Callers set the list
 * and the listener before the fragment's activity is created, because onActivityCreated builds the
 * adapter from reginDatas. onCreateView binds the view fields, which initViewDatas then uses.
 * Cancel only dismisses.
 */
package com.miratia.client.thcommonui.api.risk.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.risk.adapter.ReginNameChoiceAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

import java.util.List;

public class ReginNameChoiceDialogFragment extends ThBaseDialogFragment{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        View view = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.dialog_regin_choice, container, false);
        // Fills the three @BindView fields and wires both text views to onClickView; the fields
        // stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Confirm calls this with whatever mAdapter.getSelectedItem() returns at that moment.
     */
    public interface SelectionListener {
         void onSelection(String regionName);
    }

    @BindView(R2.id.cancelTextView)
    MiratiaTextView cancelTextView;
    @BindView(R2.id.confirmTextView)
    MiratiaTextView confirmTextView;
    @BindView(R2.id.recyclerView)
    THRecyclerView recyclerView;

   private SelectionListener selectionListener;
   private List<String> reginDatas;
   private ReginNameChoiceAdapter mAdapter;
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Only read in initViewDatas, so calls made after onActivityCreated never reach the adapter.
     */
    public void setReginDatas(List<String> reginDatas) {
        this.reginDatas = reginDatas;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewDatas();
    }
    /**
     * Runs on every onActivityCreated and builds a fresh adapter each time, so any previous
     * selection is not carried over.
     */
    private void initViewDatas() {
        mAdapter = new ReginNameChoiceAdapter(getActivity());
        mAdapter.setDataList(reginDatas);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Full-width dialog anchored to the bottom of the screen
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);
        return dialog;
    }

    @Override
    protected float setDialogWidthScale() {
        return 1;
    }
    @Override
    protected float setDialogHeightScale() {
        return 0.36f;
    }

    @OnClick({R2.id.cancelTextView, R2.id.confirmTextView})
    public void onClickView(View view) {
        // Identity comparison works because the binding hands onClickView the clicked view, which
        // is the same object stored in these fields.
        if (view == cancelTextView) {
            this.dismiss();
        } else if (view == confirmTextView) {
            // The listener is optional; without one, confirm behaves like cancel. The callback
            // runs before dismiss, while the fragment is still showing.
            if (selectionListener != null) {
                selectionListener.onSelection(mAdapter.getSelectedItem());
            }
            this.dismiss();
        }
    }
}
