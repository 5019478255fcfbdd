/*
 * Stand-in for the interface that the 1.x data binding compiler generated into every app and that
 * com.android.databinding:library 1.3.1 leaves to the app: the app binds no adapters of its own,
 * so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
