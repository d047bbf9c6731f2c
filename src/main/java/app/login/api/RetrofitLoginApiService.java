package app.login.api;

import c.f.c.j_2;

import f.c.i_2;

import i.h0;

import l.a0;
import l.b0.a.h_2;
import l.x;
import l.y;

import app.network.ServiceApi;

public class RetrofitLoginApiService implements LoginApiService {

    public ServiceApi retrofitService;

    public RetrofitLoginApiService() {
        y.b_2 builder = new y.b_2();
        // The base URL must end with a slash. Relative endpoint paths resolve against it, and
        // Retrofit rejects a base URL without the trailing slash.
        builder.a("https://backend.example/aplicationAndroid/mad/");
        h_2 callAdapterFactory = new h_2(null, false);
        a0.a(callAdapterFactory, "factory == null");
        builder.e.add(callAdapterFactory);
        j_2 gson = new j_2();
        l.c0.a.a_2 converterFactory = new l.c0.a.a_2(gson);
        a0.a(converterFactory, "factory == null");
        builder.d.add(converterFactory);
        // The ServiceApi implementation is built once here, and both insert methods reuse it.
        retrofitService = builder.a().a(ServiceApi.class);
    }

    @Override
    public i_2<x<h0>> insertRecord(String param1, String param2, String param3, String param4, String param5) {
        return retrofitService.sendInfoForCustomer(param1, param2, param3, param4, param5);
    }

    @Override
    public i_2<x<h0>> insertRecordDetailed(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9) {
        return retrofitService.insertFactorAndChangeOrderStatus(param1, param2, param3, param4, param5, param6, param7, param8, param9);
    }
}
