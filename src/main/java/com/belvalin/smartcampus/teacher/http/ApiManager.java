/*
 * Collects the relative endpoint paths of the server API as String constants, grouped by feature.
 * The groups cover account and login, payment, messages, attendance, homework, leave, laboratory,
 * chat, repair, consumables, documents, duty rosters, activities, video, car rental and
 * evaluation. Each value is a module segment followed by an action, and none starts with a slash.
 * Callers read them directly as ApiManager.NAME. Several constants hold the same string, so
 * editing one leaves its twin unchanged.
 */
package com.belvalin.smartcampus.teacher.http;

/**
 * The interface declares no methods and only holds constants. Every field is implicitly public,
 * static and final, so these compile-time strings are inlined into the classes that use them, and
 * those classes must be recompiled after a value changes.
 */
public interface ApiManager {
    /**
     * 登录注册相关Url
     */
    String GET_AUTHORIZE_URL = "fudan/getAuthorizeUrl";//获取openid授权地址

    /**
     * API_LOGIN and API_LOGIN_V2 differ only by the _v2 suffix on the action. They are different
     * paths, so moving a caller from one to the other changes the request it sends.
     */
    String API_LOGIN = "account/teacherLogin";//老师登录

    String API_REGIST_FUDAN_ACCOUNT = "account/registerFudanAccount";//开户，首次登录认证用户

    String API_LOGIN_FUDAN = "account/fudanUserLogin";//认证用户登录

    String API_LOGIN_V2 = "account/teacherLogin_v2";

    /**
     * The plain and _v2 header permission constants hold different paths, unlike the service
     * permission pair below.
     */
    String API_HOME_TYPE = "account/getTeacherPermission";//获得老师表头

    String API_HOME_TYPE_V2 = "account/getTeacherPermission_v2";//获得老师表头

    /**
     * This constant already holds the _v2 path, so it and API_SERVICE_PERMISSION_V2 are the same
     * string and produce the same request.
     */
    String API_SERVICE_PERMISSION = "account/getTeacherServicePermission_v2";//老师应用权限获取

    String API_SERVICE_PERMISSION_V2 = "account/getTeacherServicePermission_v2";//老师应用权限获取

    /**
     * Equals API_MODIFY_PWD further down, and API_SEND_VERIFY_CODE_V2 equals API_SEND_VERIFY_CODE.
     * Each pair must be edited together if both are meant to move.
     */
    String API_MODIFY_PWD_V2 = "account/mergeAccount";//修改密码

    String API_MODIFY_HEAD_INFO = "account/modifyAccountInfo";//修改头像等基本信息

    String API_SEND_VERIFY_CODE_V2 = "account/sendPhoneVerifyCode";//获取验证码

    String API_UPLOAD_CERT_URL = "account/uploadCertUrl";//上传用户证书

    String API_UPDATE_CERTNO_MOBILE = "account/updateCertNoAndMobile";

    String API_GET_CHECK_ACCOUNT_INFO = "account/checkEgAccount";

    String API_GET_DEPARTMENT_REC_TUTOR_LIST = "account/getDepartmentReciveTutorList";


    /**
     * 修改缴费新接口
     */


    String API_GET_ASK_PAPYMENT = "pay/askPayment";//判断是否收费

    String API_GET_PAPYMENT_EVENT = "pay/getTeacherClassesPayment";//获取缴费事项列表(老师)

    /**
     * 获取班级家长或学生列表
     */
    String API_GET_PAPYMENT_DETAIL = "pay/getClassesStudentPayment";//获取班级家长或学生列表

    /**
     * Unlike most names here, this one lacks the API_ prefix, yet it holds a relative account/
     * path like its neighbours.
     */
    String VERSION_UPDAT = "account/getAppVersion";

    /**
     * 消息通讯相关API
     */

    String API_MESSAGE_GET_MESSAGE_LIST = "message/getMessageList";

    /**
     * Also has no API_ prefix; its path is under message/ like the rest of this group.
     */
    String MESSAGE_GET_MSG_TYPE = "message/getMsgType";

    String API_MESSAGE_GET_RECEIVER_LIST = "message/getReceivingGroupList";

    String API_MESSAGE_MSG_DETAIL = "message/msgDetail";

    String API_MESSAGE_PUBLISH_MSG = "message/publishMsg";

