/*
 * Declares the view fields and static factories for the password re-authentication screen binding:
 * a next button and a password input. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and set only in the constructor.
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

public abstract class SettingsProfileAuthenticateWithPasswordFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonNext;
    @NonNull
    public final nl.melbelia.mijnsimyo.view.core.CustomEditTextView passwordInput;

    /**
     * Subclasses pass views already cast from their bindings array; _localFieldCount goes to
     * ViewDataBinding unchanged, and SettingsProfileAuthenticateWithPasswordFragmentBindingImpl
     * passes 0.
     */
    protected SettingsProfileAuthenticateWithPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonNext
        , nl.melbelia.mijnsimyo.view.core.CustomEditTextView passwordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.passwordInput = passwordInput;
    }

    //static binding getters
    @NonNull
    public static SettingsProfileAuthenticateWithPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsProfileAuthenticateWithPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the views are added to root; with false a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.<SettingsProfileAuthenticateWithPasswordFragmentBinding>inflateInternal(inflater, R.layout.settings_profile_authenticate_with_password_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static SettingsProfileAuthenticateWithPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsProfileAuthenticateWithPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return ViewDataBinding.<SettingsProfileAuthenticateWithPasswordFragmentBinding>inflateInternal(inflater, R.layout.settings_profile_authenticate_with_password_fragment, null, false, component);
    }
    @NonNull
    public static SettingsProfileAuthenticateWithPasswordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsProfileAuthenticateWithPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first here, unlike the public signature; the cast relies on the view
        // having been inflated from this layout.
        return (SettingsProfileAuthenticateWithPasswordFragmentBinding)bind(component, view, R.layout.settings_profile_authenticate_with_password_fragment);
    }
}
