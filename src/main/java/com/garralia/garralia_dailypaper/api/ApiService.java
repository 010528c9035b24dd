/*
 * Declares the app's HTTP endpoints as Retrofit calls, each returning an RxJava Observable that
 * emits the parsed response type. The form-encoded calls send the access token as a form field.
 * They also take a caller-supplied Cache-Control header, so each caller picks the caching policy
 * per request. The two add calls work differently: they send the token as an accessToken header
 * and the whole report as an OkHttp RequestBody. The SMS-code request and the code login come
 * first. The project, menu, report, QR and reflection calls all need the token obtained after
 * login.
 */
package com.garralia.garralia_dailypaper.api;

import com.garralia.garralia_dailypaper.been.DayReadData;
import com.garralia.garralia_dailypaper.been.LoginData;
import com.garralia.garralia_dailypaper.been.LoginSuccessData;
import com.garralia.garralia_dailypaper.been.MenuData;
import com.garralia.garralia_dailypaper.been.ProjectData;
import com.garralia.garralia_dailypaper.been.QrConfirmBeen;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.ReflectDayData;
import com.garralia.garralia_dailypaper.been.ReflectStatisticsData;
import com.garralia.garralia_dailypaper.been.ReflectTotalData;
import com.garralia.garralia_dailypaper.been.WeekReadData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every path starts with a slash, so Retrofit resolves it against the root of the client's base
 * URL and drops any path segment on that base. Report lists take a date1/date2 range as strings.
 * Reflection calls identify the user by an int employeeId alongside the token. commitReflectId
 * sends all chosen option ids in a single reachAimIds string field.
 */
public interface ApiService {

    /**
     * 1获取手机验证码
     *
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST("/work/api/user/loginSms.do")
    Observable<LoginData> getLoginSms(@Header("Cache-Control") String cacheControl,
                                      @Field("mobile") String mobile);

    /**
     * 2手机号、验证码登录
     *
     * @param mobile 手机号
     * @param vcode  验证码
     */
    @FormUrlEncoded
    @POST("/work/api/user/loginBySms.do")
    Observable<LoginSuccessData> getLoginBySms(@Header("Cache-Control") String cacheControl,
                                               @Field("mobile") String mobile,
                                               @Field("vcode") String vcode,
                                               @Field("udid") String udid
    );

    /**
     * 3获取项目列表信息
     *
     * @param accessToken 登陆成功后的accessToken
     */
    @FormUrlEncoded
    @POST("/work/api/project/list.do")
    Observable<ProjectData> getProject(@Header("Cache-Control") String cacheControl,
                                       @Field("accessToken") String accessToken
    );

    /**
     * 4获取菜单信息
     *
     * @param accessToken 登陆成功后的accessToken
     */
    @FormUrlEncoded
    @POST("/work/api/user/menus.do")
    Observable<MenuData> getMenu(@Header("Cache-Control") String cacheControl,
                                 @Field("accessToken") String accessToken
    );

    /**
     * 5二维码登录
     *
     * @param accessToken 登陆成功后的accessToken
     * @param uuid        二维码扫码登陆之后返回的UUID
     */
    @FormUrlEncoded
    @POST("/work/api/user/loginConfirm.do")
    Observable<QrConfirmBeen> getQrLogin(@Header("Cache-Control") String cacheControl,
                                         @Field("accessToken") String accessToken,
                                         @Field("uuid") String uuid
    );

    /**
     * 6二维码扫码确认
     *
     * @param accessToken 登陆成功后的accessToken
     * @param uuid        二维码扫码登陆之后返回的UUID
     */
    @FormUrlEncoded
    @POST("/work/api/user/loginScanConfirm.do")
    Observable<QrConfirmBeen> getQrScanLogin(@Header("Cache-Control") String cacheControl,
                                             @Field("accessToken") String accessToken,
                                             @Field("uuid") String uuid
    );

    /**
     * 7获取日报列表
     */
    @FormUrlEncoded
    @POST("/work/api/plan/day/userlist.do")
    Observable<DayReadData> getDayList(@Header("Cache-Control") String cacheControl,
                                       @Field("accessToken") String accessToken,
                                       @Field("date1") String date1,
                                       @Field("date2") String date2
    );

    /**
     * 8获取周报列表信息
     */
    @FormUrlEncoded
    @POST("/work/api/plan/week/userlist.do")
    Observable<WeekReadData> getWeekReadContent(@Header("Cache-Control") String cacheControl,
                                                @Field("accessToken") String accessToken,
                                                @Field("date1") String date1,
                                                @Field("date2") String date2
    );

    /**
     * 9添加周报信息
     */
    @POST("/work/api/plan/week/add.do")
    Observable<ReflectCommitData> getAddWeekContent(@Header("accessToken") String accessToken,
                                                    @Body RequestBody requestBody
    );

    /**
     * 10添加日报信息
     */
    @POST("/work/api/plan/day/add.do")
    Observable<ReflectCommitData> getAddDayContent(@Header("accessToken") String accessToken,
                                                   @Body RequestBody requestBody
    );

    /**
     * 10获取感悟列表
     *
     * @param cacheControl           缓存的配置
     * @param accessToken            token
     * @param employeeId             上传人员id
     */
    @FormUrlEncoded
    @POST("/work/api/aim/listByUser.do")
    Observable<ReflectDayData> getReflectList(@Header("Cache-Control") String cacheControl,
                                              @Field("accessToken") String accessToken,
                                              @Field("employeeId") int employeeId,
                                              @Field("searchDate") String ymd
    );
    /**
     * 10获取感悟汇总
     *
     * @param cacheControl           缓存的配置
     * @param accessToken            token
     * @param employeeId             上传人员id
     */

    @FormUrlEncoded
    @POST("/work/api/aim/totalByUser.do")
    Observable<ReflectTotalData> getReflectAll(@Header("Cache-Control") String cacheControl,
                                               @Field("accessToken") String accessToken,
                                               @Field("employeeId") int employeeId,
                                               @Field("sDate") String sDate,
                                               @Field("eDate") String eDate
    );

    /**
     * 12获取感悟月度统计
     *
     * @param cacheControl           缓存的配置
     * @param accessToken            token
     * @param employeeId             上传人员id
     * @param searchYM               要查询的年和月的日期
     */
    @FormUrlEncoded
    @POST("/work/api/aim/totalByYM.do")
    Observable<ReflectStatisticsData> getReflectStatistics(@Header("Cache-Control") String cacheControl,
                                                           @Field("accessToken") String accessToken,
                                                           @Field("employeeId") int employeeId,
                                                           @Field("searchYM") String searchYM
    );
    /**
     * 11上传感悟
     *@param cacheControl           缓存的配置
     * @param accessToken            token
     * @param reachAimIds            感悟选项id
     */
    @FormUrlEncoded
    @POST("/work/api/aim/saveByReachAimIds.do")
    Observable<ReflectCommitData> commitReflectId(@Header("Cache-Control") String cacheControl,
                                                  @Field("accessToken") String accessToken,
                                                  @Field("reachAimIds") String reachAimIds
    );

}
