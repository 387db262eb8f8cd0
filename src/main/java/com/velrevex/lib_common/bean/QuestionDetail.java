/*
 * Represents one question with its stem, options and metadata, parcelled field by field for
 * Android. getAnswer builds letters from options marked is_answer == 1, and otherwise falls back
 * to the answer text cleaned by formatOptionAndAnswer; option contents pass through the same
 * cleaning. getTitle chooses between, or joins, the Stem title and content according to type_id.
 * The Parcel constructor and writeToParcel must keep the same order, including options written
 * last through typed-list calls.
 */
package com.velrevex.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class QuestionDetail implements Parcelable {

    /**
     * Both constants are compared with the int type_id, not with the String type field.
     */
    public static final int TYPE_SINGLE = 1;// 单选
    public static final int TYPE_MULTI = 9;// 多选

    private int id;
    private String type;
    private Stem stem;
    private String m_url;
    private String answer;
    private String analysis;
    private String xueduan;
    private String xueke;
    private int xueke_id;
    private String nianji;
    private int xueqi;
    private int banben;
    private String nandu;
    private int createtime;

    private String admin_id;
    private int is_show;

    private int type_id;

    private String question_source;

    private List<Option> options;

    /**
     * Reads in writeToParcel's order, not declaration order: question_source comes before type_id,
     * and options come last.
     */
    public QuestionDetail(Parcel in) {
        id = in.readInt();
        type = in.readString();
        stem = in.readParcelable(Stem.class.getClassLoader());
        m_url = in.readString();
        answer = in.readString();
        analysis = in.readString();
        xueduan = in.readString();
        xueke = in.readString();
        xueke_id = in.readInt();
        nianji = in.readString();
        xueqi = in.readInt();
        banben = in.readInt();
        nandu = in.readString();
        createtime = in.readInt();
        admin_id = in.readString();
        is_show = in.readInt();
        question_source = in.readString();
        type_id = in.readInt();
        options = in.createTypedArrayList(Option.CREATOR);
    }

    /**
     * Empty, null or the literal text "null" becomes "略". Otherwise only the exact tags <br />,
     * <br>, <p> and </p> are removed, so "<p>x<br>y</p>" gives "xy", while "<br/>" stays.
     */
    private static String formatOptionAndAnswer(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return "略";
        } else {
            return str.replaceAll("<br />", "").replaceAll("<br>", "").replaceAll("<p>", "").replaceAll("</p>", "");
        }
    }

    /**
     * Maps indexes 0 to 13 onto the letters A to N and any larger index onto its decimal text, so
     * 2 gives "C" and 14 gives "14". i must not be negative.
     */
    public static String parseOptionNo(int i) {
        String[] s = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};
        if (i < s.length) {
            return s[i];
        } else {
            return String.valueOf(i);
        }
    }

    public String getAnalysis() {
        return analysis;
    }

    /**
     * 返回答案，如果到options中返回
     */
    public String getAnswer() {
        // The local StringBuilder shadows the answer field here, and the final return uses the
        // field. With options 0 and 2 marked, the result is "AC". With no marked option, or null
        // options, it falls back to the formatted field.
        if (options != null) {
            StringBuilder answer = new StringBuilder();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isAnswer()) {
                    answer.append(parseOptionNo(i));
                }
            }
            if (!answer.toString().isEmpty()) {
                return answer.toString();
            }
        }
        return formatOptionAndAnswer(answer);
    }

    public int getBanben() {
        return banben;
    }

    public int getId() {
        return id;
    }

    public String getNianji() {
        return nianji;
    }

    public List<Option> getOptions() {
        return options;
    }

    /**
     * 主标题
     */
    public String getTitle() {
        // type_id 1 returns title, or content when title is empty; any other type_id returns title
        // followed by content. stem must be non-null.
        if (type_id == 1) {
            return TextUtils.isEmpty(stem.title) ? stem.content : stem.title;
        } else {
            return stem.title + stem.content;
        }
    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return type_id;
    }

    public String getXueduan() {
        return xueduan;
    }

    public String getXueke() {
        return xueke;
    }

    public int getXuekeId() {
        return xueke_id;
    }

    /**
     * 是否是单选/多选
     */
    public boolean isChooseType() {
        return type_id == TYPE_SINGLE || type_id == TYPE_MULTI;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        // Pairs with readParcelable in the constructor; stem is written through its own
        // writeToParcel.
        dest.writeParcelable(stem, flags);
        dest.writeString(m_url);
        dest.writeString(answer);
        dest.writeString(analysis);
        dest.writeString(xueduan);
        dest.writeString(xueke);
        dest.writeInt(xueke_id);
        dest.writeString(nianji);
        dest.writeInt(xueqi);
        dest.writeInt(banben);
        dest.writeString(nandu);
        dest.writeInt(createtime);
        dest.writeString(admin_id);
        dest.writeInt(is_show);
        dest.writeString(question_source);
        dest.writeInt(type_id);
        // writeTypedList pairs with createTypedArrayList(Option.CREATOR) in the constructor.
        dest.writeTypedList(options);
    }

    public static final Creator<QuestionDetail> CREATOR = new Creator<QuestionDetail>() {
        @Override
        public QuestionDetail createFromParcel(Parcel in) {
            return new QuestionDetail(in);
        }

        @Override
        public QuestionDetail[] newArray(int size) {
            return new QuestionDetail[size];
        }
    };

    public static class Option implements Parcelable {

        private String content;
        /**
         * Only the value 1 marks an option as an answer; any other number reads as not an answer.
         */
        private int is_answer;
        /**
         * isFlag is parcelled as one byte, 1 or 0, and takes no part in getAnswer.
         */
        private boolean isFlag;

        public Option(Parcel in) {
            content = in.readString();
            is_answer = in.readInt();
            isFlag = in.readByte() != 0;
        }

        /**
         * Formats on each call and leaves the raw content unchanged, so an empty option reads as
         * "略".
         */
        public String getContent() {
            return formatOptionAndAnswer(content);
        }

        public boolean isAnswer() {
            return is_answer == 1;
        }

        public boolean isFlag() {
            return isFlag;
        }

        public void setFlag(boolean flag) {
            isFlag = flag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeInt(is_answer);
            dest.writeByte((byte) (isFlag ? 1 : 0));
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
    }

    /**
     * getTitle reads title and content directly, since the outer class may access these private
     * nested fields.
     */
    public static class Stem implements Parcelable {
        private String title;
        private String content;

        public Stem(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }

        public static final Creator<Stem> CREATOR = new Creator<Stem>() {
            @Override
            public Stem createFromParcel(Parcel in) {
                return new Stem(in);
            }

            @Override
            public Stem[] newArray(int size) {
                return new Stem[size];
            }
        };
    }
}
