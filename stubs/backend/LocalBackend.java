// Stand-in for the app's back-ends (the face changer's AI API and its push messages): ONE local
// replacement server on 127.0.0.1 (port 8089, or a free one when that is taken; it sets the app's
// setting fs.api.base_url to its address).
// Started by the tests (LocalBackend.start()) and by the start command:
//   mvn -q exec:java -Dexec.classpathScope=compile -Dexec.mainClass=backend.LocalBackend
//
// Routes:
//   GET  api/dest?category=C          the targets of a category: videos (galberio_reels, galberio_nationality,
//                                     animationer, zenrevel_video), images (zenrevel_image), voices (zenrevel_voice)
//   GET  v1/portraits|monkeys|images?_p=P&_l=L   pages of image targets (pages 1 and 2 full, others empty)
//   GET  media/<id>.<ext>             a target's media, drawn on request (jpg / mp4 / wav)
//   GET  api/pre_upload               {input_id, output_id, url (the PUT address), download_url}
//   PUT  upload/<input_id>            stores the uploaded face / photo / recording
//   POST api/run                      starts a job (MyPhoto, IllusionateFile or ZenreVelFile body)
//   GET  result/<output_id>.zip       the job's output
//   GET  fcm/poll?token=T             the push messages queued for a registration token (JSON list),
//                                     fetched by the Firebase-messaging stand-in
//   GET  debug/runs                   the api/run bodies received (for tests; a test sandbox that finds
//                                     the server already running uses it through this)
// Other parts add theirs with addRoute(prefix, handler): pixabay/ is the background search
// (PixabayRoute), zips/ the photo tools' asset packs (PhotoPacks).
//
// How a job's output is made: the uploaded input image (the user's face or photo) is scaled into
// a circle and pasted over the centre of the chosen target. A target image gives a JPEG; a target
// video (an MP4 clip, H.264 at one frame a second, encoded by jcodec) gives an MP4 clip with the face
// pasted into every frame; an illusion pastes the photo over a picture drawn from the prompt's text; a
// lip-sync job pastes the picture (the uploaded one, or the chosen back-end picture) into one frame per second of the voice
// (the uploaded recording; two seconds for a back-end voice). When the job is done (after api/run has been answered) a push message
// {result, download_url, output_id} is queued for the request's registration_token. An input that is missing or not an image gives
// {result: "error"}.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.jcodec.api.awt.AWTSequenceEncoder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class LocalBackend {
    public static final int PORT = 8089;
    /** JVM-wide: the address of the server this process runs (each test sandbox has its own copy of this class). */
    private static final String RUNNING = "backend.local.base_url";
    private static LocalBackend instance;

    /** A request as the routes see it. */
    public static final class Request {
        public final String method, path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;

        Request(String method, String path, String rawQuery, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        public String utf8() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A reply: status, content type and body. */
    public static final class Response {
        public final int code;
        public final String type;
        public final byte[] body;
        /** Runs once the reply has been sent. */
        Runnable after;

        public Response(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> uploadOutputs = new ConcurrentHashMap<>();
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> messages = new ConcurrentHashMap<>();
    private final Map<String, Function<Request, Response>> routes = new LinkedHashMap<>();
    private static final ScheduledExecutorService JOBS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "local-backend-jobs");
        t.setDaemon(true);
        return t;
    });
    private final List<String> runs = new ArrayList<>();
    private String base;

    /** Starts the server once per process and returns it. */
    public static synchronized LocalBackend start() {
        if (instance == null) {
            System.setProperty("java.awt.headless", "true");
            LocalBackend b = new LocalBackend();
            String running = System.getProperty(RUNNING);
            if (running != null) {
                // this server already runs in this process (started by another test sandbox): use that one.
                // One that another process serves is not used: it may be older code, and gone before this one's jobs end.
                b.base = running;
                instance = b;
                return b;
            }
            try {
                try {
                    b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 0);
                } catch (java.net.BindException busy) {
                    // another process holds the port: take a free one and point the app's setting at it
                    b.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                }
                b.server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "local-backend");
                    t.setDaemon(true);
                    return t;
                }));
                b.server.createContext("/", b::exchange);
                b.server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            b.base = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
            System.setProperty(RUNNING, b.base);
            System.setProperty("fs.api.base_url", b.base);
            b.addRoute(PixabayRoute.PREFIX, new PixabayRoute(b.base));
            b.addRoute(PhotoPacks.PREFIX, new PhotoPacks(b.base));
            System.setProperty(PixabayRoute.BASE_URL_SETTING, b.base + PixabayRoute.PREFIX);
            System.setProperty("photo_packs_base_url", b.base);
            instance = b;
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Replacement back-end on " + instance.base);
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return base;
    }

    /** Adds a route answered for paths starting with prefix (no leading slash). */
    public synchronized void addRoute(String prefix, Function<Request, Response> handler) {
        routes.put(prefix, handler);
    }

    /** The api/run bodies received so far (JSON), oldest first. */
    public synchronized List<String> runs() {
        if (server == null) {                                   // the server of another sandbox
            try (InputStream in = new java.net.URL(base + "debug/runs").openStream()) {
                return gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return new ArrayList<>(runs);
    }

    private void exchange(HttpExchange x) throws IOException {
        Response res;
        try (InputStream in = x.getRequestBody()) {
            res = handle(new Request(x.getRequestMethod(), x.getRequestURI().getPath().substring(1), x.getRequestURI().getRawQuery(), in.readAllBytes()));
        } catch (Exception e) {
            res = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        x.getResponseHeaders().add("Content-Type", res.type);
        x.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) x.getResponseBody().write(res.body);
        x.close();
        if (res.after != null) res.after.run();
    }

    private Response handle(Request r) throws IOException {
        String path = r.path;
        String method = r.method;
        for (Map.Entry<String, Function<Request, Response>> e : routes.entrySet()) {
            if (path.startsWith(e.getKey())) return e.getValue().apply(r);
        }
        if (path.equals("debug/runs")) return json(runs());
        if (path.equals("api/dest")) return json(destinations(r.query.get("category")));
        if (path.startsWith("v1/")) {
            int page = intParam(r, "_p", 1), count = intParam(r, "_l", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            String kind = path.substring(3);
            if (page == 1 || page == 2) {
                for (int i = 0; i < count; i++) list.add(media(kind + "_" + page + "_" + i, "jpg", 0));
            }
            return json(list);
        }
        if (path.startsWith("media/")) return media(path.substring(6));
        if (path.equals("api/pre_upload")) {
            String in = UUID.randomUUID().toString(), out = UUID.randomUUID().toString();
            Map<String, String> m = new LinkedHashMap<>();
            m.put("input_id", in);
            m.put("output_id", out);
            m.put("url", base + "upload/" + in);
            m.put("download_url", base + "result/" + out + ".zip");
            uploadOutputs.put(in, out);
            return json(m);
        }
        if (path.startsWith("upload/") && method.equals("PUT")) {
            uploads.put(path.substring(7), r.body);
            return new Response(200, "text/plain", new byte[0]);
        }
        if (path.equals("api/run") && method.equals("POST")) return run(r.utf8());
        if (path.startsWith("result/")) {
            byte[] zip = results.get(path.substring(7).replace(".zip", ""));
            if (zip == null) return new Response(404, "text/plain", new byte[0]);
            return new Response(200, "application/zip", zip);
        }
        if (path.equals("fcm/poll")) {
            List<Map<String, String>> queued;
            synchronized (messages) {
                queued = messages.remove(String.valueOf(r.query.get("token")));
            }
            return json(queued == null ? new ArrayList<>() : queued);
        }
        return new Response(404, "text/plain", new byte[0]);
    }

    private static int intParam(Request r, String name, int dflt) {
        String v = r.query.get(name);
        return v == null ? dflt : Integer.parseInt(v);
    }

    private Response json(Object o) {
        return new Response(200, "application/json", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private List<Map<String, Object>> destinations(String category) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (category == null) return list;
        String ext = category.equals("zenrevel_voice") ? "wav" : category.equals("zenrevel_image") ? "jpg" : "mp4";
        for (int i = 0; i < 4; i++) list.add(media(category + "_" + i, ext, ext.equals("jpg") ? 0 : 5)); // a picture has no length
        return list;
    }

    private Map<String, Object> media(String id, String ext, double seconds) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("url", base + "media/" + id + "." + ext);
        m.put("video_duration", seconds);
        m.put("thumbnail", base + "media/" + id + ".jpg");
        if (ext.equals("mp4")) m.put("thumbnail_video", base + "media/" + id + ".mp4");
        return m;
    }

    private Response media(String name) throws IOException {
        int dot = name.lastIndexOf('.');
        String id = name.substring(0, dot), ext = name.substring(dot + 1);
        byte[] body;
        if (ext.equals("wav")) body = wav(2);
        else if (ext.equals("mp4")) body = clip(id, null, 3);
        else body = jpeg(target(id, 0));
        return new Response(200, ext.equals("jpg") ? "image/jpeg" : ext.equals("mp4") ? "video/mp4" : "application/octet-stream", body);
    }

    // --- jobs ---

    private synchronized Response run(String body) throws IOException {
        runs.add(body);
        JsonObject job = gson.fromJson(body, JsonObject.class);
        String inputId = str(job, "input_id");
        String token = str(job, "registration_token");
        String outputId = uploadOutputs.getOrDefault(inputId, UUID.randomUUID().toString());
        Map<String, String> message = new LinkedHashMap<>();
        byte[] input = uploads.get(inputId);
        BufferedImage face = input == null ? null : ImageIO.read(new ByteArrayInputStream(input));
        String inputType = str(job, "input_type");
        if (face == null && inputType != null && inputType.startsWith("PRE_")) face = target(inputId, 0); // a back-end picture
        if (face == null) {
            message.put("result", "error");
        } else {
            String name;
            byte[] output;
            if (job.has("prompt")) {                     // illusion: the photo over a picture of the prompt
                name = "illusion.jpg";
                output = jpeg(paste(target("prompt " + str(job, "prompt"), 0), face));
            } else if (job.has("input_type")) {          // lip sync: the face in every frame, one frame per voice second
                String dest = str(job, "dest_id");
                byte[] voice = uploads.get(dest);
                int seconds = voice != null ? Math.max(1, voice.length / 32000) : 2;
                name = "lipsync.mp4";
                output = clip(dest, face, seconds);
            } else {                                     // face swap: a picture or a clip target
                String dest = str(job, "dest_url") != null ? str(job, "dest_url") : str(job, "dest_id");
                boolean image = "IMAGE".equals(str(job, "dest_type"));
                String targetId = dest.substring(dest.lastIndexOf('/') + 1).replaceAll("\\.\\w+$", "");
                name = image ? "swap.jpg" : "swap.mp4";
                output = image ? jpeg(paste(target(targetId, 0), face)) : clip(targetId, face, 3);
            }
            results.put(outputId, zip(name, output));
            message.put("result", "success");
            message.put("download_url", base + "result/" + outputId + ".zip");
            message.put("output_id", outputId);
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("input_id", inputId);
        reply.put("output_id", outputId);
        reply.put("url", "");
        reply.put("download_url", base + "result/" + outputId + ".zip");
        Response response = json(reply);
        // As on the real back-end, the job ends and its push goes out after api/run has been answered
        // (the app handles that answer first; a push ahead of it left the result screen at UPLOADED_FILE).
        response.after = () -> JOBS.schedule(() -> {
            synchronized (messages) {
                messages.computeIfAbsent(String.valueOf(token), k -> new ArrayList<>()).add(message);
            }
        }, 300, TimeUnit.MILLISECONDS);
        return response;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A target picture: a colour taken from its id, with a frame number drawn as a bar. */
    private static BufferedImage target(String id, int frame) {
        BufferedImage img = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (id.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 320, 320);
        g.setColor(Color.WHITE);
        g.fillRect(0, 300, 40 + frame * 40, 20);
        g.drawString(id, 10, 20);
        g.dispose();
        return img;
    }

    /** The face scaled into a circle over the centre of the picture. */
    private static BufferedImage paste(BufferedImage picture, BufferedImage face) {
        Graphics2D g = picture.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int size = picture.getWidth() / 2, x = picture.getWidth() / 4, y = picture.getHeight() / 4;
        g.setClip(new Ellipse2D.Float(x, y, size, size));
        g.drawImage(face, x, y, size, size, null);
        g.setClip(null);
        g.setStroke(new BasicStroke(3));
        g.setColor(Color.WHITE);
        g.draw(new Ellipse2D.Float(x, y, size, size));
        g.dispose();
        return picture;
    }

    /** An MP4 clip (H.264, one frame a second) of the target, with the face in each frame if given. */
    private static byte[] clip(String id, BufferedImage face, int frames) throws IOException {
        File file = File.createTempFile("clip", ".mp4");
        try {
            AWTSequenceEncoder encoder = AWTSequenceEncoder.createSequenceEncoder(file, 1);
            for (int i = 0; i < frames; i++) {
                BufferedImage f = target(id, i);
                encoder.encodeImage(face == null ? f : paste(f, face));
            }
            encoder.finish();
            return Files.readAllBytes(file.toPath());
        } finally {
            file.delete();
        }
    }

    private static byte[] jpeg(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** A WAV of silence, 16 kHz mono 16-bit. */
    private static byte[] wav(int seconds) {
        int data = seconds * 32000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return b.array();
    }

    private static byte[] zip(String name, byte[] content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(name));
            z.write(content);
            z.closeEntry();
        }
        return out.toByteArray();
    }
}
