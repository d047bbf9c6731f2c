/*
 * Title and cost pair; cost is held as a string, not a number.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceItem {

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("cost")
    public String cost;

}
