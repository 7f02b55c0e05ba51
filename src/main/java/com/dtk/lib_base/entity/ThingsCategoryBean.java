/*
 * Models the things-tab category tree: parents parsed by Gson, each with a child list whose
 * entries are Parcelable so they can travel inside a Bundle or Intent.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of things/categories: the parent categories of the things tab, each with its children.
 */
public class ThingsCategoryBean {

    /**
     * Null when the reply lacks the field, as is every list here.
     */
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    /**
     * Parent category; it is not Parcelable, so only its children can be put into a Bundle.
     */
    public static class CategoriesBean {
        private String id;
        private String name;
        /**
         * Null or empty when the parent has no children.
         */
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * Child category that can be passed to another page; immutable once built, whether by the
         * constructor or from a parcel.
         */
        public static class ChildBean implements Parcelable {
            private final String id;
            private final String name;

            public ChildBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // id must be written before name, because createFromParcel passes the two reads in
                // this order to the (id, name) constructor; swapped, each child would arrive with
                // its name as its id.
                dest.writeString(id);
                dest.writeString(name);
            }

            public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel in) {
                    return new ChildBean(in.readString(), in.readString());
                }

                @Override
                public ChildBean[] newArray(int size) {
                    // Array factory the Parcelable framework calls when it unparcels arrays of
                    // children.
                    return new ChildBean[size];
                }
            };
        }
    }
}
