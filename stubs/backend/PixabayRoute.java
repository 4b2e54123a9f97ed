// Stand-in for the Pixabay image-search API that the background changer's search (app.search)
// calls: a route of the replacement back-end LocalBackend, under pixabay/. The app's setting
// bgc.search.base_url (a system property; by default the string resource bgc_search_base_url,
// http://127.0.0.1:8089/pixabay/) points its Retrofit client here; LocalBackend sets it.
//
//   GET pixabay/api/?q=Q&key=K&page=P&per_page=N   {total, totalHits, hits: [{id, tags, type,
//                                                  webformatURL, largeImageURL}]}: pages 1 to 3
//                                                  hold N hits each, later pages none
//   GET pixabay/img/<id>.png, pixabay/img/<id>-s.png   a hit's large image and its thumbnail
//
// The hits follow from the words searched: their ids start at a number taken from the words (idOf),
// so other words give other images. The images are placeholders drawn on request: one plain colour
// per hit, taken from the hit's id (colourOf), so that a test knows which background it chose.
package backend;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

public final class PixabayRoute implements Function<LocalBackend.Request, LocalBackend.Response> {
    public static final String PREFIX = "pixabay/";
    public static final String BASE_URL_SETTING = "bgc.search.base_url";
    private static final int PAGES = 3;

    private final String base;
    private final Gson gson = new Gson();

    PixabayRoute(String serverBase) {
        this.base = serverBase + PREFIX;
    }

    /** The colour (0xRRGGBB) of a hit's images. */
    public static int colourOf(int id) {
        float hue = ((id * 0x9E3779B9) >>> 8) / (float) (1 << 24);
        return Color.HSBtoRGB(hue, 0.7f, 0.85f) & 0xFFFFFF;
    }

    /** The id of the n-th hit (from 0, over all pages) of a search for these words. */
    public static int idOf(String words, int n) {
        return Math.floorMod(words.trim().toLowerCase(Locale.ROOT).hashCode(), 1_000_000) * 1000 + 1 + n;
    }

    @Override
    public LocalBackend.Response apply(LocalBackend.Request r) {
        String path = r.path.substring(PREFIX.length());
        if (path.equals("api/") || path.equals("api")) return search(r);
        if (path.startsWith("img/") && path.endsWith(".png")) {
            String name = path.substring(4, path.length() - 4);
            boolean small = name.endsWith("-s");
            try {
                int id = Integer.parseInt(small ? name.substring(0, name.length() - 2) : name);
                return new LocalBackend.Response(200, "image/png", png(colourOf(id), small ? 96 : 360, small ? 96 : 540));
            } catch (NumberFormatException e) {
                return notFound();
            }
        }
        return notFound();
    }

    /**
     * The key parameter is never read, so any key or none gets hits here; the Pixabay API requires
     * a valid key and answers a request without one with an error.
     */
    private LocalBackend.Response search(LocalBackend.Request r) {
        String query = r.query.getOrDefault("q", "");
        int page = intParam(r, "page", 1);
        // Any per_page value is used as given, with the same default of 20 as Pixabay; Pixabay
        // itself accepts only 3 to 200.
        int perPage = intParam(r, "per_page", 20);
        List<Map<String, Object>> hits = new ArrayList<>();
        if (page >= 1 && page <= PAGES) {
            for (int i = 0; i < perPage; i++) {
                int id = idOf(query, (page - 1) * perPage + i);
                Map<String, Object> hit = new LinkedHashMap<>();
                hit.put("id", id);
                // A hit's tags are the searched words as sent, where Pixabay gives each image's
                // own comma-separated tags.
                hit.put("tags", query);
                hit.put("type", "photo");
                hit.put("webformatURL", base + "img/" + id + "-s.png");
                hit.put("largeImageURL", base + "img/" + id + ".png");
                hits.add(hit);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("total", PAGES * perPage);
        body.put("totalHits", PAGES * perPage);
        body.put("hits", hits);
        return new LocalBackend.Response(200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static int intParam(LocalBackend.Request r, String name, int dflt) {
        String v = r.query.get(name);
        try {
            return v == null ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static LocalBackend.Response notFound() {
        return new LocalBackend.Response(404, "text/plain", new byte[0]);
    }

    private static byte[] png(int rgb, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
