/*
 * Shows a three-column, paged grid of catalog entries and sends a tapped entry to the
 * CourseListener given at construction. init sets up the adapter and a RefreshController, then
 * asks the OralpeiyouPresenter for the first page. The presenter answers through showCatalog or
 * showError, which are this fragment's CatalogView callbacks. Page turns from the refresh layout
 * come back through the controller's listener as new loadCatalog calls, and becoming visible again
 * restarts paging. The refresher must be built before any answer arrives, since both callbacks use
 * it.
 */
package com.velrevex.module_oral_assessment.fragment.peiyou;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.listener.ItemBinder;
import app.util.RefreshController;
import app.util.PrefsUtils;
import app.course.CourseListener;
import app.catalog.CatalogView;
import app.vip.VipStatus;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.adapter.quickadapter.itemdecoration.GridItemDecoration;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.CataBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_oral_assessment.R;
import com.velrevex.module_oral_assessment.R2;
import com.velrevex.module_oral_assessment.adapter.OralPeiyouAdapter;

@SuppressLint("ValidFragment")
public class OralPeiyouFragment extends BaseMvpFragment<OralpeiyouPresenter> implements CatalogView {

    @BindView(R2.id.rl_peiyou)
    RecyclerView rlPeiyou;
    @BindView(R2.id.sm_peiyou)
    SmartRefreshLayout smPeiyou;

    private OralPeiyouAdapter adapter;
    private RefreshController refresher;

    /**
     * Starting page; nothing in this class reassigns it, so the first load and every reload on
     * becoming visible request page 1.
     */
    private int pageNum = 1;
    /**
     * Given both to the refresh controller as its page limit and to every loadCatalog call, so
     * both agree on how many items make a full page.
     */
    private int pageSize = 12;
    /**
     * Category code sent unchanged with every catalog request.
     */
    private String category = "zb";

    private CourseListener navigator;

    @SuppressLint("ValidFragment")
    public OralPeiyouFragment(CourseListener navigator) {
        this.navigator = navigator;
    }

    /**
     * The system re-creates the fragment with this one; its parent then replaces it.
     */
    public OralPeiyouFragment() {
    }

    @Override
    public void showError(Throwable throwable) {
        // A null throwable comes from the presenter when a response has no data; then no toast is
        // shown, but the refresh layouts are still finished so a pull or load-more spinner stops.
        if (throwable != null) {
            showToast(throwable.getMessage());
        }
        refresher.finishLayouts();
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        rlPeiyou.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new OralPeiyouAdapter(getContext());
        adapter.setOnItemClickListener(new ItemBinder<CataBean>() {
            @Override
            public void bind(CataBean model, int position) {
                // The entry's id and class id are saved under the peiyou_id and peiyou_class_id
                // keys before the same two values go to fetchCourse.
                PrefsUtils.put("peiyou_id", String.valueOf(model.getId()));
                PrefsUtils.put("peiyou_class_id", String.valueOf(model.getClass_id()));
                navigator.fetchCourse(String.valueOf(model.getId()), String.valueOf(model.getClass_id()));
            }
        });
        rlPeiyou.setAdapter(adapter);

        rlPeiyou.addItemDecoration(new GridItemDecoration(getDimensionPixelOffset(R.dimen.qb_px_12), getDimensionPixelOffset(R.dimen.qb_px_40)));

        RefreshController.Builder builder = new RefreshController.Builder();
        builder.setPageLimit(pageSize);
        builder.addLayout(smPeiyou);
        builder.setListener(new RefreshController.Listener() {
            @Override
            public void onPageChanged(int page) {
                // The page number comes from the controller; pageNum is not updated here.
                mPresenter.loadCatalog(page, pageSize, category, VipStatus.getVipCount());
            }

            @Override
            public void onPageLoaded(int page, int total_page, int total) {
                showToast("暂无更多数据");
            }
        });
        refresher = builder.build();

        showNetworkDialog();
        mPresenter.loadCatalog(pageNum, pageSize, category, VipStatus.getVipCount());
    }

    /**
     * Every time the fragment becomes visible again, the refresher goes back to pageNum and that
     * page is reloaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresher.resetPage(pageNum);
            mPresenter.loadCatalog(pageNum, pageSize, category, VipStatus.getVipCount());
        }
    }

    /**
     * The total is given to the refresher first. A first page then replaces the items shown, and a
     * later page is appended to them.
     */
    @Override
    public void showCatalog(EList<CataBean> catalog) {
        refresher.onLoadResult(catalog.getTotal());
        if (catalog.isFirst()) adapter.resetItems(catalog.getList());
        else adapter.appendItems(catalog.getList());
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.oral_fragment_peiyou;
    }

}
