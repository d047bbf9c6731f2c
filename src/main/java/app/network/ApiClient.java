/*
 * Builds and caches the one Retrofit instance used to call the ServiceApi endpoints. getClient
 * builds it on the first call, with a base URL from the server.url system property, a Gson
 * converter and the OkHttp client built below. Later calls reuse the cached instance. Below API
 * 22, that OkHttp client creates its sockets through Tls12SocketFactory.
 */
package app.network;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    public static Retrofit client = null;

    public static Retrofit getClient() {
        // The public field is the cache, so setting it back to null makes the next call build a
        // fresh client.
        if (client == null) {

            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit rejects a base URL that does not end in a slash; this one does, so a path
            // such as "ticket.php" resolves under ".../mad/".
            builder.baseUrl(System.getProperty("server.url", "https://api.example/") + "aplicationAndroid/mad/");

            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));

            builder.client(getUnsafeOkHttpClient());
            client = builder.build();
        }

        return client;
    }

    private static OkHttpClient getUnsafeOkHttpClient() {

        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();

        try {
            // Below API 22, TLS 1.2 has to be enabled explicitly
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {

                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null arguments make the context use the platform's default key managers, trust
                // managers and random source.
                sslContext.init(null, null, null);

                ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
                specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_0, TlsVersion.TLS_1_1);
                ConnectionSpec cs = specBuilder.build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                httpBuilder.readTimeout(60L, TimeUnit.SECONDS);
                httpBuilder.connectTimeout(60L, TimeUnit.SECONDS);
                httpBuilder.writeTimeout(60L, TimeUnit.SECONDS);

                httpBuilder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
                httpBuilder.connectionSpecs(specs);
            }
        } catch (Exception exc) {
            // The exception is logged and swallowed, and the client is still built with whatever
            // settings were applied before the throw.
            Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
        }

        // These are set outside the version check so that API 22 and later, and the failure path,
        // also get 60-second timeouts.
        httpBuilder.readTimeout(60L, TimeUnit.SECONDS);
        httpBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(60L, TimeUnit.SECONDS);

        return httpBuilder.build();
    }
}
