/*
 * Fragment base adding a lookup that casts a child of the given parent view to the caller's
 * expected type.
 */
package com.miratia.client.property.app;

import android.view.View;

import com.miratia.client.thbase.api.ThBaseFragment;

/**
 * 描述：< id查找View >
 */
public class BasePropertyFragment extends ThBaseFragment
{
    public <T extends View> T $(View parent, int resId)
    {
        @SuppressWarnings("unchecked")
        T v = (T)parent.findViewById(resId);
        return v;
    }
}
