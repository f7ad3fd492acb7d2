// A stand-in for the app's news feed servers, used by the tests and the start command only.
// It answers every feed host (mapped to 127.0.0.1 by stubs/feeds/hosts) from files on disk.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FeedServer {

    private FeedServer() {
    }

    /**
     * Starts the HTTP (127.0.0.1:80) and HTTPS (127.0.0.1:443) servers once per JVM. The guard is
     * a System property, so a second class loader (e.g. another Robolectric sandbox) does nothing.
     */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty("feeds.started") != null) {
                return;
            }
            try {
                ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "feed-server");
                        t.setDaemon(true);
                        return t;
                    }
                });
                HttpHandler handler = new FileHandler();

                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                http.createContext("/", handler);
                http.setExecutor(pool);

                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                https.createContext("/", handler);
                https.setExecutor(pool);

                // The dispatcher threads take their daemon flag from the thread that starts them,
                // so start both from a daemon pool thread; nothing then keeps the JVM alive.
                final HttpServer[] both = {http, https};
                pool.submit(new Runnable() {
                    public void run() {
                        for (HttpServer s : both) {
                            s.start();
                        }
                    }
                }).get();
                System.setProperty("feeds.started", "true");
            } catch (Exception e) {
                throw new IllegalStateException("feed stand-in did not start", e);
            }
        }
    }

    /** The key store holds the server key; it is the same PKCS12 file the JVM trusts. */
    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("javax.net.ssl.trustStore");
        String pass = System.getProperty("javax.net.ssl.trustStorePassword", "");
        if (file == null) {
            throw new IllegalStateException("javax.net.ssl.trustStore is not set");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(file);
        try {
            ks.load(in, pass.toCharArray());
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * GET and POST alike: the file whose path matches the request path, 403 for a folder (as a
     * server that lists no folders), or 404. The data folder is read on each request, so a run can
     * point the stand-in at other input.
     */
    private static final class FileHandler implements HttpHandler {

        public void handle(HttpExchange ex) throws IOException {
            try {
                File root = new File(System.getProperty("feeds.data", "stubs/feeds/data")).getCanonicalFile();
                InputStream body = ex.getRequestBody();
                while (body.read() >= 0) {
                    // drain any POST body
                }
                String path = ex.getRequestURI().getPath();
                File file = new File(root, path == null ? "" : path).getCanonicalFile();
                boolean inside = file.getPath().startsWith(root.getPath() + File.separator);
                if (!inside || !file.isFile()) {
                    int status = inside && file.isDirectory() ? 403 : 404;
                    byte[] msg = (status == 403 ? "forbidden" : "not found").getBytes("UTF-8");
                    ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                    ex.sendResponseHeaders(status, msg.length);
                    ex.getResponseBody().write(msg);
                    return;
                }
                byte[] data = Files.readAllBytes(file.toPath());
                ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
                ex.sendResponseHeaders(200, data.length);
                OutputStream out = ex.getResponseBody();
                out.write(data);
            } finally {
                ex.close();
            }
        }

        private static String contentType(String name) {
            return name.endsWith(".json") ? "application/json; charset=utf-8"
                    : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".html") ? "text/html; charset=utf-8"
                    : "application/octet-stream";
        }
    }
}
