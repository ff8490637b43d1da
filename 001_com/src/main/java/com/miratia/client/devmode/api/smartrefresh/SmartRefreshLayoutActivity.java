/*
 * Demonstrates the refresh wrapper over a list of numbered text rows whose length is the shared
 * itemCount field. Pulling to refresh or loading more shows a toast and waits three seconds on an
 * RxJava timer. On the main thread it then changes itemCount, notifies the adapter and ends the
 * animation. Refresh resets the list to 50 rows, while loading more adds one page of 50 and then
 * reports that no more data exists.
 */
package com.miratia.client.devmode.api.smartrefresh;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratia.client.devmode.api.R;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thutils.api.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SmartRefreshLayoutActivity extends MiratiaBaseActivity {

    /**
     * Row count read by the adapter's getItemCount, and written only from the timer callbacks,
     * which run on the main thread.
     */
    private int itemCount = 50;

    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textview = new TextView(SmartRefreshLayoutActivity.this);
            textview.setPadding(50, 50, 50, 50);
            textview.setTextSize(30);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the text view.
            return new RecyclerView.ViewHolder(textview) {
            };

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates a TextView for every row, and each
            // row shows its zero-based position.
            TextView textView = (TextView) holder.itemView;
            textView.setText(String.valueOf(position));
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_refresh_layout);
        THRecyclerView recyclerView = (THRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        final SRefreshLayout sRefreshLayout = (SRefreshLayout) findViewById(R.id.s_refresh_layout);
        sRefreshLayout.setOnRefreshListener( new SRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                ToastUtil.showMsg("onRefresh");
                // observeOn moves the timer's emission to the main thread, because the adapter and
                // layout views must be touched there.
                Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                itemCount = 50;
                                adapter.notifyDataSetChanged();
                                sRefreshLayout.setRefreshing(false);
                            }
                        });

            }
        });
        sRefreshLayout.setLoadMoreEnable(true);
        sRefreshLayout.setOnLoadMoreListener( new SRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ToastUtil.showMsg("onLoadMore");
                Observable.timer(3,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong)
                                    throws Exception {
                                // Worked case: the first load more sees 50, grows the list to 100
                                // and finishes normally. The next one sees 100, skips the growth
                                // and marks the footer as having no more data. A refresh sets the
                                // count back to 50.
                                if(itemCount <=50){
                                    itemCount += 50;
                                    adapter.notifyDataSetChanged();
                                    sRefreshLayout.setLoadingMore(false);
                                }else {
                                    sRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        });
            }
        });

    }
}
