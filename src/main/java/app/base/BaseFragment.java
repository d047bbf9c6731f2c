/*
 * Gives every fragment built on it a one-time setup: the first onCreateView inflates the
 * subclass's layout, lets the subclass wire its views, then paints the root view white or blue
 * from the same stored preference the activity base uses. Later calls return the cached view
 * unchanged.
 */
package app.base;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rensazo.ostadkarh.R;

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();
    public abstract void setupViews();
    public abstract ViewGroup getRootView();

    /**
     * Holds the inflated layout so it can be returned again, and is already set when setupViews
     * runs, so subclasses can look up their views through it.
     */
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // the layout is inflated only once and reused afterwards
        if (view == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            view = inflater.inflate(getLayoutId(), container, false);
            setupViews();
            applyBackgroundColor();
        }

        return view;
    }

    public void applyBackgroundColor() {
        String setRootView = PreferenceManager.getDefaultSharedPreferences(getContext()).getString ( "getRootForSetBackgroundColor", "white");
        if ( setRootView.equals ( "white" ) ) {
            getRootView().setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            getRootView().setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }

}
