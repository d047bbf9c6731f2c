/*
 * Gives every activity built on it one setup order: on creation it sets the subclass's layout,
 * lets the subclass wire its views, then paints the subclass's root view white or blue according
 * to a stored preference.
 */
package app.base;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.rensazo.ostadkarh.R;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();
    public abstract void setupViews();
    public abstract ViewGroup getRootView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupViews();
        // Runs after setContentView and setupViews so that getRootView can return a view from the
        // inflated layout.
        applyBackgroundColor();
    }

    public void applyBackgroundColor() {
        String setRootView = PreferenceManager.getDefaultSharedPreferences(this).getString ( "getRootForSetBackgroundColor", "white");
        // An unset key falls back to "white"; any other stored value gives blue.
        if ( setRootView.equals ( "white" ) ) {
            getRootView().setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            getRootView().setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }
}
