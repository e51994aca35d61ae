/*
 * Request interceptor that adds Basic authentication before a request is sent, if the context has
 * no auth scheme yet. It reads three attributes from the HttpContext, keyed by strings unmasked in
 * the static block, and looks up credentials for the target host and port. If any exist, it sets a
 * BasicScheme and those credentials on the AuthState.
 */
package e.l.a.a.http;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.Credentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.protocol.HttpContext;

class AuthInterceptor implements HttpRequestInterceptor {

  final HeaderHolder owner;
  AuthInterceptor(HeaderHolder hh) {
    owner = hh;
  }

  @Override
  public void process(HttpRequest httpRequest, HttpContext httpContext) throws HttpException, IOException {
    // Precondition: the context must hold an AuthState, a CredentialsProvider and an HttpHost
    // under these keys before this runs.
    AuthState authState = (AuthState)httpContext.getAttribute(decodedStrings[2]);
    CredentialsProvider credsProvider = (CredentialsProvider)httpContext.getAttribute(decodedStrings[0]);
    HttpHost httpHost = (HttpHost)httpContext.getAttribute(decodedStrings[1]);

    // An existing scheme is left as it is, so credentials already chosen are not overwritten. With
    // no matching credentials the request goes on unauthenticated.
    if(authState.getAuthScheme() == null) {
      Credentials credentials = credsProvider.getCredentials(new AuthScope(httpHost.getHostName(), httpHost.getPort()));
      if (credentials !=null){
        authState.setAuthScheme(new BasicScheme());
        authState.setCredentials(credentials);
      }
    }
  }

  private static final String[] decodedStrings;

  // The strings are stored XOR-masked and unmasked when the class loads.
  static {
    String[] encoded = {"", "", ""};
    String[] strings = new String[3];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      int index = 0;
      do {
        // Each character is XORed with a five-entry key chosen by its index modulo 5, and the
        // result is interned.
        int keyIndex = index % 5;
        chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 106
            : keyIndex == 1 ? 57 : keyIndex == 2 ? 52 : keyIndex == 3 ? 2 : 99));
        index++;
      } while (index < chars.length);
      strings[n] = new String(chars).intern();
    }
    decodedStrings = strings;
  }

}
