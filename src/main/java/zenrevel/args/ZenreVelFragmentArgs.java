/*
 * Navigation arguments read from a Bundle. fromBundle checks the two required keys, fills defaults
 * for the three optional ones, and stores every value in a map keyed by argument name. The typed
 * getters unbox values from that map, and equals, hashCode and toString are all built from those
 * getters. Instances come only from fromBundle, since the constructor is private.
 */
package zenrevel.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ZenreVelFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; after fromBundle it always holds all five keys.
   */
  private final HashMap arguments = new HashMap();

  private ZenreVelFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ZenreVelFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZenreVelFragmentArgs __result = new ZenreVelFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(ZenreVelFragmentArgs.class.getClassLoader());
    // selectedMedia must be present and non-null; either failure throws IllegalArgumentException.
    if (bundle.containsKey("selectedMedia")) {
      String selectedMedia;
      selectedMedia = bundle.getString("selectedMedia");
      if (selectedMedia == null) {
        throw new IllegalArgumentException("Argument \"selectedMedia\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedMedia", selectedMedia);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedMedia\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isVideoFile")) {
      boolean isVideoFile;
      isVideoFile = bundle.getBoolean("isVideoFile");
      __result.arguments.put("isVideoFile", isVideoFile);
    } else {
      // An absent isVideoFile defaults to true, and an absent isFileLocal defaults to false.
      __result.arguments.put("isVideoFile", true);
    }
    if (bundle.containsKey("isFileLocal")) {
      boolean isFileLocal;
      isFileLocal = bundle.getBoolean("isFileLocal");
      __result.arguments.put("isFileLocal", isFileLocal);
    } else {
      __result.arguments.put("isFileLocal", false);
    }
    if (bundle.containsKey("videoDuration")) {
      long videoDuration;
      videoDuration = bundle.getLong("videoDuration");
      __result.arguments.put("videoDuration", videoDuration);
    } else {
      // An absent videoDuration defaults to 6.
      __result.arguments.put("videoDuration", 6L);
    }
    // url must be present but, unlike selectedMedia, may be null, which is why getUrl is nullable.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean isFileLocal() {
    // The cast unboxes the stored Boolean; fromBundle always stores one, so it is never null for
    // the instances it builds.
    return (boolean) arguments.get("isFileLocal");
  }

  public boolean isVideoFile() {
    return (boolean) arguments.get("isVideoFile");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectedMedia() {
    return (String) arguments.get("selectedMedia");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUrl() {
    return (String) arguments.get("url");
  }

  public long getVideoDuration() {
    return (long) arguments.get("videoDuration");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ZenreVelFragmentArgs that = (ZenreVelFragmentArgs) object;
    // Each field is compared first for key presence and then for value, and strings are compared
    // in a null-aware way.
    if (arguments.containsKey("selectedMedia") != that.arguments.containsKey("selectedMedia")) {
      return false;
    }
    if (getSelectedMedia() != null ? !getSelectedMedia().equals(that.getSelectedMedia()) : that.getSelectedMedia() != null) {
      return false;
    }
    if (arguments.containsKey("isVideoFile") != that.arguments.containsKey("isVideoFile")) {
      return false;
    }
    if (isVideoFile() != that.isVideoFile()) {
      return false;
    }
    if (arguments.containsKey("isFileLocal") != that.arguments.containsKey("isFileLocal")) {
      return false;
    }
    if (isFileLocal() != that.isFileLocal()) {
      return false;
    }
    if (arguments.containsKey("videoDuration") != that.arguments.containsKey("videoDuration")) {
      return false;
    }
    if (getVideoDuration() != that.getVideoDuration()) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSelectedMedia() != null ? getSelectedMedia().hashCode() : 0);
    result = 31 * result + (isVideoFile() ? 1 : 0);
    result = 31 * result + (isFileLocal() ? 1 : 0);
    // The long is folded into an int by XORing its high and low halves; the default 6 gives 6.
    result = 31 * result + (int)(getVideoDuration() ^ (getVideoDuration() >>> 32));
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows each argument through its getter, so a null url prints as null.
    return "ZenreVelFragmentArgs{"
        + "selectedMedia=" + getSelectedMedia()
        + ", isVideoFile=" + isVideoFile()
        + ", isFileLocal=" + isFileLocal()
        + ", videoDuration=" + getVideoDuration()
        + ", url=" + getUrl()
        + "}";
  }
}
