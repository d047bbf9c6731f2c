/*
 * Declares the server endpoints that the Retrofit instance from ApiClient.getClient() turns into
 * working calls. Each method sends its arguments as URL query parameters under the names given in
 * @Query, which are not always the Java parameter names. Every method carries a Cache-control:
 * no-cache header. Methods typed with ResponseBody hand back the raw body for the caller to read.
 * The others have the body parsed by the Gson converter into one model object or a list of them.
 */
package app.network;

import app.model.CompactOrder;
import app.model.DescribedOrder;
import app.model.FaqItem;
import app.model.NamedItem;
import app.model.NewsItem;
import app.model.NoteItem;
import app.model.Order;
import app.model.OrderDetail;
import app.model.PointHistory;
import app.model.PriceItem;
import app.model.RadOrder;
import app.model.ServiceOrder;
import app.model.ShopInfo;
import app.model.Ticket;
import app.model.TicketRecord;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;
import retrofit2.Response;

public interface ServiceApi {

    /**
     * Marked with POST, unlike every other method here, which uses GET.
     */
    @POST("insertTicket.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> insertTicket(@Query("mobile") String mobile, @Query("ticket") String ticket);

    @GET("showCitiForSpin.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<NamedItem>> getCitiesForSpin();

    @GET("getWarenty.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> getWarranty();

    /**
     * Query parameters follow the declaration order; for example, insertNewUser("0912", "N", "x",
     * "3") requests insertNewUser.php?phoneNumber=0912&name=N&history=x&citiId=3, and Retrofit
     * leaves out any parameter whose value is null.
     */
    @GET("insertNewUser.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> insertNewUser(
            @Query("phoneNumber") String phoneNumber,
            @Query("name") String name,
            @Query("history") String history,
            @Query("citiId") String citiId);

    /**
     * This method and insertFactorAndChangeOrderStatus return a Single instead of a Call, so
     * their callers handle a different return type.
     */
    @GET("sendInfoForCustomer.php")
    @Headers({"Cache-control: no-cache"})
    Single<Response<ResponseBody>> sendInfoForCustomer(
            @Query("mobile") String mobile,
            @Query("mablaghKol") String mablaghKol,
            @Query("random") String random,
            @Query("name") String name,
            @Query("order_id") String order_id);

    @GET("chekeBlock.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> checkBlock(@Query("tel") String tel);

    /**
     * For example, checkSignin("123", "9") requests chekeSignin.php?tel=123&random=9.
     */
    @GET("chekeSignin.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> checkSignin(
            @Query("tel") String tel,
            @Query("random") String random);

    @GET("acceptService.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> acceptService(
            @Query("mobile") String mobile,
            @Query("order_id") String order_id);

    /**
     * The Java argument is sent under the key "phone", and the same holds for every method below
     * whose parameter is named phoneNumber.
     */
    @GET("showComments.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<PointHistory>> getComments(@Query("phone") String phoneNumber);

    @GET("showInfoUserSpaciol.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> getSpecialUserInfo(@Query("phone") String phoneNumber);

    @GET("answerQuestion.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<FaqItem>> getQuestions(@Query("order_id") String order_id);

    @GET("showFactore.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<PriceItem>> getFactors(@Query("order_id") String order_id);

    /**
     * Unlike the list endpoints, this method and the two after it expect one JSON object per
     * order, which is parsed into a single model instance.
     */
    @GET("reasonBargashati.php")
    @Headers({"Cache-control: no-cache"})
    Call<TicketRecord> getReturnReason(@Query("order_id") String order_id);

    @GET("reasonRad.php")
    @Headers({"Cache-control: no-cache"})
    Call<NoteItem> getRejectReason(@Query("order_id") String order_id);

    @GET("reasonCancel.php")
    @Headers({"Cache-control: no-cache"})
    Call<NewsItem> getCancelReason(@Query("order_id") String order_id);

    @GET("working.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> reportWorking(@Query("phone") String phoneNumber);

    @GET("darHalAnjam.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<OrderDetail>> getInProgressOrders(@Query("phone") String phoneNumber);

    /**
     * The phone number goes out under "mobile" here, but under "phone" in reportWorking.
     */
    @GET("notWork.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> reportNotWorking(@Query("mobile") String mobile, @Query("description") String description);

    /**
     * Expects a single JSON object, which is parsed into one ShopInfo rather than a list.
     */
    @GET("showInfoUser.php")
    @Headers({"Cache-control: no-cache"})
    Call<ShopInfo> getUserInfo(@Query("mobile") String mobile);

    @GET("rad.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<RadOrder>> getRejections(@Query("phone") String phoneNumber);

    @GET("ticket.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<Ticket>> getTickets(@Query("mobile") String mobile);

    /**
     * The order id is sent under "orderId", not under "order_id" as in the other order-keyed
     * methods.
     */
    @GET("radKardan.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> submitKardanRejection(
            @Query("orderId") String order_id,
            @Query("description") String description);

    @GET("tamam.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<Order>> getCompletedOrders(@Query("phone") String phoneNumber);

    @GET("barghashti.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<ServiceOrder>> getReturns(@Query("phone") String phoneNumber);

    @GET("darDastres.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<DescribedOrder>> getDarDastres(@Query("phone") String phoneNumber);

    @GET("laghvShode.php")
    @Headers({"Cache-control: no-cache"})
    Call<List<CompactOrder>> getCancelledOrders(@Query("phone") String phoneNumber);

    /**
     * All three values travel as query strings on a GET, so they appear in the request URL.
     */
    @GET("laghv.php")
    @Headers({"Cache-control: no-cache"})
    Call<ResponseBody> cancelOrder(
            @Query("mobile") String mobile,
            @Query("description") String description,
            @Query("order_id") String order_id);

    /**
     * The nine string parameters map one-to-one to query keys in declaration order. Amounts and
     * percentages are passed as strings, so any number formatting is up to the caller.
     */
    @GET("insertFactoreAndChangeOrderStatuse.php")
    @Headers({"Cache-control: no-cache"})
    Single<Response<ResponseBody>> insertFactorAndChangeOrderStatus(
            @Query("warranty") String warranty,
            @Query("mablaghKol") String mablaghKol,
            @Query("phone") String phoneNumber,
            @Query("vasile") String vasile,
            @Query("ayabZahab") String ayabZahab,
            @Query("order_id") String order_id,
            @Query("darsadSodOstadkar") String darsadSodOstadkar,
            @Query("darsadPardakhtiBePanel") String darsadPardakhtiBePanel,
            @Query("description") String description);
}
