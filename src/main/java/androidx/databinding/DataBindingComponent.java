package androidx.databinding;

/**
 * The app's binding component: it would hand out instances of binding adapters, and the app has
 * none.
 */
public interface DataBindingComponent {
}
