/*
 * Handles the reply of an insert request for LoginPresenter. The subscription is added to the
 * presenter's disposables, the body is read as text with all whitespace removed, and the view is
 * told whether the server answered "insertIsOk". The text is written to presenter.responseText, a
 * field that NavigateOnInsertObserver also writes.
 */
package app.login;

import android.util.Log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Response;

public class InsertResultObserver implements SingleObserver<Response<ResponseBody>> {
    public final LoginPresenter presenter;

    public InsertResultObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.subscriptions.add(d);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        try {
            // string() reads the whole body; removing the whitespace lets a reply such as
            // "insertIsOk\n" match exactly.
            presenter.responseText = response.body().string();
            presenter.responseText = presenter.responseText.replaceAll("\\s+", "");
            Log.i("ttter", presenter.responseText + ";;");

            if (presenter.responseText.equals("insertIsOk")) {
                presenter.view.setLoading(false);
                presenter.view.onInsertSuccess();
            } else {
                presenter.view.showMessage("خطا در ارسال کد");
                presenter.view.setLoading(false);
            }
        } catch (IOException e) {
            Log.i("ttter1",e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setLoading(false);
        presenter.view.showMessage("خطا در برقراری ارتباط");
    }
}
