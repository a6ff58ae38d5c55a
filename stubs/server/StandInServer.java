// Stand-in for the app's server, which cannot be had here: a small HTTP server on 127.0.0.1 that
// answers every endpoint of the API interfaces in app/api from the signed form requests it gets.
// It checks each request's iSign, keeps accounts, tasks, works and orders in memory, answers every
// payment order as unpaid, and serves a small placeholder picture for result URLs.
// Run it alone with: mvn -q compile exec:java -Dexec.mainClass=server.StandInServer
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {
    public static final int OK = 1;
    public static final int LOGGED_OUT = 1000007;

    private final HttpServer http;
    private final Gson gson = new Gson();
    /** Accounts by token. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Creation tasks by id: the request's fields and how often it was polled. */
    public final Map<String, Map<String, String>> tasks = new ConcurrentHashMap<>();
    /** Finished works by task id. */
    public final Map<String, Map<String, Object>> works = new ConcurrentHashMap<>();
    /** Payment orders by id, with the product they buy; none is ever paid here. */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** The method and form of the last request, for a test to look at. */
    public volatile String lastMethod;
    public volatile Map<String, String> lastForm;
    /** Lets a test see how the app takes a refused request: every sign is refused while set. */
    public volatile boolean rejectSigns;
    /** When set, the next creation request is answered with this code instead of a task. */
    public volatile Integer nextCreateCode;
    /** How many signed requests each API name has had. */
    public final Map<String, Integer> calls = new ConcurrentHashMap<>();
    /** A test sets this to have the next result query answer with that code. */
    public volatile Integer nextPollCode;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/cn/v1/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.contains("/image/")) {
            String[] size = exchange.getRequestURI().getPath().replaceAll(".*_(\\d+)x(\\d+)\\.png$", "$1 $2").split(" ");
            send(exchange, 200, "image/png", size.length == 2 ? png(Integer.parseInt(size[0]) / 64, Integer.parseInt(size[1]) / 64) : png(8, 8));
            return;
        }
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String api = path.substring(path.indexOf("/cn/v1/") + 7);
        String apiName = api.substring(api.lastIndexOf('/') + 1);
        lastMethod = exchange.getRequestMethod();
        lastForm = form;
        String sign = form.getOrDefault("iSign", "");
        if (rejectSigns || sign.length() < 11 + 32 + 5 || !sign.substring(11, 43).equals(md5(form.getOrDefault("iTimestamp", "") + apiName))
                || !apiName.equals(form.get("apiName"))) {
            reply(exchange, 403, 1000001, "签名错误", null);
            return;
        }
        calls.merge(apiName, 1, Integer::sum);
        Map<String, Object> user = users.get(form.getOrDefault("appToken", ""));
        Object data = null;
        int code = OK;
        String msg = "成功";
        switch (api) {
            case "account/signInWeChat":
            case "account/signInQQ":
                user = new HashMap<>();
                user.put("appToken", UUID.randomUUID().toString());
                user.put("openId", (api.endsWith("QQ") ? "qq_" : "wx_") + form.getOrDefault("code", form.get("openId")));
                user.put("nickname", api.endsWith("QQ") ? "QQ用户" : "微信用户");
                user.put("portrait", baseUrl() + "image/portrait_128x128.png");
                user.put("memberStatus", 0);
                user.put("expireTime", "");
                user.put("pointNo", 0);
                user.put("surplusNum", 3);
                users.put((String) user.get("appToken"), user);
                data = user;
                break;
            case "account/cancelAccount":
                if (user != null) users.remove(user.get("appToken"));
                break;
            case "account/getUserInfo":
                if (user == null) {
                    code = LOGGED_OUT;
                    msg = "登录已失效";
                }
                data = user;
                break;
            case "basic/getAppVersionAndConfig":
                data = map("freeNo", 3, "freeSwitch", 1, "freePaintDynamic", 0, "isPaintIntegral", 1, "marketScorePoint", 20,
                        "pullNewPoint", 10, "shareNo", 3, "sharePoint", 5, "unitIntegral", "2", "version", "1.0.0",
                        "videoNo", 5, "videoPoint", 10, "paintCombination", 0, "inviteCodeH5", "");
                break;
            case "basic/getAppSwitch":
                List<Object> models = Arrays.asList(
                        map("modelType", 1, "modelName", "通用模型", "description", "general", "sampler_index", "Euler a", "steps", 20, "cfg_scale", 7, "seed", -1, "negative_prompt", "lowres"),
                        map("modelType", 2, "modelName", "二次元", "description", "anime", "sampler_index", "DPM++ 2M", "steps", 25, "cfg_scale", 7, "seed", -1, "negative_prompt", "lowres"),
                        map("modelType", 3, "modelName", "写实风", "description", "real", "sampler_index", "Euler a", "steps", 30, "cfg_scale", 8, "seed", -1, "negative_prompt", "lowres"));
                data = map("version", "1.0.0",
                        "switchConf", map("freePaintDynamic", 0, "adsViewOpen", 0, "paymentOpen", 1, "modelType", models),
                        "serviceConf", map("codeUrl", "", "wechatKey", "", "qqKey", "", "delayFirstTimeKey", 0, "delayTimeKey", 0, "delayCount", 0));
                break;
            case "promote/androidActivateReportDouYin":
            case "basic/userFeedback":
                data = "ok";
                break;
            case "aiPainting/getPaintUnitRule":
                data = map("num", 1);
                break;
            case "aiPainting/getPaintStyleV1":
                data = Arrays.asList(map("name", "水彩", "codes", "watercolor"), map("name", "油画", "codes", "oil"));
                break;
            case "aiPainting/getPaintSearchTerm":
                data = Arrays.asList("星空", "城堡", "猫咪", "山水");
                break;
            case "aiPainting/getPaintIntegralRule":
                data = Arrays.asList(map("id", 1, "size", "512x512", "integral", 1, "hdType", 0), map("id", 2, "size", "1024x1024", "integral", 2, "hdType", 1));
                break;
            case "aiPainting/getAiPaintType":
                data = Arrays.asList(map("tkey", "1", "tdesc", "通用模型"), map("tkey", "2", "tdesc", "二次元"));
                break;
            case "aiPainting/paintCommunity":
            case "aiPainting/paintCommunityHot":
                List<Object> shared = new ArrayList<>();
                for (Map<String, Object> work : works.values()) {
                    if (Integer.valueOf(1).equals(work.get("isCommunity"))) shared.add(work);
                }
                data = shared;
                break;
            case "aiPainting/paintShareToCommunity":
            case "aiPainting/paintRemoveFromCommunity":
            case "aiPainting/removeMinePaint":
                Map<String, Object> work = works.get(form.getOrDefault("taskId", ""));
                if (work == null) {
                    code = 0;
                    msg = "作品不存在";
                } else if (apiName.equals("removeMinePaint")) {
                    works.remove(form.get("taskId"));
                } else {
                    work.put("isCommunity", apiName.equals("paintShareToCommunity") ? 1 : 0);
                }
                break;
            case "aiPainting/paintProductionTaskV3":
            case "aiPainting/paintProductionTask":
                Integer forced = nextCreateCode;
                nextCreateCode = null;
                if (forced != null) {
                    code = forced;
                    msg = forced == 1000015 ? "今日免费次数已用完" : "创作失败: " + forced;
                    break;
                }
                String taskId = UUID.randomUUID().toString().replace("-", "");
                Map<String, String> task = new HashMap<>(form);
                task.put("polls", "0");
                task.put("token", form.getOrDefault("appToken", ""));
                tasks.put(taskId, task);
                data = taskId;
                break;
            case "aiPainting/getPaintAndSaveResult":
                Integer forcedPoll = nextPollCode;
                nextPollCode = null;
                if (forcedPoll != null) {
                    code = forcedPoll;
                    msg = "查询失败: " + forcedPoll;
                    break;
                }
                Map<String, String> polled = tasks.get(form.getOrDefault("taskId", ""));
                if (polled == null) {
                    code = 0;
                    msg = "任务不存在";
                    break;
                }
                int polls = Integer.parseInt(polled.get("polls")) + 1;
                polled.put("polls", String.valueOf(polls));
                if (polls < 2) {
                    msg = "制作中";
                    break;
                }
                data = works.computeIfAbsent(form.get("taskId"), id -> result(id, polled));
                break;
            case "aiPainting/selectPaintResultToUpload":
                data = works.containsKey(form.getOrDefault("taskId", "")) ? "ok" : null;
                break;
            case "aiPainting/minePaintRecords":
                List<Object> mine = new ArrayList<>();
                for (Map<String, Object> w : works.values()) {
                    if (w.get("owner").equals(form.getOrDefault("appToken", ""))) mine.add(w);
                }
                data = mine;
                break;
            case "aiPainting/freeUserGetRandomResult":
                int free = user == null ? 0 : ((Number) user.get("surplusNum")).intValue();
                if (free <= 0) {
                    code = 0;
                    msg = "免费次数已用完，请去充值";
                    break;
                }
                user.put("surplusNum", free - 1);
                Map<String, String> randomTask = new HashMap<>(form);
                randomTask.put("token", form.getOrDefault("appToken", ""));
                data = result(UUID.randomUUID().toString().replace("-", ""), randomTask);
                break;
            case "order/createOrderWeChat":
            case "order/createOrderAlipay":
                String orderId = "order" + (orders.size() + 1);
                orders.put(orderId, map("orderId", orderId, "productId", form.getOrDefault("productId", ""), "paid", false));
                data = map("orderId", orderId);
                break;
            case "order/queryPaymentResult":
                Map<String, Object> order = orders.get(form.getOrDefault("orderId", ""));
                if (order == null || !Boolean.TRUE.equals(order.get("paid"))) {
                    code = 0;
                    msg = "订单未支付";
                } else if (user == null) {
                    code = 1000007;
                    msg = "请重新登录";
                } else {
                    user.put("memberStatus", 1);
                    user.put("expireTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis() + 30L * 86_400_000));
                    data = user;
                }
                break;
            case "product/getAndroidProduct":
                data = Arrays.asList(map("id", 1, "pname", "月度会员", "pday", 30, "pprice", 1800, "mprice", 3000, "locals", 0),
                        map("id", 2, "pname", "年度会员", "pday", 365, "pprice", 12800, "mprice", 36000, "locals", 0));
                break;
            case "basic/getRewards":
                int points = form.getOrDefault("type", "").equals("0") ? 10 : form.getOrDefault("type", "").equals("1") ? 5 : 20;
                if (user != null) {
                    user.put("pointNo", ((Number) user.get("pointNo")).intValue() + points);
                }
                data = map("point", points);
                break;
            default:
                reply(exchange, 404, 0, "no such api: " + api, null);
                return;
        }
        reply(exchange, 200, code, msg, data);
    }

    private Map<String, Object> result(String taskId, Map<String, String> task) {
        String[] size = task.getOrDefault("sizeCode", "512x512").split("x");
        List<Object> pictures = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            pictures.add(map("taskResult", baseUrl() + "image/" + taskId + "_" + i + "_" + size[0] + "x" + size[1] + ".png", "taskSign", taskId + i, "isCommunity", 0));
        }
        return map("taskId", taskId, "prompt", task.getOrDefault("prompt", ""), "codes", task.getOrDefault("style", ""),
                "styleName", task.getOrDefault("styleName", ""), "width", Integer.parseInt(size[0]), "height", Integer.parseInt(size[1]),
                "ctime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()),
                "taskResultList", pictures, "isCommunity", 0, "owner", task.getOrDefault("token", ""));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void reply(HttpExchange exchange, int status, int code, String msg, Object data) throws IOException {
        send(exchange, status, "application/json;charset=UTF-8", gson.toJson(map("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain blue picture of the given size, as a PNG. */
    private static byte[] png(int width, int height) {
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0);
            for (int x = 0; x < width; x++) rows.write(new byte[]{0x21, (byte) 0x96, (byte) 0xF3}, 0, 3);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[rows.size() + 64];
        byte[] compressed = Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", compressed);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
