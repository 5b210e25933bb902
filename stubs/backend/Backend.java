// Stand-in for the app's backend, which can't be had here: a small working server on this machine
// (JDK HttpServer, org.json, state in memory) for the app's calls under /api/. One account is given when it starts.
package backend;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.json.*;

public final class Backend implements HttpHandler {
    // phone, password, pin, balance, name, email; the support handles messenger, telegram, whatsapp, youtube
    public final JSONObject account;
    public final Set<String> tokens = new HashSet<>();
    public final List<JSONObject> users = new ArrayList<>();
    public final List<JSONObject> history = new ArrayList<>();
    public final HttpServer server;

    public Backend(int port, JSONObject account) throws IOException {
        this.account = account;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String login(String phone, String password) {
        String token = UUID.randomUUID().toString();
        boolean known = phone.equals(account.optString("phone")) && password.equals(account.optString("password"));
        return known && tokens.add(token) ? token : null;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String token = ("" + exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject answer;
        try {
            answer = path.equals("login") || tokens.contains(token) ? answer(path, new JSONObject(text.isEmpty() ? "{}" : text))
                    : new JSONObject().put("message", "Unauthenticated.")
                            .put("errors", new JSONObject().put("session", "Your session has expired, please log in again"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.has("status") ? 200 : 401, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    JSONObject answer(String path, JSONObject body) throws JSONException {
        JSONObject ok = new JSONObject().put("status", true);
        switch (path) {
            case "login":
                String token = login(body.optString("phone"), body.optString("password"));
                return token == null ? fail("Phone or password is wrong") : ok.put("token", token).put("pin", account.get("pin"));
            case "balance":
                return ok.put("balance", account.getDouble("balance"));
            case "bank-transfer":
                return pay("Bank transfer", body.optString("ac_number"), body.optString("amount"));
            case "recharge":
                return pay("Recharge", body.optString("number"), body.optString("amount"));
            case "users/add":
                String email = body.optString("email");
                boolean taken = email.equals(account.optString("email"))
                        || users.stream().anyMatch(user -> email.equals(user.optString("email")));
                if (taken || !List.of("retailer", "dgm", "subAdmin").contains(body.optString("level"))) {
                    return fail(taken ? "The email has already been taken." : "The selected level is invalid.");
                }
                users.add(body);
                return ok.put("message", "User added");
            case "users":
            case "history":
                return ok.put("data", new JSONArray(path.equals("users") ? users : history));
            case "profile/update":
                if (body.optString("name").isBlank()) {
                    return fail("The name field is required.");
                }
                account.put("name", body.optString("name")).put("phone", body.optString("phone"));
                return ok.put("message", "Profile updated");
            case "profile":
            case "support":
                for (String key : path.equals("profile") ? List.of("name", "email", "phone")
                        : List.of("messenger", "telegram", "whatsapp", "youtube")) {
                    ok.put(key, account.get(key));
                }
                return ok;
            default:
                return fail("No such call");
        }
    }

    public synchronized JSONObject pay(String type, String to, String amount) throws JSONException {
        double value = amount.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(amount) : 0;
        double balance = account.getDouble("balance");
        if (value <= 0 || value > balance) {
            return fail(value > 0 ? "Insufficient balance" : "Enter a valid amount");
        }
        account.put("balance", balance - value);
        history.add(new JSONObject().put("type", type).put("to", to).put("amount", value));
        return new JSONObject().put("status", true).put("message", type + " of " + amount + " done");
    }

    static JSONObject fail(String errors) throws JSONException {
        return new JSONObject().put("status", false).put("errors", errors);
    }
}
