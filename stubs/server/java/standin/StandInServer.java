/*
 * STAND-IN SERVER: not part of the app, and not the real backend.
 *
 * The app's hosts are fixed in its code and cannot be had here. This small server stands in for them
 * on this machine so that the app's own code (Retrofit services, parsers, models) runs:
 *   https://www.platform.example  (127.0.0.1:443)  platform service (JSON), lottery data service (JSON),
 *                                                  GCP3 Lotto and GCP2 EuroMillions game services (XML)
 *   https://app.service.example   (127.0.0.1:443)  banners, category cards, JSON pages, images, the APK
 *   plain http on 127.0.0.1:80 takes only the control calls (/standin/...) that tests make
 * A setting, not a code change, points those names at 127.0.0.1: the JVM flag
 * -Djdk.net.hosts.file=stubs/server/hosts, with -Djavax.net.ssl.trustStore=stubs/server/truststore.p12
 * (password "standin") trusting the server's own certificate (stubs/server/standin.p12).
 *
 * Sign-in, payment and betting are not rebuilt: login compares the user name and password with
 * data/users.json, a ticket is checked against the game rules in the init files and its price is taken
 * from the user's balance in memory, nothing more. Everything it answers comes from the files in
 * stubs/server/data (see stubs/server/README.md), in the formats the app's parsers read.
 *
 * Use: tests call StandInServer.start() (once per JVM; later calls do nothing) and reset() (users,
 * balances, sessions, closed draws and setData overrides back to the data files); closeDraw(game, closed),
 * setData(file, content) and balance(user) serve tests too. main() starts it for the start command.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StandInServer {

    static final String DIR = System.getProperty("standin.dir", "stubs/server");
    static final int HTTPS_PORT = Integer.getInteger("standin.httpsPort", 443);
    static final int HTTP_PORT = Integer.getInteger("standin.httpPort", 80);
    static final String PASSWORD = "standin";
    static final ZoneId ZONE = ZoneId.of("Europe/Vienna");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    static final Pattern NOW = Pattern.compile("\\$\\{now((?:[+-]?\\d+[dhm])*)\\}");
    static final Pattern OFFSET = Pattern.compile("([+-]?)(\\d+)([dhm])");
    static final ObjectMapper JSON = new ObjectMapper();

    private static StandInServer running;
    private static final Map<String, String> OVERRIDES = new ConcurrentHashMap<>();

    // state, back to the data files on reset()
    private JsonNode settings;
    private final Map<String, ObjectNode> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Set<String> closed = new HashSet<>();
    private final List<String> tickets = new ArrayList<>();

    // ---------------------------------------------------------------- start, reset, test helpers

    /** Starts the server once per JVM (also across Robolectric's class loaders); later calls do nothing. */
    public static synchronized void start() {
        if (running != null || ping()) return;
        final StandInServer server = new StandInServer();
        final Exception[] failure = new Exception[1];
        // started from a daemon thread, so the server's threads are daemons and let a test JVM end
        Thread starter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    server.listen();
                } catch (Exception e) {
                    failure[0] = e;
                }
            }
        }, "standin-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failure[0] instanceof BindException && ping()) return; // another class loader's or process's server
        if (failure[0] != null) throw new IllegalStateException("stand-in server did not start", failure[0]);
        running = server;
    }

    /** Users, balances, sessions, closed draws and tickets back to the data files; setData overrides dropped. */
    public static void reset() {
        control("reset");
    }

    /** Closes (or opens) a game's draw: lotto, lottosystem, euromillionen or euromillionensystem. */
    public static void closeDraw(String game, boolean isClosed) {
        control("closeDraw?game=" + game + "&closed=" + isClosed);
    }

    /**
     * Answers content instead of the data file name (a path under stubs/server/data, e.g. "updateinfo.json")
     * until reset(). Setting users.json or server.json reloads users, sessions and closed draws from the data.
     */
    public static void setData(String name, String content) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + HTTP_PORT + "/standin/data?name="
                    + URLEncoder.encode(name, "UTF-8")).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(content.getBytes(StandardCharsets.UTF_8));
            if (c.getResponseCode() != 200) throw new IllegalStateException("stand-in setData " + name + ": " + c.getResponseCode());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server not reachable", e);
        }
    }

    /**
     * The tickets taken since the last reset, one line each: user, game, the numbers, tips, draws, jokers,
     * price, e.g. "max lotto: [1, 2, 3, 4, 5, 6], 1 Tipps, 1 Ziehungen, 0 Joker, 120 Cent".
     */
    public static List<String> tickets() {
        List<String> list = new ArrayList<>();
        for (String line : control("tickets").split("\n")) if (!line.isEmpty()) list.add(line);
        return list;
    }

    /** A user's balance in cents, as the server holds it now. */
    public static long balance(String userName) {
        return Long.parseLong(control("balance?user=" + userName).trim());
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[standin] serving https://www.platform.example (127.0.0.1:" + HTTPS_PORT
                + ") and https://app.service.example (control calls on 127.0.0.1:" + HTTP_PORT + ") from " + new File(DIR, "data"));
        Thread.currentThread().join();
    }

    private static boolean ping() {
        try {
            return "standin".equals(control("ping").trim());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Control calls go over HTTP, so they reach the server whichever class loader started it. */
    private static String control(String command) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + HTTP_PORT + "/standin/" + command).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            if (c.getResponseCode() != 200) throw new IllegalStateException("stand-in control " + command + ": " + c.getResponseCode());
            return new String(readAll(c.getInputStream()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server not reachable", e);
        }
    }

    private void listen() throws Exception {
        load();
        HttpServer http = HttpServer.create();
        HttpsServer https = HttpsServer.create();
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", this::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
        }
        http.bind(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
        try {
            https.bind(new InetSocketAddress("127.0.0.1", HTTPS_PORT), 0);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        http.start();
        https.start();
    }

    /**
     * Robolectric installs Conscrypt as the first security provider, and a JDK HttpsServer set up after
     * that fails every handshake. So Conscrypt leaves the provider list while the JDK's TLS code is set
     * up (one SSLEngine made), and goes back to its place afterwards.
     */
    private static SSLContext sslContext() throws Exception {
        Provider conscrypt = null;
        int position = 0;
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().toLowerCase().contains("conscrypt")) {
                conscrypt = providers[i];
                position = i + 1;
                break;
            }
        }
        if (conscrypt != null) Security.removeProvider(conscrypt.getName());
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(DIR, "standin.p12"))) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
    }

    private synchronized void load() throws IOException {
        settings = readJson("server.json");
        users.clear();
        for (JsonNode user : readJson("users.json")) users.put(user.path("userName").asText(), (ObjectNode) user);
        sessions.clear();
        closed.clear();
        for (JsonNode game : settings.path("closedDraws")) closed.add(game.asText());
        tickets.clear();
    }

    // ---------------------------------------------------------------- routing

    static final class Answer {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        String cookie;

        Answer(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Answer json(JsonNode node) throws IOException {
            return new Answer("application/json; charset=UTF-8", JSON.writeValueAsBytes(stripComments(node)));
        }

        static Answer xml(String xml) {
            return new Answer("application/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
        }

        static Answer text(int status, String text) {
            Answer a = new Answer("text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
            a.status = status;
            return a;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        String path = exchange.getRequestURI().getRawPath();
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            // the session: the sessionID query parameter (GCP moves), else the session cookie
            String token = query.get(sessionNames().path("sessionTokenName").asText());
            String cookies = exchange.getRequestHeaders().getFirst("Cookie");
            if ((token == null || token.isEmpty()) && cookies != null) token = cookie(cookies, sessionNames().path("sessionCookieName").asText());
            if (token != null && token.isEmpty()) token = null;
            // the app's hosts are served over https only
            answer = exchange instanceof HttpsExchange || path.startsWith("/standin/") ? route(path, query, body, token)
                    : Answer.text(403, "stand-in server: https only");
        } catch (Exception e) {
            e.printStackTrace();
            answer = Answer.text(500, "stand-in server: " + e);
        }
        System.out.println("[standin] " + exchange.getRequestMethod() + " " + path + " -> " + answer.status);
        if (answer.cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", sessionNames().path("sessionCookieName").asText() + "=" + answer.cookie + "; Path=/; HttpOnly");
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer route(String path, Map<String, String> query, byte[] body, String token) throws Exception {
        switch (path) {
            case "/html/platformService":
                return platform(JSON.readTree(body), token);
            case "/html/lotteryDataService":
                return lotteryData(JSON.readTree(body));
            case "/html/gcp3Lottery":
                return gcp3(parseXml(query.get("content")), token);
            case "/html/gcpLotteryNew":
                return gcp2(parseXml(query.get("xml")), query.get("gameName"), token);
            default:
        }
        if (path.startsWith("/banner/v1/product/")) return banners(last(path).replaceAll("@.*$", ""));
        if (path.startsWith("/banner/v1/productcategories")) return json("appservice/categories/" + last(path).toLowerCase() + ".json");
        if (path.startsWith("/json/v1/")) return json("appservice/pages/" + last(path) + ".json");
        if (path.startsWith("/images/")) {
            File image = new File(data(), "images/" + last(path));
            return new Answer("image/png", readAll(new FileInputStream(image.isFile() ? image : new File(data(), "images/placeholder.png"))));
        }
        if (path.startsWith("/media/")) {
            File file = new File(data(), "media/" + last(path));
            if (!file.isFile()) return Answer.text(404, "not found");
            return new Answer("application/vnd.android.package-archive", readAll(new FileInputStream(file)));
        }
        if (path.startsWith("/standin/")) return control(last(path), query, body);
        return Answer.text(404, "stand-in server: no such path " + path);
    }

    private synchronized Answer control(String command, Map<String, String> query, byte[] body) throws IOException {
        switch (command) {
            case "ping":
                return Answer.text(200, "standin");
            case "reset":
                OVERRIDES.clear();
                load();
                return Answer.text(200, "ok");
            case "data":
                OVERRIDES.put(query.get("name"), new String(body, StandardCharsets.UTF_8));
                if (query.get("name").equals("users.json") || query.get("name").equals("server.json")) load();
                return Answer.text(200, "ok");
            case "closeDraw":
                if (Boolean.parseBoolean(query.get("closed"))) closed.add(query.get("game"));
                else closed.remove(query.get("game"));
                return Answer.text(200, "ok");
            case "tickets":
                StringBuilder lines = new StringBuilder();
                for (String ticket : tickets) lines.append(ticket).append('\n');
                return Answer.text(200, lines.toString());
            case "balance":
                return Answer.text(200, String.valueOf(users.get(query.get("user")).path("CustomerData").path("balance").asLong()));
            default:
                return Answer.text(404, "unknown command");
        }
    }

    // ---------------------------------------------------------------- platform service (JSON)

    private synchronized Answer platform(JsonNode request, String token) throws IOException {
        String requestName = request.fieldNames().next();
        JsonNode req = request.get(requestName);
        if (token == null && req.hasNonNull("sessionToken")) token = req.get("sessionToken").asText();
        String responseName = requestName.replaceAll("Request$", "Response");
        ObjectNode wrapper = JSON.createObjectNode();
        ObjectNode res = wrapper.putObject(responseName);
        res.put("version", "1");
        ObjectNode user = token == null ? null : users.get(sessions.get(token));
        Answer answer = null;
        switch (requestName) {
            case "PlatformLoginRequest": {
                ObjectNode found = users.get(req.path("userName").asText());
                String newToken = UUID.randomUUID().toString().replace("-", "");
                // a session also for a failed login (not signed in), as the app reads SessionData from every login answer
                res.set("SessionData", sessionData(newToken));
                if (found == null || !found.path("password").asText().equals(req.path("password").asText())) {
                    message(res, "ErrorMessages", "LOGIN_FAILED");
                } else {
                    sessions.put(newToken, found.path("userName").asText());
                    customer(res, found);
                    if (found.hasNonNull("UserInteractionNeeded")) res.set("UserInteractionNeeded", found.get("UserInteractionNeeded"));
                }
                answer = Answer.json(wrapper);
                answer.cookie = newToken;
                return answer;
            }
            case "PlatformLogoutRequest":
                if (token != null) sessions.remove(token);
                message(res, "InfoMessages", "LOGOUT_DONE");
                break;
            case "PlatformCustomerDataRequest":
                if (user == null) {
                    message(res, "ErrorMessages", "NOT_LOGGED_IN");
                } else {
                    customer(res, user);
                    res.set("SessionData", sessionData(token));
                }
                break;
            case "PlatformCustomerOptoutRequest":
                if (user == null) {
                    message(res, "ErrorMessages", "NOT_LOGGED_IN");
                } else {
                    if (req.path("privacyPolicyAccepted").asBoolean()) user.remove("UserInteractionNeeded");
                    message(res, "InfoMessages", "OPTOUT_SAVED");
                }
                break;
            case "PlatformMobileAppVersionRequest":
                res.setAll((ObjectNode) readJson("updateinfo.json"));
                break;
            default:
                // any other call: an empty answer of its registered type
                System.out.println("[standin] platform call without data: " + requestName);
        }
        return Answer.json(wrapper);
    }

    private JsonNode sessionNames() {
        return settings.path("sessionData");
    }

    private ObjectNode sessionData(String token) {
        ObjectNode session = ((ObjectNode) sessionNames()).deepCopy();
        session.put("sessionToken", token);
        session.put("sessionCookie", token);
        return session;
    }

    private static void customer(ObjectNode res, ObjectNode user) {
        res.set("CustomerData", user.get("CustomerData"));
        if (user.hasNonNull("PaymentData")) res.set("PaymentData", user.get("PaymentData"));
        res.putObject("CustomerExclusionData");
    }

    private void message(ObjectNode res, String group, String key) {
        ObjectNode message = res.putObject("Messages").putObject(group).putArray("Message").addObject();
        message.put("key", key);
        message.put("description", text(key));
    }

    private String text(String key) {
        return settings.path("messages").path(key).asText(key);
    }

    // ---------------------------------------------------------------- lottery data service (JSON)

    private Answer lotteryData(JsonNode request) throws IOException {
        JsonNode req = request.elements().next();
        Set<String> wanted = new HashSet<>();
        for (JsonNode game : req.path("requestedGames")) wanted.add(game.asText().toLowerCase());
        int draws = req.path("numberOfDraws").asInt(0);
        ObjectNode data = (ObjectNode) readJson("lotterydata.json");
        for (Iterator<JsonNode> games = data.path("Games").elements(); games.hasNext(); ) {
            JsonNode game = games.next();
            if (!wanted.isEmpty() && !wanted.contains(game.path("name").asText().toLowerCase())) {
                games.remove();
            } else if (draws > 0 && game.path("Draw").size() > draws) {
                ArrayNode list = (ArrayNode) game.get("Draw");
                while (list.size() > draws) list.remove(list.size() - 1);
            }
        }
        ObjectNode wrapper = JSON.createObjectNode();
        wrapper.set("LotteryDataServiceResponse", data);
        return Answer.json(wrapper);
    }

    // ---------------------------------------------------------------- app service (JSON, files)

    private Answer banners(String product) throws IOException {
        ArrayNode banners = (ArrayNode) readJson("appservice/banners.json");
        if (!product.equalsIgnoreCase("shaker")) {
            for (Iterator<JsonNode> it = banners.elements(); it.hasNext(); ) {
                if (!it.next().path("product").asText().equalsIgnoreCase(product)) it.remove();
            }
        }
        return Answer.json(banners);
    }

    private Answer json(String name) throws IOException {
        if (!OVERRIDES.containsKey(name) && !new File(data(), name).isFile()) return Answer.text(404, "stand-in server: no data file " + name);
        return Answer.json(readJson(name));
    }

    // ---------------------------------------------------------------- GCP3 Lotto (XML)

    private Answer gcp3(Element request, String token) throws Exception {
        String name = local(request);
        switch (name) {
            case "LottoNormalInit":
                return Answer.xml(init3("lotto"));
            case "LottoSystemInit":
                return Answer.xml(init3("lottosystem"));
            case "LottoNormalMove":
            case "LottoSystemMove":
                String[] result = move3(name.equals("LottoSystemMove") ? "lottosystem" : "lotto", request, token);
                return Answer.xml("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<MoveResponse><Messages>"
                        + "<PopUpMessages messageType=\"" + result[0] + "\" key=\"" + result[1] + "\">" + escape(result[2])
                        + "</PopUpMessages></Messages></MoveResponse>\n");
            default:
                return Answer.text(400, "stand-in server: unknown GCP3 request " + name);
        }
    }

    private String init3(String game) throws Exception {
        String xml = fill(read(game.equals("lotto") ? "gcp3/lotto-normal-init.xml" : "gcp3/lotto-system-init.xml"));
        if (!isClosed(game, xml)) return xml;
        int end = xml.lastIndexOf("</");
        return xml.substring(0, end) + "<Messages><PopUpMessages messageType=\"ERROR\" key=\"GCP_LOTTERY_DRAW_NOT_ACTIVE_WITH_PARAMS\">"
                + escape(text("GCP_LOTTERY_DRAW_NOT_ACTIVE_WITH_PARAMS")) + "</PopUpMessages></Messages>\n" + xml.substring(end);
    }

    /** Returns messageType, key and text of the move's answer. */
    private synchronized String[] move3(String game, Element move, String token) throws Exception {
        String xml = fill(read(game.equals("lotto") ? "gcp3/lotto-normal-init.xml" : "gcp3/lotto-system-init.xml"));
        Element rules = parseXml(xml);
        ObjectNode user = token == null ? null : users.get(sessions.get(token));
        if (user == null) return error("GCP_SESSION_INVALID", null);
        if (isClosed(game, xml)) return error("GCP_LOTTERY_DRAW_NOT_ACTIVE_WITH_PARAMS", null);
        Element defaults = child(rules, "DefaultValues");
        Map<String, List<Integer>> prices = new HashMap<>();
        for (Element p : children(rules, "Prices")) {
            List<Integer> list = new ArrayList<>();
            for (Element q : children(p, "Prices")) list.add(Integer.parseInt(q.getAttribute("price")));
            prices.put(p.getAttribute("gameName"), list);
        }
        JsonNode numbers = settings.path("rules").path("lotto");
        int draws = intText(move, "DrawsCount");
        boolean jokerActive = Boolean.parseBoolean(textOf(child(move, "JokerActive")));
        int jokers = jokerActive ? children(move, "Jokers").size() : 0;
        boolean lottoPlus = Boolean.parseBoolean(textOf(child(move, "LottoPlus")));
        int tips;
        StringBuilder picked = new StringBuilder();
        if (game.equals("lotto")) {
            List<Element> tipElements = children(move, "Tips");
            tips = tipElements.size();
            if (tips < 1 || tips > intText(defaults, "MaxTipsCount")) return invalid("Anzahl der Tipps " + tips);
            for (Element tip : tipElements) {
                picked.append(' ').append(ints(children(tip, "NumberPicks")));
                String wrong = checkNumbers(ints(children(tip, "NumberPicks")), numbers.path("numbers").asInt(), numbers.path("highest").asInt());
                if (wrong != null) return invalid(wrong);
            }
        } else {
            Element tip = child(move, "SystemTip");
            List<Integer> power = tip == null ? new ArrayList<Integer>() : ints(children(tip, "PowerNumberPicks"));
            List<Integer> lucky = tip == null ? new ArrayList<Integer>() : ints(children(tip, "LuckyNumberPicks"));
            tips = 0;
            for (Element system : children(rules, "Systems")) {
                if (intText(system, "PowerNumber") == power.size() && intText(system, "LuckyNumber") == lucky.size()) {
                    tips = intText(system, "TipsCount");
                }
            }
            if (tips == 0) return invalid("kein System mit " + power.size() + " Bankzahlen und " + lucky.size() + " Zahlen");
            picked.append(' ').append(power).append(' ').append(lucky);
            List<Integer> all = new ArrayList<>(power);
            all.addAll(lucky);
            String wrong = checkNumbers(all, all.size(), numbers.path("highest").asInt());
            if (wrong != null) return invalid(wrong);
        }
        if (draws < 1 || draws > intText(defaults, "MaxDrawsCount")) return invalid("Anzahl der Ziehungen " + draws);
        if (jokers > intText(defaults, "MaxJokersCount")) return invalid("Anzahl der Joker " + jokers);
        long price = sum(prices.get("lotto"), draws, tips) + sum(prices.get("joker"), draws, jokers)
                + (lottoPlus ? sum(prices.get("lottoplus"), draws, tips) : 0);
        if (price < 0) return invalid("kein Preis für " + draws + " Ziehungen");
        return charge(user, price, game + ":" + picked + ", " + tips + " Tipps, " + draws + " Ziehungen, " + jokers + " Joker" + (lottoPlus ? ", LottoPlus" : ""));
    }

    // ---------------------------------------------------------------- GCP2 EuroMillions (XML)

    private Answer gcp2(Element request, String gameName, String token) throws Exception {
        Element command = firstChild(request);
        String name = command == null ? "" : local(command);
        switch (name) {
            case "LotteryInitEuromillion":
                return Answer.xml(init2("euromillionen"));
            case "LotteryInitEuromillionSystem":
                return Answer.xml(init2("euromillionensystem"));
            case "LotterySellEuromillion": {
                Element pick = child(child(child(command, "Ticket"), "Picks"), "Pick");
                boolean system = "euromillionensystem".equals(gameName) || (pick != null && "system".equals(pick.getAttribute("type")));
                String[] result = move2(system ? "euromillionensystem" : "euromillionen", child(command, "Ticket"), token);
                return Answer.xml("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GCPResponse version=\"1\"><LotterySellEuromillionResponse/><Messages><PopUpMessages>"
                        + "<Message type=\"" + result[0] + "\" key=\"" + result[1] + "\">" + escape(result[2])
                        + "</Message></PopUpMessages></Messages></GCPResponse>\n");
            }
            default:
                return Answer.text(400, "stand-in server: unknown GCP2 request " + name);
        }
    }

    private String init2(String game) throws Exception {
        String xml = fill(read(game.equals("euromillionen") ? "gcp2/euromillionen-init.xml" : "gcp2/euromillionen-system-init.xml"));
        if (!isClosed(game, xml)) return xml;
        String popup = "<PopUpMessages><Message type=\"ERROR\" key=\"GCP_LOTTERY_DRAW_NOT_ACTIVE_WITH_PARAMS\">"
                + escape(text("GCP_LOTTERY_DRAW_NOT_ACTIVE_WITH_PARAMS")) + "</Message></PopUpMessages>";
        if (xml.contains("<Messages/>")) return xml.replace("<Messages/>", "<Messages>" + popup + "</Messages>");
        if (xml.contains("<Messages>")) return xml.replace("<Messages>", "<Messages>" + popup);
        int end = xml.lastIndexOf("</");
        return xml.substring(0, end) + "<Messages>" + popup + "</Messages>\n" + xml.substring(end);
    }

    private synchronized String[] move2(String game, Element ticket, String token) throws Exception {
        String xml = fill(read(game.equals("euromillionen") ? "gcp2/euromillionen-init.xml" : "gcp2/euromillionen-system-init.xml"));
        Element detail = firstChild(parseXml(xml));
        ObjectNode user = token == null ? null : users.get(sessions.get(token));
        if (user == null) return error("GCP_SESSION_INVALID", null);
        if (isClosed(game, xml)) return error("GCP_LOTTERY_DRAW_NOT_ACTIVE_WITH_PARAMS", null);
        if (ticket == null) return invalid("kein Ticket");
        Element defaults = child(detail, "Default");
        Map<String, List<Integer>> prices = new HashMap<>();
        for (Element p : children(detail, "PickPrice")) {
            if (!prices.containsKey(p.getAttribute("gameName"))) prices.put(p.getAttribute("gameName"), new ArrayList<Integer>());
            prices.get(p.getAttribute("gameName")).add(Integer.parseInt(p.getAttribute("price")));
        }
        JsonNode rules = settings.path("rules").path("euromillionen");
        int draws = Integer.parseInt(ticket.getAttribute("draws"));
        int jokers = Integer.parseInt(ticket.getAttribute("jokerPicks"));
        List<Element> picks = children(child(ticket, "Picks"), "Pick");
        int tips;
        StringBuilder picked = new StringBuilder();
        for (Element pick : picks) picked.append(' ').append(split(pick.getAttribute("selections"))).append(split(pick.getAttribute("stars")));
        if (game.equals("euromillionen")) {
            int most = 1;
            for (String n : (defaults.getAttribute("possibleNumberOfQuickBets") + " " + defaults.getAttribute("possibleNumberOfBets")).trim().split(" +")) {
                most = Math.max(most, Integer.parseInt(n));
            }
            tips = picks.size();
            if (tips < 1 || tips > most) return invalid("Anzahl der Tipps " + tips);
            for (Element pick : picks) {
                String wrong = checkNumbers(split(pick.getAttribute("selections")), rules.path("numbers").asInt(), rules.path("highest").asInt());
                if (wrong == null) wrong = checkNumbers(split(pick.getAttribute("stars")), rules.path("stars").asInt(), rules.path("highestStar").asInt());
                if (wrong != null) return invalid(wrong);
            }
        } else {
            if (picks.size() != 1) return invalid("ein Systemtipp erwartet, nicht " + picks.size());
            List<Integer> numbers = split(picks.get(0).getAttribute("selections"));
            List<Integer> stars = split(picks.get(0).getAttribute("stars"));
            boolean known = false;
            for (Element system : children(child(detail, "EuromillionSystems"), "GameSystem")) {
                String s = textOf(system);
                int cut = s.length() > 3 ? 2 : 1; // as GCP2Parser splits it
                known |= Integer.parseInt(s.substring(0, cut)) == numbers.size() && Integer.parseInt(s.substring(cut)) == stars.size();
            }
            if (!known) return invalid("kein System mit " + numbers.size() + " Zahlen und " + stars.size() + " Sternen");
            String wrong = checkNumbers(numbers, numbers.size(), rules.path("highest").asInt());
            if (wrong == null) wrong = checkNumbers(stars, stars.size(), rules.path("highestStar").asInt());
            if (wrong != null) return invalid(wrong);
            tips = choose(numbers.size(), rules.path("numbers").asInt()) * choose(stars.size(), rules.path("stars").asInt());
        }
        if (draws < 1 || draws > Integer.parseInt(defaults.getAttribute("maxDraws"))) return invalid("Anzahl der Ziehungen " + draws);
        if (jokers > Integer.parseInt(defaults.getAttribute("maxJokerPicks"))) return invalid("Anzahl der Joker " + jokers);
        long price = sum(prices.get("euromillionen"), draws, tips) + sum(prices.get("joker"), draws, jokers);
        if (price < 0) return invalid("kein Preis für " + draws + " Ziehungen");
        return charge(user, price, game + ":" + picked + ", " + tips + " Tipps, " + draws + " Ziehungen, " + jokers + " Joker");
    }

    // ---------------------------------------------------------------- moves: shared

    private boolean isClosed(String game, String initXml) throws Exception {
        if (closed.contains(game)) return true;
        Matcher m = Pattern.compile("<DrawClosingTime>([^<]+)</DrawClosingTime>").matcher(initXml);
        return m.find() && OffsetDateTime.parse(m.group(1).trim()).isBefore(OffsetDateTime.now());
    }

    private String[] charge(ObjectNode user, long price, String what) {
        ObjectNode customer = (ObjectNode) user.get("CustomerData");
        long balance = customer.path("balance").asLong();
        if (price > balance) return error("INSUFFICIENT_FUNDS", null);
        customer.put("balance", balance - price);
        tickets.add(user.path("userName").asText() + " " + what + ", " + price + " Cent");
        System.out.println("[standin] ticket " + tickets.get(tickets.size() - 1) + "; balance now " + (balance - price));
        return new String[]{"INFO", "GCP_LOTTERY_TICKET_SUBMITTED", text("GCP_LOTTERY_TICKET_SUBMITTED")};
    }

    private String[] error(String key, String detail) {
        String text = text(key);
        return new String[]{"ERROR", key, detail == null ? text : String.format(text, detail)};
    }

    private String[] invalid(String detail) {
        return error("GCP_LOTTERY_INVALID_TICKET", detail);
    }

    /** Null when the numbers are count distinct numbers of 1..highest, else what is wrong. */
    private static String checkNumbers(List<Integer> numbers, int count, int highest) {
        if (numbers.size() != count) return numbers.size() + " statt " + count + " Zahlen";
        if (new HashSet<>(numbers).size() != numbers.size()) return "Zahlen doppelt: " + numbers;
        for (int n : numbers) if (n < 1 || n > highest) return "Zahl " + n + " nicht zwischen 1 und " + highest;
        return null;
    }

    /** Cents for draws draws of the per-draw prices times count, or -1 when too few prices are given. */
    private static long sum(List<Integer> prices, int draws, int count) {
        if (count == 0) return 0;
        if (prices == null || prices.size() < draws) return -1;
        long sum = 0;
        for (int i = 0; i < draws; i++) sum += (long) prices.get(i) * count;
        return sum;
    }

    private static int choose(int n, int k) {
        long r = 1;
        for (int i = 1; i <= k; i++) r = r * (n - k + i) / i;
        return (int) r;
    }

    // ---------------------------------------------------------------- data files

    private static File data() {
        return new File(DIR, "data");
    }

    private static String read(String name) throws IOException {
        if (OVERRIDES.containsKey(name)) return OVERRIDES.get(name);
        return new String(readAll(new FileInputStream(new File(data(), name))), StandardCharsets.UTF_8);
    }

    private static JsonNode readJson(String name) throws IOException {
        return JSON.readTree(fill(read(name)));
    }

    /** Fills ${now}, ${now+2d}, ${now-1d6h30m}, ${now+2d-1h} in with ISO-8601 times (Europe/Vienna). */
    static String fill(String text) {
        ZonedDateTime now = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.MINUTES);
        Matcher m = NOW.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            ZonedDateTime time = now;
            int sign = 1;
            Matcher o = OFFSET.matcher(m.group(1));
            while (o.find()) {
                if (!o.group(1).isEmpty()) sign = o.group(1).equals("-") ? -1 : 1;
                long amount = sign * Long.parseLong(o.group(2));
                time = time.plus(amount, o.group(3).equals("d") ? ChronoUnit.DAYS : o.group(3).equals("h") ? ChronoUnit.HOURS : ChronoUnit.MINUTES);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(ISO.format(time)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Drops "_comment"-like keys (those starting with "_") of the data files from answers. */
    static JsonNode stripComments(JsonNode node) {
        if (node.isObject()) {
            for (Iterator<String> names = node.fieldNames(); names.hasNext(); ) {
                if (names.next().startsWith("_")) names.remove();
            }
        }
        for (JsonNode child : node) stripComments(child);
        return node;
    }

    // ---------------------------------------------------------------- small helpers

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String cookie(String header, String name) {
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return null;
    }

    private static String last(String path) throws IOException {
        return URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Element parseXml(String xml) throws Exception {
        if (xml == null) throw new IllegalArgumentException("no XML in the request");
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    private static String local(Node node) {
        String name = node.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<>();
        if (parent == null) return list;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && local(n).equals(name)) list.add((Element) n);
        }
        return list;
    }

    private static Element child(Element parent, String name) {
        List<Element> list = children(parent, name);
        return list.isEmpty() ? null : list.get(0);
    }

    private static Element firstChild(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }

    private static String textOf(Element e) {
        return e == null ? "" : e.getTextContent().trim();
    }

    private static int intText(Element parent, String name) {
        String text = textOf(child(parent, name));
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    private static List<Integer> ints(List<Element> elements) {
        List<Integer> list = new ArrayList<>();
        for (Element e : elements) list.add(Integer.parseInt(textOf(e)));
        return list;
    }

    private static List<Integer> split(String csv) {
        List<Integer> list = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) list.add(Integer.parseInt(s.trim()));
        return list;
    }
}
