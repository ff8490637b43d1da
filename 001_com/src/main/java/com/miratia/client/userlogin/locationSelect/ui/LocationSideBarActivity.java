/*
 * Full-screen picker that loads a country or province list from a JSON file chosen by type, shows
 * it in a recycler view and returns the chosen item to the caller. The caller starts it with
 * newIntent, passing the list type, a caller tag and an optional previous selection. onCreate
 * reads these, builds the adapter for the type, then asks LocationFactory to load the data with
 * this activity as listener. onExecuteFinish fills the adapter, preselects and scrolls to the
 * previous item, and keeps the group data so that side-bar letter touches can jump to sections.
 * Confirm returns the selection and the caller tag under RESULT_OK.
 */
package com.miratia.client.userlogin.locationSelect.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.StickyHeaderDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.locationSelect.adapter.LocationAdapter;
import com.miratia.client.userlogin.locationSelect.adapter.LocationAdapterWithLabelAdapter;
import com.miratia.client.userlogin.locationSelect.bean.LocationFactory;
import com.miratia.client.userlogin.locationSelect.bean.LocationItem;
import com.miratia.client.userlogin.locationSelect.widget.SideBarView;

public class LocationSideBarActivity extends BaseUserActivity implements OnRpcListner<LocationFactory.LocationGroupData>, SideBarView.OnTouchingLetterChangedListener {

    /**
     * Keys for the launch intent; EXTRA_DATA_ADDRESS and EXTRA_DATA_CALLER are also the keys of
     * the result intent built on confirm.
     */
    public static final String EXTRA_DATA_TYPE = "type";
    public static final String EXTRA_DATA_ADDRESS = "address";
    public static final String EXTRA_DATA_CALLER = "caller";

    /**
     * Values for EXTRA_DATA_TYPE; any value other than TYPE_COUNTRY is handled as the province
     * list throughout this class.
     */
    public static final int TYPE_COUNTRY = 0x01;
    public static final int TYPE_PROVINCE = 0x02;

    /**
     * File names passed to LocationFactory.loadDataFromJsonFile, picked by type in initViewData.
     */
    public static final String TYPE_COUNTRY_VALUE = "country.json";
    public static final String TYPE_PROVINCE_VALUE = "province.json";

    private boolean move = false;
    private int mIndex = 0;
    private LinearLayoutManager layoutManager;

    private LocationAdapter mAdapter;

    @BindView(R.id.recyclerView)
    THRecyclerView mRecyclerView;
    @BindView(R.id.sideBarView)
    SideBarView sideBarView;
    @BindView(com.miratia.client.userlogin.app.R.id.dialogTextView)
    TextView dialogTextView;

    @BindView(R.id.cancelTextView)
    MiratiaTextView cancelTextView;

    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;

    @BindView(R.id.confirmTextView)
    MiratiaTextView confirmTextView;


    /**
     * 需要加载的类型
     */
    private int type;

    /**
     * Tag from the caller, sent back unchanged in the result so the caller can tell which of its
     * views asked; never null after initExtraData.
     */
    private String callerViewStringTag;

    private LocationFactory factory;

    /**
     * Previous selection passed in by the caller, or null; used only to preselect and scroll once
     * the data arrives.
     */
    private LocationItem oldSelectedLocationItem;

