// Stand-in for androidx.fragment's pending view operation: its state and fragment.
package androidx.fragment.app;

public class d0_2 {
    public int a;
    public final Fragment c = new Fragment();

    public static class Fragment {
        public android.view.View i0;
    }
}
