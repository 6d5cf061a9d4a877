package com.calledex.tenderee.service.api;

import com.calledex.tenderee.common.bean.UploadFileResultBean;
import com.calledex.tenderee.common.http.response.HttpResult;
import com.calledex.tenderee.common.http.response.Optional;
import com.calledex.tenderee.service.bean.AppCenterBean;
import com.calledex.tenderee.service.bean.AuthServiceUrlBean;
import com.calledex.tenderee.service.bean.ServiceListBean;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoints with paths relative to the Retrofit base URL. Each call returns an RxJava
 * Flowable, so nothing is sent until it is subscribed, and every subscription sends the request
 * again. Form-encoded methods post their arguments as fields, and Retrofit leaves out a field
 * whose value is null. uploadBatch posts every part of its list in one multipart request.
 */
public interface AppCenterApi {

    //服务中心应用列表
    @POST("appcenter/serviceConfig/listConfig")
    Flowable<HttpResult<List<AppCenterBean>>> listConfig();

    //检查服务授权
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/checkServiceGrant")
    Flowable<HttpResult<ServiceListBean>> checkServiceGrant(
            @Field("serviceId") String serviceId,
            @Field("serviceType") String serviceType);

    //添加授权服务
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/saveServiceGrant")
    Flowable<HttpResult<Optional>> saveServiceGrant(
            @Field("serviceId") String serviceId,
            @Field("serviceType") String serviceType,
            @Field("serviceName") String serviceName,
            @Field("serviceUrl") String serviceUrl,
            @Field("serviceIconUrl") String serviceIconUrl);

    //获取授权服务列表
    @POST("appcenter/serviceGrant/listServiceGrant")
    Flowable<HttpResult<List<ServiceListBean>>> listServiceGrant();

    //资源中心分组列表
    @POST("appcenter/serviceConfig/resourceCenterGroupList")
    Flowable<HttpResult<List<AppCenterBean>>> resourceCenterGroupList();

    //移除服务授权
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/removeServiceGrant")
    Flowable<HttpResult<Optional>> removeServiceGrant(
            @Field("id") String id);


    //文件上传
    @Multipart
    @POST("common/file/uploadFile")
    Flowable<HttpResult<UploadFileResultBean>> uploadFile(@Part MultipartBody.Part file);

    //批量文件上传
    @Multipart
    @POST("common/file/uploadBatch")
    Flowable<HttpResult<List<UploadFileResultBean>>> uploadBatch(@Part List<MultipartBody.Part> files);

    //从第三方节点跳转落地页
    @FormUrlEncoded
    @POST("appcenter/serviceConfig/doAuthThirdJumpLand")
    Flowable<HttpResult<AuthServiceUrlBean>> doAuthThirdJumpLand(@Field("serviceId") String id, @Field("serviceType") String serviceType, @Field("serviceUrl") String serviceUrl);

}
