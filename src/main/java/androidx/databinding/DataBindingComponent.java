package androidx.databinding;

/**
 * The app's binding component, as a data-binding build generates it: empty, since no binding adapter
 * of the app needs an instance.
 */
public interface DataBindingComponent {
}
