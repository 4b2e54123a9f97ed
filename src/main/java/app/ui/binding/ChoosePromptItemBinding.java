/*
 * Typed handle on the four views of the choose-prompt item layout: the progress animation, the
 * selection card, the selection icon and the thumbnail. The layout binds no variables, so screens
 * configure these views themselves after inflate returns the concrete binding. getThumb,
 * getProgress and getSelected return three of the fields under the names the screens use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resid.LayoutIds;

public abstract class ChoosePromptItemBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final CardView selectedCard;

    @NonNull
    public final AppCompatImageView selectedIcon;

    @NonNull
    public final AppCompatImageView thumbView;

    /**
     * The parameter order differs from the field order: selectedIcon comes before selectedCard,
     * and subclasses must pass them that way.
     */
    protected ChoosePromptItemBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView progressAnimation, AppCompatImageView selectedIcon, CardView selectedCard, AppCompatImageView thumbView) {
        super(bindingComponent, root, localFieldCount);
        this.progressAnimation = progressAnimation;
        this.selectedCard = selectedCard;
        this.selectedIcon = selectedIcon;
        this.thumbView = thumbView;
    }

    @Deprecated
    @NonNull
    public static ChoosePromptItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fs_item_choose_prompt through the framework, which returns the concrete binding
        // for that layout.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fs_item_choose_prompt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChoosePromptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent with the default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The names the screens use for these views.
    public androidx.appcompat.widget.AppCompatImageView getThumb() {
        return thumbView;
    }

    public com.airbnb.lottie.LottieAnimationView getProgress() {
        return progressAnimation;
    }

    /**
     * Returns the icon view, not the card.
     */
    public androidx.appcompat.widget.AppCompatImageView getSelected() {
        return selectedIcon;
    }
}
