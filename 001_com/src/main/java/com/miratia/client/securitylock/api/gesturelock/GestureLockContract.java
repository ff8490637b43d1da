/*
 * Sets out how a gesture-lock presenter drives its screen without touching widgets. The presenter
 * opens one of three starting views (set, turn off, change) and reports each drawing attempt as a
 * creation result or a verification result, with separate failure, limit-reached and success cases
 * for closing and modifying. It also gives general tip, error and over-limit dialog outputs.
 * GestureLockActivity implements View and turns each call into title, subtitle, preview and
 * storage changes.
 */
package com.miratia.client.securitylock.api.gesturelock;

import java.util.List;

public interface GestureLockContract {

    interface View {

        /**
         * 显示建立界面
         */
        void showOpenView();

        /**
         * 显示关闭手势密码界面
         */
        void showCloseView();

        /**
         * 修改手势密码界面
         */
        void showModifyView();

        /**
         * 重绘手势绘制界面
         */
        void onResetGestureView();

        /**
         * 手势绘制结束
         */
        void onGestureLockSelected();

        /**
         * 请最少连接{minCount}个点
         */
        void onCreateConnectCountUnmatched(int minCount);

        /**
         * 首次密码输入成功
         */
        void onCreateFirstTimeSucceed(List<Integer> answer);

        /**
         * 设置手势密码重置错误
         */
        void onCreateResetFailed();

        /**
         * 手势密码设置成功
         */
        void onCreateResetSucceed(String gestureLockAnswerValue);

        /**
         * 关闭手势密码校验错误，显示剩余次数
         */
        void onCloseVerifyFailed(int leftTimes);

        /**
         * 关闭手势超限
         * 弹窗提示
         */
        void onCloseVerifyTransBoundary();

        /**
         * 关闭手势密码校验正确
         * 删除本地密码，Event提示关闭功能，吐丝，关闭界面
         */
        void onCloseVerifySucceed();

        /**
         * 修改手势密码校验错误
         */
        void onModifyVerifyFailed(int leftTimes);

        /**
         * 修改手势密码超限
         */
        void onModifyVerifyTransBoundary();

        /**
         * 修改手势密码正确
         * 显示开启界面，重新设置手势密码
         */
        void onModifyVerifySucceed();

        /**
         * @param errorTip 显示提示
         */
        void showErrorView(String errorTip);

        /**
         * @param tip 显示提示
         */
        void showTipView(String tip);

        /**
         * Shows the dialog offered once verification has used up every allowed try.
         */
        void showGestureLockTransBoundaryDialog();
    }

}
