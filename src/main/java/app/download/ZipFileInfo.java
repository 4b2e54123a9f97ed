package app.download;

/** One asset pack the server offers: its name (drip, neon, wings, art, lab, frame) and version. */
public class ZipFileInfo {
    public String name;
    public String url;
    public int version;

    public String getName() {
        return name;
    }
}
