/*
 * Named topic categories used to title and tag home sections. Each one holds a label, a code and a
 * numeric id, and the static constants form the fixed catalogue the builders draw from.
 */
package home.section;

public class SectionCategory {

    public String label;
    public String code;
    public int id;

    /**
     * The code defaults to the label. Only categories built with the three-argument form, such as
     * COMMON_TOPIC_2, have a code that differs from their label.
     */
    public SectionCategory(String label, int id) {
        this(label, label, id);
    }

    public SectionCategory(String label, String code, int id) {
        this.label = label;
        this.code = code;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public static final SectionCategory PRIMARY_TOPIC_1 = new SectionCategory("科学动漫", 102);
    public static final SectionCategory PRIMARY_TOPIC_2 = new SectionCategory("作文辅导", 103);
    public static final SectionCategory PRIMARY_TOPIC_3 = new SectionCategory("少儿英语", 104);
    public static final SectionCategory PRIMARY_TOPIC_4 = new SectionCategory("汉字学习", 105);
    public static final SectionCategory PRIMARY_TOPIC_5 = new SectionCategory("经典国学", 106);
    public static final SectionCategory COMMON_TOPIC_1 = new SectionCategory("艺术培养", 107);
    public static final SectionCategory PRIMARY_TOPIC_6 = new SectionCategory("快乐儿歌", 108);
    public static final SectionCategory PRIMARY_TOPIC_7 = new SectionCategory("故事小屋", 109);
    public static final SectionCategory COMMON_TOPIC_2 = new SectionCategory("安全知识(免费课程)", "安全知识", 110);
    public static final SectionCategory PRIMARY_TOPIC_8 = new SectionCategory("诗词精选", 112);

    public static final SectionCategory MIDDLE_TOPIC_1 = new SectionCategory("典型题精讲", 113);
    /**
     * LIBRARY_TOPIC and MIDDLE_TOPIC_3 both use id 115, and some labels repeat across constants
     * with different ids. So neither id nor label alone identifies a constant.
     */
    public static final SectionCategory LIBRARY_TOPIC = new SectionCategory("作文库", 115);
    public static final SectionCategory MIDDLE_TOPIC_2 = new SectionCategory("名师点津", 114);
    public static final SectionCategory MIDDLE_TOPIC_3 = new SectionCategory("作文辅导", 115);
    public static final SectionCategory MIDDLE_TOPIC_4 = new SectionCategory("单词王", 116);

    public static final SectionCategory PRIMARY_TOPIC_9 = new SectionCategory("奥数课堂", 136);

    public static final SectionCategory HIGH_TOPIC_1 = new SectionCategory("名师点津", 137);
    public static final SectionCategory HIGH_TOPIC_2 = new SectionCategory("解题方法", 476);

}
