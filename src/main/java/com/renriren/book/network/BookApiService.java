package com.renriren.book.network;

import com.renriren.book.network.dto.AddUserDTO;
import com.renriren.dance.user.ApiResponse;
import com.renriren.book.network.dto.AppBookDetailOut;
import com.renriren.book.network.dto.AppBookListItem;
import com.renriren.book.network.dto.AppBookListResp;
import com.renriren.book.network.dto.AppTagNode;
import com.renriren.book.network.dto.BookVipCreateOrderIn;
import com.renriren.book.network.dto.BookVipCreateOrderOut;
import com.renriren.book.network.dto.BookVipPlanOut;
import com.renriren.book.network.dto.BookVipStatusOut;
import com.renriren.book.network.dto.FeedbackCreateIn;
import com.renriren.book.network.dto.LoginDTO;
import com.renriren.book.network.dto.LogoutDTO;
import com.renriren.dance.user.RestResponse;
import com.renriren.book.network.dto.UpdatePasswordDTO;
import com.renriren.book.network.dto.UserVO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 绘本接口
 */
public interface BookApiService {

    /**
     * 绘本列表（分页、分类、多标签）
     */
    @GET("app/book/list")
    Call<ApiResponse<AppBookListResp>> getBookList(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("isVip") Integer isVip,
            @Query("isVideoSeries") Integer isVideoSeries,
            @Query("tagIds") List<Long> tagIds,
            @Query("q") String keyword,
            @Query("sort") String sort
    );

    /**
     * 标签树
     */
    @GET("app/tag/tree")
    Call<ApiResponse<List<AppTagNode>>> getBookTagTree(
            @Query("bizType") Integer bizType
    );

    /**
     * 绘本详情
     */
    @GET("app/book/{id}")
    Call<ApiResponse<AppBookDetailOut>> getBookDetail(
            @Path("id") long bookId
    );

    /**
     * 下一本绘本 V2（支持排除指定绘本）
     */
    @GET("app/book/v2/{id}")
    Call<ApiResponse<AppBookDetailOut>> getNextBook(
            @Path("id") long currentId,
            @Query("excludeIds") List<Long> excludeIds
    );

    /**
     * 随机获取3本VIP绘本
     */
    @GET("app/book/recommend/random3")
    Call<ApiResponse<List<AppBookListItem>>> getRandomVipBooks(
            @Query("excludeIds") List<Long> excludeIds
    );

    /**
     * 更新浏览量
     */
    @POST("app/book/{id}/stat/view")
    Call<ApiResponse<Object>> reportView(
            @Path("id") long bookId
    );

    /**
     * 更新播放量
     */
    @POST("app/book/{id}/stat/play")
    Call<ApiResponse<Object>> reportPlay(
            @Path("id") long bookId
    );

    /**
     * 提交用户反馈
     */
    @POST("api/feedback")
    Call<ApiResponse<Long>> createFeedback(
            @Body FeedbackCreateIn body
    );

    /**
     * 绘本会员套餐列表
     */
    @GET("app/bookVip/plans")
    Call<ApiResponse<List<BookVipPlanOut>>> getBookVipPlans();

    /**
     * 绘本会员状态查询
     */
    @GET("app/bookVip/status")
    Call<ApiResponse<BookVipStatusOut>> getBookVipStatus(
            @Query("userId") long userId,
            @Query("tokenDeviceId") String tokenDeviceId
    );

    /**
     * 创建绘本会员订单
     */
    @POST("app/bookVip/order/create")
    Call<ApiResponse<BookVipCreateOrderOut>> createBookVipOrder(
            @Query("userId") Long userId,
            @Body BookVipCreateOrderIn body
    );

    /**
     * 用户登录
     */
    @POST("zj/user/login")
    Call<RestResponse<UserVO>> login(@Body LoginDTO body);

    /**
     * 自动登录
     */
    @POST("zj/user/autologin")
    Call<RestResponse<UserVO>> autoLogin(@Body LoginDTO body);

    /**
     * 用户注册
     */
    @POST("zj/user/register")
    Call<RestResponse<UserVO>> register(@Body AddUserDTO body);

    /**
     * 修改密码
     */
    @POST("zj/user/updatePassword")
    Call<RestResponse<Object>> updatePassword(@Body UpdatePasswordDTO body);

    /**
     * 用户登出
     */
    @POST("zj/user/logout")
    Call<RestResponse<Object>> logout(@Body LogoutDTO body);
}
