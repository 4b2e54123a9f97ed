/*
 * Binds the main drawer screen's views to typed fields without data binding. inflate reads the
 * layout resource, then bind looks up the included content view, the toolbar and the top bar by id
 * under the root. The root is cast to DrawerLayout and stored both as the private root and as
 * drawerLayout, so the two refer to the same view. The included content is wrapped by
 * ContentMainBinding.bind, which handles that layout's own views. Instances come only from bind,
 * and only after every required child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.resid.IdRes;
import app.resid.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout topBar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ContentMainBinding contentMain, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout topBar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentMain = contentMain;
    this.toolbar = toolbar;
    this.topBar = topBar;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand when asked, so a true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(LayoutIds.fs_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a DrawerLayout fails with
    // ClassCastException rather than with the missing-view error.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // id is set before each lookup, so on a break it holds the id of the first view not found, and
    // the error message names that view.
    missingId: {
      id = IdRes.included;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = IdRes.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.topBar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_contentMain,
          toolbar, topBar);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
