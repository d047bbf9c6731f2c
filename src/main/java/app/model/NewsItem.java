/*
 * News entry holding a title, a description and a created_at value, each stored as a string from
 * its JSON key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("created_at")
    public String createdAt;
}
