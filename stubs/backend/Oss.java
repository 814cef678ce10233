// Stand-in for Aliyun OSS, the object storage that the app uploads to through the served SDK, its
// endpoint (the setting wanxiang.oss_endpoint) pointed at a loopback port of this server's own, so
// requests come path-style: /{bucket}/{key}. Its HTTP is written here, as the SDK reads response headers
// in their exact case (ETag, Content-Type), which the JDK's server does not keep. GET api/v2/getSTSToken
// hands a session's account temporary credentials (raw JSON {"Credentials":{...}}); each upload must
// carry one of the security tokens handed out. PUT stores an object and GET serves it to anyone; a
// multipart upload is POST ?uploads, PUT ?partNumber&uploadId per part and POST ?uploadId with the
// parts' list, which joins them.
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Oss {
    /** The setting that AliYunUploadFileService reads for its endpoint. */
    public static final String ENDPOINT = "wanxiang.oss_endpoint";
    private static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>");

    private final Accounts accounts;
    private final Set<String> securityTokens = new HashSet<>();
    /** "bucket/key" to the object's bytes */
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    /** upload id to its parts by number */
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    /** Like Backend's port, kept for a later server in this JVM, as the app reads the endpoint once. */
    private static int lastPort;
    private ServerSocket server;
    private String base;

    Oss(Backend backend) {
        accounts = backend.accounts;
        backend.route("GET", "getSTSToken", this::stsToken);
    }

    /** Starts serving on a loopback port; returns "http://127.0.0.1:PORT/". */
    synchronized String start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            server = new ServerSocket(lastPort, 50, loopback);
        } catch (BindException e) {
            server = new ServerSocket(0, 50, loopback);
        }
        lastPort = server.getLocalPort();
        ServerSocket listening = server;
        Thread accept = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket socket = listening.accept();
                    Thread connection = new Thread(() -> connection(socket), "oss stand-in connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "oss stand-in");
        accept.setDaemon(true);
        accept.start();
        base = "http://" + loopback.getHostAddress() + ":" + lastPort + "/";
        return base;
    }

    synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** The address that serves the object stored under the key, or the key itself when none is. */
    synchronized String url(String key) {
        for (String path : objects.keySet()) {
            if (path.substring(path.indexOf('/') + 1).equals(key)) return base + path;
        }
        return key;
    }

    /** The bytes stored under the key in any bucket, or null. */
    public synchronized byte[] object(String key) {
        for (Map.Entry<String, byte[]> e : objects.entrySet()) {
            if (e.getKey().substring(e.getKey().indexOf('/') + 1).equals(key)) return e.getValue();
        }
        return null;
    }

    private synchronized Object stsToken(Request request) {
        accounts.sessionUuid(request);
        String token = UUID.randomUUID().toString();
        securityTokens.add(token);
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        credentials.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        credentials.put("SecurityToken", token);
        credentials.put("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        Map<String, Object> raw = new LinkedHashMap<>();
        raw.put("Credentials", credentials);
        return new Backend.Raw(raw);
    }

    /** One request for /{bucket}/{key} on a connection, answered with "Connection: close". */
    private void connection(Socket socket) {
        // Only one request is read per socket, and the socket is then closed. A client that tries
        // to reuse the connection gets nothing, unlike OSS, which keeps HTTP/1.1 connections
        // alive.
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] requestLine = line(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0")));
            String target = requestLine[1];
            int q = target.indexOf('?');
            String path = URLDecoder.decode(q < 0 ? target.substring(1) : target.substring(1, q), StandardCharsets.UTF_8);
            serve(socket.getOutputStream(), requestLine[0], path, query(q < 0 ? null : target.substring(q + 1)), headers, body);
        } catch (IOException | RuntimeException e) {
            // the client gave up or sent what this server doesn't read; the connection just closes
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n' && c != -1; c = in.read()) {
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private synchronized void serve(OutputStream out, String method, String path, Map<String, String> query,
            Map<String, String> headers, byte[] body) throws IOException {
        // Any bucket name is taken here, and a new bucket simply appears on its first PUT, unlike
        // Aliyun OSS, which answers NoSuchBucket for a bucket that does not exist.
        if (!path.contains("/") || path.endsWith("/")) {
            error(out, 400, "InvalidObjectName", "no bucket and key in " + path);
        } else if (!method.equals("GET") && !securityTokens.contains(headers.get("x-oss-security-token"))) {
            error(out, 403, "InvalidAccessKeyId", "no security token that getSTSToken gave");
        } else if (method.equals("GET")) {
            byte[] object = objects.get(path);
            if (object == null) {
                error(out, 404, "NoSuchKey", path);
            } else {
                // Every object is served as application/octet-stream, while OSS returns the
                // Content-Type that was stored with the object at upload.
                answer(out, 200, "application/octet-stream", object, etag(object));
            }
        } else if (method.equals("PUT") && query.containsKey("uploadId")) {
            TreeMap<Integer, byte[]> parts = uploads.get(query.get("uploadId"));
            if (parts == null) {
                error(out, 404, "NoSuchUpload", query.get("uploadId"));
            } else {
                parts.put(Integer.valueOf(query.get("partNumber")), body);
                answer(out, 200, "text/plain", new byte[0], etag(body));
            }
        } else if (method.equals("PUT")) {
            objects.put(path, body);
            answer(out, 200, "text/plain", new byte[0], etag(body));
        } else if (method.equals("POST") && query.containsKey("uploads")) {
            String uploadId = UUID.randomUUID().toString().replace("-", "");
            uploads.put(uploadId, new TreeMap<>());
            xml(out, "<InitiateMultipartUploadResult>" + bucketAndKey(path)
                    + "<UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>");
        } else if (method.equals("POST") && query.containsKey("uploadId")) {
            complete(out, path, uploads.get(query.get("uploadId")), new String(body, StandardCharsets.UTF_8));
        } else {
            error(out, 405, "MethodNotAllowed", method);
        }
    }

    /** Joins the listed parts, in the list's order, into the object; a part not uploaded fails it. */
    private void complete(OutputStream out, String path, TreeMap<Integer, byte[]> parts, String list) throws IOException {
        if (parts == null) {
            error(out, 404, "NoSuchUpload", path);
            return;
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        Matcher m = PART.matcher(list);
        // Parts are joined in the order the list gives, with no check that part numbers ascend.
        // OSS rejects a list whose part numbers are out of order.
        while (m.find()) {
            byte[] part = parts.get(Integer.valueOf(m.group(1)));
            if (part == null || !etag(part).replace("\"", "").equals(m.group(2).replace("&quot;", "").replace("\"", ""))) {
                error(out, 400, "InvalidPart", "part " + m.group(1));
                return;
            }
            joined.write(part);
        }
        objects.put(path, joined.toByteArray());
        uploads.values().remove(parts);
        xml(out, "<CompleteMultipartUploadResult><Location>" + path + "</Location>" + bucketAndKey(path)
                + "<ETag>" + etag(joined.toByteArray()) + "</ETag></CompleteMultipartUploadResult>");
    }

    private static String bucketAndKey(String path) {
        int slash = path.indexOf('/');
        return "<Bucket>" + path.substring(0, slash) + "</Bucket><Key>" + path.substring(slash + 1) + "</Key>";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String etag(byte[] bytes) {
        try {
            return "\"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))) + "\"";
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(OutputStream out, int status, String code, String message) throws IOException {
        answer(out, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + message + "</Message><RequestId>0</RequestId><HostId>stand-in</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8), null);
    }

    private static void xml(OutputStream out, String body) throws IOException {
        answer(out, 200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static void answer(OutputStream out, int status, String type, byte[] body, String etag) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n")
                .append("Content-Type: ").append(type).append("\r\n")
                .append("Content-Length: ").append(body.length).append("\r\n")
                .append("x-oss-request-id: ").append(UUID.randomUUID()).append("\r\n")
                .append("Connection: close\r\n");
        if (etag != null) head.append("ETag: ").append(etag).append("\r\n");
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
