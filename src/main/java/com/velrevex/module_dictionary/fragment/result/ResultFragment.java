/*
 * Shows the result of one dictionary lookup. A header carries the word's characters,
 * pronunciation, strokes, formation and radical, and a ViewPager holds five dictionary tabs with a
 * MagicIndicator tab bar. The presenter is asked for results for word. showDictionary stores them,
 * picks the English–Chinese tab for words of Latin letters, and toggles the no-data image. It then
 * refreshes the header through showTabContents and gives each tab fragment its first entry through
 * bindFragmentContents. Turning a page updates tabIndex and refreshes the header for that tab's
 * dictionary type, and the audio button fetches audio once per name and replays it after that.
 */
package com.velrevex.module_dictionary.fragment.result;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AudioPlayer;
import app.util.ScreenUtil;
import dictionary.audio.DictionaryAudioView;

import butterknife.BindView;

import com.velrevex.lib_common.adapter.BaseFragmentPagerAdapter;
import com.velrevex.lib_common.bean.DictionBean;
import com.velrevex.lib_common.bean.PMAudioBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpFragment;
import com.velrevex.module_dictionary.R;
import com.velrevex.module_dictionary.R2;
import com.velrevex.module_dictionary.activity.search.SearchActivity;
import com.velrevex.module_dictionary.adapter.WordAdapter;
import com.velrevex.module_dictionary.fragment.details.ChengyuItemFragment;
import com.velrevex.module_dictionary.fragment.details.HangYingItemFragment;
import com.velrevex.module_dictionary.fragment.details.XiandaiItemFragment;
import com.velrevex.module_dictionary.fragment.details.XiaoxueItemFragment;
import com.velrevex.module_dictionary.fragment.details.YinghangItemFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ResultFragment extends BaseMvpFragment<ResultPresenter> implements DictionaryAudioView {


    @BindView(R2.id.first_voice_tv)
    public TextView firstVoiceTv;
    @BindView(R2.id.img_no_date)
    public ImageView imgNoDate;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.rl_name)
    public RecyclerView rlName;

    @BindView(R2.id.bi_hua_tip_tv)
    public TextView biHuaTipTv;
    @BindView(R2.id.bi_hua_tv)
    public TextView biHuaTv;
    @BindView(R2.id.zao_zi_fa_tip_tv)
    public TextView zaoZiFaTipTv;
    @BindView(R2.id.img_audio)
    public ImageView imgAudio;
    @BindView(R2.id.zao_zi_fa_tv)
    public TextView zaoZiFaTv;
    @BindView(R2.id.bu_shou_tip_tv)
    public TextView buShouTipTv;
    @BindView(R2.id.bu_shou_tv)
    public TextView buShouTv;
    @BindView(R2.id.tab_word)
    public MagicIndicator tabWord;
    @BindView(R2.id.vp_main)
    public ViewPager vpMain;

    /**
     * Keyword to look up; set through setKeyword and sent to loadWordList in init and whenever the
     * fragment is shown again.
     */
    public String word = "";
    public List<String> tabTitles = new ArrayList<>();
    public BaseFragmentPagerAdapter<Fragment> pagerAdapter;
    public List<DictionBean> dictionBeans = new ArrayList<>();
    /**
     * Title of the tab to open; init turns it into tabIndex by matching it against tabTitles.
     */
    public String selectedTitle = "小学字典";
    /**
     * Index of the current page, 0 to 4, read by showTabContents and showContent to choose the
     * dictionary type and header layout.
     */
    public int tabIndex = 0;

    public WordAdapter wordAdapter;
    /**
     * First entry of the dictionary last passed to showContent; the audio button uses its name.
     */
    public DictionBean.ContentBean content;
    public PMAudioBean audioBean;
    public AudioPlayer player;
    /**
     * Name whose audio last arrived in showAudio; a tap on a different name fetches audio again.
     */
    public String lastAudioName = "";


    /**
     * True when word consists only of ASCII letters, so "cat" gives true and "cat dog" false
     * because of the space.
     */
    public boolean value = false;
    public BaseActivity activity;

    public XiaoxueItemFragment xiaoxueItemFragment;
    public XiandaiItemFragment xiandaiItemFragment;
    public ChengyuItemFragment chengyuItemFragment;
    public YinghangItemFragment yinghangItemFragment;
    public HangYingItemFragment hangYingItemFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        activity = ((SearchActivity) getActivity());
        createNavigator();
        wordAdapter = new WordAdapter(getContext());
        rlName.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rlName.setAdapter(wordAdapter);
        pagerAdapter = new BaseFragmentPagerAdapter<>(getFragmentManager());
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                tabWord.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {

                tabWord.onPageSelected(position);
                // tabIndex is updated before showTabContents, since that method reads it to pick
                // the dictionary type.
                tabIndex = position;
                showTabContents();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                tabWord.onPageScrollStateChanged(state);
            }
        });
        // The first tap for a new name requests audio, and showAudio plays it. Later taps replay
        // the cached audioBean. lastAudioName changes when the audio comes, so a name without
        // audio is asked for again.
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The player is created on the first tap. showAudio relies on this, because audio
                // is only requested from this listener after the player exists.
                if (player == null)
                    player = new AudioPlayer(getContext());
                // A tap with no content yet, or with audio already fetched for this name, falls
                // through to replay the cached audioBean if there is one.
                if (content != null && !lastAudioName.equals(content.getName())) {
                    mPresenter.loadAudio(content.getName());
                } else {
                    if (audioBean != null)
                        player.play(audioBean.getUrl());
                }
            }
        });


        // The fragment order here must match tabTitles and the index maps in showTabContents and
        // bindFragmentContents; tab 2, for example, is both the idiom title and
        // chengyuItemFragment.
        List<Fragment> fragments = new ArrayList<>();
        tabTitles.add("小学字典");
        tabTitles.add("现代汉语");
        tabTitles.add("中华成语");
        tabTitles.add("英汉");
        tabTitles.add("汉英");

        xiaoxueItemFragment = new XiaoxueItemFragment();
        xiandaiItemFragment = new XiandaiItemFragment();
        chengyuItemFragment = new ChengyuItemFragment();
        yinghangItemFragment = new YinghangItemFragment();
        hangYingItemFragment = new HangYingItemFragment();
        fragments.add(xiaoxueItemFragment);
        fragments.add(xiandaiItemFragment);
        fragments.add(chengyuItemFragment);
        fragments.add(yinghangItemFragment);
        fragments.add(hangYingItemFragment);
        // With a limit of 5 on a five-page pager, every page stays created, so
        // bindFragmentContents can bind tabs that are off screen.
        vpMain.setOffscreenPageLimit(5);
        vpMain.setAdapter(pagerAdapter);
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);

        // Picks the index of selectedTitle, so "英汉" gives 3. A title not in the list leaves
        // tabIndex at its current value.
        for (int i = 0; i < tabTitles.size(); i += 1) {
            if (selectedTitle.equals(tabTitles.get(i)))
                tabIndex = i;
        }
        vpMain.setCurrentItem(tabIndex);
        tabWord.setNavigator(createNavigator());
        ViewPagerHelper.bind(tabWord, vpMain);
        mPresenter.loadWordList(word);
        // The page was set before the indicator was bound, so the indicator is told the selected
        // index directly to highlight the right tab.
        tabWord.onPageSelected(tabIndex);


    }

    @Override
    public BaseActivity bindBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.dic_fragment_result;
    }

    @Override
    public boolean isUseLazyLoad() {
        return false;
    }

    /**
     * 创建词典标签栏的导航器
     */
    public final CommonNavigator createNavigator() {
        final CommonNavigator navigator = new CommonNavigator(getContext());
        final View.OnClickListener tabClickLis = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the tab index that getTitleView stores on each title view.
                int pos = (Integer) v.getTag();
                vpMain.setCurrentItem(pos);
            }
        };
        CommonNavigatorAdapter tabNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list shows no tabs instead of failing.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(getDimension(R.dimen.qb_px_28));
                linePagerIndicator.setLineHeight(getDimension(R.dimen.qb_px_5));
                linePagerIndicator.setYOffset(getDimension(R.dimen.qb_px_0));
                linePagerIndicator.setColors(activity.getResourcesColor(R.color.dic_CourseMainNavIndicatorStart),
                        activity.getResourcesColor(R.color.dic_CourseMainNavIndicatorEnd));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTag(index);
                // Two-character titles such as "英汉" get the qb_px_300 width, and longer ones such
                // as "小学字典" get qb_px_500. Both are converted with ScreenUtil.pxToDp.
                simplePagerTitleView.setWidth(ScreenUtil.pxToDp(context, tabTitles.get(index).length() == 2 ?
                        getDimension(R.dimen.qb_px_300) : getDimension(R.dimen.qb_px_500)));
                simplePagerTitleView.setNormalColor(activity.getResourcesColor(R.color.dic_CourseMainNavTextNor));
                simplePagerTitleView.setSelectedColor(activity.getResourcesColor(R.color.dic_CourseMainNavTextSel));
                simplePagerTitleView.setSelectedTextSize(ScreenUtil.pxToDp(context, getDimension(R.dimen.qb_px_28)));
                simplePagerTitleView.setNormalTextSize(ScreenUtil.pxToDp(context, getDimension(R.dimen.qb_px_28)));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setOnClickListener(tabClickLis);
                return simplePagerTitleView;
            }
        };
        navigator.setAdapter(tabNavigatorAdapter);
        return navigator;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Results are requested again each time the fragment is shown, using the latest keyword
        // from setKeyword.
        if (hidden == false)
            mPresenter.loadWordList(word);
    }


    @Override
    public void onError(Throwable error) {
        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only stores the keyword; no request is made until init runs or the fragment is shown again.
     */
    public void setKeyword(String keyword) {
        word = keyword;
    }

    @Override
    public void showDictionary(List<DictionBean> dictionBeans) {
        // The incoming list is copied into the field's own list, so later tab changes can read it
        // through showTabContents.
        this.dictionBeans.clear();
        this.dictionBeans.addAll(dictionBeans);
        boolean isContent = false;
        // isContent becomes true if at least one dictionary has an entry; only when all are empty
        // does the no-data image show.
        for (int i = 0; i < dictionBeans.size(); i += 1) {
            if (dictionBeans.get(i).getContent().size() > 0)
                isContent = true;
        }
        // matches tests the whole string, so a Latin-letter word switches to the English–Chinese
        // tab. If that changes the page, onPageSelected also refreshes the header.
        value = word.matches("[a-zA-Z]+");
        if (value) {
            vpMain.setCurrentItem(3);
        }
        // With no data the placeholder shows, and the empty results clear the header and tabs.
        if (!isContent)
            imgNoDate.setVisibility(View.VISIBLE);
        else
            imgNoDate.setVisibility(View.GONE);
        showTabContents();
        bindFragmentContents();
    }


    // 结果列表下标 6、3、5、1、0 依次对应小学、现代汉语、成语、英汉、汉英标签页
    public final void bindFragmentContents() {

        // Needs at least seven results, since index 6 is read. With fewer, no tab is rebound and
        // each keeps its earlier content.
        if (dictionBeans != null && dictionBeans.size() >= 7) {

            // Each tab gets only its dictionary's first entry, or null when that dictionary is
            // empty; an empty result at index 5 sends null to the idiom tab.
            if (dictionBeans.get(6).getContent() != null && dictionBeans.get(6).getContent().size() > 0)
                xiaoxueItemFragment.bindContent(dictionBeans.get(6).getContent().get(0));
            else
                xiaoxueItemFragment.bindContent(null);
            if (dictionBeans.get(3).getContent() != null && dictionBeans.get(3).getContent().size() > 0)
                xiandaiItemFragment.bindContent(dictionBeans.get(3).getContent().get(0));
            else
                xiandaiItemFragment.bindContent(null);
            if (dictionBeans.get(5).getContent() != null && dictionBeans.get(5).getContent().size() > 0)
                chengyuItemFragment.bindContent(dictionBeans.get(5).getContent().get(0));
            else
                chengyuItemFragment.bindContent(null);

            if (dictionBeans.get(1).getContent() != null && dictionBeans.get(1).getContent().size() > 0)
                yinghangItemFragment.bindContent(dictionBeans.get(1).getContent().get(0));
            else
                yinghangItemFragment.bindContent(null);
            if (dictionBeans.get(0).getContent() != null && dictionBeans.get(0).getContent().size() > 0)
                hangYingItemFragment.bindContent(dictionBeans.get(0).getContent().get(0));
            else
                hangYingItemFragment.bindContent(null);
        }
    }

    public final void showContent(DictionBean dictionBean) {

        // An empty dictionary takes the else branch, which hides the whole header.
        if (dictionBean.getContent().size() > 0) {

            content = dictionBean.getContent().get(0);

            List<String> items = new ArrayList<>();
            // For Latin-letter words the character list is left as it was, because the
            // English–Chinese tab shows the name in tvName instead.
            if (!value) {
                if (content.getName().length() > 1) {
                    // split("") gives one string per char, and empty pieces are skipped, so "学习"
                    // becomes "学" and "习". A one-character name is added as it is.
                    String[] name = content.getName().split("");
                    for (int k = 0; k < name.length; k++) {
                        if (!name[k].equals("")) {
                            items.add(name[k]);
                        }
                    }
                } else {

                    items.add(content.getName());
                }
                wordAdapter.resetItems(items);
            }
            // Values are trimmed first, so a field holding only spaces counts as absent. INVISIBLE
            // keeps the header's layout space, unlike the GONE used when there is no entry.
            if (content.getSound().trim().length() > 0) {

                imgAudio.setVisibility(View.VISIBLE);
                firstVoiceTv.setVisibility(View.VISIBLE);
                firstVoiceTv.setText(content.getSound());

            } else {
                imgAudio.setVisibility(View.INVISIBLE);
                firstVoiceTv.setVisibility(View.INVISIBLE);
            }
            if (content.getStrokes().trim().length() > 0) {

                biHuaTipTv.setVisibility(View.VISIBLE);
                biHuaTv.setVisibility(View.VISIBLE);
                biHuaTv.setText(content.getStrokes());
            } else {

                biHuaTipTv.setVisibility(View.INVISIBLE);
                biHuaTv.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(content.getFormation().trim())) {

                zaoZiFaTv.setVisibility(View.VISIBLE);
                zaoZiFaTipTv.setVisibility(View.VISIBLE);
                zaoZiFaTv.setText(content.getFormation());
            } else {
                zaoZiFaTv.setVisibility(View.INVISIBLE);
                zaoZiFaTipTv.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(content.getRadicals().trim())) {
                buShouTv.setVisibility(View.VISIBLE);
                buShouTipTv.setVisibility(View.VISIBLE);
                buShouTv.setText(content.getRadicals());
            } else {
                buShouTv.setVisibility(View.INVISIBLE);
                buShouTipTv.setVisibility(View.INVISIBLE);
            }

            // On the English–Chinese tab a letter word shows as plain text and other words show
            // nothing. Every other tab shows the per-character list.
            if (tabIndex == 3 && value) {
                tvName.setText(content.getName());
                tvName.setVisibility(View.VISIBLE);
                rlName.setVisibility(View.INVISIBLE);
                tvName.setText(content.getName());
            } else if (tabIndex == 3) {
                tvName.setVisibility(View.INVISIBLE);
                rlName.setVisibility(View.INVISIBLE);
            } else {
                tvName.setVisibility(View.INVISIBLE);
                rlName.setVisibility(View.VISIBLE);

            }
        } else {
            // GONE collapses all header rows, while the two name views stay INVISIBLE and keep
            // their space.
            biHuaTipTv.setVisibility(View.GONE);
            zaoZiFaTipTv.setVisibility(View.GONE);
            buShouTipTv.setVisibility(View.GONE);
            firstVoiceTv.setVisibility(View.GONE);
            biHuaTv.setVisibility(View.GONE);
            zaoZiFaTv.setVisibility(View.GONE);
            imgAudio.setVisibility(View.GONE);
            buShouTv.setVisibility(View.GONE);
            rlName.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showAudio(PMAudioBean audioBean) {
        // Stores the bean and marks this name as fetched, so the next tap replays it instead of
        // asking again. Uses content and player, both set before the click listener requests
        // audio.
        this.audioBean = audioBean;
        lastAudioName = content.getName();
        player.play(audioBean.getUrl());
    }

    public void setSelectedTitle(String title) {
        this.selectedTitle = title;
        // Once the tabs are built, each search opens the tab of its dictionary.
        if (vpMain != null)
            vpMain.setCurrentItem(tabTitles.indexOf(title));
    }

    // 当前标签下标对应的词典类型：0-"7"、1-"4"、2-"6"、3-"2"、4-"1"
    public final void showTabContents() {
        if (dictionBeans == null)
            return;
        for (DictionBean dictionBean : dictionBeans) {

            if (tabIndex == 0 && dictionBean.getType().equals("7")) {
                showContent(dictionBean);
            } else if (tabIndex == 1 && dictionBean.getType().equals("4")) {
                showContent(dictionBean);
            } else if (tabIndex == 2 && dictionBean.getType().equals("6")) {
                showContent(dictionBean);
            } else if (tabIndex == 3 && dictionBean.getType().equals("2")) {
                showContent(dictionBean);
            } else if (tabIndex == 4 && dictionBean.getType().equals("1")) {
                showContent(dictionBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release runs only after audio has arrived. showAudio plays through player, so player
        // exists whenever audioBean is set.
        if (audioBean != null)
            player.release();
    }
}
