/*
 * Dialog fragment that lists LotteryCard entries through a CardListAdapter and offers a gift
 * button and a close icon. setData must be called before the view is first created, because the
 * adapter is built once from the list held at that moment. Both buttons store the
 * "key_newuser_gift_dialog_shown" flag, log a click event and dismiss the dialog. The gift button
 * also opens the bonus manager. Tearing down the view posts event 1089 on THBusinessBus, whichever
 * way the dialog was closed.
 */
package com.miratia.client.thcommonui.api.dialog.newUserGiftDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bundleskip.api.BonusSkipInterface;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.newUserGiftDialog.adapter.CardListAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.PreferencesUtils;

import java.util.List;

public class NewUserGiftDialog extends ThBaseDialogFragment {

    ListView    listView;
    MiratiaTextView btnGift;
    ImageView   imgClose;
    private List<LotteryCard> data;
    private CardListAdapter adapter;

    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window has no title and a transparent background. Taps outside do not close it, so
        // closing by touch goes through the two buttons.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().setCanceledOnTouchOutside(false);
        context = getActivity();
        // The page-open event is sent before the context check, so it is logged even when no view
        // is built.
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "openpage",
                "page_new_popup");
        View v = null;
        // With no attached activity, no view is inflated and null is returned.
        if(context != null) {
            v = inflater.inflate(R.layout.dialog_user_gift, null);
            // The adapter keeps the list it was given here. A later setData on the fragment
            // changes only the fragment's field, not the adapter's list.
            if(adapter == null) {
                adapter = new CardListAdapter(context, data);
            }
            initViews(v);
        }
        return v;
    }

    private void initViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        btnGift = (MiratiaTextView) rootView.findViewById(R.id.btnGift);
        imgClose = (ImageView) rootView.findViewById(R.id.imgClose);
        btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    UserEventAnalysis.onCommenEvent(getActivity(),
                            "click",
                            "clk_home_welfare_go_mine");
                    UserEventAnalysis.onCommenEvent(getActivity(),
                            "click",
                            "clk_auth_reg_popup_novice_check");
                }
                // Opens the bonus manager using the app id of the current top application, passing
                // 0 as the second argument.
                BonusSkipInterface.toBonusManager(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 0);
                // Both the gift and the close paths set this flag, so it records that the user
                // closed the dialog through either button.
                PreferencesUtils.putBoolean(getActivity(), "key_newuser_gift_dialog_shown", true);
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click",
                        "clk_new_popup_check");
                dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PreferencesUtils.putBoolean(getActivity(), "key_newuser_gift_dialog_shown", true);
                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click",
                        "clk_new_popup_close");
                dismiss();
            }
        });
    }


    /**
     * Only stores the list. It takes effect only if called before onCreateView first builds the
     * adapter.
     */
    public void setData(List<LotteryCard> data) {
        this.data = data;
    }
    
    @Override
    public void onDestroyView() {
        // Posted before the superclass teardown, on every view destruction.
        THBusinessBus.getInstance().post(1089);
        super.onDestroyView();
    }
    
}
