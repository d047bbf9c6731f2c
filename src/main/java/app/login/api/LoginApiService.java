package app.login.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Presenters depend on this interface rather than on the network client.
 */
public interface LoginApiService {
    Single<Response<ResponseBody>> insertRecord(String param1, String param2, String param3, String param4, String param5);

    Single<Response<ResponseBody>> insertRecordDetailed(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9);
}
