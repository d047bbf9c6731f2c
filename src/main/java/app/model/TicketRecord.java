package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ticket entry with status, description, answer and created_at strings. TicketAdapter binds the
 * separate Ticket type, not this one.
 */
public class TicketRecord {


    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("answer")
    public String answer;

    @Expose
    @SerializedName("created_at")
    public String createdAt;
}
