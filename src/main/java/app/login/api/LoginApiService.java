package app.login.api;

import f.c.i_2;

import i.h0;

import l.x;

/**
 * Presenters depend on this interface rather than on the network client.
 */
public interface LoginApiService {
    i_2<x<h0>> insertRecord(String param1, String param2, String param3, String param4, String param5);

    i_2<x<h0>> insertRecordDetailed(String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9);
}