    String API_MESSAGE_READ = "message/read";

    String API_MESSAGE_WITHDRAW = "message/withdraw";

    /**
     * Although the name says MESSAGE, this path is under account/. It differs from
     * API_SEND_VERIFY_CODE only by the Register part of the action.
     */
    String API_MESSAGE_VERIFY_REGIST = "account/sendPhoneRegisterVerifyCode";

    String API_ASSURANCE_ITEMINFO_LIST = "assurance/itemInfoList";

    String API_ASSURANCE_ITEM_HISTORY_LIST = "assurance/itemHistoryList";


    /** 发送验证码(重置密码) */
    String API_SEND_VERIFY_CODE = "account/sendPhoneVerifyCode";

    /** 修改密码 */
    String API_MODIFY_PWD = "account/mergeAccount";

    /** 用户更改个人中文信息（头像，昵称，姓名） */
    String API_SAVE_FUDAN_ACCOUNT_INFO = "account/updateAccountInfo";


    /**
     * 教务相关url
     */
    String API_ATTENDANCE_CLASS = "attendance/getClasses";

    String API_ATTENDANCE_LIST = "attendance/attendanceList";

    String API_ADD_ATTENDANCE = "attendance/addFCBybatch";

    /**
     * 作业相关API
     */
    String API_HOMEWORK_CLASS = "teacher/homework/getClasses";

    /**
     * Homework paths use a two-segment prefix, teacher/homework/, where most other groups use a
     * single module segment.
     */
    String API_HOMEWORK_HOMEWORK_PAGE = "teacher/homework/homeworkPage";

    String API_HOMEWORK_CREATE_HOMEWORK = "teacher/homework/createHomework";

    String API_HOMEWORK_CHECK_HOMEWORK_PAGE = "teacher/homework/checkHomeworkPage";

    String API_HOMEWORK_CORRECT_HOMEWORK = "teacher/homework/correctHomework";

    /**
     * Shares the action name batchRemind with API_STUDYING_TEACHER_BATCHREMIND, but the prefixes
     * differ, so the two constants are different paths.
     */
    String API_HOMEWORK_BATCH_REMIND = "teacher/homework/batchRemind";

    String API_HOMEWORK_DELETE_HOMEWORK = "teacher/homework/deleteHomework";

    String API_HOMEWORK_NO_CORRECT_HOMEWORK = "teacher/homework/noCorrectHomeworkList";

    /**
     * 教务用到的通知列表
     *
     */
    String API_MESSAGE_MSG_LIST = "message/msgLsit";

    /**
     * message/msgLsit, message/messageList and message/getMessageList are three distinct strings.
     * Each is sent exactly as written, so none can stand in for another.
     */
    String API_MESSAGE_MESSAGE_LIST = "message/messageList";

    /**
     * Student leave actions sit under leave/, while the teacher's own leave actions sit under
     * teacher/leave/. Choose the prefix by whose leave is handled.
     */
    String API_STUDENT_LEAVE_APPROVE_LIST = "leave/studentLeaveListByTeacher";

    String API_TEACHER_LEAVE_NOTE = "teacher/leave/leaveRecordListByReviewTeacher";

    String API_TEACHER_LIST = "teacher/leave/teacherList";

    String API_TREAT_LEAVE_APPROVE = "leave/studentLeaveReview";

    String API_STUDENT_LEAVE_NOTE = "leave/studentRecordListByTeacher";

    /**
     * Same string as API_LEAVE_STUDENT_LEAVE_STATISTICE below.
     */
    String API_STUDENT_LEAVE_STATISTIC = "leave/studentLeaveStatisticsByTeacher";

    /**
     * leave/leaveTypeList here and teacher/leave/leaveTypeList in API_LEAVE_TYPE are different
     * paths.
     */
    String API_STUDENT_LEAVE_TYPE = "leave/leaveTypeList";

    /**
     * 教师请假相关
     */
    String API_LEAVE_APPROVE = "teacher/leave/teacherLeaveReview";

    String API_LEAVE_APPROVE_LIST = "teacher/leave/leaveListByTeacher";

    /**
     * Same string as API_TEACHER_LEAVE_MYLEAVE_STATISTICE below.
     */
    String API_LEAVE_STATISTICS = "teacher/leave/myLeaveStatistics";

