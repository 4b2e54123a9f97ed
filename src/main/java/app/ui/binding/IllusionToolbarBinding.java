/*
 * Abstract binding for the toolbar layout, holding its left and right icon views. getBackButton
 * and getBtnBack both return leftIcon, and getHome returns rightIcon.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class IllusionToolbarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Both icon fields are final and set only in this constructor.
     */
    protected IllusionToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    // The names the screens use for these views.
    public AppCompatImageView getBackButton() {
        return leftIcon;
    }

    public AppCompatImageView getBtnBack() {
        return leftIcon;
    }

    public AppCompatImageView getHome() {
        return rightIcon;
    }
}
