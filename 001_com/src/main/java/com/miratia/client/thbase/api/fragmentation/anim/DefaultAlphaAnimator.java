/*
 * Fragment animator that uses the alpha enter and exit animations for forward transitions and sets
 * both pop animations to 0. It adds no fields of its own, so parceling is handled entirely by
 * FragmentAnimator: writeToParcel only calls the superclass, and the Parcel constructor passes
 * straight through to it.
 */
package com.miratia.client.thbase.api.fragmentation.anim;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.R;

/**
 * 默认的支持透明动画切换的动画
 */
public class DefaultAlphaAnimator extends FragmentAnimator implements Parcelable{
    public DefaultAlphaAnimator() {
        super();
        // These are assigned after super(), so they replace whatever FragmentAnimator's default
        // constructor set.
        enter = R.anim.alpha_fragment_enter;
        exit = R.anim.alpha_fragment_exit;
        popEnter = 0;
        popExit = 0;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Restores all four values from the parcel through the superclass, so an unparceled instance
     * carries whatever was written rather than the alpha defaults above.
     */
    protected DefaultAlphaAnimator(Parcel in) {
        super(in);
    }

    /**
     * Android uses this to recreate instances from a Parcel. Every instance it builds goes through
     * the protected Parcel constructor.
     */
    public static final Creator<DefaultAlphaAnimator> CREATOR = new Creator<DefaultAlphaAnimator>() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public DefaultAlphaAnimator createFromParcel(Parcel in) {
            return new DefaultAlphaAnimator(in);
        }

        @Override
        public DefaultAlphaAnimator[] newArray(int size) {
            return new DefaultAlphaAnimator[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
