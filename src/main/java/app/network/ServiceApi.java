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

import f.c.i_2;

import i.h0;

import java.util.List;

import app.http.annotations.d_2;
import app.http.annotations.h_2;
import app.http.annotations.k_2;
import app.http.annotations.p;

import l.x;

/**
 * Every request sends "Cache-control: no-cache", which tells HTTP caches to check with the server
 * before reusing a stored response, so status lists stay current. The parameter strings differ
 * across endpoints for the same kind of value: "phone", "mobile" and "tel" all appear. Change a
 * string only together with the matching server script.
 */
public interface ServiceApi {

    /**
     * Marked with k_2, unlike every other method here, which uses d_2.
     */
    @k_2("insertTicket.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> insertTicket(@p("mobile") String mobile, @p("ticket") String ticket);

    @d_2("showCitiForSpin.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<NamedItem>> getCitiesForSpin();

    @d_2("getWarenty.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> getWarranty();

    @d_2("insertNewUser.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> insertNewUser(
            @p("phoneNumber") String phoneNumber,
            @p("name") String name,
            @p("history") String history,
            @p("citiId") String citiId);

    /**
     * This method and insertFactorAndChangeOrderStatus return i_2<x<h0>> instead of l.b_2, so
     * their callers handle a different return type.
     */
    @d_2("sendInfoForCustomer.php")
    @h_2({"Cache-control: no-cache"})
    i_2<x<h0>> sendInfoForCustomer(
            @p("mobile") String mobile,
            @p("mablaghKol") String mablaghKol,
            @p("random") String random,
            @p("name") String name,
            @p("order_id") String order_id);

    /**
     * Script names are kept exactly as spelled, for example chekeBlock.php behind checkBlock; they
     * do not follow the Java method names.
     */
    @d_2("chekeBlock.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> checkBlock(@p("tel") String tel);

    @d_2("chekeSignin.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> checkSignin(
            @p("tel") String tel,
            @p("random") String random);

    @d_2("acceptService.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> acceptService(
            @p("mobile") String mobile,
            @p("order_id") String order_id);

    @d_2("showComments.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<PointHistory>> getComments(@p("phone") String phoneNumber);

    @d_2("showInfoUserSpaciol.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> getSpecialUserInfo(@p("phone") String phoneNumber);

    @d_2("answerQuestion.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<FaqItem>> getQuestions(@p("order_id") String order_id);

    @d_2("showFactore.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<PriceItem>> getFactors(@p("order_id") String order_id);

    @d_2("reasonBargashati.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<TicketRecord> getReturnReason(@p("order_id") String order_id);

    @d_2("reasonRad.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<NoteItem> getRejectReason(@p("order_id") String order_id);

    @d_2("reasonCancel.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<NewsItem> getCancelReason(@p("order_id") String order_id);

    @d_2("working.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> reportWorking(@p("phone") String phoneNumber);

    @d_2("darHalAnjam.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<OrderDetail>> getInProgressOrders(@p("phone") String phoneNumber);

    @d_2("notWork.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> reportNotWorking(@p("mobile") String mobile, @p("description") String description);

    @d_2("showInfoUser.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<ShopInfo> getUserInfo(@p("mobile") String mobile);

    @d_2("rad.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<RadOrder>> getRejections(@p("phone") String phoneNumber);

    @d_2("ticket.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<Ticket>> getTickets(@p("mobile") String mobile);

    /**
     * This endpoint takes "orderId" where the others take "order_id".
     */
    @d_2("radKardan.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> submitKardanRejection(
            @p("orderId") String order_id,
            @p("description") String description);

    @d_2("tamam.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<Order>> getCompletedOrders(@p("phone") String phoneNumber);

    @d_2("barghashti.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<ServiceOrder>> getReturns(@p("phone") String phoneNumber);

    @d_2("darDastres.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<DescribedOrder>> getDarDastres(@p("phone") String phoneNumber);

    @d_2("laghvShode.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<List<CompactOrder>> getCancelledOrders(@p("phone") String phoneNumber);

    @d_2("laghv.php")
    @h_2({"Cache-control: no-cache"})
    l.b_2<h0> cancelOrder(
            @p("mobile") String mobile,
            @p("description") String description,
            @p("order_id") String order_id);

    /**
     * Each of the nine values, amounts and percentages included, is sent as a string; the caller
     * does any number formatting.
     */
    @d_2("insertFactoreAndChangeOrderStatuse.php")
    @h_2({"Cache-control: no-cache"})
    i_2<x<h0>> insertFactorAndChangeOrderStatus(
            @p("warranty") String warranty,
            @p("mablaghKol") String mablaghKol,
            @p("phone") String phoneNumber,
            @p("vasile") String vasile,
            @p("ayabZahab") String ayabZahab,
            @p("order_id") String order_id,
            @p("darsadSodOstadkar") String darsadSodOstadkar,
            @p("darsadPardakhtiBePanel") String darsadPardakhtiBePanel,
            @p("description") String description);
}
