/*
 * Stores the application Context in a static field during onCreate, so code without its own
 * Context can reach it.
 */
package com.rensazo.ostadkarh;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class Aplication extends MultiDexApplication {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
