// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, which no registry serves).
package androidx.databinding;

/** Holder of binding adapters; the app declares no instance adapters, so it has no members. */
public interface DataBindingComponent {
}
