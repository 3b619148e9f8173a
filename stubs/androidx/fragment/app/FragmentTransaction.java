/* Stand-in for the support fragment transaction: removal takes effect at once. */
package androidx.fragment.app;

public class FragmentTransaction {
    public boolean mAllowAddToBackStack = true;
    private final FragmentManager manager;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Removes a fragment (a dialog fragment is dismissed). */
    public FragmentTransaction remove(Fragment f) {
        if (f instanceof DialogFragment) ((DialogFragment) f).dismissInternal(false, false);
        else manager.shown.remove(f);
        return this;
    }
}
