/*
 * Gathers the app's shared constants in one interface: database name and version, request and
 * result codes for screens and permission prompts, keys for intents and request or response
 * fields, server base addresses, timing values and icon resource arrays. Nothing here runs logic;
 * other classes read these fields directly, and VersionApiUrl and WebApiUrl pass BASE_URL_VERSION
 * and WEB into their @Host annotations. Every field sits in an interface, so each is implicitly
 * public, static and final whether or not those modifiers are written. Primitive and String
 * constants are copied into the classes that use them at compile time, so changing one means
 * recompiling its users.
 */
package com.belvalin.smartcampus.teacher.http;

import com.belvalin.smartcampus.teacher.R;

public interface ConfigUtil {
    //数据库名称
    String DB_NAME = "smileschool.db";
    //数据库版本号
    int DB_VERSION = 2;

    /**
     * Request codes only need to differ among the codes one screen handles in its result callback.
     * Several here share a value, such as PIC_REQUEST_CODE and INTENT_MEMBER_REQUEST_CODE both
     * being 3, or CAMERA_REQUEST_CODE and INTENT_MEMBER_RESULT_CODE both being 4. A screen that
     * starts two of them must tell them apart some other way.
     */
    int PIC_REQUEST_CODE = 3;
    int INTENT_ADDRESS_REQUEST_CODE = 1;
    int INTENT_ADDRESS_RESULT_CODE = 2;
    int INTENT_MEMBER_REQUEST_CODE = 3;
    int INTENT_MEMBER_RESULT_CODE = 4;
    int INTENT_WORK_REQUEST_CODE = 5;
    int INTENT_WORK_RESULT_CODE = 6;
    int INTENT_CHOOSE_CONSUMABLE_REQUEST_CODE = 7;
    int INTENT_CHOOSE_CONSUMABLE_RESULT_CODE = 8;
    int CAMERA_REQUEST_CODE = 4;

    // intent信息常量
    public final static String IS_FINISH = "isFinish";
    public final static String IS_SELECT = "isSelect";
    public final static String WEB_TITLE = "web_title";
    public final static String WEB_URL = "web_url";
    public final static String WEB_RIGHT = "web_right";
    public final static String PLAY_URL = "play_url";
    public final static String PLAY_NAME = "play_name";
    public final static String RESOURCE_NAME = "resource_name";
    public final static String SCHOOL_NAME = "schoolName";
    public final static String SCHOOL_CODE = "code";
    public final static String SCHOOL_ID = "schoolId";
    public final static String USER_NICK_NAME = "nickName";
    public final static String DEPARTMENT = "department";
    public final static String MEMBERS = "members";
    public final static String DATE = "date";


    public final static String SAFETY_UNDERTAKING = "https://www.cloud.example/mobile/safety_undertaking.html";

    //请假请求码
    int REQUEST_ADD_LEAVE = 7;
    //请假结果码
    int RESULT_ADD_LEAVE = 8;
    //本地审批请求码
    int REQUEST_APPROVE_IDEA = 9;
    //本地审批结果码
    int RESULT_APPROVE_IDEA = 10;
    //审批详情请求码
    int REQUEST_LEAVE_DETAIL = 11;

    public final static String PHONE = "phone";
    /**
     * CODE and SCHOOL_CODE both hold "code", and USER_ID and ADDRESS_ID both hold "id", so a value
     * stored under one of these names is read back under its twin.
     */
    public final static String CODE = "code";
    public final static String USER_ID = "id";
    public final static String TEACHER_ID = "teacherId";
    public final static String USER_NAME = "userName";
    public final static String USER_HEAD_ICON_URL = "headIconUrl";
    public final static String HX_MESSAGE_FROM_TYPE_SCHOOL = "school";
    public final static String HX_MESSAGE_FROM_TYPE_SYSTEM = "system";
    public final static String SCHOOL_CODE_VALUE = "sampleschool";
    public final static String IDENTITY = "identity";
    public final static String IS_LOGIN = "isLogin";
    public final static String PASSWORD = "password";
    public final static String PWD = "pwd";
    public final static String MOBILE = "mobile";
    public final static String CONSUMABLE_BODY = "ConsumableBody";
    public final static String ADDRESS = "address";
    public final static String ADDRESS_ID = "id";

