package backend;

import com.pelviria.domain.networking.ServerUrl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the REST web API that the Retrofit services, the account SDK and
 * the first generation's WebApiClient call, which can't be had here). A plain HTTP/1.1 server on
 * 127.0.0.1 that answers every POST to .../Controller/Action with the logic of {@link Backend},
 * keeping its data in memory, seeded from backend/seed.json on the class path, and serves the
 * media that the data links to (GET, or HEAD for the headers alone, /media/...).
 *
 * <p>Alone: {@code java -cp ... backend.StandInServer 8080} (port 0 picks a free one). In tests and
 * the start commands: {@link #start(int)}, which also points the app's base URL setting
 * ({@link ServerUrl}) at it, then {@link #reset()} and {@link #stop()}.
 */
public final class StandInServer {

    private static StandInServer running;

    private final ServerSocket socket;
    private final ExecutorService pool;
    private final String url;
    private volatile Backend backend;
    private volatile boolean stopped;
    /** Run alone (from main): it logs each request and its threads keep the process alive. */
    private final boolean verbose;

    private StandInServer(int port, boolean verbose) throws IOException {
        this.verbose = verbose;
        pool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-backend");
            thread.setDaemon(!verbose);
            return thread;
        });
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        url = "http://127.0.0.1:" + socket.getLocalPort();
        backend = new Backend(new Store(url));
        pool.execute(this::acceptLoop);
    }

    /**
     * Starts the server once (a running one is kept), points {@link ServerUrl} at it and returns
     * its base URL, e.g. "http://127.0.0.1:41234".
     */
    public static synchronized String start(int port) throws IOException {
        if (running == null) {
            running = new StandInServer(port, false);
        }
        System.setProperty(ServerUrl.PROPERTY, running.url);
        return running.url;
    }

    /**
     * Puts the data back as the seed file has it; sessions and everything stored are dropped.
     */
    public static synchronized void reset() {
        if (running != null) {
            running.backend = new Backend(new Store(running.url));
        }
    }

    public static synchronized void stop() {
        if (running != null) {
            running.stopped = true;
            try {
                running.socket.close();
            } catch (IOException ignored) {
                // closing is all that is wanted
            }
            running.pool.shutdownNow();
            running = null;
            System.clearProperty(ServerUrl.PROPERTY);
        }
    }

    /**
     * What the server "sent" by e-mail or SMS (recovery links, phone validation codes), newest
     * last.
     */
    public static synchronized java.util.List<String> outbox() {
        return running == null ? java.util.Collections.emptyList() : running.backend.outbox();
    }

    /** The users' last positions (Geolocation/SubmitCoordinate), each as its JSON object. */
    public static synchronized java.util.List<String> coordinates() {
        return running == null ? java.util.Collections.emptyList() : running.backend.coordinates();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(port, true);
        System.out.println("Stand-in backend listening on " + server.url
                + " (start the app with -D" + ServerUrl.PROPERTY + "=" + server.url + ")");
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                if (!stopped) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serves the requests of one connection in turn, keeping it open unless the client asks to
     * close it.
     */
    private void serve(Socket client) {
        try (Socket s = client) {
            s.setSoTimeout(60000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            while (!stopped) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                Map<String, String> headers = new HashMap<>();
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                    }
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body = readBody(in, headers);
                Backend.Reply reply = parts.length < 2
                        ? Backend.Reply.text(400, "Bad request")
                        : backend.handle(parts[0], parts[1], headers.get("content-type"), body);
                if (parts[0].equals("HEAD")) {
                    reply = new Backend.Reply(reply.status, reply.contentType, new byte[0]);
                }
                if (verbose) {
                    System.out.println(parts[0] + " " + (parts.length > 1 ? parts[1] : "") + " -> " + reply.status);
                }
                boolean close = "close".equalsIgnoreCase(headers.get("connection"))
                        || (parts.length > 2 && parts[2].equals("HTTP/1.0"));
                write(out, reply, close);
                if (close) {
                    return;
                }
            }
        } catch (SocketTimeoutException | SocketException e) {
            // the client went away or stayed idle
        } catch (IOException e) {
            if (!stopped) {
                e.printStackTrace();
            }
        }
    }

    private static void write(OutputStream out, Backend.Reply reply, boolean close) throws IOException {
        String head = "HTTP/1.1 " + reply.status + " " + reason(reply.status) + "\r\n"
                + "Content-Type: " + reply.contentType + "\r\n"
                + "Content-Length: " + reply.body.length + "\r\n"
                + (close ? "Connection: close\r\n" : "")
                + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            default: return "Internal Server Error";
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) {
                    break;
                }
                int semicolon = size.indexOf(';');
                int length = Integer.parseInt((semicolon < 0 ? size : size.substring(0, semicolon)).trim(), 16);
                if (length == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) {
                            break;
                        }
                    }
                    break;
                }
                body.write(readFully(in, length));
                readLine(in);
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readFully(in, Integer.parseInt(length.trim()));
    }

    private static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new IOException("body cut short");
            }
            read += n;
        }
        return bytes;
    }
}
