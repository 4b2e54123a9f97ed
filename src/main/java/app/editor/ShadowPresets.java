package app.editor;

import java.util.Arrays;
import java.util.List;

/** The text shadows the text tool offers (FontAdapter lists them). */
public final class ShadowPresets {
    private ShadowPresets() {
    }

    public static class ShadowPreset {
        private final float radius, dx, dy;
        private final int color;

        public ShadowPreset(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }

        public float getRadius() {
            return radius;
        }

        public float getDx() {
            return dx;
        }

        public float getDy() {
            return dy;
        }

        public int getColor() {
            return color;
        }
    }

    public static List<ShadowPreset> all() {
        return Arrays.asList(new ShadowPreset(0, 0, 0, 0), new ShadowPreset(4, 2, 2, 0xFF000000),
                new ShadowPreset(8, 0, 0, 0xFFFF4081), new ShadowPreset(6, 3, 3, 0xFF2196F3));
    }
}
