// A small stand-in for the Android data binding runtime, written from this app's callers.
package android.databinding;

/** Passed through to the bindings; this app defines no binding adapters that need one. */
public interface DataBindingComponent {
}
