package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.SizingLinearLayout;

/**
 * A view binding class for the {@code fix_me_tile.xml} layout.
 */
public final class FixMeTileBinding implements ViewBinding {
    @NonNull
    private final SizingLinearLayout rootView;

    /**
     * The {@code button_container} view.
     */
    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * The {@code button_text} view.
     */
    @NonNull
    public final CustomFontTextView buttonText;

    /**
     * The {@code close_button} view.
     */
    @NonNull
    public final FrameLayout closeButton;

    /**
     * The {@code description} view.
     */
    @NonNull
    public final CustomFontTextView description;

    /**
     * The {@code tile_container} view.
     */
    @NonNull
    public final SizingLinearLayout tileContainer;

    /**
     * The {@code tile_icon} view.
     */
    @NonNull
    public final ImageView tileIcon;

    /**
     * The {@code title} view.
     */
    @NonNull
    public final CustomFontTextView title;

    private FixMeTileBinding(
            @NonNull SizingLinearLayout rootView,
            @NonNull LinearLayout buttonContainer,
            @NonNull CustomFontTextView buttonText,
            @NonNull FrameLayout closeButton,
            @NonNull CustomFontTextView description,
            @NonNull SizingLinearLayout tileContainer,
            @NonNull ImageView tileIcon,
            @NonNull CustomFontTextView title
    ) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.buttonText = buttonText;
        this.closeButton = closeButton;
        this.description = description;
        this.tileContainer = tileContainer;
        this.tileIcon = tileIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public SizingLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and create a binding instance.
     *
     * @param inflater The layout inflater.
     * @return The view binding instance.
     */
    @NonNull
    public static FixMeTileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so nothing turns the root's XML layout attributes into
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and create a binding instance.
     *
     * @param inflater  The layout inflater.
     * @param parent    The parent view group, optional.
     * @param addToRoot Whether to attach the inflated view to the parent group.
     * @return The view binding instance.
     */
    @NonNull
    public static FixMeTileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean addToRoot
    ) {
        // attachToRoot is fixed to false; parent only shapes layout params, and attaching is
        // handled below.
        View root = inflater.inflate(R.layout.fix_me_tile, parent, false);
        // addToRoot true with a null parent fails on the addView call.
        if (addToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views.
     *
     * @param rootView The root view.
     * @return The view binding instance.
     */
    @NonNull
    public static FixMeTileBinding bind(@NonNull View rootView) {
        // The lookup order is button_container, button_text, close_button, description, tile_icon,
        // title. id records the one in progress, so the message names the first missing view.
        int id;
        missingId:
        {
            id = R.id.button_container;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer != null) {
                id = R.id.button_text;
                CustomFontTextView buttonText = ViewBindings.findChildViewById(rootView, id);
                if (buttonText != null) {
                    id = R.id.close_button;
                    FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
                        id = R.id.description;
                        CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
                        if (description != null) {
                            // tileContainer is the root itself, not a looked-up child, because the
                            // child search never matches the root. The tile_container id is
                            // therefore expected on the root element. This cast runs before
                            // tile_icon and title are checked, so a wrong root type throws
                            // ClassCastException even when those two are also missing.
                            SizingLinearLayout tileContainer = (SizingLinearLayout) rootView;
                            id = R.id.tile_icon;
                            ImageView tileIcon = ViewBindings.findChildViewById(rootView, id);
                            if (tileIcon != null) {
                                id = R.id.title;
                                CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // tileContainer and rootView are the same object, cast twice;
                                    // both fields always refer to the root.
                                    return new FixMeTileBinding((SizingLinearLayout) rootView, buttonContainer, buttonText, closeButton, description, tileContainer, tileIcon, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup leads here. The message carries the resource name of the missing id.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
