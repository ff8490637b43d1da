/*
 * Bottom sheet that lists operations above a primary button, built from a serializable Params.
 * Builder fills Params, and newInstance stores it in the fragment arguments. initExtraData reads
 * the params back, and initViews binds the views and fills the title, list and button. List taps
 * and button clicks both report to one OperationItemListener. The button reports its own item
 * whose id is SELECTEITEM_CANCEL, so listeners tell it apart with getItemId. Back key presses go
 * to OnKeyBackListener instead of cancelling the dialog.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.drawable.TickDrawable;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class THOperationBottomDialog extends THBottomDialog {
    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;

    @BindView(R2.id.operation_list_view)
    THRecyclerView mOperationListView;

    @BindView(R2.id.primary_btn)
    THButton mPrimaryBtn;
    /**
     * Loaded in initExtraData; while it is still null, getCancelOutside and getCancelable fall
     * back to the base values.
     */
    private Params mParams;
    private OperationItem cancelOptionItem;
    private OperationItemListener operationItemListener;
    /**
     * Listeners are plain fields, not arguments, so a recreated fragment has none until they are
     * set again.
     */
    private OnKeyBackListener onKeyBackListener;

    public void setOperationItemListener(OperationItemListener operationItemListener) {
        this.operationItemListener = operationItemListener;
    }

    public interface OperationItemListener {
        void onOperationItemListener(THOperationBottomDialog dialog, OperationItem item);
    }

    @Override
    public boolean getCancelOutside() {
        if (mParams != null) {
            return mParams.cancelOutSide;
        }
        return super.getCancelOutside();
    }

    @Override
    public boolean getCancelable() {
        if (mParams != null) {
            return mParams.cancelable;
        }
        return super.getCancelable();
    }

    public static THOperationBottomDialog newInstance(Params params) {
        THOperationBottomDialog dialog = new THOperationBottomDialog();
        Bundle bundle = new Bundle();
        // The arguments are serialized when fragment state is saved, so any data attached to an
        // item with setData must also be serializable.
        bundle.putSerializable("params", params);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The first key-up of back is always consumed, so back never cancels this dialog, whether
        // or not a listener is set. Key-downs return false.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean handle = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getRepeatCount() == 0) {
                    handle = true;
                    if (onKeyBackListener != null) {
                        onKeyBackListener.onKeyBack();
                    }
                }
                return handle;
            }
        });

        // Outside touches start disabled; onStart later applies getCancelOutside once the params
        // are loaded.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_operation;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getArguments() != null) {
            // The same params come back from the arguments when the fragment is recreated.
            mParams = (Params) getArguments().getSerializable("params");
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        ButterKnife.bind(this, rootView);

        // The title is shown only when it is non-empty; otherwise it keeps the visibility set in
        // the layout.
        if (!StringUtils.isEmpty(mParams.title)) {
            mTitleTv.getPaint().setFakeBoldText(true);
            mTitleTv.setText(mParams.title);
            mTitleTv.setVisibility(View.VISIBLE);
        }

        // A new button item is built each time views are created. equals compares only itemId, so
        // this item equals any list item added with id -1.
        cancelOptionItem = new OperationItem(OperationItem.SELECTEITEM_CANCEL);
        cancelOptionItem.primaryText = mParams.mPrimaryBtnText;
        OperationAdapter adapter = new OperationAdapter();
        adapter.setOnItemClickListener(new THRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // autoDismiss defaults to true, so the dialog starts dismissing before the
                // listener runs.
                if(mParams.autoDismiss){
                    dismissAllowingStateLoss();
                }
                // Positions at or beyond the operation list size do nothing beyond the optional
                // dismiss.
                if (position < mParams.mOperationList.size()) {
                    OperationItem item = mParams.mOperationList.get(position);
                    if (operationItemListener != null) {
                        operationItemListener.onOperationItemListener(THOperationBottomDialog.this, item);
                    }
                }
            }
        });

        mOperationListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOperationListView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(getActivity(), 0));
        mOperationListView.setAdapter(adapter);
        // The adapter shows the params' list in order, so a clicked position indexes straight back
        // into mOperationList.
        adapter.setDataList(mParams.mOperationList);

        mPrimaryBtn.setText(mParams.mPrimaryBtnText);
        // Both values go to methods that take color values; if setPrimaryBtn was never called they
        // are 0, which is fully transparent.
        mPrimaryBtn.setTextColor(mParams.mPrimaryBtnTextColor);
        mPrimaryBtn.setBackgroundColor(mParams.mPrimaryBtnTextBackground);
        mPrimaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mParams.autoDismiss){
                    dismissAllowingStateLoss();
                }
                if (THOperationBottomDialog.this.operationItemListener != null) {
                    THOperationBottomDialog.this.operationItemListener.onOperationItemListener(THOperationBottomDialog.this, cancelOptionItem);
                }
            }
        });
    }

    public void setOnKeyBackListener(OnKeyBackListener onKeyBackListener) {
        this.onKeyBackListener = onKeyBackListener;
    }


    /**
     * Row model: itemId alone decides equality, gravity aligns the primary text and defaults to
     * CENTER_VERTICAL, and data carries any caller payload.
     */
    public static class OperationItem<T> implements Serializable {
        String primaryText;
        String secondaryText;
        boolean isSelected;//primaryText是否被选中
        public final static int SELECTEITEM_CANCEL = -1;
        int gravity = Gravity.CENTER_VERTICAL;
        private int itemId;
        T data;

        public OperationItem() {
        }

        public OperationItem(int itemId) {
            this.itemId = itemId;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getPrimaryText() {
            return primaryText;
        }

        public void setPrimaryText(String primaryText) {
            this.primaryText = primaryText;
        }

        public String getSecondaryText() {
            return secondaryText;
        }

        public void setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getGravity() {
            return gravity;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OperationItem<?> that = (OperationItem<?>) o;

            // Texts, selection and data are ignored. Two items with itemId 3 are equal even if
            // their labels differ.
            return itemId == that.itemId;

        }

    }

    /**
     * Settings the dialog is built from. cancelOutSide and cancelable default to false, and
     * autoDismiss defaults to true.
     */
    public static class Params implements Serializable {
        List<OperationItem> mOperationList = new ArrayList<>();
        boolean cancelOutSide;
        boolean cancelable;
        String mPrimaryBtnText;
        int mPrimaryBtnTextColor;
        int mPrimaryBtnTextBackground;
        String title;
        boolean autoDismiss = true;
    }

    public static class Builder {
        private Params params = new Params();

        public Builder() {
        }

        public THOperationBottomDialog create() {
            return THOperationBottomDialog.newInstance(params);
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder addOperation(OperationItem operationItem) {
            params.mOperationList.add(operationItem);
            return this;
        }

        /**
         * gravity is passed to setGravity on the row's primary text when the row is bound.
         */
        public Builder addOperation(int itemId, String primaryText, String secondaryText, boolean selected, int gravity) {
            OperationItem item = new OperationItem(itemId);
            item.primaryText = primaryText;
            item.secondaryText = secondaryText;
            item.isSelected = selected;
            item.gravity = gravity;
            params.mOperationList.add(item);
            return this;
        }

        public Builder setPrimaryBtn(String primaryBtnText, int primaryBtnTextColorRes, int primaryBtnTextBackgroundRes) {
            params.mPrimaryBtnText = primaryBtnText;
            params.mPrimaryBtnTextColor = primaryBtnTextColorRes;
            params.mPrimaryBtnTextBackground = primaryBtnTextBackgroundRes;
            return this;
        }

        public Builder setCancelOutside(boolean cancel) {
            params.cancelOutSide = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            params.cancelable = cancel;
            return this;
        }


    }

    /**
     * Binds each OperationItem to a row, using the context and data list kept by the base adapter.
     */
    public class OperationAdapter extends THRecyclerViewAdapter<OperationItem, OperationViewHolder> {

        @Override
        public OperationViewHolder getViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View itemView = inflater.inflate(R.layout.item_dialog_bottom_operation, parent, false);
            return new OperationViewHolder(itemView);
        }

        @Override
        public void bind(OperationViewHolder holder, int position) {
            OperationItem item = dataList.get(position);
            if (item != null) {
                // Empty secondary text both hides and clears the view, so a recycled row never
                // shows a previous item's text.
                if (StringUtils.isEmpty(item.secondaryText)) {
                    holder.mSecondaryTv.setVisibility(View.GONE);
                    holder.mSecondaryTv.setText("");
                } else {
                    holder.mSecondaryTv.setVisibility(View.VISIBLE);
                    holder.mSecondaryTv.setText(item.secondaryText);
                }

                holder.mPrimaryTv.setGravity(item.gravity);
                // A null or empty primary text is shown as an empty string.
                holder.mPrimaryTv.setText(StringUtils.isEmpty(item.primaryText) ? "" : item.primaryText);

                holder.setSelected(item.isSelected);

                // The tag lets code holding only the row view get back to its item.
                holder.itemView.setTag(item);
            }

        }
    }
    public class OperationViewHolder extends THRecyclerViewHolder {
        @BindView(R2.id.primary_tv)
        TextView mPrimaryTv;
        @BindView(R2.id.secondary_tv)
        TextView mSecondaryTv;
        @BindView(R2.id.selected_view)
        View mSelectedView;
        private TickDrawable mSelectedDrawable;

        public OperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mSelectedDrawable = new TickDrawable();
            // The tick drawable is sized to 48dp, converted to pixels for this device.
            mSelectedDrawable.setSize(ViewCalculateUtils.getInstance().dip2px(itemView.getContext(), 48));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mSelectedView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            mSelectedView.setBackground(mSelectedDrawable);
        }

        public void setSelected(boolean selected) {
            // Runs on every bind, so a recycled row's tick animation and checked state always
            // match the item now bound.
            if (selected) {
                mSelectedDrawable.start();
            } else {
                mSelectedDrawable.stop();
            }
            mSelectedDrawable.setChecked(selected);
        }
    }

    /**
     * Receives the first key-up of each back press; the dialog itself does not close on back.
     */
    public interface OnKeyBackListener {
        void onKeyBack();
    }
}
