package app.login.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Forwards every call unchanged to a RetrofitLoginApiService it creates itself, so each delegate
 * builds its own client.
 */
public class LoginApiServiceDelegate implements LoginApiService {
    public RetrofitLoginApiService service;

    public LoginApiServiceDelegate() {
        this.service = new RetrofitLoginApiService();
    }

    @Override
    public Single<Response<ResponseBody>> insertRecord(String param1, String param2, String param3, String param4, String param5) {
        return service.insertRecord(param1, param2, param3, param4, param5);
    }

    @Override
    public Single<Response<ResponseBody>> insertRecordDetailed(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9) {
        return service.insertRecordDetailed(param1, param2, param3, param4, param5, param6, param7, param8, param9);
    }
}
