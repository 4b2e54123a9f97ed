// Stand-in for the photo tools' asset-pack server (drip, neon, wings, art, lab, frame, sticker packs):
// a route of the replacement back-end LocalBackend (the app's setting photo_packs_base_url points
// app.download.ApiClient at http://127.0.0.1:8089/):
//   GET zips/list          [{name, url, version}] of the packs
//   GET zips/<name>.zip    the pack: plain placeholder pictures, named as the effect screens expect
// The pictures are drawn here (solid shapes, one colour per pack), PNG data under the names the
// code reads (some end in .webp; the decoder goes by content).
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class PhotoPacks implements Function<LocalBackend.Request, LocalBackend.Response> {
    public static final String PREFIX = "zips/";
    public static final List<String> PACKS = Arrays.asList("drip", "neon", "wings", "art", "lab", "frame", "sticker");
    private static final int SIZE = 256;

    private final String base;

    PhotoPacks(String serverBase) {
        this.base = serverBase;
    }

    @Override
    public LocalBackend.Response apply(LocalBackend.Request request) {
        try {
            byte[] body = respond(request.path, base);
            if (body == null) return new LocalBackend.Response(404, "text/plain", new byte[0]);
            return new LocalBackend.Response(200, request.path.endsWith(".zip") ? "application/zip" : "application/json", body);
        } catch (IOException e) {
            return new LocalBackend.Response(500, "text/plain", String.valueOf(e).getBytes());
        }
    }

    /** The JSON list of packs, their zips under base (ending in "/"). */
    public static String listJson(String base) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < PACKS.size(); i++) {
            String n = PACKS.get(i);
            if (i > 0) sb.append(',');
            sb.append("{\"name\":\"").append(n).append("\",\"url\":\"").append(base).append("zips/").append(n)
                    .append(".zip\",\"version\":1}");
        }
        return sb.append(']').toString();
    }

    /** Answers a request path (without the leading "/"): the list, a pack's zip, or null. */
    public static byte[] respond(String path, String base) throws IOException {
        if (path.equals("zips/list")) return listJson(base).getBytes("UTF-8");
        if (path.startsWith("zips/") && path.endsWith(".zip")) {
            return zip(path.substring(5, path.length() - 4));
        }
        return null;
    }

    /** The pack's zip, or null for an unknown pack. */
    public static byte[] zip(String name) throws IOException {
        Map<String, BufferedImage> files = new LinkedHashMap<>();
        switch (name) {
            case "drip":
                files.put("style/drip_white.png", drip(Color.WHITE));
                files.put("style/drip_1.png", drip(new Color(0x29B6F6)));
                files.put("background/background_0_none.png", solid(new Color(0, 0, 0, 0)));
                files.put("background/background_1.png", solid(new Color(0xFFF59D)));
                break;
            case "neon":
                for (String k : new String[]{"line_1", "shape_1", "frame_1"}) {
                    files.put("icon/" + k + ".png", ring(new Color(0xE040FB), 360));
                    files.put("back/" + k + "_back.webp", ring(new Color(0xE040FB), 360));
                    files.put("front/" + k + "_front.webp", ring(new Color(0x18FFFF), 180));
                }
                break;
            case "wings":
                files.put("0_none.png", solid(new Color(0, 0, 0, 0)));
                files.put("wing_1.png", wings(new Color(0xFFFFFF)));
                files.put("wing_2.png", wings(new Color(0xFFD54F)));
                break;
            case "art":
                for (String k : new String[]{"art_1", "art_2"}) {
                    files.put("icon/" + k + ".png", solid(new Color(0xAB47BC)));
                    files.put("back/" + k + ".png", ring(new Color(0x7E57C2), 360));
                    files.put("front/" + k + ".png", ring(new Color(0xFF7043), 120));
                }
                break;
            case "lab":
                files.put("lab_0_none.png", solid(new Color(0, 0, 0, 0)));
                files.put("lab_white.png", drip(Color.WHITE));
                files.put("lab_1.png", ring(new Color(0x26A69A), 360));
                break;
            case "frame":
                for (int i = 1; i <= 31; i++) {
                    files.put("image_frame_" + i + ".webp", ring(new Color(0xFF8A65), 360));
                    files.put("image_mask_" + i + ".webp", window(Color.WHITE));
                }
                break;
            case "sticker":
                // One folder a sticker category, small squares in it.
                for (int c = 1; c <= 2; c++) {
                    files.put(c + "/sticker_1.png", square(new Color(c == 1 ? 0xE91E63 : 0x3F51B5)));
                    files.put(c + "/sticker_2.png", square(new Color(c == 1 ? 0x00BCD4 : 0xFFC107)));
                }
                break;
            default:
                return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, BufferedImage> e : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                ImageIO.write(e.getValue(), "png", zip);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static Graphics2D g(BufferedImage img) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g;
    }

    private static BufferedImage solid(Color c) {
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = g(img);
        g.setColor(c);
        g.fillRect(0, 0, SIZE, SIZE);
        g.dispose();
        return img;
    }

    /** A frame's mask: opaque around a round window, which stays clear. */
    private static BufferedImage window(Color c) {
        BufferedImage img = solid(c);
        Graphics2D g = g(img);
        g.setComposite(java.awt.AlphaComposite.Clear);
        g.fillOval(24, 24, SIZE - 48, SIZE - 48);
        g.dispose();
        return img;
    }

    private static BufferedImage square(Color c) {
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = g(img);
        g.setColor(c);
        g.fillRect(0, 0, 40, 40);
        g.dispose();
        return img;
    }

    /** Paint running down from the top: a band with drops. */
    private static BufferedImage drip(Color c) {
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = g(img);
        g.setColor(c);
        g.fillRect(0, 0, SIZE, SIZE / 5);
        for (int x = 10; x < SIZE; x += 40) g.fillRoundRect(x, 0, 16, SIZE / 3 + (x * 7) % 90, 16, 16);
        g.dispose();
        return img;
    }

    private static BufferedImage ring(Color c, int extent) {
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = g(img);
        g.setColor(c);
        g.setStroke(new BasicStroke(14f));
        g.drawArc(24, 24, SIZE - 48, SIZE - 48, 90, extent);
        g.dispose();
        return img;
    }

    private static BufferedImage wings(Color c) {
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = g(img);
        g.setColor(c);
        g.fillOval(8, SIZE / 4, SIZE / 2 - 16, SIZE / 2);
        g.fillOval(SIZE / 2 + 8, SIZE / 4, SIZE / 2 - 16, SIZE / 2);
        g.dispose();
        return img;
    }
}
