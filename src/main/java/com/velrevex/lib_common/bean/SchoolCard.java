/*
 * Card record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor move all thirteen String fields in one
 * fixed order. CREATOR is the hook Android's Parcel machinery uses to rebuild instances through
 * that constructor. The setters let callers fill or edit a card in code before it is parcelled.
 */
package com.velrevex.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SchoolCard implements Parcelable {
    /**
     * id : 77
     * name : 100元
     * present_price : 100.00
     * price : 0.00
     * nianji_id : 0
     * class_id : 0
     * school_id : 0
     * proxy_id : 0
     * crad_id : 0
     * cardNum : 1234567
     * school_name : 好好学校
     * class : 班级5
     * nianji : 高考
     */

    private String id;
    private String name;
    /**
     * Both prices stay Strings, so a value like 100.00 keeps its two decimals exactly as sent.
     * Parse them before doing arithmetic.
     */
    private String present_price;
    private String price;
    private String nianji_id;
    private String class_id;
    private String school_id;
    private String proxy_id;
    private String crad_id;
    private String cardNum;
    private String school_name;
    /**
     * The JSON key class is a Java keyword, so the field is named className and mapped through
     * this annotation.
     */
    @SerializedName("class")
    private String className;
    private String nianji;

    /**
     * Reads fields in exactly the order writeToParcel writes them, including class_id before
     * nianji_id, which differs from the declaration order. A field added or moved must change both
     * methods the same way, or every later value lands in the wrong field. As the only declared
     * constructor, it also means Gson builds instances without calling any constructor.
     */
    public SchoolCard(Parcel in) {
        id = in.readString();
        name = in.readString();
        present_price = in.readString();
        price = in.readString();
        class_id = in.readString();
        nianji_id = in.readString();
        school_id = in.readString();
        proxy_id = in.readString();
        crad_id = in.readString();
        cardNum = in.readString();
        school_name = in.readString();
        className = in.readString();
        nianji = in.readString();
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getClassName() {
        return className;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getCrad_id() {
        return crad_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNianji() {
        return nianji;
    }

    public String getNianji_id() {
        return nianji_id;
    }

    public String getPresent_price() {
        return present_price;
    }

    public String getPrice() {
        return price;
    }

    public String getProxy_id() {
        return proxy_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCrad_id(String crad_id) {
        this.crad_id = crad_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public void setNianji_id(String nianji_id) {
        this.nianji_id = nianji_id;
    }

    public void setPresent_price(String present_price) {
        this.present_price = present_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProxy_id(String proxy_id) {
        this.proxy_id = proxy_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    /**
     * Returns 0 because the parcel holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(present_price);
        dest.writeString(price);
        dest.writeString(class_id);
        dest.writeString(nianji_id);
        dest.writeString(school_id);
        dest.writeString(proxy_id);
        dest.writeString(crad_id);
        dest.writeString(cardNum);
        dest.writeString(school_name);
        dest.writeString(className);
        dest.writeString(nianji);
    }

    /**
     * Android looks up this static field by name to unparcel SchoolCard objects. newArray returns
     * a typed array of the given size with every slot null.
     */
    public static final Creator<SchoolCard> CREATOR = new Creator<SchoolCard>() {
        @Override
        public SchoolCard createFromParcel(Parcel in) {
            return new SchoolCard(in);
        }

        @Override
        public SchoolCard[] newArray(int size) {
            return new SchoolCard[size];
        }
    };
}
