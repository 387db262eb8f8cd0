/*
 * Loads course catalog pages and records study progress through a ResourceModel, then reports back
 * to a ResourceListView. loadCatalog stamps each resource with its absolute position across pages.
 * For grouped (micro) catalogs it builds titled groups with groupResources and calls showItems
 * before showResources. A page with an empty list produces no view callback at all.
 */
package com.velrevex.module_player.ui.coursecatalog;

import androidx.annotation.NonNull;

import app.network.ApiSubscriber;
import app.resource.ResourceWrapper;
import app.resource2.ResourceListView;
import app.resource2.ResourceModel;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogPresenter extends BasePresenter<ResourceListView> {
    public ResourceModel model;

    public CourseCatalogPresenter() {
        model = new ResourceModel();
    }

    public void recordStudy(int id) {
        model.addPlayRecord(id).subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity()) {
            @Override
            public void onSuccess(Entity resourceEntity) {
                mView.showEmpty();
            }
        });
    }

    public void loadCatalog(int id, int pageNo, int pageSize, final boolean group) {
        // The pageNo and pageSize values are captured by the subscriber and reused in onSuccess to
        // compute positions.
        model.fetchResourcePage(id, pageNo, pageSize).subscribe(new ApiSubscriber<Entity<EList<Resource>>>(mView.bindBaseActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view shows the exception message as a toast.
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onSuccess(Entity<EList<Resource>> resourceEntity) {
                // Returning here also skips showResources, so an empty first page never triggers
                // the fragment's first-load selection.
                if (resourceEntity.getData().isEmptyList()) {
                    return;
                }
                List<Resource> list = resourceEntity.getData().getList();
                for (int i = 0; i < list.size(); i++) {
                    // Global index of each item across pages. Example: pageNo 2, pageSize 1000, i
                    // 3 gives 1003; page 1 starts at 0. findResourceByPosition matches against
                    // this value.
                    list.get(i).setOriginPosition((pageNo - 1) * pageSize + i);
                }
                // showItems fills the adapter's groups before showResources runs, and the micro
                // fragment's findResourceByPosition searches those groups.
                if (group) {
                    List<String> titles = new ArrayList<>();
                    List<ResourceWrapper> items = new ArrayList<>();

                    groupResources(list, items, titles);
                    mView.showItems(titles, items);
                }
                mView.showResources(resourceEntity.getData());
            }
        });
    }

    // 按标题分组，名称含“例一/例二/例三”的资源归入上一组
    public void groupResources(List<Resource> list, @NonNull List<ResourceWrapper> items, List<String> titles) {
        // A null list leaves items and titles untouched.
        if (list == null) {
            return;
        }
        List<Resource> currentList = null;
        int page = -1;
        int child = -1;
        for (Resource resource : list) {
            // Keeps the text after the first "、". Example: "1、加法" becomes "加法". When there is no
            // "、", indexOf returns -1, so start is 0 and the whole name is kept. Names are changed
            // in place.
            int start = resource.getName().indexOf("、") + 1;
            int end = resource.getName().length();
            resource.setName(resource.getName().substring(start, end));

            String name = resource.getName();
            // Any other name, or the first resource, starts a new group. page counts the groups from 0,
            // and child restarts at 0 inside each group.
            if (currentList == null || !(name.contains("例一") || name.contains("例二") || name.contains("例三"))) {
                page++;
                child = 0;
                currentList = new ArrayList<>();
                items.add(new ResourceWrapper(currentList));
                titles.add(name);
            }
            // The micro fragment's adapter and tag strip read page and child back when selecting.
            // Example: names 甲, 例一x, 乙 give page 0 with children 0 and 1, then page 1 with child
            // 0.
            resource.setPage(page);
            resource.setChild(child);
            currentList.add(resource);
            child++;
        }
    }

}
