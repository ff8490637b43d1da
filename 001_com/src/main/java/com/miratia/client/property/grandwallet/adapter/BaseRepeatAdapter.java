/*
 * Keeps a row of child views inside a container in step with a data list, without a RecyclerView.
 * setDatas builds one holder per item on the first call; on later calls it reuses holders by
 * position, creates extra ones when the list grows and removes the surplus when it shrinks.
 * Subclasses supply createItemView and bindView, and may override addToAttachView to choose the
 * insertion index. Each item view carries its data item as its tag and sends clicks to onClick,
 * which passes that tag to the listener.
 */
package com.miratia.client.property.grandwallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.property.app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRepeatAdapter<AttachView extends ViewGroup, T, S extends BaseRepeatAdapter.ViewHolder> implements View.OnClickListener {
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected AttachView attachView;
    protected RecyclerClickListener<T> listener;
    /**
     * Holds the text_nodata resource string, read in the constructor.
     */
    protected String defaultValue;

    /**
     * Holders in display order. It is null until the first setDatas call, and that null check
     * picks between the build branch and the reuse branch.
     */
    protected List<S> viewList;

    public void setListener(RecyclerClickListener<T> listener) {
        this.listener = listener;
    }

    public BaseRepeatAdapter(AttachView attachView) {
        super();
        // With a null container, context stays null, so every later setDatas call does nothing.
        if (null != attachView) {
            this.attachView = attachView;
            context = attachView.getContext();
            layoutInflater = LayoutInflater.from(context);
            defaultValue = context.getString(R.string.text_nodata);
        }
    }

    public void setDatas(List<T> datas) {
        if (null != context) {
            List<T> cdata = datas;
            // A null list is treated as empty, so on a later call it removes every existing item
            // view.
            if (null == cdata) {
                cdata = new ArrayList<>(1);
            }
            int count = cdata.size();
            if (null == viewList) {
                viewList = new ArrayList<S>(count);
                int k = 0;
                for (T data : cdata) {
                    S view = createItemView(k);
                    // The holder is added to the container, tagged and stored in viewList before
                    // bindView runs.
                    addItemView(view, data, k, count);
                    viewList.add(view);
                    bindView(view, data, k, count);
                    k++;
                }
            } else {
                int sum = viewList.size();
                int k = 0;
                for (; k < count; k++) {
                    S view;
                    if (k < sum) {
                        view = viewList.get(k);
                        view.rootView.setTag(cdata.get(k));
                    } else {
                        view = createItemView(k);
                        addItemView(view, cdata.get(k), k, count);
                        viewList.add(view);
                    }
                    bindView(view, cdata.get(k), k, count);
                }
                // Example: there are five holders and a new list of three. Positions 0 to 2 are
                // rebound, then k is 3, and the loop below removes the holder at index 3 twice,
                // leaving three.
                if (k < sum) {
                    // drop the item views left over from a longer previous list
                    for (; k < viewList.size(); ) {
                        S view = viewList.get(k);
                        removeItemView(view);
                        viewList.remove(view);
                    }
                }
            }
        }
    }

    protected abstract void bindView(S viewHolder, T data, int position, int count);

    protected abstract S createItemView(int position);

    private void removeItemView(S vholder) {
        if (null != attachView) {
            attachView.removeView(vholder.rootView);
        }
        vholder.rootView.setOnClickListener(null);
    }

    private void addItemView(S viewHolder, T data, int position, int count) {
        addToAttachView(viewHolder.rootView, position, count);
        viewHolder.rootView.setTag(data);
        viewHolder.rootView.setOnClickListener(this);
    }

    protected void addToAttachView(View view, int position, int count) {
        if (null != attachView) {
            attachView.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is set in addItemView, when the view is first added, and refreshed in setDatas on reuse.
        T data = (T) view.getTag();
        if (null != listener) {
            listener.onItemClick(data);
        }
    }

    public interface RecyclerClickListener<T> {
        void onItemClick(T data);
    }

    public static class ViewHolder {
        protected View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }
    }
}
