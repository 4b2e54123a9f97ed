/*
 * Typed handle on the theme-selection screen layout: two containers, a confirm button, two preview
 * images, a media list and the binding of an included toolbar layout. It binds no variables of its
 * own. inflate creates the layout and returns the concrete binding, which also keeps the toolbar
 * binding current. getBottomBanner returns the options container under the name the screens use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;

public abstract class ThemeSelectionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final LinearLayout selectionContainer;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView previewLeft;

    @NonNull
    public final ImageView previewRight;

    @NonNull
    public final RecyclerView mediaList;

    /**
     * A nested binding rather than a view; the concrete class counts and executes its pending
     * bindings together with its own.
     */
    @NonNull
    public final IllusionToolbarBinding includedToolbar;

    /**
     * Only stores the views. The argument order is the contract subclasses follow, with the
     * toolbar binding last.
     */
    protected ThemeSelectionBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout optionsContainer, LinearLayout selectionContainer, Button confirmButton, ImageView previewLeft, ImageView previewRight, RecyclerView mediaList, IllusionToolbarBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.optionsContainer = optionsContainer;
        this.selectionContainer = selectionContainer;
        this.confirmButton = confirmButton;
        this.previewLeft = previewLeft;
        this.previewRight = previewRight;
        this.mediaList = mediaList;
        this.includedToolbar = includedToolbar;
    }

    @Deprecated
    @NonNull
    public static ThemeSelectionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fs_fragment_theme_selection through the framework, which returns the concrete
        // binding wrapping the included toolbar too.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_theme_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ThemeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent with the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The names the screens use for these views.
    public LinearLayout getBottomBanner() {
        return optionsContainer;
    }
}
