/*
 * Robolectric shadows that let code using RenderScript's blur intrinsic run on the JVM.
 * Native-backed constructors and destroy calls do nothing. Each allocation keeps a private
 * ARGB_8888 bitmap in its shadow. The blur shadow remembers its radius and input, and forEach
 * replaces the output allocation's bitmap with a Java Gaussian blur, which copyTo then writes into
 * the caller's bitmap. Callers must keep the order createFromBitmap, setRadius and setInput,
 * forEach, then copyTo.
 */
package uk.co.peldaria.photo.camera.pics.testing;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for RenderScript on the host (Robolectric has none): the calls the blur screen makes
 * (RenderScript.create, Element.U8_4, Allocation.createFromBitmap/copyTo, ScriptIntrinsicBlur
 * setRadius/setInput/forEach, destroy) do a real Gaussian blur in Java, with the intrinsic's sigma
 * (0.4 * radius + 0.6). Registered for all tests and the start command in robolectric.properties.
 */
public final class ShadowRenderScriptBlur {
    private ShadowRenderScriptBlur() {
    }

    /** Native objects have no context to check on the host. */
    @Implements(className = "android.renderscript.BaseObj", isInAndroidSdk = false)
    public static class ShadowBaseObj {
        /**
         * Empty, so objects built below with id 0 and no native context construct without error;
         * every shadow here inherits this.
         */
        @Implementation
        protected void __constructor__(long id, RenderScript rs) {
        }

        @Implementation
        protected void destroy() {
        }
    }

    /**
     * Script and ScriptIntrinsic are shadowed only to empty their constructors, because
     * ScriptIntrinsicBlur's construction chains through them.
     */
    @Implements(className = "android.renderscript.Script", isInAndroidSdk = false)
    public static class ShadowScript extends ShadowBaseObj {
        @Implementation
        protected void __constructor__(long id, RenderScript rs) {
        }
    }

    @Implements(className = "android.renderscript.ScriptIntrinsic", isInAndroidSdk = false)
    public static class ShadowScriptIntrinsic extends ShadowScript {
        @Implementation
        protected void __constructor__(long id, RenderScript rs) {
        }
    }

    @Implements(RenderScript.class)
    public static class ShadowRenderScript {
        /**
         * Emptied so that loading the class runs none of its real static setup.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void __constructor__(Context context) {
        }

        /**
         * Builds the RenderScript through its Context constructor, which the empty shadow
         * constructor turns into a plain Java object; destroy and finish then have nothing to
         * release.
         */
        @Implementation
        protected static RenderScript create(Context context) {
            return ReflectionHelpers.callConstructor(RenderScript.class, ClassParameter.from(Context.class, context));
        }

        @Implementation
        protected void destroy() {
        }

        @Implementation
        protected void finish() {
        }
    }

    @Implements(Element.class)
    public static class ShadowElement extends ShadowBaseObj {
        /**
         * The null element is never read, since the blur's create below ignores it.
         */
        @Implementation
        protected static Element U8_4(RenderScript rs) {
            return null;
        }
    }

    @Implements(Allocation.class)
    public static class ShadowAllocation extends ShadowBaseObj {
        /**
         * The pixels this allocation holds: set by createFromBitmap, replaced by forEach, read by
         * copyTo.
         */
        Bitmap bitmap;

        @Implementation
        protected void __constructor__(long id, RenderScript rs, android.renderscript.Type t, int usage) {
        }

        @Implementation
        protected static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
            // The Allocation is built with id 0, no type and usage 0; its contents live only in
            // the shadow.
            Allocation a = ReflectionHelpers.callConstructor(Allocation.class,
                    ClassParameter.from(long.class, 0L), ClassParameter.from(RenderScript.class, rs),
                    ClassParameter.from(android.renderscript.Type.class, null), ClassParameter.from(int.class, 0));
            ShadowAllocation shadow = Shadow.extract(a);
            // The copy is mutable ARGB_8888, so later changes to the caller's bitmap don't reach
            // the allocation and the blur always reads 32-bit pixels.
            shadow.bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
            return a;
        }

