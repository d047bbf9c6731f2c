package app.model;

import c.f.c.b0.a_2;
import c.f.c.b0.c_2;

/**
 * Every value, including timeOrder, positionW and positionS, is kept as a raw string with no
 * parsing or checks here; a field that is never filled stays null.
 */
public class Order {

    @a_2
    @c_2("idOrder")
    public String orderId;

    @a_2
    @c_2("checkout")
    public String checkout;

    @a_2
    @c_2("timeOrder")
    public String timeOrder;

    /**
     * The annotation string differs from the Java name here, so renaming the field leaves
     * "created_at" unchanged.
     */
    @a_2
    @c_2("created_at")
    public String createdAt;

    @a_2
    @c_2("name")
    public String name;

    @a_2
    @c_2("family")
    public String family;

    @a_2
    @c_2("address")
    public String address;

    @a_2
    @c_2("positionW")
    public String positionW;

    @a_2
    @c_2("positionS")
    public String positionS;

    @a_2
    @c_2("district")
    public String district;

    @a_2
    @c_2("city")
    public String city;

    @a_2
    @c_2("service")
    public String service;

    @a_2
    @c_2("mobile")
    public String mobile;

    /**
     * Only five fields have getters; the rest are read directly as public fields.
     */
    public String getCheckout() {
        return checkout;
    }

    public String getFamily() {
        return family;
    }

    public String getName() {
        return name;
    }

    public String getService() {
        return service;
    }

    public String getTimeOrder() {
        return timeOrder;
    }

}
