// Stand-in for the app's backend and its two IP look-up services: a small HTTP server on 127.0.0.1.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the config and the server list from its data files (backend/*.json on the class path) in the
 * backend's envelope {"code":...,"data":...}, answers the IP look-ups at /ipinfo/json and /ipapi/json,
 * and keeps the bodies of the events and ad values posted to it.
 */
public final class BackendStandIn implements AutoCloseable {
    /** The envelope's code; with any other code than 200 the data is null. */
    public volatile int code = 200;
    /** The answer of each IP look-up by path; a look-up left out answers 503. */
    public final Map<String, String> ipAnswers = new ConcurrentHashMap<>();
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final List<String> adValues = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public BackendStandIn(int port) throws IOException {
        ipAnswers.put("/ipinfo/json", read("ip.json"));
        ipAnswers.put("/ipapi/json", read("ip.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend("/u/33lnsevFp/h", read("config.json"), null);
        backend("/bpqx8c/w/isQnsevFp", read("servers.json"), null);
        backend("/GTwBH/e/ke/l95nsevFp", "null", events);
        backend("/client/advalues/report", "null", adValues);
        for (String path : ipAnswers.keySet()) {
            server.createContext(path, exchange -> {
                String answer = ipAnswers.get(path);
                answer(exchange, answer == null ? 503 : 200, answer == null ? "{}" : answer);
            });
        }
        server.start();
    }

    /** The base address, e.g. http://127.0.0.1:8080/ */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Points the app's address settings at this server. */
    public void pointSettingsHere() {
        System.setProperty("api_base_url", url());
        System.setProperty("ip_info_url", url() + "ipinfo/json");
        System.setProperty("ip_api_url", url() + "ipapi/json");
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void backend(String path, String data, List<String> posted) {
        server.createContext(path, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (posted != null) {
                posted.add(body);
            }
            answer(exchange, 200, "{\"code\":" + code + ",\"data\":" + (code == 200 ? data : "null") + "}");
        });
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(String name) throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the stand-in alone: the port is the first argument (default: a free one). */
    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + backend.url());
    }
}
