// Stand-in for the app's upload server: POST /vedio_upload.php stores a video and thumbnail, GET /files/<name> serves them.
package uploadserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UploadServer {
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] data;
    }

    public final HttpServer http;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final File dir;
    public final int port;
    public final AtomicInteger count = new AtomicInteger();

    public UploadServer(HttpServer http, File dir) {
        this.http = http;
        this.dir = dir;
        this.port = http.getAddress().getPort();
    }

    public static UploadServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            UploadServer server = new UploadServer(http, Files.createTempDirectory("uploads").toFile());
            http.createContext("/vedio_upload.php", server::upload);
            http.createContext("/files/", server::serve);
            http.setExecutor(server.executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws InterruptedException {
        UploadServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Upload server on http://localhost:" + server.port + "/, files in " + server.dir);
        Thread.currentThread().join();
    }

    public void upload(HttpExchange exchange) throws IOException {
        Part video = null, thumbnail = null;
        for (Part part : parts(exchange.getRequestBody().readAllBytes(), exchange.getRequestHeaders().getFirst("Content-Type"))) {
            if (part.filename != null && part.data.length > 0 && video == null) video = part;
            else if ("tmbnail".equals(part.name)) thumbnail = part;
        }
        if (video == null) {
            send(exchange, "{\"status\":\"false\",\"message\":\"No video file\"}");
            return;
        }
        String videoUrl = store(video.data, extension(video.filename));
        String thumbnailUrl = thumbnail == null || thumbnail.data.length == 0 ? ""
                : store(thumbnail.data, thumbnail.contentType == null ? "" : extension(thumbnail.contentType.replace('/', '.')));
        send(exchange, "{\"status\":\"true\",\"message\":\"Video uploaded\",\"data\":[{\"pathToFile\":\"" + videoUrl
                + "\",\"blank_field\":\"" + thumbnailUrl + "\"}]}");
    }

    // Stores the bytes under a new name with the given extension and returns the URL that serves them.
    public String store(byte[] data, String extension) throws IOException {
        String name = count.incrementAndGet() + "_" + System.currentTimeMillis() + extension;
        Files.write(new File(dir, name).toPath(), data);
        return "http://localhost:" + port + "/files/" + name;
    }

    public void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(dir, name);
        if (name.contains("/") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    public static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ".mp4" for "clip.mp4"; "" when the name has no plain extension.
    public static String extension(String name) {
        Matcher m = Pattern.compile("\\.[A-Za-z0-9]{1,8}$").matcher(name);
        return m.find() ? m.group() : "";
    }

    // Splits a multipart/form-data body at the boundary named in the Content-Type header.
    public static List<Part> parts(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) return parts;
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter may open the body without the leading CRLF.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        final int length = delimiter.length - 2;
        while (pos >= 0 && pos + length + 1 < body.length && !(body[pos + length] == '-' && body[pos + length + 1] == '-')) {
            int start = pos + length + 2;
            int head = indexOf(body, headEnd, start);
            int next = head < 0 ? -1 : indexOf(body, delimiter, head + 4);
            if (next < 0) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = find(headers, "[;\\s]name=\"([^\"]*)\"");
            part.filename = find(headers, "[;\\s]filename=\"([^\"]*)\"");
            part.contentType = find(headers, "(?im)^content-type:\\s*([^\\s;]+)");
            part.data = Arrays.copyOfRange(body, head + 4, next);
            parts.add(part);
            pos = next + 2;
        }
        return parts;
    }

    public static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
