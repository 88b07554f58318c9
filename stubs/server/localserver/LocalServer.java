// Local replacement of the app's own HTTP server, which can't be had here: the
// XxxAction_yyy.action endpoints under AppConfig.baseUrl, the image folders (user_icon/,
// user_backimage/, picture_small/, picture_large/, elements/, activity_banner/) and the place
// search the address screen sends. A plain JDK HttpServer on 127.0.0.1; the data lives in memory
// (Store) and every reply is built from what was stored. Tests start it in-process with
// start(0); main runs it alone.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServer {
    /** One server action: reads the request, returns a Map or List (JSON), a String or a Raw. */
    interface Action {
        Object handle(Req r);
    }

    /** A reply that is not JSON: an HTML page or a file. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static final String COOKIE = "JSESSIONID";

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Action> actions = new HashMap<>();

    private LocalServer(int port) throws IOException {
        UserActions.register(actions, store);
        PictureActions.register(actions, store);
        SocialActions.register(actions, store);
        ContestActions.register(actions, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on the given port (0 = a free one). */
    public static LocalServer start(int port) {
        try {
            return new LocalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server at " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String query = ex.getRequestURI().getRawQuery();
            int cut = path.indexOf(".action");
            String name = cut < 0 ? path : path.substring(0, cut);
            // a URL built without its "?" keeps the parameters after ".action"
            if (cut >= 0 && path.length() > cut + 7) {
                String extra = path.substring(cut + 7).replaceFirst("^\\?", "");
                query = query == null ? extra : extra + "&" + query;
            }
            byte[] file;
            synchronized (store) {
                file = store.files.get(decode(path));
            }
            if (file != null) {
                send(ex, 200, sniff(file), file);
                return;
            }
            Action action = actions.get(name);
            if (action == null) {
                send(ex, 404, "text/plain; charset=UTF-8", ("no such action: " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            parseQuery(query, r);
            parseBody(ex, r);
            r.session = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = host == null ? getBaseUrl() : "http://" + host + "/";
            Object result;
            synchronized (store) {
                r.sessionUser = store.sessions.get(r.session);
                result = action.handle(r);
                if (r.loginUser != 0) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    store.sessions.put(token, r.loginUser);
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/");
                }
            }
            if (result instanceof Raw) {
                send(ex, 200, ((Raw) result).type, ((Raw) result).body);
            } else if (result instanceof String) {
                send(ex, 200, "text/plain; charset=UTF-8", ((String) result).getBytes(StandardCharsets.UTF_8));
            } else {
                StringBuilder sb = new StringBuilder();
                json(sb, result);
                send(ex, 200, "application/json; charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static String cookie(String header) {
        if (header == null) {
            return "";
        }
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE)) {
                return kv[1].trim();
            }
        }
        return "";
    }

    /** Splits name=value pairs; values may come encoded or raw, so decoding never fails. */
    private static void parseQuery(String query, Req r) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            r.p.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Percent-decodes as UTF-8 and reads '+' as a space; a stray '%' stays as it is. */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < in.length; i++) {
            int h = i + 2 < in.length && in[i] == '%' ? hex(in[i + 1]) : -1;
            int l = h < 0 ? -1 : hex(in[i + 2]);
            if (l >= 0) {
                out.write(h * 16 + l);
                i += 2;
            } else {
                out.write(in[i] == '+' ? ' ' : in[i]);
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static int hex(byte b) {
        return Character.digit((char) b, 16);
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Multipart form fields and files, or a url-encoded form, join the query parameters. */
    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        Matcher m = BOUNDARY.matcher(type);
        if (!type.toLowerCase().startsWith("multipart/") || !m.find()) {
            if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                Req form = new Req();
                parseQuery(new String(body, StandardCharsets.UTF_8), form);
                form.p.forEach(r.p::putIfAbsent);
            }
            return;
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int headerEnd = indexOf(body, blank, start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), content);
                    r.fileNames.put(name.group(1), file.group(1));
                } else {
                    r.p.putIfAbsent(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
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

    /** Writes JSON; a null value is written as "" since the app's readers expect no nulls. */
    static void json(StringBuilder sb, Object v) {
        if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(first ? "" : ",");
                first = false;
                json(sb, String.valueOf(e.getKey()));
                sb.append(':');
                json(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object o : (Collection<?>) v) {
                sb.append(first ? "" : ",");
                first = false;
                json(sb, o);
            }
            sb.append(']');
        } else if (v instanceof Double) {
            double d = (Double) v;
            sb.append(Double.isFinite(d) ? Double.toString(d) : "0.0");
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else {
            String s = v == null ? "" : v.toString();
            sb.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }

    /** The parameters of one request (query string and form fields), its files and session. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String session = "";
        /** The server's address as the client wrote it, ending in "/". */
        String base = "";
        Integer sessionUser;
        /** Set by a login action: the reply then carries a new session cookie for this user. */
        int loginUser;

        boolean has(String k) {
            return p.containsKey(k);
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            return UserActions.parse(s(k));
        }

        /** A coordinate or other number, or null when absent or not a number. */
        Double d(String k) {
            try {
                double v = Double.parseDouble(s(k));
                return Double.isFinite(v) ? v : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** The user named by the parameter, else the one of the session cookie, else 0. */
        int user(String k) {
            int v = i(k);
            return v != 0 ? v : sessionUser == null ? 0 : sessionUser;
        }

        int start() {
            return Math.max(0, i("start"));
        }

        int length(int byDefault) {
            int v = i("lenth");
            return v > 0 ? v : byDefault;
        }
    }
}
