package app.listeners;

import android.content.SharedPreferences;

import com.rensazo.ostadkarh.Activity.MainActivity;

import i.h0;

import java.io.IOException;

import l.b_2;
import l.d_2;
import l.x;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the user-info response. It stores level and warranty in prefs and passes the ticket and
 * comment counts to bottomNavigation for items 3 and 2.
 */
public class UserInfoCallback implements d_2<h0> {

    public final MainActivity activity;
    public final String requestTag;
    public final String ticketOffset;
    public final String commentOffset;
    public final b_2<h0> call;

    public UserInfoCallback(final MainActivity activity, final String requestTag, final String ticketOffset,
                            final String commentOffset, final b_2<h0> call) {
        this.activity = activity;
        this.requestTag = requestTag;
        this.ticketOffset = ticketOffset;
        this.commentOffset = commentOffset;
        this.call = call;
    }


    @Override
    public void a(b_2<h0> call, x<h0> response) {
        // A non-success response skips all parsing, but the call is still cancelled below.
        if (response.a())
            try {
                // Started before parsing, so the block-status request goes out even if the body
                // fails to parse.
                MainActivity.requestBlockStatus(this.activity, requestTag);
                JSONObject jsonObject = new JSONObject(response.b.q());

                // A missing key throws JSONException, which skips the prefs write and both counts.
                activity.savedValue = jsonObject.getString("level");
                String warrantyUser = jsonObject.getString("warranty");

                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("level", activity.savedValue);
                editor.putString("WarrantyUser", warrantyUser);
                editor.apply();

                // Badge counts are shown relative to the given offsets when present
                if(ticketOffset != null){
                    // The count is shown minus the offset. Example: offset "2" and numTicket "5"
                    // give "3".
                    int x = Integer.parseInt(ticketOffset);
                    int y = Integer.parseInt(jsonObject.getString("numTicket"));
                    activity.bottomNavigation.a(3,String.valueOf(y - x));
                } else {
                    activity.bottomNavigation.a(3, jsonObject.getString("numTicket"));
                }


                if(commentOffset != null){
                    int a = Integer.parseInt(commentOffset);
                    int b = Integer.parseInt(jsonObject.getString("numComment"));
                    activity.bottomNavigation.a(2,String.valueOf(b - a));
                } else {
                    activity.bottomNavigation.a(2, jsonObject.getString("numComment"));
                }

            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }

        // Runs whether the response succeeded, failed or failed to parse.
        this.call.cancel();
    }

    @Override
    public void a(b_2<h0> call, Throwable t) {
        activity.toaster.a("خطا در برقراری ارتباط");
    }
}
