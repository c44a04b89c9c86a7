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
 * A view binding class for the {@code expand_view_esim_info.xml} layout.
 */
public final class ExpandViewEsimInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The {@code content} view.
     */
    @NonNull
    public final CustomTextView content;

    /**
     * The {@code divider} view.
     */
    @NonNull
    public final View divider;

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

    private ExpandViewEsimInfoBinding(
            @NonNull View rootView,
            @NonNull CustomTextView content,
            @NonNull View divider,
            @NonNull ImageView indicator,
            @NonNull CustomTextView title
    ) {
        this.rootView = rootView;
        this.content = content;
        this.divider = divider;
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
    public static ExpandViewEsimInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated straight into parent, and parent becomes the binding's root, so a
        // null parent cannot work; it fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the layout's views to parent.
        // The inflated top element is not kept separately.
        inflater.inflate(R.layout.expand_view_esim_info, parent);
        // Binding against parent makes getRoot return parent. The lookups then cover every
        // descendant of parent, not only the views just inflated.
        return bind(parent);
    }

    /**
     * Bind the views.
     *
     * @param rootView The root view.
     * @return The view binding instance.
     */
    @NonNull
    public static ExpandViewEsimInfoBinding bind(@NonNull View rootView) {
        // id always holds the id last tried, so when a lookup returns null the exception below
        // names exactly that view. Lookups run in field order and stop at the first miss.
        int id;
        missingId:
        {
            id = R.id.content;
            CustomTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.indicator;
                    ImageView indicator = ViewBindings.findChildViewById(rootView, id);
                    if (indicator != null) {
                        id = R.id.title;
                        CustomTextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ExpandViewEsimInfoBinding(rootView, content, divider, indicator, title);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the block's one other exit is the
        // return.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
