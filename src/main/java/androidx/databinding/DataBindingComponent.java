package androidx.databinding;

/** Generated per app by the data-binding compiler: the app declares no binding adapters that need a component. */
public interface DataBindingComponent {
}
