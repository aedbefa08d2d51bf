package viewstate;

import android.view.View;
import android.view.ViewGroup;

public final class ViewStates {
    /** The state that takes a view out of its parent; any other state is a View visibility. */
    public static final int REMOVED = -1;

    private ViewStates() {}

    public static void apply(int state, View view) {
        if (state == REMOVED) {
            // A view without a ViewGroup parent is left alone; removal never changes visibility.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            // Here state must be VISIBLE, INVISIBLE or GONE.
            view.setVisibility(state);
        }
    }
}
