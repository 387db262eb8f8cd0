/*
 * Supplies the home screen with remote data and with the fixed layout of its sections. The fetch
 * methods pass their arguments unchanged to the platform API and return its Observable without
 * subscribing to it. buildSections assembles the ordered section list from the per-grade builders.
 * Those builders pick hard-coded categories, icons and ids for a grade value of 2, 3 or 4, and
 * fall back to empty content for any other value.
 */
package home.repository;

import app.network.ApiFactory;
import app.observable.Observable;
import app.session.Session;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.BannerBean;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.WishUrl;
import com.velrevex.module_home.R;
import home.section.HomeSection;
import home.section.SectionCategory;

import java.util.ArrayList;
import java.util.List;

public class HomeRepository {

    public Observable<Entity<List<BannerBean>>> fetchBanners() {
        return ApiFactory.getPlatformApi().getBanners();
    }

    public Observable<Entity<EList<CourseDetail>>> fetchCourses(int type, int grade, int subject,
                                                                int page, int size) {
        return ApiFactory.getPlatformApi().getCourses(type, grade, subject, page, size);
    }

    /**
     * Like fetchCourses but filtered only by type, so no grade or subject is sent.
     */
    public Observable<Entity<EList<CourseDetail>>> fetchCourseList(int type, int page, int size) {
        return ApiFactory.getPlatformApi().getCourseList(type, page, size);
    }

    /**
     * Builds the layout in a fixed order: a type-0 header, a bare type-2 section, special training
     * (type 3), key points (type 4), zero or more recommended type-5 sections, then a bare type-6
     * section. Each builder receives grade. For grade 3 the list holds 4 + 6 + 1 = 11 sections.
     */
    public List<HomeSection> buildSections(int type, int grade) {
        List<HomeSection> sections = new ArrayList<>();
        sections.add(buildTypeSection(grade));
        // Has no title or items, and hasContent reports false for type 2 until courses are set on
        // it.
        sections.add(new HomeSection(2));
        sections.add(buildSpecialTrainingSection(grade));
        sections.add(buildKeyPointSection(grade));
        // Uses addAll, not add, because the recommended part is a list whose length depends on
        // grade.
        sections.addAll(buildRecommendedSections(grade));
        sections.add(new HomeSection(6));
        return sections;
    }

    /**
     * Maps a grade value to type-5 sections made by HomeSection.fromCategory, each titled with the
     * category label and carrying its id as style. Grade 2 yields 7 sections, 3 yields 6, 4 yields
     * 3, and any other value yields an empty list. The two COMMON_TOPIC categories close every
     * non-empty list.
     */
    public final List<HomeSection> buildRecommendedSections(int type) {
        List<HomeSection> sections = new ArrayList<>();
        switch (type) {
            case 2:
                sections.add(HomeSection.fromCategory(SectionCategory.PRIMARY_TOPIC_4));
                sections.add(HomeSection.fromCategory(SectionCategory.PRIMARY_TOPIC_5));
                sections.add(HomeSection.fromCategory(SectionCategory.PRIMARY_TOPIC_6));
                sections.add(HomeSection.fromCategory(SectionCategory.PRIMARY_TOPIC_7));
                sections.add(HomeSection.fromCategory(SectionCategory.PRIMARY_TOPIC_8));
                sections.add(HomeSection.fromCategory(SectionCategory.COMMON_TOPIC_1));
                sections.add(HomeSection.fromCategory(SectionCategory.COMMON_TOPIC_2));
                break;
            case 3:
                sections.add(HomeSection.fromCategory(SectionCategory.MIDDLE_TOPIC_1));
                sections.add(HomeSection.fromCategory(SectionCategory.MIDDLE_TOPIC_2));
                sections.add(HomeSection.fromCategory(SectionCategory.MIDDLE_TOPIC_3));
                sections.add(HomeSection.fromCategory(SectionCategory.MIDDLE_TOPIC_4));
                sections.add(HomeSection.fromCategory(SectionCategory.COMMON_TOPIC_1));
                sections.add(HomeSection.fromCategory(SectionCategory.COMMON_TOPIC_2));
                break;
            case 4:
                sections.add(HomeSection.fromCategory(SectionCategory.HIGH_TOPIC_1));
                sections.add(HomeSection.fromCategory(SectionCategory.COMMON_TOPIC_1));
                sections.add(HomeSection.fromCategory(SectionCategory.COMMON_TOPIC_2));
                break;
            default:
                break;
        }
        return sections;
    }

