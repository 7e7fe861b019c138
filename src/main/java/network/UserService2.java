package network;

import com.library.common.http.BaseResponse;
import com.net.httpworker.entity.AbConfig;
import com.net.httpworker.entity.AdsViewData;
import com.net.httpworker.entity.AnchorListData;
import com.net.httpworker.entity.BlurMsgEntity;
import com.net.httpworker.entity.CallRecordData;
import com.net.httpworker.entity.DayBoxConfig;
import com.net.httpworker.entity.DayBoxData;
import com.net.httpworker.entity.FavAccessToken;
import com.net.httpworker.entity.LikeVisitorData;
import com.net.httpworker.entity.UserData;
import com.net.httpworker.entity.VersionData;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's calls about the user: login, profile, settings and the user's own records. */
public interface UserService2 {
    /** {token, login_type}: 1 Google id token, 2 Facebook token, 3 the device (visitor). */
    @POST("user/socialLogin")
    Observable<BaseResponse<UserData>> socialLogin(@Body RequestBody body);

    /** {email, password}. */
    @POST("user/pwdLogin")
    Observable<BaseResponse<UserData>> pwdLogin(@Body RequestBody body);

    @POST("user/info")
    Observable<BaseResponse<UserData>> getUserInfo(@Body RequestBody body);

    /** {nickname | gender | introduction | birthday | pic}, or {query_type, extra_info} to ask leave. */
    @POST("user/update")
    Observable<BaseResponse<Object>> updateProfile(@Body RequestBody body);

    @POST("user/update")
    Observable<BaseResponse<Object>> updateUserInfo(@Body RequestBody body);

    @POST("user/favLanguages")
    Observable<BaseResponse<FavAccessToken>> getFavLogIn(@Body RequestBody body);

    /** {language}. */
    @POST("user/setFavLanguage")
    Observable<BaseResponse<Object>> setFavLanguage(@Body RequestBody body);

    @POST("user/fcmToken")
    Observable<BaseResponse<Object>> uploadFcmToken(@Body RequestBody body);

    @POST("user/beLike")
    Observable<BaseResponse<Object>> sendBeLike(@Body RequestBody body);

    @POST("user/likeVisitors")
    Observable<BaseResponse<LikeVisitorData>> getLikeVisitors(@Body RequestBody body);

    @POST("user/abConfig")
    Observable<BaseResponse<AbConfig>> getAbConfig(@Body RequestBody body);

    @POST("ad/viewPage")
    Observable<BaseResponse<AdsViewData>> getAdsView(@Body RequestBody body);

    @POST("dayBox/config")
    Observable<BaseResponse<DayBoxConfig>> getDayBoxConfig(@Body RequestBody body);

    @POST("dayBox/open")
    Observable<BaseResponse<DayBoxData>> getDayBox(@Body RequestBody body);

    @POST("call/records")
    Observable<BaseResponse<CallRecordData>> getCallRecords(@Body RequestBody body);

    @POST("match/history")
    Observable<BaseResponse<AnchorListData>> matchHistory(@Body RequestBody body);

    /** {type, anchor_id, card_type, content_id}: spends a card. */
    @POST("store/order")
    Observable<BaseResponse<BlurMsgEntity>> order(@Body RequestBody body);

    /** {invite_code}: binds the code of the account that invited this one. */
    @POST("user/bindInviteCode")
    Observable<BaseResponse<Object>> bindInviteCode(@Body RequestBody body);

    /** {type, target_id, reason}: reports a user. */
    @POST("user/report")
    Observable<BaseResponse<Object>> report(@Body RequestBody body);

    @POST("app/version")
    Observable<BaseResponse<VersionData>> checkVersion(@Body RequestBody body);
}
