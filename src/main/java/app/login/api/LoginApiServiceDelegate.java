/*
 * Implements LoginApiService by passing every call unchanged to a RetrofitLoginApiService and
 * returning that service's Single as is. Because the constructor creates that service, each new
 * delegate builds its own Retrofit client and ServiceApi.
 */
package app.login.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LoginApiServiceDelegate implements LoginApiService {
    public RetrofitLoginApiService service;

    /**
     * Each construction builds a separate RetrofitLoginApiService, so two delegates do not share a
     * client.
     */
    public LoginApiServiceDelegate() {
        this.service = new RetrofitLoginApiService();
    }

    @Override
    public Single<Response<ResponseBody>> sendInfoForCustomer(String mobile, String mablaghKol, String random, String name, String order_id) {
        return service.sendInfoForCustomer(mobile, mablaghKol, random, name, order_id);
    }

    @Override
    public Single<Response<ResponseBody>> insertFactorAndChangeOrderStatus(String warranty, String mablaghKol, String phoneNumber, String vasile, String ayabZahab, String order_id, String darsadSodOstadkar, String darsadPardakhtiBePanel, String description) {
        return service.insertFactorAndChangeOrderStatus(warranty, mablaghKol, phoneNumber, vasile, ayabZahab, order_id, darsadSodOstadkar, darsadPardakhtiBePanel, description);
    }
}
