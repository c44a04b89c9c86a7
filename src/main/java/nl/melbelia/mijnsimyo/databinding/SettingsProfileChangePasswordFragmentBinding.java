/*
 * Declares the view fields and static factories for the change-password screen binding: cancel and
 * next buttons plus password and confirmation inputs. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the change-password layout id, and each bind overload ends
 * in ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The four fields are final and set only in the
 * constructor, so they keep pointing at the views found when the binding was created.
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

public abstract class SettingsProfileChangePasswordFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonCancel;
    @NonNull
    public final nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonNext;
    @NonNull
    public final nl.melbelia.mijnsimyo.view.core.CustomEditTextView passwordConfirmInput;
    @NonNull
    public final nl.melbelia.mijnsimyo.view.core.CustomEditTextView passwordInput;

    /**
     * Arguments must come in the declared order; the two buttons share a type, as do the two
     * inputs, so swapping them would compile yet wire the wrong views.
     */
    protected SettingsProfileChangePasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonCancel
        , nl.melbelia.mijnsimyo.view.core.CustomButtonView buttonNext
        , nl.melbelia.mijnsimyo.view.core.CustomEditTextView passwordConfirmInput
        , nl.melbelia.mijnsimyo.view.core.CustomEditTextView passwordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonNext = buttonNext;
        this.passwordConfirmInput = passwordConfirmInput;
        this.passwordInput = passwordInput;
    }

    //static binding getters
    @NonNull
    public static SettingsProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated but still the target of the non-deprecated three-argument overload.
        return ViewDataBinding.<SettingsProfileChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.settings_profile_change_password_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static SettingsProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is attached to nothing.
        return ViewDataBinding.<SettingsProfileChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.settings_profile_change_password_fragment, null, false, component);
    }
    @NonNull
    public static SettingsProfileChangePasswordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsProfileChangePasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to build; the cast assumes the view came from
        // this layout.
        return (SettingsProfileChangePasswordFragmentBinding)bind(component, view, R.layout.settings_profile_change_password_fragment);
    }
}
