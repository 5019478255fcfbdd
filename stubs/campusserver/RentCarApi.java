/*
 * The campus server stand-in's rent-car endpoints (safetyCarRental/...): the rental company's car
 * types and charter activities, the travel agencies, and the orders of the schools with their
 * flow, evaluation and complaints, all kept under "rentCar" in seed.json. An order's cars are
 * taken from the fleet for every day from its start to its end day while it is neither rejected
 * (4) nor cancelled (7). Dates are kept as text ("yyyy-MM-dd", "yyyy-MM-dd HH:mm") and answered
 * as epoch milliseconds of this machine's time zone, as the app reads them.
 *
 * Order states (applicationStatus): 0 waits for the rental company, 1 waits for the entrusted
 * travel agency, 2 may be changed after a change request, 3 was arranged by the agency and waits
 * for the school, 4 rejected, 5 confirmed, 6 trip done, 7 cancelled.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.text;

public final class RentCarApi {

    private static final String ROOT = MOBILE + "safetyCarRental/";
    private static final String[] STATUS = {"待审核", "待旅行社接单", "待变更", "待学校确认", "已驳回", "已确认", "已完成", "已取消"};
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final CampusServer server;

    private RentCarApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        RentCarApi api = new RentCarApi(server);
        server.register(ROOT + "istravel", api::isTravel);
        server.register(ROOT + "updateCarOrderByDate", api::ordersOfDay);
        server.register(ROOT + "getCarRemainNum", api::remainOfDay);
        server.register(ROOT + "getCarRentalLsit", api::orderPage);
        server.register(ROOT + "getCarRentalDetail", api::detail);
        server.register(ROOT + "getCarRentalFlow", api::flow);
        server.register(ROOT + "updateCarOrderupdateByCancel", api::cancel);
        server.register(ROOT + "addCarRentalrOrderChange", api::askChange);
        server.register(ROOT + "getCarRentalEvaluate", api::evaluation);
        server.register(ROOT + "addCarRentalEvaluate", api::evaluate);
        server.register(ROOT + "getFeedbackCategory", r -> ok(api.data().get("feedbackCategories")));
        server.register(ROOT + "addFeedbackInfo", api::complain);
        server.register(ROOT + "getTravelAgencyList", api::agencies);
        server.register(ROOT + "getActivityLsit", api::activities);
        server.register(ROOT + "getCarLsitV2", api::cars);
        server.register(ROOT + "addCarRentalOrderV2", api::apply);
        server.register(ROOT + "updateCarOrderData", api::change);
        server.register(ROOT + "completeCarRentalrOrdeV2r", api::arrange);
    }

    /** The stored rent-car record of the kind whose field has the value (what a run or a test reads back), or null. */
    public static JsonObject record(CampusServer server, String kind, String field, String value) {
        synchronized (server) {
            return new RentCarApi(server).find(kind, field, value);
        }
    }

    /** The stored rent-car records of the kind, in their order. */
    public static List<JsonObject> records(CampusServer server, String kind) {
        synchronized (server) {
            return new RentCarApi(server).list(kind);
        }
    }

    // ---- who asks, and the lists of a day or a page ----

    /** A school that is a travel agency's account answers isTravel with the agency. */
    private JsonObject isTravel(CampusServer.Request r) {
        if (r.param("schoolId").isEmpty()) {
            return fail(400, "缺少学校");
        }
        JsonObject body = new JsonObject();
        JsonObject agency = find("travelAgencies", "schoolId", r.param("schoolId"));
        body.addProperty("isTravel", agency != null);
        if (agency != null) {
            body.add("travelInfo", agencyInfo(agency));
        }
        return ok(body);
    }

    /** The school's orders (in the state asked) that use cars on the day, by departure. */
    private JsonObject ordersOfDay(CampusServer.Request r) {
        Long day = day(r.param("useCarDateStr"));
        if (day == null) {
            return fail(400, "请选择日期");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders()) {
            if (text(order, "schoolId").equals(r.param("schoolId")) && state(order) == number(r, "state")
                    && day(text(order, "usecarDateStart")) <= day && day <= day(text(order, "usecarDateEnd"))) {
                found.add(order);
            }
        }
        found.sort((a, b) -> Long.compare(at(a, "departureDate"), at(b, "departureDate")));
        JsonArray body = new JsonArray();
        for (JsonObject order : found) {
            body.add(answer(order));
        }
        return ok(body);
    }

    /** The cars of the fleet not taken on the day. */
    private JsonObject remainOfDay(CampusServer.Request r) {
        Long day = day(r.param("useCarDateStr"));
        if (day == null) {
            return fail(400, "请选择日期");
        }
        int num = 0;
        for (JsonObject type : list("carTypes")) {
            num += Math.max(0, type.get("totalNum").getAsInt() - taken(text(type, "id"), day, day, null));
        }
        JsonObject body = new JsonObject();
        body.addProperty("num", num);
        return ok(body);
    }

    /** One page (start is the 1-based page) of a school's orders, or of an agency's (searchType 1). */
    private JsonObject orderPage(CampusServer.Request r) {
        boolean ofAgency = number(r, "searchType") == 1;
        String owner = ofAgency ? r.param("travelId") : r.param("schoolId");
        if (owner.isEmpty()) {
            return fail(400, ofAgency ? "缺少旅行社" : "缺少学校");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders()) {
            if (text(order, ofAgency ? "travelId" : "schoolId").equals(owner) && state(order) == number(r, "state")) {
                found.add(order);
            }
        }
        found.sort((a, b) -> Long.compare(at(b, "createDate"), at(a, "createDate")));
        JsonObject window = r.json.has("paginationParamVo") ? r.json.getAsJsonObject("paginationParamVo") : new JsonObject();
        int length = window.has("length") ? window.get("length").getAsInt() : 10;
        int page = window.has("start") ? Math.max(1, window.get("start").getAsInt()) : 1;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * length; i < Math.min(found.size(), page * length); i++) {
            data.add(answer(found.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", found.size());
        body.add("data", data);
        return ok(body);
    }

    // ---- one order ----

    private JsonObject detail(CampusServer.Request r) {
        JsonObject order = find("orders", "id", r.param("id"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (!r.param("travelId").isEmpty() && !r.param("travelId").equals(text(order, "travelId"))) {
            return fail(403, "无权查看该订单");
        }
        return ok(answer(order));
    }

    private JsonObject flow(CampusServer.Request r) {
        if (find("orders", "id", r.param("id")) == null) {
            return fail(404, "订单不存在");
        }
        List<JsonObject> steps = new ArrayList<>();
        for (JsonObject step : list("flows")) {
            if (text(step, "orderId").equals(r.param("id"))) {
                steps.add(step);
            }
        }
        steps.sort((a, b) -> Long.compare(at(a, "createDate"), at(b, "createDate")));
        JsonArray body = new JsonArray();
        for (JsonObject step : steps) {
            JsonObject out = step.deepCopy();
            out.addProperty("createDate", time(text(step, "createDate")));
            body.add(out);
        }
        return ok(body);
    }

    /** Until the rental company has confirmed it, an order may be cancelled. */
    private JsonObject cancel(CampusServer.Request r) {
        JsonObject order = find("orders", "id", r.param("id"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (status(order) > 3) {
            return fail(500, "该订单当前状态不能取消");
        }
        setStatus(order, 7);
        step(order, 7, "取消订单", person(r.param("accountId")));
        return ok(JsonNull.INSTANCE);
    }

    /** A confirmed order may be opened for a change once. */
    private JsonObject askChange(CampusServer.Request r) {
        JsonObject order = find("orders", "id", r.param("id"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (!r.param("travelId").isEmpty() && !r.param("travelId").equals(text(order, "travelId"))) {
            return fail(403, "无权变更该订单");
        }
        if (status(order) != 5) {
            return fail(500, "只有已确认的订单可以申请变更");
        }
        setStatus(order, 2);
        step(order, 2, "申请变更", text(order, "contact"));
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject evaluation(CampusServer.Request r) {
        JsonObject evaluation = find("evaluations", "applyOrderId", r.param("id"));
        return evaluation == null ? fail(404, "该订单暂无评价") : ok(evaluation);
    }

    /** A finished trip is evaluated once, each rating 1 to 5 stars. */
    private JsonObject evaluate(CampusServer.Request r) {
        JsonObject order = find("orders", "id", r.param("applyOrderId"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (status(order) != 6) {
            return fail(500, "行程结束后才能评价");
        }
        if (order.get("isEvaluate").getAsBoolean()) {
            return fail(500, "该订单已评价");
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("id", newId("ev"));
        evaluation.addProperty("applyOrderId", text(order, "id"));
        evaluation.addProperty("appraiser", r.param("appraiser"));
        for (String rating : new String[]{"carPunctuality", "communicationSatisfaction", "driverService", "rideComfort"}) {
            int stars = number(r, rating);
            if (stars < 1 || stars > 5) {
                return fail(400, "评分须为1到5星");
            }
            evaluation.addProperty(rating, stars);
        }
        evaluation.addProperty("appraiseAndPropose", r.param("appraiseAndPropose"));
        keep("evaluations", evaluation);
        order.addProperty("isEvaluate", true);
        return ok(JsonNull.INSTANCE);
    }

    /** A complaint about an order (by its number) in one of the categories. */
    private JsonObject complain(CampusServer.Request r) {
        JsonObject order = find("orders", "orderNo", r.param("carRentalApplyOrder"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (find("feedbackCategories", "id", r.param("feedbackCategoryfId")) == null) {
            return fail(400, "请选择反馈类型");
        }
        if (r.param("content").trim().isEmpty()) {
            return fail(400, "请填写反馈意见");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", newId("fb"));
        feedback.addProperty("carRentalApplyOrder", r.param("carRentalApplyOrder"));
        feedback.addProperty("feedbackCategoryfId", r.param("feedbackCategoryfId"));
        feedback.addProperty("feedbackor", r.param("feedbackor"));
        feedback.addProperty("content", r.param("content"));
        feedback.addProperty("createDate", stamp());
        keep("feedbacks", feedback);
        return ok(JsonNull.INSTANCE);
    }

    // ---- applying ----

    private JsonObject agencies(CampusServer.Request r) {
        JsonArray body = new JsonArray();
        for (JsonObject agency : list("travelAgencies")) {
            body.add(agencyInfo(agency));
        }
        return ok(body);
    }

    private JsonObject activities(CampusServer.Request r) {
        JsonArray body = new JsonArray();
        for (JsonObject activity : list("activities")) {
            if (activity.get("useCarLevel").getAsInt() == number(r, "useCarLevel")) {
                body.add(activity);
            }
        }
        return ok(body);
    }

    /** The car types with how many are free on every day of the range. */
    private JsonObject cars(CampusServer.Request r) {
        if (find("activities", "id", r.param("activityId")) == null) {
            return fail(404, "活动不存在");
        }
        Long start = day(r.param("usecarDateStart"));
        Long end = day(r.param("usecarDateEnd"));
        if (start == null || end == null) {
            return fail(400, "请选择用车时间");
        }
        if (end < start) {
            return fail(400, "结束时间不能早于开始时间");
        }
        JsonArray body = new JsonArray();
        for (JsonObject type : list("carTypes")) {
            JsonObject car = type.deepCopy();
            car.remove("totalNum");
            car.addProperty("remainNum", Math.max(0, type.get("totalNum").getAsInt() - taken(text(type, "id"), start, end, null)));
            body.add(car);
        }
        return ok(body);
    }

    /** operationType 0: the school's own application; 1: the school entrusts a travel agency. */
    private JsonObject apply(CampusServer.Request r) {
        JsonObject account = server.find("accounts", "id", r.param("accountId"));
        JsonObject school = server.find("schools", "id", r.param("schoolId"));
        if (account == null || school == null) {
            return fail(404, "账号不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", newId("co"));
        order.addProperty("schoolId", text(school, "id"));
        order.addProperty("schoolName", text(school, "name"));
        order.addProperty("accountId", text(account, "id"));
        order.addProperty("state", 0);
        order.addProperty("isEvaluate", false);
        order.addProperty("changeNum", 0);
        order.addProperty("haveRead", 0);
        order.addProperty("createDate", stamp());
        order.add("destinationInfoList", new JsonArray());
        order.add("carInfoList", new JsonArray());
        if (number(r, "operationType") == 1) {
            JsonObject agency = find("travelAgencies", "id", r.param("travelId"));
            if (agency == null) {
                return fail(404, "旅行社不存在");
            }
            String today = text(order, "createDate").substring(0, 10);
            order.addProperty("travelId", text(agency, "id"));
            order.addProperty("travelName", text(agency, "travelName"));
            order.addProperty("usecarDateStart", today);
            order.addProperty("usecarDateEnd", today);
            order.addProperty("contactUnit", text(school, "name"));
            order.addProperty("contact", text(account, "nickName"));
            order.addProperty("contactMobile", text(account, "mobile"));
            order.addProperty("fieldContact", r.param("fieldContact"));
            order.addProperty("fieldContactMobile", r.param("fieldContactMobile"));
            order.addProperty("applicationStatus", 1);
        } else {
            String refused = fill(order, r);
            if (refused != null) {
                return fail(500, refused);
            }
            order.addProperty("applicationStatus", 0);
        }
        order.addProperty("orderNo", orderNo());
        keep("orders", order);
        step(order, 0, number(r, "operationType") == 1 ? "委托" + text(order, "travelName") + "申请用车" : "提交用车申请",
                text(order, "contact"));
        return ok(JsonNull.INSTANCE);
    }

    /** A change of an order that waits (0), was opened for a change (2) or waits for the school (3). */
    private JsonObject change(CampusServer.Request r) {
        JsonObject order = find("orders", "id", r.param("id"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        int status = status(order);
        if (status != 0 && status != 2 && status != 3) {
            return fail(500, "该订单当前状态不能变更");
        }
        JsonObject changed = order.deepCopy();
        String refused = fill(changed, r);
        if (refused != null) {
            return fail(500, refused);
        }
        for (String key : changed.keySet()) {
            order.add(key, changed.get(key));
        }
        order.addProperty("changeNum", order.get("changeNum").getAsInt() + 1);
        order.addProperty("haveRead", 0);
        setStatus(order, number(r, "operationType") == 1 ? 3 : 0);
        step(order, 2, "变更用车申请", text(order, "contact"));
        return ok(JsonNull.INSTANCE);
    }

    /** The entrusted agency takes an order that waits for it and arranges it; the school then confirms. */
    private JsonObject arrange(CampusServer.Request r) {
        JsonObject order = find("orders", "id", r.param("id"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (status(order) != 1) {
            return fail(500, "该订单已处理");
        }
        JsonObject arranged = order.deepCopy();
        String refused = fill(arranged, r);
        if (refused != null) {
            return fail(500, refused);
        }
        for (String key : arranged.keySet()) {
            order.add(key, arranged.get(key));
        }
        order.addProperty("haveRead", 0);
        setStatus(order, 3);
        step(order, 3, "旅行社已接单并安排车辆", text(order, "travelName"));
        return ok(JsonNull.INSTANCE);
    }

    /**
     * Takes the application's fields into the order: the activity, the days, the trip and the cars,
     * which must be free on those days (the order's own cars aside). A field the request leaves out
     * keeps the order's value. Answers why it is refused, or null.
     */
    private String fill(JsonObject order, CampusServer.Request r) {
        JsonObject activity = find("activities", "id", r.param("activityId"));
        if (activity == null) {
            return "请选择活动类型";
        }
        Long start = day(r.param("usecarDateStart"));
        Long end = day(r.param("usecarDateEnd"));
        if (start == null || end == null || end < start) {
            return "请选择正确的用车时间";
        }
        for (String key : new String[]{"departureDate", "kickbackDate"}) {
            if (!r.param(key).isEmpty()) {
                if (time(r.param(key)) == null) {
                    return "时间格式不正确";
                }
                order.addProperty(key, minute(r.param(key)));
            }
        }
        if (!order.has("departureDate")) {
            return "请选择发车时间";
        }
        if (order.has("kickbackDate") && time(text(order, "kickbackDate")) < time(text(order, "departureDate"))) {
            return "返程时间不能小于发车时间";
        }
        int busNum = number(r, "busNum");
        if (busNum <= 0 || r.param("departurePoint").isEmpty() || r.param("dropOffPlace").isEmpty()) {
            return "请填写乘车人数、发车地点和目的地";
        }
        JsonArray cars = new JsonArray();
        int seats = 0;
        int perDay = 0;
        JsonArray wanted = r.json.has("carTypeList") && r.json.get("carTypeList").isJsonArray()
                ? r.json.getAsJsonArray("carTypeList") : new JsonArray();
        Map<String, Integer> asked = new HashMap<>();
        for (JsonElement e : wanted) {
            JsonObject want = e.getAsJsonObject();
            JsonObject type = find("carTypes", "id", text(want, "carTypeid"));
            int count = want.has("applyNum") ? want.get("applyNum").getAsInt() : 0;
            if (type == null || count <= 0) {
                return "请选择车辆";
            }
            // Entries of one type are checked together: their sum must be free.
            asked.merge(text(type, "id"), count, Integer::sum);
            int free = type.get("totalNum").getAsInt() - taken(text(type, "id"), start, end, text(order, "id"));
            if (asked.get(text(type, "id")) > free) {
                return text(type, "typeName") + "余量不足";
            }
            for (int i = 0; i < count; i++) {
                JsonObject car = new JsonObject();
                car.addProperty("carTypeId", text(type, "id"));
                car.addProperty("typeName", text(type, "typeName"));
                car.addProperty("seatNum", type.get("seatNum").getAsInt());
                car.addProperty("rentalMoney", type.get("rentalMoney").getAsInt());
                cars.add(car);
                seats += type.get("seatNum").getAsInt();
                perDay += type.get("rentalMoney").getAsInt();
            }
        }
        if (cars.size() == 0) {
            return "请选择车辆";
        }
        if (seats < busNum) {
            return "所选车辆座位数少于乘车人数";
        }
        JsonArray destinations = new JsonArray();
        if (r.json.has("destinationList") && r.json.get("destinationList").isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray("destinationList")) {
                JsonObject leg = e.getAsJsonObject();
                if (!text(leg, "departurePoint").isEmpty()) {
                    JsonObject destination = new JsonObject();
                    destination.addProperty("destinationId", newId("de"));
                    destination.addProperty("departurePoint", text(leg, "departurePoint"));
                    destination.addProperty("dropOffPlace", text(leg, "dropOffPlace"));
                    destinations.add(destination);
                }
            }
        }
        order.addProperty("activityId", text(activity, "id"));
        order.addProperty("activityName", text(activity, "activityName"));
        order.addProperty("activityCategory", activity.get("activityCategory").getAsInt());
        order.addProperty("useCarLevel", activity.get("useCarLevel").getAsInt());
        order.add("sceneIds", r.json.has("sceneArr") ? r.json.get("sceneArr") : new JsonArray());
        order.addProperty("usecarDateStart", r.param("usecarDateStart").substring(0, 10));
        order.addProperty("usecarDateEnd", r.param("usecarDateEnd").substring(0, 10));
        order.addProperty("busNum", busNum);
        order.addProperty("departurePoint", r.param("departurePoint"));
        order.addProperty("dropOffPlace", r.param("dropOffPlace"));
        order.addProperty("note", r.param("note"));
        order.addProperty("activitySchedule", r.param("activitySchedule"));
        order.addProperty("fieldContact", r.param("fieldContact"));
        order.addProperty("fieldContactMobile", r.param("fieldContactMobile"));
        for (String key : new String[]{"contact", "contactMobile", "contactUnit"}) {
            if (!r.param(key).isEmpty()) {
                order.addProperty(key, r.param(key));
            }
        }
        order.add("destinationInfoList", destinations);
        order.add("carInfoList", cars);
        order.addProperty("moneyTotal", perDay * ((end - start) / DAY + 1));
        return null;
    }

    // ---- the data ----

    private JsonObject data() {
        return server.data.getAsJsonObject("rentCar");
    }

    private List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray(kind)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private void keep(String kind, JsonObject record) {
        data().getAsJsonArray(kind).add(record);
    }

    private List<JsonObject> orders() {
        return list("orders");
    }

    private JsonObject find(String kind, String field, String value) {
        for (JsonObject o : list(kind)) {
            if (text(o, field).equals(value) && !value.isEmpty()) {
                return o;
            }
        }
        return null;
    }

    /** The cars of the type that live orders (but the one left out) take on some day of [start, end]. */
    private int taken(String typeId, long start, long end, String except) {
        int count = 0;
        for (JsonObject order : orders()) {
            int status = status(order);
            if (status == 4 || status == 7 || text(order, "id").equals(except)
                    || day(text(order, "usecarDateEnd")) < start || day(text(order, "usecarDateStart")) > end) {
                continue;
            }
            for (JsonElement car : order.getAsJsonArray("carInfoList")) {
                if (text(car.getAsJsonObject(), "carTypeId").equals(typeId)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The order as the app reads it: dates in milliseconds, the state's text, usecarDate = first day. */
    private JsonObject answer(JsonObject order) {
        JsonObject out = order.deepCopy();
        for (String key : new String[]{"usecarDateStart", "usecarDateEnd", "departureDate", "kickbackDate", "createDate", "updateDate"}) {
            if (order.has(key)) {
                out.addProperty(key, time(text(order, key)));
            }
        }
        out.addProperty("usecarDate", time(text(order, "usecarDateStart")));
        out.addProperty("applicationStatusDesc", STATUS[status(order)]);
        return out;
    }

    private JsonObject agencyInfo(JsonObject agency) {
        JsonObject info = agency.deepCopy();
        info.remove("schoolId");
        return info;
    }

    private void setStatus(JsonObject order, int status) {
        order.addProperty("applicationStatus", status);
        order.addProperty("updateDate", stamp());
    }

    private void step(JsonObject order, int code, String mode, String who) {
        JsonObject step = new JsonObject();
        step.addProperty("orderId", text(order, "id"));
        step.addProperty("operatingCode", code);
        step.addProperty("operatingMode", mode);
        step.addProperty("operationObjects", who);
        step.addProperty("createDate", stamp());
        keep("flows", step);
    }

    /** The name of whoever acts: an account's nickname, else the id as sent. */
    private String person(String accountId) {
        JsonObject account = server.find("accounts", "id", accountId);
        return account != null ? text(account, "nickName") : accountId;
    }

    private String orderNo() {
        return "ZC" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + String.format(Locale.US, "%04d", list("orders").size() + 1);
    }

    private String newId(String prefix) {
        return prefix + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    private static int status(JsonObject order) {
        return order.get("applicationStatus").getAsInt();
    }

    private static int state(JsonObject order) {
        return order.has("state") ? order.get("state").getAsInt() : 0;
    }

    private static int number(CampusServer.Request r, String name) {
        try {
            return r.param(name).isEmpty() ? 0 : (int) Double.parseDouble(r.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The start of the day of "yyyy-MM-dd[...]", or null. */
    private static Long day(String text) {
        if (text.length() < 10) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            format.setLenient(false);
            return format.parse(text.substring(0, 10)).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** The record's time in milliseconds; 0 when it has none. */
    private static long at(JsonObject o, String key) {
        Long time = time(text(o, key));
        return time == null ? 0 : time;
    }

    /** "yyyy-MM-dd HH:mm[:ss]" (or a day) in milliseconds, or null. */
    private static Long time(String text) {
        if (text.length() < 16) {
            return day(text);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text.substring(0, 16)).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private static String minute(String text) {
        return text.length() < 16 ? text.substring(0, 10) + " 00:00" : text.substring(0, 16);
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Calendar.getInstance().getTime());
    }
}
