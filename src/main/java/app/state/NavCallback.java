package app.state;

import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.seldalio.wallpa.ui.main.MainActivity;
import com.wallpa.surface.R;

/**
 * Wraps either a navigation view or the main activity so one listener type serves both; kind
 * records which constructor built it.
 */
public final class NavCallback implements NavigationView.OnNavigationItemSelectedListener {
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

    /**
     * The main activity closes its drawer and keeps the item selected; a navigation view target
     * leaves the selection alone.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (kind == 0) {
            return false;
        }
        MainActivity activity = (MainActivity) target;
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        drawer.closeDrawer(activity.findViewById(R.id.navDrawer));
        return true;
    }
}
