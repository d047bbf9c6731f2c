/*
 * Handles the reply of the invoice insert request. Like InsertResultObserver, it adds its
 * subscription to the presenter's disposables and compares the whitespace-stripped body with
 * "insertIsOk". On a match it leaves the screen instead of calling the view's success callback.
 * Any other body shows an error message and clears the loading state.
 */
package app.login;

import android.content.Intent;
import android.util.Log;

import com.rensazo.ostadkarh.Activity.MainActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Response;

public class NavigateOnInsertObserver implements SingleObserver<Response<ResponseBody>> {
    public final LoginPresenter presenter;

    public NavigateOnInsertObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.subscriptions.add(d);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        try {
            presenter.responseText = response.body().string();
            presenter.responseText = presenter.responseText.replaceAll("\\s+", "");
            Log.i("tttd", presenter.responseText + "");

            if (presenter.responseText.equals("insertIsOk")) {
                presenter.view.setLoading(false);
                presenter.view.showMessage("فاکتور شما پذیرفته شد");
                // Starts MainActivity, then finishAffinity closes the presenter's activity
                // together with the activities below it in the task that share its affinity.
                Intent intent = new Intent(presenter.activity, MainActivity.class);
                presenter.activity.startActivity(intent);
                presenter.activity.finishAffinity();
            } else {
                presenter.view.showMessage("خطایی رخ داده است");
                presenter.view.setLoading(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setLoading(false);
        presenter.view.showMessage("خطا در برقراری ارتباط");
    }
}
