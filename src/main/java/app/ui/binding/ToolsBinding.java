/*
 * Typed handle on the tools layout, holding a container and a tool list. No variables are bound,
 * and inflate returns the concrete binding that the framework builds for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resid.LayoutIds;

public abstract class ToolsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout toolsContainer;

    @NonNull
    public final RecyclerView toolsList;

    /**
     * Subclasses pass the container and list found in the inflated layout, and localFieldCount
     * goes straight to the framework.
     */
    protected ToolsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout toolsContainer, RecyclerView toolsList) {
        super(bindingComponent, root, localFieldCount);
        this.toolsContainer = toolsContainer;
        this.toolsList = toolsList;
    }

    @Deprecated
    @NonNull
    public static ToolsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fs_fragment_tools through the framework, which returns the concrete binding for
        // that layout.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_fragment_tools, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent with the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
