/*
 * Turns a layout id plus the root view's tag into a binding object for four data-binding layouts,
 * and maps tags back to layout ids. Both directions use the same four tag strings, so a layout
 * added to one must be added to the other.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import app.resources4.LayoutResources;
import ui.binding.PaywallLoadingDialogBindingImpl;

/**
 * Maps the onboarding pages' and the paywall spinner's data-binding layouts (root tag layout/&lt;name&gt;_0) to their binding
 * classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A binding is returned only when the id and the root's tag agree. A mismatched or missing
        // tag falls through to null, as does any other layout.
        Object tag = view.getTag();
        if (layoutId == LayoutResources.fragment_onboarding_1 && "layout/fragment_onboarding_1_0".equals(tag)) {
            return new FragmentOnboarding1Binding(component, view);
        }
        if (layoutId == LayoutResources.fragment_onboarding_2 && "layout/fragment_onboarding_2_0".equals(tag)) {
            return new FragmentOnboarding2Binding(component, view);
        }
        if (layoutId == LayoutResources.fragment_onboarding_3 && "layout/fragment_onboarding_3_0".equals(tag)) {
            return new FragmentOnboarding3Binding(component, view);
        }
        if (layoutId == LayoutIds.paywall_loading_dialog && "layout/paywall_loading_dialog_0".equals(tag)) {
            return new PaywallLoadingDialogBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the value for no layout.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/fragment_onboarding_1_0": return LayoutResources.fragment_onboarding_1;
            case "layout/fragment_onboarding_2_0": return LayoutResources.fragment_onboarding_2;
            case "layout/fragment_onboarding_3_0": return LayoutResources.fragment_onboarding_3;
            case "layout/paywall_loading_dialog_0": return LayoutIds.paywall_loading_dialog;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, _all; every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
