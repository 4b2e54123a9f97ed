// Stand-in for Firebase Cloud Messaging's client (firebase-messaging is not served). It gives the
// app a registration token (handed to the messaging service's onNewToken on first start) and
// fetches the pushes queued for that token from the replacement back-end (GET fcm/poll?token=,
// at the app's setting fs.api.base_url, by default http://127.0.0.1:8089/), starting the
// messaging service with each one as the system does for a real push.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static Thread poller;

    private final Context context;
    private final String token;

    private FirebaseMessaging(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = this.context.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE);
        String t = prefs.getString("token", null);
        if (t == null) {
            t = UUID.randomUUID().toString();
            prefs.edit().putString("token", t).apply();
            this.token = t;
            send(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, t));
        } else {
            this.token = t;
        }
    }

    /** Sets up the client for this app (done by MessagingInitProvider at start-up). */
    public static synchronized FirebaseMessaging init(Context context) {
        instance = new FirebaseMessaging(context);
        if (poller == null) {
            poller = new Thread(FirebaseMessaging::poll, "fcm-stand-in");
            poller.setDaemon(true);
            poller.start();
        }
        return instance;
    }

    /**
     * Gives null until init has run, while Firebase's getInstance throws when the default Firebase
     * app has not been set up.
     */
    public static synchronized FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * The token is kept per install and is only new when none is stored; unlike Firebase's
     * getToken, it comes back at once rather than as a Task.
     */
    public String getTokenNow() {
        return token;
    }

    private void send(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    /** Fetches and hands over the queued messages of the current token, every half second. */
    private static void poll() {
        OkHttpClient client = new OkHttpClient();
        Gson gson = new Gson();
        while (true) {
            FirebaseMessaging fm;
            synchronized (FirebaseMessaging.class) {
                fm = instance;
            }
            try {
                String base = System.getProperty("fs.api.base_url", "http://127.0.0.1:8089/");
                try (Response r = client.newCall(new Request.Builder().url(base + "fcm/poll?token=" + fm.token).build()).execute()) {
                    if (r.isSuccessful() && r.body() != null) {
                        List<Map<String, String>> list = gson.fromJson(r.body().string(), new TypeToken<List<Map<String, String>>>() {}.getType());
                        for (Map<String, String> data : list) {
                            Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGE);
                            for (Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
                            fm.send(intent);
                        }
                    }
                }
            } catch (Throwable ignored) {
                // back-end not reachable yet: try again
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
