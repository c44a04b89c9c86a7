package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;

/**
 * A view binding class for the {@code feedback_finished.xml} layout.
 */
public final class FeedbackFinishedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@code btn_exit} view.
     */
    @NonNull
    public final ReliefButton btnExit;

    /**
     * The {@code btn_visit} view.
     */
    @NonNull
    public final ReliefButton btnVisit;

    /**
     * The {@code close_button} view.
     */
    @NonNull
    public final FrameLayout closeButton;

    /**
     * The {@code content} view.
     */
    @NonNull
    public final CustomFontTextView content;

    /**
     * The {@code main_container} view.
     */
    @NonNull
    public final LinearLayout mainContainer;

    private FeedbackFinishedBinding(
            @NonNull LinearLayout rootView,
            @NonNull ReliefButton btnExit,
            @NonNull ReliefButton btnVisit,
            @NonNull FrameLayout closeButton,
            @NonNull CustomFontTextView content,
            @NonNull LinearLayout mainContainer
    ) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnVisit = btnVisit;
        this.closeButton = closeButton;
        this.content = content;
        this.mainContainer = mainContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and create a binding instance.
     *
     * @param inflater The layout inflater.
     * @return The view binding instance.
     */
    @NonNull
    public static FeedbackFinishedBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is returned detached, and the root's layout attributes from
        // the XML are not applied as layout params.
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
    public static FeedbackFinishedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean addToRoot
    ) {
        // parent, when given, only supplies layout params for the root. The view is not attached
        // by this call.
        View root = inflater.inflate(R.layout.feedback_finished, parent, false);
        // addToRoot true requires a non-null parent, because addView is called on it directly.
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
    public static FeedbackFinishedBinding bind(@NonNull View rootView) {
        // id is set before each lookup in the order btn_exit, btn_visit, close_button, content,
        // main_container. On failure it names the first missing view.
        int id;
        missingId:
        {
            // The lookups search descendants of the root, so each of these ids must sit below the
            // root element.
            id = R.id.btn_exit;
            ReliefButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit != null) {
                id = R.id.btn_visit;
                ReliefButton btnVisit = ViewBindings.findChildViewById(rootView, id);
                if (btnVisit != null) {
                    id = R.id.close_button;
                    FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
                        id = R.id.content;
                        CustomFontTextView content = ViewBindings.findChildViewById(rootView, id);
                        if (content != null) {
                            // main_container is looked up as a child, so it is a view inside the
                            // root, not the root itself.
                            id = R.id.main_container;
                            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
                            if (mainContainer != null) {
                                // The root is cast to LinearLayout only after all five children
                                // are found. Any other root type throws ClassCastException here.
                                return new FeedbackFinishedBinding((LinearLayout) rootView, btnExit, btnVisit, closeButton, content, mainContainer);
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this line. The thrown message includes the resource name of
        // that id.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
