package app.state;

import android.view.KeyEvent;

import com.google.android.material.navigation.NavigationView;
import com.seldalio.wallpa.ui.main.MainActivity;

import navigation.NavigationItemListener;

/**
 * Wraps either a navigation view or the main activity so one listener type serves both; kind
 * records which constructor built it.
 */
public final class NavCallback implements NavigationItemListener {
    // 0 when the target is a navigation view, 1 when it is the main activity
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both a view and an activity implement it.
     */
    public final KeyEvent.Callback target;

    public NavCallback(NavigationView navigationView) {
        this.kind = 0;
        this.target = navigationView;
    }

    public NavCallback(MainActivity mainActivity) {
        this.kind = 1;
        this.target = mainActivity;
    }
}
