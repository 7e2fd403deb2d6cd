package backend; // Stand-in for the backend's web services: answers every path the app calls, from the Store.

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import backend.Store.*;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * One method per endpoint the screens call (login, push and 4S calls among them). Every path is served
 * whatever the placeholder host. Success flags per family: errFlag 1, errFlag 10001 (car type lists and choice, car
 * details, device binding), errCode 10001 (notices), code 0 (shop). A failure answers errFlag 0 / code 1 with the
 * message in errMsg and message; a bad or missing userid+session answers errCode 999999.
 */
final class Api {
    static final String EXPIRED = "登录已过期，请重新登录";
    static final int C_OK = 10001;

    interface Endpoint { Object answer(Call c) throws Exception; }

    /** A reply under construction: a JSON object whose keys keep their order. */
    static final class Reply extends LinkedHashMap<String, Object> {
        Reply with(String key, Object value) { put(key, value); return this; }
    }

    /** Ends a call with a failure reply. */
    static final class Fail extends RuntimeException {
        final Reply reply;
        Fail(Reply reply) { super(String.valueOf(reply.get("errMsg")), null, false, false); this.reply = reply; }
    }

    final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Set<String> textRoutes = new HashSet<>();

    Api(Store store) {
        this.store = store;
        String cs = "/CarcareService/";
        // A. account
        on(cs + "information/getuserinfo", this::getUserInfo);
        on(cs + "autofun/login", this::login);
        on(cs + "autofun/sendCode", this::sendCode);
        on(cs + "autofun/codeLogin", this::codeLogin);
        on(cs + "setting/sendTel", this::sendTel);
        on(cs + "setting/setNewTel", this::setNewTel);
        on(cs + "setting/setUsername", this::setUsername);
        on(cs + "setting/setImageFromAndroid", this::setImage);
        on(cs + "setting/setDeviceToken", this::setDeviceToken);
        on(cs + "condition/remainRewards", this::remainRewards);
        on(cs + "member/loginOut", this::loginOut);
        on(cs + "information/aplipaybaseinfo", this::alipayInfo);
        // B. device and car type
        on(cs + "autoType/setAutoBing", this::bindDevice);
        on(cs + "autoType/getAutoBrand", this::brands);
        on(cs + "autoType/getAutoModel", this::models);
        on(cs + "autoType/getAutoStyle", this::styles);
        on(cs + "autoType/setAutoStyle", this::setStyle);
        on(cs + "autoType/getAutoInfo", this::autoInfo);
        on(cs + "AutoInfo/upload", this::uploadCarInfo);
        // C. switches and status
        on(cs + "setting/getSwitchs", c -> settingState(c.device()));
        on(cs + "setting/fireSwitch", c -> { c.device().settings.fireSwitch = c.flag("flag"); return ok("操作成功"); });
        on(cs + "setting/tripSwitch", c -> { c.device().settings.tripSwitch = c.flag("flag"); return ok("操作成功"); });
        on(cs + "setting/setVibration", c -> { c.device().settings.shakeSwitch = c.flag("flag"); return ok("操作成功"); });
        on(cs + "setting/getVoltageInfo", this::voltageInfo);
        on(cs + "setting/VoltageFlag", c -> { c.device().settings.voltageAlarmFlag = c.flag("flag"); return ok("设置成功"); });
        on(cs + "setting/setVoltageValue", this::setVoltageValue);
        on(cs + "setting/getGPSSwithInfo", c -> ok("").with("flag", c.device().settings.gps));
        on(cs + "setting/setGPS", c -> { c.device().settings.gps = Integer.parseInt(c.flag("flag")); return ok("设置成功"); });
        on(cs + "condition/status", this::status);
        on(cs + "condition/query", this::carStatus);
        // D. location, fences, trips, reports
        on(cs + "location/getrecentlocation", this::recentLocation);
        on(cs + "location/getGpsbyTime", this::track);
        on(cs + "gpsfence/query", c -> ok("").with("list", c.device().fences));
        on(cs + "gpsfence/delete", this::deleteFence);
        onText(cs + "gpsfence/add", this::addFence);
        onText(cs + "gpsfence/modify", this::modifyFence);
        on(cs + "travels/getalltravelsvV3", this::travels);
        on(cs + "travels/getalltravels2", this::travels);
        on(cs + "travels/getCalendar2", this::calendar);
        on(cs + "report/getReport", this::report);
        on(cs + "vehicleDetection/result", this::detection);
        on("/api/travels/travelDetail", c -> tripDetail(c.device(), trip(c.device(), t -> t.id == c.i("info_id"))));
        on("/api/travels/getTravelByTime", this::tripByTime);
        // E. notices
        on(cs + "Notice/getnotice", this::notices);
        // F. points
        on(cs + "epoint/getEPcount", c -> ok("").with("CURR_SCORE", current(c.user())).with("TOTAL_SCORE", earned(c.user())));
        on(cs + "epoint/getRewardCount", c -> ok("").with("count", c.user().rewards.stream().filter(this::claimable).count()));
        on(cs + "epoint/getEPbyMonth", this::pointsByMonth);
        on(cs + "epoint/getReward", this::rewards);
        on(cs + "epoint/eprock", this::claimReward);
        on(cs + "epoint/statistics", this::pointStatistics);
        on("/CarcareWeChatService/Commodity/generateAutoLoginUrl", this::mallUrl);
        // G. feedback, fuel, oil price
        on(cs + "feedback/commit", this::feedback);
        on(cs + "tank/getAllFuelLogUp", this::fuelLogsUp);
        on(cs + "tank/getTotalFuelLog", this::fuelTotals);
        on(cs + "tank/getMultiFuelLogDown", this::fuelLogsDown);
        on(cs + "tank/updateFuelLog", this::updateFuelLog);
        on(cs + "Oil/getOil", this::oilPrice);
        on(cs + "Oil/setOil", this::setOil);
        // H. violations
        on(cs + "Violation/carList", this::violationCars);
        on(cs + "Violation/delParam", this::deleteViolationCar);
        on(cs + "Violation/eclicksCityList", c -> { c.user(); return ok("").with("info", new Reply().with("config", new Reply()).with("list", store.violationCities)); });
        on(cs + "Violation/eclicksCityViolations", this::violations);
        on(cs + "Violation/cxPayLink", this::payLink);
        // I. maintenance record
        on(cs + "Maintenance/maintenanceInfo", c -> ok("").with("info", c.user().maintenance));
        on(cs + "Maintenance/maintenanceInfoUpdate", this::updateMaintenance);
        // J. maintenance shop
        on("/Maintenance/bopaiCarType", this::shopCarTypes);
        on("/Maintenance/bopaiCityInfo", c -> shopOk("").with("info", store.shop.cities));
        on("/Maintenance/bopaiProductInfo", this::products);
        on("/Maintenance/bopaiCheckPrice", this::checkPrice);
        on("/Maintenance/bopaiAvailableTimeInfo", this::timeSlots);
        on("/Maintenance/bopaiAvailableTimeOccupy", this::occupy);
        on("/Maintenance/bopaiCreateOrder", this::createOrder);
        on("/Maintenance/bopaiOrderCancel", this::cancelOrder);
        on("/Maintenance/bopai4sInfo", this::shops4s);
        on("/order/orderList", this::orders);
        on("/order/orderdelete", this::deleteOrder);
        on("/pay/updatePayStatus", this::payStatus);
        on("/memberAddress/list", c -> shopOk("").with("info", c.member().addresses));
        on("/memberAddress/delete", this::deleteAddress);
        on("/memberAddress/add", c -> saveAddress(c, false));
        on("/memberAddress/update", c -> saveAddress(c, true));
    }

