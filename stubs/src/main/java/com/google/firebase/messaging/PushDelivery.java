/*
 * Stand-in for Google's delivery of Firebase Cloud Messaging pushes to the device: once the app has asked
 * for its token, the token is handed to the app's FirebaseMessagingService (onNewToken) and, every second,
 * the pushes that the stand-in server queued for this token (GET stand-in/pushes?token=, at the app's
 * server_base_url) are started as com.google.firebase.MESSAGING_EVENT intents on that service, one a push,
 * oldest first: the push's data as string extras, its notification as gcm.notification.title/body.
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

final class PushDelivery {
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private PushDelivery() {
    }

    /** Starts the delivery to this process; the token goes to the service first. */
    static void start(String token) {
        Thread thread = new Thread(() -> {
            deliver(new Intent(ACTION_NEW_TOKEN).putExtra("token", token));
            while (true) {
                try {
                    Thread.sleep(1000);
                    JSONArray pushes = fetch(token);
                    for (int i = 0; i < pushes.length(); i++) deliver(message(pushes.getJSONObject(i)));
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // No server, or no user with this token yet: nothing to deliver.
                }
            }
        }, "PushDelivery");
        thread.setDaemon(true);
        thread.start();
    }

    private static JSONArray fetch(String token) throws Exception {
        Application app = application();
        if (app == null) return new JSONArray();
        int id = app.getResources().getIdentifier("server_base_url", "string", app.getPackageName());
        URL url = new URL(app.getString(id) + "stand-in/pushes?token=" + URLEncoder.encode(token, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("pushes");
        } finally {
            connection.disconnect();
        }
    }

    private static Intent message(JSONObject push) throws Exception {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        JSONObject data = push.optJSONObject("data");
        if (data != null) {
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                intent.putExtra(key, data.getString(key));
            }
        }
        JSONObject notification = push.optJSONObject("notification");
        if (notification != null) {
            intent.putExtra("gcm.notification.title", notification.optString("title"));
            intent.putExtra("gcm.notification.body", notification.optString("body"));
        }
        return intent;
    }

    /** Starts the app's service for MESSAGING_EVENT with [intent], on the main thread as the system does. */
    private static void deliver(Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Application app = application();
            if (app == null) return;
            Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
            for (ResolveInfo info : app.getPackageManager().queryIntentServices(query, 0)) {
                app.startService(new Intent(intent).setClassName(app, info.serviceInfo.name));
            }
        });
    }

    /** The process's application (Firebase itself gets it from the provider it declares). */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
