package androidx.databinding;

/**
 * The component the app's binding classes receive. Every binding adapter of the app is static, so
 * it declares no getters, as the data binding compiler writes it in that case.
 */
public interface DataBindingComponent {
}
