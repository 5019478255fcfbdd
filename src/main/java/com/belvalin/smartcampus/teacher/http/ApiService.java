/*
 * Declares the HTTP endpoints the teacher app calls. Retrofit turns each method into a request
 * whose relative path is resolved against the base URL of the Retrofit instance that creates the
 * proxy. Every method returns an unstarted Call, so nothing is sent until the caller runs execute
 * or enqueue, and a single Call object can run only once (clone it to repeat a request). Objects
 * passed as @Body, and the declared response types, go through the converter factories that
 * instance is built with. Methods declared to return JsonObject hand the raw response tree to the
 * caller to read field by field, while the model-typed ones are bound straight to those classes.
 */
package com.belvalin.smartcampus.teacher.http;

import com.google.gson.JsonObject;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.ClassesModel;
import com.belvalin.smartcampus.teacher.model.access.AccessApplyRecordModel;
import com.belvalin.smartcampus.teacher.model.access.AccessApplySystemModel;
import com.belvalin.smartcampus.teacher.model.access.AccessRecordParam;
import com.belvalin.smartcampus.teacher.model.access.AvatarCollectionModel;
import com.belvalin.smartcampus.teacher.model.access.DepartmentModel;
import com.belvalin.smartcampus.teacher.model.access.MedicalSchoolAccount;
import com.belvalin.smartcampus.teacher.model.access.TodoListModel;
import com.belvalin.smartcampus.teacher.model.attendance.AddAttendanceParam;
import com.belvalin.smartcampus.teacher.model.consumable.ApplyRecordResultModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableDetailModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumableRequestModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesManageModel;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesPageList;
import com.belvalin.smartcampus.teacher.model.consumable.SelectListModel;
import com.belvalin.smartcampus.teacher.model.consumable.StatisticsProvideModel;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollCreateResultModel;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollDetailResultModel;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollListResultMoedl;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollObjectListModel;
import com.belvalin.smartcampus.teacher.model.enroll.EnrollParam;
import com.belvalin.smartcampus.teacher.model.enroll.GradeResultModel;
import com.belvalin.smartcampus.teacher.model.filemanage.CreateFolderResultModel;
import com.belvalin.smartcampus.teacher.model.filemanage.FileParam;
import com.belvalin.smartcampus.teacher.model.filemanage.FileUploadResultModel;
import com.belvalin.smartcampus.teacher.model.filesmanager.FileShareRequest;
import com.belvalin.smartcampus.teacher.model.filesmanager.FileUserStoreResult;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectDocResult;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectResult;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesDocResult;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesResult;
import com.belvalin.smartcampus.teacher.model.homework.BatchRemindParam;
import com.belvalin.smartcampus.teacher.model.homework.CheckHomeworkPageParam;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckEndModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCheckModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkCorrectParam;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkListModel;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkListParam;
import com.belvalin.smartcampus.teacher.model.homework.HomeworkParam;
import com.belvalin.smartcampus.teacher.model.homework.NoCorrectHomeworkModel;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDepartmentParam;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyDetailModel;
import com.belvalin.smartcampus.teacher.model.laboratory.ApplyExamPassedState;
import com.belvalin.smartcampus.teacher.model.laboratory.LaboratoryAccountInfo;
import com.belvalin.smartcampus.teacher.model.laboratory.TutorListModel;
import com.belvalin.smartcampus.teacher.model.leave.AddLeaveParam;
import com.belvalin.smartcampus.teacher.model.leave.StudentLeaveParam;
import com.belvalin.smartcampus.teacher.model.login.MessageVerifyModel;
import com.belvalin.smartcampus.teacher.model.message.MessageListModel;
import com.belvalin.smartcampus.teacher.model.message.ReceiverListModel;
import com.belvalin.smartcampus.teacher.model.message.SendMsgParam;
import com.belvalin.smartcampus.teacher.model.message.SendResultModel;
import com.belvalin.smartcampus.teacher.model.news.MessageDetailModel;
import com.belvalin.smartcampus.teacher.model.news.MessagePublishParam;
import com.belvalin.smartcampus.teacher.model.news.MessageTypeModel;
import com.belvalin.smartcampus.teacher.model.news.NewsSystemModel;
import com.belvalin.smartcampus.teacher.model.news.PublishMsgModel;
import com.belvalin.smartcampus.teacher.model.rentcar.ActivityListModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarEvaluationModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarListModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderByDateModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderDetailModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarOrderFlowModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRemainModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRentEvaluationParam;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRentListModel;
import com.belvalin.smartcampus.teacher.model.rentcar.CarRequestParam;
import com.belvalin.smartcampus.teacher.model.rentcar.FeedBackCategoryModel;
import com.belvalin.smartcampus.teacher.model.rentcar.FeedBackParams;
import com.belvalin.smartcampus.teacher.model.rentcar.IsTravelModel;
import com.belvalin.smartcampus.teacher.model.rentcar.PaginationParam;
import com.belvalin.smartcampus.teacher.model.rentcar.TravelListModel;
import com.belvalin.smartcampus.teacher.model.repair.RepairListParamModel;
import com.belvalin.smartcampus.teacher.model.repair.RepairParamModel;
import com.belvalin.smartcampus.teacher.model.service.SafeServiceModel;
import com.belvalin.smartcampus.teacher.model.statistics.LeaveStatisticsModel;
import com.belvalin.smartcampus.teacher.model.statistics.LeaveStatisticsYearModel;
import com.belvalin.smartcampus.teacher.model.statistics.LeaveStatistsDetailsModel;
import com.belvalin.smartcampus.teacher.model.statistics.PayDepartModel;
import com.belvalin.smartcampus.teacher.model.statistics.PayMonthModel;
import com.belvalin.smartcampus.teacher.model.statistics.StatisticsActivityInfo;
import com.belvalin.smartcampus.teacher.model.statistics.StatisticsAwardInfo;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.AllSelectListModel;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.StudyingEvaModel;
import com.belvalin.smartcampus.teacher.model.video.VideoDetailModel;
import com.belvalin.smartcampus.teacher.model.video.VideoPageModel;
import com.belvalin.smartcampus.teacher.model.video.VideoRecommendModel;
import com.belvalin.smartcampus.teacher.model.weekwork.AddWeekWorkParam;
import com.belvalin.smartcampus.teacher.model.weekwork.MemberSearchParam;
import com.belvalin.smartcampus.teacher.model.weekwork.PersonGroupBean;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekWorkAddressModel;
import com.belvalin.smartcampus.teacher.model.weekwork.WeekWorkListParam;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 登录
     *
     * @param loginParams
     * @return
     */
    @POST("account/teacherLogin")
    Call<JsonObject> getLogin(@Body Map<String, String> loginParams);

    /**
     * 获取首页类型
     *
     * @param accountId
     * @return
     */
    @POST("account/getTeacherPermission")
    Call<JsonObject> getHomeType(@Query("accountId") String accountId);

    /**
     * 获取首页类型 v2
     *
     * @param accountId
     * @return
     */
    @POST("account/getTeacherPermission_v2")
    Call<JsonObject> getHomeTypeV2(@Query("accountId") String accountId);

    /**
     * 获取服务权限
     *
     * @param accountId
     * @return
     */
    @POST("account/getTeacherServicePermission_v2")
    Call<JsonObject> getServicePermission(@Query("accountId") String accountId);

    /**
     * 合并账号
     */
    @POST("account/mergeAccount")
    Call<JsonObject> modifyAccountPwd(@Body MessageVerifyModel model);

    /**
     * 合并账号  v2
     */
    @POST("account/mergeAccount")
    Call<JsonObject> modifyAccountPwdV2(@Body MessageVerifyModel model);


    /**
     * 获取写作纪实地址
     *
     * @param params
     * @return
     */
    @POST("weekWork/schoolAddressList")
    Call<JsonObject> getAddressData(@Body Map<String, String> params);

    /**
     * 获取写作纪实地址V2
     *
     * @param params
     * @return
     */
    @POST("weekWork/schoolAddressList_v2")
    Call<WeekWorkAddressModel> getAddressDataV2(@Body Map<String, String> params);

    /**
     * 获取写作纪实列表
     *
     * @param params
     * @return
     */
    @POST("weekWork/weekWorkList_v2")
    Call<JsonObject> getWorkList(@Body WeekWorkListParam params);

    /**
     * 写作纪实详情
     *
     * @param params
     * @return
     */
    @POST("weekWork/weekWorkDetail")
    Call<JsonObject> getWorkDetail(@Body Map<String, String> params);

    /**
     * 写作纪实删除
     *
     * @param params
     * @return
     */
    @POST("weekWork/weekWorkDel")
    Call<JsonObject> getWorkDelete(@Body Map<String, String> params);

    /**
     * 写作纪实新增/保存
     *
     * @param params
     * @return
     */
    @POST("weekWork/weekWorkSave")
    Call<JsonObject> saveWorkContent(@Body AddWeekWorkParam params);

    /**
     * 写作纪实分类获取班级/部门等
     *
     * @param params
     * @return
     */
    @POST("weekWork/schoolSectionList")
    Call<JsonObject> getSchoolSection(@Body Map<String, String> params);

    /**
     * 写作纪实查询人员
     *
     * @param params
     * @return
     */
    @POST("weekWork/schoolPersonPage")
    Call<JsonObject> getPersonList(@Body MemberSearchParam params);

    /**
     * 写作纪实查询group
     *
     * @param params
     * @return
     */
    @POST("weekWork/getPersonGroupList")
    Call<PersonGroupBean> weekWorkGetPersonGroupList(@Body HashMap<String, String> params);


    /**
     * 环信查询所有群
     *
     * @param params
     * @return
     */
    @POST("emchat/groups")
    Call<JsonObject> emchatGroups(@Body HashMap<String, String> params);

    /**
     * 环信查询群成员
     *
     * @param params
     * @return
     */
    @POST("emchat/groupMembersPage")
    Call<JsonObject> emchatGroupMembersPage(@Body HashMap<String, String> params);

    /**
     * 查询用户可加入的群
     *
     * @param params
     * @return
     */
    @POST("emchat/joinGroup")
    Call<JsonObject> emchatJoinGroup(@Body HashMap<String, String> params);

    /**
     * 修改群信息
     *
     * @param params
     * @return
     */
    @POST("emchat/modifyGroupInfo")
    Call<JsonObject> emchatModifyGroup(@Body HashMap<String, String> params);

    /**
     * 环信注册
     *
     * @param params
     * @return
     */
    @POST("emchat/registerUser")
    Call<JsonObject> emchatRegisterUser(@Body HashMap<String, String> params);

    /**
     * 获取接收对象群列表
     *
     * @param schoolId
     * @param teaAccountId
     * @return
     */
    @POST("message/getReceivingGroupList")
    Call<ReceiverListModel> getReceiverList(@Query("schoolId") String schoolId, @Query("teaAccountId") String teaAccountId);

    /**
     * 获取消息列表
     *
     * @param accountId
     * @param type
     * @param state
     * @param param
     * @return
     */
    @POST("message/getMessageList")
    Call<MessageListModel> getMessageList(@Query("teaAccountId") String accountId, @Query("type") String type, @Query("state") String state,
                                          @Body com.belvalin.smartcampus.teacher.model.message.PaginationParam param);

    /**
     * 按条件发送消息
     *
     * @param params
     * @return
     */
    @POST("message/sendMsgByCondittion")
    Call<SendResultModel> sendMessage(@Body SendMsgParam params);

    /**
     * 获取审批人列表
     */
    @POST("teacher/leave/teacherList")
    Call<JsonObject> getTeacherList(@Body HashMap<String, String> params);

    /**
     * 获取教师假期类型列表
     *
     * @return
     */
    @POST("teacher/leave/leaveTypeList")
    Call<JsonObject> getLeaveTypeList();

    /**
     * 添加请假
     *
     * @return
     */
    @POST("teacher/leave/createLeaveInfo")
    Call<JsonObject> getLeaveTypeList(@Body AddLeaveParam params);

    /**
     * 我的请假
     *
     * @return
     */
    @POST("teacher/leave/myLeaveList")
    Call<JsonObject> getMyLeaveList(@Body AddLeaveParam params);

    /**
     * 获取支出详情
     *
     * @return
     */
    @POST("pay/getClassesStudentPayment")
    Call<JsonObject> getPaymentDetail(@Body Map<String, String> params);

    /**
     * 获取支出事项
     *
     * @return
     */
    @POST("pay/getTeacherClassesPayment")
    Call<JsonObject> getPaymentEvent(@Body Map<String, String> params);

    /**
     * 是否需要发起付款
     *
     * @return
     */
    @POST("pay/askPayment")
    Call<JsonObject> getAskPayment(@Body Map<String, String> params);

    /**
     * 首页代办事项
     *
     * @param accountId
     * @return
     */
    @POST("account/getTodoItem")
    Call<TodoListModel> getTodoItem(@Query("accountId") String accountId);

    /**
     * 修改账号信息
     */
    @POST("account/modifyAccountInfo")
    Call<JsonObject> modifyHeadInfo(@Body HashMap<String, String> params);

    /**
     * 保存用户数据
     *
     * @param params
     * @return
     */
    @POST("account/updateAccountInfo")
    Call<JsonObject> saveUserData(@Body HashMap<String, Object> params);

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    @POST("account/sendPhoneVerifyCode")
    Call<JsonObject> sendPhoneVerifyCode(@Body HashMap<String, String> params);

    /**
     * 获取验证码 v2
     *
     * @param params
     * @return
     */
    @POST("account/sendPhoneVerifyCode")
    Call<JsonObject> sendPhoneVerifyCodeV2(@Body HashMap<String, String> params);

    /**
     * 班级考勤
     *
     * @return
     */
    @POST("attendance/getClasses")
    Call<ClassesModel> getClasses(@Query("accountId") String accountId);

    /**
     * 是否完善用户信息（学号，手机号）
     *
     * @param accountId
     * @return
     */
    @POST("account/checkEgAccount")
    Call<JsonObject> checkAccountInfoComplete(@Query("accountId") String accountId);

    /**
     * 更新用户信息（学号，手机号）
     *
     * @param requestBody
     * @return
     */
    @POST("account/updateCertNoAndMobile")
    Call<JsonObject> updateCertNoAndMobile(@Body RequestBody requestBody);

    /**
     * 注册账号
     *
     * @param params
     * @return
     */
    @POST("account/registerFudanAccount")
    Call<JsonObject> registFudanAccount(@Body HashMap<String, Object> params);

    /**
     * 登录 v2
     *
     * @param params
     * @return
     */
    @POST("account/fudanUserLogin")
    Call<JsonObject> getLoginV2(@Body Map<String, String> params);

    /**
     * 获取考勤班级列表
     *
     * @return
     */
    @POST("attendance/getClasses")
    Call<JsonObject> getAttendanceClass(@Query("accountId") String accountId);

    /**
     * 获取班级考勤列表
     *
     * @param classId
     * @param date
     * @return
     */
    @POST("attendance/attendanceList")
    Call<JsonObject> getAttendanceList(@Query("classId") String classId, @Query("date") String date);

    /**
     * 添加班级考勤
     *
     * @param params
     * @return
     */
    @POST("attendance/addFCBybatch")
    Call<JsonObject> addAttendance(@Body AddAttendanceParam params);

    /**
     * 上传文件
     *
     * @return
     */
    @Multipart
    @POST("laboratory/upFile")
    Call<BaseResultModel> laboratoryUpFile(@Part MultipartBody.Part part);

    /**
     * 保存人像信息 v2
     *
     * @return
     */
    @Multipart
    @POST("laboratory/savePortraitInfo_v2")
    Call<BaseResultModel> laboratorySavePortraitInfoV2(@Part("accountId") RequestBody accountId, @Part MultipartBody.Part part);

    /**
     * 保存人像信息
     *
     * @return
     */
    @POST("laboratory/savePortraitInfo")
    Call<JsonObject> laboratorySavePortraitInfo(@Body HashMap<String, String> params);

    /**
     * 获取校验串
     *
     * @return
     */
    @POST("laboratory/getCheckStr")
    Call<JsonObject> getCrcCheck();

    /**
     * 获取学生请假类型
     *
     * @return
     */
    @POST("leave/leaveTypeList")
    Call<JsonObject> getStudentLeaveTypeList();

    /**
     * 获取请假审批列表
     *
     * @return
     */
    @POST("leave/studentLeaveListByTeacher")
    Call<JsonObject> studentLeaveApprove(@Body StudentLeaveParam params);

    /**
     * 学生请假审批
     *
     * @return
     */
    @POST("leave/studentLeaveReview")
    Call<JsonObject> treatLeaveApprove(@Body StudentLeaveParam params);

    /**
     * 学生请假分类列表
     *
     * @return
     */
    @POST("leave/studentLeaveStatisticsByTeacher")
    Call<JsonObject> studentLeaveStatistic(@Body StudentLeaveParam params);

    /**
     * 请假记录
     *
     * @return
     */
    @POST("leave/studentRecordListByTeacher")
    Call<JsonObject> studentLeaveNotes(@Body StudentLeaveParam params);

    /**
     * 审批列表
     *
     * @return
     */
    @POST("teacher/leave/leaveListByTeacher")
    Call<JsonObject> teacherLeaveApproveList(@Body AddLeaveParam params);

    /**
     * 请假审批
     *
     * @return
     */
    @POST("teacher/leave/teacherLeaveReview")
    Call<JsonObject> teacherLeaveApprove(@Body AddLeaveParam params);

    /**
     * 请假统计
     *
     * @return
     */
    @POST("teacher/leave/myLeaveStatistics")
    Call<JsonObject> teacherLeaveStatistics(@Body AddLeaveParam params);

    /**
     * 请假分类列表
     *
     * @return
     */
    @POST("teacher/leave/leaveStatisticsByTeacher")
    Call<JsonObject> teacherLeaveClassify(@Body AddLeaveParam params);

    /**
     * 请假记录
     *
     * @return
     */
    @POST("teacher/leave/leaveRecordListByReviewTeacher")
    Call<JsonObject> teacherLeaveNotes(@Body AddLeaveParam params);

    /**
     * 系统信息
     *
     * @param params
     * @return
     */
    @POST("message/messageList")
    Call<NewsSystemModel> messageMessageList(@Body HashMap<String, String> params);

    /**
     * 消息推送列表
     *
     * @param accountId
     * @param start
     * @param length
     * @param state
     * @return
     */
    @POST("message/msgLsit")
    Call<com.belvalin.smartcampus.teacher.model.news.MessageListModel> messageMsgLsit(@Query("sendAccountId") String accountId, @Query("start") String start, @Query("length") String length, @Query("state") String state);

    /**
     * 消息详情
     *
     * @param msgId
     * @return
     */
    @POST("message/msgDetail")
    Call<MessageDetailModel> messageMsgDetail(@Query("msgId") String msgId);

    /**
     * 系统信息检阅
     *
     * @return
     */
    @POST("message/read")
    Call<JsonObject> messageRead(@Query("receiveAccountId") String receiveAccountId, @Query("msgId[]") String[] msg, @Query("isRead") int isRead);

    /**
     * 获取信息类型
     *
     * @return
     */
    @POST("message/getMsgType")
    Call<MessageTypeModel> messageGetMsgType();

    /**
     * 发布信息
     *
     * @param params
     * @return
     */
    @POST("message/publishMsg")
    Call<PublishMsgModel> messagePublishMsg(@Body MessagePublishParam params);


    /**
     * 传递通知出勤
     *
     * @param params
     * @return
     */
    @POST("leave/studentPushAppear")
    Call<JsonObject> leaveStudentPushAppear(@Body HashMap<String, String> params);


    /**
     * 学生请假统计
     *
     * @param params
     * @return
     */
    @POST("leave/studentLeaveStatisticsByTeacher")
    Call<JsonObject> leaveStudentLeaveStatistics(@Body HashMap<String, String> params);

    /**
     * 学生请假详情
     *
     * @param params
     * @return
     */
    @POST("leave/studentLeaveDetail")
    Call<JsonObject> leaveStudentLeaveDetail(@Body HashMap<String, String> params);

    /**
     * 教师通知出勤
     *
     * @param params
     * @return
     */
    @POST("teacher/leave/teacherPushAppear")
    Call<JsonObject> leaveTeacherPushAppear(@Body HashMap<String, String> params);


    /**
     * 教师请假详情
     *
     * @param params
     * @return
     */
    @POST("teacher/leave/teacherLeaveDetail")
    Call<JsonObject> leaveTeacherLeaveDetail(@Body HashMap<String, String> params);


    /**
     * 信息撤回
     *
     * @param params
     * @return
     */
    @POST("message/withdraw")
    Call<JsonObject> messageWithdraw(@Query("msgId") String params);

    /**
     * 获奖信息统计
     *
     * @return
     */
    @POST("awardInfo/statistics")
    Call<StatisticsAwardInfo> awardInfoStatistics(@Body HashMap<String, String> params);

    /**
     * Social activity statistics, built the same way as the award statistics call above it. The
     * map's string entries become the fields of the request body, so its keys must match the names
     * the endpoint reads. The result is bound to StatisticsActivityInfo rather than left as a
     * JsonObject, so a change in the response shape has to be matched in that model class. An
     * empty map still sends a request, with a body holding no fields.
     */
    @POST("socialActivity/statistics")
    Call<StatisticsActivityInfo> socialActivityStatistics(@Body HashMap<String, String> params);

    /**
     * 学习力
     *
     * @return
     */
    @POST("studying/teacher/getAllSelectList")
    Call<AllSelectListModel> studyingTeacherGetAllSelectList(@Body HashMap<String, String> params);

    /**
     * 学习力  全选
     *
     * @return
     */
    @POST("studying/teacher/updateViewpointState")
    Call<BaseResultModel> studyingTeacherStudyingGetAllSelectList(@Body HashMap<String, String> params);

    /**
     * 学习力
     *
     * @return
     */
    @POST("studying/teacher/batchRemind")
    Call<BaseResultModel> studyingTeacherBatchRemind(@Body HashMap<String, String> params);

    /**
     * 学习力  观点列表
     *
     * @return
     */
    @POST("studying/teacher/getPointList")
    Call<BaseResultModel> studyingTeacherGetPointList(@Body HashMap<String, String> params);

    /**
     * 缴费及退款统计
     *
     * @return
     */
    @POST("emchat/payAndRefundStatistics")
    Call<PayDepartModel> payAndRefundStatistics(@Query("scope") String params, @Query("schoolId") String schoolId);

    /**
     * 年度缴费统计
     *
     * @return
     */
    @POST("emchat/payYearStatistics")
    Call<PayMonthModel> payYearStatistics(@Query("schoolId") String schoolId);

    /**
     * 保障服务历史事项列表
     *
     * @param accountId
     * @return
     */
    @POST("assurance/itemHistoryList")
    Call<SafeServiceModel> getAssuranceItemHistoryList(@Query("accountId") String accountId);

    /**
     * 保障服务事项列表
     *
     * @param accountId
     * @return
     */
    @POST("assurance/itemInfoList")
    Call<SafeServiceModel> getAssuranceItemInfoList(@Query("accountId") String accountId);


    //---------------教师消耗品----start------
    //------------SelectListActivity----start-------------
    /**
     * 方法说明:  消耗品-所有品种
     * 方法名称:  consumblesManageGetAllSelectList
     */
    @POST("consumbles/manage/getAllSelectList")
    Call<SelectListModel> consumblesManageGetAllSelectList(@Body HashMap<String, String> params);
    //------------SelectListActivity-----end------------

    //------------ConsumblesHistoryActivity----start-------------

    /**
     * 方法说明:  消耗品记录列表
     * 方法名称:  consumblesManageGetRecordsPageList
     */
    @POST("consumbles/manage/getRecordsPageList")
    Call<ConsumblesManageModel> consumblesManageGetRecordsPageList(@Body HashMap<String, String> params);
    //------------ConsumblesHistoryActivity-----end-------------

    //------------ConsumblesManageActivity----start------------

    /**
     * 方法说明:  消耗品维护列表
     * 方法名称:  consumblesManageConsumblesPageList
     */
    @POST("consumbles/manage/consumblesPageList")
    Call<ConsumblesPageList> consumblesManageConsumblesPageList(@Body HashMap<String, String> params);

    /**
     * 方法说明:  处理申请（入库/出库）
     * 方法名称:  consumblesManageDisposeApplyRecord
     */
    @POST("consumbles/manage/disposeApplyRecord")
    Call<BaseResultModel> consumblesManageDisposeApplyRecord(@Body HashMap<String, String> params);
    //------------ConsumblesManageActivity----end------------

    //------------AddConsumbleActivity----start------------

    /**
     * 方法说明:  新增消耗品
     * 方法名称:  consumblesManageAddConsumbles
     */
    @POST("consumbles/manage/addConsumbles")
    Call<BaseResultModel> consumblesManageAddConsumbles(@Body HashMap<String, String> params);
    //------------AddConsumbleActivity-----end------------

    //------------AddConsumbleActivity----start------------

    /**
     * 方法说明:  补充库存
     * 方法名称:  consumblesManageAdditionalNum
     */
    @POST("consumbles/manage/additionalNum")
    Call<BaseResultModel> consumblesManageAdditionalNum(@Body HashMap<String, String> params);

    /**
     * 方法说明:  删除消耗品
     * 方法名称:  consumblesanageDeleteConsumbles
     */
    @POST("consumbles/manage/deleteConsumbles")
    Call<BaseResultModel> consumblesanageDeleteConsumbles(@Body HashMap<String, String> params);
    //------------AddConsumbleActivity-----end------------
    //---------------教师消耗品----end------

    //-------------作业模块----start----------

    /**
     * 方法说明:  作业-获取班级
     * 方法名称:  getHomeworkClasses
     */
    @POST("teacher/homework/getClasses")
    Call<ClassesModel> getHomeworkClasses(@Query("accountId") String accountId);

    /**
     * 方法说明:  作业-创建作业
     * 方法名称:  homeworkCreateHomework
     */
    @POST("teacher/homework/createHomework")
    Call<BaseResultModel> homeworkCreateHomework(@Body HomeworkParam body);

    /**
     * 方法说明:  作业-删除作业
     * 方法名称:  homeworkDeleteHomework
     */
    @POST("teacher/homework/deleteHomework")
    Call<BaseResultModel> homeworkDeleteHomework(@Body HashMap<String, String> params);

    /**
     * 方法说明:  作业-查询作业列表
     * 方法名称:  homeworkHomeworkPage
     */
    @POST("teacher/homework/homeworkPage")
    Call<HomeworkListModel> homeworkHomeworkPage(@Body HomeworkListParam params);

    /**
     * 方法说明: 作业-未批改作业列表
     * 方法名称: homeworkNoCorrectHomeworkList
     */
    @POST("teacher/homework/noCorrectHomeworkList")
    Call<NoCorrectHomeworkModel> homeworkNoCorrectHomeworkList(@Body HashMap<String, String> params);


    /**
     * 方法说明:  作业-查询学生作业完成情况页
     * 方法名称:  homeworkCheckHomeworkPage
     */
    @POST("teacher/homework/checkHomeworkPage")
    Call<HomeworkCheckModel> homeworkCheckHomeworkPage(@Body CheckHomeworkPageParam params);

    /**
     * 方法说明:  作业-查询学生作业完成情况页
     * 方法名称:  homeworkCheckHomeworkEndPage
     */
    @POST("teacher/homework/checkHomeworkPage")
    Call<HomeworkCheckEndModel> homeworkCheckHomeworkEndPage(@Body CheckHomeworkPageParam params);


    /**
     * 方法说明:  作业-批量提醒
     * 方法名称:  homeworkBatchRemind
     */
    @POST("teacher/homework/batchRemind")
    Call<BaseResultModel> homeworkBatchRemind(@Body BatchRemindParam params);

    /**
     * 方法说明:  作业-批改作业
     * 方法名称:  homeworkCorrectHomework
     */
    @POST("teacher/homework/correctHomework")
    Call<BaseResultModel> homeworkCorrectHomework(@Body HomeworkCorrectParam params);
    //-------------作业模块----end----------

    //-------------维修模块----start----------

    /**
     * 获取维修详情
     *
     * @param typeId
     * @return
     */
    @POST("repair/findRepairPersonDetail")
    Call<JsonObject> requestRepairDetail(@Body RepairParamModel typeId);

    /**
     * 获取维修类型
     *
     * @param parentId
     * @return
     */
    @POST("repair/findTypeList")
    Call<JsonObject> repairFindTypeList(@Body HashMap<String, String> parentId);

    /**
     * 获取维修类型
     *
     * @param typeId
     * @return
     */
    @POST("repair/findAllType")
    Call<JsonObject> repairArticle(@Body HashMap<String, String> typeId);

    /**
     * 获取维修地点
     *
     * @param locationId
     * @return
     */
    @POST("repair/findAllLocation")
    Call<JsonObject> repairAddressChoose(@Body RepairParamModel locationId);

    /**
     * 处理报修
     *
     * @param params
     * @return
     */
    @POST("repair/acceptedRepair")
    Call<JsonObject> repairHandle(@Body RepairParamModel params);

    /**
     * 维修列表
     *
     * @param params
     * @return
     */
    @POST("repair/findRepairApplyList")
    Call<JsonObject> getRepairList(@Body RepairListParamModel params);

    /**
     * 申请维修
     *
     * @param params
     * @return
     */
    @POST("repair/addRepairApply")
    Call<JsonObject> addRepairData(@Body RepairParamModel params);

    /**
     * 维修指派维修人
     *
     * @param params
     * @return
     */
    @POST("repair/modifyRepairPerson")
    Call<JsonObject> addRepairTreat(@Body RepairParamModel params);

    /**
     * 获取维护列表
     *
     * @param params
     * @return
     */
    @POST("repair/findRepairAccountList")
    Call<JsonObject> getMaintainList(@Body RepairListParamModel params);

    /**
     * 获取token
     *
     * @return
     */
    @POST("repair/getUploadToken")
    Call<JsonObject> getToken();
    //-------------维修模块----end----------

    //-------------授权服务----start----------

    /**
     * 获取授权URL
     *
     * @param params
     * @return
     */
    @POST("fudan/getAuthorizeUrl")
    Call<JsonObject> getAuthorizeUrl(@Body Map<String, String> params);

    //-------------授权服务----end----------

    //---------------实验室模块----start------
    //------------ApplyListFragment----start-------------

    /**
     * 方法说明:  实验室-申请记录
     * 方法名称:  getApplyRecord
     */
    @POST("laboratory/getApplyRecordPageList")
    Call<AccessApplyRecordModel> getApplyRecord(@Body AccessRecordParam params);

    //------------ApplyListFragment----end-------------

    //------------AvatarCollectActivity-----start--------------

    /**
     * 方法说明:  实验室-采集详情
     * 方法名称:  getApplyPass
     */
    @POST("laboratory/getPortraitPageList")
    Call<AvatarCollectionModel> getApplyPass(@Body AccessRecordParam params);
    //------------AvatarCollectActivity-----end--------------

    //------------IndividualDataActivity-----start--------------

    /**
     * 方法说明: 实验室-个人资料
     * 方法名称: getIndividualData
     */
    @POST("laboratory/getAccountInfo")
    Call<MedicalSchoolAccount> getIndividualData(@Body HashMap<String, String> params);
    //------------IndividualDataActivity-----end--------------

    //------------LaboratoryNavigationMapActivity-----start--------------

    /**
     * 方法说明: 实验室-系统信息
     * 方法名称: getApplySystem
     */
    @POST("laboratory/getApplyInfo")
    Call<AccessApplySystemModel> getApplySystem(@Body HashMap<String, String> params);
    //------------LaboratoryNavigationMapActivity-----end--------------

    //------------PersonalCenterFragment-----start--------------

    /**
     * 方法说明:  实验室-科室
     * 方法名称:  getDepartmentData
     */
    @POST("account/getDepartmentReciveTutorList")
    Call<DepartmentModel> getDepartmentData();
    //------------PersonalCenterFragment-----end--------------

    //------------PhotoCollectionFragment-----start--------------

    /**
     * 方法说明:  实验室-申请详情
     * 方法名称:  laboratoryGetApplyDetail
     */
    @POST("laboratory/getApplyDetail")
    Call<ApplyDetailModel> laboratoryGetApplyDetail(@Body HashMap<String, String> params);

    /**
     * 方法说明:  实验室-申请状态
     * 方法名称:  laboratoryGetExamPassedState
     */
    @POST("laboratory/getExamPassedState")
    Call<ApplyExamPassedState> laboratoryGetExamPassedState(@Query("applyRecordId") String params);

    /**
     * 方法说明:  实验室-申请状态
     * 方法名称:  laboratoryGetExamPassedStateByWorkNo
     */
    @POST("laboratory/getExamPassedStateByWorkNo")
    Call<ApplyExamPassedState> laboratoryGetExamPassedStateByWorkNo(@Query("applyRecordId") String params, @Query("workNo") String workNo);

    /**
     * 方法说明:  实验室-申请详情
     * 方法名称:  laboratoryGetApplyDetailByRecord
     */
    @POST("laboratory/getApplyDetail")
    Call<ApplyDetailModel> laboratoryGetApplyDetailByRecord(@Body HashMap<String, String> params);

    /**
     * 方法说明:  实验室-人脸采集状态
     * 方法名称:  laboratoryGetHeadCollectionState
     */
    @POST("laboratory/getHeadCollectionState")
    Call<BaseResultModel> laboratoryGetHeadCollectionState(@Body HashMap<String, String> params);

    /**
     * 方法说明: 实验室-导师
     * 方法名称: laboratoryGetTutorList
     */
    @POST("laboratory/getTutorList")
    Call<TutorListModel> laboratoryGetTutorList(@Body HashMap<String, String> params);
    //------------PhotoCollectionFragment-----end--------------

    //------------SignExperimentFragment-----start--------------

    /**
     * 方法说明:  实验室-申请实验室
     * 方法名称:  laboratoryApplyDepartment
     */
    @POST("laboratory/applyDepartment")
    Call<BaseResultModel> laboratoryApplyDepartment(@Body ApplyDepartmentParam params);
    //------------SignExperimentFragment-----end--------------

    /**
     * 方法说明:  实验室-获取账号信息
     * 方法名称:  laboratoryGetAccountInfo
     */
    @POST("laboratory/getAccountInfo")
    Call<LaboratoryAccountInfo> laboratoryGetAccountInfo(@Body HashMap<String, String> params);
    //---------------实验室模块----end------

    //---------------活动模块----start------

    /**
     * 方法说明:  获取活动列表
     * 方法名称:  getActivityInfoListPage
     */
    @POST("activity/getActivityInfoListPage")
    Call<EnrollListResultMoedl> getActivityInfoListPage(@Body EnrollParam params);

    /**
     * 方法说明:  创建活动
     * 方法名称:  createActivity
     */
    @POST("activity/createActivity")
    Call<EnrollCreateResultModel> createActivity(@Body EnrollParam params);

    /**
     * 方法说明:  获取活动详情
     * 方法名称:  getActivityDetailByInfoId
     */
    @POST("activity/getActivityDetailByInfoId")
    Call<EnrollDetailResultModel> getActivityDetail(@Body EnrollParam params);

    /**
     * 方法说明:  获取活动等级列表
     * 方法名称:  getActivityList
     */
    @POST("activity/getActivityList")
    Call<GradeResultModel> getActivityGradeList(@Body EnrollParam params);

    /**
     * 方法说明:  获取活动人员列表
     * 方法名称:  getPersonListByInfoId
     */
    @POST("activity/getPersonListByInfoId")
    Call<EnrollObjectListModel> getPersonListById(@Body EnrollParam params);

    /**
     * 方法说明:  活动报名统计
     * 方法名称:  statisticalActivities
     */
    @POST("activity/statisticalActivities")
    Call<JsonObject> statisticalActivities(@Body EnrollParam params);

    /**
     * 方法说明:  删除活动
     * 方法名称:  deleteActivityInfo
     */
    @POST("activity/deleteActivityInfo")
    Call<EnrollCreateResultModel> deleteActivity(@Body EnrollParam params);

    /**
     * 方法说明:  停止活动
     * 方法名称:  stopApply
     */
    @POST("activity/stopApply")
    Call<EnrollCreateResultModel> stopActivity(@Body EnrollParam params);


    //---------------活动模块----end------

    //---------------车申请功能----start------

    /**
     * 方法说明:  获取车列表
     * 方法名称:  getCarList
     */
    @POST("safetyCarRental/getCarLsitV2")
    Call<CarListModel> getCarList(@Body CarRequestParam params);

    /**
     * 方法说明:  获取车活动列表
     * 方法名称:  getActivityList
     */
    @POST("safetyCarRental/getActivityLsit")
    Call<ActivityListModel> getActivityList(@Body CarRequestParam params);

    /**
     * 方法说明:  获取车旅行社列表
     * 方法名称:  getTravelAgencyList
     */
    @POST("safetyCarRental/getTravelAgencyList")
    Call<TravelListModel> getTravelAgencyList(@Body CarRequestParam params);

    /**
     * 方法说明:  获取车剩余数量
     * 方法名称:  getCarRemainNum
     */
    @POST("safetyCarRental/getCarRemainNum")
    Call<JsonObject> getCarRemainNum(@Body PaginationParam params);


    /**
     * 方法说明:  获取车可约车辆数量
     * 方法名称:  getCarRemainNumOfMonth
     */
    @POST("safetyCarRental/getCarRemainNumOfMonth")
    Call<CarRemainModel> getCarRemainofMonth(@Body PaginationParam params);

    /**
     * 方法说明:  根据日期及状态获取车订单列表
     * 方法名称:  updateCarOrderByDate
     */
    @POST("safetyCarRental/updateCarOrderByDate")
    Call<CarOrderByDateModel> updateCarOrderByDate(@Body PaginationParam params);

    /**
     * 方法说明:  更新订单数据
     * 方法名称:  updateCarOrderData
     */
    @POST("safetyCarRental/updateCarOrderData")
    Call<JsonObject> updateCarOrderData(@Body CarRequestParam params);

    /**
     * 方法说明:  用车申请
     * 方法名称:  addCarRentalOrder
     */
    @POST("safetyCarRental/addCarRentalOrderV2")
    Call<JsonObject> addCarRentalOrder(@Body CarRequestParam params);

    /**
     * Submits a change to a car rental order using the same CarRequestParam type that
     * addCarRentalOrder and the other order calls take. Which of its fields this endpoint reads is
     * decided on the server, not here. The response comes back as a raw JsonObject, so the caller
     * must read the status and any data fields itself. A missing field will appear as an absent
     * member of that tree, not as an error raised by the conversion.
     */
    @POST("safetyCarRental/addCarRentalrOrderChange")
    Call<JsonObject> addCarRentalOrderChange(@Body CarRequestParam params);

    /**
     * 方法说明:  是否旅游判定
     * 方法名称:  isTravel
     */
    @POST("safetyCarRental/istravel")
    Call<IsTravelModel> isTravel(@Body CarRequestParam params);

    /**
     * 方法说明:  完成订单
     * 方法名称:  completeCarRentalOrder
     */
    @POST("safetyCarRental/completeCarRentalrOrdeV2r")
    Call<JsonObject> completeCarRentalOrder(@Body CarRequestParam params);

    /**
     * 方法说明:  作废订单
     * 方法名称:  abolishCarOrder
     */
    @POST("safetyCarRental/updateCarOrderupdateByCancel")
    Call<JsonObject> abolishCarOrder(@Body CarRequestParam params);

    /**
     * 方法说明:  获取历史记录
     * 方法名称:  getCarRentalList
     */
    @POST("safetyCarRental/getCarRentalLsit")
    Call<CarRentListModel> getCarRentalList(@Body PaginationParam params);


    /**
     * 方法说明:  获取订单详情
     * 方法名称:  getCarRentalDetail
     */
    @POST("safetyCarRental/getCarRentalDetail")
    Call<CarOrderDetailModel> getCarRentalDetail(@Body CarRequestParam params);

    /**
     * 方法说明:  获取订单流程
     * 方法名称:  getCarRentalFlow
     */
    @POST("safetyCarRental/getCarRentalFlow")
    Call<CarOrderFlowModel> getCarRentalFlow(@Body CarRequestParam params);

    /**
     * 方法说明:  获取订单评价
     * 方法名称:  getCarRentEvaluation
     */
    @POST("safetyCarRental/getCarRentalEvaluate")
    Call<CarEvaluationModel> getCarRentEvaluation(@Body CarRequestParam params);

    /**
     * 方法说明:  订单评价
     * 方法名称:  addCarRentEvaluation
     */
    @POST("safetyCarRental/addCarRentalEvaluate")
    Call<JsonObject> addCarRentEvaluation(@Body CarRentEvaluationParam params);

    /**
     * 方法说明:  获取反馈类型列表
     * 方法名称:  getFeedbackCategory
     */
    @POST("safetyCarRental/getFeedbackCategory")
    Call<FeedBackCategoryModel> getFeedbackCategory();

    /**
     * 方法说明:  故障反馈
     * 方法名称:  addFeedbackInfo
     */
    @POST("safetyCarRental/addFeedbackInfo")
    Call<JsonObject> addFeedbackInfo(@Body FeedBackParams params);
    //---------------车申请功能----end------

    //---------------文件管理----start------

    /**
     * 方法说明:  创建文件夹
     * 方法名称:  createFolder
     */
    @POST("document/createFolder")
    Call<CreateFolderResultModel> createFolder(@Body FileParam params);

    /**
     * 方法说明:  文件列表
     * 方法名称:  documentFindDocListPage
     */
    @POST("document/findDocListPage")
    Call<FilesResult> documentFindDocListPage(@Body HashMap<String, String> params);

    /**
     * 方法说明:  上传文件
     * 方法名称:  uploadDocument
     */
    @POST("document/uploadDocument")
    Call<FileUploadResultModel> uploadDocument(@Body FileParam params);

    /**
     * 方法说明:  获取文件夹列表
     * 方法名称:  documentFindGatherFolderListPage
     */
    @POST("document/findGatherFolderListPage")
    Call<FilesCollectResult> documentFindGatherFolderListPage(@Body HashMap<String, String> params);

    /**
     * 方法说明:  获取文件夹内容
     * 方法名称:  documentFindDocListByFolderId
     */
    @POST("document/findDocListByFolderId")
    Call<FilesDocResult> documentFindDocListByFolderId(@Body HashMap<String, String> params);

    /**
     * 方法说明:  查找相同文件夹内容
     * 方法名称:  documentFindGatherDocListByFolderId
     */
    @POST("document/findGatherDocListByFolderId")
    Call<FilesCollectDocResult> documentFindGatherDocListByFolderId(@Body HashMap<String, String> params);

    /**
     * 方法说明:  删除收集的文件
     * 方法名称:  documentDeleteGatherDocument
     */
    @POST("document/deleteGatherDocument")
    Call<JsonObject> documentDeleteGatherDocument(@Body HashMap<String, String> params);

    /**
     * 方法说明:  删除上传的文件
     * 方法名称:  documentDeleteUpDocument
     */
    @POST("document/deleteUpDocument")
    Call<JsonObject> documentDeleteUpDocument(@Body HashMap<String, String> params);

    /**
     * 方法说明:  获取用户空间
     * 方法名称:  documentGetUserStore
     */
    @POST("document/getUserStore")
    Call<FileUserStoreResult> documentGetUserStore(@Body HashMap<String, String> params);

    /**
     * 方法说明:  文件分享
     * 方法名称:  documentShareDocument
     */
    @POST("document/shareDocument")
    Call<JsonObject> documentShareDocument(@Body FileShareRequest params);
    //---------------文件管理----end------

    //---------------消息模块----start-------

    /**
     * 方法说明:  获取注册验证码
     * 方法名称:  messageVerifyRegist
     */
    @POST("account/sendPhoneRegisterVerifyCode")
    Call<JsonObject> messageVerifyRegist(@Body HashMap<String, String> params);

    //---------------消息模块----end-------

    //---------------学生评价模块----start-------

    /**
     * 方法说明:  学生评价模块
     * 方法名称:  studyingTeacherStudyingEvaPageList
     */
    @POST("studying/teacher/studyingEvaPageList")
    Call<StudyingEvaModel> studyingTeacherStudyingEvaPageList(@Body HashMap<String, String> params);


    /**
     * 方法说明:  消耗品发放统计
     * 方法名称:  consumblesManageStatisticsProvideList
     */
    @POST("consumbles/manage/statisticsProvideList")
    Call<StatisticsProvideModel> consumblesManageStatisticsProvideList(@Body HashMap<String, String> params);


    /**
     * 方法说明:  消耗品申请记录列表
     * 方法名称:  studyingTeacherGetPointList
     */
    @POST("consumbles/apply/getApplyPageList")
    Call<ApplyRecordResultModel> studyingTeacherGetPointList(@Body ConsumableRequestModel params);


    //---------------学生评价模块----end-------


    //---------------查询模块----start-------

    /**
     * 方法说明:  消耗品列表
     * 方法名称:  requestConsumableList
     */
    @POST("consumbles/apply/consumblesList")
    Call<ConsumableModel> requestConsumableList(@Body ConsumableRequestModel params);

    /**
     * 方法说明:  申请消耗品
     * 方法名称:  requestConsumable
     */
    @POST("consumbles/apply/applyConsumbles")
    Call<JsonObject> requestConsumable(@Body ConsumableRequestModel params);

    /**
     * 方法说明:  申请记录详情
     * 方法名称:  requestConsumableDetail
     */
    @POST("consumbles/apply/getApplyRecordDetail")
    Call<ConsumableDetailModel> requestConsumableDetail(@Body ConsumableRequestModel params);
    //---------------查询模块----end-------

    //---------------视频模块----start-------

    /**
     * 方法说明:  获取推荐视频列表
     * 方法名称:  getVideoRecommendList
     */
    @POST("video/getVideByRecommendList")
    Call<VideoRecommendModel> getVideoRecommendList(@Query("size") Integer size, @Query("schoolId") String schoolId,
                                                    @Query("shareType") String shareType);

    /**
     * 方法说明:  获取视频详情
     * 方法名称:  getVideoInfo
     */
    @POST("video/getVidelInfo")
    Call<VideoDetailModel> getVideoInfo(@Query("videoId") String videoId);

    /**
     * 方法说明:   获取视频列表
     * 方法名称:  getVideoList
     */
    @POST("video/getVidelList")
    Call<VideoPageModel> getVideoList(@Body com.belvalin.smartcampus.teacher.model.message.PaginationParam param, @Query("schoolId") String schoolId,
                                      @Query("shareType") String shareType);
    //---------------视频模块----end-------


    /**
     * 方法说明:   上传证件
     * 方法名称:  uploadCertUrl
     */
    @POST("account/uploadCertUrl")
    Call<BaseResultModel> uploadCertUrl(@Body RequestBody requestBody);


    /**
     * 方法说明:  特长统计
     * <p>
     * /strongPoint/statistics
     */
    @POST("strongPoint/statistics")
    Call<StatisticsAwardInfo> strongPointStatistics(@Body HashMap<String, String> params);

    /**
     * 版本升级
     *
     * @return
     */
    @GET("account/getAppVersion")
    Call<JsonObject> checkVersion();

    //---------------请假模块----start-------

    @POST("leaveStatistics/leaveStatisticsList")
    Call<LeaveStatisticsModel> leaveStatisticsLeaveStatisticsList(@Body Map<String, String> params);

    /**
     * Yearly leave statistics. The filters go in a plain string map sent as the body, so every
     * value, numeric ones included, travels as a string. The result is bound to
     * LeaveStatisticsYearModel. Like the other calls in this group it uses Map rather than
     * HashMap, so any Map implementation can be passed, and its entries become the body's fields.
     */
    @POST("leaveStatistics/yealLeaveStatisticsList")
    Call<LeaveStatisticsYearModel> leaveStatisticsYealLeaveStatisticsList(@Body Map<String, String> params);

    /**
     * Detail rows behind the leave statistics. It takes a string map body like the two calls above
     * it and binds the response to LeaveStatistsDetailsModel. The filters that pick out one group
     * from the summary list are normally carried over from that earlier response into this map.
     * Keys the endpoint does not recognise are simply sent along as extra fields.
     */
    @POST("leaveStatistics/leaveStatisticsDetailsList")
    Call<LeaveStatistsDetailsModel> leaveStatisticsLeaveStatisticsDetailsList(@Body Map<String, String> params);
    //---------------请假模块----end-------
}
