/*
 * Declares the Retrofit endpoints for catalog browsing, course lookup, membership and deposit
 * price lists, update checks, and login and registration. Every call is a GET whose arguments
 * become query parameters. Each method runs synchronously on the calling thread and returns the
 * response body converted into the declared Result subclass. Where a member is involved, its id
 * goes out under the key "id".
 */
package com.telmevik.ebeauty.network.api;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 课程目录、注册登录等请求的api
 */
public interface CourseCatalogApi {

    /**
     * Fetches category nodes under nodeId; getRegionTree below uses the same shape for regions.
     */
    @GET("/getTree/category")
    public TreeNodeListResult getCategoryTree(@Query("nodeId") final Long nodeId);

    /**
     * Takes no node id, unlike getCategoryTree, and returns the same list type.
     */
    @GET("/getTree/category4Search")
    public TreeNodeListResult getCategoryTree4Search();

    @GET("/getTree/region")
    public TreeNodeListResult getRegionTree(@Query("nodeId") final Long nodeId);

    /**
     * Paged by currPage and recordsPerPage; the last argument is sent as categoryId. The hot and
     * forecast lists below take the same four parameters.
     */
    @GET("/getNewestCourseProducts")
    public CourseProductListResult getNewestCourseProducts(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("categoryId") final Long id);

    @GET("/getHotCourseProducts")
    public CourseProductListResult getHotCourseProducts(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("categoryId") final Long id);

    @GET("/getForecastCourseProducts")
    public CourseProductListResult getForecastCourseProducts(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("categoryId") final Long id);

    /**
     * recoId is sent under the key recId, and the detail comes back as a single AEBRecommendation.
     */
    @GET("/getSerialCourseDetail")
    public SerialCourseDetailResult getSerialCourseDetail(@Query("id") final Long memberId, @Query("recId") final Long recoId);

    @GET("/getCourseProductDetail")
    public CourseProductResult getCourseProductDetail(@Query("id") final Long memberId, @Query("courseProductId") final Long courseProductId);
    /**
     * Unlike getCourseProductDetail, this sends no member id, only the product id.
     */
    @GET("/getSharedCourseProductDetail")
    public SharedCourseProductDetailResult getSharedCourseProductDetail(@Query("courseProductId") final Long courseProductId);

    /**
     * Combines paging with category, type, sort field, sort direction and free-text search;
     * Retrofit omits any query parameter passed as null, so unused filters can be null.
     */
    @GET("/getAllCourseProduct")
    public CourseProductListResult getAllCourseProduct(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("categoryId") final Long categoryId, @Query("typeId") final Integer typeId, @Query("orderById") final Integer orderById, @Query("isDesc") final Boolean isDesc, @Query("searchContent") final String searchContent);

    @GET("/getStarTeachers")
    public MemberListResult getStarTeachers(@Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("searchContent") final String searchContent);

    /**
     * memberId is sent as "id" and the teacher's id as "teacherId".
     */
    @GET("/getCourses4StarTeacher")
    public CourseProductListResult getCourses4StarTeacher(@Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("searchContent") final String searchContent, @Query("id") final Long memberId, @Query("teacherId") final Long teacherId);

    @GET("/getKBSubscriptionItem")
    public KnowledgeSubscriptionListResult getKnowledgeSubscribeList();

    /**
     * Same paging and search parameters as getStarTeachers, plus the member id.
     */
    @GET("/getBrandZones")
    public BrandZoneListResult getBrandZoneList(@Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("searchContent") final String searchContent, @Query("id") final Long memberId);

    @GET("/getCourses4BrandZone")
    public CourseProductListResult getCourses4BrandZone(@Query("id") final Long memberId, @Query("brandZoneId") final Long brandZoneId);

    @GET("/getCourses4Collection")
    public CourseProductListResult getCourses4Collection(@Query("id") final Long memberId, @Query("collectionId") final Long collectionId);

    /**
     * The doctor and normal price lists below use separate endpoints, but all three yield
     * MemberShipPriceItem lists.
     */
    @GET("/getMemberShipItem4Android")
    public MemberShipItemListResult getMemberShipItem();

    @GET("/getMemberShipItemDoctor")
    public MemberShipDoctorPriceListResult getMemberShipItemDoctor();

    @GET("/getMemberShipItemNormal")
    public MemberShipNormalPriceListResult getMemberShipItemNormal();

    @GET("/getEBCashDepositeItem4Android")
    public CashDepositeItemListResult getEBCashDepositeItem();

    @GET("/checkUpdate4Android")
    public UpdateInfoResult checkUpdate4Android();

    /**
     * Phone, password and device UUID all travel as query parameters of a GET.
     */
    @GET("/login")
    public MemberResult login(@Query("phone") final String phoneNumber, @Query("password") final String password, @Query("deviceUUID") final String deviceId);

    /**
     * Repeats the login parameters and adds confirmCode.
     */
    @GET("/loginConfirm")
    public MemberResult loginConfirm(@Query("phone") final String phoneNumber, @Query("password") final String password, @Query("deviceUUID") final String deviceId, @Query("confirmCode") final String confirmCode);

    //手机号注册
    @GET("/regPhoneInfo")
    public MemberResult regPhoneInfo(@Query("phone") final String phoneNumber, @Query("password") final String password, @Query("regCode") final String regCode);

    //忘记密码
    @GET("/forgetPassword")
    public MemberResult forgetPassword(@Query("phone") final String phoneNumber, @Query("password") final String password, @Query("regCode") final String regCode);

    /**
     * Counterpart of EbeautyApi.bindClientId; both send the member id as "id".
     */
    @GET("/unBindClientId")
    public StringResult unBindClientId(@Query("id") final Long memberId);

    @GET("/getHomess")
    public HomeResult getHomess();

    //获取验证码
    @GET("/getRegCode")
    public StringResult getRegCode(@Query("phone") final String phone);

    /**
     * Course collection list, paged and searched like the star teacher list; no member id is sent.
     */
    @GET("/getCourseCollections")
    public CourseCollectionListResult getCourseCollectionList(@Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("searchContent") final String searchContent);

    /**
     * Sends only the member id and returns a list of AEBRecommendation.
     */
    @GET("/getCourseDashboard")
    public RecommendationListResult getCourseDashboard(@Query("id") final Long memberId);

    //获取知识KB数据
    @GET("/getKBKnowledgeCategory")
    public KnowledgeCategoryListResult getKBKnowledgeCategory(@Query("lastUpdateDate") final String recordsPerPage);

}
