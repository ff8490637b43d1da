/*
 * Full-screen pager over the image URLs passed in the "url" string-array extra, opening at the
 * "index" extra. Each page is an EnlargeFragment built on demand by a state-saving adapter. A
 * label shows "current/total" and updates on page changes. When a different page is selected, its
 * zoomable view is found by URL tag and reset. onCreate must read the extras before initView,
 * because the adapter's getCount reads imgUrls.
 */
package com.miratia.client.thcommonui.api.imageview.zoomImageView.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.imageview.zoomImageView.interfaces.OnSingleTapListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ZoomImageActivity extends MiratiaBaseActivity implements View.OnClickListener,OnSingleTapListener{

    private ViewPager viewPager;
    private MiratiaTextView mIndexTextView;
    private Context mContext;
    /**
     * Index of the page shown, seeded from the "index" extra (default 0).
     */
    private int lastPositon ;


    private String[] imgUrls;

    private int mTotalImageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomimage);
        imgUrls=getIntent().getStringArrayExtra("url");
        lastPositon=getIntent().getIntExtra("index",0);
        initView();
        initData();
    }

    private void initView() {
        viewPager=(ViewPager) findViewById(R.id.viewpager);
        mIndexTextView = (MiratiaTextView) findViewById(R.id.indextext);
        viewPager.setAdapter(fragmentPagerAdp);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setCurrentItem in initData targets the page already stored here, so that first
                // selection neither resets nor relabels. The label for it is written directly.
                if(position!=lastPositon){
                    lastPositon=position;
                    mIndexTextView.setText((lastPositon + 1) + "/" + mTotalImageSize);
                    //重设当前图状态
                    ((ZoomableImageView)viewPager.findViewWithTag(imgUrls[position])).resetImage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        mTotalImageSize=imgUrls.length;
        viewPager.setCurrentItem(lastPositon);
        // Example: index 2 with five URLs shows "3/5".
        mIndexTextView.setText((lastPositon + 1) + "/" + mTotalImageSize);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onSingleTap() {
    }

    /**
     * The state adapter destroys off-screen fragments and may call getItem again for a position.
     * Each call builds a fresh EnlargeFragment from imgUrls.
     */
    private FragmentStatePagerAdapter fragmentPagerAdp=new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            android.support.v4.app.Fragment fragment= EnlargeFragment.newInstance(imgUrls[position]);
            return fragment;
        }
        @Override
        public int getCount() {
            return imgUrls.length;

        }
    };
}
