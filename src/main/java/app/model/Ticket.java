/*
 * Data holder that Gson fills from each element of the JSON array returned by getTickets, with
 * keys mapped by @SerializedName; absent keys leave fields null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ticket {

    @Expose
    @SerializedName("ticket")
    public String ticket;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("status")
    public String status;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTicket() {
        return ticket;
    }
}
