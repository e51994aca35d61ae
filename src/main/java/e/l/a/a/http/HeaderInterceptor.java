/*
 * Request interceptor that puts a default header on any request that lacks it, then applies every
 * entry of the owner's headers map. A header already present with the same name is replaced.
 * Header names, values and log text come from strings unmasked in the static block with a
 * five-entry cycling XOR key.
 */
package e.l.a.a.http;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

class HeaderInterceptor implements HttpRequestInterceptor {

  final HeaderHolder owner;
  HeaderInterceptor(HeaderHolder hh) {
    owner = hh;
  }

  @Override
  public void process(HttpRequest request, HttpContext context){
    // The default is added only when the request has no header of that name, so a value the caller
    // set wins.
    if(!request.containsHeader(decodedStrings[3])){
      request.addHeader(decodedStrings[3], decodedStrings[1]);
    }

    for(String key:owner.headers.keySet()){


      // Only the first header with this name is logged and removed; the owner's value is then
      // added.
      if(request.containsHeader(key)){
        Header header = request.getFirstHeader(key);
        cn.jpush.im.android.util.Logger.d(decodedStrings[0],String.format(decodedStrings[2],key,owner.headers.get(key),header.getName(),header.getValue()));
        request.removeHeader(header);
      }

      request.addHeader(key,owner.headers.get(key));
    }
  }

  private static final String[] decodedStrings;

  // The strings are stored XOR-masked and unmasked when the class loads.
  static {
    String[] encoded = {"", "", "", ""};
    String[] strings = new String[4];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      int index = 0;
      do {
        int keyIndex = index % 5;
        chars[index] = (char) (chars[index] ^ (keyIndex == 0 ? 35
            : keyIndex == 1 ? 50 : keyIndex == 2 ? 93 : keyIndex == 3 ? 22 : 23));
        index++;
      } while (index < chars.length);
      strings[n] = new String(chars).intern();
    }
    decodedStrings = strings;
  }

}
