/*
 * Accepts an address only if, after every 无 character is removed, some text remains and
 * StringUtils.isChinese approves it; empty input fails, and the constructor gives the superclass
 * the message shown on failure.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.miratia.client.thutils.api.StringUtils;

public class ChinaAddressValidator extends InputValidator {

    public ChinaAddressValidator() {
        super("请输入正确的联系地址");
    }

    @Override
    public boolean isValid(@NonNull CharSequence s) {
        boolean isValid = false;
        if(!TextUtils.isEmpty(s)){
            String content = s.toString().replaceAll("无","");
            if(!TextUtils.isEmpty(content))
                isValid = StringUtils.isChinese(content);
        }
        return isValid;
    }
}
