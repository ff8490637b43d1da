/*
 * Holds the four animation resource ids of a fragment transaction and can be written to and read
 * back from a Parcel; ThBaseSupportActivity reads them through the getters and passes them, in
 * enter, exit, pop enter, pop exit order, to setCustomAnimations.
 */
package com.miratia.client.thbase.api.fragmentation.anim;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The four animation resources of a fragment transaction: enter, exit, pop enter and pop exit.
 * 0 means no animation.
 */
public class FragmentAnimator implements Parcelable {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    /**
     * Leaves all four ids at 0, so no animation is set.
     */
    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /**
     * Reads the ints in the order writeToParcel writes them; changing one order without the other
     * mixes up the animations.
     */
    protected FragmentAnimator(Parcel in) {
        enter = in.readInt();
        exit = in.readInt();
        popEnter = in.readInt();
        popExit = in.readInt();
    }

    /**
     * Lets the platform rebuild instances from a Parcel.
     */
    public static final Creator<FragmentAnimator> CREATOR = new Creator<FragmentAnimator>() {
        @Override
        public FragmentAnimator createFromParcel(Parcel in) {
            return new FragmentAnimator(in);
        }

        @Override
        public FragmentAnimator[] newArray(int size) {
            return new FragmentAnimator[size];
        }
    };

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enter);
        dest.writeInt(exit);
        dest.writeInt(popEnter);
        dest.writeInt(popExit);
    }
}
