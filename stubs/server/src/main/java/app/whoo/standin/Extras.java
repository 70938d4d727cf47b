// The stand-in of the app's server: maintenance, uploads, the push queue, surveys, premium (unpaid unless a test
// says the store confirms a purchase),
// "what's on you" posts, events, screenshots; and the /stand-in/... controls that only this server has.
package app.whoo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

final class Extras implements StandInServer.Routes {

    static final String[] NOTIFICATION_TYPES = {"stamp_message", "reaction", "whats_on_you_post"};

    private final StandInServer server;

    Extras(StandInServer server) {
        this.server = server;
    }

    /** Requests answered without a token: maintenance, uploads, files and the stand-in controls. */
    static MockResponse open(StandInServer server, Http r) {
        State s = server.state;
        String first = r.seg(0);
        if (r.is("GET", "maintenance")) {
            return s.maintenance ? Http.error(503, "Under maintenance.") : Accounts.errors(List.of());
        }
        if (r.is("GET", "hoge")) return Http.noContent();
        if ("stand-in".equals(first)) return control(server, r);
        if ("_blob".equals(first) && r.segments.size() >= 2) {
            String bucket = r.seg(1);
            String key = String.join("/", r.segments.subList(2, r.segments.size()));
            if (r.method.equals("PUT") && !key.isEmpty()) {
                if (s.uploadFailures > 0) {
                    s.uploadFailures--;
                    return Http.error(500, "The upload failed.");
                }
                State.Blob b = new State.Blob();
                b.contentType = r.contentType.isEmpty() ? "application/octet-stream" : r.contentType;
                b.base64 = Base64.getEncoder().encodeToString(r.body);
                s.blobs.put(bucket + "/" + key, b);
                JsonObject o = new JsonObject();
                o.addProperty("key", key);
                o.addProperty("url", server.url() + "_blob/" + bucket + "/" + key);
                return Http.ok(o).setHeader("ETag", "\"" + Integer.toHexString(b.base64.hashCode()) + "\"")
                        .setHeadersDelay(s.uploadDelayMs, TimeUnit.MILLISECONDS);
            }
            if (r.method.equals("GET") && key.isEmpty()) {
                String prefix = Accounts.nz(r.param("prefix"));
                while (prefix.startsWith("/")) prefix = prefix.substring(1);
                JsonArray keys = new JsonArray();
                for (String k : s.blobs.keySet()) {
                    if (k.startsWith(bucket + "/") && k.substring(bucket.length() + 1).startsWith(prefix)) keys.add(k.substring(bucket.length() + 1));
                }
                JsonObject o = new JsonObject();
                o.add("keys", keys);
                return Http.ok(o);
            }
            if (r.method.equals("GET") || r.method.equals("HEAD")) {
                State.Blob b = s.blobs.get(bucket + "/" + key);
                return b == null ? Http.error(404, "No such key.") : Http.bytes(b.contentType, Base64.getDecoder().decode(b.base64));
            }
            if (r.method.equals("DELETE")) {
                s.blobs.remove(bucket + "/" + key);
                return Http.noContent();
            }
        }
        if ("files".equals(first) && r.method.equals("GET")) {
            String key = String.join("/", r.segments.subList(1, r.segments.size()));
            for (Map.Entry<String, State.Blob> e : s.blobs.entrySet()) {
                String k = e.getKey();
                if (k.substring(k.indexOf('/') + 1).equals(key)) {
                    return Http.bytes(e.getValue().contentType, Base64.getDecoder().decode(e.getValue().base64));
                }
            }
            return Http.error(404, "No such file.");
        }
        if (r.is("POST", "uploads")) {
            byte[] data = r.files.isEmpty() ? r.body : r.files.values().iterator().next();
            String key = r.param("key");
            if (key == null || key.isEmpty()) key = "uploads/" + java.util.UUID.randomUUID();
            while (key.startsWith("/")) key = key.substring(1);
            State.Blob b = new State.Blob();
            b.contentType = "application/octet-stream";
            b.base64 = Base64.getEncoder().encodeToString(data);
            s.blobs.put("uploads/" + key, b);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("url", server.url() + "files/" + key);
            return Http.ok(o);
        }
        return null;
    }

