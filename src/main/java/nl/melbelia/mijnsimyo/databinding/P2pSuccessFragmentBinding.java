/*
 * Declares the four views of the payment-success layout as public final fields and offers static
 * entry points that either inflate R.layout.p2p_success_fragment or wrap a root that is already
 * inflated. Each overload ends in ViewDataBinding.inflateInternal or bind. The short overloads
 * fill in DataBindingUtil.getDefaultComponent(), and the parentless inflate also fills in null and
 * false. The concrete subclass supplies the view instances to the protected constructor.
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
public abstract class P2pSuccessFragmentBinding extends ViewDataBinding {

    public final nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonClose;

    public final nl.melbelia.mijnsimyo.view.core.CustomTextView paymentMessage;

    public final com.airbnb.lottie.LottieAnimationView splashAnim;

    public final nl.melbelia.mijnsimyo.view.core.CustomTextView title;

    /**
     * Only subclasses call this. _localFieldCount goes to ViewDataBinding as the number of
     * observable fields it tracks, and each view argument is stored directly in the field of the
     * same name.
     */
    protected P2pSuccessFragmentBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonClose, nl.melbelia.mijnsimyo.view.core.CustomTextView paymentMessage, com.airbnb.lottie.LottieAnimationView splashAnim, nl.melbelia.mijnsimyo.view.core.CustomTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.paymentMessage = paymentMessage;
        this.splashAnim = splashAnim;
        this.title = title;
    }

    @NonNull
    public static P2pSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned binding's root view itself.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static P2pSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object bindingComponent) {
        return ViewDataBinding.<P2pSuccessFragmentBinding>inflateInternal(inflater, R.layout.p2p_success_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static P2pSuccessFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static P2pSuccessFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout parameters written on the XML root are not resolved
        // against any container.
        return ViewDataBinding.<P2pSuccessFragmentBinding>inflateInternal(inflater, R.layout.p2p_success_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static P2pSuccessFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static P2pSuccessFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of p2p_success_fragment. ViewDataBinding.bind returns the
        // binding for that layout ID, and the cast narrows it to this type.
        return (P2pSuccessFragmentBinding)bind(bindingComponent, view, R.layout.p2p_success_fragment);
    }
}
