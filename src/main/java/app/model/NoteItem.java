/*
 * Note holding a description and a created_at value, both mapped by Gson from matching JSON keys.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteItem {

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("created_at")
    public String createdAt;
}
