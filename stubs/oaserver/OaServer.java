// Stand-in for the OA server that the app talks to and that can't be had here: the phone endpoint
// http://oa-server.example/desktop/phone.php (one POST form, the field "do" names the action), the
// attachment files under ApiUrls.getStaticUrl(), the chart page ApiUrls.getChartUrl(), and the
// update server https://updates.example/oa/apk/update.json with its APK download.
// Listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, key pair from the build's stub-server.jks);
// the JVM maps the two host names to 127.0.0.1 through -Djdk.net.hosts.file=stubs/hosts.
// Data: stubs/oaserver/seed.json, plus what the app stores through its calls (see OaStore).
package oaserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Tests: {@code OaServer.start()} (idempotent, returns the running server), {@code OaServer.reset()}
 * (back to the seed data), {@code stop()}. Alone: {@code java ... oaserver.OaServer}.
 */
public final class OaServer {

    /** The phone endpoint; any other *.php path but the chart page is answered the same way. */
    public static final String PHONE_PATH = "/desktop/phone.php";
    public static final String STATIC_PATH = "/static/";
    public static final String CHART_PATH = "/phone/mod_mobile_chart.php";
    public static final String UPDATE_PATH = "/oa/apk/";

    /**
     * The running server is also kept in the system properties (as plain JDK handles), so that a copy
     * of this class loaded by another class loader (each Robolectric sandbox has its own) finds it
     * instead of binding the ports a second time.
     */
    private static final String SHARED = "oaserver.stand-in.handles";

    private static OaServer running;

    private final OaStore store;
    private final Object[] remote;
    private Object[] handles;
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    private OaServer(OaStore store) {
        this.store = store;
        this.remote = null;
    }

    private OaServer(Object[] remote) {
        this.store = null;
        this.remote = remote;
    }

    /** Starts the server on 127.0.0.1:80 and :443, or returns the one already running. */
    public static synchronized OaServer start() {
        return start(Integer.getInteger("oaserver.httpPort", 80), Integer.getInteger("oaserver.httpsPort", 443));
    }

    public static synchronized OaServer start(int httpPort, int httpsPort) {
        if (running != null && running.alive()) {
            return running;
        }
        running = null;
        Object shared = System.getProperties().get(SHARED);
        if (shared instanceof Object[]) {
            running = new OaServer((Object[]) shared);
            return running;
        }
        OaServer server = new OaServer(new OaStore());
        try {
            server.listen(httpPort, httpsPort);
        } catch (IOException e) {
            server.stop();
            throw new IllegalStateException("OA server stand-in cannot listen: " + e, e);
        }
        Runnable stop = server::stop;
        Runnable reset = server.store::reset;
        Function<String, String> code = server.store::verificationCode;
        server.handles = new Object[]{stop, reset, code};
        System.getProperties().put(SHARED, server.handles);
        running = server;
        return server;
    }

    private boolean alive() {
        return remote != null ? System.getProperties().get(SHARED) == remote : http != null;
    }

    /** The running server, or null. */
    public static synchronized OaServer get() {
        return running;
    }

    /** Puts the running server's data back to the seed (stored forms, flows, uploads, logins dropped). */
    public static synchronized void reset() {
        Object shared = System.getProperties().get(SHARED);
        if (shared instanceof Object[]) {
            ((Runnable) ((Object[]) shared)[1]).run();
        }
    }

