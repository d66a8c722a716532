// Stand-in for the cloud's TLS certificate: one self-signed certificate naming every host of the hosts file, made at run time with the JDK's keytool, and the trust store the run trusts.
package stubs.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The files live in the directory of {@code javax.net.ssl.trustStore} (the run's setting), or in
 * target/backend when that is not set:
 * backend-key.p12 (server key and certificate), the trust store, backend-cert.pem and backend-key.pem
 * (for mosquitto). They are made again when the hosts file is newer than the key.
 */
final class Tls {
    static final String PASSWORD = "changeit";

    final Path dir;
    final Path keyStore;
    final Path trustStore;
    final Path certPem;
    final Path keyPem;

    private Tls(Path trustStore) {
        this.trustStore = trustStore.toAbsolutePath();
        this.dir = this.trustStore.getParent();
        this.keyStore = dir.resolve("backend-key.p12");
        this.certPem = dir.resolve("backend-cert.pem");
        this.keyPem = dir.resolve("backend-key.pem");
    }

    static Tls ensure() throws Exception {
        String configured = System.getProperty("javax.net.ssl.trustStore");
        Tls tls = new Tls(configured != null ? Path.of(configured) : Path.of("target", "backend", "truststore.p12"));
        tls.make();
        return tls;
    }

    private void make() throws Exception {
        Files.createDirectories(dir);
        Path hosts = hostsFile();
        boolean stale = !Files.exists(keyStore) || !Files.exists(trustStore) || !Files.exists(keyPem)
                || (hosts != null && Files.getLastModifiedTime(hosts).compareTo(Files.getLastModifiedTime(keyStore)) > 0);
        if (!stale) return;
        Files.deleteIfExists(keyStore);
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        List<String> command = List.of(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=api.iot-portal.example, O=Calnetro backend stand-in",
                "-ext", "SAN=" + subjectAltNames(hosts), "-storetype", "PKCS12", "-keystore", keyStore.toString(),
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new IOException("keytool failed: " + output);

        KeyStore keys = load(keyStore);
        Certificate certificate = keys.getCertificate("backend");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", certificate);
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        Files.writeString(certPem, pem("CERTIFICATE", certificate.getEncoded()));
        Files.writeString(keyPem, pem("PRIVATE KEY", keys.getKey("backend", PASSWORD.toCharArray()).getEncoded()));
    }

    /** Every name of the hosts file (-Djdk.net.hosts.file, else stubs/backend/hosts), and 127.0.0.1. */
    private static String subjectAltNames(Path hosts) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        names.add("api.iot-portal.example");
        if (hosts != null) {
            for (String line : Files.readAllLines(hosts)) {
                String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
                for (int i = 1; i < words.length; i++) names.add(words[i]);
            }
        }
        List<String> entries = new ArrayList<>();
        for (String name : names) entries.add("dns:" + name);
        entries.add("ip:127.0.0.1");
        return String.join(",", entries);
    }

    static Path hostsFile() {
        String configured = System.getProperty("jdk.net.hosts.file");
        Path path = configured != null ? Path.of(configured) : Path.of("stubs", "backend", "hosts");
        return Files.exists(path) ? path : null;
    }

    private static KeyStore load(Path path) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(path)) {
            store.load(in, PASSWORD.toCharArray());
        }
        return store;
    }

    private static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(der)
                + "\n-----END " + type + "-----\n";
    }

    /** The server side, always on the JDK's own TLS (SunJSSE), whatever providers the test runtime installs. */
    SSLContext serverContext() throws Exception {
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(load(keyStore), PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /** For the stand-in's own MQTT client: trusts the certificate above. */
    SSLContext clientContext() throws Exception {
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trustManagers.init(load(trustStore));
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(null, trustManagers.getTrustManagers(), null);
        return context;
    }
}
