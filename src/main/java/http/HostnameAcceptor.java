/*
 * Hostname check that HttpClient installs when it builds its own OkHttpClient. It passes every
 * decision to the platform's default HTTPS hostname verifier and never uses the stored client.
 */
package http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class HostnameAcceptor implements HostnameVerifier {
    final HttpClient client;
    HostnameAcceptor(HttpClient client) {
        this.client = client;
    }
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
