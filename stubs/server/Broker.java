// Stand-in for the live rooms' chat service (the mqtt_url of the play answers): Debian's mosquitto, started with the
// server on a free 127.0.0.1 port from a generated config and stopped with it, and the server's side of the chat,
// which publishes the room messages to it (MQTT 3.1.1, QoS 1, one short connection a message).
// The system property kfpt.mqtt_url names a broker that runs already; then none is started.
package server;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class Broker {
    private static final AtomicInteger CLIENTS = new AtomicInteger();

    /** What the play answers hand out, e.g. tcp://127.0.0.1:41883. */
    final String url;
    private final Process process;
    private final Path conf;
    private final Thread hook;

    private Broker(String url, Process process, Path conf) {
        this.url = url;
        this.process = process;
        this.conf = conf;
        this.hook = new Thread(this::kill, "broker-stop");
        if (process != null) Runtime.getRuntime().addShutdownHook(hook);
    }

    static Broker start() {
        String given = System.getProperty("kfpt.mqtt_url", "");
        if (!given.isEmpty()) return new Broker(given, null, null);
        String exe = mosquitto();
        if (exe == null) {
            System.err.println("[server] mosquitto not found (apt-get install mosquitto): the rooms' chat has no broker");
            return new Broker("tcp://127.0.0.1:1883", null, null);
        }
        IOException last = null;
        for (int attempt = 0; attempt < 3; attempt++) {
            Path conf = null;
            Process p = null;
            try {
                int port;
                try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                    port = free.getLocalPort();
                }
                conf = Files.createTempFile("kfpt-mosquitto", ".conf");
                Files.write(conf, ("listener " + port + " 127.0.0.1\nallow_anonymous true\npersistence false\n").getBytes(StandardCharsets.UTF_8));
                p = new ProcessBuilder(exe, "-c", conf.toString()).redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                // ready once it takes connections (5 s at most)
                for (int i = 0; i < 100 && p.isAlive(); i++) {
                    try (Socket s = new Socket()) {
                        s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 200);
                        return new Broker("tcp://127.0.0.1:" + port, p, conf);
                    } catch (IOException notYet) {
                        Thread.sleep(50);
                    }
                }
                throw new IOException("mosquitto did not listen on " + port);
            } catch (IOException e) {
                last = e;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                last = new IOException(e);
            }
            if (p != null) p.destroyForcibly();
            try {
                if (conf != null) Files.deleteIfExists(conf);
            } catch (IOException ignored) {
                // a temp file
            }
        }
        throw new IllegalStateException("the chat broker did not start", last);
    }

    private static String mosquitto() {
        String path = System.getenv("PATH");
        for (String dir : ((path == null ? "" : path) + File.pathSeparator + "/usr/sbin" + File.pathSeparator + "/usr/local/sbin").split(File.pathSeparator)) {
            if (dir.isEmpty()) continue;
            Path exe = Paths.get(dir, "mosquitto");
            if (Files.isExecutable(exe)) return exe.toString();
        }
        return null;
    }

    void stop() {
        kill();
        if (process != null) {
            try {
                Runtime.getRuntime().removeShutdownHook(hook);
            } catch (IllegalStateException shuttingDown) {
                // the hook runs anyway
            }
        }
    }

    private void kill() {
        if (process == null) return;
        process.destroy();
        try {
            if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly().waitFor(5, TimeUnit.SECONDS);
            Files.deleteIfExists(conf);
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
        } catch (IOException ignored) {
            // a temp file
        }
    }

    /** Publishes one message to a topic and returns once the broker has it (PUBACK); a failure is logged only. */
    void publish(String topic, String payload) {
        URI u = URI.create(url);
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(u.getHost(), u.getPort() < 0 ? 1883 : u.getPort()), 2000);
            s.setSoTimeout(5000);
            OutputStream out = s.getOutputStream();
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] id = ("kfpt-server-" + CLIENTS.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
            // CONNECT: protocol "MQTT" level 4, clean session, keep-alive 60 s, the client id
            byte[] head = {0, 4, 'M', 'Q', 'T', 'T', 4, 2, 0, 60};
            packet(out, 0x10, head, str(id));
            byte[] ack = new byte[4];
            in.readFully(ack);
            if (ack[0] != 0x20 || ack[3] != 0) throw new IOException("connect refused: " + ack[3]);
            // PUBLISH QoS 1, packet id 1
            packet(out, 0x32, str(topic.getBytes(StandardCharsets.UTF_8)), new byte[]{0, 1}, payload.getBytes(StandardCharsets.UTF_8));
            in.readFully(ack);
            if (ack[0] != 0x40) throw new IOException("no PUBACK");
            packet(out, 0xE0);
        } catch (IOException | IllegalArgumentException e) {
            System.err.println("[server] chat publish to " + url + " failed: " + e);
        }
    }

    private static byte[] str(byte[] b) {
        byte[] out = new byte[b.length + 2];
        out[0] = (byte) (b.length >> 8);
        out[1] = (byte) b.length;
        System.arraycopy(b, 0, out, 2, b.length);
        return out;
    }

    private static void packet(OutputStream out, int type, byte[]... parts) throws IOException {
        int len = 0;
        for (byte[] p : parts) len += p.length;
        out.write(type);
        do {
            int digit = len % 128;
            len /= 128;
            out.write(len > 0 ? digit | 0x80 : digit);
        } while (len > 0);
        for (byte[] p : parts) out.write(p);
        out.flush();
    }
}
