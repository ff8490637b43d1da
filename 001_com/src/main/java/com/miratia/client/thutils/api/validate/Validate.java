/*
 * Collects validators and runs them in insertion order. getInstance returns a new, unshared list
 * on each call.
 */
package com.miratia.client.thutils.api.validate;

import com.miratia.client.thutils.api.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Validate {

    private List<AbstractValidator> mValidators = new ArrayList<>();

    public static Validate getInstance() {
        return new Validate();
    }

    public void addValidator(AbstractValidator validator) {
        mValidators.add(validator);
    }

    public boolean isValid() {
        for (AbstractValidator validator : mValidators) {
            // Stops at the first failure and toasts only that validator's message, so later
            // validators are not run. An empty list returns true.
            if (!validator.isValid()) {
                ToastUtil.showMsg(validator.getMessage());
                return false;
            }
        }
        return true;
    }

    public List<AbstractValidator> getValidators() {
        return mValidators;
    }
}
