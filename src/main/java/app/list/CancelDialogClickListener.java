/*
 * Handles the cancel button of a DarDastresAdapter row: it opens a dialog that asks for a reason
 * and sends a cancel request for that row's order. On an "ok" reply it reloads the list from the
 * server. It reads login, toastHelper, orders and activity from the adapter and writes result and
 * orders back to it, so the adapter's holder creation must have run first. Both network calls are
 * asynchronous Retrofit enqueues, and the second one starts only from inside the first one's
 * success path.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rensazo.ostadkarh.Class.MadMonsterEditText;
import com.rensazo.ostadkarh.R;

import app.model.DescribedOrder;
import app.network.ApiClient;
import app.network.ServiceApi;

import androidx.appcompat.app.AlertDialog;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelDialogClickListener implements View.OnClickListener {
    public final DarDastresAdapter adapter;
    public final int position;

    public CancelDialogClickListener(DarDastresAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no activity there is nothing to host the dialog, so the click does nothing.
        if (adapter.activity != null) {
            Display display = ((WindowManager) adapter.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            // The screen size in pixels is read here so the dialog can be sized relative to it
            // below.
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
            LayoutInflater inflater = adapter.activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dardastres_dalil_laghv, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Tapping outside does not close the dialog; the cancel and send buttons do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.myColor);
            // Width is the screen width divided by 1.3 and truncated, and height is half the
            // screen; on a 1080 by 1920 screen that gives 830 by 960 pixels.
            dialog.getWindow().setLayout((int) (width / 1.3), height / 2);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
            final LinearLayout cancelButton = dialogView.findViewById(R.id.btncansel);
            final LinearLayout sendButton = dialogView.findViewById(R.id.btn_send);
            final MadMonsterEditText description = dialogView.findViewById(R.id.description);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty reason shows a toast and sends no request; a reason made only of
                    // spaces is not empty and is sent.
                    if (description.getText().toString().equals("")) {
                        adapter.toastHelper.showToast("لطفا توضیحات را وارد کنید");
                    } else {
                        ServiceApi apiInterface = ApiClient.getClient().create(ServiceApi.class);
                        // login and toastHelper are only set in the adapter's onCreateViewHolder. They
                        // are present here because the click comes from a created holder.
                        Call<ResponseBody> call = apiInterface.cancelOrder(adapter.login, description.getText().toString(), adapter.orders.get(position).orderId);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // If the server answers with a non-success status, nothing happens
                                // here: no toast is shown and the dialog stays open.
                                if (response.isSuccessful()) {
                                    try {
                                        // The dialog is closed before the body is read, so it is
                                        // gone even if reading fails.
                                        dialog.cancel();
                                        adapter.result = response.body().string();
                                        // All whitespace is removed before the comparison, so a
                                        // body of ok followed by a newline still matches "ok".
                                        adapter.result = adapter.result.replaceAll("\\s+", "");
                                        if (adapter.result.equals("ok")) {
                                            ServiceApi apiInterface = ApiClient.getClient().create(ServiceApi.class);
                                            // The list is fetched again from the server with the
                                            // same login, rather than the row being removed
                                            // locally.
                                            Call<List<DescribedOrder>> reloadCall = apiInterface.getDarDastres(adapter.login);
                                            reloadCall.enqueue(new Callback<List<DescribedOrder>>() {
                                                @SuppressLint("WrongConstant")
                                                @Override
                                                public void onResponse(Call<List<DescribedOrder>> call, Response<List<DescribedOrder>> response) {
                                                    if (response.isSuccessful()) {
                                                        adapter.toastHelper.showToast("عملیات با موفقیت انجام شد");
                                                        // The old list object is emptied, the field is then
                                                        // pointed at the server's list, and
                                                        // notifyDataSetChanged redraws every row from it.
                                                        adapter.orders.clear();
                                                        adapter.orders = response.body();
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<List<DescribedOrder>> call, Throwable t) {
                                                    adapter.toastHelper.showToast("خطا در برقراری ارتباط");
                                                }
                                            });
                                        } else
                                            adapter.toastHelper.showToast("خطا در انجام عملیات");
                                    } catch (IOException e) {
                                        // Reading the body can throw IOException; it is only
                                        // printed, and no toast is shown.
                                        e.printStackTrace();
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // Unlike a non-success status, a failed connection closes the
                                // dialog as well as showing a toast.
                                adapter.toastHelper.showToast("خطا در برقراری ارتباط");
                                dialog.cancel();
                            }
                        });
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
        }
    }
}
