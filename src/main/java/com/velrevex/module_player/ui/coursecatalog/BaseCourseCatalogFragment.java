/*
 * Abstract catalog screen that takes a CourseDetail from its arguments, asks a
 * CourseCatalogPresenter for one page of resources, and passes the loaded data and each selection
 * on to a host ResourceListener. init must run first, because it reads courseDetail and pageSize
 * and calls setupAdapter. setupRefresh then stores initialPosition and starts the load. The
 * presenter answers through showResources, which reports the data to the listener and, on the
 * first load only, selects the resource at initialPosition. showResources calls the listener
 * without a null check, so setListener must come before any data arrives.
 */
package com.velrevex.module_player.ui.coursecatalog;

import android.os.Bundle;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_player.R;
import com.velrevex.module_player.adapter.PagerAdapter;

import app.resource2.ResourceListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCourseCatalogFragment<P extends CourseCatalogPresenter> extends BaseMvpFragment<P>
        implements ResourceListView {
    public ResourceListener listener;
    public boolean firstLoad = true;
    public CourseDetail courseDetail;
    public int pageSize;
    public int initialPosition;

    /**
     * Puts the course under the "course" key, which init reads back, and returns the same fragment
     * so the call can be chained.
     */
    public static BaseCourseCatalogFragment attachDetail(CourseDetail courseDetail, BaseCourseCatalogFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("course", courseDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs courseDetail from init. Micro courses turn off both pull-to-refresh and load-more, so
     * only the load started here runs.
     */
    public void setupRefresh(SmartRefreshLayout refreshLayout, int initialPosition) {
        this.initialPosition = initialPosition;
        if (courseDetail.isMicroCourse()) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
        loadPage(getLoadType());
    }

    /**
     * The value is passed to the presenter as the page number. The micro subclass returns 1, which
     * loads the first page.
     */
    public abstract int getLoadType();

    /**
     * 分发资源选择事件，通知宿主
     *
     * @param resource 要选中的资源
     */
    public void dispatchResource(Resource resource) {
        // A null resource or a missing listener is dropped without any notice.
        if (resource != null && listener != null) {
            listener.onResourceSelected(resource);
        }
    }

    /**
     * 选中资源
     *
     * @param resource 被选中的资源
     * @param record   是否要记录学习进度
     */
    public void onResourceSelected(Resource resource, boolean record) {
        // Recording sends the resource id to the presenter. When that call succeeds it calls
        // showEmpty, which does nothing here.
        if (record) {
            mPresenter.recordStudy(resource.getId());
        }
        if (resource != null) {
            selectResource(resource);
        }
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public abstract void selectResource(Resource resource);

    public abstract void scrollToResource(Resource resource);

    public void loadPage(int type) {
        // isMicroCourse decides whether the presenter groups the page and calls showItems before
        // showResources.
        mPresenter.loadCatalog(courseDetail.getId(), type, pageSize, courseDetail.isMicroCourse());
    }

    public abstract void playNext();

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {
        onFail(msg);
    }

    public void setListener(ResourceListener listener) {
        this.listener = listener;
    }

    public void showNoMoreVideo() {
        showToast("已经是最后一个视频了");
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If the arguments or the course are missing, init returns early: courseDetail stays null
        // and no adapter is set up.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        courseDetail = bundle.getParcelable("course");
        if (courseDetail == null) {
            return;
        }
        pageSize = getPageSize();
        setupAdapter();
    }

    public abstract void setupAdapter();

    public abstract int getPageSize();

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showResources(EList<Resource> data) {
        // The host listener receives a fresh ArrayList copy that has been set back into data.
        ArrayList<Resource> list = new ArrayList<>(data.getList());
        data.setList(list);
        listener.onDataLoaded(resolveSelectedIndex(data), data);
        // Only the first load auto-selects a resource. Afterwards initialPosition is reset to 0,
        // and setFirstLoad(true) would turn auto-selection back on.
        if (firstLoad) {
            firstLoad = false;
            // 首次加载时选中初始位置的资源
            Resource target = findResourceByPosition(initialPosition, data.getList());
            dispatchResource(target);
            initialPosition = 0;
        }
    }

    /**
     * The result is passed to onDataLoaded as the position.
     */
    public abstract int resolveSelectedIndex(EList<Resource> resources);

    public abstract Resource findResourceByPosition(int position, List<Resource> resources);

    @Override
    public int setLayoutResourceID() {
        return R.layout.player_fragment_catalog_tongbu;
    }

    public abstract Resource getCurrentResource();

    public interface ResourceListener extends PagerAdapter.OnPagerListener {

        void onDataLoaded(int position, EList<Resource> resources);
    }

}
