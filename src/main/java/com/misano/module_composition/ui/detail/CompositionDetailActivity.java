/*
 * Tabbed detail screen for one composition. It reads the composition passed in its intent, asks
 * its presenter for that composition's detail entries, and shows them in a four-page ViewPager
 * under a MagicIndicator tab strip. onInit builds the tabs and the pager adapter first and only
 * then starts the load, so showCompositions finds pagerAdapter already set. The presenter reports
 * back through showCompositions with the list, or through onFail with a message that is shown as a
 * toast.
 */
package com.misano.module_composition.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.session.Session;
import app.util.ScreenUtil;
import app.util.ScreenUtils;
import app.module.composition.mvp.detail.CompositionDetailView;

import butterknife.BindView;

import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.misano.module_composition.R;
import com.misano.module_composition.R2;
import com.misano.module_composition.adapter.CompDetailPagerAdapter;
import com.misano.module_composition.widget.CompositionTitleBar;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CompositionDetailActivity extends BaseMvpActivity<CompositionDetailPresenter>
        implements CompositionDetailView {

    @BindView(R2.id.vp_detail)
    public ViewPager vpDetail;
    @BindView(R2.id.indicator)
    public MagicIndicator indicator;
    @BindView(R2.id.title_bar)
    public CompositionTitleBar titleBar;

    /**
     * Filled from the "composition" intent extra. When it is null, onInit skips both the title and
     * the load, and the pager stays empty.
     */
    public Composition composition;
    public CompDetailPagerAdapter pagerAdapter;

    /**
     * The composition goes in as a Parcelable extra under "composition", the same key the injector
     * reads back.
     */
    public static void launch(Context context, Composition composition) {
        Intent intent = new Intent(context, CompositionDetailActivity.class);
        intent.putExtra("composition", composition);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.comp_activity_detail;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        initNavigator(this, new String[]{
                "写作指导", "写作元素", "作文点评", "佳作欣赏"
        });

        if (composition != null) {
            titleBar.setTitle(composition.getName());
            // The school stage comes from the session's grade info, while subject and id come from
            // the passed composition; together the three select the detail to load.
            int xueduan = Session.getGradeInfo().getXueduanId();
            int xueke = composition.getXueke();
            int compId = composition.getId();
            mPresenter.loadDetail(xueduan, xueke, compId);
        }
    }

    @Override
    public void showCompositions(List<Composition> compositions) {
        pagerAdapter.setCompositions(compositions);
    }

    @Override
    public void onFail(String message) {
        showToast(message);
    }

    /**
     * Wires the tab strip to the pager. The navigator draws one title per entry in titles, the
     * pager adapter gets the same titles as its child sources, and ViewPagerHelper keeps tab
     * selection and page scrolling in step.
     */
    public final void initNavigator(Context context, String[] titles) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the tab index set in getTitleView, so a click selects that page.
                    int position = (int) v.getTag();
                    vpDetail.setCurrentItem(position);
                }
            };

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // This local name hides the activity's indicator field only inside this method;
                // getTitleView below reads the field.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getDimension(R.dimen.qb_px_120));
                indicator.setLineHeight(getDimension(R.dimen.qb_px_2));
                indicator.setColors(Color.parseColor("#14C8FF"), Color.parseColor("#14C8FF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTag(index);
                // The indicator's parent must be a ConstraintLayout for this cast to work. Each
                // title gets a quarter of the width left after the margins; for example, a 1080 px
                // screen with 30 px margins on each side gives (1080 - 60) / 4 = 255 px per tab.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) indicator.getLayoutParams();
                titleView.setWidth((ScreenUtils.getScreenWidth(context) - params.leftMargin - params.rightMargin) / 4);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#14C8FF"));
                // Selected and normal sizes are equal, so only the color changes when a tab is
                // selected.
                titleView.setSelectedTextSize(ScreenUtil.pxToSp(context, getDimension(R.dimen.qb_px_26)));
                titleView.setNormalTextSize(ScreenUtil.pxToSp(context, getDimension(R.dimen.qb_px_26)));
                titleView.setText(titles[index]);
                titleView.setGravity(Gravity.CENTER);
                titleView.setOnClickListener(clickListener);
                return titleView;
            }
        });

        indicator.setNavigator(navigator);
        // The pager adapter starts with no compositions, so it shows zero pages until
        // showCompositions supplies them.
        pagerAdapter = new CompDetailPagerAdapter(context, titles);
        vpDetail.setAdapter(pagerAdapter);
        ViewPagerHelper.bind(indicator, vpDetail);
    }
}
