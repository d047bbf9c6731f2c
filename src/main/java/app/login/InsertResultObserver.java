package app.login;

import android.util.Log;

import f.c.j_2;
import f.c.l.b_2;

import i.h0;

import java.io.IOException;

import l.x;

/**
 * Same reply check as NavigateOnInsertObserver, but success only calls onInsertSuccess and stays
 * on this screen.
 */
public class InsertResultObserver implements j_2 {
    public final LoginPresenter presenter;

    public InsertResultObserver(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(b_2 d) {
        presenter.subscriptions.c(d);
    }

    @Override
    public void a(Object value) {
        x response = (x) value;

        try {
            presenter.responseText = ((h0) response.b).q();
            // Whitespace is stripped so a padded reply still equals "insertIsOk".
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
    public void a(Throwable e) {
        presenter.view.setLoading(false);
        presenter.view.showMessage("خطا در برقراری ارتباط");
    }
}
