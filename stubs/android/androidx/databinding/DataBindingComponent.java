// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
// only the members that the app's generated-style binding classes call.
package androidx.databinding;

public interface DataBindingComponent {
}
