/*
 * Micro-course catalog shown as a horizontal pager with one page per resource group, plus a strip
 * of group tags that can expand into a popup. showItems sizes and fills the tag strip, loads the
 * groups into the adapter, and keeps the selected tag in step with the pager's idle position.
 * Tapping a tag scrolls the pager to that group. Tag selection is mirrored between the strip and
 * the popup through the shared listeners. playNext moves to the next resource within the current
 * group, then to the first resource of the next group.
 */
package com.velrevex.module_player.ui.coursecatalog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.common.widget.flow.TagAdapter;
import app.popup.PopupConfig;
import app.popup.PopupConfigurer;
import app.popup.PopupHelper;
import app.popup.ViewFinder;
import app.resource.ResourceWrapper;
import app.resource.TagItem;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.widget.CenterLinearLayoutManager;
import com.velrevex.lib_common.widget.flowlayout.FlowLayout;
import com.velrevex.lib_common.widget.flowlayout.TagFlowLayout;
import com.velrevex.module_player.R;
import com.velrevex.module_player.R2;
import com.velrevex.module_player.adapter.PagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class MicroCourseCatalogFragment extends BaseCourseCatalogFragment<CourseCatalogPresenter> {
    @BindView(R2.id.rv_res)
    public RecyclerView rvRes;
    @BindView(R2.id.fl_tag)
    public TagFlowLayout tagFlowLayout;
    @BindView(R2.id.tv_all)
    public TextView tvAll;

    public PagerAdapter adapter;

    /**
     * Kept so the popup, which is built later, can list the same titles.
     */
    public List<String> tagNames;
    public PopupHelper tagPopup;
    /**
     * Stays null until the popup is first shown.
     */
    public TagFlowLayout popupTagLayout;

    @Override
    public int setLayoutResourceID() {
        return R.layout.player_fragment_catalog_micro;
    }

    @Override
    public void showItems(List<String> tags, List<ResourceWrapper> items) {
        tagNames = tags;
        List<TagItem> tagItems = new ArrayList<>();
        // 先测量标签的排布
        boolean multiline = layoutTags(tags, tagItems);
        // The see-all button appears only when the tags need more than one line.
        tvAll.setVisibility(multiline ? View.VISIBLE : View.GONE);
        // 正式设置 tag
        tagFlowLayout.setAdapter(new TagAdapter<TagItem>(tagItems) {

            @Override
            public View getView(FlowLayout parent, int position, TagItem item) {
                TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.player_item_tag, parent, false);
                view.setText(item.getText());
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Only a tag cut down by layoutTags has a fixed width; all other tags wrap their
                // content.
                params.width = item.hasWidth() ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
                return view;
            }
        });
        tagFlowLayout.setOnSelectListener(tagSelectListener);
        tagFlowLayout.setOnTagClickListener(tagClickListener);
        // Tags and adapter items come from the same grouping in the same order, so tag index i is
        // adapter page i.
        adapter.resetItems(items);
        rvRes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm != null) {
                        LinearLayoutManager llm = (LinearLayoutManager) lm;
                        // The first visible page index is also the index of the matching group
                        // tag.
                        int pos = llm.findFirstVisibleItemPosition();
                        if (tagFlowLayout != null) {
                            tagFlowLayout.setSelected(pos);
                        }
                        if (popupTagLayout != null) {
                            popupTagLayout.setSelected(pos);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLoadType() {
        return 1;
    }

    @Override
    public void setupAdapter() {
        // The listener must already be set, because init calls setupAdapter.
        adapter = new PagerAdapter(getContext());
        adapter.setOnPagerListener(listener);
        CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // A short scroll duration together with PagerSnapHelper makes the list snap one group page
        // at a time.
        layoutManager.setScrollDuration(100);
        rvRes.setLayoutManager(layoutManager);
        rvRes.setAdapter(adapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvRes);
    }

    @Override
    public void scrollToResource(Resource resource) {
        // Posted so the scroll runs after pending layout. It goes to the page of the last selected
        // tag.
        rvRes.post(new Runnable() {
            @Override
            public void run() {
                rvRes.scrollToPosition(tagFlowLayout.getLastSelectPosition());
            }
        });
    }

    @Override
    public void selectResource(Resource resource) {
        // Uses the page and child values that groupResources stamped on the resource.
        adapter.selectResource(resource.getPage(), resource.getChild());
        tagFlowLayout.setSelected(resource.getPage());
        rvRes.post(new Runnable() {
            @Override
            public void run() {
                rvRes.scrollToPosition(resource.getPage());
            }
        });
    }

    @Override
    public void playNext() {
        // Asks for the next child in the selected group and treats null as the end of the group.
        Resource resource = adapter.getResource(adapter.getSelectedPage(), adapter.getSelectedResourceIndex() + 1);
        if (resource == null) {
            int position = tagFlowLayout.getLastSelectPosition();
            // Example: with 3 tags and selection 1, the first resource of group 2 is played. With
            // selection 2, or no selection (-1), the "no more video" message is shown instead.
            boolean hasNext = position >= 0 && position < tagFlowLayout.getAdapter().getCount() - 1;
            if (hasNext) {
                int index = tagFlowLayout.getLastSelectPosition() + 1;
                if (index <= 0) {
                    return;
                }
                dispatchResource(adapter.getResource(index, 0));
            } else {
                showNoMoreVideo();
            }
        } else {
            dispatchResource(resource);
        }

    }

    @Override
    public int getPageSize() {
        // Catalogs of up to 1000 resources arrive in one request.
        return 1000;
    }

    /**
     * Fits tags greedily into lines and returns true if more than one line is used. Every line
     * after the first loses the see-all button's width. Example: content width 600, button 100,
     * spacing 12 gives a reserve of 488. With tags 300 wide: line one holds two; the third starts
     * line two with 188 left; the fourth would need line three, so if 188 fits one wide character
     * it is added 176 wide and the loop stops. Otherwise the tag is still added and fitting goes
     * on. The result depends on views that have already been measured.
     */
    public final boolean layoutTags(List<String> tags, List<TagItem> tagItems) {
        int remainingWidth = tagFlowLayout.getMeasuredWidth() - tagFlowLayout.getPaddingLeft() - tagFlowLayout.getPaddingRight();
        // 默认一行最后会留 seeAll 字样的宽
        int reservedRemainingWidth = remainingWidth - tvAll.getMeasuredWidth() - getTagSpacing();
        int line = 1;
        for (String tag : tags) {
            int tagWidth = measureTagWidth(tag) + getTagSpacing();
            if (remainingWidth - tagWidth < 0) {
                line++;
                if (line > 2) {
                    // 第二行可能已经放不进去标签了
                    // 剩余宽度还能放下一个字时，放入截断的标签
                    if (remainingWidth >= measureTagWidth("蛤")) {
                        // 不让它折成多余的行
                        tagItems.add(new TagItem(tag, remainingWidth - getTagSpacing()));
                        break;
                    }
                }
                remainingWidth = reservedRemainingWidth - tagWidth;
            } else {
                remainingWidth -= tagWidth;
            }
            tagItems.add(new TagItem(tag));
        }
        return line > 1;
    }

    public final int getTagSpacing() {
        // Twice the qb_px_6 dimension, added to each tag's width.
        return getDimension(R.dimen.qb_px_6) * 2;
    }

    // 单字节字符按半个字宽计算
    public final int measureTagWidth(String tag) {
        int len = 0;
        for (int i = 0; i < tag.length(); i++) {
            String tempStr = tag.substring(i, i + 1);
            if (Pattern.matches("[\\x00-\\xff]", tempStr)) {
                len += 1;
            } else {
                len += 2;
            }
        }
        // The unit count is multiplied by half the qb_px_22 dimension and truncated to int, then
        // twice qb_px_15 is added. Example: "ab中" counts 1+1+2=4, which gives 2×qb_px_22 +
        // 2×qb_px_15.
        return (int) (len * 0.5f * getDimension(R.dimen.qb_px_22)) + getDimension(R.dimen.qb_px_15) * 2;
    }

    @OnClick(R2.id.tv_all)
    public void onClickAll() {
        // The popup is built once and reused on later taps.
        if (tagPopup == null) {
            PopupHelper popup = PopupHelper.create();
            popup.setup(getContext(), new PopupConfigurer() {
                @Override
                public PopupConfig configure(PopupConfig config) {
                    config.width = -1;
                    // The popup height matches the fragment view's measured height, or 0 if there
                    // is no view.
                    config.height = getView() == null ? 0 : getView().getMeasuredHeight();
                    config.layoutRes = R.layout.player_popup_tag_flow;
                    config.alpha = 1.0f;
                    return config;
                }
            });
            popup.setInitializer(new PopupHelper.PopupInitializer() {
                @Override
                public void initialize(ViewFinder finder, final PopupWindow window) {
                    popupTagLayout = (TagFlowLayout) finder.findView(R.id.fl_tag).getView();
                    popupTagLayout.setAdapter(new TagAdapter<String>(tagNames) {

                        @Override
                        public View getView(FlowLayout parent, int position, String t) {
                            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.player_item_tag, parent, false);
                            view.setText(t);
                            return view;
                        }
                    });
                    popupTagLayout.setOnTagClickListener(tagClickListener);
                    popupTagLayout.setOnSelectListener(tagSelectListener);
                    popupTagLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                        }
                    });
                    // The popup opens on the tag currently selected in the strip.
                    popupTagLayout.setSelected(tagFlowLayout.getLastSelectPosition());
                    finder.findView(R.id.layout_root)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    window.dismiss();
                                }
                            });
                }
            });
            tagPopup = popup;
        }
        // The popup is shown with a top gravity and a vertical offset of qb_px_540.
        tagPopup.showAt(Gravity.TOP, 0, getDimension(R.dimen.qb_px_540));
    }

    @Override
    public Resource findResourceByPosition(int position, List<Resource> eList) {
        // Searches the adapter's groups, not the list passed in, by the originPosition the
        // presenter set. A miss returns null, which dispatchResource ignores.
        for (ResourceWrapper wrapper : adapter.getItems()) {
            for (Resource resource : wrapper.getResources()) {
                if (position == resource.getOriginPosition()) {
                    return resource;
                }
            }
        }
        return null;
    }

    @Override
    public Resource getCurrentResource() {
        // Reads the current resource from the adapter's selected page and resource index.
        return adapter.getResource(adapter.getSelectedPage(), adapter.getSelectedResourceIndex());
    }

    /**
     * Shared by the strip and the popup. The position is a group index, so the pager scrolls to
     * that group's page.
     */
    public TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            if (tagPopup != null) {
                tagPopup.dismiss();
            }
            rvRes.smoothScrollToPosition(position);
            return true;
        }
    };
    /**
     * Mirrors the first selected position to both layouts so the strip and popup agree. An empty
     * set changes nothing.
     */
    public TagFlowLayout.OnSelectListener tagSelectListener = new TagFlowLayout.OnSelectListener() {
        @Override
        public void onSelected(Set<Integer> selectPosSet) {
            Iterator<Integer> iterator = selectPosSet.iterator();
            if (iterator.hasNext()) {
                int pos = iterator.next();
                tagFlowLayout.setSelected(pos);
                if (popupTagLayout != null) {
                    popupTagLayout.setSelected(pos);
                }
            }
        }
    };

    @Override
    public int resolveSelectedIndex(EList<Resource> eList) {
        // This catalog always reports position 0 to onDataLoaded.
        return 0;
    }
}
