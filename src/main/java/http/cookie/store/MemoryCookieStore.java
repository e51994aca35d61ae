package http.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies of each host for as long as the process lives.
 */
public class MemoryCookieStore {
    private final HashMap<String, List<Cookie>> allCookies = new HashMap<>();

    /** A cookie replaces the stored one of the same name. */
    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = allCookies.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            allCookies.put(url.host(), stored);
        }
        for (Cookie cookie : cookies) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                if (it.next().name().equals(cookie.name())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
    }

    /** The host's cookies that have not expired and match the url. */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = allCookies.get(url.host());
        if (stored != null) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