    private void on(String path, Endpoint e) { routes.put(path, e); }

    private void onText(String path, Endpoint e) { routes.put(path, e); textRoutes.add(path); }

    Backend.Response handle(Backend.Request req) throws Exception {
        String path = req.path.replaceAll("/{2,}", "/");
        synchronized (store) {
            if ("GET".equals(req.method) && store.uploads.containsKey(path))
                return new Backend.Response(200, "image/jpeg", store.uploads.get(path));
            Endpoint e = routes.get(path);
            if (e == null) return new Backend.Response(404, "text/plain;charset=UTF-8", ("no such path: " + path).getBytes(UTF_8));
            Object out;
            try {
                out = e.answer(new Call(req));
            } catch (Fail f) {
                out = textRoutes.contains(path) ? "-1" : f.reply;
            }
            return out instanceof String ? Backend.Response.text((String) out) : Backend.Response.json(Store.OUT.toJson(out));
        }
    }

    // ---- replies

    static Reply ok(String msg) { return new Reply().with("errCode", 0).with("errFlag", 1).with("errMsg", msg); }

    static Reply okC(String msg) { return new Reply().with("errCode", 0).with("errFlag", C_OK).with("errMsg", msg); }

    static Reply shopOk(String msg) { return new Reply().with("code", 0).with("message", msg); }

    /** Success for screens of either family: errFlag 1 and code 0. */
    static Reply okBoth(String msg) { return ok(msg).with("code", 0).with("message", msg); }

    static Reply failure(String msg) {
        return new Reply().with("errCode", 1).with("errFlag", 0).with("errMsg", msg).with("code", 1).with("message", msg);
    }

    static Fail fail(String msg) { return new Fail(failure(msg)); }

    static void check(boolean ok, String msg) { if (!ok) throw fail(msg); }

    // ---- the request

