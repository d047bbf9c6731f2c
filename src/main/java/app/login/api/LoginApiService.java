/*
 * Declares the two requests the login screen sends. Each returns a Single of the raw response, so
 * callers read the body text themselves instead of receiving a parsed object.
 */
package app.login.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface LoginApiService {
    Single<Response<ResponseBody>> sendInfoForCustomer(String mobile, String mablaghKol, String random, String name, String order_id);

    Single<Response<ResponseBody>> insertFactorAndChangeOrderStatus(String warranty, String mablaghKol, String phoneNumber, String vasile, String ayabZahab, String order_id, String darsadSodOstadkar, String darsadPardakhtiBePanel, String description);
}