    String API_LEAVE_LIST = "teacher/leave/myLeaveList";

    String API_LEAVE_TEACHER_LEAVE_DETAIL = "teacher/leave/teacherLeaveDetail";

    String API_LEAVE_TEACHER_PUSHAPPEAR = "teacher/leave/teacherPushAppear";

    String API_LEAVE_STUDENT_LEAVE_DETAIL = "leave/studentLeaveDetail";

    /**
     * The student counterpart of teacher/leave/teacherPushAppear, under the leave/ prefix.
     */
    String API_LEAVE_STUDENT_PUSHAPPEAR = "leave/studentPushAppear";

    String API_LEAVE_STUDENT_LEAVE_STATISTICE = "leave/studentLeaveStatisticsByTeacher";

    String API_ADD_LEAVE = "teacher/leave/createLeaveInfo";

    String API_TEACHER_LEAVE_MYLEAVE_STATISTICE = "teacher/leave/myLeaveStatistics";

    String API_LEAVE_CLASSIFY = "teacher/leave/leaveStatisticsByTeacher";
    String API_LEAVE_TYPE = "teacher/leave/leaveTypeList";


    /**
     * The to-do item lookup is under account/, not a module of its own.
     */
    String API_GET_TODO_ITEM = "account/getTodoItem";

    /** 校务接口 */
    /**
     *表彰信息
     */
    String API_AWARDINFO_STATISTICS = "awardInfo/statistics";



    /**
     *不良行为
     */
    String API_STRONGPOINT_STATISTICS = "strongPoint/statistics";

    /**
     *社会抗疫
     */
    String API_SOCIALACTIVITY_STATISTICS = "socialActivity/statistics";
    /**
     * 实验室接口
     */
    String API_LABORATORY = "laboratory/getAccountInfo";

    /**
     * The only name here that mixes case after the prefix; its path is laboratory/getApplyInfo.
     */
    String API_LABORATORY_Apply = "laboratory/getApplyInfo";

    String API_GET_CRC_CHECK = "laboratory/getCheckStr";

    /**
     * Same string as API_LABORATORY above.
     */
    String API_LABORATORY_GET_ACCOUNT_INFO = "laboratory/getAccountInfo";

    String API_LABORATORY_APPLY_DEPARTMENT = "laboratory/applyDepartment";

    String API_LABORATORY_GET_APPLY_DETAIL = "laboratory/getApplyDetail";

    String API_LABORATORY_GET_TUTOR_LIST = "laboratory/getTutorList";

    String API_LABORATORY_PORTRAIT = "laboratory/getPortraitPageList";

    String API_LABORATORY_RECORD = "laboratory/getApplyRecordPageList";

    String API_LABORATORY_SAVE_PORTRAIT_INFO = "laboratory/savePortraitInfo";

    String API_LABORATORY_SAVE_PORTRAIT_INFO_V2 = "laboratory/savePortraitInfo_v2";

    String API_LABORATORY_UPFILE = "laboratory/upFile";

    String API_GET_EXAM_PASSED_STATE = "laboratory/getExamPassedState";

    /**
     * A separate action from API_GET_EXAM_PASSED_STATE, so the two are different paths.
     */
    String API_GET_EXAM_PASSED_STATE_BY_WORKNO = "laboratory/getExamPassedStateByWorkNo";

    String API_GET_HEAD_COLLECTION_STATE = "laboratory/getHeadCollectionState";


    /**
     * EMCHAT相关api
     */
    String API_EMCHAT_REGISTER_USER = "emchat/registerUser";

    /**
     * Besides group actions, the emchat/ prefix also carries the two payment statistics paths at
     * the end of this group.
     */
    String API_EMCHAT_GROUPS = "emchat/groups";

    String API_EMCHAT_GROUPMEMBERS_PAGE = "emchat/groupMembersPage";

    String API_EMCHAT_JOIN_GROUP = "emchat/joinGroup";

    String API_EMCHAT_MODIFY_GROUP = "emchat/modifyGroupInfo";

    String API_EMCHAT_PAY_AND_REFUND_STATISTICS = "emchat/payAndRefundStatistics";

    String API_EMCHAT_PAY_YEAR_STATISTICS = "emchat/payYearStatistics";


    /**
     * 维修相关
     */
    String API_GET_REPAIR_ADDRESS = "repair/findAllLocation";

