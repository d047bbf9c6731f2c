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
        // The base URL must end with a slash. Relative endpoint paths resolve against it, and
        // Retrofit rejects a base URL without the trailing slash.
        builder.baseUrl(System.getProperty("server.url", "https://backend.example/") + "aplicationAndroid/mad/");
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        // The ServiceApi implementation is built once here, and both insert methods reuse it.
        retrofitService = builder.build().create(ServiceApi.class);
    }

    @Override
    public Single<Response<ResponseBody>> insertRecord(String param1, String param2, String param3, String param4, String param5) {
        return retrofitService.sendInfoForCustomer(param1, param2, param3, param4, param5);
    }

    @Override
    public Single<Response<ResponseBody>> insertRecordDetailed(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9) {
        return retrofitService.insertFactorAndChangeOrderStatus(param1, param2, param3, param4, param5, param6, param7, param8, param9);
    }
}
