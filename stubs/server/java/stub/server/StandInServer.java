// Stand-in for the app's backend server (the real one commands the chargers and cannot be had).
// Plain JDK HTTP(S) server + Gson; all state is in memory (see Backend).
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Serves the app's protocol on 127.0.0.1: POST /xyyc/app[/] (JSON commands), POST /xyyc/device/getRegTimeout,
 * GET /xyyc/validation?hash= (image code PNG + cookie), GET /download/app.apk.
 * Tests: {@code StandInServer s = StandInServer.start(0); StandInServer.trustInThisJvm(); ... s.stop();}
 */
public class StandInServer {

    private static volatile StandInServer current;
    private static final String STORE_PASSWORD = "standin";
    private static Path keystore;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Backend backend;
    private final boolean https;

    private StandInServer(int port, boolean https, Path dataFile) throws Exception {
        this.https = https;
        this.backend = new Backend(dataFile);
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        if (https) {
            HttpsServer server = HttpsServer.create(address, 50);
            server.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
            http = server;
        } else {
            http = HttpServer.create(address, 50);
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts an HTTPS server on 127.0.0.1 (port 0 = any free port) with stubs/server/data.json. */
    public static StandInServer start(int port) {
        return start(port, true, null);
    }

    /** dataFile null = property standin.data, else stubs/server/data.json found from the working directory up. */
    public static StandInServer start(int port, boolean https, Path dataFile) {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true"); // the image code is drawn off-screen
        }
        try {
            current = new StandInServer(port, https, dataFile != null ? dataFile : findDataFile());
            return current;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start: " + e, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return (https ? "https" : "http") + "://127.0.0.1:" + port() + "/";
    }

    /** The last started server (the one the static helpers below act on). */
    public static StandInServer current() {
        return current;
    }

    /** Marks an order paid and applies its effect (bill paid, card created, prepaid charge started). */
    public static boolean settleOrder(String orderId) {
        return current.backend.settleOrder(orderId);
    }

    /** The last SMS code "sent" to this mobile, or null. */
    public static String lastSmsCode(String mobile) {
        return current.backend.lastSmsCode(mobile);
    }

    /** The text of the last image code served. */
    public static String lastImageCode() {
        return current.backend.lastImageCode();
    }

    /** Moves the server's clock on (charging sessions, card expiry) without waiting. */
    public static void advanceMinutes(int minutes) {
        current.backend.advanceMinutes(minutes);
    }

    /** Makes TLS clients created from now on in this JVM trust the server's self-signed certificate. */
    public static synchronized void trustInThisJvm() {
        try {
            Path store = keystore();
            System.setProperty("javax.net.ssl.trustStore", store.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(loadStore(store));
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(ctx);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException("cannot trust the stand-in certificate: " + e, e);
        }
    }

    /** The PKCS12 keystore holding the self-signed key (made once per JVM with the JDK's keytool). */
    public static synchronized Path keystore() throws IOException, InterruptedException {
        if (keystore != null) {
            return keystore;
        }
        Path dir = Files.createTempDirectory("standin-tls");
        Path store = dir.resolve("standin.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-keystore", store.toString(), "-storetype", "PKCS12",
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD, "-noprompt")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0 || !Files.exists(store)) {
            throw new IOException("keytool failed: " + out);
        }
        keystore = store;
        return store;
    }

    private static KeyStore loadStore(Path store) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.toFile())) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        return ks;
    }

    private static SSLContext serverContext() throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(loadStore(keystore()), STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static Path findDataFile() {
        String prop = System.getProperty("standin.data");
        if (prop != null) {
            return Paths.get(prop);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/data.json");
            if (Files.exists(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dstandin.data=<path>");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            String method = ex.getRequestMethod();
            if (path.equals("/xyyc/app") || path.equals("/xyyc/app/")) {
                if (!method.equals("POST")) {
                    send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject request;
                try {
                    request = JsonParser.parseString(body).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    sendJson(ex, Backend.error(0, "request body is not a JSON object"));
                    return;
                }
                String cookie = String.join("; ", ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of()));
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = (https ? "https://" : "http://") + (host != null ? host : "127.0.0.1:" + port()) + "/";
                sendJson(ex, backend.handle(request, cookie, base));
            } else if (path.equals("/xyyc/device/getRegTimeout")) {
                sendJson(ex, backend.regTimeout());
            } else if (path.equals("/xyyc/validation") && method.equals("GET")) {
                String id = UUID.randomUUID().toString().replace("-", "");
                String code = backend.newImageCode(id);
                send(ex, 200, "image/png", png(code), "captcha=" + id + "; Path=/");
            } else if (path.equals("/download/app.apk") && !method.equals("POST")) {
                send(ex, 200, "application/vnd.android.package-archive", backend.apkBytes(), null);
            } else {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, Backend.error(0, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) {
            ex.getResponseHeaders().set("Set-Cookie", cookie);
        }
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length); // fixed length: sets Content-Length
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] png(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(30, 60, 120));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 14, 29);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Usage: StandInServer [port] [--http] [--data path/to/data.json]; prints the URL and blocks. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = 6443;
        boolean https = true;
        Path data = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--http")) {
                https = false;
            } else if (args[i].equals("--data")) {
                data = Paths.get(args[++i]);
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        StandInServer server = start(port, https, data);
        System.out.println("Stand-in server for the app's backend serving " + server.baseUrl());
        if (https) {
            System.out.println("Self-signed certificate (CN=127.0.0.1) keystore: " + keystore());
            System.out.println("Trust it in another JVM with: -Djavax.net.ssl.trustStore=" + keystore()
                    + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        }
        System.out.flush();
        Thread.currentThread().join();
    }
}
