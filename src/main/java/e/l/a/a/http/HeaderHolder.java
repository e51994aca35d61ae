package e.l.a.a.http;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers that HeaderInterceptor sets on every request, and the owner AuthInterceptor is
 * built for.
 */
class HeaderHolder {
    final Map<String, String> headers = new HashMap<>();
}
