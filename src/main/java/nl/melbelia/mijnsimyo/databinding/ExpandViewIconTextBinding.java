package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;

/**
 * A view binding class for the {@code expand_view_icon_text.xml} layout.
 */
public final class ExpandViewIconTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The {@code content} view.
     */
    @NonNull
    public final CustomTextView content;

    /**
     * The {@code icon} view.
     */
    @NonNull
    public final ImageView icon;

    /**
     * The {@code indicator} view.
     */
    @NonNull
    public final ImageView indicator;

    /**
     * The {@code title} view.
     */
    @NonNull
    public final CustomTextView title;

    private ExpandViewIconTextBinding(
            @NonNull View rootView,
            @NonNull CustomTextView content,
            @NonNull ImageView icon,
            @NonNull ImageView indicator,
            @NonNull CustomTextView title
    ) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.indicator = indicator;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and create a binding instance for parent {@code parent}.
     *
     * @param inflater The layout inflater.
     * @param parent   The parent view group.
     * @return The view binding instance.
     */
    @NonNull
    public static ExpandViewIconTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is both the inflation target and the binding's root, so a null parent is rejected
        // up front with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the layout's views directly
        // to parent.
        inflater.inflate(R.layout.expand_view_icon_text, parent);
        // getRoot will return parent, and each id is searched among all of parent's descendants,
        // including any views that were there before this call.
        return bind(parent);
    }

    /**
     * Bind the views.
     *
     * @param rootView The root view.
     * @return The view binding instance.
     */
    @NonNull
    public static ExpandViewIconTextBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on failure it names the first missing view. The order
        // is content, icon, indicator, title.
        int id;
        missingId:
        {
            id = R.id.content;
            CustomTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.indicator;
                    ImageView indicator = ViewBindings.findChildViewById(rootView, id);
                    if (indicator != null) {
                        id = R.id.title;
                        CustomTextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ExpandViewIconTextBinding(rootView, content, icon, indicator, title);
                        }
                    }
                }
            }
        }
        // Only a null lookup falls through to here. The resource name makes the message readable
        // instead of a bare integer.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
