package app.network;

import android.os.Build;
import android.util.Log;

import c.f.c.j_2;

import i.h_2;
import i.j0;
import i.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import l.a0;
import l.y;

public class ApiClient {


    public static y client = null;

    /**
     * Built on the first call and kept in the static field, so later calls return the same
     * instance.
     */
    public static y getClient() {
        if (client == null) {

            y.b_2 builder = new y.b_2();
            builder.a("https://api.example/aplicationAndroid/mad/");

            j_2 gson = new j_2();
            l.c0.a.a_2 factory = new l.c0.a.a_2(gson);
            List<l.j_2.a_2> converterFactories = builder.d;
            a0.a(factory, "factory == null");
            converterFactories.add(factory);

            i.y okHttpClient = getUnsafeOkHttpClient();

            a0.a(okHttpClient, "client == null");
            a0.a(okHttpClient, "factory == null");
            builder.b = okHttpClient;
            client = builder.a();
        }

        return client;
    }

    private static i.y getUnsafeOkHttpClient() {

        i.y.b_2 httpBuilder = new i.y.b_2();

        try {
            // Below API 22, TLS 1.2 has to be enabled explicitly
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {

                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null arguments make the context use the platform's default key managers, trust
                // managers and random source.
                sslContext.init(null, null, null);

                k_2.a_2 specBuilder = new k_2.a_2(k_2.g);
                specBuilder.a(j0.TLS_1_2, j0.TLS_1_0, j0.TLS_1_1);
                specBuilder.a(h_2.m, h_2.r, h_2.i, h_2.j);
                k_2 cs = new k_2(specBuilder);

                List<k_2> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(k_2.h);
                specs.add(k_2.i_3);

                httpBuilder.z = i.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);
                httpBuilder.y_2 = i.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);
                httpBuilder.A = i.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);

                // Wraps the context's factory so every socket it opens has only TLSv1.2 enabled.
                httpBuilder.a(new Tls12SocketFactory(sslContext.getSocketFactory()));
                httpBuilder.d = i.l0.c_2.a(specs);
            }
        } catch (Exception exc) {
            // A failure is logged and swallowed, so the client is still built, just without the
            // TLS 1.2 setup.
            Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
        }

        // Set again outside the try so every API level gets the 60-second timeouts, even when the
        // TLS block throws partway.
        httpBuilder.z = i.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);
        httpBuilder.y_2 = i.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);
        httpBuilder.A = i.l0.c_2.a("timeout", 60L, TimeUnit.SECONDS);

        return new i.y(httpBuilder);
    }
}
