package backend; // Stand-in for the backend's database: the in-memory store of the backend stand-in, seeded from seed.json.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.FieldAttributes;
import com.google.gson.ExclusionStrategy;
import java.io.*;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * Everything the stand-in knows: accounts with their own records, devices with what the OBD box uploaded (trips,
 * fuel logs, voltages), catalogues and the maintenance shop. Records whose fields carry reply names are written out
 * as they are; fields marked {@link In} are seed input only. Seed dates are relative to today (day 0).
 */
final class Store {
    /** A field read from the seed but never sent. */
    @Retention(RetentionPolicy.RUNTIME) @interface In {}

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson OUT = new GsonBuilder().disableHtmlEscaping().setExclusionStrategies(new ExclusionStrategy() {
        public boolean shouldSkipField(FieldAttributes f) { return f.getAnnotation(In.class) != null; }
        public boolean shouldSkipClass(Class<?> c) { return false; }
    }).create();

    static final class User {
        int USERID, STYLEID, INFOFLAG;
        String LOGINNAME, password, USER_NAME, IMAGE, CARNO, VIN, ENGINENO, VEHICLE_DATA, VEHICLEID, BIND_TIME,
                ALIPAY_CODE, REALNAME, IDCARD, deviceToken;
        int bindDay;
        List<Notice> notices = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        List<Reward> rewards = new ArrayList<>();
        List<Car> cars = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<String> feedback = new ArrayList<>();
        Judge maintenance = new Judge();
    }

    static final class Notice {
        String ID, AID = "", TITLE, ABSTRACT, BODY, CDT, TIME_STAMP, VEHICLE_DAT;
        int TYPE, USER_ID;
        @In int day; @In String time;
    }

    static final class Point {
        String TYPENOTE, REWARD_TIME;
        int NUM, TYPE;
        @In int day; @In String time;
    }

    static final class Reward {
        int info_id, type, num, status;
        String typeNote, end_time, remian_time;
        @In int days; // days left from today; negative = expired
    }

    static final class Car {
        int cid;
        String city, eclicksCity, carno, ecode, vcode, idnum, regcertcode, owner, uname, pwd, isAuto, count;
    }

    static final class Violation {
        int point, money;
        String address, detail, date;
        @In int day; @In String time;
    }

    static final class Address {
        int id, memberId;
        String name, mobile, detailAddr;
    }

    static final class Order {
        int id, memberId, status, financialStatus, type, source;
        String serviceId, orderNo, occupyId, cellPhone, carTypeId, carTypeName, userName, createTime, serviceTime, service,
                serviceAddress, comment, orderTitle, orderDetail, cityId;
        float price, pay, pointNum, priceMaintProduct, priceHomeService, priceHourService;
        @In int day;
        transient Point taken; // the record that took pointNum off the member's points
    }

    static final class Judge {
        int userid, bopaiCarTypeID, bopaiCityID, lastMaintenanceMile, lastMaintenanceType;
        String bopaiCarTypeIconURL, bopaiCarTypeName, bopaiCityName, carBuyTime, lastMaintenanceTime;
        @In int day;
    }

    static final class Device {
        String imei, code, vehicleId;
        double odometer; // km before the first trip
        Settings settings = new Settings();
        List<double[]> voltages = new ArrayList<>(); // [hours ago, volts]
        List<Fence> fences = new ArrayList<>();
        List<FuelLog> fuelLogs = new ArrayList<>();
        List<Trip> trips = new ArrayList<>();
        List<Unit> diagnosis = new ArrayList<>();
    }

    /** A control unit the box scanned, with its fault codes. */
    static final class Unit {
        int deviceId, count;
        long time;
        String address, name;
        List<Map<String, String>> items = new ArrayList<>();
    }

    static final class Settings {
        String fireSwitch = "1", tripSwitch = "1", shakeSwitch = "0", voltageAlarmFlag = "0", voltageAlarmValue = "11.5",
                oilCity = "上海", oilBnum = "b93";
        int gps = 1;
    }

    static final class Fence {
        int id, radius;
        String name, address, checkTime, checkType;
        double lat, lng;
    }

    static final class FuelLog {
        int id, newRecords, oldRecords, lastmiles, total;
        String cdt, fuelLabel, gps, gStationName, vehicleData;
        double fuelPrice, newFuel, oldFuel, lastfuel;
        @In int day; @In String time;
    }

    static final class Trip {
        @In int day, min, ha, brake, turn, idle;
        @In String time, route;
        @In boolean back;
        @In double rate; // litres per 100 km
        transient int id;
        transient LocalDateTime start, end;
        transient double miles;
        transient List<double[]> fixes; // [lat, lng, speed km/h, seconds from start]
    }

