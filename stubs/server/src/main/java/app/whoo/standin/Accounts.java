// The stand-in of the app's server: sign-up, log-in, the signed-in user, password reset and account settings.
package app.whoo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class Accounts implements StandInServer.Routes {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The app icon types a user can gain, by id (1, 2, ...). */
    private static final String[] APP_ICONS = {"buzz", "stone", "crystal", "sky_sweets_icon"};
    /** The friends and login days each icon asks for (the web icon asks for none). */
    private static final int[][] APP_ICON_CONDITIONS = {{3, 3}, {5, 7}, {10, 14}, null};

    private final StandInServer server;

    Accounts(StandInServer server) {
        this.server = server;
    }

    /** Paths a caller without a token may use. */
    static boolean isPublic(Http r) {
        String first = r.seg(0);
        if (first == null) return true;
        return first.equals("validate") || r.is("POST", "email/users") || r.is("POST", "email/login")
                || r.is("GET", "android/register") || (first.equals("email") && "password_reset".equals(r.seg(1)))
                || r.is("GET", "maintenance") || r.is("GET", "feature_flags") || r.is("GET", "hoge");
    }

    static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    @Override
    public MockResponse route(Http r) {
        State s = server.state;
        if (r.is("POST", "validate/username")) return errors(usernameErrors(r.param("username"), null));
        if (r.is("POST", "validate/email")) return errors(emailErrors(r.param("email"), null));
        if (r.is("POST", "validate/android")) {
            return errors(s.users.size() >= s.maxRegistrations ? List.of("Sign-up is closed for now.") : List.of());
        }
        if (r.is("GET", "android/register")) {
            JsonObject o = new JsonObject();
            o.addProperty("current_count", s.users.size());
            o.addProperty("max_count", s.maxRegistrations);
            o.addProperty("registerable", s.users.size() < s.maxRegistrations);
            return Http.ok(o);
        }
        if (r.is("POST", "email/users")) return signUp(r);
        if (r.is("POST", "email/login")) {
            State.User u = s.userByEmail(nz(r.param("email")).trim());
            if (u == null || !State.hash(nz(r.param("password"))).equals(u.passwordHash)) {
                return userResponse(null, null, List.of("The email address or password is incorrect."));
            }
            String token = token();
            s.tokens.put(token, u.id);
            return userResponse(u, token, null);
        }
        if (r.is("GET", "user")) return userResponse(r.user, null, null);
        if (r.is("PATCH", "user")) return update(r);
        if (r.is("DELETE", "user")) {
            deleteUser(r.user);
            return Http.noContent();
        }
        if (r.is("POST", "email/password_reset")) {
            State.User u = s.userByEmail(nz(r.param("email")).trim());
            if (u == null) return errors(List.of("No account uses this email address."));
            String token = token();
            s.resetTokens.put(token, u.id);
            return errors(List.of());
        }
        if (r.is("PATCH", "email/password_reset")) {
            Long id = s.resetTokens.get(nz(r.param("token")));
            if (id == null || !s.users.containsKey(id)) return errors(List.of("The link has expired."));
            String password = nz(r.param("password"));
            if (password.length() < 6) return errors(List.of("The password must be at least 6 characters."));
            s.users.get(id).passwordHash = State.hash(password);
            s.resetTokens.remove(r.param("token"));
            s.tokens.values().removeIf(x -> x.equals(id));
            return errors(List.of());
        }
        if (r.is("GET", "user/auth_info")) {
            JsonObject info = new JsonObject();
            info.addProperty("email", r.user.email);
            info.addProperty("auth_type", "email");
            JsonObject o = new JsonObject();
            o.add("auth_info", info);
            return Http.ok(o);
        }
        if (r.is("PATCH", "user/auth_info")) return updateAuthInfo(r);
        if (r.is("GET", "feature_flags")) {
            JsonArray flags = new JsonArray();
            if (r.user != null) {
                for (String name : r.user.featureFlags) {
                    JsonObject flag = new JsonObject();
                    flag.addProperty("feature_name", name);
                    flags.add(flag);
                }
            }
            JsonObject o = new JsonObject();
            o.add("feature_flags", flags);
            // A flag may change at any time here, so the app asks again at its next look-up.
            o.addProperty("refresh_seconds", 0);
            return Http.ok(o);
        }
        return null;
    }

    private MockResponse signUp(Http r) {
        State s = server.state;
        String username = r.param("username");
        String email = r.param("email");
        String password = nz(r.param("password"));
        String displayName = nz(r.param("display_name")).trim();
        List<String> errors = new ArrayList<>();
        if (s.users.size() >= s.maxRegistrations) errors.add("Sign-up is closed for now.");
        errors.addAll(usernameErrors(username, null));
        errors.addAll(emailErrors(email, null));
        if (password.length() < 6) errors.add("The password must be at least 6 characters.");
        if (displayName.isEmpty()) errors.add("Enter a name.");
        if (!errors.isEmpty()) return userResponse(null, null, errors);
        State.User u = new State.User();
        u.id = s.newId();
        u.uid = 100_000 + u.id;
        u.username = username.trim();
        u.email = email.trim();
        u.passwordHash = State.hash(password);
        u.displayName = displayName;
        u.profileImage = r.param("profile_image");
        u.birthday = birthday(r.param("birthday"));
        u.createdAt = State.now();
        u.footprintUuid = UUID.randomUUID().toString();
        s.users.put(u.id, u);
        String token = token();
        s.tokens.put(token, u.id);
        return userResponse(u, token, null);
    }

    private MockResponse update(Http r) {
        State.User u = r.user;
        List<String> errors = new ArrayList<>();
        String username = r.param("user[username]");
        if (username != null) errors.addAll(usernameErrors(username, u));
        String displayName = r.param("user[display_name]");
        if (displayName != null && displayName.trim().isEmpty()) errors.add("Enter a name.");
        if (!errors.isEmpty()) return userResponse(null, null, errors);
        if (username != null) u.username = username.trim();
        if (displayName != null) u.displayName = displayName.trim();
        for (String[] f : r.fields) {
            if (!f[0].startsWith("user[") || !f[0].endsWith("]")) continue;
            String key = f[0].substring(5, f[0].length() - 1);
            String value = f[1];
            switch (key) {
                case "username", "display_name" -> {
                }
                case "fcm_token" -> u.fcmToken = value;
                case "birthday" -> u.birthday = birthday(value);
                case "introduction" -> u.introduction = value;
                case "profile_image" -> u.profileImage = value;
                case "private_mode" -> u.privateMode = Boolean.parseBoolean(value);
                case "allow_recommended_users" -> u.allowRecommendedUsers = Boolean.parseBoolean(value);
                // The app sends the scope's name; its index in SCOPES is the number the user's JSON carries.
                case "your_world_disclosure_scope" -> u.yourWorldDisclosureScope =
                        SCOPES.contains(value) ? SCOPES.indexOf(value) : parseInt(value, u.yourWorldDisclosureScope);
                // permission, location_permission and the like are kept as they come.
                default -> u.settings.put(key, value);
            }
        }
        return userResponse(u, null, null);
    }

    private MockResponse updateAuthInfo(Http r) {
        State.User u = r.user;
        List<String> errors = new ArrayList<>();
        String email = r.param("user[email]");
        String oldPassword = r.param("user[old_password]");
        String newPassword = r.param("user[new_password]");
        if (email != null) errors.addAll(emailErrors(email, u));
        if (newPassword != null) {
            if (oldPassword == null || !State.hash(oldPassword).equals(u.passwordHash)) errors.add("The current password is incorrect.");
            if (newPassword.length() < 6) errors.add("The password must be at least 6 characters.");
        }
        JsonObject o = new JsonObject();
        if (errors.isEmpty()) {
            if (email != null) u.email = email.trim();
            if (newPassword != null) u.passwordHash = State.hash(newPassword);
            JsonObject user = new JsonObject();
            user.addProperty("email", u.email);
            o.add("user", user);
            o.add("errors", new JsonArray());
        } else {
            o.add("user", null);
            o.add("errors", Http.GSON.toJsonTree(errors));
        }
        return Http.ok(o);
    }

    private void deleteUser(State.User u) {
        State s = server.state;
        long id = u.id;
        s.users.remove(id);
        s.tokens.values().removeIf(x -> x == id);
        s.friendships.removeIf(f -> f.userId == id || f.friendId == id);
        s.blocks.removeIf(b -> b.blockerId == id || b.blockedId == id);
        s.locations.remove(id);
        s.sharings.removeIf(x -> x.ownerId == id || x.friendId == id);
        s.notifications.removeIf(n -> n.userId == id || n.friendId == id);
        s.spots.values().removeIf(x -> x.userId == id);
        s.checkIns.values().removeIf(x -> x.userId == id);
        s.pushes.remove(id);
        for (State.Room room : s.rooms.values()) {
            if (room.memberIds.remove(id) && room.roomType == 0) room.state = 1;
        }
    }

    List<String> usernameErrors(String username, State.User self) {
        List<String> errors = new ArrayList<>();
        String name = nz(username).trim();
        if (!name.matches("[A-Za-z0-9_.]{3,20}")) {
            errors.add("Use 3 to 20 letters, digits, '_' or '.'.");
        } else {
            State.User other = server.state.userByName(name);
            if (other != null && other != self) errors.add("This ID is already taken.");
        }
        return errors;
    }

    List<String> emailErrors(String email, State.User self) {
        List<String> errors = new ArrayList<>();
        String mail = nz(email).trim();
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("Enter a valid email address.");
        } else {
            State.User other = server.state.userByEmail(mail);
            if (other != null && other != self) errors.add("This email address is already registered.");
        }
        return errors;
    }

    MockResponse userResponse(State.User u, String token, List<String> errors) {
        JsonObject o = new JsonObject();
        JsonObject user = u == null ? null : server.views.user(u, u);
        if (user != null) user.add("user_app_icons", appIcons(u));
        o.add("user", user);
        o.addProperty("access_token", token);
        o.add("errors", errors == null ? new JsonArray() : Http.GSON.toJsonTree(errors));
        return Http.ok(o);
    }

    /** Every app icon with the user's state of it ("get" once gained, else "lock"); the settings look each one up by its type. */
    private static JsonArray appIcons(State.User u) {
        JsonArray icons = new JsonArray();
        for (int i = 0; i < APP_ICONS.length; i++) {
            long id = i + 1;
            boolean got = u.appIcons.contains(id);
            JsonObject type = new JsonObject();
            type.addProperty("id", id);
            type.addProperty("icon_type", APP_ICONS[i]);
            if (APP_ICON_CONDITIONS[i] != null) {
                type.addProperty("friends_condition", APP_ICON_CONDITIONS[i][0]);
                type.addProperty("login_days_condition", APP_ICON_CONDITIONS[i][1]);
            }
            JsonObject icon = new JsonObject();
            icon.addProperty("id", id);
            icon.add("app_icon", type);
            icon.addProperty("icon_state", got ? "get" : "lock");
            icon.addProperty("check_conditions", got);
            icons.add(icon);
        }
        return icons;
    }

    static MockResponse errors(List<String> errors) {
        JsonObject o = new JsonObject();
        o.add("errors", Http.GSON.toJsonTree(errors));
        return Http.ok(o);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    private static final List<String> SCOPES =
            List.of("your_world_friend_only", "your_world_opened", "your_world_self_only", "your_world_closed");

    /** A birthday sent as year-month-day (sign-up) or day-month-year (the account edit), kept as year-month-day, unpadded as sign-up sends it. */
    static String birthday(String text) {
        String[] p = nz(text).trim().split("-");
        if (p.length != 3) return text;
        if (p[0].length() < 4) p = new String[] {p[2], p[1], p[0]};
        return parseInt(p[0], 0) + "-" + parseInt(p[1], 0) + "-" + parseInt(p[2], 0);
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
