/*
 * Gson model of one live category: an id and a name, both strings and read-only. LiveChanModel has
 * a category_id field with the same key and type.
 */
package com.torsanix.live.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveCatModel implements Serializable {

    private static final long serialVersionUID = 3873711495275480400L;

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
