/*
 * A one-shot CountDownTimer whose onFinish carries out a work-status change. It first shows the
 * overlay, then branches on the direction name saved on the fragment. "RIGHT" opens a dialog that
 * collects a description and sends it with reportNotWorking; any other value sends reportWorking
 * at once. Both requests count a body that equals "ok" after whitespace is removed as success. Any
 * other body, an unsuccessful response or a failure shows a toast and moves the switch back to the
 * side it came from. The request callbacks and the dialog's cancel button hide the overlay.
 */
package app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.network.ApiClient;
import app.network.ServiceApi;
import app.ui.ToastHelper;

import androidx.appcompat.app.AlertDialog;

import com.rensazo.ostadkarh.Class.MadMonsterEditText;
import com.rensazo.ostadkarh.R;

import okhttp3.ResponseBody;

import io.ghyeok.belsarix.widget.BelsaRix;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusDialogTimer extends CountDownTimer {

    /**
     * Supplies the fragment, overlay, toast helper, login and switch used by every branch.
     */
    public final ProfileSwitchListener listener;

    public StatusDialogTimer(ProfileSwitchListener listener, long millisInFuture,long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    /**
     * Left empty; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        listener.blurAnimator.startBlurAnimation();
        // switchDirection is always set by ProfileSwitchListener just before this timer starts.
        if (listener.fragment.switchDirection.equals("RIGHT")) {
            // getActivity() is null once the fragment is detached; the dialog is then skipped.
            if (listener.fragment.getActivity() != null) {
                Display display = ((WindowManager) listener.fragment.getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // Width is two-thirds of the screen, e.g. 1080 px gives 720; the variable is then
                // reused for the screen height, e.g. 1920 px, half of which (960) becomes the
                // dialog height.
                DisplayMetrics displayMetrics = new DisplayMetrics();display.getMetrics(displayMetrics);int width = displayMetrics.widthPixels;listener.fragment.dialogWidth = (int) (width / 1.5);width = displayMetrics.heightPixels;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(listener.fragment.getActivity());
                View dialogView = listener.fragment.getLayoutInflater().inflate(R.layout.chera_car_nemikonam_layout, null);dialogBuilder.setView(dialogView);
                final AlertDialog dialog = dialogBuilder.create();
                // Touches outside the dialog do not close it, so it is left through its buttons.
                dialog.show();dialog.setCanceledOnTouchOutside(false);
                // The window is sized after show(), making it dialogWidth by half the screen
                // height.
                dialog.getWindow().setBackgroundDrawableResource( R.color.myColor);dialog.getWindow().setLayout(listener.fragment.dialogWidth, width / 2);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {public void onDismiss(DialogInterface dialog) {}});

                final LinearLayout cancel = dialogView.findViewById(R.id.btncansel);
                final LinearLayout send = dialogView.findViewById(R.id.btn_send);
                final MadMonsterEditText description = dialogView.findViewById(R.id.description);
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an exactly empty text is refused; the dialog stays open and the
                        // overlay stays shown until the user sends or cancels.
                        if (description.getText().toString().equals("")) {
                            listener.toastHelper.showToast("لطفا توضیحات را وارد کنید");
                        } else {
                            ApiClient.getClient().create(ServiceApi.class).reportNotWorking(listener.login, description.getText().toString()).enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            // The dialog closes before the body is read; string()
                                            // can throw IOException, and stripping whitespace
                                            // turns e.g. "ok\n" into "ok".
                                            dialog.cancel();listener.fragment.sendResult = response.body().string();listener.fragment.sendResult = listener.fragment.sendResult.replaceAll("\\s+", "");
                                            // On "ok" the switch stays RIGHT; any other body moves
                                            // it back to LEFT.
                                            if (listener.fragment.sendResult.equals("ok")) {listener.blurAnimator.hideOverlay();listener.toastHelper.showToast("عملیات با موفقیت انجام شد");}
                                            else {listener.belsaRix.setDirection(BelsaRix.Direction.LEFT, true, false);listener.toastHelper.showToast("خطا در انجام عملیات");listener.blurAnimator.hideOverlay();}
                                        } catch (IOException e1) {e1.printStackTrace();listener.belsaRix.setDirection(BelsaRix.Direction.LEFT, true, false);listener.toastHelper.showToast("خطا در برقراری ارتباط");listener.blurAnimator.hideOverlay();}
                                    } else {
                                        // An unsuccessful response also returns the switch to LEFT
                                        // and closes the dialog.
                                        listener.toastHelper.showToast("خطا در برقراری ارتباط");
                                        listener.belsaRix.setDirection(BelsaRix.Direction.LEFT, false, false);
                                        listener.blurAnimator.hideOverlay();
                                        dialog.cancel();
                                    }
                                }
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    listener.toastHelper.showToast("خطا در برقراری ارتباط");
                                    listener.belsaRix.setDirection(BelsaRix.Direction.LEFT, false, false);
                                    listener.blurAnimator.hideOverlay();
                                    dialog.cancel();
                                }
                            });
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling counts as undoing the change: the overlay goes away and the
                        // switch returns to LEFT.
                        listener.blurAnimator.hideOverlay();
                        listener.belsaRix.setDirection(BelsaRix.Direction.LEFT, true, false);
                        dialog.cancel();
                    }
                });
            }
        } else {
            // Reached for "LEFT", the only other name ProfileSwitchListener stores.
            ApiClient.getClient().create(ServiceApi.class).reportWorking(listener.login).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            // Same normalization as sendResult, e.g. " ok " becomes "ok".
                            listener.fragment.actionResult = response.body().string();listener.fragment.actionResult = listener.fragment.actionResult.replaceAll("\\s+", "");
                            // On "ok" the switch stays LEFT; any other body, read error or failure
                            // below moves it back to RIGHT.
                            if (listener.fragment.actionResult.equals("ok")) {listener.blurAnimator.hideOverlay();listener.toastHelper.showToast("عملیات با موفقیت انجام شد");}
                            else {listener.blurAnimator.hideOverlay();listener.belsaRix.setDirection(BelsaRix.Direction.RIGHT, true, false);listener.toastHelper.showToast("خطا در انجام عملیات");}
                        } catch (IOException e1) {e1.printStackTrace();listener.blurAnimator.hideOverlay();listener.belsaRix.setDirection(BelsaRix.Direction.RIGHT, true, false);listener.toastHelper.showToast("خطا در برقراری ارتباط");}
                    } else {
                        listener.blurAnimator.hideOverlay();
                        listener.belsaRix.setDirection(BelsaRix.Direction.RIGHT, true, false);
                        listener.toastHelper.showToast("خطا در برقراری ارتباط");
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    listener.blurAnimator.hideOverlay();
                    listener.belsaRix.setDirection(BelsaRix.Direction.RIGHT, true, false);
                    listener.toastHelper.showToast("خطا در برقراری ارتباط");
                }
            });
        }
    }
}
