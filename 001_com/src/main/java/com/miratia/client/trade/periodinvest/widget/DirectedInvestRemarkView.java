/*
 * A labelled text input row whose content is cut to mMaxLength characters on every change. The
 * constructor inflates the layout and binds the fields. It gives focus to the row itself so no
 * cursor shows in the input at start. It also installs a TextWatcher that truncates over-long text
 * and puts the cursor at the end. Callers read the text through getText or reach the edit text
 * through getEditTextView.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DirectedInvestRemarkView extends RelativeLayout {
    /**
     * Limit checked in onTextChanged. Lengths up to and including this value are left alone.
     */
    private int mMaxLength = 15;

    @BindView(R2.id.label_tv)
    MiratiaTextView mLabelTv;
    @BindView(R.id.value_et)
    MiratiaEditText mValueEt;

    public DirectedInvestRemarkView(Context context) {
        this(context, null);
    }

    public DirectedInvestRemarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 限制输入框输入数目为15
     */
    public DirectedInvestRemarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, com.miratia.client.trade.R.layout.view_directed_invest_remark, this);

        ButterKnife.bind(this, this);

        //设置View获得焦点，防止页面初始化的时候光标显示在输入框上
        setFocusableInTouchMode(true);
        // Works only because of the setFocusableInTouchMode call above. Without it the row could
        // not take focus in touch mode, and the input would get it.
        requestFocus();

        mLabelTv.getPaint().setFakeBoldText(true);

        mValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Example: pasting 20 characters gives length 20 > 15, so the text is reset to the
                // first 15. That setText fires the watcher again, but the second pass sees 15 and
                // does nothing.
                if (text.length() > mMaxLength) {
                    mValueEt.setText(text.substring(0, mMaxLength));
                    mValueEt.requestFocus();
                    // Moves the cursor to the end of the truncated text, after setText.
                    mValueEt.setSelection(mValueEt.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public MiratiaEditText getEditTextView() {
        return mValueEt;
    }

    public String getText() {
        return mValueEt.getText().toString();
    }
}
