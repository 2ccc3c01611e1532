// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime, not served here; no data-binding
// compiler runs). The app's binding adapters are all static, so the component declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
