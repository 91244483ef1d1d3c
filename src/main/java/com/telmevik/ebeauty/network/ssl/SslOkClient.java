/*
 * Builds the OkHttp client behind Retrofit with fixed connect and read timeouts and a TLS socket
 * factory whose trust store holds only the certificate bundled as the asset ebeauty.cer. Host
 * names are checked by the platform's default verifier. createHttpClient is static so the
 * constructor can hand its result to the OkClient superclass, and it calls createSslSocketFactory
 * to build the trust setup.
 */
package com.telmevik.ebeauty.network.ssl;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import retrofit.client.OkClient;

public final class  SslOkClient extends OkClient {
    private Context context;

    public SslOkClient(final Context t) {
        // The superclass call has to come first, so the client is built by a static method before
        // the context is stored.
        super(createHttpClient(t));
        context = t;
    }

    public  static  OkHttpClient createHttpClient(final Context context){
        OkHttpClient client = new OkHttpClient();
        // 15000 ms gives 15 seconds to open a connection; the read timeout below allows 20
        // seconds.
        client.setConnectTimeout(15000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        SSLSocketFactory sslFac = null;
        // If building the factory throws any of the caught exceptions, the trace is printed,
        // setSslSocketFactory is skipped and the client keeps OkHttp's default TLS factory.
        try {
            sslFac = createSslSocketFactory(context);
            client.setSslSocketFactory(sslFac);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // AllowAllHostnameVerifier asks HttpsURLConnection's default verifier, so host names are
        // checked as the platform would check them.
        client.setHostnameVerifier(new AllowAllHostnameVerifier());
        return client;
    }

    private static SSLSocketFactory createSslSocketFactory(Context context) throws IOException,
            KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        SSLContext sslContext;
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        final InputStream file = context.getAssets().open("ebeauty.cer");
        final Certificate certificate;
        // The finally block closes the asset stream even when the certificate cannot be parsed.
        try {
            certificate = certificateFactory.generateCertificate(file);
        } finally {
            file.close();
        }
        final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty key store, which must be initialized before an entry
        // can be set; the bundled certificate then becomes its only entry.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", certificate);
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        sslContext = SSLContext.getInstance("TLS");
        // Server chains are accepted only if they lead to the bundled certificate; null key
        // managers mean no client certificate is offered.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }
}
