package app.model;

import c.f.c.b0.a_2;
import c.f.c.b0.c_2;

/**
 * All four values stay raw strings; name and status have no getters and are read as public fields.
 */
public class Ticket {

    @a_2
    @c_2("ticket")
    public String ticket;

    @a_2
    @c_2("created_at")
    public String createdAt;

    @a_2
    @c_2("name")
    public String name;

    @a_2
    @c_2("status")
    public String status;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTicket() {
        return ticket;
    }
}