    //公开
    public final static String FLODER_PUBLIC = "0";
    //私有
    public final static String FLODER_PRIVATE = "1";

    //申请报修记录id
    public final static String APPLY_RECORDS_ID = "applyRecordsId";

    String ACCOUNT_ID = "accountId";

    String LIST = "list";
    String RESULT = "result";
    String BODY = "body";
    String SCHID = "schId";
    /**
     * MSG maps to the key "desc", not "msg". SUCCESS is the text "200", so a status held as a
     * String must be matched with equals rather than compared as a number.
     */
    public final static String MSG = "desc";
    public final static String DATA = "data";
    public final static String SUCCESS = "200";
    public final static String PERSON_ID = "personId";
    public final static String STUDENT_ID = "studentId";
    public final static String ROLE_TYPE = "roleType";
    public final static String CLASS_ID = "classesId";
    public final static String REAL_NAME = "realName";
    public final static String PORTRAIT_URL = "portraitUrl";
    public final static String ORIGINAL_UNIT = "originalUnit";
    public final static String WEEK_WORK_ID = "weekWorkId";
    public final static String PAYMENT_EVENT = "paymentEvent";
    public final static String PAYMENT_ITEM_ID = "paymentItemId";
    public final static String EQUIPMENT = "equipment";
    public final static String REPAIRPARAM = "repairParamModel";
    public final static String ATTENDANCE_MODEL = "attendanceListModel";
    public final static String URL_FUDAN = "http://campus.example/etrain/";
    public final static String URL_SECURITY_STUDENT_CALENDAR = "http://campus.example/smartcampus/security/studentCalendarView";
    public final static String URL_SECURITY_STUDENT_LOCATION = "http://campus.example/smartcampus/security/studentLocationView";
    public final static String URL_SECURITY = "http://campus.example/smartcampus/security/index";
    public final static String URL_MEETING = "http://campus.example/smartcampus/phone/meeting/meetingView";
    public final static String URL_FUDAN_TEST = "http://campus.example/etrain/weixin/campusTest";
    public final static String URL_FUDAN_TRAIN = "http://campus.example/etrain/weixin/toindexWechat";
    public final static String URL_FUDAN_DEBUG = "http://train.example/";
    public final static String URL_FUDAN_RELEASE = "http://campus.example/etrain/";

    public final static String START = "start";
    public final static String LENGHT = "lenght";
    public final static String FRAGMENT_INDEX = "fragmentIndex";

    //线上测试地址
    String BASE_URL_VERSION = "http://campus.example/smartcampus/";
    //域名部分，根据版本修改
    String BASE_URL = "http://campus.example/smartcampus/";
    //图片地址
    String IMAGE_URL = "http://smartcampus.cloud.example/";
    //文件管理地址
    String FILE_URL = "http://smartcampus.cloud.example/fileSources/filesManagerment/";
    //文件管理路径
    String FILE_MANAGER = "fileSources/filesManagerment/";

    //测试地址
    String BASE_URL_DEBUG = "http://10.16.16.12/";
    String RENT_BASE_URL_DEBUG = "http://10.2.14.12:8080/smartcampustest/";
    String API_WEATHER = "http://apicloud.mob.com/v1/weather/query";
    String API_RENT_CAR_CONTACT = "http://campus.example/smartcampus/carRental/mobile/showCustomerServiceView";

    //上线地址
    String BASE_URL_RELEASE = "https://www.cloud.example/smartcampus/";


    //本地测试地址
    String LOCAL_URL_DEBUG = "http://10.3.18.10:9090/smartcampus/";
    String LOCAL_URL_DEBUG1 = "http://campus.example/smartcampus/";
    String ONLINE = "http://campus.example/smartcampus/api/mobile/";
    String WEB = "http://campus.example/smartcampus/api/web/";

    String CURRENTPAGE = "currentPage";

    /**
     * PAGE_SIZE is kept as text, so it must be parsed before any arithmetic.
     */
    String PAGE_SIZE = "10";
    /**
     * 1 * 1000 gives 1000 and 1 * 60 * 1000 gives 60000, so ALL_TIME spans sixty INTERVAL_TIME
     * steps.
     */
    long INTERVAL_TIME = 1 * 1000;
    long ALL_TIME = 1 * 60 * 1000;

