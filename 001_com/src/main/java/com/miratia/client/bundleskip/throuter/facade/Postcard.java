/*
 * Builds a request in one of two ways, by route key or by bundle ID plus class name, then adds
 * extras through the chained with methods and passes itself to ThRouter.navigation. The route
 * type, route parent and interceptor fields have plain setters and start at 0 or null. Parcel
 * fields are read back by position, so writeToParcel and the Parcel constructor must list them in
 * the same order.
 */
package com.miratia.client.bundleskip.throuter.facade;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.miratia.client.bundleskip.throuter.launcher.ThRouter;

import java.io.Serializable;

/**
 * One navigation request of ThRouter: the route key (or bundle ID + class name of a former route),
 * what the route table fills in (route type 1 activity / 2 fragment, route parent, interceptors)
 * and the extras passed to the target. Parcelable, so an interceptor screen can carry it and
 * resume the navigation.
 */
public class Postcard implements Parcelable {
    private String routeKey;
    private String bundleID;
    private String className;
    private int routeType;
    private String routeParent;
    private int[] interceptors;
    private Bundle extras;

    public Postcard(String routeKey) {
        this.routeKey = routeKey;
        // extras is never null after construction: both constructors create it, and the Parcel
        // constructor replaces a null bundle. The with methods can therefore put values without
        // checks.
        this.extras = new Bundle();
    }

    public Postcard(String bundleID, String className) {
        this.bundleID = bundleID;
        this.className = className;
        this.extras = new Bundle();
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, an int, a string, an int
     * array, then the bundle. Swapping any two of them would put values in the wrong fields.
     */
    protected Postcard(Parcel in) {
        routeKey = in.readString();
        bundleID = in.readString();
        className = in.readString();
        routeType = in.readInt();
        routeParent = in.readString();
        // A null array written by writeIntArray comes back as null, so interceptors may be null
        // after unparcelling.
        interceptors = in.createIntArray();
        // Passing this class's loader lets the bundle rebuild extras whose values are this app's
        // own Serializable or Parcelable classes.
        extras = in.readBundle(getClass().getClassLoader());
        if (extras == null) {
            extras = new Bundle();
        }
    }

    public static final Creator<Postcard> CREATOR = new Creator<Postcard>() {
        @Override
        public Postcard createFromParcel(Parcel in) {
            return new Postcard(in);
        }

        @Override
        public Postcard[] newArray(int size) {
            return new Postcard[size];
        }
    };

    /** Navigates with ThRouter. */
    public void navigation() {
        ThRouter.navigation(this);
    }

    /** Adds all entries of the bundle (null adds nothing). */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            // putAll overwrites existing keys, so a value from this bundle replaces one put
            // earlier under the same key.
            extras.putAll(bundle);
        }
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public String getBundleID() {
        return bundleID;
    }

    public void setBundleID(String bundleID) {
        this.bundleID = bundleID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public String getRouteParent() {
        return routeParent;
    }

    public void setRouteParent(String routeParent) {
        this.routeParent = routeParent;
    }

    public int[] getInterceptors() {
        return interceptors;
    }

    public void setInterceptors(int[] interceptors) {
        this.interceptors = interceptors;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        // 0 because the Postcard holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routeKey);
        dest.writeString(bundleID);
        dest.writeString(className);
        dest.writeInt(routeType);
        dest.writeString(routeParent);
        dest.writeIntArray(interceptors);
        dest.writeBundle(extras);
    }

    @Override
    public String toString() {
        // Interceptors and extras are left out of the text.
        return "Postcard{routeKey=" + routeKey + ", bundleID=" + bundleID + ", className=" + className
                + ", routeType=" + routeType + ", routeParent=" + routeParent + "}";
    }
}
