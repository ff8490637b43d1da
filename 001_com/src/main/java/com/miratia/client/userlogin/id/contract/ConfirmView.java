/*
 * Loading and completion callbacks that ConfirmPresenter calls around its login request.
 */
package com.miratia.client.userlogin.id.contract;

public interface ConfirmView {
    interface View {
        void showLoading();

        void hideLoading();

        void onFinished();
    }
}
