/*
 * Turns gesture lock widget callbacks into GestureLockContract.View calls for three flows chosen
 * by lockType. initView shows the screen for the flow. The widget is then given either the verify
 * listener, which checks an existing gesture, or the reset listener, which handles a new gesture
 * drawn twice; both are read through the getters. Each callback reads mView only when it fires, so
 * onDetached stops all later view calls without unregistering anything.
 */
package com.miratia.client.securitylock.api.gesturelock;

import com.miratia.client.securitylock.api.gesturelock.widget.GestureLockView;

import java.util.List;

public class GestureLockPresenter {
    private GestureLockContract.View mView;
    private int lockType;

    public GestureLockPresenter(GestureLockContract.View mView, int lockType) {
        this.mView = mView;
        this.lockType = lockType;
    }

    // lock types: 1 = open, 2 = close, 3 = modify
    public void initView(){

        // Any lockType other than 1, 2 or 3 shows no view.
        switch (lockType){
            case 1:
                mView.showOpenView();
                break;
                case 2:
                mView.showCloseView();
                break;
                case 3:
                mView.showModifyView();
                break;
        }
    }

    /* 手势锁相关回调*/

    private GestureLockView.OnLockVerifyListener onLockVerifyListener = new GestureLockView.OnLockVerifyListener() {
        @Override
        public void onGestureSelected(int position) {

            if (mView != null) {
                mView.onGestureLockSelected();
            }
        }

        // Only the close and modify flows react to a verified gesture; with lockType 1 a success
        // calls nothing on the view.
        @Override
        public void onGestureSucceed() {

            if (mView != null) {
                if (2 == lockType) {
                    mView.onCloseVerifySucceed();
                }else if(3==lockType){
                    mView.onModifyVerifySucceed();
                }
            }

        }

        @Override
        public void onGestureFailed(int leftTimes) {
            // Clamps a negative count, so -1 becomes 0 and the view never shows a negative number
            // of tries.
            if (leftTimes < 0) {
                leftTimes = 0;
            }
            if (mView != null) {
                if(2 == lockType) {
                    mView.onCloseVerifyFailed(leftTimes);
                    // After a wrong gesture the drawing is cleared so the user can try again.
                    mView.onResetGestureView();
                }else if(3==lockType){
                    mView.onModifyVerifyFailed(leftTimes);
                    mView.onResetGestureView();
                }

            }

        }

        @Override
        public void onGestureTryTimesBoundary() {
            if (mView != null) {
                if (2 == lockType) {
                    mView.onCloseVerifyTransBoundary();
                    mView.onResetGestureView();
                }else if(3==lockType){
                    mView.onModifyVerifyTransBoundary();
                    mView.onResetGestureView();
                }

            }



        }

    };

    /**
     * Used while a new gesture is being set; unlike the verify listener, its callbacks call the
     * view whatever lockType is.
     */
    private GestureLockView.OnLockResetListener onLockResetListener = new GestureLockView.OnLockResetListener() {
        @Override
        public void onConnectCountUnmatched(int needCount, int inputCount) {
            if (mView != null) {
                // Only the number of points the user connected is passed on; needCount is dropped.
                mView.onCreateConnectCountUnmatched(inputCount);
                mView.onResetGestureView();
            }

        }

        @Override
        public void onFirstPasswordFinished(List<Integer> answerList) {
            if (mView != null) {
                mView.onCreateFirstTimeSucceed(answerList);
                mView.onResetGestureView();
            }


        }

        @Override
        public void onSetPasswordFinished(boolean isEqualsFirstPwd, List<Integer> answerList) {
            if (mView != null) {
                if (isEqualsFirstPwd) {
                    // The answer is saved in the list's string form; with a standard Java list,
                    // points 0, 4, 8 become "[0, 4, 8]".
                    String answer = answerList.toString();
                    mView.onCreateResetSucceed(answer); //手势密码保存成功
                } else {
                    mView.onCreateResetFailed(); //手势密码保存失败
                    // Only the mismatch branch clears the drawing for another attempt; on success
                    // the gesture is left as drawn.
                    mView.onResetGestureView();
                }

            }

        }

    };

    /* 手势锁相关回调 结束*/
    public GestureLockView.OnLockVerifyListener getOnLockVerifyListener() {
        return onLockVerifyListener;
    }
    public GestureLockView.OnLockResetListener getOnLockResetListener() {
        return onLockResetListener;
    }

    public void onDetached(){
        mView = null;
    }

}