    //相机版本授权
    public final static int REQUEST_CAMERA_PERM = 101;

    //图片请求码
    public final static int REQUEST_CODE_ALBUM_OK = 1;
    //拍照请求码
    public final static int REQUEST_CODE_CAMERA_OK = 2;
    //视频请求码
    public final static int REQUEST_CODE_VIDEO_OK = 3;

    //视频请求码
    public final static int REQUEST_CODE_CAMERA_VIDEO_OK = 4;

    String MOB_APP_KEY = "YOUR_MOB_APP_KEY";

    //保修的请求码
    public final static int REQUEST_CODE_REPAIR = 102;
    //保修的结果码
    public final static int RESULT_CODE_REPAIR = 103;

    //创建工作周记的请求码
    int REQUEST_CODE_WEEK = 104;
    //创建工作周记的结果码
    int RESULT_CODE_WEEK = 105;

    /**
     * isRelease is a compile-time constant, so code that tests it is fixed when it is compiled.
     * Flipping it has no effect on classes that are not rebuilt.
     */
    boolean isRelease = true;

    /**
     * These arrays are final only as references. Their elements can still be overwritten at run
     * time, and that would change them for every reader. They hold 4, 5, 4 and 19 ids, and several
     * resources repeat within an array.
     */
    int[] quick_imags = {R.mipmap.icon_ask_leave, R.mipmap.icon_send_notify, R.mipmap.icon_report_repairs, R.mipmap.week_work};
    int[] tes_imags = {R.mipmap.icon_ask_leave, R.mipmap.icon_one_week, R.mipmap.icon_repair,
            R.mipmap.equipment_maintain, R.mipmap.leave_approve};
    int[] tes_service_imags = {R.mipmap.icon_pay, R.mipmap.service_icon, R.mipmap.icon_ask_for_leave, R.mipmap.icon_ask_for_leave};
    int[] home_imags = {R.mipmap.icon_ask_for_leave,
            R.mipmap.icon_one_week, R.mipmap.icon_repair, R.mipmap.equipment_maintain,
            R.mipmap.leave_approve, R.mipmap.icon_ask_for_leave
            , R.mipmap.icon_pay, R.mipmap.icon_constitution, R.mipmap.attendance_icon, R.mipmap.icon_specialty
            , R.mipmap.icon_activities, R.mipmap.icon_win_award, R.mipmap.icon_pay, R.mipmap.service_icon
            , R.mipmap.icon_ask_for_leave, R.mipmap.icon_ask_for_leave, R.mipmap.icon_home_work
            , R.mipmap.icon_meeting, R.mipmap.icon_meeting};

    String privatekey = "YOUR_PRIVATE_KEY";

    /**
     * Nested interfaces are implicitly static and are reached as ConfigUtil.IntentParam,
     * ConfigUtil.Param and ConfigUtil.Permissions. IntentParam.PERSON_ID and Param.START repeat
     * top-level keys with the same values.
     */
    public interface IntentParam {
        String ITEM_ID = "itemId";
        String PERSON_ID = "personId";
        String MSG_ID = "msgId";
        String HOMEWORK_CHECK_END_MODEL = "homeworkCheckEndModel";
        String VIDEO_PAGE_MODEL = "VideoPageModel";
    }

    public interface Param {
        String CLASSES_ID = "classesId";
        String CLASSES_IDS = "classesIds";
        String CONTENT = "content";
        String END_DATE_SCOPE = "endDateScope";
        String START = "start";
        String LENGTH = "length";
        String ITEM_ID = "itemId";
        String LOCATION_ID = "locationId";
    }

    /**
     * These share the values 1 to 4 with REQUEST_CODE_ALBUM_OK through
     * REQUEST_CODE_CAMERA_VIDEO_OK, so a handler that could receive both sets cannot tell them
     * apart by number.
     */
    public interface Permissions {
        //请求相机权限申请码
        int PERMISSIONS_CAMERA_PIC = 1;
        int PERMISSIONS_CAMERA_VIDEO = 2;
        int PERMISSIONS_PIC_SD = 3;
        int PERMISSIONS_VIDEO_SD = 4;
    }
}
