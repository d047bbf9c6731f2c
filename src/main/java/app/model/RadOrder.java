/*
 * Order model that RadAdapter and RadItemClickListener use. The adapter reads name, service and
 * time through the getters, and the listener reads all fields directly, including orderId,
 * positionSouth and positionWest. Gson maps JSON keys such as "idOrder", "family" and "positionS"
 * onto these differently named fields.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadOrder {


    @Expose
    @SerializedName("idOrder")
    public String orderId;

    @Expose
    @SerializedName("timeOrder")
    public String timeOrder;

    @Expose
    @SerializedName("created_at")
    public String createdAt;

    @Expose
    @SerializedName("name")
    public String firstName;

    @Expose
    @SerializedName("family")
    public String lastName;

    @Expose
    @SerializedName("address")
    public String address;

    /**
     * Sent by RadItemClickListener under the "PW" extra, and positionSouth under "PS".
     */
    @Expose
    @SerializedName("positionW")
    public String positionWest;

    @Expose
    @SerializedName("positionS")
    public String positionSouth;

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


    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getService() {
        return service;
    }

    public String getTimeOrder() {
        return timeOrder;
    }
}
