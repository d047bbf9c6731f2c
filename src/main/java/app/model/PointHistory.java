/*
 * One points entry: the JSON key "point" fills the points field, alongside description and
 * created_at, all kept as strings.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointHistory {

    @Expose
    @SerializedName("point")
    public String points;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("created_at")
    public String createdAt;
}
