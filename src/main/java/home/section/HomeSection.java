/*
 * Describes one block of the home screen. Its int type selects which payload matters (banners,
 * items or courses), and hasContent reports whether that payload has been supplied. Fields are
 * public and also have accessors, and type is given through the constructor.
 */
package home.section;

import androidx.annotation.DrawableRes;

import com.velrevex.lib_common.bean.BannerBean;
import com.velrevex.lib_common.bean.CourseDetail;

import java.util.List;

public class HomeSection {

    public int type;
    public String title;

    public List<BannerBean> banners;
    public List<SectionItem> items;
    public List<CourseDetail> courses;

    /**
     * Holds the category id for sections made by fromCategory; otherwise it stays 0 unless
     * setStyle is called.
     */
    public int style;

    public HomeSection(int type) {
        this.type = type;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setItems(List<SectionItem> items) {
        this.items = items;
    }

    /**
     * Type 0 needs banners, and types 2 and 5 need courses. An empty but non-null list still
     * counts as content, and every other type returns true without checking anything.
     */
    public boolean hasContent() {
        switch (type) {
            case 0:
                return banners != null;
            case 2:
            case 5:
                return courses != null;
            default:
                return true;
        }
    }

    /**
     * A section built here is type 5, so hasContent stays false until setCourses gives it a list.
     */
    public static HomeSection fromCategory(SectionCategory category) {
        HomeSection section = new HomeSection(5);
        section.setTitle(category.getLabel());
        section.setStyle(category.getId());
        return section;
    }

    // Does nothing; the type is fixed in the constructor.
    public void setType(int type) {
    }

    /**
     * Made by one of two constructors. One takes an icon and an id, leaving name null and typeId
     * 0. The other takes a category and an icon, copying the category id into typeId and its label
     * into name, while id stays 0.
     */
    public static class SectionItem {

        @DrawableRes
        public int iconRes;
        public String name;
        public int typeId;
        public int id;

        public SectionItem(@DrawableRes int iconRes, int id) {
            this.iconRes = iconRes;
            this.id = id;
        }

        public SectionItem(SectionCategory category, @DrawableRes int iconRes) {
            this.iconRes = iconRes;
            this.typeId = category.getId();
            this.name = category.getLabel();
        }

        public int getId() {
            return id;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }

        public int getTypeId() {
            return typeId;
        }
    }


    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<SectionItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourses(List<CourseDetail> courses) {
        this.courses = courses;
    }

    public List<CourseDetail> getCourses() {
        return courses;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getType() {
        return type;
    }
}