    /** /stand-in/pushes, /stand-in/maintenance, /stand-in/password_resets, /stand-in/uploads. */
    private static MockResponse control(StandInServer server, Http r) {
        State s = server.state;
        if (r.is("GET", "stand-in/pushes")) {
            State.User u = null;
            String token = r.param("token");
            if (token != null) u = s.userByToken(token);
            if (u == null && token != null) {
                for (State.User x : s.users.values()) if (token.equals(x.fcmToken)) u = x;
            }
            if (u == null && r.param("user_id") != null) u = s.users.get((long) Accounts.parseInt(r.param("user_id"), -1));
            if (u == null) return Http.error(404, "No such user.");
            List<Map<String, Object>> list = s.pushes.remove(u.id);
            JsonObject o = new JsonObject();
            o.add("pushes", Http.GSON.toJsonTree(list == null ? List.of() : list));
            return Http.ok(o);
        }
        if (r.is("POST", "stand-in/maintenance") || r.is("GET", "stand-in/maintenance")) {
            if (r.method.equals("POST")) s.maintenance = "true".equals(r.param("on"));
            JsonObject o = new JsonObject();
            o.addProperty("maintenance", s.maintenance);
            return Http.ok(o);
        }
        if (r.is("POST", "stand-in/uploads")) {
            s.uploadFailures = Accounts.parseInt(Accounts.nz(r.param("fail")), 0);
            s.uploadDelayMs = Accounts.parseInt(Accounts.nz(r.param("delay_ms")), 0);
            return Http.noContent();
        }
        if (r.is("GET", "stand-in/password_resets")) {
            State.User u = s.userByEmail(Accounts.nz(r.param("email")));
            String token = null;
            for (Map.Entry<String, Long> e : s.resetTokens.entrySet()) if (u != null && e.getValue() == u.id) token = e.getKey();
            if (token == null) return Http.error(404, "No reset link was sent to this address.");
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("url", server.url() + "password_reset?token=" + token);
            return Http.ok(o);
        }
        return Http.error(404, "Not found.");
    }