    String API_GET_REPAIR_TYPE = "repair/findAllType";

    /**
     * Despite its general name, this is the repair module's getUploadToken action.
     */
    String API_GET_TOKEN = "repair/getUploadToken";

    String API_ADD_REPAIR_DATA = "repair/addRepairApply";

    String API_GET_MAINTAIN_LIST = "repair/findRepairAccountList";

    String API_GET_REPAIR_LIST = "repair/findRepairApplyList"; //审核完的列表

    String API_REPAIR_HANDLE = "repair/acceptedRepair";

    String API_REPAIR_DONE = "repair/modifyRepairPerson";

    String API_REPAIR_DETAIL = "repair/findRepairPersonDetail";

    String API_REPAIR_FIND_TYPE_LIST = "repair/findTypeList";

    /**新消耗品模块-消耗品管理的接口*/
    String API_CONSUMABLE_MANAGE_ADDCONSUMBLES = "consumbles/manage/addConsumbles"; //添加新的增减消耗品记录

    /**
     * Consumables paths split into consumbles/manage/ for the management actions and
     * consumbles/apply/ for applications. The consumbles segment is sent as written.
     */
    String API_CONSUMABLE_MANAGE_CONSUMBLES_PAGELIST = "consumbles/manage/consumblesPageList";//获取消耗品列表

    String API_CONSUMABLE_MANAGE_DELETE_CONSUMBLES = "consumbles/manage/deleteConsumbles";//删除消耗品

    String API_CONSUMABLE_MANAGE_GET_ALL_SELECTLIST = "consumbles/manage/getAllSelectList";//获取申请消耗品列表

    String API_CONSUMABLE_MANAGE_ADDITIONAL_NUM = "consumbles/manage/additionalNum";//追加消耗品数量

    String API_CONSUMABLE_MANAGE_DISPOSE_APPLYRECORD = "consumbles/manage/disposeApplyRecord";//处理教师申请的消耗品

    String API_CONSUMABLE_MANAGE_GET_RECORDS_PAGELIST = "consumbles/manage/getRecordsPageList";//获取供应申请记录列表

    String API_CONSUMABLE_MANAGE_STATISTICS_PROVIDELIST = "consumbles/manage/statisticsProvideList";//为消耗品管理统计供应次数列表接口
    /**新消耗品模块-普通教师申请的接口*/
    String API_CONSUMABLE_GET_APPLYLIST = "consumbles/apply/getApplyPageList";//查看申请记录接口

    /**
     * consumbles/apply/consumblesList is a different path from the manage group's
     * consumblesPageList.
     */
    String API_CONSUMABLE_GET_CONSUMBLELIST = "consumbles/apply/consumblesList";//获取消耗品列表接口

    String API_CONSUMABLE_GET_CONSUMBLE = "consumbles/apply/applyConsumbles";//申请消耗品接口

    String API_CONSUMABLE_GET_DETAIL = "consumbles/apply/getApplyRecordDetail";//消耗品申请详情查看接口

    /**文档库相关*/
    String API_DOCUMENT_CREATE_FOLDER = "document/createFolder";//创建文件夹接口

    /**
     * deleteUpDocument and deleteGatherDocument are separate actions, so deleting an uploaded
     * document and removing a gathered one call different paths.
     */
    String API_DOCUMENT_DELETE_UP_DOCUMENT = "document/deleteUpDocument";//删除文档

    String API_DOCUMENT_SHARE_DOCUMENT = "document/shareDocument";//移动或复制文档到文件夹

    String API_DOCUMENT_DELETE_GATHER_DOCUMENT = "document/deleteGatherDocument";//移除文档

    String API_DOCUMENT_FINDDOC_LISTPAGE = "document/findDocListPage";//分页查询文件夹列表

    String API_DOCUMENT_FIND_GATHERFOLDER_LISTPAGE = "document/findGatherFolderListPage";//分页查询汇报资料 汇报文件夹

    String API_DOCUMENT_FINDDOC_LISTBY_FOLDERID = "document/findDocListByFolderId";//点击文件夹条目查询文件夹下所有资料

    String API_DOCUMENT_FIND_GATHER_DOC_LISTBY_FOLDERID = "document/findGatherDocListByFolderId"; //点击文件夹条目查询此文件夹所有汇报资料（分页）

