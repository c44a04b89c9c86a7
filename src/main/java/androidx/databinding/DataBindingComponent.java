package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so the component
 * has nothing to provide.
 */
public interface DataBindingComponent {
}