        @Implementation
        protected void copyTo(Bitmap b) {
            // Copies at the allocation's own size, so b must be at least w by h or setPixels
            // throws.
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] px = new int[w * h];
            bitmap.getPixels(px, 0, w, 0, 0, w, h);
            b.setPixels(px, 0, w, 0, 0, w, h);
        }

        @Implementation
        protected void destroy() {
        }
    }

    @Implements(ScriptIntrinsicBlur.class)
    public static class ShadowScriptIntrinsicBlur extends ShadowScriptIntrinsic {
        /**
         * Used when setRadius is never called.
         */
        float radius = 5f;
        Allocation input;

        @Implementation
        protected void __constructor__(long id, RenderScript rs) {
        }

        @Implementation
        protected static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
            return ReflectionHelpers.callConstructor(ScriptIntrinsicBlur.class,
                    ClassParameter.from(long.class, 0L), ClassParameter.from(RenderScript.class, rs));
        }

        @Implementation
        protected void setRadius(float radius) {
            // Accepts 0 < radius <= 25: 25 passes, while 0 and 25.5 throw and leave the stored
            // radius unchanged.
            if (radius <= 0 || radius > 25) {
                throw new android.renderscript.RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
            }
            this.radius = radius;
        }

        @Implementation
        protected void setInput(Allocation in) {
            // Only the reference is kept; its pixels are read when forEach runs, so the input must
            // come from createFromBitmap.
            input = in;
        }

        @Implementation
        protected void forEach(Allocation out) {
            // setInput must come first. The source is read in full before the output's bitmap is
            // swapped, so input and output may be the same allocation.
            Bitmap src = ((ShadowAllocation) Shadow.extract(input)).bitmap;
            ShadowAllocation target = Shadow.extract(out);
            target.bitmap = gaussian(src, radius);
        }
    }

    /** Separable Gaussian blur of an ARGB_8888 bitmap, clamped at the edges. */
    static Bitmap gaussian(Bitmap src, float radius) {
        // The kernel has 2r+1 weights with r = ceil(radius): radius 2.5 gives r 3, sigma 1.6 and
        // seven taps. They are normalised below to sum to 1, so a flat image stays flat.
        int r = (int) Math.ceil(radius);
        double sigma = 0.4 * radius + 0.6;
        float[] k = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            k[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += k[i + r];
        }
        for (int i = 0; i < k.length; i++) k[i] /= sum;
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        // A horizontal pass then a vertical pass with one 1-D kernel equal a 2-D Gaussian, at
        // 2(2r+1) reads per pixel instead of (2r+1)^2.
        int[] tmp = pass(in, w, h, k, r, true);
        int[] outPx = pass(tmp, w, h, k, r, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(outPx, 0, w, 0, 0, w, h);
        return out;
    }

    private static int[] pass(int[] in, int w, int h, float[] k, int r, boolean horizontal) {
        int[] out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float a = 0, rr = 0, g = 0, b = 0;
                for (int i = -r; i <= r; i++) {
                    // Samples past an edge reuse the nearest edge pixel, so x + i = -2 reads
                    // column 0.
                    int sx = horizontal ? Math.min(w - 1, Math.max(0, x + i)) : x;
                    int sy = horizontal ? y : Math.min(h - 1, Math.max(0, y + i));
                    int c = in[sy * w + sx];
                    float f = k[i + r];
                    // The unsigned shift keeps alpha in 0..255 even though the packed int is
                    // negative. Channels are weighted separately without premultiplying, and
                    // because the weights sum to 1, each rounded sum stays in range.
                    a += f * (c >>> 24);
                    rr += f * ((c >> 16) & 0xFF);
                    g += f * ((c >> 8) & 0xFF);
                    b += f * (c & 0xFF);
                }
                out[y * w + x] = (Math.round(a) << 24) | (Math.round(rr) << 16) | (Math.round(g) << 8) | Math.round(b);
            }
        }
        return out;
    }
}
