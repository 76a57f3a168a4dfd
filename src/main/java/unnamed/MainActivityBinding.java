package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.galrevo.booking.R;

/**
 * Binding of activity_main: the toolbar with the active book's name and currency, the nav host,
 * the bottom bar with its tabs and the create button.
 */
public final class MainActivityBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appbarMain;
    public final Toolbar toolbarDefaultOnMainActivity;
    public final LinearLayout layoutNameBook;
    public final TextView tvNameBook;
    public final ImageView ivBookEdit;
    public final TextView tvCurrency;
    public final FragmentContainerView navHostFragment;
    public final BottomAppBar bottomAppBar;
    public final BottomNavigationView bottomNavigationView;
    public final FloatingActionButton fab;

    private MainActivityBinding(CoordinatorLayout root) {
        this.root = root;
        this.appbarMain = root.findViewById(R.id.appbar_main);
        this.toolbarDefaultOnMainActivity = root.findViewById(R.id.toolbar_default_on_main_activity);
        this.layoutNameBook = root.findViewById(R.id.layout_name_book);
        this.tvNameBook = root.findViewById(R.id.tv_name_book);
        this.ivBookEdit = root.findViewById(R.id.iv_book_edit);
        this.tvCurrency = root.findViewById(R.id.tv_currency);
        this.navHostFragment = root.findViewById(R.id.nav_host_fragment);
        this.bottomAppBar = root.findViewById(R.id.bottom_app_bar);
        this.bottomNavigationView = root.findViewById(R.id.bottom_navigation_view);
        this.fab = root.findViewById(R.id.fab);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return new MainActivityBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
