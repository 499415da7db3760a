package androidx.databinding;

/**
 * The data binding runtime names this type but leaves it to the app. The app's bindings use no
 * binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
