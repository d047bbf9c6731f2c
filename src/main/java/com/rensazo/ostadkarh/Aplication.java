package com.rensazo.ostadkarh;

import android.annotation.SuppressLint;
import android.content.Context;

import b.t.b_2;

/**
 * Application subclass whose onCreate publishes the application context through a static field.
 */
public class Aplication extends b_2 {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept statically so code without its own Context can reach one.
        appContext = getApplicationContext();
    }
}
