/*
 * Abstract binding for the illusion result screen. It holds the image area, the
 * generating-progress views, the share buttons, a banner container and the included toolbar's own
 * binding. A subclass locates these views and passes them to the constructor, and the inflate
 * methods create that subclass from the result layout. The getters at the end return some of the
 * same views under other names, so callers may use either the field or the getter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import app.resid.LayoutIds;

public abstract class IllusionResultBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView beforeAfterImage;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout facebookButton;
    @NonNull
    public final LinearLayout generatingContainer;
    @NonNull
    public final RelativeLayout imageContainer;
    @NonNull
    public final LinearLayout instagramButton;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final ImageView originalImage;
    @NonNull
    public final LottieAnimationView progressAnimation;
    @NonNull
    public final LinearLayout shareMoreButton;
    @NonNull
    public final LinearLayout shareOneButton;
    @NonNull
    public final LinearLayout shareSaveButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timerText;
    /**
     * This is the included toolbar layout's binding, not a view; the toolbar icons are reached
     * through it.
     */
    @NonNull
    public final IllusionToolbarBinding toolbar;
    @NonNull
    public final LinearLayout whatsappButton;

    /**
     * Parameters come in a different order from the field declarations; for example,
     * generatingContainer comes before imageContainer and facebookButton. Callers must follow this
     * parameter order. Nine parameters share the LinearLayout type, so a mix-up among them still
     * compiles and silently swaps views.
     */
    protected IllusionResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView beforeAfterImage
        , LinearLayout bannerContainer
        , LinearLayout bottomContainer
        , LinearLayout generatingContainer
        , RelativeLayout imageContainer
        , LinearLayout facebookButton
        , LinearLayout instagramButton
        , LinearLayout shareMoreButton
        , LinearLayout shareOneButton
        , LinearLayout shareSaveButton
        , LinearLayout whatsappButton
        , ImageView mainImage
        , ImageView originalImage
        , LottieAnimationView progressAnimation
        , TextView statusText
        , TextView timerText
        , IllusionToolbarBinding toolbar
        ) {
        // Every view field is final and set only here, so the binding keeps the same views for its
        // whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.beforeAfterImage = beforeAfterImage;
        this.bannerContainer = bannerContainer;
        this.bottomContainer = bottomContainer;
        this.generatingContainer = generatingContainer;
        this.imageContainer = imageContainer;
        this.facebookButton = facebookButton;
        this.instagramButton = instagramButton;
        this.shareMoreButton = shareMoreButton;
        this.shareOneButton = shareOneButton;
        this.shareSaveButton = shareSaveButton;
        this.whatsappButton = whatsappButton;
        this.mainImage = mainImage;
        this.originalImage = originalImage;
        this.progressAnimation = progressAnimation;
        this.statusText = statusText;
        this.timerText = timerText;
        this.toolbar = toolbar;
    }
    @NonNull
    public static IllusionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IllusionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the result layout and returns its binding as this type.
        return androidx.databinding.ViewDataBinding.<IllusionResultBinding>inflateInternal(inflater, LayoutIds.fs_fragment_illusion_result, root, attachToRoot, bindingComponent);
    }

    // The names the screens use for these views.
    public android.widget.LinearLayout getBottomBanner() {
        return bannerContainer;
    }

    /**
     * The three social-network getters each return the matching share button field. The share-one,
     * share-more and share-save buttons have no getter and are reached only through their fields.
     */
    public android.widget.LinearLayout getLinearLayoutFacebook() {
        return facebookButton;
    }

    public android.widget.LinearLayout getLinearLayoutInstagram() {
        return instagramButton;
    }

    public android.widget.LinearLayout getLinearLayoutWhatsapp() {
        return whatsappButton;
    }

    public android.widget.ImageView getBeforeAfter() {
        return beforeAfterImage;
    }

    public android.widget.LinearLayout getGenerating() {
        return generatingContainer;
    }
}
