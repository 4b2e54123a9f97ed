/*
 * Gives typed access to the onboarding screen's pager. inflate builds the layout and passes its
 * root to bind, which looks the pager up by id and fails at once if it is absent. The short
 * inflate overload inflates with no parent and does not attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import uk.co.peldaria.photo.camera.pics.R;

/** View binding for activity_onboarding: the pager that holds the pages. */
public final class ActivityOnboardingBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ViewPager2 pager;

    private ActivityOnboardingBinding(@NonNull View rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and only added by hand when attachToParent is
        // set, so here the parent only supplies layout parameters.
        View root = inflater.inflate(LayoutIds.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        ViewPager2 pager = rootView.findViewById(R.id.pager);
        // A missing pager throws with the id's resource name rather than returning a binding with
        // a null field.
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.pager));
        }
        return new ActivityOnboardingBinding(rootView, pager);
    }
}
