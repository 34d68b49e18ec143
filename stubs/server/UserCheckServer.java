// Stand-in for the sign-in service's user-check server: only the latest login holds the account.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.UUID;

public class UserCheckServer {
    private static volatile String latestToken;

    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/check", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            byte[] body = String.valueOf(query.equals("token=" + latestToken)).getBytes();
            exchange.sendResponseHeaders(query.startsWith("token=") ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_BAD_REQUEST, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/check";
    }

    public static String login() {
        return latestToken = UUID.randomUUID().toString();
    }
}
