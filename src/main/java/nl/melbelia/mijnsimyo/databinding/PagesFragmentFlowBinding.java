/*
 * Holds the views of the flow layout as public final fields. These are a navigation bar with back
 * and close image buttons, a StepView stepper, and two FrameLayout containers named
 * fragment_container and overlay_fragment_container. The static inflate methods create a binding
 * for R.layout.pages_fragment_flow, and bind attaches one to a root that is already inflated. The
 * short overloads pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take
 * an explicit component.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.melbelia.mijnsimyo.R;

@SuppressWarnings("unchecked")
public abstract class PagesFragmentFlowBinding extends ViewDataBinding {

    public final android.widget.ImageView closeButton;

    public final android.widget.FrameLayout fragmentContainer;

    public final android.widget.ImageView headerBackButton;

    public final android.widget.FrameLayout navigationBar;

    public final android.widget.FrameLayout overlayFragmentContainer;

    public final nl.melbelia.mijnsimyo.view.core.StepView stepper;

    /**
     * Subclasses pass the six views in alphabetical field order. Each is stored in the final field
     * of the same name, and the fields are never reassigned.
     */
    protected PagesFragmentFlowBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, android.widget.ImageView closeButton, android.widget.FrameLayout fragmentContainer, android.widget.ImageView headerBackButton, android.widget.FrameLayout navigationBar, android.widget.FrameLayout overlayFragmentContainer, nl.melbelia.mijnsimyo.view.core.StepView stepper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.fragmentContainer = fragmentContainer;
        this.headerBackButton = headerBackButton;
        this.navigationBar = navigationBar;
        this.overlayFragmentContainer = overlayFragmentContainer;
        this.stepper = stepper;
    }

    @NonNull
    public static PagesFragmentFlowBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesFragmentFlowBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object bindingComponent) {
        // The library picks the binding class registered for this layout ID, creates it for the
        // new tree and returns it typed as this class.
        return ViewDataBinding.<PagesFragmentFlowBinding>inflateInternal(inflater,
                R.layout.pages_fragment_flow, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static PagesFragmentFlowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent, so no container's layout parameters apply to the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesFragmentFlowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PagesFragmentFlowBinding>inflateInternal(inflater,
                R.layout.pages_fragment_flow, null, false, bindingComponent);
    }

    @NonNull
    public static PagesFragmentFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagesFragmentFlowBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of pages_fragment_flow, otherwise the returned binding does
        // not match this layout.
        return (PagesFragmentFlowBinding)bind(bindingComponent, view, R.layout.pages_fragment_flow);
    }
}
