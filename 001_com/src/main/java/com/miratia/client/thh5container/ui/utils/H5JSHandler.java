/*
 * Schedules a delayed data reload on a page activity and can cancel every pending reload at once.
 * postDelayedResume marks the runnable as not yet run and posts it with a 500 ms delay. When it
 * runs, it calls resumeLoadData only if the weakly held activity still exists, so a finished
 * activity is not kept alive. isNotRunned therefore reports whether the last posted reload has
 * reached an activity.
 */
package com.miratia.client.thh5container.ui.utils;

import android.os.Handler;

import com.miratia.client.thh5container.ui.H5PageBaseActivity;

import java.lang.ref.WeakReference;

public class H5JSHandler extends Handler {


    /**
     * 标记为未执行，并延迟500毫秒执行
     */
    public  void postDelayedResume(ResumeRunnable resumeRunnable){
        resumeRunnable.setNoRunned();
        this.postDelayed(resumeRunnable,500);
    }


    public void release(){
        // A null token removes every pending callback and message on this handler, including any
        // queued ResumeRunnable.
        this.removeCallbacksAndMessages(null);
    }

    public static class ResumeRunnable implements Runnable{

        private WeakReference<H5PageBaseActivity> activityWeakReference;

        public boolean isNotRunned(){
            return noRunned;
        }

        private boolean noRunned  =true;

        public void bindActivity(H5PageBaseActivity activity){
            // The first live activity stays bound; a new one is taken only once the old reference
            // has been cleared or was never set.
            if (activityWeakReference==null||activityWeakReference.get()==null) {
                this.activityWeakReference = new WeakReference<H5PageBaseActivity>(activity);
            }
        }

        @Override
        public void run() {
            if (activityWeakReference!=null){
                H5PageBaseActivity activity=activityWeakReference.get();
                if (activity!=null){
                    noRunned =false;
                    activity.resumeLoadData();
                }
            }
        }

        public void setNoRunned(){
            noRunned =true;
        }
    }



}
