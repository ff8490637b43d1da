/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's util.ProviderDelegate: the item providers of
 * a MultipleItemRvAdapter, keyed by their view type.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("provider must not be null");
        }
        int viewType = provider.viewType();
        // A repeated view type throws here; the library instead keeps the first provider.
        if (providers.get(viewType) != null) {
            throw new IllegalStateException("a provider is already registered for view type " + viewType);
        }
        providers.put(viewType, provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return providers;
    }
}
