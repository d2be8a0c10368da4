/*
 * Shows a full-screen pager for browsing a list of image URLs, reached through the ARouter path
 * /lib_base/PhotoViewActivity. initData first calls initView to bind the pager and the title bar.
 * It then reads the start index and a PhotoUrlBean from the Intent, hands the bean's URL list to
 * MyImageAdapter and jumps to the start page. A page-change listener keeps currentPosition and the
 * "n/total" title in step as the user swipes. The title's back button closes the activity.
 */
package com.talberel.lib_base.utlis.imagePreview.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberel.lib_base.R;
import com.talberel.lib_base.basenew.BaseNewActivity;
import com.talberel.lib_base.bean.PhotoUrlBean;
import com.talberel.lib_base.utlis.imagePreview.adapter.MyImageAdapter;
import com.talberel.lib_base.utlis.imagePreview.transform.DepthPageTransformer;
import com.talberel.lib_base.utlis.imagePreview.viewpager.ImageViewPager;
import com.talberel.lib_base.widget.CommonTitleView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * desc 多张大图查看
 */
@Route(path = "/lib_base/PhotoViewActivity")
public class PhotoViewActivity extends BaseNewActivity implements View.OnClickListener, CommonTitleView.OnClickCommonTitle {
    public static final String TAG = PhotoViewActivity.class.getSimpleName();

    private CommonTitleView mTitle;
    private ImageViewPager mViewPager;

    /**
     * Zero-based index of the visible page. The title shows it plus one, so index 2 of 5 URLs
     * reads "3/5".
     */
    private int currentPosition;


    @Override
    public int layoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initData() {
        // This must run first, because it assigns mTitle and mViewPager, which the lines below
        // use.
        initView();
        Intent intent = getIntent();
        // Defaults to 0, the first image, when the extra is missing.
        currentPosition = intent.getIntExtra("currentPosition", 0);
        // The caller must put a PhotoUrlBean under "dataBean". Without it the cast yields null and
        // the getImageUrl call throws.
        PhotoUrlBean dataBean = (PhotoUrlBean) intent.getSerializableExtra("dataBean");
        ArrayList<String> Urls = dataBean.getImageUrl();
        mTitle.setTitle((currentPosition+1) + "/" + Urls.size(), 0);
        MyImageAdapter adapter = new MyImageAdapter(Urls, this);
        mViewPager.setAdapter(adapter);
        // false skips the scroll animation, so the screen opens directly on the chosen image
        // instead of sliding there from the first one.
        mViewPager.setCurrentItem(currentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stored so the title and any later reader see the page the user swiped to.
                currentPosition = position;
                mTitle.setTitle((currentPosition+1) + "/" + Urls.size(), 0);
            }
        });
    }

    @Override
    public void initView() {
        mViewPager = (ImageViewPager) findViewById(R.id.view_pager_photo);
        // false keeps the normal drawing order. DepthPageTransformer shrinks and fades the page on
        // the right as pages move.
        mViewPager.setPageTransformer(false, new DepthPageTransformer());

        mTitle = findViewById(R.id.title_for_back);
        mTitle.setBackImg(R.mipmap.common_nav_back_white, 0);
        mTitle.setTitleColor(getResources().getColor(R.color.N7), 0);
        mTitle.setTitleBgColor(getResources().getColor(R.color.G4));
        mTitle.setMOnClickCommonTitle(this);
    }

    @Override
    public void callTitleBack(int back) {
        // Only the back icon's id closes the screen. Other title clicks are ignored.
        if (back == com.talberel.lib_base.R.id.com_title_back) {
            finish();
        }
    }

    @Override
    public void start() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the Sensors Data auto-track helper and does nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
