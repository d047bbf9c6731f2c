/*
 * Name and id pair taken from the JSON keys "name" and "id", both held as strings.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedItem {

    @Expose
    @SerializedName("name")
    public String itemName;

    @Expose
    @SerializedName("id")
    public String itemId;
}
