package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the app's back end, which can't be had: serves the ad config (/adview) and, to the
 * holder of its token, the video list (POST /videos) and the videos (GET /videos/NAME), on 127.0.0.1.
 */
public class BackendServer {
    /** adConfig holds a JSON array; port 0 takes a free port. */
    public static HttpServer start(int port, Path adConfig, Path videos, String token) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/adview", exchange -> answer(exchange, 200, ("{\"message\": " + Files.readString(adConfig) + "}").getBytes()));
        server.createContext("/videos", exchange -> {
            if (exchange.getRequestMethod().equals("GET")) {
                String name = exchange.getRequestURI().getPath().substring("/videos/".length());
                answer(exchange, 200, Files.readAllBytes(videos.resolve(name)));
            } else if (!Arrays.asList(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
                    .contains("token=" + URLEncoder.encode(token, StandardCharsets.UTF_8))) {
                answer(exchange, 401, new byte[0]);
            } else {
                String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/videos/";
                try (Stream<Path> files = Files.list(videos)) {
                    answer(exchange, 200, files.map(file -> "\"" + base + file.getFileName() + "\"").sorted()
                            .collect(Collectors.joining(", ", "{\"data\": [", "]}")).getBytes());
                }
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
