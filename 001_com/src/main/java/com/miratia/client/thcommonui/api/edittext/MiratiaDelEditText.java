/*
 * Composite text field with a clear icon that can also reshape input as it is typed. A single
 * internal watcher either trims values to two decimal places when keep2Decimal is on, or else
 * strips matches of an optional illegal-character pattern. In both cases it then shows the clear
 * icon only while text remains. setIllegalInputPattern and setKeep2Decimal take effect on the next
 * edit, not on text already present.
 */
package com.miratia.client.thcommonui.api.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.MiratiaDigitsKeyListener;
import com.miratia.client.thutils.api.StringUtils;

import java.util.regex.Pattern;

/**
 * 带删除功能的自定义EditText
 */

public class MiratiaDelEditText extends RelativeLayout {
    private RelativeLayout layoutBindPhone;
    private MiratiaEditText editText;
    private ImageView imgDel;
    /**
     * Chooses the watcher's branch; while true, illegalPattern is never applied.
     */
    private boolean keep2Decimal = false;
    private Pattern illegalPattern;

    public MiratiaDelEditText(Context context) {
        super(context);
        initViews(context);
    }

    public MiratiaDelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MiratiaDelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setIllegalInputPattern(Pattern pattern) {
        illegalPattern = pattern;
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_miratia_del_edittext, this, true);
        layoutBindPhone = (RelativeLayout) view.findViewById(R.id.layoutBindPhone);
        editText = (MiratiaEditText) view.findViewById(R.id.editText);
        imgDel = (ImageView) view.findViewById(R.id.imgDel);

        editText.addTextChangedListener(new TextWatcher() {
            // Set just before the watcher rewrites the text, so the nested afterTextChanged that
            // setText triggers skips filtering instead of running it again; that nested call
            // clears it.
            private boolean revise = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (keep2Decimal) {
                    // Changes made to the Editable here re-enter afterTextChanged, so each pass
                    // deletes one extra digit until only two remain; length is read again
                    // afterwards.
                    keepTowDecimal(s);
                    length = s.length();
                } else {
                    if (illegalPattern != null && !revise) {
                        String content = s.toString();
                        // Example: with pattern [^0-9], input 12a3 becomes 123 and the cursor
                        // moves to position 3; trim also drops spaces left at either end after
                        // removal.
                        String filtered = illegalPattern.matcher(content).replaceAll("").trim();
                        if (!content.equals(filtered)) {
                            length = filtered.length();
                            revise = true;
                            editText.setText(filtered);
                            editText.setSelection(length);
                        } else {
                            length = s.length();
                        }
                    }
                    // Reset on every non-decimal pass, so the flag is cleared both by the nested
                    // call and by the outer call that set it.
                    revise = false;
                }

                if (length > 0) {
                    showDelImg();
                } else {
                    hideDelImg();
                }
            }
        });

        imgDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }


    private void keepTowDecimal(Editable s) {
        String content = s.toString();
        int index = content.indexOf(".");
        // index > 0 ignores a leading dot. For 1.234, index is 1 and three digits follow, so the
        // character at index + 3 (the 4) is removed, giving 1.23. For 1.2345 the first pass gives
        // 1.235 and the re-entered pass gives 1.23.
        if (index > 0 && content.length() - index - 1 > 2) {
            s.delete(index + 3, index + 4);
        }
    }

    private void showDelImg() {
        if (imgDel.getVisibility() != View.VISIBLE)
            imgDel.setVisibility(View.VISIBLE);
    }

    private void hideDelImg() {
        if (imgDel.getVisibility() == View.VISIBLE)
            imgDel.setVisibility(View.GONE);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * Replaces all current filters with one length cap.
     */
    public void setMaxLength(int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setImgDelRes(int res) {
        imgDel.setImageResource(res);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String str) {
        editText.setText(str);
    }

    /**
     * Both branches move the cursor to the end of any existing text after the transformation
     * changes.
     */
    public void setPassWord(boolean isPassWord) {
        if (isPassWord) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            setSelectionEnd();
        } else {
            editText.setTransformationMethod(null);
            setSelectionEnd();
        }
    }

    private void setSelectionEnd() {
        String content = editText.getText().toString();
        if (!StringUtils.isEmpty(content)) {
            if (content.length() > 0)
                editText.setSelection(content.length());
        }
    }

    public boolean getIsPassWord() {
        TransformationMethod method = editText.getTransformationMethod();
        return method != null && method instanceof PasswordTransformationMethod;
    }

    public void setDigits(String digits) {
        if (!StringUtils.isEmpty(digits))
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * Like setDigits(String), but hands type to the custom listener before installing it; empty
     * digits keep the current listener.
     */
    public void setDigits(String digits, int type) {
        if (!StringUtils.isEmpty(digits)) {
            MiratiaDigitsKeyListener listener = MiratiaDigitsKeyListener.getInstance(digits);
            listener.setInputType(type);
            editText.setKeyListener(listener);
        }
    }

    public void setBackGround(int res) {
        layoutBindPhone.setBackgroundResource(res);
    }

    public void setKeep2Decimal(boolean keep2Decimal) {
        this.keep2Decimal = keep2Decimal;
    }

    public void setEditable(boolean b) {
        if (!b) {
            editText.setEnabled(false);
            hideDelImg();
        }
    }

    /**
     * Extra watchers are added after the internal one and are also called for the text rewrites it
     * makes.
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * textSize goes to setTextSize(float), which reads it as scaled pixels; padding is applied
     * only when it has exactly four values, in left, top, right, bottom order.
     */
    public void setInputTextAttribute(int textColor, int textSize, int[] padding) {
        editText.setTextColor(textColor);
        editText.setTextSize(textSize);
        if (padding != null && padding.length == 4)
            editText.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }
}
