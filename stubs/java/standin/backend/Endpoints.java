// Stand-in for the app's backend: the endpoints and their in-memory state (see BackendServer).
// Each row is a JsonObject whose keys are the field names of the app's beans, so a row goes out
// as it is stored; a list filters and pages as the request asks.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Endpoints {

    static final String OK = "200";

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject dicts, configs, version, pages;
    final JsonArray regions, police;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final List<String> smsLog = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    String failPath;
    private long seq = 1000;
    private final Random random = new Random();

    Endpoints(JsonObject seed) {
        dicts = seed.getAsJsonObject("dictionaries");
        configs = seed.getAsJsonObject("configs");
        version = seed.getAsJsonObject("appVersion");
        pages = seed.getAsJsonObject("pages");
        for (JsonElement e : seed.getAsJsonArray("images")) {
            files.put(e.getAsString(), BackendServer.PNG);
        }
        regions = seed.getAsJsonArray("regions");
        police = seed.getAsJsonArray("police");
        JsonObject t = seed.getAsJsonObject("tables");
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                    if (v.matches("@-?\\d+( \\d\\d:\\d\\d)?")) {
                        f.setValue(new JsonPrimitive(relativeTime(v)));
                    }
                }
                rows(e.getKey()).add(o);
            }
        }
        for (JsonObject o : rows("rooms")) {
            fillRoom(o);
        }
        for (JsonObject o : rows("audits")) {
            fillAudit(o);
        }
        for (JsonObject o : rows("guests")) {
            fillGuest(o);
        }
        for (JsonObject o : rows("orders")) {
            fillOrder(o);
        }
        for (JsonObject o : rows("lockPwds")) {
            fillPwd(o);
        }
        for (JsonObject o : rows("messages")) {
            if (o.get("content").isJsonObject()) {
                o.addProperty("content", o.get("content").toString());
            }
        }
    }

    void register(Map<String, BackendServer.Route> on) {
        // A. sign-in, session, version, configuration
        on.put("user/getAuthCode", r -> {
            sendCode(need(r, "mobile"));
            return msg();
        });
        on.put("houseKeeper/getHouseKeeperAuthCode", r -> {
            String mobile = need(r, "mobile");
            if (find("houseKeepers", "mobile", mobile) == null) {
                throw fail("该手机号不是房管账号");
            }
            sendCode(mobile);
            return msg();
        });
        on.put("landLord/login", r -> {
            String mobile = need(r, "mobile");
            useCode(mobile, str(r.body, "authCode"));
            JsonObject u = find("landlords", "mobile", mobile);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("id", newId("L"));
                u.addProperty("mobile", mobile);
                u.addProperty("type", 1);
                u.addProperty("verified", 0);
                u.addProperty("changeStatus", 0);
                rows("landlords").add(u);
            }
            return list(login(u, 1));
        });
        on.put("houseKeeper/login", r -> {
            String mobile = need(r, "mobile");
            JsonObject u = find("houseKeepers", "mobile", mobile);
            if (u == null) {
                throw fail("该手机号不是房管账号");
            }
            useCode(mobile, str(r.body, "authCode"));
            return list(login(u, 3));
        });
        on.put("user/logout", r -> {
            sessions.remove(str(r.body, "token"));
            return msg();
        });
        on.put("clientApp/fdUpgrade", r -> {
            JsonObject v = version.deepCopy();
            v.addProperty("fdUpdateUrl", r.base + "/files/" + str(version, "apk"));
            return list(v);
        });
        on.put("application/getConfig", r -> {
            String key = need(r, "configKey");
            JsonElement c = configs.get(key);
            if (c == null) {
                throw fail("配置不存在: " + key);
            }
            JsonObject env = ok();
            env.add("data", c.deepCopy());
            return env;
        });
        on.put("basic/savePartnerProtocolLog", r -> {
            JsonObject log = r.body.deepCopy();
            log.addProperty("gmtCreate", System.currentTimeMillis());
            rows("protocolLogs").add(log);
            return msg();
        });
        // verification and profile
        on.put("landLord/update", r -> {
            String id = need(r, "id");
            JsonObject u = find("landlords", "id", id);
            if (u == null) {
                u = find("houseKeepers", "id", id);
            }
            if (u == null) {
                throw fail("用户不存在");
            }
            copy(r.body, u, "realName", "idCardType", "idCardCode", "type", "unitName", "unitCode",
                    "busLicImagUrlList", "idCardImageUrlList");
            if (has(r.body, "verifiedImageBase64")) {
                String name = newId("face") + ".jpg";
                files.put(name, java.util.Base64.getDecoder().decode(str(r.body, "verifiedImageBase64").replaceAll("\\s", "")));
                u.addProperty("verifiedImageUrl", r.base + "/files/" + name);
            }
            u.addProperty("idCardTypeStr", dictText("IdCardType", str(u, "idCardType")));
            u.addProperty("verified", 1);
            u.addProperty("verifiedStr", "已认证");
            return msg();
        });
        // face compare, the identity service: the part is the request's JSON, AES-encrypted
        // with the SDK's key (AESUtil); the ID-card number must be known (identity register or a
        // user held), the name must be that person's and the picture a JPEG; 5 tries a day per ID.
        on.put("nocard/faceCompare", r -> {
            byte[] part = r.parts.get("noCardFaceCompareMsg");
            if (part == null) {
                throw fail("缺少参数: noCardFaceCompareMsg");
            }
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                    "syvonex-face-key".getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"));
            JsonObject q = new com.google.gson.JsonParser().parse(new String(aes.doFinal(java.util.Base64.getDecoder().decode(
                    new String(part, java.nio.charset.StandardCharsets.UTF_8).trim())), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            String id = nz(str(q, "idCardCode"));
            JsonObject person = null;
            for (String t : new String[]{"identities", "landlords", "houseKeepers"}) {
                person = person != null ? person : find(t, "idCardCode", id);
            }
            int tries = 0;
            for (JsonObject c : where("faceCompares", "idCardCode", id)) {
                tries += lng(c, "gmtCreate") >= dayStart(System.currentTimeMillis()) ? 1 : 0;
            }
            byte[] img = java.util.Base64.getDecoder().decode(nz(str(q, "imgBase64")));
            String status = tries >= 5 ? "30" : person == null ? "20" : !nz(str(q, "name")).equals(str(person, "realName")) ? "101"
                    : img.length < 3 || (img[0] & 0xff) != 0xFF || (img[1] & 0xff) != 0xD8 ? "-10" : "10";
            JsonObject log = new JsonObject();
            log.addProperty("idCardCode", id);
            log.addProperty("name", str(q, "name"));
            log.addProperty("statusCode", status);
            log.addProperty("gmtCreate", System.currentTimeMillis());
            rows("faceCompares").add(log);
            JsonObject d = new JsonObject();
            d.addProperty("statusCode", status);
            d.addProperty("compareResult", "10".equals(status));
            JsonObject env = ok();
            env.add("data", d);
            return env;
        });
        on.put("landLord/changeInfo", r -> {
            JsonObject u = row("landlords", "id", need(r, "id"));
            u.add("pendingChange", r.body.deepCopy());
            u.addProperty("changeStatus", -5);
            return msg();
        });
        on.put("landLord/updateMobile", r -> {
            JsonObject u = row("landlords", "id", need(r, "landLordId"));
            String mobile = need(r, "newMobile");
            if (!mobile.equals(str(u, "mobile")) && find("landlords", "mobile", mobile) != null) {
                throw fail("该手机号已被使用");
            }
            useCode(mobile, str(r.body, "authCode"));
            u.addProperty("mobile", mobile);
            return msg();
        });
        on.put("landLord/queryDetail", r -> {
            JsonObject u = find("landlords", "id", need(r, "landLordId"));
            return list(u != null ? u : row("houseKeepers", "id", need(r, "landLordId")));
        });
        // function settings: who gets the rooms' warnings, login types joined by commas (landlord alone at first)
        on.put("landLord/queryWarnConfig", r -> {
            JsonObject u = row("landlords", "id", need(r, "landLordId"));
            return msg(u.has("receiveObject") ? str(u, "receiveObject") : "1");
        });
        on.put("landLord/updateWarnConfig", r -> {
            row("landlords", "id", need(r, "landLordId")).addProperty("receiveObject", nz(str(r.body, "receiveObject")));
            return msg();
        });
        on.put("select/local/data", r -> {
            JsonArray d = dicts.getAsJsonArray(need(r, "selectKey"));
            return list(d == null ? new JsonArray() : d);
        });
        // B. home
        BackendServer.Route count = r -> {
            long now = System.currentTimeMillis();
            int online = 0, checkedIn = 0, orders = 0;
            for (JsonObject room : roomsOf(r.body)) {
                if (num(room, "onlineStatus") == 10) {
                    online++;
                }
                boolean in = false;
                for (JsonObject o : where("orders", "roomId", str(room, "roomId"))) {
                    int st = num(o, "status");
                    if ((st == 10 || st == -10) && lng(o, "checkinTime") <= dayEnd(now) && lng(o, "checkoutTime") >= dayStart(now)) {
                        orders++;
                    }
                    in |= st == 10;
                }
                if (in) {
                    checkedIn++;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("onlineRoomNum", online);
            c.addProperty("checkinRoomNum", checkedIn);
            c.addProperty("totalOrderNum", orders);
            c.addProperty("checkinRate", String.format(java.util.Locale.US, "%.2f", online == 0 ? 0.0 : checkedIn * 100.0 / online));
            return list(c);
        };
        on.put("data/getLandLordBusinessCount", count);
        on.put("data/getHouseKeeperBusinessCount", count);
        // C. houses
        BackendServer.Route verified = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : roomsOf(r.body)) {
                if (matches(room, r.body, "location") && (num(r.body, "onlineStatus") == 0 || num(room, "onlineStatus") == num(r.body, "onlineStatus"))) {
                    out.add(room);
                }
            }
            return page(out, r.body);
        };
        on.put("landLord/room/pageQuery", verified);
        on.put("houseKeeper/room/pageQuery", verified);
        on.put("landLord/room/tag/pageQuery", r -> {
            JsonObject hk = find("houseKeepers", "id", str(r.body, "houseKeeperId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : where("rooms", "landLordId", need(r, "landLordId"))) {
                JsonObject v = room.deepCopy();
                v.addProperty("tag", hk != null && contains(hk.getAsJsonArray("roomIds"), str(room, "roomId")) ? 2 : 0);
                out.add(v);
            }
            return page(out, r.body);
        });
        on.put("landLord/allocationRoom", r -> {
            JsonObject hk = row("houseKeepers", "id", need(r, "houseKeeperId"));
            JsonArray ids = new JsonArray();
            JsonArray asked = r.body.getAsJsonArray("roomIds");
            for (JsonObject room : where("rooms", "landLordId", need(r, "landLordId"))) {
                if (contains(asked, str(room, "roomId"))) {
                    ids.add(str(room, "roomId"));
                }
            }
            hk.add("roomIds", ids);
            return msg();
        });
        on.put("device/updateDeviceStatus", r -> {
            JsonObject room = row("rooms", "roomId", need(r, "roomId"));
            String now = time(System.currentTimeMillis());
            for (String d : new String[]{"doorLock", "peepHole", "doorMagnetic"}) {
                String bind = "bind" + Character.toUpperCase(d.charAt(0)) + d.substring(1);
                if (num(room, bind) == 1 && num(room, d + "Online") == 1) {
                    room.addProperty(d + "LastConnectTime", now);
                }
            }
            return list(room);
        });
        on.put("room/updateOnlineStatus", r -> {
            JsonObject room = row("rooms", "roomId", need(r, "roomId"));
            room.addProperty("onlineStatus", num(r.body, "onlineStatus"));
            fillRoom(room);
            return msg();
        });
        on.put("room/queryDetail", r -> list(row("rooms", "roomId", need(r, "roomId"))));
        on.put("room/update", r -> {
            JsonObject room = row("rooms", "roomId", need(r, "id"));
            copy(r.body, room, "policeId", "certifyImageUrlList", "houseTypeImageUrlList", "leaseContractImageUrlList");
            if (num(room, "onlineStatus") == -5) {
                room.addProperty("onlineStatus", 5);
            }
            fillRoom(room);
            return msg();
        });
        on.put("region/queryProList", r -> list(level(regions, null, "value", "text")));
        on.put("region/queryCityList", r -> list(level(regions, need(r, "value"), "value", "text")));
        on.put("region/queryAreaList", r -> list(level(regions, need(r, "value"), "value", "text")));
        on.put("region/queryStreetList", r -> list(level(regions, need(r, "value"), "value", "text")));
        on.put("province/queryList", r -> list(level(police, null, "provinceid", "province")));
        on.put("city/queryList", r -> list(level(police, need(r, "provinceid"), "cityid", "city")));
        on.put("area/queryList", r -> list(level(police, need(r, "cityid"), "areaid", "area")));
        on.put("police/queryList", r -> list(level(police, need(r, "areaid"), "policeid", "police")));
        on.put("uploadImage", r -> msg(store(r, "image")));
        on.put("ocr/passport", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("imagePath", store(r, "imageFile"));
            o.add("passportResult", readMrz(r.parts.get("imageFile")));
            return msg(o.toString());
        });
        on.put("landLord/auditRoom/add", r -> {
            JsonObject a = r.body.deepCopy();
            a.addProperty("id", newId("A"));
            a.addProperty("gmtCreate", System.currentTimeMillis());
            a.addProperty("sourceType", 1);
            rows("audits").add(0, a);
            fillAudit(a);
            return msg(str(a, "id"));
        });
        BackendServer.Route audits = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : where("audits", "landLordId", need(r, "landLordId"))) {
                if (matches(a, r.body, "location")) {
                    out.add(a);
                }
            }
            return page(out, r.body);
        };
        on.put("roomAudit/pageQuery", audits);
        on.put("landLord/auditRoom/pageQuery", audits);
        on.put("roomAudit/queryDetail", r -> list(row("audits", "id", need(r, "auditRoomId"))));
        on.put("landLord/auditRoom/update", r -> {
            JsonObject a = row("audits", "id", need(r, "id"));
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("gmtModify")) {
                    a.add(e.getKey(), e.getValue());
                }
            }
            fillAudit(a);
            return msg();
        });
        // D. room status, orders, guests
        BackendServer.Route plots = r -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject room : roomsOf(r.body)) {
                names.add(str(room, "plotName"));
            }
            return msg(names.toArray(new String[0]));
        };
        on.put("plot/queryNameListByLandLord", plots);
        on.put("houseKeeper/queryPlotNameListByHouseKeeperId", plots);
        BackendServer.Route calendar = r -> {
            long begin = lng(r.body, "timeBegin") > 0 ? lng(r.body, "timeBegin") : dayStart(System.currentTimeMillis()) - 2 * DAY;
            long end = lng(r.body, "timeEnd") > 0 ? lng(r.body, "timeEnd") : begin + 32 * DAY;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : roomsOf(r.body)) {
                if (num(room, "onlineStatus") != 10 || !matches(room, r.body, "location")
                        || has(r.body, "plotName") && !str(r.body, "plotName").equals(str(room, "plotName"))) {
                    continue;
                }
                JsonObject v = new JsonObject();
                copy(room, v, "roomId", "build", "unit", "floor", "plotName", "roomCode", "location", "areaCode", "smartCheckin");
                JsonArray list = new JsonArray();
                for (JsonObject o : where("orders", "roomId", str(room, "roomId"))) {
                    if (num(o, "status") != -20 && lng(o, "checkinTime") < end && lng(o, "checkoutTime") > begin) {
                        JsonObject c = new JsonObject();
                        copy(o, c, "id", "orderNo", "roomId", "checkinTime", "checkinTimeStr", "checkoutTime", "checkoutTimeStr",
                                "checkinNum", "keymanName", "keymanMobile", "sourceType", "sourceTypeStr", "verified", "status");
                        c.addProperty("orderDiffWbNum", 0);
                        list.add(c);
                    }
                }
                v.add("checkinList", list);
                out.add(v);
            }
            return page(out, r.body);
        };
        on.put("home/landLord/v2", calendar);
        on.put("home/houseKeeper/v2", calendar);
        BackendServer.Route fuzzy = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : roomsOf(r.body)) {
                if (matches(room, r.body, "location") && (num(r.body, "onlineStatus") == 0 || num(room, "onlineStatus") == num(r.body, "onlineStatus"))) {
                    JsonObject v = new JsonObject();
                    copy(room, v, "roomId", "location", "areaCode");
                    out.add(v);
                }
            }
            return list(pageRows(out, r.body));
        };
        on.put("landLord/room/fuzzyQueryRoom", fuzzy);
        on.put("houseKeeper/room/fuzzyQueryRoom", fuzzy);
        on.put("netHouse/checkinOrder/v1", r -> msg(str(newOrder(r.body, 0), "id")));
        on.put("netHouse/replenishCheckinOrder", r -> {
            JsonObject o = newOrder(r.body, 1);
            JsonObject d = new JsonObject();
            d.addProperty("orderId", str(o, "id"));
            d.addProperty("checkinId", str(where("guests", "orderId", str(o, "id")).get(0), "id"));
            return msg(d.toString());
        });
        on.put("room/queryFgCheckinFlag", r -> msg(str(row("rooms", "roomId", need(r, "roomId")), "fgCheckinFlag")));
        on.put("netHouse/checkinPeople/v1", r -> msg(str(addGuest(row("orders", "id", need(r, "orderId")), r.body, 0), "id")));
        on.put("netHouse/replenishCheckin", r -> {
            JsonObject g = addGuest(row("orders", "id", need(r, "orderId")), r.body, 1);
            JsonObject d = new JsonObject();
            d.addProperty("orderId", str(g, "orderId"));
            d.addProperty("checkinId", str(g, "id"));
            return msg(d.toString());
        });
        on.put("netHouse/checkin/updatePeople", r -> {
            JsonObject g = row("guests", "id", need(r, "id"));
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (!e.getKey().matches("id|orderId|roomId|status|verified|pwd|gmtModify|checkinTime|checkoutTime")) {
                    g.add(e.getKey(), e.getValue());
                }
            }
            fillGuest(g);
            fillOrder(row("orders", "id", str(g, "orderId")));
            return msg();
        });
        on.put("netHouse/cancelCheckinPeople", r -> guestStatus(need(r, "checkinId"), -20));
        on.put("netHouse/checkoutPeople", r -> guestStatus(need(r, "checkinId"), 20));
        on.put("netHouse/checkin/confirmReport", r -> {
            JsonObject g = row("guests", "id", need(r, "checkinId"));
            if (num(g, "status") == -10) {
                throw fail("该房客未入住");
            }
            g.addProperty("confirmReportTag", 1);
            return msg();
        });
        on.put("netHouse/checkin/sendPwd", r -> {
            sms(need(r, "checkinId"), "您的房间门锁密码为" + str(r.body, "pwd") + "，请妥善保管。");
            return msg();
        });
        on.put("netHouse/manualVerifyCheckin", r -> {
            JsonObject g = row("guests", "id", need(r, "id"));
            copy(r.body, g, "manualVerifyReason", "idCardType", "idCardCode", "mobile", "realName", "verifiedImageUrl", "idCardImageUrlList");
            g.addProperty("verified", 1);
            fillGuest(g);
            fillOrder(row("orders", "id", str(g, "orderId")));
            return msg();
        });
        on.put("netHouse/verifyCheckin", r -> {
            JsonObject g = row("guests", "id", need(r, "id"));
            copy(r.body, g, "idCardCode", "realName", "idCardType", "mobile", "verifiedImageUrl");
            g.addProperty("verified", num(r.body, "verified"));
            fillGuest(g);
            fillOrder(row("orders", "id", str(g, "orderId")));
            return msg();
        });
        on.put("netHouse/queryCheckinDetail", r -> {
            JsonObject g = row("guests", "id", need(r, "checkinId")).deepCopy();
            JsonObject o = row("orders", "id", str(g, "orderId"));
            JsonObject room = row("rooms", "roomId", str(o, "roomId"));
            JsonObject landlord = find("landlords", "id", str(room, "landLordId"));
            String type = str(g, "idCardType");
            g.addProperty("idCardType", type != null && type.matches("\\d+") ? Integer.parseInt(type) : 0);
            copy(o, g, "checkinTime", "checkinTimeStr", "checkoutTime", "checkoutTimeStr");
            g.addProperty("location", str(room, "location"));
            g.addProperty("landLordId", str(room, "landLordId"));
            g.addProperty("landLordIdCardCode", landlord == null ? null : str(landlord, "idCardCode"));
            return list(g);
        });
        BackendServer.Route orderList = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : roomsOf(r.body)) {
                for (JsonObject o : where("orders", "roomId", str(room, "roomId"))) {
                    if (matches(o, r.body, "location") && (num(r.body, "status") == 0 || num(o, "status") == num(r.body, "status"))
                            && (lng(r.body, "checkinDay") <= 0 || dayStart(lng(o, "checkinTime")) == dayStart(lng(r.body, "checkinDay")))
                            && (lng(r.body, "checkoutDay") <= 0 || dayStart(lng(o, "checkoutTime")) == dayStart(lng(r.body, "checkoutDay")))) {
                        out.add(o);
                    }
                }
            }
            out.sort((a, b) -> Long.compare(lng(b, "checkinTime"), lng(a, "checkinTime")));
            return page(out, r.body);
        };
        on.put("landLord/checkinOrder/pageQuery", orderList);
        on.put("houseKeeper/checkinOrder/pageQuery", orderList);
        on.put("netHouse/queryOrderDetail", r -> list(orderDetail(row("orders", "id", need(r, "orderId")))));
        on.put("netHouse/queryOrderDetailByRoomId", r -> {
            long now = System.currentTimeMillis();
            for (JsonObject o : where("orders", "roomId", need(r, "roomId"))) {
                int st = num(o, "status");
                if (st == 10 || st == -10 && lng(o, "checkinTime") <= now && lng(o, "checkoutTime") > now) {
                    return list(orderDetail(o));
                }
            }
            JsonObject none = list();
            none.addProperty("message", "该房间当前没有订单");
            return none;
        });
        on.put("netHouse/order/update", r -> {
            JsonObject o = row("orders", "id", need(r, "id"));
            long in = lng(r.body, "checkinTime"), out = lng(r.body, "checkoutTime");
            if (out <= in) {
                throw fail("离开时间须晚于入住时间");
            }
            String roomId = need(r, "roomId");
            if (roomId.equals(str(o, "roomId"))) {
                free(roomId, in, out, str(o, "id"));
                o.addProperty("checkinTime", in);
                o.addProperty("checkoutTime", out);
                copy(r.body, o, "sourceType");
                fillOrder(o);
                return msg(str(o, "id"));
            }
            row("rooms", "roomId", roomId);
            free(roomId, in, out, null);
            JsonObject n = o.deepCopy();
            n.addProperty("id", newId("O"));
            n.addProperty("orderNo", orderNo());
            n.addProperty("roomId", roomId);
            n.addProperty("checkinTime", in);
            n.addProperty("checkoutTime", out);
            copy(r.body, n, "sourceType");
            rows("orders").add(n);
            for (JsonObject g : where("guests", "orderId", str(o, "id"))) {
                g.addProperty("orderId", str(n, "id"));
                g.addProperty("roomId", roomId);
                fillGuest(g);
            }
            o.addProperty("status", -20);
            fillOrder(o);
            fillOrder(n);
            return msg(str(n, "id"));
        });
        on.put("netHouse/cancelOrder", r -> {
            JsonObject o = row("orders", "id", need(r, "orderId"));
            if (num(o, "status") != -10) {
                throw fail("只能取消待入住的订单");
            }
            return orderStatus(o, -20);
        });
        on.put("netHouse/checkoutOrder", r -> {
            JsonObject o = row("orders", "id", need(r, "orderId"));
            if (num(o, "status") != 10) {
                throw fail("订单未入住，不能退房");
            }
            o.addProperty("checkoutTime", Math.min(lng(o, "checkoutTime"), System.currentTimeMillis()));
            return orderStatus(o, 20);
        });
        // E. frequenters
        on.put("frequenter/pageQuery", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : where("frequenters", "adminAccount", need(r, "adminAccount"))) {
                String q = str(r.body, "fuzzyValue");
                if (q == null || q.isEmpty() || contains(f, "name", q) || contains(f, "mobile", q) || contains(f, "idCardCode", q)) {
                    out.add(f);
                }
            }
            return page(out, r.body);
        });
        on.put("frequenter/add", r -> {
            for (JsonObject f : where("frequenters", "adminAccount", need(r, "adminAccount"))) {
                if (str(r.body, "mobile") != null && str(r.body, "mobile").equals(str(f, "mobile")) && str(r.body, "name").equals(str(f, "name"))) {
                    throw fail("该常住人已存在");
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", newId("F"));
            copy(r.body, f, "name", "mobile", "idCardCode", "adminAccount");
            stamp(f);
            rows("frequenters").add(0, f);
            return msg(str(f, "id"));
        });
        on.put("frequenter/update", r -> {
            JsonObject f = row("frequenters", "id", need(r, "id"));
            copy(r.body, f, "name", "mobile", "idCardCode");
            stamp(f);
            return msg();
        });
        on.put("frequenter/delete", r -> {
            rows("frequenters").remove(row("frequenters", "id", need(r, "id")));
            return msg();
        });
        // F. staff and housekeepers
        BackendServer.Route staff = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : where("personnel", "landLordId", ownerOf(r.body))) {
                String q = str(r.body, "fuzzyValue");
                if ((q == null || q.isEmpty() || contains(p, "realName", q) || contains(p, "mobile", q))
                        && (num(r.body, "type") == 0 || num(p, "type") == num(r.body, "type"))) {
                    out.add(p);
                }
            }
            return page(out, r.body);
        };
        on.put("landLord/personnel/pageQuery", staff);
        on.put("houseKeeper/personnel/pageQuery", staff);
        on.put("personnel/queryDetail", r -> list(row("personnel", "id", need(r, "personnelId"))));
        on.put("personnel/add", r -> {
            JsonObject p = new JsonObject();
            p.addProperty("id", newId("P"));
            p.addProperty("landLordId", ownerOf(r.body));
            copy(r.body, p, "realName", "mobile", "idCardCode", "idCardImageUrlList", "type", "houseKeeperId");
            p.addProperty("status", 10);
            p.addProperty("gmtCreate", System.currentTimeMillis());
            p.addProperty("gmtCreateStr", time(System.currentTimeMillis()));
            fillPerson(p);
            rows("personnel").add(0, p);
            return msg(str(p, "id"));
        });
        on.put("personnel/update", r -> {
            JsonObject p = row("personnel", "id", need(r, "id"));
            copy(r.body, p, "realName", "mobile", "idCardCode", "idCardImageUrlList", "type");
            fillPerson(p);
            return msg();
        });
        on.put("personnel/delete", r -> {
            rows("personnel").remove(row("personnel", "id", need(r, "personnelId")));
            return msg();
        });
        on.put("landLord/queryHouseKeeper", r -> page(where("houseKeepers", "landLordId", need(r, "landLordId")), r.body));
        on.put("landLord/addHouseKeeper", r -> {
            String mobile = need(r, "mobile");
            if (find("houseKeepers", "mobile", mobile) != null) {
                throw fail("该手机号已是房管");
            }
            useCode(mobile, str(r.body, "authCode"));
            JsonObject h = new JsonObject();
            h.addProperty("id", newId("H"));
            copy(r.body, h, "realName", "idCardCode", "mobile", "landLordId");
            h.addProperty("idCardType", 1);
            h.addProperty("idCardTypeStr", dictText("IdCardType", "1"));
            h.addProperty("verified", 1);
            h.addProperty("verifiedStr", "已认证");
            h.add("roomIds", new JsonArray());
            h.addProperty("gmtCreate", System.currentTimeMillis());
            h.addProperty("gmtCreateStr", time(System.currentTimeMillis()));
            stamp(h);
            rows("houseKeepers").add(0, h);
            return msg(str(h, "id"));
        });
        on.put("houseKeeper/queryDetailById", r -> list(row("houseKeepers", "id", need(r, "id"))));
        on.put("houseKeeper/deleteByHouseKeeperId", r -> {
            JsonObject h = row("houseKeepers", "id", need(r, "houseKeeperId"));
            if (!str(h, "landLordId").equals(str(r.body, "landLordId"))) {
                throw fail("无权删除该房管");
            }
            rows("houseKeepers").remove(h);
            return msg();
        });
        // G. lock passwords, open-door log
        on.put("landLord/lockPwd/queryList", r -> {
            List<JsonObject> out = where("lockPwds", "roomId", need(r, "roomId"));
            for (JsonObject p : out) {
                fillPwd(p);
            }
            return list(out);
        });
        on.put("landLord/lockPwd/add", r -> {
            JsonObject p = r.body.deepCopy();
            p.addProperty("id", newId("K"));
            row("rooms", "roomId", need(r, "roomId"));
            if (!has(p, "pwd")) {
                p.addProperty("pwd", String.format("%06d", random.nextInt(1000000)));
            }
            if (num(p, "type") == 0) {
                p.addProperty("type", 3); // a password given for a reason is a temporary one
            }
            rows("lockPwds").add(0, p);
            fillPwd(p);
            return msg(str(p, "id"));
        });
        on.put("landLord/lockPwd/update", r -> {
            JsonObject p = row("lockPwds", "id", need(r, "lockPwdId"));
            copy(r.body, p, "pwd"); // the edit screen changes the password only
            fillPwd(p);
            return msg();
        });
        on.put("landLord/lockPwd/delete", r -> {
            rows("lockPwds").remove(row("lockPwds", "id", need(r, "lockPwdId")));
            return msg();
        });
        on.put("landLord/lockPwd/sendPwd", r -> {
            JsonObject p = row("lockPwds", "id", need(r, "lockPwdId"));
            fillPwd(p);
            JsonObject room = find("rooms", "roomId", str(p, "roomId"));
            sms(need(r, "mobile"), (room == null ? "" : str(room, "location")) + "门锁密码：" + str(p, "pwd")
                    + "，有效期" + str(p, "startTimeStr") + "至" + str(p, "endTimeStr") + "。");
            return msg();
        });
        on.put("landLord/openDoorLog/pageQuery", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : where("openDoorLogs", "roomId", need(r, "roomId"))) {
                if ((lng(r.body, "openTime") <= 0 || dayStart(lng(l, "openTime")) == dayStart(lng(r.body, "openTime")))
                        && (num(r.body, "reason") == 0 || num(l, "reason") == num(r.body, "reason"))) {
                    JsonObject v = l.deepCopy();
                    v.addProperty("openTimeStr", time(lng(l, "openTime")));
                    v.addProperty("reasonStr", dictText("OpenDoorReason", str(l, "reason")));
                    out.add(v);
                }
            }
            out.sort((a, b) -> Long.compare(lng(b, "openTime"), lng(a, "openTime")));
            return page(out, r.body);
        });
        // H. warnings
        on.put("landLord/roomWarn/pageQuery", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : roomsOf(r.body)) {
                for (JsonObject w : where("warns", "roomId", str(room, "roomId"))) {
                    if (num(r.body, "warnType") == 0 || num(w, "warnType") == num(r.body, "warnType")) {
                        JsonObject v = w.deepCopy();
                        v.addProperty("location", str(room, "location"));
                        out.add(v);
                    }
                }
            }
            out.sort((a, b) -> Long.compare(lng(b, "openTime"), lng(a, "openTime")));
            return page(out, r.body);
        });
        on.put("roomWarn/queryRoomWarnByRoomWarnId", r -> {
            JsonObject w = row("warns", "roomWarnId", need(r, "roomWarnId"));
            JsonObject v = new JsonObject();
            v.addProperty("id", str(w, "roomWarnId"));
            v.addProperty("handleTag", num(w, "handleTag"));
            v.addProperty("handleTagStr", num(w, "handleTag") == 10 ? "已处理" : "待处理");
            return list(v);
        });
        // every image of the warning, handled ones with their handleType (the screen marks them)
        on.put("roomWarn/queryWarnImageDetail", r -> list(where("warnImages", "roomWarnId", need(r, "roomWarnId"))));
        on.put("roomWarn/handleWarnImage", r -> {
            JsonObject w = row("warns", "roomWarnId", need(r, "roomWarnId"));
            JsonObject img = row("warnImages", "imageId", need(r, "imageId"));
            if (has(r.body, "checkinId")) {
                row("guests", "id", str(r.body, "checkinId"));
            }
            if (has(r.body, "orderId")) {
                row("orders", "id", str(r.body, "orderId"));
            }
            img.addProperty("handleType", num(r.body, "handleType"));
            img.addProperty("handleTypeStr", "已匹配");
            copy(r.body, img, "checkinId");
            boolean all = true;
            for (JsonObject i : where("warnImages", "roomWarnId", str(w, "roomWarnId"))) {
                all &= num(i, "handleType") != 0;
            }
            if (all) {
                w.addProperty("handleTag", 10);
                for (JsonObject m : rows("messages")) {
                    if (num(m, "type") == 3 && str(m, "content").contains("\"" + str(w, "roomWarnId") + "\"")) {
                        m.addProperty("handleTag", 10);
                    }
                }
            }
            return msg(str(img, "imageId"));
        });
        // I. messages
        on.put("msg/pageQuery", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : where("messages", "landLordId", ownerOf(r.body))) {
                if (num(r.body, "type") == 0 || num(m, "type") == num(r.body, "type")) {
                    out.add(m);
                }
            }
            out.sort((a, b) -> Long.compare(lng(b, "gmtCreate"), lng(a, "gmtCreate")));
            return page(out, r.body);
        });
        on.put("msg/updateReadMsg", r -> {
            JsonObject m = row("messages", "id", need(r, "msgId"));
            if (num(m, "status") == -5) {
                m.addProperty("status", 10);
                m.addProperty("readTime", System.currentTimeMillis());
            }
            return msg();
        });
    }

    // ---- sign-in service ----

    private void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        lastCode.put(mobile, code);
        sms(mobile, "您的验证码是" + code + "，5分钟内有效。");
    }

    private void useCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw fail("验证码错误");
        }
        codes.remove(mobile);
    }

    private void sms(String mobile, String text) {
        smsLog.add(mobile + ": " + text);
        System.out.println("SMS to " + mobile + ": " + text);
    }

    private JsonObject login(JsonObject u, int type) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(u, "id"));
        JsonObject b = new JsonObject();
        b.addProperty("userId", str(u, "id"));
        b.addProperty("userName", str(u, "realName"));
        b.addProperty("idCardCode", str(u, "idCardCode"));
        b.addProperty("mobile", str(u, "mobile"));
        b.addProperty("token", token);
        b.addProperty("type", type);
        return b;
    }

    // ---- rows of the state ----

    List<JsonObject> rows(String table) {
        List<JsonObject> l = tables.get(table);
        if (l == null) {
            l = new ArrayList<>();
            tables.put(table, l);
        }
        return l;
    }

    JsonObject find(String table, String field, String value) {
        for (JsonObject o : rows(table)) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject row(String table, String field, String value) {
        JsonObject o = find(table, field, value);
        if (o == null) {
            throw fail("数据不存在或已删除");
        }
        return o;
    }

    private List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) {
            if (value != null && value.equals(str(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The landlord a request acts for: its landLordId, or the landlord of its houseKeeperId. */
    private String ownerOf(JsonObject req) {
        if (has(req, "landLordId")) {
            return str(req, "landLordId");
        }
        JsonObject hk = find("houseKeepers", "id", str(req, "houseKeeperId"));
        return hk == null ? null : str(hk, "landLordId");
    }

    /** The rooms a request may see: the landlord's, or those allocated to the housekeeper. */
    private List<JsonObject> roomsOf(JsonObject req) {
        if (has(req, "landLordId")) {
            return where("rooms", "landLordId", str(req, "landLordId"));
        }
        JsonObject hk = find("houseKeepers", "id", str(req, "houseKeeperId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : rows("rooms")) {
            if (hk != null && contains(hk.getAsJsonArray("roomIds"), str(room, "roomId"))) {
                out.add(room);
            }
        }
        return out;
    }

    private String newId(String prefix) {
        return prefix + (++seq);
    }

    private String orderNo() {
        return "D" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq);
    }

    /**
     * The OCR service: this stand-in sees no pixels, so it reads the machine-readable zone of a
     * passport (P) or visa (V) where the image file carries it as text (a PNG text chunk or a JPEG
     * comment, as document scanners write it), and answers only the fields it read there, all
     * check digits right; nothing read, no fields.
     */
    static JsonObject readMrz(byte[] image) {
        JsonObject o = new JsonObject();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([PV])[A-Z<][A-Z<]{3}([A-Z<]{39})\\s*"
                + "([A-Z0-9<]{9})([0-9])([A-Z<]{3})([0-9]{6})([0-9])([MFX<])([0-9]{6})([0-9])")
                .matcher(new String(image, java.nio.charset.StandardCharsets.ISO_8859_1));
        if (!m.find() || mrzCheck(m.group(3)) != m.group(4).charAt(0) - '0' || mrzCheck(m.group(6)) != m.group(7).charAt(0) - '0'
                || mrzCheck(m.group(9)) != m.group(10).charAt(0) - '0') {
            return o;
        }
        int yy = Calendar.getInstance().get(Calendar.YEAR) % 100, birth = Integer.parseInt(m.group(6).substring(0, 2));
        String expiry = "20" + m.group(9).substring(0, 2) + "-" + m.group(9).substring(2, 4) + "-" + m.group(9).substring(4);
        String no = m.group(3).replace("<", "");
        if (m.group(1).equals("V")) {
            o.addProperty("visa_no", no);
            o.addProperty("expiry_date", expiry);
            return o;
        }
        String[] name = m.group(2).replaceAll("<+$", "").split("<<", 2);
        o.addProperty("name", name[0].replace('<', ' ') + (name.length > 1 ? "," + name[1].replace('<', ' ') : ""));
        o.addProperty("country", m.group(5).replace("<", ""));
        o.addProperty("passport_no", no);
        o.addProperty("birth_date", (birth > yy ? "19" : "20") + m.group(6).substring(0, 2) + "-" + m.group(6).substring(2, 4) + "-" + m.group(6).substring(4));
        o.addProperty("expiry_date", expiry);
        if (!m.group(8).equals("<")) {
            o.addProperty("sex", m.group(8).equals("M") ? "男" : m.group(8).equals("F") ? "女" : "未知");
        }
        return o;
    }

    /** The check digit of a machine-readable-zone field (weights 7, 3, 1). */
    private static int mrzCheck(String field) {
        int sum = 0;
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            sum += (c >= '0' && c <= '9' ? c - '0' : c >= 'A' && c <= 'Z' ? c - 'A' + 10 : 0) * new int[]{7, 3, 1}[i % 3];
        }
        return sum % 10;
    }

    private String store(BackendServer.Req r, String part) {
        byte[] data = r.parts.get(part);
        if (data == null) {
            throw fail("未收到图片");
        }
        String given = r.fileNames.get(part);
        String ext = given != null && given.lastIndexOf('.') > 0 ? given.substring(given.lastIndexOf('.')).toLowerCase() : ".jpg";
        String dir = r.headers.get("sedpath");
        String name = (dir == null || dir.isEmpty() ? "" : dir.replaceAll("[^A-Za-z0-9/_-]", "") + "/") + newId("img") + ext;
        files.put(name, data);
        return r.base + "/files/" + name;
    }

    // ---- orders and guests ----

    private JsonObject newOrder(JsonObject req, int replenish) {
        String roomId = str(req, "roomId");
        row("rooms", "roomId", roomId);
        long in = lng(req, "checkinTime"), out = lng(req, "checkoutTime");
        if (out <= in) {
            throw fail("离开时间须晚于入住时间");
        }
        JsonArray guests = req.getAsJsonArray("checkinList");
        if (guests == null || guests.size() == 0) {
            throw fail("请添加入住人");
        }
        free(roomId, in, out, null);
        JsonObject o = new JsonObject();
        o.addProperty("id", newId("O"));
        o.addProperty("orderNo", orderNo());
        o.addProperty("roomId", roomId);
        o.addProperty("checkinTime", in);
        o.addProperty("checkoutTime", out);
        o.addProperty("sourceType", num(req, "sourceType") != 0 ? num(req, "sourceType") : 1);
        o.addProperty("status", in <= System.currentTimeMillis() ? 10 : -10);
        stamp(o);
        rows("orders").add(o);
        for (JsonElement g : guests) {
            addGuest(o, g.getAsJsonObject(), replenish);
        }
        return o;
    }

    /** Refuses when another live order of the room overlaps [in, out). */
    private void free(String roomId, long in, long out, String except) {
        for (JsonObject o : where("orders", "roomId", roomId)) {
            int st = num(o, "status");
            if ((st == 10 || st == -10) && !str(o, "id").equals(except) && lng(o, "checkinTime") < out && lng(o, "checkoutTime") > in) {
                throw fail("该房间在所选时间段已有订单");
            }
        }
    }

    private JsonObject addGuest(JsonObject order, JsonObject req, int replenish) {
        int st = num(order, "status");
        if (st == -20 || st == 20) {
            throw fail("订单已结束，不能添加入住人");
        }
        JsonObject g = req.deepCopy();
        g.remove("isSelected");
        g.addProperty("id", newId("C"));
        g.addProperty("orderId", str(order, "id"));
        g.addProperty("roomId", str(order, "roomId"));
        g.addProperty("status", st);
        g.addProperty("replenishCheckin", replenish);
        g.addProperty("verified", replenish == 1 ? 1 : has(req, "verified") ? num(req, "verified") : 0);
        g.addProperty("confirmReportTag", 0);
        if (!has(g, "guestType")) {
            g.addProperty("guestType", 1);
        }
        JsonObject room = find("rooms", "roomId", str(order, "roomId"));
        if (room != null && num(room, "bindDoorLock") == 1) {
            g.addProperty("pwd", String.format("%06d", random.nextInt(1000000)));
        }
        rows("guests").add(g);
        fillGuest(g);
        fillOrder(order);
        return g;
    }

    private JsonObject guestStatus(String id, int status) {
        JsonObject g = row("guests", "id", id);
        int st = num(g, "status");
        if (status == -20 && st != -10 && st != 10 || status == 20 && st != 10) {
            throw fail(status == 20 ? "该房客未入住，不能退房" : "该房客已离开");
        }
        g.addProperty("status", status);
        fillGuest(g);
        JsonObject o = row("orders", "id", str(g, "orderId"));
        boolean live = false;
        for (JsonObject x : where("guests", "orderId", str(o, "id"))) {
            live |= num(x, "status") == 10 || num(x, "status") == -10;
        }
        if (!live) {
            o.addProperty("status", status == 20 || num(o, "status") == 10 ? 20 : -20);
        }
        fillOrder(o);
        return msg();
    }

    private JsonObject orderStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        for (JsonObject g : where("guests", "orderId", str(o, "id"))) {
            if (num(g, "status") == 10 || num(g, "status") == -10) {
                g.addProperty("status", status);
                fillGuest(g);
            }
        }
        fillOrder(o);
        return msg(str(o, "id"));
    }

    private JsonObject orderDetail(JsonObject o) {
        JsonObject d = o.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject g : where("guests", "orderId", str(o, "id"))) {
            JsonObject v = g.deepCopy();
            copy(o, v, "orderNo", "checkinTime", "checkinTimeStr", "checkoutTime", "checkoutTimeStr", "sourceType", "sourceTypeStr");
            list.add(v);
        }
        d.add("checkinList", list);
        return d;
    }

    // ---- derived fields ----

    private void fillRoom(JsonObject r) {
        if (!has(r, "id")) {
            r.addProperty("id", str(r, "roomId"));
        }
        r.addProperty("roomNo", str(r, "roomCode"));
        r.addProperty("location", location(r));
        int st = num(r, "onlineStatus");
        r.addProperty("onlineStatusStr", st == 10 ? "已启用" : st == -10 ? "已停用" : st == 5 ? "启用中" : "待完善");
        if (has(r, "verifyTime")) {
            r.addProperty("verifyTimeStr", time(lng(r, "verifyTime")));
        }
        for (String d : new String[]{"doorLock", "peepHole", "doorMagnetic"}) {
            r.addProperty(d + "OnlineStr", num(r, d + "Online") == 1 ? "在线" : "离线");
        }
        regionNames(r);
        stamp(r);
    }

    private void fillAudit(JsonObject a) {
        a.addProperty("location", location(a));
        a.addProperty("sourceTypeStr", num(a, "sourceType") == 1 ? "APP录入" : "后台录入");
        a.addProperty("gmtCreateStr", time(lng(a, "gmtCreate")));
        a.addProperty("ownerIdCardTypeStr", dictText("IdCardType", str(a, "ownerIdCardType")));
        regionNames(a);
        stamp(a);
    }

    /** Region and police-station names from the area code and police id. */
    private void regionNames(JsonObject o) {
        String code = str(o, "areaCode");
        String[] keys = {"province", "city", "area", "street"};
        JsonArray level = regions;
        for (String k : keys) {
            JsonObject hit = null;
            for (JsonElement e : level == null ? new JsonArray() : level) {
                String v = str(e.getAsJsonObject(), "value");
                if (code != null && code.startsWith(v)) {
                    hit = e.getAsJsonObject();
                }
            }
            o.addProperty(k, hit == null ? null : str(hit, "text"));
            level = hit == null ? null : hit.getAsJsonArray("children");
        }
        String pid = str(o, "policeId");
        String[][] pk = {{"provinceid", "gaStName", "province"}, {"cityid", "gaSjName", "city"}, {"areaid", "gaFjName", "area"}, {"policeid", "policeName", "police"}};
        level = police;
        for (String[] k : pk) {
            JsonObject hit = null;
            for (JsonElement e : level == null ? new JsonArray() : level) {
                String v = str(e.getAsJsonObject(), k[0]);
                if (pid != null && pid.startsWith(v)) {
                    hit = e.getAsJsonObject();
                }
            }
            o.addProperty(k[1], hit == null ? null : str(hit, k[2]));
            level = hit == null ? null : hit.getAsJsonArray("children");
        }
    }

    private static String location(JsonObject r) {
        StringBuilder b = new StringBuilder(nz(str(r, "plotName")));
        String[][] parts = {{"build", "幢"}, {"unit", "单元"}, {"floor", "层"}, {"roomCode", "室"}};
        for (String[] p : parts) {
            if (has(r, p[0])) {
                b.append(str(r, p[0])).append(p[1]);
            }
        }
        return b.toString();
    }

    private void fillGuest(JsonObject g) {
        int st = num(g, "status");
        g.addProperty("statusStr", dictText("CheckinStatus", String.valueOf(st)));
        g.addProperty("idCardTypeStr", dictText(num(g, "guestType") == 2 ? "PMSFGIdType" : "IdCardType", str(g, "idCardType")));
        g.addProperty("guestTypeStr", num(g, "guestType") == 2 ? "境外旅客" : "境内旅客");
        g.addProperty("verifiedStr", num(g, "verified") == 1 ? "已核验" : "未核验");
        g.addProperty("replenishCheckinStr", num(g, "replenishCheckin") == 1 ? "补登记" : "");
        stamp(g);
    }

    private void fillOrder(JsonObject o) {
        o.addProperty("checkinTimeStr", time(lng(o, "checkinTime")));
        o.addProperty("checkoutTimeStr", time(lng(o, "checkoutTime")));
        o.addProperty("sourceTypeStr", dictText("CheckinSource", str(o, "sourceType")));
        o.addProperty("statusStr", dictText("CheckinStatus", str(o, "status")));
        JsonObject room = find("rooms", "roomId", str(o, "roomId"));
        if (room != null) {
            o.addProperty("location", str(room, "location"));
            o.addProperty("roomCode", str(room, "roomCode"));
        }
        int n = 0, verified = 1;
        JsonObject first = null;
        for (JsonObject g : where("guests", "orderId", str(o, "id"))) {
            if (num(g, "status") != -20) {
                n++;
                first = first == null ? g : first;
                verified &= num(g, "verified");
            }
        }
        o.addProperty("checkinNum", n);
        o.addProperty("verified", verified);
        o.addProperty("keymanName", first == null ? null : str(first, "realName"));
        o.addProperty("keymanMobile", first == null ? null : str(first, "mobile"));
        stamp(o);
    }

    private void fillPerson(JsonObject p) {
        p.addProperty("typeStr", dictText("PeopleType", str(p, "type")));
        stamp(p);
    }

    private void fillPwd(JsonObject p) {
        long now = System.currentTimeMillis(), start = lng(p, "startTime"), end = lng(p, "endTime");
        int st = start > now ? -10 : end > 0 && end < now ? -20 : 10;
        p.addProperty("status", st);
        p.addProperty("statusStr", st == 10 ? "生效中" : st == -10 ? "未生效" : "已过期");
        p.addProperty("typeStr", dictText("LockPwdType", str(p, "type")));
        p.addProperty("reasonStr", dictText("LockPwdReason", str(p, "reason")));
        p.addProperty("startTimeStr", start > 0 ? time(start) : "");
        p.addProperty("endTimeStr", end > 0 ? time(end) : "永久");
    }

    private static void stamp(JsonObject o) {
        long now = System.currentTimeMillis();
        o.addProperty("gmtModify", now);
        o.addProperty("gmtModifyStr", time(now));
    }

    private String dictText(String key, String value) {
        JsonArray d = dicts.getAsJsonArray(key);
        if (d != null && value != null) {
            for (JsonElement e : d) {
                if (value.equals(str(e.getAsJsonObject(), "value"))) {
                    return str(e.getAsJsonObject(), "text");
                }
            }
        }
        return "";
    }

    /** The children of the tree node with the given code (the top level for null). */
    private static JsonArray level(JsonArray tree, String parent, String codeKey, String nameKey) {
        if (parent == null) {
            return strip(tree);
        }
        for (JsonElement e : tree) {
            JsonObject n = e.getAsJsonObject();
            JsonArray kids = n.getAsJsonArray("children");
            for (String k : new String[]{"value", "provinceid", "cityid", "areaid", "policeid"}) {
                if (parent.equals(str(n, k))) {
                    return strip(kids == null ? new JsonArray() : kids);
                }
            }
            if (kids != null) {
                JsonArray found = level(kids, parent, codeKey, nameKey);
                if (found.size() > 0) {
                    return found;
                }
            }
        }
        return new JsonArray();
    }

    private static JsonArray strip(JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.remove("children");
            out.add(n);
        }
        return out;
    }

    // ---- envelopes ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("message", "成功");
        return o;
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", new JsonArray());
        return o;
    }

    static BackendServer.Fail fail(String message) {
        return new BackendServer.Fail("-1", message);
    }

    private static JsonObject list(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            if (i instanceof JsonArray) {
                a.addAll((JsonArray) i);
            } else if (i instanceof List) {
                for (Object x : (List<?>) i) {
                    a.add((JsonElement) x);
                }
            } else {
                a.add((JsonElement) i);
            }
        }
        JsonObject o = ok();
        o.add("data", a);
        return o;
    }

    private static JsonObject msg(String... strings) {
        JsonArray a = new JsonArray();
        for (String s : strings) {
            a.add(new JsonPrimitive(nz(s)));
        }
        JsonObject o = ok();
        o.add("data", a);
        return o;
    }

    private static JsonObject page(List<JsonObject> all, JsonObject req) {
        JsonObject p = new JsonObject();
        p.addProperty("pageNo", pageNo(req));
        p.addProperty("pageSize", pageSize(req));
        p.addProperty("totalCount", all.size());
        JsonArray a = new JsonArray();
        for (JsonObject o : pageRows(all, req)) {
            a.add(o);
        }
        p.add("data", a);
        return list(p);
    }

    private static List<JsonObject> pageRows(List<JsonObject> all, JsonObject req) {
        int from = Math.min((pageNo(req) - 1) * pageSize(req), all.size());
        return all.subList(from, Math.min(from + pageSize(req), all.size()));
    }

    private static int pageNo(JsonObject req) {
        return Math.max(1, num(req, "pageNo"));
    }

    private static int pageSize(JsonObject req) {
        return num(req, "pageSize") > 0 ? num(req, "pageSize") : 10;
    }

    // ---- JSON and time helpers ----

    static final long DAY = 24L * 3600 * 1000;

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(BackendServer.Req r, String k) {
        String v = str(r.body, k);
        if (v == null || v.isEmpty()) {
            throw fail("缺少参数: " + k);
        }
        return v;
    }

    private static boolean has(JsonObject o, String k) {
        String v = str(o, k);
        return v != null && !v.isEmpty();
    }

    private static int num(JsonObject o, String k) {
        return has(o, k) ? (int) Double.parseDouble(str(o, k)) : 0;
    }

    private static long lng(JsonObject o, String k) {
        return has(o, k) ? (long) Double.parseDouble(str(o, k)) : 0L;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static boolean contains(JsonObject o, String k, String q) {
        return str(o, k) != null && str(o, k).contains(q);
    }

    private static boolean contains(JsonArray a, String v) {
        if (a != null) {
            for (JsonElement e : a) {
                if (e.getAsString().equals(v)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the request has no such filter or the row's field contains it. */
    private static boolean matches(JsonObject row, JsonObject req, String k) {
        return !has(req, k) || contains(row, k, str(req, k));
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k).deepCopy());
            }
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** A seed time "@N" or "@N HH:mm": N days from today, at that time (midnight if none). */
    static long relativeTime(String v) {
        String[] p = v.substring(1).split(" ");
        long t = dayStart(System.currentTimeMillis()) + Integer.parseInt(p[0]) * DAY;
        if (p.length > 1) {
            t += (Integer.parseInt(p[1].substring(0, 2)) * 60L + Integer.parseInt(p[1].substring(3))) * 60000L;
        }
        return t;
    }

    static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long dayEnd(long millis) {
        return dayStart(millis) + DAY - 1;
    }
}