    public void stop() {
        if (remote != null) {
            ((Runnable) remote[0]).run();
        } else {
            synchronized (this) {
                if (http != null) {
                    http.stop(0);
                    http = null;
                }
                if (https != null) {
                    https.stop(0);
                    https = null;
                }
                if (executor != null) {
                    executor.shutdownNow();
                    executor = null;
                }
            }
            if (handles != null && System.getProperties().get(SHARED) == handles) {
                System.getProperties().remove(SHARED);
            }
        }
        synchronized (OaServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    /** The code "sent by SMS" for the last sendVerificationCode to this phone number, or null. */
    @SuppressWarnings("unchecked")
    public String verificationCode(String phoneNumber) {
        if (remote != null) {
            return ((Function<String, String>) remote[2]).apply(phoneNumber);
        }
        return store.verificationCode(phoneNumber);
    }

    private void listen(int httpPort, int httpsPort) throws IOException {
        InetAddress loopback = InetAddress.getByName(System.getProperty("oaserver.host", "127.0.0.1"));
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "oa-server-stand-in");
            t.setDaemon(true);
            return t;
        });
        HttpHandler handler = this::handle;
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 50);
        http.createContext("/", handler);
        http.setExecutor(executor);
        http.start();
        SSLContext ssl = sslContext();
        if (ssl != null && httpsPort >= 0) {
            https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", handler);
            https.setExecutor(executor);
            https.start();
        } else {
            System.err.println("OA server stand-in: no key store (oaserver.keystore or javax.net.ssl.trustStore), https is off");
        }
    }

    /** The key pair comes from -Doaserver.keystore, else from the trust store file (it holds both). */
    private static SSLContext sslContext() {
        String path = System.getProperty("oaserver.keystore", System.getProperty("javax.net.ssl.trustStore"));
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        char[] password = System.getProperty("oaserver.keystorePassword",
                System.getProperty("javax.net.ssl.trustStorePassword", "changeit")).toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            System.err.println("OA server stand-in: cannot read key store " + path + ": " + e);
            return null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> params = new LinkedHashMap<>();
            List<OaStore.Upload> uploads = new ArrayList<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                readBody(exchange, params, uploads);
            }
            OaStore.Reply reply;
            if (path.equals(PHONE_PATH) || (path.endsWith(".php") && !path.equals(CHART_PATH))) {
                reply = store.phone(params, uploads);
            } else if (path.startsWith(STATIC_PATH)) {
                reply = store.staticFile(URLDecoder.decode(path.substring(STATIC_PATH.length()).replace("+", "%2B"), StandardCharsets.UTF_8));
            } else if (path.equals(CHART_PATH)) {
                reply = store.chart(params);
            } else if (path.startsWith(UPDATE_PATH)) {
                reply = store.update(path.substring(UPDATE_PATH.length()));
            } else {
                reply = OaStore.Reply.notFound();
            }
            send(exchange, reply);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject error = new JsonObject();
            error.addProperty("code", "500");
            error.addProperty("message", "服务器错误: " + e);
            send(exchange, OaStore.Reply.json(error));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, OaStore.Reply reply) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            headers.set(h.getKey(), h.getValue());
        }
        byte[] body = reply.body;
        if ("HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(reply.status, -1);
            return;
        }
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A row field sent once per row, such as SubTable[][FIA_Money], is kept per row: SubTable[0][FIA_Money], ... */
    static void put(Map<String, String> into, String key, String value) {
        if (key.contains("[][")) {
            int row = 0;
            while (into.containsKey(key.replace("[][", "[" + row + "]["))) {
                row++;
            }
            key = key.replace("[][", "[" + row + "][");
        }
        into.put(key, value);
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            put(into, URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange exchange, Map<String, String> params, List<OaStore.Upload> uploads)
            throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            type = "";
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            String boundary = headerParam(type, "boundary");
            if (boundary != null) {
                parseMultipart(body, boundary, params, uploads);
            }
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The value of one parameter of a header value such as {@code form-data; name="x"; filename="y"}. */
    static String headerParam(String header, String name) {
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    /** multipart/form-data: plain fields go to params, parts with a file name to uploads. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<OaStore.Upload> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sep = 4;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sep = 2;
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String disposition = null;
                String partType = null;
                for (String line : headerText.split("\r?\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String key = line.substring(0, colon).trim();
                    if (key.equalsIgnoreCase("Content-Disposition")) {
                        disposition = line.substring(colon + 1).trim();
                    } else if (key.equalsIgnoreCase("Content-Type")) {
                        partType = line.substring(colon + 1).trim();
                    }
                }
                int dataStart = headerEnd + sep;
                byte[] data = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                if (disposition != null) {
                    String name = headerParam(disposition, "name");
                    String fileName = headerParam(disposition, "filename");
                    if (fileName != null) {
                        uploads.add(new OaStore.Upload(name, fileName, partType, data));
                    } else if (name != null) {
                        put(params, name, new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int skipLineEnd(byte[] body, int i) {
        if (i < body.length && body[i] == '\r') {
            i++;
        }
        if (i < body.length && body[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Starts the stand-in alone and keeps it running until the process ends. */
    public static void main(String[] args) throws Exception {
        OaServer server = start();
        System.out.println("OA server stand-in: http://oa-server.example" + PHONE_PATH
                + (server.https != null ? ", https://updates.example" + UPDATE_PATH + "update.json" : "")
                + " on 127.0.0.1 (seed " + server.store.seedSource() + ")");
        Thread.currentThread().join();
    }
}
