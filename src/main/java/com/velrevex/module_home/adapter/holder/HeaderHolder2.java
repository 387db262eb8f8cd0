/*
 * Builds the home header from a banner carousel and a five-column grid of feature icons chosen by
 * the session's grade. Banner taps branch on the banner's numeric type to open a course, a course
 * list, a web page or a VIP page, or to post an event. Icon taps reach the ItemBinder
 * bind(HomeIconType, int), which asks the HomeCallback whether the icon may open before it routes.
 * startBanner and stopBanner only act after bind has stored the Banner.
 */
package com.velrevex.module_home.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.Switcher;
import app.viewholder.ViewHelper;
import app.listener.ItemBinder;
import app.route.Router;
import app.session.Session;
import app.util.ImageLoader;
import app.util.ToastUtils;

import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.lib_common.bean.BannerBean;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_home.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import home.section.HomeSection;
import home.section.SectionCategory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HeaderHolder2 extends BaseHomeHolder implements OnBannerListener<BannerBean>, ItemBinder<HeaderHolder2.HomeIconType> {

    /**
     * Null until the first bind, which is why startBanner and stopBanner check it.
     */
    public Banner banner;
    /**
     * Kept so a banner click can check that banners were bound.
     */
    public List<BannerBean> bannerList;
    /**
     * Set through setCallback. While it is null, icon taps do nothing and the banner type 3 branch
     * does nothing.
     */
    public HomeCallback callback;
    /**
     * Created lazily on the first type 5 banner click and reused after that.
     */
    public Switcher vipEvent;
    /**
     * Ensures the banner's lifecycle observer is registered at most once per holder, even though
     * bind can run many times.
     */
    private boolean lifecycleObserverAdded;

    public HeaderHolder2(View itemView) {
        super(itemView);
    }

    /**
     * Lets the hosting screen gate icons and VIP actions and handle the wish icon.
     */
    public interface HomeCallback {
        boolean isVip2();
        void onWishClicked();
        boolean canOpen(HomeIconType iconType);
    }

    /**
     * Each bind builds a fresh icon adapter and a fresh banner adapter from the section's banners.
     */
    @Override
    public void bind(HomeSection section, int position) {
        bannerList = section.getBanners();

        ViewHelper iconListView = getView(R.id.rv_icons);
        RecyclerView recyclerView = (RecyclerView) iconListView.getView();
        // Five columns, so the ten icons of a supported grade lay out as two rows of five.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        HomeIconAdapter adapter = new HomeIconAdapter(getContext(), buildIcons());
        // This holder is the click listener, so a tapped icon is handed to bind(HomeIconType,
        // int).
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        ViewHelper bannerView = getView(R.id.banner);
        banner = (Banner) bannerView.getView();
        banner.setAdapter(new BannerImageAdapter(bannerList)).setIndicator(new CircleIndicator(getContext())).setOnBannerListener(this);
        // Registration only happens when the context is an AppCompatActivity. In any other context
        // the banner gets no lifecycle observer.
        if (!lifecycleObserverAdded && getContext() instanceof AppCompatActivity) {
            banner.addBannerLifecycleObserver((AppCompatActivity) getContext());
            lifecycleObserverAdded = true;
        }
    }

    /**
     * Does nothing if bind has not stored a banner list. Types outside 1 to 5 are ignored.
     */
    @Override
    public void OnBannerClick(BannerBean data, int position) {
        if (bannerList != null) {
            int type = data.getType();
            switch (type) {
                // For types 1 and 2, getValue must be a decimal integer. Otherwise
                // Integer.parseInt throws NumberFormatException.
                case 1:
                    Router.getInstance().openCoursePlayer(Integer.parseInt(data.getValue()));
                    break;
                case 2:
                    Router.getInstance().openCourseList(data.getName(), Integer.parseInt(data.getValue()));
                    break;
                // Navigation happens only when a callback is set and isVip2 returns true.
                case 3:
                    if (callback != null && callback.isVip2()) {
                        Router.getInstance().open("/module_mine/buyvip");
                    }
                    break;
                // For a web page, the banner's name is passed as the first argument and its value
                // as the second.
                case 4:
                    Router.getInstance().openWebPage(data.getName(), data.getValue());
                    break;
                // Posts a Switcher built with true. Posting the same one again on later clicks
                // avoids allocating a new object each time.
                case 5:
                    if (vipEvent == null) {
                        vipEvent = new Switcher(true);
                    }
                    EventBus.getDefault().post(vipEvent);
                    break;
            }
        }
    }

    /**
     * Shows each icon's title and drawable. When attached, it adds horizontal padding of qb_px_15
     * on both sides of the grid.
     */
    public static class HomeIconAdapter extends QuickAdapter<HomeIconType> {

        public HomeIconAdapter(Context context, List<HomeIconType> list) {
            super(context, R.layout.home_item_type_header_icon, list);
        }

        @Override
        public void bindItem(QuickViewHolder holder, HomeIconType item, int position) {
            holder.getView(R.id.tv_name).setText2(item.getTitle());
            holder.getView(R.id.iv_cover).setImageResource(item.getIcon());
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            recyclerView.setPadding(getDimensionPixelSize(R.dimen.qb_px_15), 0, getDimensionPixelSize(R.dimen.qb_px_15), 0);
        }
    }

    /**
     * Runs with the tapped icon. The callback's canOpen decides first; if it returns false,
     * nothing happens.
     */
    @Override
    public void bind(HomeIconType iconType, int position) {
        if (callback != null && callback.canOpen(iconType)) {
            switch (iconType) {
                case DICTIONARY:
                    Router.getInstance().open("/module_dic/main");
                    break;
                case ORAL:
                    Router.getInstance().open("/module_oral/main");
                    break;
                case QUESTION:
                    Router.getInstance().open("/module_question/exercirse/list");
                    break;
                case WRONGS:
                    Router.getInstance().open("/module_question/wrong/list");
                    break;
                case WISH:
                    callback.onWishClicked();
                    break;
                // Category-backed icons open a course list, using the category code as the title
                // and the category id held in extraIcon.
                case ART_TRAINING:
                case COMPOSITION:
                case SECURITY:
                case SOLUTION:
                case ANCIENT_CHINESE_LITERATURE_SEARCH:
                    Router.getInstance().openCourseList(iconType.getTitle(), iconType.getExtraIcon());
                    break;
                case HANZI:
                    Router.getInstance().openH5Web("http://content.example/flash/HanZiBao/");
                    break;
                case HISTORY:
                    Router.getInstance().open("/module_mine/play_record");
                    break;
                case COLLECTION:
                    Router.getInstance().open("/module_mine/collection");
                    break;
                // Every current constant has a case, so this toast only shows for a constant that
                // lacks one.
                default:
                    ToastUtils.showShort(getContext(), "该功能未实现");
                    break;
            }
        }
    }

    /**
     * The list is chosen by the grade info's stage id. Stages 2, 3 and 4 each give ten icons in
     * display order. Any other id gives an empty list and an empty grid.
     */
    public final List<HomeIconType> buildIcons() {
        List<HomeIconType> iconTypes = new ArrayList<>();
        int xueduan = Session.getGradeInfo().getXueduanId();
        switch (xueduan) {
            case 2:
                iconTypes.add(HomeIconType.DICTIONARY);
                iconTypes.add(HomeIconType.ORAL);
                iconTypes.add(HomeIconType.QUESTION);
                iconTypes.add(HomeIconType.HANZI);
                iconTypes.add(HomeIconType.COMPOSITION);
                iconTypes.add(HomeIconType.WRONGS);
                iconTypes.add(HomeIconType.HISTORY);
                iconTypes.add(HomeIconType.ART_TRAINING);
                iconTypes.add(HomeIconType.SECURITY);
                iconTypes.add(HomeIconType.COLLECTION);
                break;
            case 3:
                iconTypes.add(HomeIconType.DICTIONARY);
                iconTypes.add(HomeIconType.ORAL);
                iconTypes.add(HomeIconType.QUESTION);
                iconTypes.add(HomeIconType.COMPOSITION);
                iconTypes.add(HomeIconType.WRONGS);
                iconTypes.add(HomeIconType.HISTORY);
                iconTypes.add(HomeIconType.ART_TRAINING);
                iconTypes.add(HomeIconType.SECURITY);
                iconTypes.add(HomeIconType.ANCIENT_CHINESE_LITERATURE_SEARCH);
                iconTypes.add(HomeIconType.COLLECTION);
                break;
            case 4:
                iconTypes.add(HomeIconType.ART_TRAINING);
                iconTypes.add(HomeIconType.ORAL);
                iconTypes.add(HomeIconType.QUESTION);
                iconTypes.add(HomeIconType.HANZI);
                iconTypes.add(HomeIconType.COMPOSITION);
                iconTypes.add(HomeIconType.WRONGS);
                iconTypes.add(HomeIconType.HISTORY);
                iconTypes.add(HomeIconType.WISH);
                iconTypes.add(HomeIconType.SECURITY);
                iconTypes.add(HomeIconType.COLLECTION);
                break;
        }
        return iconTypes;
    }

    /**
     * Safe to call before bind because it checks the banner first, as stopBanner does.
     */
    public void startBanner() {
        if (banner != null) {
            banner.start();
        }
    }

    public void stopBanner() {
        if (banner != null) {
            banner.stop();
        }
    }

    public void setCallback(HomeCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates one full-size ImageView per slide. FIT_XY stretches the loaded image to fill the
     * slide regardless of its aspect ratio.
     */
    public class BannerImageAdapter extends BannerAdapter<BannerBean, BannerImageHolder> {

        public BannerImageAdapter(List<BannerBean> bannerList) {
            super(bannerList);
        }

        @Override
        public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
            ImageLoader.load(HeaderHolder2.this.getContext(), holder.imageView, data.getImgurl());
        }

        @Override
        public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerImageHolder(imageView);
        }
    }

    /**
     * Each icon carries a title, a drawable, a required UserState and an optional route.
     * Category-based constants take their title from the category code and store the category id
     * in extraIcon.
     */
    public enum HomeIconType {
        DICTIONARY("词典", R.mipmap.home_ico_cidian, UserInfo.UserState.VIP, null),
        ORAL("口语评测", R.mipmap.home_ico_kouyupingce, UserInfo.UserState.VIP_WITHOUT_TRAIL, null),
        QUESTION("在线做题", R.mipmap.home_ico_shuatiku, UserInfo.UserState.VIP, null),
        WRONGS("错题本", R.mipmap.home_ico_cuotiben, UserInfo.UserState.LOGIN, null),
        WISH("填志愿", R.mipmap.home_ico_tianzhiyuan, UserInfo.UserState.LOGIN, "高考志愿"),
        SOLUTION(SectionCategory.HIGH_TOPIC_2, R.mipmap.home_ico_jietifangfa, UserInfo.UserState.NORMAL, null),
        COLLECTION("我的收藏", R.mipmap.home_ico_correct, UserInfo.UserState.LOGIN, null),
        HISTORY("播放记录", R.mipmap.home_ico_record, UserInfo.UserState.LOGIN, null),
        HANZI("汉字宝", R.mipmap.home_ico_hanzibao, UserInfo.UserState.VIP, null),
        COMPOSITION(SectionCategory.LIBRARY_TOPIC, R.mipmap.home_ico_zuowenku, UserInfo.UserState.VIP, null),
        SECURITY(SectionCategory.COMMON_TOPIC_2, R.mipmap.home_ico_anquanzhishi, UserInfo.UserState.NORMAL, null),
        ART_TRAINING(SectionCategory.COMMON_TOPIC_1, R.mipmap.home_ico_yishupeiyang, UserInfo.UserState.NORMAL, null),
        ANCIENT_CHINESE_LITERATURE_SEARCH(SectionCategory.PRIMARY_TOPIC_5, R.mipmap.home_ico_guoxueketang, UserInfo.UserState.NORMAL, null);

        public String title;
        public int icon;
        public int extraIcon;
        public UserInfo.UserState userState;
        public String route;

        /**
         * With this constructor extraIcon stays 0.
         */
        HomeIconType(String title, int icon, UserInfo.UserState userState, String route) {
            this.title = title;
            this.icon = icon;
            this.route = route;
            this.userState = userState;
        }

        /**
         * The title is the category code, and extraIcon holds the category id that is later passed
         * to openCourseList.
         */
        HomeIconType(SectionCategory category, int icon, UserInfo.UserState userState, String route) {
            this(category.getCode(), icon, userState, route);
            this.extraIcon = category.getId();
        }

        public String getRoute() {
            return route;
        }

        public int getIcon() {
            return icon;
        }

        public int getExtraIcon() {
            return extraIcon;
        }

        public String getTitle() {
            return title;
        }

        public UserInfo.UserState getUserState() {
            return userState;
        }
    }

}
