/*
 * Keeps a THViewPager and a UserAuthStepIndicator moving together through a multi-step flow, and
 * holds the data pages collect along the way (OCR result, auth params, bank card, phone number,
 * random code) plus a business type so every page can share it. The pager counts pages from zero
 * while the indicator counts steps from one, so each navigation method converts between the two.
 * Callers must set the pager and indicator first; until then navigation does nothing and the
 * queries return defaults (first and final step true, counts 0).
 */
package com.miratia.client.userlogin.userAuth;

import com.miratia.app.ifinance.share.auth.AuthParams;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.userlogin.userAuth.widget.UserAuthStepIndicator;

/**
 * 进行长账户开户前各步骤跳转和提交信息的控制器
 */
public class UserAuthControlDelegate {

    private THViewPager viewPager;

    private UserAuthStepIndicator stepIndicator;

    private OcrVo ocrVo;

    private AuthParams authParams;

    private BankCardInfo bankCardInfo;

    private String phoneNum;

    private String randomCode;

    /**
     * Stays BUSINESSTYPE_AUTH (0) until setBusinessType is called.
     */
    private int businessType = BUSINESSTYPE_AUTH;

    // 长账户开户业务
    public static final int BUSINESSTYPE_AUTH = 0;
    // 设置交易密码业务
    public static final int BUSINESSTYPE_SETDEALPSW = 1;

    public void setStepIndicator(UserAuthStepIndicator stepIndicator) {
        this.stepIndicator = stepIndicator;
    }

    public void setViewPager(THViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 跳转到指定步骤
     *
     * @param step 不同业务步骤下标从1开始
     */
    public void skipToStep(int step) {
        // Step is one-based and the pager index zero-based: step 3 of 4 pages selects item 2. Each
        // widget is checked against its own count, so one may update while the other rejects an
        // out-of-range step.
        if (viewPager != null && viewPager.getAdapter() != null && step > 0 && step <= viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(step - 1);
        }

        if (stepIndicator != null && step > 0 && step <= stepIndicator.getStepCount()) {
            stepIndicator.setCurrentStepAndDrawCheck(step);
        }
    }

    /**
     * 显示下一个步骤
     */
    public void showNextStep() {
        if (viewPager != null && stepIndicator != null && viewPager.getAdapter() != null) {
            int currentItem = viewPager.getCurrentItem();
            // On the last page nothing moves, so calling this at the end is a no-op.
            if (currentItem < viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(currentItem + 1);
                // currentItem + 1 is the new page index and the second + 1 makes it a one-based
                // step: moving from item 1 to item 2 marks step 3.
                stepIndicator.setCurrentStepAndDrawCheck(currentItem + 1 + 1);
            }
        }
    }

    /**
     * 显示上一个步骤
     */
    public void showLastStep() {
        if (viewPager != null && stepIndicator != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem > 0) {
                viewPager.setCurrentItem(currentItem - 1);
                // The old index equals the new page's one-based step: moving from item 2 to item 1
                // marks step 2.
                stepIndicator.setCurrentStepAndDrawCheck(currentItem);
            }
        }
    }

    /**
     * 判定是否为第一步
     */
    public boolean isFirstStep() {
        // An unbound delegate reports itself as on the first step.
        if (viewPager == null || stepIndicator == null) {
            return true;
        }

        return viewPager.getCurrentItem() == 0;
    }

    /**
     * 判定是否为最后一步
     */
    public boolean isFinalStep() {
        if (viewPager == null || stepIndicator == null || viewPager.getAdapter() == null) {
            return true;
        }
        return viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1;
    }

    /**
     * 获取当前步骤
     */
    public int getCurrentStep() {
        if (viewPager == null || stepIndicator == null) {
            return 0;
        }
        // Returns a one-based step, so 0 only means the widgets are not set.
        return viewPager.getCurrentItem() + 1;
    }

    /**
     * 获取 VIEW PAGER 中的步骤数量
     */
    public int getStepCount() {
        if (viewPager == null || stepIndicator == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    public OcrVo getOcrVo() {
        // Hands back a new empty OcrVo instead of null; it is not stored, so edits to it are lost
        // unless passed to setOcrVo.
        if (ocrVo != null) {
            return ocrVo;
        } else {
            return new OcrVo();
        }
    }

    public void setOcrVo(OcrVo ocrVo) {
        this.ocrVo = ocrVo;
    }

    public AuthParams getAuthParams() {
        return authParams;
    }

    public void setAuthParams(AuthParams authParams) {
        this.authParams = authParams;
    }

    public BankCardInfo getBankCardInfo() {
        return bankCardInfo;
    }

    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    /**
     * @see UserAuthControlDelegate#BUSINESSTYPE_AUTH
     * <p>
     * 业务类型:{@link UserAuthControlDelegate}
     */
    public int getBusinessType() {
        return businessType;
    }

    /**
     * 设置业务类型
     *
     * @see UserAuthControlDelegate#BUSINESSTYPE_AUTH
     * 业务类型：{@link UserAuthControlDelegate}
     */
    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
