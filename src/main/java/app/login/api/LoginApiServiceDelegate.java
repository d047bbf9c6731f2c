package app.login.api;

import f.c.i_2;

import i.h0;

import l.x;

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
    public i_2<x<h0>> insertRecord(String param1, String param2, String param3, String param4, String param5) {
        return service.insertRecord(param1, param2, param3, param4, param5);
    }

    @Override
    public i_2<x<h0>> insertRecordDetailed(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9) {
        return service.insertRecordDetailed(param1, param2, param3, param4, param5, param6, param7, param8, param9);
    }
}
