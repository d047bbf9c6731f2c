/*
 * Implements LoginApiService on a Retrofit-generated ServiceApi built once in the constructor;
 * both methods return the Single that ServiceApi produces.
 */
package app.login.api;

import com.google.gson.Gson;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.network.ServiceApi;

public class RetrofitLoginApiService implements LoginApiService {

    public ServiceApi retrofitService;

    public RetrofitLoginApiService() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("server.url", "https://backend.example/") + "aplicationAndroid/mad/");
        // The RxJava2 adapter lets ServiceApi methods return Single, and the Gson converter
        // handles any bodies that are parsed.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // The ServiceApi implementation is built once here, and both methods reuse it.
        retrofitService = builder.build().create(ServiceApi.class);
    }

    @Override
    public Single<Response<ResponseBody>> sendInfoForCustomer(String mobile, String mablaghKol, String random, String name, String order_id) {
        return retrofitService.sendInfoForCustomer(mobile, mablaghKol, random, name, order_id);
    }

    @Override
    public Single<Response<ResponseBody>> insertFactorAndChangeOrderStatus(String warranty, String mablaghKol, String phoneNumber, String vasile, String ayabZahab, String order_id, String darsadSodOstadkar, String darsadPardakhtiBePanel, String description) {
        return retrofitService.insertFactorAndChangeOrderStatus(warranty, mablaghKol, phoneNumber, vasile, ayabZahab, order_id, darsadSodOstadkar, darsadPardakhtiBePanel, description);
    }
}
