/*
 * Holds the state that its Rx observers share: the attached LoginView, the API service, a
 * CompositeDisposable collecting their subscriptions, the last reply text, and the host activity
 * used for navigation and window styling.
 */
package app.login;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.rensazo.ostadkarh.R;

import io.reactivex.disposables.CompositeDisposable;

import app.base.BaseView;
import app.login.api.LoginApiService;

import java.util.Map;

public class LoginPresenter implements BasePresenter{
        public LoginView view;
        public LoginApiService api;
        public CompositeDisposable subscriptions = new CompositeDisposable();

        public String responseText;
        public String statusText;

        public Activity activity;
        public Map<EditText, String> fieldHints;


        /**
         * The view must be a LoginView; any other BaseView makes this cast throw
         * ClassCastException.
         */
        public void attachView(BaseView view) {
            this.view = (LoginView) view;
        }

        /**
         * Nothing needs starting: the screen sends its requests itself.
         */
        @Override
        public void start() {
        }

        public LoginPresenter(Activity activity, LoginApiService api) {
            this.activity = activity;
            this.api = api;
        }

        /**
         * Works only on API 21 and later. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint
         * the status bar itself, which setStatusBarColor needs to take effect, and the bar then
         * gets the colorDarHalAnjam colour.
         */
        public void makeStatusBarTransparent() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.colorDarHalAnjam));
            }
        }


}
