/*
 * Maps the background changer's two data-binding layouts to their binding classes. getDataBinder
 * checks the root view's tag before building FragmentEditBindingImpl or FragmentHomeBindingImpl.
 * getLayoutId maps such a tag back to its layout id. Unknown layouts give null and unknown tags
 * give 0, so the merged app mapper tries its other mappers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import eldero.res.LayoutIds;

/**
 * Mapper of the background changer's data-binding layouts (layout id -> binding class, root tag
 * "layout/<name>_0"): the edit and home screens.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a layout it does not hold.
   */
  private static final int LAYOUT_BGCFRAGMENTEDIT = 1;

  private static final int LAYOUT_BGCFRAGMENTHOME = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>();

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bgc_fragment_edit, LAYOUT_BGCFRAGMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bgc_fragment_home, LAYOUT_BGCFRAGMENTHOME);
    sKeys.put("layout/bgc_fragment_edit_0", LayoutIds.bgc_fragment_edit);
    sKeys.put("layout/bgc_fragment_home_0", LayoutIds.bgc_fragment_home);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module looks up as 0 and falls through to return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag written on the layout's root is required, and a tag for another layout throws
      // IllegalArgumentException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_BGCFRAGMENTEDIT:
          if ("layout/bgc_fragment_edit_0".equals(tag)) {
            return new FragmentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bgc_fragment_edit is invalid. Received: " + tag);
        case LAYOUT_BGCFRAGMENTHOME:
          if ("layout/bgc_fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bgc_fragment_home is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout is built from several root views, so this mapper has no binding for them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in sKeys, such as one ending in _1, gives 0.
    Integer tmpVal = sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
