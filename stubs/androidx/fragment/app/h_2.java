// Stand-in for androidx.fragment's transition: records that it completed.
package androidx.fragment.app;

public class h_2 {
    public boolean completed;

    public void b() {
        completed = true;
    }
}
