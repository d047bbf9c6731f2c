/*
 * Plain data holder for one order that Gson fills from JSON. Each public String field is bound by
 * @SerializedName to a JSON key, so "idOrder" fills orderId and "created_at" fills createdAt,
 * while the other keys match their field names. ServiceApi.getCompletedOrders returns a list of
 * these. Any field whose key is absent from the JSON stays null, and the five getters return their
 * fields unchanged.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @Expose
    @SerializedName("idOrder")
    public String orderId;

    @Expose
    @SerializedName("checkout")
    public String checkout;

    @Expose
    @SerializedName("timeOrder")
    public String timeOrder;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("family")
    public String family;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("positionW")
    public String positionW;

    @Expose
    @SerializedName("positionS")
    public String positionS;

    @Expose
    @SerializedName("district")
    public String district;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("service")
    public String service;

    @Expose
    @SerializedName("mobile")
    public String mobile;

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
