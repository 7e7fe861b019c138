/*
 * Retrofit builds an implementation of this interface through ServiceFactory.create, turning each
 * method into one HTTP call. Paths have no leading slash, so they resolve under the path of
 * AppConfig.BASE_URL. Each method returns a cold Observable: nothing is sent until it is
 * subscribed, for example with a ResponseCallback, and subscribing twice sends the request twice.
 * Gson reads each answer into BaseResponse with the declared data type, and ServiceFactory's
 * interceptor adds the token header.
 */
package network;

import com.library.common.http.BaseResponse;
import com.net.httpworker.entity.AccountData;
import com.net.httpworker.entity.AdsData;
import com.net.httpworker.entity.AnchorData;
import com.net.httpworker.entity.AnchorListData;
import com.net.httpworker.entity.AppConfigData;
import com.net.httpworker.entity.CallStartData;
import com.net.httpworker.entity.ChargeDialogData;
import com.net.httpworker.entity.ConstellationInfo;
import com.net.httpworker.entity.ConstellationUserList;
import com.net.httpworker.entity.CountryData;
import com.net.httpworker.entity.MatchingInfoData;
import com.net.httpworker.entity.OrderData;
import com.net.httpworker.entity.Payment;
import com.net.httpworker.entity.Prize;
import com.net.httpworker.entity.RankData;
import com.net.httpworker.entity.SayHiData;
import com.net.httpworker.entity.SignInConfig;
import com.net.httpworker.entity.UserData;
import com.net.httpworker.entity.VipTaskData;
import com.net.httpworker.entity.VipTicketPopUpData;
import com.net.httpworker.entity.VipTicketStoreData;
import com.net.httpworker.entity.ad.ViewConfig;
import com.net.httpworker.entity.yx.BannerResponse;
import com.net.httpworker.entity.yx.YxNotifyResponse;
import com.net.httpworker.entity.yx.YxResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The backend's calls for hosts, home, matching, sign-in, ads, calls, store and yx. Bodies come from RequestParams. */
public interface ApiService {
    /**
     * Each body is a RequestParams JSON object sent as application/json; Retrofit passes a
     * RequestBody through without the Gson converter.
     */
    @POST("user/account")
    Observable<BaseResponse<AccountData>> getAccount(@Body RequestBody body);

    @POST("anchor/info")
    Observable<BaseResponse<AnchorData>> getAnchor(@Body RequestBody body);

    @POST("home/anchors")
    Observable<BaseResponse<AnchorListData>> getAnchorList(@Body RequestBody body);

    /**
     * Home banners; yx/banner answers with the same BannerResponse type.
     */
    @POST("home/banners")
    Observable<BaseResponse<BannerResponse>> getBannerList(@Body RequestBody body);

    /**
     * The data field is a JSON array here, so Gson reads it as a list.
     */
    @POST("home/rank")
    Observable<BaseResponse<List<RankData>>> getRankList(@Body RequestBody body);

    /**
     * This is the only GET call. type goes in the query string, so type 1 requests
     * home/languages?type=1 with no body.
     */
    @GET("home/languages")
    Observable<BaseResponse<CountryData>> getLanguageList(@Query("type") int type);

    @POST("home/sayHiList")
    Observable<BaseResponse<SayHiData>> getSayHiList(@Body RequestBody body);

    /**
     * Object leaves data untyped, so Gson reads it into whatever map, list or value the JSON
     * holds.
     */
    @POST("home/sayHi")
    Observable<BaseResponse<Object>> sayHi(@Body RequestBody body);

    @POST("home/recommendAnchor")
    Observable<BaseResponse<SayHiData>> getRecommendAnchor(@Body RequestBody body);

    @POST("match/info")
    Observable<BaseResponse<MatchingInfoData>> getMatchingInfo(@Body RequestBody body);

    /**
     * Both match calls answer with a ConstellationUserList, so the same list code can show either
     * result.
     */
    @POST("match/anchors")
    Observable<BaseResponse<ConstellationUserList>> getMatchAnchors(@Body RequestBody body);

    @POST("match/constellation")
    Observable<BaseResponse<ConstellationUserList>> matchConstellation(@Body RequestBody body);

    @POST("match/constellationInfo")
    Observable<BaseResponse<ConstellationInfo>> getConstellationInfo(@Body RequestBody body);

    @POST("vip/task")
    Observable<BaseResponse<VipTaskData>> getVipTask(@Body RequestBody body);

    @POST("vip/receiveDiamonds")
    Observable<BaseResponse<Object>> receiveDiamonds(@Body RequestBody body);

    @POST("sign/prizes")
    Observable<BaseResponse<Prize>> prizeList(@Body RequestBody body);

    @POST("sign/signIn")
    Observable<BaseResponse<Object>> signIn(@Body RequestBody body);

    @POST("sign/config")
    Observable<BaseResponse<SignInConfig>> getSignInConfig(@Body RequestBody body);

    @POST("common/ads")
    Observable<BaseResponse<AdsData>> getAds(@Body RequestBody body);

    @POST("common/appConfig")
    Observable<BaseResponse<AppConfigData>> getAppConfig(@Body RequestBody body);

    @POST("ad/viewConfig")
    Observable<BaseResponse<ViewConfig>> getViewConfig(@Body RequestBody body);

    @POST("ad/look")
    Observable<BaseResponse<Object>> lookAd(@Body RequestBody body);

    /**
     * AcceptCallObserver reads this answer: a success starts the call with data, and any other
     * answer refuses it with errorCode and errorMsg.
     */
    @POST("call/start")
    Observable<BaseResponse<CallStartData>> startCall(@Body RequestBody body);

    @POST("store/vipTicketPopUp")
    Observable<BaseResponse<VipTicketPopUpData>> getVipTicketPopUpData(@Body RequestBody body);

    @POST("store/vipTicketStore")
    Observable<BaseResponse<VipTicketStoreData>> getVipTicketStore(@Body RequestBody body);

    /**
     * data is a JSON array of payments, read as a list.
     */
    @POST("store/payments")
    Observable<BaseResponse<List<Payment>>> getPaymentList(@Body RequestBody body);

    /** {pop_code}. */
    @POST("store/popProducts")
    Observable<BaseResponse<ChargeDialogData>> getPopProducts(@Body RequestBody body);

    /** {product_id, payment_id, source}. */
    @POST("store/createOrder")
    Observable<BaseResponse<OrderData>> createOrder(@Body RequestBody body);

    /** {sku, purchase_token, pay_type}: the user's data after the purchase is credited. */
    @POST("store/confirmOrder")
    Observable<BaseResponse<UserData>> confirmOrder(@Body RequestBody body);

    @POST("yx/list")
    Observable<BaseResponse<YxResponse>> getYxList(@Body RequestBody body);

    @POST("yx/notify")
    Observable<BaseResponse<YxNotifyResponse>> getYxNotifyList(@Body RequestBody body);

    @POST("yx/banner")
    Observable<BaseResponse<BannerResponse>> getYxBanner(@Body RequestBody body);

    /** The customer-service page's address. */
    @POST("common/serviceLink")
    Observable<BaseResponse<String>> getServiceLink(@Body RequestBody body);
}