    @Override
    public MockResponse route(Http r) {
        State s = server.state;
        Views v = server.views;
        State.User me = r.user;
        if (me == null) return null;
        if (r.is("GET", "surveys")) {
            JsonArray list = new JsonArray();
            if (!s.surveyRates.containsKey(me.id)) list.add(Catalogue.survey(server.url()));
            JsonObject o = new JsonObject();
            o.add("surveys", list);
            return Http.ok(o);
        }
        if (r.is("GET", "surveys/*")) {
            if (r.id(1) != Catalogue.SURVEY_ID) return Http.error(404, "Survey not found.");
            long answered = 0;
            for (State.SurveyAnswer a : s.surveyAnswers) if (a.userId == me.id) answered = Math.max(answered, a.questionId);
            JsonObject o = new JsonObject();
            o.addProperty("last_answered_index", answered);
            o.addProperty("state", s.surveyRates.containsKey(me.id) ? "completed" : answered > 0 ? "in_progress" : "not_started");
            o.add("questions", Catalogue.surveyQuestions());
            return Http.ok(o);
        }
        if (r.is("POST", "surveys/*/questions/*/answer")) {
            if (r.id(1) != Catalogue.SURVEY_ID || r.id(3) < 1 || r.id(3) > Catalogue.SURVEY_QUESTIONS.size()) return Http.error(404, "Question not found.");
            s.surveyAnswers.removeIf(a -> a.userId == me.id && a.questionId == r.id(3));
            State.SurveyAnswer a = new State.SurveyAnswer();
            a.surveyId = r.id(1);
            a.userId = me.id;
            a.questionId = r.id(3);
            String box = r.param("selectbox_id");
            a.selectboxId = box == null ? null : (long) Accounts.parseInt(box, 0);
            a.text = r.param("text");
            s.surveyAnswers.add(a);
            return Http.noContent();
        }
        if (r.is("POST", "surveys/*/completed")) {
            if (r.id(1) != Catalogue.SURVEY_ID) return Http.error(404, "Survey not found.");
            s.surveyRates.put(me.id, Accounts.parseInt(Accounts.nz(r.param("rate")), 0));
            return Http.noContent();
        }
        if (r.is("GET", "whoo_premium/premium_user")) return premiumUser(me);
        if (r.is("POST", "whoo_premium/android/premium_users")) {
            // No store can be asked here: a subscription is verified only where a test has said the store confirms it.
            if (!server.storeConfirmsPurchases) return Http.error(422, "The purchase could not be verified.");
            me.premiumStartsAt = State.now();
            me.premiumExpiresAt = State.format(new java.util.Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)));
            return premiumUser(me);
        }
        if (r.is("POST", "whoo_premium/recommend")) {
            s.premiumRecommended.add(me.id);
            return Http.noContent();
        }
        if (r.is("GET", "whoo_premium/recommend")) {
            JsonObject target = new JsonObject();
            target.addProperty("target", !s.premiumRecommended.contains(me.id));
            JsonObject o = new JsonObject();
            o.add("recommend", target);
            return Http.ok(o);
        }
        if (r.is("GET", "whoo_premium/notification_settings")) return Http.ok(notificationSettings(me));
        if (r.is("POST", "whoo_premium/notification_settings")) {
            String type = r.param("notification_setting[notification_type]");
            String status = r.param("notification_setting[notification_status]");
            if (type != null && status != null) me.notificationSettings.put(type, status);
            return Http.ok(notificationSettings(me));
        }
        if (r.is("GET", "whoo_premium/whatsup_images")) {
            JsonArray list = new JsonArray();
            for (State.Message m : s.messages.values()) {
                State.Room room = s.rooms.get(m.roomId);
                if (m.messageType != 3 || room == null || !room.memberIds.contains(me.id) || m.medias.isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("user_id", m.userId);
                o.addProperty("media", v.fileUrl(m.medias.get(0).media));
                o.addProperty("created_at", m.createdAt);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("whatsup_images", list);
            return Http.ok(o);
        }
        if (r.is("GET", "whoo_premium/premium_user_settings")) {
            JsonObject setting = new JsonObject();
            setting.addProperty("display_premium_badge", me.displayPremiumBadge);
            JsonObject o = new JsonObject();
            o.add("premium_user_setting", setting);
            return Http.ok(o);
        }
        if (r.is("PATCH", "whoo_premium/premium_user_settings")) {
            String badge = r.param("premium_user_setting[display_premium_badge]");
            if (badge != null) me.displayPremiumBadge = Boolean.parseBoolean(badge);
            return Http.noContent();
        }
        if (r.is("POST", "screenshot")) {
            State.User other = s.users.get((long) Accounts.parseInt(Accounts.nz(r.param("user_id")), -1));
            if (other == null) return Http.error(404, "User not found.");
            if (!s.friends(me.id, other.id)) return Http.noContent();
            State.Room room = Chat.directRoom(server, me, other);
            State.Message m = new State.Message();
            m.id = s.newId();
            m.roomId = room.id;
            m.uid = java.util.UUID.randomUUID().toString();
            m.userId = me.id;
            m.textId = m.id;
            m.messageType = 5;
            m.eventType = "screenshot";
            m.createdAt = State.now();
            s.messages.put(m.id, m);
            room.updatedAt = m.createdAt;
            server.roomsChanged(room);
            return Http.noContent();
        }
        if (r.is("GET", "events/current")) {
            JsonObject o = new JsonObject();
            o.add("event", null);
            return Http.ok(o);
        }
        if (r.is("PATCH", "firebase/user")) {
            for (String[] f : r.fields) me.settings.put(f[0], f[1]);
            return Accounts.errors(List.of());
        }
        if (r.segments.size() >= 1 && "whats_on_you_posts".equals(r.seg(0))) return whatsOnYou(r, me);
        return null;
    }

    private static MockResponse premiumUser(State.User me) {
        JsonObject o = new JsonObject();
        if (me.premiumExpiresAt == null) {
            o.add("premium_user", null);
        } else {
            JsonObject premium = new JsonObject();
            premium.addProperty("starts_at", me.premiumStartsAt);
            premium.addProperty("expires_at", me.premiumExpiresAt);
            o.add("premium_user", premium);
        }
        return Http.ok(o);
    }

    private JsonObject notificationSettings(State.User me) {
        JsonArray list = new JsonArray();
        for (String type : NOTIFICATION_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("notification_status", me.notificationSettings.getOrDefault(type, "enable"));
            o.addProperty("notification_type", type);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("notification_settings", list);
        return o;
    }

    private MockResponse whatsOnYou(Http r, State.User me) {
        State s = server.state;
        Views v = server.views;
        if (r.is("POST", "whats_on_you_posts")) {
            State.WhatsOnYou w = new State.WhatsOnYou();
            w.id = s.newId();
            w.userId = me.id;
            w.body = Accounts.nz(r.param("body"));
            w.latitude = Places.number(r.json == null ? new JsonObject() : r.json, "latitude") == null ? 0 : r.json.get("latitude").getAsDouble();
            w.longitude = Places.number(r.json == null ? new JsonObject() : r.json, "longitude") == null ? 0 : r.json.get("longitude").getAsDouble();
            w.postedAt = State.now();
            s.whatsOnYou.put(w.id, w);
            return Http.noContent();
        }
        if (r.is("GET", "whats_on_you_posts")) {
            JsonArray list = new JsonArray();
            for (State.WhatsOnYou w : s.whatsOnYou.values()) {
                if (w.hiddenFor.contains(me.id) || (w.userId != me.id && !s.friends(w.userId, me.id))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", w.id);
                o.addProperty("user_id", w.userId);
                o.addProperty("body", w.body);
                o.addProperty("is_read", w.readBy.contains(me.id));
                o.addProperty("posted_at", w.postedAt);
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("whats_on_you_posts", list);
            o.add("next_page", null);
            return Http.ok(o);
        }
        if (r.is("GET", "whats_on_you_posts/reactions/default_stamps")) {
            JsonObject o = new JsonObject();
            o.add("whats_on_you_post_reaction_default_stamps", Catalogue.defaultReactions(server.url()));
            return Http.ok(o);
        }
        State.WhatsOnYou w = s.whatsOnYou.get(r.id(1));
        if (w == null || (w.userId != me.id && !s.friends(w.userId, me.id))) return Http.error(404, "Post not found.");
        if (r.is("POST", "whats_on_you_posts/*/read")) {
            w.readBy.add(me.id);
            return Http.noContent();
        }
        if (r.is("POST", "whats_on_you_posts/*/hide")) {
            w.hiddenFor.add(me.id);
            return Http.noContent();
        }
        if (r.is("DELETE", "whats_on_you_posts/*/delete")) {
            if (w.userId != me.id) return Http.error(403, "Not your post.");
            s.whatsOnYou.remove(w.id);
            return Http.noContent();
        }
        if (r.is("POST", "whats_on_you_posts/*/reactions")) {
            long stampId = Accounts.parseInt(Accounts.nz(r.param("whats_on_you_post_reaction[stamp_id]")), -1);
            if (!Catalogue.isReaction(stampId)) return Http.error(422, "Unknown reaction.");
            w.reactions.put(me.id, stampId);
            return Http.noContent();
        }
        if (r.is("GET", "whats_on_you_posts/*/reactions") || r.is("GET", "whats_on_you_posts/*/read_users")) {
            boolean reactions = r.seg(2).equals("reactions");
            JsonArray list = new JsonArray();
            List<Long> ids = new ArrayList<>(reactions ? w.reactions.keySet() : w.readBy);
            for (Long id : ids) {
                State.User u = s.users.get(id);
                if (u == null) continue;
                JsonObject user = new JsonObject();
                user.addProperty("id", u.id);
                user.addProperty("username", u.username);
                user.addProperty("display_name", u.displayName);
                user.addProperty("profile_image", v.profileImage(u));
                JsonObject stamp = null;
                if (w.reactions.containsKey(id)) {
                    stamp = new JsonObject();
                    stamp.addProperty("id", w.reactions.get(id));
                    stamp.addProperty("image_url", v.reactionUrl(w.reactions.get(id)));
                }
                JsonObject o = new JsonObject();
                o.add("user", user);
                if (reactions) {
                    o.add("stamp", stamp);
                } else {
                    JsonObject reaction = null;
                    if (stamp != null) {
                        reaction = new JsonObject();
                        reaction.add("stamp", stamp);
                    }
                    o.add("whats_on_you_post_reaction", reaction);
                }
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add(reactions ? "whats_on_you_post_reactions" : "whats_on_you_post_read_users", list);
            if (!reactions) o.add("next_page", null);
            return Http.ok(o);
        }
        return null;
    }
}
