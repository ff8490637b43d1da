/*
 * Groups two view interfaces for identity verification: one for the ID-card step, with alerts and
 * confirm-button loading, and one for the personal-info step. The five abstract methods declared
 * directly on the outer interface belong to neither nested view, so any class implementing the
 * outer interface must provide them.
 */
package com.miratia.client.userlogin.userAuth.contract;

import com.miratia.app.ifinance.share.common.RetAlert;

public interface VerifyIndentityAndViewContract {

    interface UserAuthIdCardOrcViewView {
        void showUserHasAuthAlert();

        void showRetAlert(RetAlert retAlert);

        void showPersonInfoView();

        void showErrorMsg(String errorMsg);

        void showServerError();

        void showConfirmBtnLoading();

        void dismissConfirmBtnLoading();

    }

    void setTitle(String title);

    void showAlterText(String url);

    void showAlterNomalText(String url);

    void showPersonInfoView();

    void onPersonInfoUploadSuccess();

    interface UserAuthPersonInfoViewView {

        void showProfessionDialog();

        void showErrorMsg(String errorMsg);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showConfirmBtnLoading();

        void dismissConfirmBtnLoading();

    }

}
