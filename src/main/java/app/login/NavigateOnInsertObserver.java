package app.login;

import android.content.Intent;
import android.util.Log;

import com.rensazo.ostadkarh.Activity.MainActivity;

import f.c.j_2;
import f.c.l.b_2;

import i.h0;

import java.io.IOException;

import l.x;

/**
 * Handles an insert reply. On success it opens MainActivity and clears the back stack; otherwise
 * it shows an error. The reply text is stored on the presenter.
 */
public class NavigateOnInsertObserver implements j_2 {
    public final LoginPresenter presenter;

    public NavigateOnInsertObserver(LoginPresenter presenter) {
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
            // All whitespace is removed before comparing, so a reply padded with spaces or
            // newlines still matches "insertIsOk".
            presenter.responseText = presenter.responseText.replaceAll("\\s+", "");
            Log.i("tttd", presenter.responseText + "");

            if (presenter.responseText.equals("insertIsOk")) {
                presenter.view.setLoading(false);
                presenter.view.showMessage("فاکتور شما پذیرفته شد");
                Intent intent = new Intent(presenter.activity, MainActivity.class);
                presenter.activity.startActivity(intent);
                // Finishes this activity and the ones below it with the same affinity, so Back
                // cannot return here.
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
    public void a(Throwable e) {
        presenter.view.setLoading(false);
        presenter.view.showMessage("خطا در برقراری ارتباط");
    }
}
