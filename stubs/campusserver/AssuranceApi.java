/*
 * The campus server stand-in's safety assurance endpoints: the items with the account's buy state
 * and last purchase date, and the account's history (the purchases that have run out). Seed data:
 * "assuranceItems" (onSale false: not sold, buy state 2) and "assurancePurchases" per account
 * (buyDate, validUntil as yyyy-MM-dd).
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;

public final class AssuranceApi {

    private final CampusServer server;

    private AssuranceApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        AssuranceApi api = new AssuranceApi(server);
        server.register(MOBILE + "assurance/itemInfoList", api::items);
        server.register(MOBILE + "assurance/itemHistoryList", api::history);
    }

    /** Every item; buyState 1 while a purchase of it runs, 0 otherwise, 2 when it is not sold. */
    private JsonObject items(CampusServer.Request r) {
        JsonArray purchases = purchases(r.param("accountId"));
        if (purchases == null) {
            return fail(500, "账号不存在");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray body = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("assuranceItems")) {
            JsonObject item = e.getAsJsonObject();
            String last = "";
            boolean running = false;
            for (JsonObject p : of(purchases, item.get("itemCode").getAsString())) {
                last = p.get("buyDate").getAsString().compareTo(last) > 0 ? p.get("buyDate").getAsString() : last;
                running |= p.get("validUntil").getAsString().compareTo(today) >= 0;
            }
            JsonObject o = shown(item, last);
            o.addProperty("buyState", !item.get("onSale").getAsBoolean() ? 2 : running ? 1 : 0);
            body.add(o);
        }
        return ok(body);
    }

    /** The account's purchases that have run out, latest first, each dated by its purchase. */
    private JsonObject history(CampusServer.Request r) {
        JsonArray purchases = purchases(r.param("accountId"));
        if (purchases == null) {
            return fail(500, "账号不存在");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> over = new ArrayList<>();
        for (JsonElement e : purchases) {
            if (e.getAsJsonObject().get("validUntil").getAsString().compareTo(today) < 0) {
                over.add(e.getAsJsonObject());
            }
        }
        over.sort((a, b) -> b.get("buyDate").getAsString().compareTo(a.get("buyDate").getAsString()));
        JsonArray body = new JsonArray();
        for (JsonObject p : over) {
            JsonObject item = server.find("assuranceItems", "itemCode", p.get("itemCode").getAsString());
            if (item != null) {
                JsonObject o = shown(item, p.get("buyDate").getAsString());
                o.addProperty("buyState", 0);
                body.add(o);
            }
        }
        return ok(body);
    }

    private JsonArray purchases(String accountId) {
        if (server.find("accounts", "id", accountId) == null) {
            return null;
        }
        JsonElement list = server.data.getAsJsonObject("assurancePurchases").get(accountId);
        return list != null ? list.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> of(JsonArray purchases, String itemCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : purchases) {
            if (e.getAsJsonObject().get("itemCode").getAsString().equals(itemCode)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The item as the list shows it, endDate the purchase date in milliseconds (0 for none). */
    private static JsonObject shown(JsonObject item, String buyDate) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"itemCode", "itemName", "summary", "coverUrl", "price", "detailUrl"}) {
            o.add(key, item.get(key));
        }
        long millis = 0;
        try {
            millis = buyDate.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd").parse(buyDate).getTime();
        } catch (ParseException e) {
            millis = 0;
        }
        o.addProperty("endDate", millis);
        return o;
    }
}
