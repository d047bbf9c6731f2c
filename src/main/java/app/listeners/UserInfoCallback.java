/*
 * Retrofit callback for a user-info request. On a successful response it starts a block-status
 * request, parses the JSON body, stores level and warranty in the activity's preferences, and sets
 * the ticket and comment badges. The stored call is cancelled after every response, successful or
 * not. A network failure only shows a toast.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.rensazo.ostadkarh.Activity.MainActivity;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoCallback implements Callback<ResponseBody> {

    public final MainActivity activity;
    public final String login;
    public final String ticketOffset;
    public final String commentOffset;
    public final Call<ResponseBody> call;

    public UserInfoCallback(final MainActivity activity, final String login, final String ticketOffset,
                            final String commentOffset, final Call<ResponseBody> call) {
        this.activity = activity;
        this.login = login;
        this.ticketOffset = ticketOffset;
        this.commentOffset = commentOffset;
        this.call = call;
    }


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful())
            try {
                // The block-status request goes out before the body is parsed, so it is sent even
                // if parsing later fails.
                MainActivity.requestBlockStatus(this.activity, login);
                JSONObject jsonObject = new JSONObject(response.body().string());

                activity.level = jsonObject.getString("level");
                String warrantyUser = jsonObject.getString("warranty");

                // apply writes asynchronously; level is also kept in memory on the activity.
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("level", activity.level);
                editor.putString("WarrantyUser", warrantyUser);
                editor.apply();

                // Badge counts are shown relative to the given offsets when present
                if(ticketOffset != null){
                    // The badge shows total minus offset; for example numTicket "7" with
                    // ticketOffset "5" shows 2. Both strings must parse as integers.
                    int readTickets = Integer.parseInt(ticketOffset);
                    int allTickets = Integer.parseInt(jsonObject.getString("numTicket"));
                    // Index 3 is the ticket tab and 2 the comments tab, matching the ids handled
                    // in TabSelectedListener.
                    activity.bottomNavigation.setCount(3,String.valueOf(allTickets - readTickets));
                } else {
                    activity.bottomNavigation.setCount(3, jsonObject.getString("numTicket"));
                }


                if(commentOffset != null){
                    int readComments = Integer.parseInt(commentOffset);
                    int allComments = Integer.parseInt(jsonObject.getString("numComment"));
                    activity.bottomNavigation.setCount(2,String.valueOf(allComments - readComments));
                } else {
                    activity.bottomNavigation.setCount(2, jsonObject.getString("numComment"));
                }

            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }

        // This runs outside the success check, so error responses cancel the call too.
        this.call.cancel();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.toaster.showToast("خطا در برقراری ارتباط");
    }
}