    /**
     * Returns a type-4 section with a fixed title even for an unknown grade; its item list is then
     * empty but not null. Items use the icon-and-id constructor, so each carries a numeric id
     * while name stays null and typeId stays 0. Grade 2 gives 2 items, and grades 3 and 4 give 9
     * each.
     */
    public final HomeSection buildKeyPointSection(int type) {
        List<HomeSection.SectionItem> items = new ArrayList<>();
        switch (type) {
            case 2:
                items.add(new HomeSection.SectionItem(R.mipmap.home_primary_bkd_yuwen, 3044));
                items.add(new HomeSection.SectionItem(R.mipmap.home_primary_bkd_shuxue, 3043));
                break;
            case 3:
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_yuwen, 3032));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_shuxue, 3029));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_yingyu, 3031));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_wuli, 3030));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_huaxue, 3026));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_shengwu, 3028));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_zhengzhi, 3033));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_lishi, 3027));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_mid_dili, 3025));
                break;
            case 4:
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_yuwen, 3041));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_shuxue, 3038));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_yingyu, 3040));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_wuli, 3039));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_huaxue, 3035));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_shengwu, 3037));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_zhengzhi, 3042));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_lishi, 3036));
                items.add(new HomeSection.SectionItem(R.mipmap.home_bkd_high_dili, 3034));
                break;
            default:
                break;
        }
        HomeSection section = new HomeSection(4);
        section.setTitle("必考点");
        section.setItems(items);
        return section;
    }

    /**
     * Returns a type-3 section whose title stays null for any grade other than 2, 3 or 4. Items
     * mix both SectionItem constructors. Category items set typeId and name but leave id at 0,
     * while icon-and-id items set id and leave name null, so readers must check which field is
     * filled.
     */
    public final HomeSection buildSpecialTrainingSection(int type) {
        String title = null;
        List<HomeSection.SectionItem> items = new ArrayList<>();
        switch (type) {
            case 2:
                title = "专项提高";
                items.add(new HomeSection.SectionItem(SectionCategory.PRIMARY_TOPIC_9, R.mipmap.home_primary_aoshu));
                items.add(new HomeSection.SectionItem(SectionCategory.PRIMARY_TOPIC_1, R.mipmap.home_primary_kexuedongman));
                items.add(new HomeSection.SectionItem(SectionCategory.PRIMARY_TOPIC_2, R.mipmap.home_primary_zuowen));
                items.add(new HomeSection.SectionItem(SectionCategory.PRIMARY_TOPIC_3, R.mipmap.home_primary_shaoer));
                break;
            case 3:
                title = "中考·专项训练";
                // Uses an inline category rather than a constant, so this item gets typeId 340 and
                // the given name. The next item gets id 4523 and typeId 0 instead.
                items.add(new HomeSection.SectionItem(new SectionCategory("初中数学解题方法", 340), R.mipmap.home_mid_shuxuejieti));
                items.add(new HomeSection.SectionItem(R.mipmap.home_mid_huaxuejieti, 4523));
                items.add(new HomeSection.SectionItem(R.mipmap.home_mid_wulijieti, 8466));
                items.add(new HomeSection.SectionItem(R.mipmap.home_mid_shengwushiyan, 3112));
                items.add(new HomeSection.SectionItem(R.mipmap.home_mid_huaxueshiyan, 3111));
                break;
            case 4:
                title = "高考·专项训练";
                items.add(new HomeSection.SectionItem(new SectionCategory("高中数学解题方法", 337), R.mipmap.home_high_shuxuejieti));
                items.add(new HomeSection.SectionItem(new SectionCategory("高中物理解题方法", 338), R.mipmap.home_high_wulijieti));
                items.add(new HomeSection.SectionItem(R.mipmap.home_high_huaxuejieti, 8470));
                items.add(new HomeSection.SectionItem(R.mipmap.home_high_huaxueshiyan, 3071));
                break;
            default:
                break;
        }
        HomeSection section = new HomeSection(3);
        section.setTitle(title);
        section.setItems(items);
        return section;
    }

    /**
     * The result is a type-0 section, and hasContent reports false for it until banners are set.
     */
    public final HomeSection buildTypeSection(int type) {
        HomeSection section = new HomeSection(0);
        section.setType(type);
        return section;
    }

    /**
     * Reads the uid from Session on every call and sends it with a fixed second argument of 2.
     */
    public Observable<Entity<WishUrl>> fetchWishUrl() {
        return ApiFactory.getPlatformApi().getWishUrl(Session.getUid(), 2);
    }
}
