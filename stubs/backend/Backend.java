// Stand-in for the app's backend, which can't be had here: a small working server on this machine
// (JDK HttpServer, org.json, state in memory) answering the calls of the app under /api/.
// One account is given when it starts; every answer is computed from the state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Backend implements HttpHandler {
    /** phone, password, pin, balance, name, email and the support handles messenger, telegram, whatsapp, youtube. */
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

    /** A new token for the account's phone and password, else null. */
    public synchronized String login(String phone, String password) {
        if (!phone.equals(account.optString("phone")) || !password.equals(account.optString("password"))) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            if (path.equals("login")) {
                String token = login(body.optString("phone"), body.optString("password"));
                answer = token == null ? fail("Phone or password is wrong")
                        : ok("Logged in").put("token", token).put("pin", account.optString("pin"));
            } else if (!tokens.contains(auth.replaceFirst("^Bearer ", ""))) {
                status = 401;
                answer = new JSONObject().put("message", "Unauthenticated.")
                        .put("errors", new JSONObject().put("session", "Your session has expired, please log in again"));
            } else {
                answer = answer(path, body);
            }
        } catch (JSONException e) {
            status = 400;
            answer = fail(e.getMessage());
        }
        if (answer == null) {
            status = 404;
            answer = fail("No such call");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    synchronized JSONObject answer(String path, JSONObject body) throws JSONException {
        switch (path) {
            case "balance":
                return ok(null).put("balance", account.getDouble("balance"));
            case "bank-transfer":
                return pay("Bank transfer", body.optString("ac_number"), body.optString("amount"));
            case "recharge":
                return pay("Recharge", body.optString("number"), body.optString("amount"));
            case "users/add":
                String email = body.optString("email");
                boolean taken = email.equals(account.optString("email"));
                for (JSONObject user : users) {
                    taken |= email.equals(user.optString("email"));
                }
                if (taken) {
                    return fail("The email has already been taken.");
                }
                if (!List.of("retailer", "dgm", "subAdmin").contains(body.optString("level"))) {
                    return fail("The selected level is invalid.");
                }
                body.remove("password");
                body.remove("pin_code");
                users.add(body);
                return ok("User added");
            case "users":
                return ok(null).put("data", new JSONArray(users));
            case "history":
                return ok(null).put("data", new JSONArray(history));
            case "profile":
                return ok(null).put("name", account.optString("name"))
                        .put("email", account.optString("email")).put("phone", account.optString("phone"));
            case "profile/update":
                if (body.optString("name").trim().isEmpty()) {
                    return fail("The name field is required.");
                }
                account.put("name", body.optString("name")).put("phone", body.optString("phone"));
                return ok("Profile updated");
            case "support":
                JSONObject handles = ok(null);
                for (String key : new String[] {"messenger", "telegram", "whatsapp", "youtube"}) {
                    handles.put(key, account.optString(key));
                }
                return handles;
            default:
                return null;
        }
    }

    JSONObject pay(String type, String to, String amountText) throws JSONException {
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            return fail("Enter a valid amount");
        }
        double balance = account.getDouble("balance");
        if (!(amount > 0) || amount > balance) {
            return fail(amount > balance ? "Insufficient balance" : "Enter a valid amount");
        }
        account.put("balance", balance - amount);
        history.add(new JSONObject().put("type", type).put("to", to).put("amount", amount));
        return ok(type + " of " + amountText + " done");
    }

    static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("status", true).putOpt("message", message);
    }

    static JSONObject fail(String errors) {
        try {
            return new JSONObject().put("status", false).put("errors", errors);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
