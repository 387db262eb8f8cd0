/*
 * Represents one node of a composition tree that Gson builds from JSON, where the son array fills
 * children with nested nodes of the same type. The same tree can pass between Android components
 * as a Parcelable: writeToParcel writes every field in a fixed order, and the Parcel constructor
 * reads them back in that order, recursing into children through CREATOR. Any change to the fields
 * has to be made in both places at matching positions, or later reads take the wrong values.
 */
package com.velrevex.lib_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Composition implements Parcelable {

    private int id;
    private String name;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("sort_order")
    private int sortOrder;
    private int xueduan;
    private int xueke;
    @SerializedName("img_url")
    private String imgUrl;
    private String composition;
    @SerializedName("is_last")
    private int isLast;
    private int level;
    private int nianji;
    private String remark;
    /**
     * Filled from the JSON key son; each element is itself a Composition, so the tree can nest to
     * any depth, and the list is null when the key is absent.
     */
    @SerializedName("son")
    private List<Composition> children;

    /**
     * Reads fields in exactly the order writeToParcel writes them, including nianji before xueduan
     * and children before remark; createTypedArrayList rebuilds the child nodes through CREATOR,
     * which re-enters this constructor for each child.
     */
    public Composition(Parcel in) {
        id = in.readInt();
        name = in.readString();
        parentId = in.readInt();
        sortOrder = in.readInt();
        nianji = in.readInt();
        xueduan = in.readInt();
        xueke = in.readInt();
        imgUrl = in.readString();
        composition = in.readString();
        isLast = in.readInt();
        level = in.readInt();
        children = in.createTypedArrayList(CREATOR);
        remark = in.readString();
    }

    public static final Creator<Composition> CREATOR = new Creator<Composition>() {
        @Override
        public Composition createFromParcel(Parcel in) {
            return new Composition(in);
        }

        @Override
        public Composition[] newArray(int size) {
            return new Composition[size];
        }
    };

    public List<Composition> getChildren() {
        return children;
    }

    public String getComposition() {
        return composition;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getNianji() {
        return nianji;
    }

    public int getParentId() {
        return parentId;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getXueduan() {
        return xueduan;
    }

    public int getXueke() {
        return xueke;
    }

    /**
     * Treats any nonzero value as true: 1 or -1 give true and only 0 gives false, so a missing
     * is_last key, which leaves the int at 0, reads as not last.
     */
    public boolean isLast(){
        return isLast != 0;
    }

    public void setChildren(List<Composition> children) {
        this.children = children;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNianji(int nianji) {
        this.nianji = nianji;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setXueduan(int xueduan) {
        this.xueduan = xueduan;
    }

    public void setXueke(int xueke) {
        this.xueke = xueke;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(parentId);
        dest.writeInt(sortOrder);
        dest.writeInt(nianji);
        dest.writeInt(xueduan);
        dest.writeInt(xueke);
        dest.writeString(imgUrl);
        dest.writeString(composition);
        dest.writeInt(isLast);
        dest.writeInt(level);
        dest.writeTypedList(children);
        dest.writeString(remark);
    }

}