    static final class Brand {
        int brandId;
        String brandName, pinyin, letter, brandImg;
        @In List<Model> models;
    }

    static final class Model {
        int modelId;
        String modelName;
        @In List<Style> styles;
    }

    static final class Style {
        int styleId, status = 1;
        String styleName;
        @In String year;
    }

    static final class Shop {
        List<City> cities;
        List<Shop4s> shops4s;
        List<CarType> carTypes;
        Map<String, Object[]> parts; // code -> [name, price]
        List<Category> categories;
        List<Service> services;
        List<Product> products;
        int slotCapacity;
    }

    static final class City {
        int cityId;
        String cityName;
        @In double lat, lng;
    }

    static final class Shop4s {
        String saleName, address;
        @In int cityId;
        @In double lat, lng;
    }

    static final class CarType {
        int id, status = 1, parent_id;
        String name, py_name, car_pic;
        @In List<CarType> children;
    }

    static final class Category {
        int categoryId, requireLevel, usageAmount;
        String categoryName, unit, flagMoney;
        List<Selection> selection;
    }

    static final class Selection {
        String accessoryName;
        float totalPrice;
        int weight;
        List<String> accessories;
    }

    static final class Service {
        int serviceId, serviceLevel;
        String serviceName, imageUrls;
        @In List<Integer> categoryIds;
    }

    static final class Product {
        List<Integer> cityIds, carTypeIds;
        float baseCost;
        Map<String, Float> labour; // serviceId -> price
    }

    List<User> users;
    List<Device> devices;
    Map<String, List<double[]>> routes;
    List<Brand> brands;
    Map<String, Map<String, Double>> oilPrices;
    Map<String, Integer> rewardLimits;
    List<Map<String, Object>> violationCities;
    Map<String, List<Violation>> violations;
    Shop shop;

    transient String source;
    transient Map<String, Integer> sessions = new HashMap<>(); // session -> userid
    transient Map<String, String> codes = new HashMap<>(); // phone -> SMS code
    transient Map<String, byte[]> uploads = new HashMap<>(); // path -> image
    transient List<String[]> occupied = new ArrayList<>(); // [occupyId, cityId, date+half]
    transient int nextId = 100000;

    static Store load(String dataFile) throws IOException {
        String path = dataFile != null ? dataFile : System.getProperty("stub.data", "stubs/backend/seed.json");
        try (Reader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.source = new File(path).getAbsolutePath();
            s.init();
            return s;
        }
    }

    static LocalDateTime at(int day, String hhmm) {
        return LocalDate.now().plusDays(day).atTime(LocalTime.parse(hhmm == null ? "09:00" : hhmm));
    }

    int newId() { return ++nextId; }

