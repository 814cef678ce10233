// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
// registry here serves. It holds only the members that the project calls.
package androidx.databinding;

/**
 * Passed through inflate and bind to the bindings. The project declares no instance binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
