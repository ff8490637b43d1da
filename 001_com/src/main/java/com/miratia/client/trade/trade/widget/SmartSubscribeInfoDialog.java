/*
 * Dialog that shows a title and a body text, with a button that closes it. newInstance puts both
 * strings into the fragment arguments, and onCreateContentView inflates the layout and keeps its
 * two text views. initExtraData then fills those views from the arguments, so the content view
 * must exist before initExtraData runs.
 */
package com.miratia.client.trade.trade.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.dialog.TopIconDialog;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.R;

public class SmartSubscribeInfoDialog extends TopIconDialog {
    public static SmartSubscribeInfoDialog newInstance(@NonNull String title,@NonNull String content){
        SmartSubscribeInfoDialog smartSubscribeInfoDialog = new SmartSubscribeInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        smartSubscribeInfoDialog.setArguments(bundle);
        return smartSubscribeInfoDialog;
    }
    private TextView title;
    private TextView content;

    @Override
    public View onCreateTitleView(LayoutInflater inflater, ViewGroup container) {
        // Returning null leaves no separate title view; the title text lives inside the content
        // layout.
        return null;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_smart_subscribe,container,false);
        view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose(view);
            }
        });
        title = view.findViewById(R.id.titleTextView);
        // Fake bold makes the paint draw the title bold without needing a bold font.
        title.getPaint().setFakeBoldText(true);
        content = view.findViewById(R.id.content);
        return view;
    }

    @Override
    public void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            // A missing key falls back to an empty string; with no arguments at all, the texts
            // stay as the layout defines them.
            String titleText = bundle.getString("title","");
            String contentText = bundle.getString("content","");
            contentText = StringUtils.filterErrorEscape(contentText);
            dismissTopIcon();
            title.setText(titleText);
            content.setText(contentText);
        }
    }

    @Override
    public void initViewData() {

    }

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }
}
