/*
 * Shop profile fields read by Gson. Several Java names differ from their JSON keys: "name" fills
 * shopName, "work" fills workHours and "point" fills points. Every value, phone and points
 * included, is a String.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopInfo {

    @Expose
    @SerializedName("name")
    public String shopName;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("warranty")
    public String warranty;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("cityName")
    public String cityName;

    @Expose
    @SerializedName("work")
    public String workHours;

    @Expose
    @SerializedName("point")
    public String points;

}