    /**
     * Builds the launch intent against the application context. The address extra is left out when
     * null, so initExtraData then reads null and nothing is preselected; LocationItem travels as a
     * Serializable extra.
     */
    public static Intent newIntent(int type, String caller, LocationItem address) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(),
                LocationSideBarActivity.class);
        intent.putExtra(EXTRA_DATA_TYPE, type);

        if (address != null) {
            intent.putExtra(EXTRA_DATA_ADDRESS, address);
        }

        intent.putExtra(EXTRA_DATA_CALLER, caller);

        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra falls back to the country list.
            type = intent.getIntExtra(EXTRA_DATA_TYPE, TYPE_COUNTRY);
            callerViewStringTag = intent.getStringExtra(EXTRA_DATA_CALLER);
            // Set to an empty string so the result intent always carries a non-null caller tag.
            if (callerViewStringTag == null) {
                callerViewStringTag = "";
            }
            oldSelectedLocationItem = (LocationItem) intent.getSerializableExtra(EXTRA_DATA_ADDRESS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initExtraData();

        setContentView(com.miratia.client.userlogin.app.R.layout.activity_location);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout; every view field is null before this.
        ButterKnife.bind(this);

        sideBarView.setExhibitionTextView(dialogTextView);
        sideBarView.setTextColor(ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.primary_blue));

        sideBarView.setOnTouchingLetterChangedListener(this);

        layoutManager = new LinearLayoutManager(this);
        // The country list uses the label adapter, which also feeds the sticky section headers to
        // the decoration. The province list gets a plain adapter, and the letter side bar and its
        // popup are hidden, so letter jumps only happen for countries.
        if (type == TYPE_COUNTRY) {
            LocationAdapterWithLabelAdapter adapter = new LocationAdapterWithLabelAdapter(this);
            StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter, false);
            mAdapter = adapter;
            mRecyclerView.addItemDecoration(decoration);
        } else {
            sideBarView.setVisibility(View.GONE);
            dialogTextView.setVisibility(View.GONE);
            mAdapter = new LocationAdapter(this);
        }

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        initViewData();
    }

    @Override
    protected void initViewData() {

        // A new factory is made for each load; the result comes back through onExecuteFinish
        // because this activity implements OnRpcListner.
        factory = new LocationFactory();

        if (type == TYPE_COUNTRY) {

            factory.loadDataFromJsonFile(this, this, TYPE_COUNTRY_VALUE);
        } else {
            factory.loadDataFromJsonFile(this, this, TYPE_PROVINCE_VALUE);
        }
    }

    @Override
    public void onExecuteStart() {

    }

    private LocationFactory.LocationGroupData locationGroupData;

    @Override
    public void onExecuteFinish(LocationFactory.LocationGroupData entity) {
        // Kept so that onTouchingLetterChanged can map letters to positions; until this runs,
        // letter touches are ignored.
        locationGroupData = entity;
        // -1 means nothing is preselected. With no previous address the adapter gets -1 and no
        // scroll happens; a previous item found at index 12 is selected and scrolled to the top of
        // the list.
        int selectedIndex = -1;
        if(oldSelectedLocationItem != null) {
            selectedIndex = entity.getIndexFromAddress(oldSelectedLocationItem);
        }
        mAdapter.setSelected(selectedIndex);
        mAdapter.setDataList(entity.getAddresses());
        if(selectedIndex > -1) {
            scrollToPostion(selectedIndex);
        }
    }

    @OnClick({R.id.cancelTextView, R.id.confirmTextView})
    public void onClickView(View view) {
        if (cancelTextView == view) {

            onBackPressed();
        } else if (confirmTextView == view) {
            // With nothing selected the tap does nothing and the screen stays open; otherwise the
            // item and the caller tag go back to the caller and the activity finishes.
            LocationItem selectedItem = mAdapter.getSelectedItem();
            if(selectedItem != null) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_DATA_ADDRESS, selectedItem);
                intent.putExtra(EXTRA_DATA_CALLER, callerViewStringTag);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onTouchingLetterChanged(int letterIndex, String key) {
        if (locationGroupData != null) {
            // A key with no entry in the index map leaves the list where it is.
            Integer indexOf = locationGroupData.getIndexMap().get(key);
            if(indexOf != null) {
                scrollToPostion(indexOf);
            }
        }
    }

    /**
     * Puts the item at index at the top edge of the list (offset 0); skipped if called before
     * onCreate has created the layout manager.
     */
    private void scrollToPostion(int index) {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }


    @Override
    public void onNetErrorListner() {

    }
}
