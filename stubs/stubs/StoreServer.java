package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Stand-in for the map store, the online place search and the licence server, which are servers
 * and not rebuilt here: a small HTTP server on loopback. It serves the files of a data folder
 * (groups.txt, maps.txt, the maps' folders with map.txt and tiles), answers search?q=term with the
 * lines of the folder's places.txt whose names hold the term, and refuses every licence request.
 * Point the app's "store url" setting at url().
 */
public class StoreServer implements HttpHandler {
    private final File folder;
    private final HttpServer server;
    /** How many requests it has answered. */
    public volatile int requests;

    public StoreServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The server's address, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        requests++;
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = null;
        if (path.equals("license")) {
            body = null;
        } else if (path.equals("search") && query != null && query.startsWith("q=")) {
            body = search(URLDecoder.decode(query.substring(2), "UTF-8").toLowerCase());
        } else {
            File file = new File(folder, path);
            if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                body = Files.readAllBytes(file.toPath());
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        if (body != null) {
            out.write(body);
        }
        out.close();
    }

    private byte[] search(String term) throws IOException {
        ByteArrayOutputStream found = new ByteArrayOutputStream();
        File places = new File(folder, "places.txt");
        if (places.isFile()) {
            for (String line : Files.readAllLines(places.toPath())) {
                int open = line.lastIndexOf('(');
                if (open > 0 && line.substring(0, open).toLowerCase().contains(term)) {
                    found.write((line + "\n").getBytes("UTF-8"));
                }
            }
        }
        return found.toByteArray();
    }
}
