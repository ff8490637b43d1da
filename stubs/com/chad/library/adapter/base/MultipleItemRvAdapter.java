/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's MultipleItemRvAdapter: a BaseQuickAdapter
 * whose view types and layouts come from registered BaseItemProviders; getViewType picks the type
 * of each item and the provider of that type binds it.
 */
package com.chad.library.adapter.base;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;
    private SparseArray<BaseItemProvider> mItemProviders;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** View type of one item; a provider with this viewType() must be registered. */
    protected abstract int getViewType(T t);

    /** Registers the providers with mProviderDelegate. */
    public abstract void registerItemProvider();

    /**
     * Registers the providers (through registerItemProvider) and their layouts. Subclasses call it
     * from their constructor.
     */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T t) {
                return getViewType(t);
            }
        });
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            BaseItemProvider provider = mItemProviders.valueAt(i);
            getMultiTypeDelegate().registerItemType(mItemProviders.keyAt(i), provider.layout());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mItemProviders.get(helper.getItemViewType());
        if (provider == null) {
            return;
        }
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
    }
}
