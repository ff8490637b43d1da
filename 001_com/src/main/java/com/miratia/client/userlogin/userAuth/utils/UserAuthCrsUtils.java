/*
 * Keeps the form's verifiable inputs in an ordered list and its option widgets in a map keyed by
 * tag. verify asks each input that is not excluded to check itself, stops at the first invalid one
 * and returns that input's message. Only when every input passes does it fail the result for an
 * unchecked contract box. Callers add and remove views as parts of the form change, so the list
 * order decides which error is reported first.
 */
package com.miratia.client.userlogin.userAuth.utils;

import android.view.View;

import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.IVerifiableView;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.VerifyResult;
import com.miratia.client.userlogin.userAuth.widget.BaseOptionItem;
import com.miratia.client.userlogin.userAuth.widget.LocationChooseItem;
import com.miratia.client.userlogin.userAuth.widget.TaxResidentCountryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAuthCrsUtils {

    /**
     * Verification walks this list from front to back and reports only the first failure. Entries
     * are kept unique by equals.
     */
    private List<IVerifiableView> needVerifyChildren = new ArrayList<>();
    /**
     * Holds one widget per tag, so adding a second item with the same tag replaces the first.
     */
    private Map<String, BaseOptionItem> optionItemMap = new HashMap<>();

    public void addOptionItem(BaseOptionItem optionItem) {
        optionItemMap.put(optionItem.getStringTag(), optionItem);
    }

    public void removeOptionItem(String locationChooseItemTag) {
        optionItemMap.remove(locationChooseItemTag);
    }

    public BaseOptionItem getOptionItem(String tag) {
        return optionItemMap.get(tag);
    }

    public void addNeedVerifyChildren(IVerifiableView iVerifiableView) {
        if (!needVerifyChildren.contains(iVerifiableView)) {
            needVerifyChildren.add(iVerifiableView);
        }
    }

    /**
     * Inserts the view directly after sibling, matched by reference, so it is checked right after
     * that sibling. Nothing is added if the view is already present or the sibling is not in the
     * list. The break is needed because the list grows inside the loop.
     */
    public void addNeedVerifyChildrenAfterSibling(IVerifiableView sibling, IVerifiableView iVerifiableView) {
        if (!needVerifyChildren.contains(iVerifiableView)) {
            int size = needVerifyChildren.size();
            for (int i = 0; i < size; i++) {
                if (needVerifyChildren.get(i) == sibling) {
                    needVerifyChildren.add(i + 1, iVerifiableView);
                    break;
                }
            }
        }
    }

    public void removeNeedVerifyChildren(IVerifiableView iVerifiableView) {
        needVerifyChildren.remove(iVerifiableView);
    }

    /**
     * Views in excludeViews are skipped by reference identity, and showError is passed through to
     * each child's own validation.
     */
    public VerifyResult verify(boolean isContractChecked, boolean showError, View ...excludeViews) {
        VerifyResult result = verifyAllChildren(showError, excludeViews);

        if (result.isValid) {
            // The contract check runs only after every field passes, so a field error always takes
            // precedence over the unchecked-contract message.
            if (!isContractChecked) {
                result.isValid = false;
                result.errorMsg = "未勾选协议";
            }
        }

        return result;
    }

    private VerifyResult verifyAllChildren(boolean showError, View ...excludeViews) {
        VerifyResult result = new VerifyResult();

        // Each FixLabelEditText and TaxResidentCountryView is told to validate again first. A
        // LocationChooseItem that is GONE is skipped. For every remaining child, isValid decides
        // the outcome.
        for (IVerifiableView verifyView : needVerifyChildren) {
            boolean isExcludeView = false;

            for (View excludeView : excludeViews) {
                if (verifyView == excludeView) {
                    isExcludeView = true;
                    break;
                }
            }
            if (!isExcludeView) {
                if (verifyView instanceof FixLabelEditText) {
                    FixLabelEditText inputView = (FixLabelEditText)verifyView;
                    // This runs without any visibility check, since the GONE skip below applies
                    // only to LocationChooseItem.
                    inputView.finalValidate(showError,false);
                }
                if(verifyView instanceof LocationChooseItem){
                    LocationChooseItem locationChooseItem = (LocationChooseItem) verifyView;
                    if(locationChooseItem.getVisibility()==View.GONE){
                        continue;
                    }
                }
                if (verifyView instanceof TaxResidentCountryView) {
                    TaxResidentCountryView taxResidentCountryView = (TaxResidentCountryView)verifyView;
                    taxResidentCountryView.verify(showError);
                }
                if (!verifyView.isValid()) {
                    result.isValid = false;
                    result.errorMsg = verifyView.getErrorMsg();
                    // Returns at the first invalid child, so the children after it are neither
                    // validated nor reported.
                    return result;
                }
            }
        }

        // Reached only when no checked child was invalid. The result is returned as it was
        // constructed.
        return result;
    }

}