    /** Turns relative seed dates into dates, numbers the records and derives what the box would have computed. */
    private void init() {
        for (User u : users) {
            u.BIND_TIME = at(u.bindDay, "10:00").format(TIME);
            u.notices.sort(Comparator.comparing(n -> at(n.day, n.time)));
            for (Notice n : u.notices) {
                n.ID = String.valueOf(newId());
                n.CDT = n.TIME_STAMP = at(n.day, n.time).format(TIME);
                n.USER_ID = u.USERID;
                n.VEHICLE_DAT = u.VEHICLE_DATA;
            }
            for (Point p : u.points) p.REWARD_TIME = at(p.day, p.time).format(TIME);
            for (Reward r : u.rewards) r.end_time = LocalDate.now().plusDays(r.days).format(DAY);
            for (Address a : u.addresses) a.memberId = u.USERID;
            for (Order o : u.orders) {
                o.memberId = u.USERID;
                o.createTime = at(o.day, "10:00").format(TIME);
                o.serviceTime = LocalDate.now().plusDays(o.day + 2).format(DAY) + "上午";
            }
            u.maintenance.userid = u.USERID;
            u.maintenance.lastMaintenanceTime = LocalDate.now().plusDays(u.maintenance.day).format(DAY);
        }
        for (Device d : devices) {
            d.trips.sort(Comparator.comparing(t -> at(t.day, t.time)));
            for (Trip t : d.trips) track(t);
            d.fuelLogs.sort(Comparator.comparing(f -> at(f.day, f.time)));
            FuelLog prev = null;
            for (FuelLog f : d.fuelLogs) { // the level before a fill-up: the last fill-up's, less what the trips since burnt
                f.id = newId();
                f.cdt = at(f.day, f.time).format(TIME);
                f.vehicleData = d.imei;
                if (prev != null) f.oldFuel = Double.valueOf(round1(Math.max(0, prev.newFuel - litres(d, at(prev.day, prev.time), at(f.day, f.time)))));
                prev = f;
            }
        }
        for (List<Violation> list : violations.values())
            for (Violation v : list) v.date = String.valueOf(at(v.day, v.time).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
        for (Category c : shop.categories)
            for (Selection s : c.selection) {
                s.totalPrice = 0;
                for (String part : s.accessories) s.totalPrice += partPrice(part);
            }
        for (CarType brand : shop.carTypes)
            for (CarType model : brand.children) {
                model.parent_id = brand.id;
                for (CarType cc : model.children) cc.parent_id = model.id;
            }
    }

    /** Lays the trip's GPS fixes along its route: speeds vary along the way, the times add up to the trip's length. */
    private void track(Trip t) {
        t.id = newId();
        t.start = at(t.day, t.time);
        t.end = t.start.plusMinutes(t.min);
        List<double[]> way = new ArrayList<>(routes.get(t.route));
        if (t.back) Collections.reverse(way);
        List<double[]> pts = new ArrayList<>();
        for (int i = 0; i + 1 < way.size(); i++)
            for (int k = 0; k < 3; k++) {
                double f = k / 3.0;
                pts.add(new double[] {way.get(i)[0] + (way.get(i + 1)[0] - way.get(i)[0]) * f, way.get(i)[1] + (way.get(i + 1)[1] - way.get(i)[1]) * f});
            }
        pts.add(way.get(way.size() - 1));
        double[] km = new double[pts.size()], weight = new double[pts.size()];
        double weights = 0;
        for (int i = 1; i < pts.size(); i++) {
            km[i] = distanceKm(pts.get(i - 1)[0], pts.get(i - 1)[1], pts.get(i)[0], pts.get(i)[1]);
            weight[i] = km[i] / (0.5 + 1.5 * Math.abs(Math.sin(i * 1.3 + t.day))); // slower stretches take longer
            weights += weight[i];
            t.miles += km[i];
        }
        t.fixes = new ArrayList<>();
        double seconds = 0;
        for (int i = 0; i < pts.size(); i++) {
            double dt = i == 0 ? 0 : t.min * 60 * weight[i] / weights;
            seconds += dt;
            t.fixes.add(new double[] {Math.round(pts.get(i)[0] * 1e6) / 1e6, Math.round(pts.get(i)[1] * 1e6) / 1e6, i == 0 ? 0 : Math.round(km[i] / dt * 3600), Math.round(seconds)});
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    float partPrice(String code) {
        Object[] part = shop.parts.get(code);
        return part == null ? 0 : ((Number) part[1]).floatValue();
    }

    User user(int id) {
        for (User u : users) if (u.USERID == id) return u;
        return null;
    }

    User userByPhone(String tel) {
        for (User u : users) if (u.LOGINNAME.equals(tel)) return u;
        return null;
    }

    Device device(String imei) {
        for (Device d : devices) if (d.imei.equals(imei)) return d;
        return null;
    }

    Style style(int styleId) {
        for (Brand b : brands) for (Model m : b.models) for (Style s : m.styles) if (s.styleId == styleId) return s;
        return null;
    }

    Model modelOf(Style style) {
        for (Brand b : brands) for (Model m : b.models) if (m.styles.contains(style)) return m;
        return null;
    }

    Brand brandOf(Model model) {
        for (Brand b : brands) if (b.models.contains(model)) return b;
        return null;
    }

    /** Odometer reading at a time: the device's base plus every trip ended by then. */
    double odometer(Device d, LocalDateTime when) {
        double km = d.odometer;
        for (Trip t : d.trips) if (!t.end.isAfter(when)) km += t.miles;
        return km;
    }

    /** Fuel the trip burnt. */
    static double litres(Trip t) { return t.miles * t.rate / 100; }

    /** Fuel the trips started between two times burnt. */
    static double litres(Device d, LocalDateTime from, LocalDateTime to) {
        double l = 0;
        for (Trip t : d.trips) if (t.start.isAfter(from) && t.start.isBefore(to)) l += litres(t);
        return l;
    }

    double oilPrice(String city, String bnum) {
        Map<String, Double> prices = oilPrices.get(city);
        return prices == null || !prices.containsKey(bnum) ? 0 : prices.get(bnum);
    }

    /** A new session for the user (each login makes one; older ones stay valid until logout). */
    String login(User u) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u.USERID);
        return session;
    }

    /** Makes and "sends" an SMS code: the SMS service is not rebuilt, so the code is printed. */
    void sendCode(String tel) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(tel, code);
        System.out.println("Backend stand-in: SMS code for " + tel + " is " + code);
    }

    boolean checkCode(String tel, String code) {
        return code != null && code.equals(codes.get(tel)) && codes.remove(tel) != null;
    }

    static String round1(double v) { return String.format(Locale.ROOT, "%.1f", v); }

    static String round2(double v) { return String.format(Locale.ROOT, "%.2f", v); }
}