    String API_DOCUMENT_UPLOAD_DOCUMENT = "document/uploadDocument";//分享给xx人，汇报给xx接口

    String API_DOCUMENT_GET_USER_STORE = "document/getUserStore";//查询个人所有汇报资料

    /**新的值日相关api*/

    String API_GET_WORK_LIST = "weekWork/weekWorkList"; //表格获取列表

    /**
     * Only the _v2 suffix tells this apart from API_GET_WORK_LIST. API_GET_ADDRESS_V2 follows the
     * same pattern.
     */
    String API_GET_WORK_LIST_V2 = "weekWork/weekWorkList_v2"; //表格获取列表

    String API_GET_SCHOOL_SECTION = "weekWork/schoolSectionList";

    String API_GET_PERSON = "weekWork/schoolPersonPage";

    String API_GET_ADDRESS = "weekWork/schoolAddressList";

    String API_GET_ADDRESS_V2 = "weekWork/schoolAddressList_v2";

    String API_GET_WORK_DETAIL = "weekWork/weekWorkDetail";

    String API_GET_WORK_DELETE = "weekWork/weekWorkDel";

    String API_SAVE_WORK = "weekWork/weekWorkSave";//保存/编辑 提交值日安排

    String API_WEEKWORK_GET_PERSON_GROUP_LIST = "weekWork/getPersonGroupList";//获取人员分组信息

    /**
     * 短信
     */

    String API_SEND_MESSAGE = "message/sendMsgByCondittion";


    /**
     * 活动相关
     */
    String API_ACTIVITY_CREATE_ACTIVITY = "activity/createActivity";

    String API_ACTIVITY_DELETE_ACTIVITY = "activity/deleteActivityInfo";

    String API_ACTIVITY_GET_ACTIVITYLIST = "activity/getActivityList";

    String API_ACTIVITY_GET_ACTIVITY_DETAIL = "activity/getActivityDetailByInfoId";

    String API_ACTIVITY_GET_INFO_LIST = "activity/getActivityInfoListPage";

    String API_ACTIVITY_GET_PERSONLIST_BYID = "activity/getPersonListByInfoId";

    String API_ACTIVITY_STATISTICAL_ACTIVITIES = "activity/statisticalActivities";

    String API_ACTIVITY_STOP_ACTIVITY = "activity/stopApply";


    /**
     * 视频相关
     */
    String API_GET_VIDEO_INFO = "video/getVidelInfo";

    String API_GET_VIDEO_LIST = "video/getVidelList";

    String API_GET_VIDEO_RECOMMEND_LIST = "video/getVideByRecommendList";


    /**
     * 旅行社安全认证相关接口
     */
    String API_GET_TRAVEL = "safetyCarRental/getTravelAgencyList";

    String API_SAFETYCARRENTAL_IS_TRAVEL = "safetyCarRental/istravel"; //根据用户登录的用户id查询用户的类型是否为旅行社主持人

    String API_SAFETYCARRENTAL_GET_ACTIVITY_LIST = "safetyCarRental/getActivityLsit"; //			查询旅行社主持人下的活动活动列表

    String API_SAFETYCARRENTAL_GET_CAR_LIST = "safetyCarRental/getCarLsit";  //	根据主持人查询可选的车辆列表
    /**
     * Car rental versions use a bare V2 suffix with no underscore, unlike the _v2 used under
     * account/, laboratory/ and weekWork/.
     */
    String API_SAFETYCARRENTAL_GET_CAR_LIST_V2 = "safetyCarRental/getCarLsitV2"; //	根据主持人查询可选的车辆列表

    String API_SAFETYCARRENTAL_GET_CAR_REMAIN_NUM = "safetyCarRental/getCarRemainNum"; //获取车辆某日剩余预约数量

    String API_SAFETYCARRENTAL_ADD_CARRENTAL_ORDER = "safetyCarRental/addCarRentalOrder"; //添加用车预约单

    String API_SAFETYCARRENTAL_ADD_CARRENTAL_ORDER_V2 = "safetyCarRental/addCarRentalOrderV2"; //添加用车预约单

    String API_SAFETYCARRENTAL_GET_EVALUATION = "safetyCarRental/getCarRentalEvaluate";//查询用户对本次用车预约整体评价

