package androidx.databinding;

/**
 * The component that supplies instance binding adapters. This app declares none, so it has no
 * members.
 */
public interface DataBindingComponent {
}