    /** The parameters of one call (form, multipart or query) and the account they name. */
    final class Call {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Call(Backend.Request req) throws Exception {
            form(req.query);
            String type = req.headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/form-data")) multipart(req.body, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"));
            else form(new String(req.body, UTF_8));
        }

        private void form(String text) throws Exception {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, ISO_8859_1); // one char per byte, so file bytes survive
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), content = part.substring(split + 4).replaceFirst("\r\n$", "");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) files.put(name.group(1), content.getBytes(ISO_8859_1));
                else p.put(name.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
            }
        }

        String s(String key) { String v = p.get(key); return v == null ? "" : v.trim(); }

        boolean has(String key) { return !s(key).isEmpty(); }

        int i(String key) {
            try { return (int) Double.parseDouble(s(key)); } catch (NumberFormatException e) { return 0; }
        }

        double d(String key) {
            try { return Double.parseDouble(s(key)); } catch (NumberFormatException e) { throw fail("参数" + key + "格式不正确"); }
        }

        String flag(String key) {
            check("1".equals(s(key)) || "0".equals(s(key)), "参数错误");
            return s(key);
        }

        /** The account of userid + session; a session that is unknown or not this user's has expired. */
        User user() {
            Integer id = store.sessions.get(s("session"));
            if (id == null || has("userid") && !s("userid").equals(String.valueOf(id)))
                throw new Fail(failure(EXPIRED).with("errCode", 999999).with("code", 999999));
            return store.user(id);
        }

        /** The user's bound device; a device named by imei / vehicleData / vehicle_data must be that one. */
        Device device() {
            User u = user();
            String imei = has("imei") ? s("imei") : has("vehicleData") ? s("vehicleData") : has("vehicle_data") ? s("vehicle_data") : u.VEHICLE_DATA;
            check(imei != null && !imei.isEmpty(), "您还没有绑定设备");
            check(imei.equals(u.VEHICLE_DATA) && store.device(imei) != null, "设备未绑定到当前账号");
            return store.device(imei);
        }

        /** The shop's member (memberId); the shop calls carry no session. */
        User member() {
            User u = store.user(i("memberId"));
            check(u != null, "用户不存在");
            return u;
        }
    }

    // ---- A. account

    Reply userEntity(User u) {
        Style s = store.style(u.STYLEID);
        Model m = s == null ? null : store.modelOf(s);
        Brand b = m == null ? null : store.brandOf(m);
        return new Reply().with("USERID", u.USERID).with("LOGINNAME", u.LOGINNAME).with("USER_NAME", u.USER_NAME)
                .with("IMAGE", u.IMAGE).with("CARNO", u.CARNO).with("VIN", u.VIN).with("ENGINENO", u.ENGINENO)
                .with("VEHICLE_DATA", u.VEHICLE_DATA).with("VEHICLEID", u.VEHICLEID).with("BIND_TIME", u.BIND_TIME)
                .with("BRANDID", b == null ? 0 : b.brandId).with("BRANDNAME", b == null ? "" : b.brandName)
                .with("BRANDIMG", b == null ? "" : b.brandImg).with("MODELID", m == null ? 0 : m.modelId)
                .with("MODELNAME", m == null ? "" : m.modelName)
                .with("MODELIMG", m == null ? "" : "http://img.service.example/model/" + m.modelId + ".png")
                .with("STYLEID", u.STYLEID).with("STYLENAME", s == null ? "" : s.styleName).with("TOTALSCORE", earned(u))
                .with("ALIPAY_CODE", u.ALIPAY_CODE).with("REALNAME", u.REALNAME).with("IDCARD", u.IDCARD).with("INFOFLAG", u.INFOFLAG);
    }

    Object getUserInfo(Call c) {
        User u = c.user();
        return ok("").with("imageUrl", u.IMAGE).with("infolist", userEntity(u));
    }

    Object login(Call c) {
        User u = store.userByPhone(c.s("username"));
        check(u != null && u.password != null && u.password.equals(c.s("password")), "用户名或密码错误");
        return ok("登录成功").with("userid", u.USERID).with("session", store.login(u));
    }

    static String phone(String tel) {
        check(tel.matches("1\\d{10}"), "请输入正确的手机号");
        return tel;
    }

    Object sendCode(Call c) {
        String tel = phone(c.s("tel"));
        store.sendCode(tel);
        return ok("验证码已发送").with("tel", tel);
    }

    /** Login with phone + SMS code; an unknown phone gets a new account (no device, no car type yet). */
    Object codeLogin(Call c) {
        String tel = phone(c.s("tel"));
        check(store.checkCode(tel, c.s("code")), "验证码错误");
        User u = store.userByPhone(tel);
        if (u == null) {
            u = new User();
            u.USERID = store.users.stream().mapToInt(x -> x.USERID).max().orElse(1000) + 1;
            u.LOGINNAME = tel;
            u.USER_NAME = "车主" + tel.substring(7);
            u.IMAGE = u.CARNO = u.VIN = u.ENGINENO = u.VEHICLE_DATA = u.VEHICLEID = u.ALIPAY_CODE = u.REALNAME = u.IDCARD = "";
            u.BIND_TIME = LocalDateTime.now().format(Store.TIME);
            u.maintenance.userid = u.USERID;
            store.users.add(u);
        }
        return ok("登录成功").with("userid", u.USERID).with("session", store.login(u));
    }

    Object sendTel(Call c) {
        User u = c.user();
        String tel = phone(c.s("tel"));
        check(!tel.equals(u.LOGINNAME), "新手机号与当前手机号相同");
        check(store.userByPhone(tel) == null, "该手机号已被注册");
        store.sendCode(tel);
        return ok("验证码已发送").with("tel", tel);
    }

    Object setNewTel(Call c) {
        User u = c.user();
        String tel = phone(c.s("new_tel"));
        check(store.userByPhone(tel) == null || store.userByPhone(tel) == u, "该手机号已被注册");
        check(store.checkCode(tel, c.s("code")), "验证码错误");
        u.LOGINNAME = tel;
        return ok("更改成功").with("userid", u.USERID).with("session", c.s("session"));
    }

    Object setUsername(Call c) {
        User u = c.user();
        check(!c.s("username").isEmpty() && c.s("username").length() <= 16, "昵称需为1到16个字");
        u.USER_NAME = c.s("username");
        return ok("修改成功");
    }

    Object setImage(Call c) {
        User u = c.user();
        byte[] image = c.files.isEmpty() ? null : c.files.containsKey("file") ? c.files.get("file") : c.files.values().iterator().next();
        check(image != null && image.length > 0, "请选择图片");
        String path = "/upload/avatar_" + u.USERID + "_" + store.newId() + ".jpg";
        store.uploads.put(path, image);
        u.IMAGE = "http://img.service.example" + path;
        return ok("上传成功").with("Head_URL", u.IMAGE);
    }

    Object setDeviceToken(Call c) {
        c.user().deviceToken = c.s("token");
        return ok("设置成功");
    }

    /** Reward chances left this month (m*) and this year (y*): the yearly limit is twelve monthly ones. */
    Object remainRewards(Call c) {
        User u = c.user();
        Device d = store.device(u.VEHICLE_DATA);
        Map<String, Integer> lim = store.rewardLimits;
        String month = YearMonth.now().toString(), year = month.substring(0, 4);
        double mKm = 0, yKm = 0;
        for (Trip t : d == null ? Collections.<Trip>emptyList() : d.trips) {
            if (t.start.toString().startsWith(month)) mKm += t.miles;
            if (t.start.toString().startsWith(year)) yKm += t.miles;
        }
        Reply info = new Reply()
                .with("mParkingTimes", Math.max(0, lim.get("parking") - pointCount(u, 3, month)))
                .with("mDriveTimes", Math.max(0, lim.get("drive") - pointCount(u, 1, month)))
                .with("mMiles", (int) Math.max(0, lim.get("miles") - mKm))
                .with("yParkingTimes", Math.max(0, 12 * lim.get("parking") - pointCount(u, 3, year)))
                .with("yDriveTimes", Math.max(0, 12 * lim.get("drive") - pointCount(u, 1, year)))
                .with("yMiles", Double.valueOf(Store.round1(Math.max(0, 12 * lim.get("miles") - yKm))));
        Reply reply = ok("");
        reply.putAll(info);
        return reply.with("info", info);
    }

    Object loginOut(Call c) {
        User u = c.user();
        store.sessions.remove(c.s("session"));
        if (c.s("token").equals(u.deviceToken)) u.deviceToken = null;
        return ok("退出成功");
    }

    Object alipayInfo(Call c) {
        User u = c.user();
        check(!c.s("name").isEmpty() && !c.s("alipay").isEmpty(), "请填写姓名和支付宝账号");
        check(c.s("idcard").matches("\\d{17}[\\dXx]|\\d{15}"), "身份证号格式不正确");
        u.REALNAME = c.s("name");
        u.ALIPAY_CODE = c.s("alipay");
        u.IDCARD = c.s("idcard");
        u.INFOFLAG = 2;
        return okBoth("绑定成功");
    }

    // ---- B. device and car type

    Object bindDevice(Call c) {
        User u = c.user();
        Device d = store.device(c.s("imei"));
        String why = d == null ? "设备不存在，请核对IMEI号" : !d.code.equals(c.s("code")) ? "激活码错误"
                : store.users.stream().anyMatch(x -> x != u && d.imei.equals(x.VEHICLE_DATA)) ? "该设备已被其他账号绑定" : null;
        if (why != null) throw new Fail(failure(why).with("isBind", 0));
        u.VEHICLE_DATA = d.imei;
        u.VEHICLEID = d.vehicleId;
        u.BIND_TIME = LocalDateTime.now().format(Store.TIME);
        return okC("绑定成功").with("vehicleId", d.vehicleId).with("isBind", 1);
    }

    Object brands(Call c) {
        c.user();
        Map<String, List<Brand>> byLetter = new TreeMap<>();
        for (Brand b : store.brands) byLetter.computeIfAbsent(b.letter, k -> new ArrayList<>()).add(b);
        return okC("").with("list", byLetter);
    }

    Object models(Call c) {
        c.user();
        Brand b = store.brands.stream().filter(x -> x.brandId == c.i("brandId")).findFirst().orElseThrow(() -> fail("品牌不存在"));
        return okC("").with("items", b.models);
    }

    Object styles(Call c) {
        c.user();
        Model m = store.brands.stream().flatMap(b -> b.models.stream()).filter(x -> x.modelId == c.i("modelId")).findFirst()
                .orElseThrow(() -> fail("车系不存在"));
        Map<String, List<Style>> byYear = new TreeMap<>(Collections.reverseOrder());
        for (Style s : m.styles) byYear.computeIfAbsent(s.year, k -> new ArrayList<>()).add(s);
        return okC("").with("count", m.styles.size()).with("list", byYear);
    }

    /** Answers errFlag 10001 like the car type lists (CarStyleRootActivity and ChangeCarInfoActivity check that, successCode). */
    Object setStyle(Call c) {
        User u = c.user();
        check(!c.has("imei") || c.s("imei").equals(u.VEHICLE_DATA), "设备未绑定到当前账号");
        check(store.style(c.i("styleId")) != null, "车型不存在");
        u.STYLEID = c.i("styleId");
        return okC("保存成功");
    }

    Object autoInfo(Call c) {
        User u = c.user();
        Style s = store.style(c.has("styleId") ? c.i("styleId") : u.STYLEID);
        check(s != null, "车型不存在");
        Model m = store.modelOf(s);
        return ok("").with("data", new Reply().with("styleId", s.styleId).with("styleName", s.styleName)
                .with("modelName", m.modelName).with("brandName", store.brandOf(m).brandName));
    }

    /** Answers errFlag 10001 (CarNumEditActivity and EnginFrameEditActivity check that, successCode; EnginFrameEditActivity closes either way). */
    Object uploadCarInfo(Call c) {
        User u = c.user();
        check(!c.has("carno") || c.s("carno").length() == 7, "车牌号格式不正确");
        if (c.has("carno")) u.CARNO = c.s("carno").toUpperCase(Locale.ROOT);
        if (c.has("engineno")) u.ENGINENO = c.s("engineno");
        if (c.has("classno")) u.VIN = c.s("classno");
        return okC("保存成功");
    }

    // ---- C. switches and status

    Reply settingState(Device d) {
        Settings s = d.settings;
        return ok("").with("fireSwitch", s.fireSwitch).with("shakeSwitch", s.shakeSwitch).with("tripSwitch", s.tripSwitch)
                .with("voltageAlarmFlag", s.voltageAlarmFlag).with("voltageAlarmValue", s.voltageAlarmValue)
                .with("Oil", new Reply().with("city", s.oilCity).with("bnum", s.oilBnum).with("price", store.oilPrice(s.oilCity, s.oilBnum)));
    }

    static double[] latestVoltage(Device d) {
        return d.voltages.stream().min(Comparator.comparingDouble(v -> v[0])).orElse(new double[] {0, 0});
    }

    Object voltageInfo(Call c) {
        Device d = c.device();
        double[] low = d.voltages.stream().filter(v -> v[0] <= 7 * 24).min(Comparator.comparingDouble(v -> v[1])).orElse(latestVoltage(d));
        return ok("").with("value", d.settings.voltageAlarmValue).with("flag", d.settings.voltageAlarmFlag)
                .with("minVoltage", Store.round1(low[1]))
                .with("minTime", LocalDateTime.now().minusMinutes((long) (low[0] * 60)).format(Store.TIME))
                .with("curVoltage", Store.round1(latestVoltage(d)[1])).with("ScaleMinVotage", 10).with("ScaleMaxVotage", 15)
                .with("defaultMaxVotage", "11.5");
    }

    Object setVoltageValue(Call c) {
        Device d = c.device();
        double v = c.d("value");
        check(v >= 10 && v <= 15, "报警电压需在10.0V到15.0V之间");
        d.settings.voltageAlarmValue = Store.round1(v);
        return ok("设置成功");
    }

    /** Online (1) while the box reported within the last hour; last use = end of the latest trip. */
    Object status(Call c) {
        User u = c.user();
        Device d = store.device(u.VEHICLE_DATA);
        Trip last = d == null || d.trips.isEmpty() ? null : d.trips.get(d.trips.size() - 1);
        return new Reply().with("STATUS", d != null && latestVoltage(d)[0] <= 1 ? 1 : 0)
                .with("lastUseDate", last != null ? last.end.format(Store.TIME) : u.BIND_TIME);
    }

    /** Dashboard: odometer, battery, fuel left (last fill-up less what the trips since burnt) and the range it gives. */
    Object carStatus(Call c) {
        Device d = c.device();
        FuelLog fill = d.fuelLogs.isEmpty() ? null : d.fuelLogs.get(d.fuelLogs.size() - 1);
        double fuel = fill == null ? 0 : Math.max(0, fill.newFuel - Store.litres(d, LocalDateTime.parse(fill.cdt, Store.TIME), LocalDateTime.MAX));
        double km = d.trips.stream().mapToDouble(t -> t.miles).sum(), litres = d.trips.stream().mapToDouble(Store::litres).sum();
        double rate = km > 0 ? litres / km * 100 : 8;
        return ok("").with("carMiles", String.valueOf(Math.round(store.odometer(d, LocalDateTime.MAX))))
                .with("voltage", Store.round1(latestVoltage(d)[1])).with("remainFuel", Store.round1(fuel))
                .with("enduranceMileage", String.valueOf(Math.round(fuel / rate * 100)));
    }

    // ---- D. location, fences, trips, reports

    Object recentLocation(Call c) {
        Device d = c.device();
        check(!d.trips.isEmpty(), "暂无位置信息");
        List<double[]> fixes = d.trips.get(d.trips.size() - 1).fixes;
        double[] fix = fixes.get(fixes.size() - 1);
        return ok("").with("code", "1").with("lat", String.format(Locale.ROOT, "%.6f", fix[0]))
                .with("lng", String.format(Locale.ROOT, "%.6f", fix[1]));
    }

    /** GPS fixes between startTime and endTime, and the trips' harsh events (1 acceleration, 2 braking, 3 turn) on fixes. */
    Object track(Call c) {
        Device d = c.device();
        LocalDateTime from = time(c.s("startTime")), to = time(c.s("endTime"));
        List<Reply> gps = new ArrayList<>(), events = new ArrayList<>();
        for (Trip t : d.trips) {
            if (t.end.isBefore(from) || t.start.isAfter(to)) continue;
            List<String> types = new ArrayList<>();
            for (int k = 0; k < t.ha; k++) types.add("1");
            for (int k = 0; k < t.brake; k++) types.add("2");
            for (int k = 0; k < t.turn; k++) types.add("3");
            for (int i = 0; i < t.fixes.size(); i++) {
                double[] f = t.fixes.get(i);
                LocalDateTime when = t.start.plusSeconds((long) f[3]);
                if (when.isBefore(from) || when.isAfter(to)) continue;
                String at = when.format(Store.TIME);
                gps.add(new Reply().with("TIME_STAMP", at).with("SPEED", (int) f[2]).with("GPS_LAT", f[0]).with("GPS_LNG", f[1]));
                for (int k = 0; k < types.size(); k++)
                    if (i == 1 + (k + 1) * (t.fixes.size() - 2) / (types.size() + 1))
                        events.add(new Reply().with("ID", events.size() + 1).with("TIME_STAMP", at).with("type", types.get(k)));
            }
        }
        check(gps.size() >= 2, "暂无轨迹数据");
        return ok("").with("gpsList", gps).with("gsensor", events);
    }

    static LocalDateTime time(String text) {
        try {
            return text.length() <= 10 ? LocalDate.parse(text).atStartOfDay() : LocalDateTime.parse(text, Store.TIME);
        } catch (RuntimeException e) {
            throw fail("时间格式不正确");
        }
    }

    Fence fence(Device d, int id) {
        return d.fences.stream().filter(f -> f.id == id).findFirst().orElseThrow(() -> fail("围栏不存在"));
    }

    Object deleteFence(Call c) {
        Device d = c.device();
        d.fences.remove(fence(d, c.i("id")));
        return ok("删除成功");
    }

    /** Plain-text answer: the new fence's id ("-1" on failure). */
    Object addFence(Call c) {
        Fence f = new Fence();
        fillFence(c, f);
        f.id = c.device().fences.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.device().fences.add(f);
        return String.valueOf(f.id);
    }

    /** Plain-text answer: "0" when saved ("-1" on failure). */
    Object modifyFence(Call c) {
        fillFence(c, fence(c.device(), c.i("id")));
        return "0";
    }

    private static void fillFence(Call c, Fence f) {
        check(c.has("name") && c.i("radius") > 0, "请填写围栏名称和半径");
        f.name = c.s("name");
        f.radius = c.i("radius");
        f.lat = c.d("lat");
        f.lng = c.d("lng");
        f.address = c.s("address");
        f.checkTime = c.s("checkTime");
        f.checkType = c.s("checkType");
    }

    static int mark(Trip t) { return Math.max(60, 100 - 5 * t.ha - 5 * t.brake - 3 * t.turn - t.idle / 2); }

    static String level(int mark) { return mark >= 90 ? "优秀" : mark >= 80 ? "良好" : "一般"; }

    double money(Device d, Trip t) { return Store.litres(t) * store.oilPrice(d.settings.oilCity, d.settings.oilBnum); }

    Trip trip(Device d, Predicate<Trip> which) {
        Trip found = null;
        for (Trip t : d.trips) if (which.test(t)) found = t; // the latest that matches
        if (found == null) throw fail("暂无行程");
        return found;
    }

    Reply tripDetail(Device d, Trip t) {
        double max = t.fixes.stream().mapToDouble(f -> f[2]).max().orElse(0);
        int events = t.ha + t.brake + t.turn;
        return ok("").with("start_time", t.start.format(Store.TIME)).with("end_time", t.end.format(Store.TIME))
                .with("mark", mark(t)).with("miles", Double.valueOf(Store.round1(t.miles))).with("driving_time", t.min)
                .with("average_speed", Math.round(t.miles / t.min * 60)).with("max_speed", max)
                .with("tank", Double.valueOf(Store.round1(Store.litres(t)))).with("average_tank", t.rate)
                .with("tankpice", Double.valueOf(Store.round1(money(d, t)))).with("smooth", Math.max(1, 5 - events / 2))
                .with("isFatigue", t.min >= 240 ? 1 : 0).with("isSpeeding", max > 120 ? 1 : 0).with("haTimes", t.ha)
                .with("brakingTimes", t.brake).with("gsensorLimits", t.turn).with("idle_time", t.idle).with("flag", 1)
                .with("note", "").with("levelinfo", level(mark(t)));
    }

    Object tripByTime(Call c) {
        Device d = c.device();
        String time = c.s("time");
        if (time.length() > 10) {
            LocalDateTime at = time(time);
            return tripDetail(d, trip(d, t -> !t.start.isAfter(at) && !t.end.isBefore(at)));
        }
        return tripDetail(d, trip(d, t -> t.start.toLocalDate().toString().equals(time)));
    }

    Map<String, List<Trip>> tripsByDay(Device d) {
        Map<String, List<Trip>> days = new TreeMap<>();
        for (Trip t : d.trips) days.computeIfAbsent(t.start.format(Store.DAY), k -> new ArrayList<>()).add(t);
        return days;
    }

    /**
     * Trips grouped per day, up to 7 days with trips. endTime given: the days up to it (and from startTime when that
     * is earlier), newest first; only startTime: the days from it on. Both ends count.
     */
    Object travels(Call c) {
        Device d = c.device();
        String from = c.s("startTime"), to = c.s("endTime");
        TreeMap<String, List<Trip>> days = new TreeMap<>(tripsByDay(d));
        NavigableMap<String, List<Trip>> page = !to.isEmpty()
                ? (from.isEmpty() || from.compareTo(to) >= 0 ? days.headMap(to, true) : days.subMap(from, true, to, true)).descendingMap()
                : days.tailMap(from, true);
        Map<String, Reply> info = new TreeMap<>();
        for (Map.Entry<String, List<Trip>> day : page.entrySet()) {
            if (info.size() == 7) break;
            List<Reply> rows = new ArrayList<>();
            int marks = 0;
            for (Trip t : day.getValue()) {
                marks += mark(t);
                rows.add(new Reply().with("info_id", t.id).with("cdt", t.start.format(Store.TIME))
                        .with("miles", Double.valueOf(Store.round1(t.miles))).with("tank", Double.valueOf(Store.round1(Store.litres(t))))
                        .with("mark", mark(t)).with("tankprice", Store.round2(money(d, t))));
            }
            int mark = marks / day.getValue().size();
            info.put(day.getKey(), new Reply().with("current_mark", mark).with("current_status", level(mark)).with("currentInfo", rows));
        }
        return ok("").with("info_list", info);
    }

    Object calendar(Call c) {
        Device d = c.device();
        String month = c.s("calendar").length() == 6 ? c.s("calendar").substring(0, 4) + "-" + c.s("calendar").substring(4) : c.s("calendar");
        Map<String, Reply> info = new TreeMap<>();
        for (Map.Entry<String, List<Trip>> day : tripsByDay(d).entrySet())
            if (day.getKey().startsWith(month))
                info.put(day.getKey(), new Reply().with("status", 2)
                        .with("drivingMark", day.getValue().stream().mapToInt(Api::mark).sum() / day.getValue().size()));
        return ok("").with("info", info);
    }

    /** Driving report ending at `time`: per day for a week (flag 3) or 30 days (flag 2), per month for the 11 months before (flag 1). */
    Object report(Call c) {
        Device d = c.device();
        LocalDate end = c.has("time") ? time(c.s("time")).toLocalDate() : LocalDate.now();
        int flag = c.i("flag");
        boolean byMonth = flag == 1;
        LocalDate first = byMonth ? end.withDayOfMonth(1).minusMonths(11) : end.minusDays(flag == 2 ? 29 : 6);
        LocalDate last = byMonth ? end.withDayOfMonth(1).minusDays(1) : end; // a year holds the months before this one: the app adds this month's days
        Map<LocalDate, List<Trip>> buckets = new TreeMap<>();
        for (LocalDate day = first; !day.isAfter(last); day = byMonth ? day.plusMonths(1) : day.plusDays(1)) buckets.put(day, new ArrayList<>());
        Set<LocalDate> drivingDays = new HashSet<>();
        for (Trip t : d.trips) {
            LocalDate day = t.start.toLocalDate();
            if (day.isBefore(first) || day.isAfter(last)) continue;
            buckets.get(byMonth ? day.withDayOfMonth(1) : day).add(t);
            drivingDays.add(day);
        }
        List<Reply> list = new ArrayList<>();
        for (Map.Entry<LocalDate, List<Trip>> b : buckets.entrySet()) {
            List<Trip> ts = b.getValue();
            double km = 0, fuel = 0, money = 0, hours = 0;
            int marks = 0;
            for (Trip t : ts) {
                km += t.miles;
                fuel += Store.litres(t);
                money += money(d, t);
                hours += t.min / 60.0;
                marks += mark(t);
            }
            list.add(new Reply().with("report_date", b.getKey().format(Store.DAY)).with("cdt", b.getKey().atStartOfDay().format(Store.TIME))
                    .with("totalmiles", (int) Math.round(km)).with("totalfuel", Double.valueOf(Store.round2(fuel)))
                    .with("fuelprice", Double.valueOf(Store.round2(money))).with("avgmark", ts.isEmpty() ? 0 : marks / ts.size())
                    .with("driving_time", Double.valueOf(Store.round1(hours))).with("driving_count", ts.size())
                    .with("driving_daycount", drivingDays.size()).with("vehicle_data", d.imei));
        }
        return ok("").with("infolist", list);
    }

    Object detection(Call c) {
        Device d = c.device();
        int faults = 0;
        for (Unit unit : d.diagnosis) {
            unit.count = unit.items.size();
            unit.time = System.currentTimeMillis();
            faults += unit.count;
        }
        return ok("").with("info", new Reply().with("status", faults > 0 ? 2 : 1).with("remainDevices", "0")
                .with("diagEntryCount", d.diagnosis.size()).with("diagEntrys", d.diagnosis));
    }

    // ---- E. notices

    /** First page: head_id = end_id = "0"; newer than head_id (oldest first, the app puts each on top); older than end_id. */
    Object notices(Call c) {
        User u = c.user();
        String head = c.s("head_id"), end = c.s("end_id");
        List<Notice> all = new ArrayList<>(u.notices); // ascending ids
        List<Notice> page;
        if (!head.isEmpty() && !"0".equals(head) && (end.isEmpty() || "0".equals(end))) {
            page = all.stream().filter(n -> Long.parseLong(n.ID) > Long.parseLong(head)).limit(10).collect(Collectors.toList());
        } else {
            Collections.reverse(all);
            boolean older = !end.isEmpty() && !"0".equals(end);
            page = all.stream().filter(n -> !older || Long.parseLong(n.ID) < Long.parseLong(end)).limit(10).collect(Collectors.toList());
        }
        return ok("").with("errCode", C_OK).with("infolist", page);
    }

    // ---- F. points

    static int earned(User u) { return u.points.stream().mapToInt(p -> Math.max(0, p.NUM)).sum(); }

    static int current(User u) { return u.points.stream().mapToInt(p -> p.NUM).sum(); }

    static int pointCount(User u, int type, String prefix) {
        return (int) u.points.stream().filter(p -> p.TYPE == type && p.REWARD_TIME.startsWith(prefix)).count();
    }

    boolean claimable(Reward r) { return r.status != 1 && !LocalDate.parse(r.end_time).isBefore(LocalDate.now()); }

    /** One month of point records per call: month "" = the latest month, "yyyy-MM-01" = the month before that one. */
    Object pointsByMonth(Call c) {
        User u = c.user();
        String before = c.s("month").length() >= 7 ? c.s("month").substring(0, 7) : "9999-99";
        String month = u.points.stream().map(p -> p.REWARD_TIME.substring(0, 7)).filter(m -> m.compareTo(before) < 0)
                .max(String::compareTo).orElse(null);
        Map<String, List<Point>> info = new TreeMap<>();
        if (month != null)
            info.put(month, u.points.stream().filter(p -> p.REWARD_TIME.startsWith(month))
                    .sorted(Comparator.comparing((Point p) -> p.REWARD_TIME).reversed()).collect(Collectors.toList()));
        return ok("").with("infolist", info);
    }

    Object rewards(Call c) {
        User u = c.user();
        for (Reward r : u.rewards) {
            long days = LocalDate.now().until(LocalDate.parse(r.end_time), java.time.temporal.ChronoUnit.DAYS);
            r.remian_time = days < 0 ? "已过期" : String.valueOf(days);
        }
        return ok("").with("info_list", u.rewards);
    }

    Object claimReward(Call c) {
        User u = c.user();
        Reward r = u.rewards.stream().filter(x -> x.info_id == c.i("info_id")).findFirst().orElseThrow(() -> fail("奖励不存在"));
        check(r.status != 1, "该奖励已领取");
        check(claimable(r), "该奖励已过期");
        r.status = 1;
        Point p = new Point();
        p.TYPE = r.type;
        p.NUM = r.num;
        p.TYPENOTE = r.typeNote;
        p.REWARD_TIME = LocalDateTime.now().format(Store.TIME);
        u.points.add(p);
        return ok("领取成功").with("num", r.num);
    }

    /** Points and counts per kind: 1 driving, 2 mileage, 3 parking, 4 sharing. */
    Object pointStatistics(Call c) {
        User u = c.user();
        Reply reply = ok("");
        String[] kinds = {"Driving", "Miles", "Parking", "Share"};
        for (int k = 0; k < kinds.length; k++) {
            int type = k + 1;
            reply.with("reward" + kinds[k], String.valueOf(u.points.stream().filter(p -> p.TYPE == type).mapToInt(p -> p.NUM).sum()))
                    .with("reward" + kinds[k] + "Count", String.valueOf(u.points.stream().filter(p -> p.TYPE == type).count()));
        }
        return reply;
    }

    Object mallUrl(Call c) throws Exception {
        User u = c.user();
        return ok("").with("errCode", "0").with("url", "https://mall.service.example/CarcareWeChatService/mall/index?uid=" + u.USERID
                + "&credits=" + current(u) + "&timestamp=" + System.currentTimeMillis());
    }

    // ---- G. feedback, fuel, oil price

    Object feedback(Call c) {
        User u = c.user();
        check(c.has("info"), "请填写反馈内容");
        u.feedback.add(c.s("info"));
        return ok("感谢您的反馈");
    }

    /** Fills in what follows from the log before: odometer at each fill-up, distance and fuel used since, money spent. */
    List<FuelLog> fuelLogs(Device d) {
        FuelLog prev = null;
        for (FuelLog f : d.fuelLogs) {
            f.newRecords = (int) Math.round(store.odometer(d, LocalDateTime.parse(f.cdt, Store.TIME)));
            f.oldRecords = prev == null ? (int) Math.round(d.odometer) : prev.newRecords;
            f.lastmiles = f.newRecords - f.oldRecords;
            f.lastfuel = prev == null ? 0 : Double.valueOf(Store.round1(prev.newFuel - f.oldFuel));
            f.total = (int) Math.round((f.newFuel - f.oldFuel) * f.fuelPrice);
            prev = f;
        }
        return d.fuelLogs;
    }

    Object fuelLogsUp(Call c) {
        int after = c.i("fuelLogId");
        return ok("").with("fuelLogList", fuelLogs(c.device()).stream().filter(f -> f.id > after).collect(Collectors.toList()));
    }

    Object fuelLogsDown(Call c) {
        int before = c.i("fuelLogId");
        List<FuelLog> all = new ArrayList<>(fuelLogs(c.device()));
        Collections.reverse(all);
        List<FuelLog> page = all.stream().filter(f -> before <= 0 || f.id < before).limit(c.i("pageSize") > 0 ? c.i("pageSize") : 7)
                .collect(Collectors.toList());
        return ok(page.isEmpty() ? "没有更多记录了" : "").with("fuelLogList", page);
    }

    Object fuelTotals(Call c) {
        double spends = 0, litres = 0;
        List<FuelLog> logs = fuelLogs(c.device());
        for (FuelLog f : logs) {
            spends += (f.newFuel - f.oldFuel) * f.fuelPrice;
            litres += f.newFuel - f.oldFuel;
        }
        return ok("").with("totalFuelLog", new Reply().with("fuelTotalSpends", Double.valueOf(Store.round2(spends)))
                .with("fuelTotalTimes", logs.size()).with("fuelTotalLiters", Double.valueOf(Store.round2(litres))));
    }

    Object updateFuelLog(Call c) {
        try {
            Device d = c.device();
            FuelLog f = d.fuelLogs.stream().filter(x -> x.id == c.i("fuelLogId")).findFirst().orElseThrow(() -> fail("加油记录不存在"));
            double newFuel = c.d("newFuel"), oldFuel = c.d("oldFuel"), price = c.d("fuelPrice");
            check(newFuel > oldFuel && oldFuel >= 0 && price > 0, "加油量或油价不正确");
            f.newFuel = newFuel;
            f.oldFuel = oldFuel;
            f.fuelPrice = price;
            if (c.has("fuelLabel")) f.fuelLabel = c.s("fuelLabel");
            if (c.has("gStationName")) f.gStationName = c.s("gStationName");
            return ok("修改成功").with("flag", 1).with("msg", "修改成功");
        } catch (Fail f) { // the app reads flag and msg: a failure carries them too
            f.reply.with("flag", 0).with("msg", f.getMessage());
            throw f;
        }
    }

    Object oilPrice(Call c) {
        c.user();
        Map<String, Double> prices = store.oilPrices.get(c.s("city"));
        check(prices != null, "暂无该城市油价");
        Reply info = new Reply();
        for (Map.Entry<String, Double> e : prices.entrySet()) info.with(e.getKey(), Store.round2(e.getValue()));
        return ok("").with("info", info);
    }

    Object setOil(Call c) {
        Device d = c.device();
        check(store.oilPrice(c.s("city"), c.s("oil")) > 0, "暂无该城市油价");
        d.settings.oilCity = c.s("city");
        d.settings.oilBnum = c.s("oil");
        return ok("设置成功");
    }

    // ---- H. violations

    List<Violation> violationsOf(String carno) {
        return store.violations.getOrDefault(carno, Collections.<Violation>emptyList());
    }

    Object violationCars(Call c) {
        User u;
        try {
            u = c.user();
        } catch (Fail f) { // the app reads info's size before the flag: a failure still carries the list
            f.reply.with("info", Collections.emptyList());
            throw f;
        }
        for (Car car : u.cars) car.count = String.valueOf(violationsOf(car.carno).size());
        return ok("").with("info", u.cars);
    }

    Object deleteViolationCar(Call c) {
        User u = c.user();
        check(u.cars.removeIf(car -> car.cid == c.i("id")), "车辆不存在");
        return ok("删除成功");
    }

    /** Query by car (the car is saved to the user's list) or by a saved car's cid alone. */
    Object violations(Call c) {
        Car car;
        if (!c.has("carno")) {
            car = store.users.stream().flatMap(x -> x.cars.stream()).filter(x -> x.cid == c.i("cid")).findFirst()
                    .orElseThrow(() -> fail("车辆不存在"));
        } else {
            User u = c.user();
            String carno = c.s("carno").toUpperCase(Locale.ROOT);
            check(carno.length() == 7, "车牌号格式不正确");
            car = u.cars.stream().filter(x -> x.carno.equals(carno)).findFirst().orElse(null);
            if (car == null) {
                car = new Car();
                car.cid = store.newId();
                car.carno = carno;
                u.cars.add(car);
            }
            car.city = c.s("city");
            car.eclicksCity = c.s("eclicksCity");
            car.ecode = c.s("ecode");
            car.vcode = c.s("vcode");
            car.idnum = c.s("idnum");
            car.regcertcode = c.s("regcertcode");
            car.owner = c.s("owner");
            car.uname = c.s("uname");
            car.pwd = c.s("pwd");
            car.isAuto = c.has("isAuto") ? c.s("isAuto") : "1";
        }
        car.count = String.valueOf(violationsOf(car.carno).size());
        return ok("查询成功").with("info", violationsOf(car.carno));
    }

    Object payLink(Call c) throws Exception {
        c.user();
        String carno = c.has("carnumber") ? c.s("carnumber") : c.s("carno");
        List<Violation> list = violationsOf(carno.toUpperCase(Locale.ROOT));
        check(!list.isEmpty(), "该车辆暂无需缴费的违章");
        return ok("").with("link", "https://pay.service.example/violation/pay?carno=" + URLEncoder.encode(carno, "UTF-8")
                + "&count=" + list.size() + "&money=" + list.stream().mapToInt(v -> v.money).sum());
    }

    // ---- I. maintenance record

    Object updateMaintenance(Call c) {
        Judge j = c.user().maintenance;
        if (c.has("bopaiCarTypeID")) j.bopaiCarTypeID = c.i("bopaiCarTypeID");
        if (c.has("bopaiCarTypeIconURL")) j.bopaiCarTypeIconURL = c.s("bopaiCarTypeIconURL");
        if (c.has("bopaiCarTypeName")) j.bopaiCarTypeName = c.s("bopaiCarTypeName");
        if (c.has("bopaiCityID")) j.bopaiCityID = c.i("bopaiCityID");
        if (c.has("bopaiCityName")) j.bopaiCityName = c.s("bopaiCityName");
        if (c.has("carBuyTime")) j.carBuyTime = c.s("carBuyTime");
        if (c.has("lastMaintenanceMile")) j.lastMaintenanceMile = c.i("lastMaintenanceMile");
        if (c.has("lastMaintenanceTime")) j.lastMaintenanceTime = c.s("lastMaintenanceTime");
        if (c.has("lastMaintenanceType")) j.lastMaintenanceType = c.i("lastMaintenanceType");
        return okBoth("保存成功");
    }

    // ---- J. maintenance shop

    /** type_id 0: brands; a brand's id: its models; a model's id: its engine sizes. */
    Object shopCarTypes(Call c) {
        int id = c.i("type_id");
        if (id == 0) return shopOk("").with("info", store.shop.carTypes);
        for (CarType b : store.shop.carTypes) {
            if (b.id == id) return shopOk("").with("info", b.children);
            for (CarType m : b.children) if (m.id == id) return shopOk("").with("info", m.children);
        }
        throw fail("车型不存在");
    }

    Product product(int cityId, int carTypeId) {
        return store.shop.products.stream().filter(p -> p.cityIds.contains(cityId) && p.carTypeIds.contains(carTypeId))
                .findFirst().orElseThrow(() -> fail("暂不支持该车型保养"));
    }

    Object products(Call c) {
        Product p = product(c.i("cityId"), c.i("carTypeId"));
        List<Reply> services = new ArrayList<>();
        for (Service s : store.shop.services)
            services.add(new Reply().with("serviceId", s.serviceId).with("serviceLevel", s.serviceLevel).with("serviceName", s.serviceName)
                    .with("servicePrice", p.labour.get(String.valueOf(s.serviceId))).with("imageUrls", s.imageUrls)
                    .with("categories", store.shop.categories.stream().filter(k -> s.categoryIds.contains(k.categoryId)).collect(Collectors.toList())));
        return shopOk("").with("info", new Reply().with("baseCost", p.baseCost).with("serviceList", services));
    }

    /** checkStr = {"serviceId": [part codes]}: the parts' price. */
    Object checkPrice(Call c) {
        Map<String, List<String>> check;
        try {
            check = new Gson().fromJson(c.s("checkStr"), new TypeToken<Map<String, List<String>>>() {}.getType());
        } catch (RuntimeException e) {
            throw fail("保养项目格式不正确");
        }
        check(check != null && !check.isEmpty(), "请选择保养项目");
        float total = 0;
        for (List<String> parts : check.values())
            for (String part : parts) {
                check(store.shop.parts.containsKey(part), "配件不存在：" + part);
                total += store.partPrice(part);
            }
        return shopOk("").with("info", new Reply().with("totalprice", total));
    }

    long taken(String cityId, String slot) {
        return store.occupied.stream().filter(o -> o[1].equals(cityId) && o[2].equals(slot)).count();
    }

    /** The next seven days from tomorrow, morning and afternoon open while bookings stay under capacity. */
    Object timeSlots(Call c) {
        check(store.shop.cities.stream().anyMatch(x -> x.cityId == c.i("cityId")), "暂不支持该城市");
        check(c.has("serviceAddress"), "请选择地址");
        List<Reply> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            String day = LocalDate.now().plusDays(i).format(Store.DAY);
            days.add(new Reply().with("date", day).with("plan_am", taken(c.s("cityId"), day + "上午") < store.shop.slotCapacity ? 1 : 0)
                    .with("plan_pm", taken(c.s("cityId"), day + "下午") < store.shop.slotCapacity ? 1 : 0));
        }
        return shopOk("").with("info", new Reply().with("timeList", days));
    }

    /** Books a half day; the slot text may come in serviceTime or in serviceId (the app swaps the two). */
    Object occupy(Call c) {
        String slot = c.s("serviceTime").matches("\\d{4}-\\d{2}-\\d{2}(上午|下午)") ? c.s("serviceTime") : c.s("serviceId");
        check(slot.matches("\\d{4}-\\d{2}-\\d{2}(上午|下午)") && slot.compareTo(LocalDate.now().format(Store.DAY)) > 0, "请选择预约时间");
        check(taken(c.s("cityId"), slot) < store.shop.slotCapacity, "该时段已约满，请重新选择");
        String id = "OC" + store.newId();
        store.occupied.add(new String[] {id, c.s("cityId"), slot});
        return shopOk("").with("info", new Reply().with("occupyId", id));
    }

    /**
     * Creates the order, unpaid; the points pay as the app reckons them (OrderConfirmActivity2): price * 10 points or more
     * take a tenth off the price, fewer take a yuan per 100 points. Only the points that discount is worth (price * 10
     * at most) are taken off the member's and kept as the order's pointNum.
     */
    Object createOrder(Call c) {
        User u = c.member();
        check(c.has("cityId") && c.has("carTypeId") && c.has("serviceTime") && c.has("userName") && c.has("cellPhone"), "订单信息不完整");
        check(!c.has("occupyId") || store.occupied.stream().anyMatch(o -> o[0].equals(c.s("occupyId"))), "预约时间已失效，请重新选择");
        float price = (float) c.d("price"), points = c.has("pointNum") ? (float) c.d("pointNum") : 0;
        check(price > 0, "订单金额不正确");
        check(points <= current(u), "挣点不足");
        Order o = new Order();
        o.id = store.newId();
        o.orderNo = "BP" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + o.id;
        o.memberId = u.USERID;
        o.status = 1;
        o.financialStatus = 1;
        o.createTime = LocalDateTime.now().format(Store.TIME);
        o.service = c.s("service");
        Matcher service = Pattern.compile("\"(\\d+)\"").matcher(o.service);
        o.serviceId = service.find() ? service.group(1) : "";
        o.occupyId = c.s("occupyId");
        o.cellPhone = c.s("cellPhone");
        o.carTypeId = c.s("carTypeId");
        o.carTypeName = c.s("carTypeName");
        o.userName = c.s("userName");
        o.serviceTime = c.s("serviceTime");
        o.serviceAddress = c.s("serviceAddress");
        o.comment = "";
        o.orderTitle = c.s("orderTitle");
        o.orderDetail = c.s("orderDetail");
        o.cityId = c.s("cityId");
        o.type = c.i("type");
        o.source = c.i("source");
        o.price = price;
        o.pointNum = Math.min(points, price * 10);
        o.pay = Math.max(0, price - o.pointNum / 100);
        o.priceMaintProduct = c.has("priceMaintProduct") ? (float) c.d("priceMaintProduct") : 0;
        o.priceHomeService = c.has("priceHomeService") ? (float) c.d("priceHomeService") : 0;
        o.priceHourService = c.has("priceHourService") ? (float) c.d("priceHourService") : 0;
        u.orders.add(o);
        if (o.pointNum > 0) {
            Point p = new Point();
            p.TYPE = 6;
            p.NUM = -(int) o.pointNum;
            p.TYPENOTE = "保养抵扣";
            p.REWARD_TIME = o.createTime;
            u.points.add(p);
            o.taken = p;
        }
        return shopOk("下单成功").with("info", new Reply().with("orderNo", o.orderNo).with("pointNum", String.valueOf((int) o.pointNum))
                .with("pay", Store.round2(o.pay)));
    }

    Order order(Predicate<Order> which) {
        return store.users.stream().flatMap(u -> u.orders.stream()).filter(which).findFirst().orElseThrow(() -> fail("订单不存在"));
    }

    Object cancelOrder(Call c) {
        Order o = order(x -> x.orderNo.equals(c.s("orderId")));
        check(o.status == 1 || o.status == 10001 || o.status == 10008, "订单当前状态不能取消");
        o.status = 9;
        store.occupied.removeIf(x -> x[0].equals(o.occupyId));
        store.user(o.memberId).points.remove(o.taken); // the points come back
        return okBoth("订单已取消");
    }

    /** Newest first, 10 a page; endId = the last id of the page before ("0" first). */
    Object orders(Call c) {
        int endId = c.i("endId");
        return shopOk("").with("info", c.member().orders.stream().filter(o -> endId <= 0 || o.id < endId)
                .sorted(Comparator.comparingInt((Order o) -> o.id).reversed()).limit(10).collect(Collectors.toList()));
    }

    Object deleteOrder(Call c) {
        User u = c.member();
        check(u.orders.removeIf(o -> o.orderNo.equals(c.s("code"))), "订单不存在");
        return okBoth("删除成功");
    }

    Object payStatus(Call c) {
        Order o = order(x -> x.orderNo.equals(c.s("orderCode")));
        o.financialStatus = 3;
        return shopOk("支付成功");
    }

    Address address(User u, int id) {
        return u.addresses.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> fail("地址不存在"));
    }

    Object deleteAddress(Call c) {
        User u = c.member();
        u.addresses.remove(address(u, c.i("id")));
        return shopOk("删除成功");
    }

    /** add and update: answered in both shapes the screens read, code 0 and meta.code "0" (failure: "1"). */
    Object saveAddress(Call c, boolean update) {
        try {
            User u = c.member();
            Address a = update ? address(u, c.i("id")) : new Address();
            check(c.has("name") && c.has("detailAddr"), "请填写联系人和详细地址");
            phone(c.s("mobile"));
            if (!update) {
                a.id = u.addresses.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                a.memberId = u.USERID;
                u.addresses.add(a);
            }
            a.name = c.s("name");
            a.mobile = c.s("mobile");
            a.detailAddr = c.s("detailAddr");
            return shopOk("保存成功").with("meta", new Reply().with("code", "0").with("msg", "保存成功")).with("info", a);
        } catch (Fail f) {
            f.reply.with("meta", new Reply().with("code", "1").with("msg", f.reply.get("message")));
            throw f;
        }
    }

    /** 4S shops of a city, nearest first from lat/lng (else from the city centre). */
    Object shops4s(Call c) {
        City city = store.shop.cities.stream().filter(x -> x.cityId == c.i("cityId")).findFirst().orElse(null);
        check(city != null || c.has("lat") && c.has("lng"), "请先选择城市");
        double lat = c.has("lat") ? c.d("lat") : city.lat, lng = c.has("lng") ? c.d("lng") : city.lng;
        return shopOk("").with("info", store.shop.shops4s.stream().filter(s -> city == null || s.cityId == city.cityId)
                .sorted(Comparator.comparingDouble(s -> Store.distanceKm(lat, lng, s.lat, s.lng)))
                .map(s -> new Reply().with("saleName", s.saleName).with("address", s.address)
                        .with("distance", Store.round1(Store.distanceKm(lat, lng, s.lat, s.lng)) + "km"))
                .collect(Collectors.toList()));
    }
}