    String API_SAFETYCARRENTAL_ADD_EVALUATION = "safetyCarRental/addCarRentalEvaluate";//添加用户对本次用车预约整体评价

    String API_SAFETYCARRENTAL_GET_CARRENTAL_LIST = "safetyCarRental/getCarRentalLsit";//查询用户用车列表

    String API_SAFETYCARRENTAL_UPDATE_CARORDER_BYDATE = "safetyCarRental/updateCarOrderByDate";//修改用车预约聚会日期

    String API_SAFETYCARRENTAL_GET_CAR_RENTAL_DETAIL = "safetyCarRental/getCarRentalDetail";//用车预约单详情

    String API_SAFETYCARRENTAL_ABOLISH_CAR_ORDER = "safetyCarRental/updateCarOrderupdateByCancel";//取消预约单

    String API_SAFETYCARRENTAL_UPDATE_CAR_ORDER_DATA = "safetyCarRental/updateCarOrderData";//修改预约单-无法成行

    String API_SAFETYCARRENTAL_ADD_CAR_RENTAL_ORDER_CHANGE = "safetyCarRental/addCarRentalrOrderChange";//用车-变更操作（创建或确认）

    String API_SAFETYCARRENTAL_COMPLETE_CARRENTAL_ORDER = "safetyCarRental/completeCarRentalrOrder";//用车-完成任务（主持人/带团老师）

    /**
     * Here V2 sits before the final r of the action, so this path is not the first completion path
     * with V2 appended.
     */
    String API_SAFETYCARRENTAL_COMPLETE_CARRENTAL_ORDER_V2 = "safetyCarRental/completeCarRentalrOrdeV2r";//用车-完成任务（主持人/带团老师）

    String API_SAFETYCARRENTAL_GET_CAR_REMAIN_OF_MONTH = "safetyCarRental/getCarRemainNumOfMonth";//getCarRemainNumOfMonth

    String API_SAFETYCARRENTAL_GET_CAR_RENTAL_FLOW = "safetyCarRental/getCarRentalFlow";//getCarRentalFlow

    String API_SAFETYCARRENTAL_ADD_FEEDBACK_INFO = "safetyCarRental/addFeedbackInfo";//addFeedbackInfo

    String API_SAFETYCARRENTAL_GET_FEEDBACK_CATEGRORY = "safetyCarRental/getFeedbackCategory";//getFeedbackCategory
    /**
     * 评分项数据分析 studying
     */
    String API_STUDYING_TEACHER_FINDSUBJECTLIST = "studying/teacher/findSubjectList";//查找活动或科目名称
    /**
     * Evaluation paths share the studying/teacher/ prefix, so they never collide with the
     * teacher/homework/ actions of the same name.
     */
    String API_STUDYING_TEACHER_FINDVIEWPOINTLIST = "studying/teacher/findviewPointList";//观点评分详情列表
    String API_STUDYING_TEACHER_FINDDIMENSIONLIST = "studying/teacher/findDimensionList";//查找维度数据
    String API_STUDYING_TEACHER_GETPOINTLIST = "studying/teacher/getPointList";//查找维度名称以及分数列表

    /**
     * 已发布 studying
     */
    String API_STUDYING_TEACHER_studyingEvaPageList = "studying/teacher/studyingEvaPageList";//已发布 列表

    String API_STUDYING_TEACHER_BATCHREMIND = "studying/teacher/batchRemind";//批量提醒

    String API_STUDYING_TEACHER_updateViewpointState = "studying/teacher/updateViewpointState";

    String API_STUDYING_TEACHER_getAllSelectList = "studying/teacher/getAllSelectList";//未发布 列表

    /**
     * Leave statistics use their own leaveStatistics/ prefix, separate from both leave/ and
     * teacher/leave/.
     */
    String API_LEAVE_STATISTICS_YEAR_LEAVE_STATISTICS_LIST = "leaveStatistics/yealLeaveStatisticsList";

    String API_LEAVE_STATISTICS_LEAVE_STATISTICS_LIST = "leaveStatistics/leaveStatisticsList"; //可以配置类型等

    String API_LEAVE_STATISTICS_LEAVE_STATISTICS_DETAILS_LIST = "leaveStatistics/leaveStatisticsDetailsList";//该类每个人的数据统计
}
