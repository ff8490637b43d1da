/*
 * Holds one place as name, address and coordinates and travels between screens as a Parcelable.
 * The static mNoLocationItem has a name from resources, an empty address and no point.
 * equals(LocationItem) compares the three parts field by field, treating two missing points as
 * equal. Parcel writing and reading use the same order: name, addr, point.
 */
package com.miratia.client.lovefund.lovefund.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.amap.api.services.core.LatLonPoint;
import com.miratia.client.lovefund.app.R;

/**
 * 位置: a place picked in NearbyLocationActivity and passed back in the "location_key" extra.
 * point is null for the "do not show the location" entry.
 */
public class LocationItem implements Parcelable {

    /**
     * The "不显示位置" entry, always first in the list of places.
     */
    public static final LocationItem mNoLocationItem = new LocationItem();

    static {
        // Runs once when the class loads and reads the application context, so
        // LauncherApplicationAgent must already be set up by then.
        mNoLocationItem.name = LauncherApplicationAgent.getInstance().getApplicationContext()
                .getString(R.string.donot_show_location);
        // An empty address rather than null, so mNoLocationItem equals only items whose addr is
        // also "".
        mNoLocationItem.addr = "";
    }

    public String name;
    public String addr;
    public LatLonPoint point;

    public LocationItem() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; changing one order without the other
     * misreads the data.
     */
    protected LocationItem(Parcel in) {
        name = in.readString();
        addr = in.readString();
        point = in.readParcelable(LatLonPoint.class.getClassLoader());
    }

    /**
     * Same place: same name, address and coordinates. Null never matches.
     */
    public boolean equals(LocationItem other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        // equalsText treats two null strings as equal and a null against text as different.
        if (!equalsText(name, other.name) || !equalsText(addr, other.addr)) {
            return false;
        }
        // With a missing point, equal only if both are missing; a place with coordinates never
        // matches the no-location entry.
        if (point == null || other.point == null) {
            return point == other.point;
        }
        // Coordinates must match exactly as doubles, so a point that differs by any rounding does
        // not match.
        return point.getLatitude() == other.point.getLatitude()
                && point.getLongitude() == other.point.getLongitude();
    }

    private static boolean equalsText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(addr);
        dest.writeParcelable(point, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<LocationItem> CREATOR = new Creator<LocationItem>() {
        @Override
        public LocationItem createFromParcel(Parcel in) {
            return new LocationItem(in);
        }

        @Override
        public LocationItem[] newArray(int size) {
            return new LocationItem[size];
        }
    };
}
