/*
 * Dialog fragment that shows the fragment_dialog_code layout and attaches a LifecycleTestPresenter
 * as a lifecycle observer when it is created.
 */
package com.miratia.client.devmode.api.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.devmode.api.R;
import com.miratia.client.devmode.api.presenter.LifecycleTestPresenter;
import com.miratia.client.thbase.api.ThBaseDialogFragment;

public class ExplainFragment extends ThBaseDialogFragment{

    private LifecycleTestPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LifecycleTestPresenter();
        // Created and registered once per fragment instance in onCreate, before onCreateView runs.
        addLifecycleObserver(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_dialog_code,container,false);
    }

}
