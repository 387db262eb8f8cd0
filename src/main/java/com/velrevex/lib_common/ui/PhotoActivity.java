/*
 * Full-screen image viewer. onInit reads the URL list and the start index from the intent, then
 * initRecyclerView shows the images in a horizontal list that snaps one page per swipe and opens
 * at that index.
 */
package com.velrevex.lib_common.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.velrevex.lib_common.R;
import com.velrevex.lib_common.R2;
import com.velrevex.lib_common.adapter.PhotoAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.ui.base.BaseActivity;

import java.util.List;

public class PhotoActivity extends BaseActivity {

    @BindView(R2.id.rv_photo) public RecyclerView rvPhoto;

    public List<String> imgUrls;

    public int currentIndex = 0;

    @Override
    public int setLayoutResource() {
        return R.layout.common_activity_photo;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return false;
    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra("imgIndex", 0);
            // Reads imgUrls as a string array list extra and replaces any value set before; it is
            // null when the intent lacks that extra.
            imgUrls = getIntent().getStringArrayListExtra("imgUrls");
        }
        initRecyclerView();
    }


    public final void initRecyclerView() {
        QuickAdapter<String> adapter = new PhotoAdapter(context);

        //水平排列
        rvPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvPhoto.setAdapter(adapter);

        // 整页滑动吸附
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPhoto);

        // Items are loaded before scrolling so the target position exists; for example, index 2
        // with three URLs opens on the third image.
        adapter.resetItems(imgUrls);
        rvPhoto.scrollToPosition(currentIndex);
    }

}
