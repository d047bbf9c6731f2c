package com.rensazo.ostadkarh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensazo.ostadkarh.Activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps the order-list tests share: main screen, a list circle, a row button, a dialog, the toast. */
public abstract class OrdersTestBase extends AppTestBase {

    protected MainActivity openMain(String phone) {
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.currentScreen.equals("home") && prefs().getString("level", null) != null);
        return main;
    }

    /** Clicks a circle of the main screen and waits for its list to show its rows. */
    protected RecyclerView openList(MainActivity main, int circleId, int rows) {
        main.findViewById(circleId).performClick();
        waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.MyRec);
            return list != null && list.getAdapter() != null && list.getChildCount() == rows;
        });
        return main.findViewById(R.id.MyRec);
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a view and returns the activity it starts. */
    protected static Intent started(Activity from, View clicked) {
        clicked.performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    protected static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types a reason into the latest dialog and presses its send button. */
    protected static Dialog sendReason(String reason) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.description)).setText(reason);
        dialog.findViewById(R.id.btn_send).performClick();
        return dialog;
    }

}
