// Stand-in for the DataBindingComponent that the data binding compiler generates into the app (the compiler does not run here); the app's layouts bind no instance adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
