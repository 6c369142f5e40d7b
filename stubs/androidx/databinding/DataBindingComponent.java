/*
 * Stand-in for androidx data binding's runtime (not served on Maven Central): the component that
 * a binding may be given. This app's bindings take none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
