/*
 * Declares the Retrofit endpoints for a signed-in member: account and profile changes, messages,
 * purchases and charges, exams, questions and answers, the knowledge base, tasks, unit sessions
 * and enrollments. Most calls are GETs that send the member id under the query key "id". The exam
 * commits and the new question and answer calls instead POST a body object serialized by
 * Retrofit's converter, and the two image uploads are multipart POSTs. Each method blocks the
 * calling thread and returns the converted Result subclass.
 */
package com.telmevik.ebeauty.network.api;

import com.telmevik.ebeauty.entity.AEBCourseExamCommit;
import com.telmevik.ebeauty.entity.AEBDailyExamCommit;
import com.telmevik.ebeauty.entity.AEBSimpleQAQuestionWrapper;
import com.telmevik.ebeauty.entity.AddAnswerItem;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface EbeautyApi {

    /**
     * Sends the phone, both passwords and the member id; the result is the member record.
     */
    @GET("/changePassword")
    public MemberResult changePassword(@Query("phone") final String phoneNumber, @Query("oldPassword") final String oldPassword, @Query("newPassword") final String newPassword, @Query("id") final Long memberId);

    /**
     * Counterpart of CourseCatalogApi.unBindClientId; this one also sends clientId.
     */
    @GET("/bindClientId")
    public StringResult bindClientId(@Query("id") final Long memberId, @Query("clientId") final String clientId);

    @GET("/getMemberInfo")
    public MemberResult getMemberInfo(@Query("id") final Long memberId);

    @GET("/logout")
    public StringResult logout(@Query("id") final Long memberId);

    //购买权限
    @GET("/buyCourseProduct")
    public MemberAccountResult buyCourseProduct(@Query("id") final Long memberId, @Query("courseProductId") final Long courseProductId);

    @GET("/getAuthenticationInfo")
    public StringResult getAuthenticatioinInfo();

    //检查是否有消息
    @GET("/checkHasMessage")
    public IntegerResult hasMessage(@Query("id")Long memberId);

    //填写会员资料
    @GET("/fillInfo")
    public MemberResult fillInfo(@Query("id") final Long memberId, @Query("name") final String name, @Query("gender") final Integer gender, @Query("organization") final String organization, @Query("categoryId") final Long brandZoneId, @Query("regionId") final Long regionId);

    /**
     * Paged with currPage and recordsPerPage, as are the transaction and enrollment lists below.
     */
    @GET("/getMessages")
    public MessageListResult getMessages(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage);

    /**
     * Multipart POST: the member id stays in the query string while the file goes as the part
     * named "file", with its MIME type taken from the TypedFile.
     */
    @Multipart
    @POST("/updateMemberImg")
    public StringResult updateMemberImg(@Query("id") final Long memberId, @Part("file") TypedFile file);

    /**
     * Same parameters as fillInfo; brandZoneId is sent under the key categoryId.
     */
    @GET("/updateMemberInfo")
    public MemberResult updateMemberInfo(@Query("id") final Long memberId, @Query("name") final String name, @Query("gender") final Integer gender, @Query("organization") final String organization, @Query("categoryId") final Long brandZoneId, @Query("regionId") final Long regionId);

    @GET("/getTransactionList")
    public DepositTransactionListResult getTransactionList(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage);

    /**
     * The method name and the path differ; the phone number is the only parameter.
     */
    @GET("/getPromotionUrl")
    public StringResult getRecommendInfo(@Query("phone") final String phone);

    /**
     * The score is sent as an Integer while the result carries a Double.
     */
    @GET("/evaluateCourse")
    public DoubleResult evaluateCourse(@Query("courseProductId") final Long courseProductIdL, @Query("id") final Long memberId, @Query("score") final Integer score);

    //获取机构任务
    @Deprecated
    @GET("/getInsMemberTasks")
    public InstitutionTaskListResult getInsMemberTasks(@Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("id") final Long memberId);

    /**
     * Same parameters and result as buyCourseProduct, sent to the /v1 path.
     */
    @GET("/buyCourseProduct/v1")
    MemberAccountResult buyCourseProductV1(@Query("id") final Long memberId, @Query("courseProductId") final Long courseProductId);


    /**
     * interfaceUrl fills the whole path, so the caller chooses the endpoint at run time. Retrofit
     * encodes path values by default, so a slash in it is escaped rather than starting a new
     * segment. dealResult is sent as an integer.
     */
    @GET("/{interfaceUrl}")
    DealMessageResult handleMessage(@Path("interfaceUrl") String interfaceUrl, @Query("id") final Long memberId, @Query("messageId") final Long messageId, @Query("dealResult") final Integer dealResult);

    //开始练习并获取练习数据信息
    @GET("/startExam")
    public ExamSessionEnrollmentResult startExam(@Query("id") final Long memberId, @Query("courseProductId") final Long courseProductId);

    /**
     * getQuestions4Me below takes the same parameters; lastDate goes as a plain string, so its
     * format is whatever the caller supplies.
     */
    @GET("/getQuestions4All")
    public CourseQuestionListResult getQuestions4All(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("courseProductId") final Long courseProductIdLong, @Query("lastDate") final String lastDate);

    @GET("/getQuestions4Me")
    public CourseQuestionListResult getQuestions4Me(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("courseProductId") final Long courseProductIdLong, @Query("lastDate") final String lastDate);

    @GET("/getQuestionDetail")
    public CourseQuestionResult getQuestionDetail(@Query("questionId") final Long questionId, @Query("id") final Long memberId);

    /**
     * The Boolean b is sent as isDesc to set the answer order.
     */
    @GET("/getAnswers")
    CourseQuestionAnswerListResult getAnswers(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("questionId") final Long questionId, @Query("isDesc") final Boolean b);

    //提交回答
    @POST("/addAnswer")
    public StringResult addAnswer(@Body AddAnswerItem entity);

    //图片传输
    @Multipart
    @POST("/updateQAQuestionImg")
    public StringResult updateQAQuestionImg(@Query("id") final Long memberId, @Part("file") TypedFile file);

    /**
     * Serialized whole as the request body, like addAnswer above.
     */
    @POST("/addQuestion")
    public StringResult addQuestion(@Body AEBSimpleQAQuestionWrapper entity);

    @GET("/findQuestionsByKeyword")
    public QASearchResponse findQuestionsByKeyword(@Query("keyword") final String keyword, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("id") final Long memberId);

    @GET("/updateQuestionFeedback4Me")
    public StringResult updateQuestionFeedback4Me(@Query("id") final Long memberId, @Query("questionId") final Long questionId);

    @GET("/performPrize")
    StringResult performPrize(@Query("id") final Long memberId, @Query("answerId") final Long answerId);

    @GET("/updateAnswerFeedback")
    StringResult updateAnswerFeedback(@Query("id") final Long memberId, @Query("type") final Integer type, @Query("answerId") final Long answerId);

    /**
     * Paged by currPage and recordsPerPage within the category klCategoryId; searchKnowledgeItem
     * adds a keyword to the same parameters.
     */
    @GET("/getKnowledgeItems")
    public KnowledgeItemListResult getKnowledgeItems(@Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("klCategoryId") final Long klCategoryId, @Query("id") final Long memberId);

    /**
     * The item detail comes back as a StringResult rather than an entity.
     */
    @GET("/getKnowledgeItemDetail")
    public StringResult getKnowledgeItemDetail(@Query("kliId") final Long kliId, @Query("id") final Long memberId);

    @GET("/searchKnowledgeItem")
    public KnowledgeItemListResult searchKnowledgeItem(@Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("keyword") final String keyword, @Query("id") final Long memberId, @Query("klCategoryId") final Long klCategoryId);

    /**
     * The V1 variant below differs only in the trailing slash of its path, which makes it a
     * distinct URL.
     */
    @GET("/subscriptKL")
    public MemberAccountResult2 subscriptKL(@Query("id") final Long memberId, @Query("kbsiId") final Long kbsiId);

    @GET("/subscriptKL/")
    public MemberAccountResult2 subscriptKLV1(@Query("id") final Long memberId, @Query("kbsiId") final Long kbsiId);

    //每日一练结果提交
    @POST("/commitDailyExam")
    ExamPaperAnswerResult commitDailyExam(@Body AEBDailyExamCommit entity);

    /**
     * Looks up wrong daily answers by paperAnswerId; showWrongAnswers does the same for course
     * exams by examEnrollmentId.
     */
    public @GET("/showWrongDailyAnswers")
    ExamQuestionAnswerListResult showWrongDailyAnswers(@Query("id") final Long memberId, @Query("paperAnswerId") final Long paperAnswerId);

    /**
     * Both exam commits POST their entity as the body and return ExamPaperAnswerResult.
     */
    @POST("/commitExam")
    ExamPaperAnswerResult commitExam(@Body AEBCourseExamCommit entity);

    @GET("/showWrongAnswers")
    ExamQuestionAnswerListResult showWrongAnswers(@Query("id") final Long memberId, @Query("examEnrollmentId") final Long examEnrollmentId);

    @GET("/getPlanItems")
    public TaskCourseListResult getPlanItems(@Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage, @Query("id") final Long memberId, @Query("taskId") final Long taskId);

    /**
     * Opens a unit session; finishUnit and updateUnitSession identify a session by the id they
     * send as usId.
     */
    @GET("/startUnitSession")
    UnitSessionResult startUnitSession(@Query("unitId") final Long unitId, @Query("id") final Long memberId);

    /**
     * courseProductId is sent under the key productId; pay4CourseV1 repeats these parameters on
     * the /v1 path.
     */
    @GET("/pay4Course")
    StringResult pay4Course(@Query("taskId") final Long taskId, @Query("productId") final Long courseProductId, @Query("id") final Long memberId);


    @GET("/acceptTask")
    StringResult acceptTask(@Query("taskId") final Long taskId, @Query("id") final Long memberId);

    @GET("/pay4Course/v1")
    StringResult pay4CourseV1(@Query("taskId") final Long taskId, @Query("productId") final Long courseProductId, @Query("id") final Long memberId);

    /**
     * buyMembership and chargeViaCash4Android below both send an item code string and an integer
     * buyWay, and both return ChargeResult.
     */
    @GET("/buyMembership4Android")
    ChargeResult buyMembership(@Query("id") final Long memberId, @Query("msItemCode") final String msItemCode, @Query("buyWay") final Integer buyWay);

    @GET("/chargeViaCash4Android")
    ChargeResult chargeViaCash4Android(@Query("id") final Long memberId, @Query("cashItemCode") final String cashItemCode, @Query("buyWay") final Integer buyWay);

    @GET("/finishUnit")
    StringResult finishUnit(@Query("usId") final Long unitSessionID, @Query("id") final Long memberId);

    /**
     * Reports progress: curWatchPoint as a decimal value and timerSlot as an integer, with the
     * session id sent as usId.
     */
    @GET("/updateUnitSession")
    StringResult updateUnitSession(@Query("usId") final Long unitSessionID, @Query("curWatchPoint") final Double curWatchPoint, @Query("timerSlot") final Integer timerSlot, @Query("id") final Long memberId);

    @GET("/showRanking")
    ExtraRankingResult showRanking(@Query("id") final Long memberId, @Query("taskId") final Long taskId);

    /**
     * The three enrollment lists share one signature and result type and differ only in path.
     */
    @GET("/getEnrollments4Learning")
    public CourseEnrollmentListResult getEnrollments4Learning(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage);

    @GET("/getEnrollments4HasLearned")
    public CourseEnrollmentListResult getEnrollments4HasLearned(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage);

    @GET("/getEnrollments")
    public CourseEnrollmentListResult getEnrollments(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage);

    /**
     * Paged like the enrollment lists, but returns course products.
     */
    @GET("/getTeachingCourses")
    public CourseProductListResult getTeachingCourses(@Query("id") final Long memberId, @Query("currPage") final Integer currPage, @Query("recordsPerPage") final Integer recordsPerPage);
}
