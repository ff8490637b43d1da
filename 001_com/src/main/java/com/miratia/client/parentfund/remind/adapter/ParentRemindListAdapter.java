/*
 * Shows a flat list of reminds, each with an icon, its ruleEvent text and a delete icon. Tapping
 * delete opens a confirmation dialog. On confirm, deleteRemindInfo sends the remind's remindId and
 * the user's token over RPC. Only a response whose retCode is "000000" removes the row, reports
 * the new size and the removed position to the remove listener, and redraws. Other outcomes show a
 * toast, and the caller's loading dialog is shown and dismissed around the call.
 */
package com.miratia.client.parentfund.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.remind.UserRemind;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.remind.interfaces.OnRemoveRemindListener;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.List;

public class ParentRemindListAdapter extends BaseAdapter {
    private BaseFragmentActivity activity;
    private LayoutInflater layoutInflater;
    private List<UserRemind> mRemindList;
    private MiratiaAlertDialog mAlertDialog;
    private MiratiaLoadingDialog mLoadingDialog;
    private UserInfo mUserInfo;
    private OnRemoveRemindListener mRemoveRemindListener;

    /**
     * The loading dialog belongs to the caller and is shown and dismissed around each delete call.
     */
    public ParentRemindListAdapter(BaseFragmentActivity activity, MiratiaLoadingDialog dialog, UserInfo userInfo) {
        this.activity = activity;
        mUserInfo = userInfo;
        layoutInflater = LayoutInflater.from(activity);
        this.mLoadingDialog = dialog;
    }

    public void setOnRemoveRemindListener(OnRemoveRemindListener removeRemindListener) {
        this.mRemoveRemindListener = removeRemindListener;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return !ListUtils.isEmpty(mRemindList) ? mRemindList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list, a new empty UserRemind is returned instead of reading the list.
        return !ListUtils.isEmpty(mRemindList) ? mRemindList.get(position) : new UserRemind();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_remind_list, null);
            viewHolder.remindTypeIcon = (ImageView) convertView.findViewById(R.id.remindTypeIcon);
            viewHolder.remindContentTextView = (MiratiaTextView) convertView.findViewById(R.id.remindContentTextView);
            viewHolder.remindDeleteIcon = (ImageView) convertView.findViewById(R.id.remindDeleteIcon);
            viewHolder.remindDeleteIcon.setTag(position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.remindDeleteIcon.setTag(position);
        }

        final ViewHolder viewHolder1 = viewHolder;
        viewHolder.remindDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) viewHolder1.remindDeleteIcon.getTag();
                showDeleteAlertDialog(position);
            }
        });
        setViewData(viewHolder, mRemindList.get(position));
        return convertView;
    }

    private void setViewData(ViewHolder viewHolder, UserRemind userRemind) {
        viewHolder.remindContentTextView.setText(userRemind.ruleEvent);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(userRemind.icon, viewHolder.remindTypeIcon
                , ImageLoaderProvider.getInstance().getmLoadImageOptions());
    }

    class ViewHolder {
        private ImageView remindTypeIcon;//提醒类型图片
        private MiratiaTextView remindContentTextView; //提醒内容
        private ImageView remindDeleteIcon; //删除
    }

    /**
     * Builds a new dialog each time and replaces mAlertDialog. The position is captured now and
     * used when confirm is pressed.
     */
    private void showDeleteAlertDialog(final int position) {
        mAlertDialog = MiratiaAlertDialog.newInstance();
        mAlertDialog.setMsg(activity.getString(R.string.parentfund_delete_remind_title));
        mAlertDialog.setConfirmText(activity.getString(R.string.parentfund_delete_text));
        mAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                // The delete request starts before the dialog closes, but the row is removed only
                // later, when the RPC reports success.
                deleteRemindInfo(mRemindList.get(position).remindId, position);
                mAlertDialog.dismiss();
            }

            @Override
            public void onClickCancle() {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show(activity.getSupportFragmentManager(), "MiratiaAlertDialog");
    }

    public void setData(List<UserRemind> userReminds) {
        // Keeps the caller's list object, which later successful deletes shrink.
        mRemindList = userReminds;
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the token is empty, so no loading dialog appears and the row stays. The
     * ruleId parameter receives the remind's remindId from the dialog.
     */
    public void deleteRemindInfo(int ruleId, final int position) {
        String token = mUserInfo.getCustToken();
        if (!StringUtils.isEmpty(token)) {
            ParentFundRpcService.deleteRemind(new OnRpcListner<Response>() {
                @Override
                public void onExecuteStart() {
                    mLoadingDialog.show();
                }

                @Override
                public void onExecuteFinish(Response response) {
                    // A null response or any other retCode keeps the row. For example, deleting
                    // position 1 of three reminds leaves two and calls onRemoveRemind(2, 1).
                    if (response != null && "000000".equals(response.retCode)) {
                        mRemindList.remove(position);
                        mRemoveRemindListener.onRemoveRemind(mRemindList.size(), position);
                        notifyDataSetChanged();
                    } else {
                        // Uses the server's retMsg when present; an empty message or a null
                        // response falls back to the generic server error string.
                        if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                            ToastUtil.showMsg(response.retMsg);
                        } else {
                            ToastUtil.showMsg(activity.getString(R.string.server_error));
                        }
                    }
                    // Reached on both the success and failure branches of a completed call.
                    mLoadingDialog.dismiss();
                }

                @Override
                public void onNetErrorListner() {
                    // A network error leaves the list untouched and only closes the loading dialog
                    // after the toast.
                    ToastUtil.showMsg(activity.getString(R.string.net_error));
                    mLoadingDialog.dismiss();
                }
            }, token, ruleId);
        }
    }
}
