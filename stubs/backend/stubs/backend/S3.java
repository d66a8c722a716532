// Stand-in for the cloud's object storage as the AWS S3 SDK reaches it: the bucket host (the hosts file points it here) takes PUT Object for the keys the STS endpoint handed out, with the temporary access key it issued, and stores the object beside the presigned uploads.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class S3 {
    static final String BUCKET = "calnetro-files";
    static final String REGION = "eu-central-1";
    /** Virtual-hosted (bucket.s3.region.amazonaws.com) and path-style (s3.region.amazonaws.com/bucket) hosts. */
    static final String HOST = "s3." + REGION + ".amazonaws.com";
    private static final Pattern CREDENTIAL = Pattern.compile("Credential=([A-Z0-9]+)/");

    private S3() {
    }

    static boolean isS3Host(String host) {
        if (host == null) return false;
        String h = host.replaceAll(":\\d+$", "").toLowerCase();
        return h.equals(HOST) || h.endsWith("." + HOST);
    }

    static void exchange(Server server, HttpExchange ex, String method, byte[] raw) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "").toLowerCase();
        String path = ex.getRequestURI().getRawPath().substring(1);
        String bucket;
        if (host.equals(HOST)) {
            int slash = path.indexOf('/');
            bucket = slash < 0 ? path : path.substring(0, slash);
            path = slash < 0 ? "" : path.substring(slash + 1);
        } else {
            bucket = host.substring(0, host.length() - HOST.length() - 1);
        }
        String key = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
        if (!bucket.equals(BUCKET)) {
            error(ex, 404, "NoSuchBucket", "The specified bucket does not exist");
            return;
        }
        Store store = server.store;
        synchronized (store) {
            if (method.equals("PUT")) {
                Store.Upload up = store.uploads.get(key);
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                Matcher m = CREDENTIAL.matcher(auth == null ? "" : auth);
                if (up == null || up.accessKeyId == null || !m.find() || !m.group(1).equals(up.accessKeyId)
                        || up.expires < System.currentTimeMillis()) {
                    error(ex, 403, "AccessDenied", "Access Denied");
                    return;
                }
                Store.FileObject f = new Store.FileObject();
                f.bytes = isChunked(ex) ? dechunk(raw) : raw;
                f.contentType = ex.getRequestHeaders().getFirst("Content-Type");
                f.uploaded = System.currentTimeMillis();
                f.memberId = up.memberId;
                store.files.put(key, f);
                ex.getResponseHeaders().set("ETag", "\"" + md5(f.bytes) + "\"");
                Server.send(ex, 200, "application/xml", new byte[0]);
                return;
            }
            Store.FileObject f = store.files.get(key);
            if (f == null || !(method.equals("GET") || method.equals("HEAD"))) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(f.bytes) + "\"");
            Server.send(ex, 200, f.contentType != null ? f.contentType : "application/octet-stream", f.bytes);
        }
    }

    private static boolean isChunked(HttpExchange ex) {
        String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
        String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
        return (sha != null && sha.startsWith("STREAMING-")) || (encoding != null && encoding.contains("aws-chunked"));
    }

    /** The payload of an aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", ending with a chunk of size 0. */
    static byte[] dechunk(byte[] raw) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < raw.length) {
            int eol = i;
            while (eol + 1 < raw.length && !(raw[eol] == '\r' && raw[eol + 1] == '\n')) eol++;
            String header = new String(raw, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";", 2)[0].trim(), 16);
            if (size == 0) break;
            out.write(raw, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>";
        Server.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
