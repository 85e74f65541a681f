package androidx.databinding;

/**
 * The binding component that the data-binding compiler writes for an app. This app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
