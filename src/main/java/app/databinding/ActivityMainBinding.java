/*
 * Gives typed access to the views of the main activity layout, so callers never look them up by id
 * again. The inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind finds the five required children under that root and builds an immutable holder
 * around them. getRoot returns the top-level LinearLayout, the view a caller installs as its
 * content. If any child is absent, binding stops with an exception instead of returning a partly
 * filled holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import eldero.res.LayoutIds;
import eldero.res.ViewIds;

public final class ActivityMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout nativeLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Private, so only bind can create instances, and it does so only after every lookup has
   * succeeded; each public field is therefore non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout nativeLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull Toolbar toolbar, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.nativeLayout = nativeLayout;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own top view rather than
    // the parent; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.bgc_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.bottomContainer;
      LinearLayout bottomContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.layout_native;
      LinearLayout nativeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = ViewIds.nav_host_fragment_content_torlaza_main;
      FragmentContainerView navHostFragment = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.topContainer;
      LinearLayout topContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the layout's top view to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ActivityMainBinding((LinearLayout) rootView, bottomContainer, nativeLayout,
          navHostFragment, toolbar, topContainer);
    }
    // Reached only through a break, with id still set to the child that failed. Lookups run in a
    // fixed order, so if the toolbar is missing, the first three succeed and the message names the
    // toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
