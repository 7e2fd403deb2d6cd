package backend; // Stand-in for the app's backend servers (placeholder hosts *.example); not the real service.

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.*;
import javax.net.ssl.*;

/**
 * The backend stand-in: an HTTP proxy on 127.0.0.1 that answers every request itself, whatever the placeholder host.
 * Absolute-form requests ("POST http://host/path HTTP/1.1") are served directly; "CONNECT host:443" is answered 200,
 * then TLS is spoken as the server on the same socket (certificate from the keystore the build makes) and the inner
 * request is served. One request per connection. The answers come from {@link Api} over the in-memory {@link Store}.
 */
public final class Backend implements Closeable {
    /** One parsed HTTP request. */
    static final class Request {
        final String method, host, path, query;
        final Map<String, String> headers; // names lower-case
        final byte[] body;

        Request(String method, String host, String target, Map<String, String> headers, byte[] body) {
            int q = target.indexOf('?');
            this.method = method; this.host = host; this.headers = headers; this.body = body;
            this.path = q < 0 ? target : target.substring(0, q);
            this.query = q < 0 ? "" : target.substring(q + 1);
        }
    }

    /** One HTTP response. */
    static final class Response {
        final int status; final String contentType; final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status; this.contentType = contentType; this.body = body;
        }
        static Response json(String json) { return new Response(200, "application/json;charset=UTF-8", json.getBytes(UTF_8)); }
        static Response text(String text) { return new Response(200, "text/plain;charset=UTF-8", text.getBytes(UTF_8)); }
    }

    private final ServerSocket server;
    private final SSLSocketFactory tls; // null: no keystore, http only
    private final String keyStorePath;
    private final Api api;
    boolean verbose;
    /** Paths of the requests that came in plain http, not through a CONNECT tunnel. */
    public final Set<String> plainPaths = Collections.synchronizedSet(new HashSet<>());

    /** Starts on a free port with the default data file and makes itself the JVM's http and https proxy. */
    public static Backend start() throws Exception {
        return new Backend(0, null).installAsSystemProxy();
    }

    /** port 0 = any free port; dataFile null = system property stub.data, else stubs/backend/seed.json. */
    public Backend(int port, String dataFile) throws Exception {
        this.api = new Api(Store.load(dataFile));
        this.keyStorePath = System.getProperty("stub.tls.keystore", "target/stub-tls.p12");
        this.tls = new File(keyStorePath).isFile() ? tlsFactory(new File(keyStorePath),
                System.getProperty("stub.tls.password", "changeit").toCharArray()) : null;
        this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::acceptLoop);
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8088, args.length > 1 ? args[1] : null);
        b.verbose = true;
        System.out.println("Backend stand-in on 127.0.0.1:" + b.port() + " (use it as http/https proxy), keystore: "
                + (b.tls != null ? new File(b.keyStorePath).getAbsolutePath() : "none, https off (" + b.keyStorePath + " missing)")
                + ", data: " + b.api.store.source);
        Thread.currentThread().join();
    }

    public int port() { return server.getLocalPort(); }

    /** The SMS code last sent to this phone, until a login or phone change uses it (the SMS service is not rebuilt; codes are also printed). */
    public String smsCode(String tel) { return api.store.codes.get(tel); }

    /** Routes HttpURLConnection and ProxySelector.getDefault() users, http and https, through this server. */
    public Backend installAsSystemProxy() {
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
        }
        return this;
    }

    @Override public void close() throws IOException { server.close(); }

    private static SSLSocketFactory tlsFactory(File keyStore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE"); // the JDK's TLS, whatever provider Robolectric put first
        ctx.init(kmf.getKeyManagers(), null, null);
        // SunJSSE's first engine probes every curve with the first "EC" AlgorithmParameters; Robolectric's Conscrypt
        // (provider #1) throws there and SunJSSE stays broken for the whole JVM. So make that first use without it.
        // Likewise an X25519 key share would get Conscrypt's XDH key pair, which SunJSSE can't use ("Could not
        // generate XDH keypair"): offer only NIST curves (read once, at that first use; a Conscrypt client retries).
        if (System.getProperty("jdk.tls.namedGroups") == null) System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1");
        Provider conscrypt = Security.getProvider("Conscrypt");
        int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
        if (conscrypt != null) Security.removeProvider("Conscrypt");
        try {
            ctx.createSSLEngine();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
        return ctx.getSocketFactory();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket s = server.accept();
                daemon(() -> serve(s));
            }
        } catch (IOException closed) {
            // close() was called
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(15000);
            Socket conn = s; // reads are unbuffered: nothing past a header block is consumed
            String[] line = readLine(s.getInputStream()).split(" ");
            Map<String, String> headers = readHeaders(s.getInputStream());
            if ("CONNECT".equalsIgnoreCase(line[0])) {
                if (tls == null) {
                    s.getOutputStream().write("HTTP/1.1 502 No TLS keystore\r\nContent-Length: 0\r\n\r\n".getBytes(ISO_8859_1));
                    return;
                }
                s.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(ISO_8859_1));
                conn = tls.createSocket(s, null, true); // server-mode TLS layered on the tunnel socket
                line = readLine(conn.getInputStream()).split(" ");
                headers = readHeaders(conn.getInputStream());
            }
            respond(line, headers, conn.getInputStream(), conn.getOutputStream(), conn != s);
            conn.close(); // for TLS: close_notify, then the socket
        } catch (EOFException clientWentAway) {
            // nothing to answer
        } catch (Throwable e) {
            System.err.println("Backend stand-in: " + e);
        }
    }

    private void respond(String[] line, Map<String, String> h, InputStream in, OutputStream out, boolean tunnelled) throws IOException {
        String target = line[1], host = h.containsKey("host") ? h.get("host") : "";
        int scheme = target.indexOf("://");
        if (scheme > 0) { // absolute-form, as sent to a proxy
            int slash = target.indexOf('/', scheme + 3);
            host = target.substring(scheme + 3, slash < 0 ? target.length() : slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        if ("100-continue".equalsIgnoreCase(h.get("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(ISO_8859_1));
            out.flush();
        }
        Request req = new Request(line[0].toUpperCase(Locale.ROOT), host.replaceFirst(":\\d+$", ""), target, h, readBody(in, h));
        if (!tunnelled) plainPaths.add(req.path);
        Response r;
        try {
            r = api.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            r = new Response(500, "text/plain;charset=UTF-8", e.toString().getBytes(UTF_8));
        }
        if (verbose) System.out.println(req.method + " " + req.host + req.path + " -> " + r.status + " "
                + (r.contentType.startsWith("image") ? r.body.length + " bytes" : new String(r.body, UTF_8)));
        out.write(("HTTP/1.1 " + r.status + (r.status == 200 ? " OK" : " Stand-in") + "\r\nContent-Type: " + r.contentType
                + "\r\nContent-Length: " + r.body.length + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
        out.write(r.body);
        out.flush();
    }

    private static byte[] readBody(InputStream in, Map<String, String> h) throws IOException {
        DataInputStream data = new DataInputStream(in);
        if (!"chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
            byte[] body = new byte[h.containsKey("content-length") ? Integer.parseInt(h.get("content-length")) : 0];
            data.readFully(body);
            return body;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
            byte[] chunk = new byte[size];
            data.readFully(chunk);
            body.write(chunk);
        }
        readHeaders(in); // trailers
        return body.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new EOFException();
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> h = new HashMap<>();
        for (String l; !(l = readLine(in)).isEmpty(); ) {
            int i = l.indexOf(':');
            if (i > 0) h.put(l.substring(0, i).trim().toLowerCase(Locale.ROOT), l.substring(i + 1).trim());
        }
        return h;
    }
}
