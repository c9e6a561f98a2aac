/*
 * On each token refresh, fetches the Firebase token and then, through one static checker,
 * subscribes the device to one messaging topic and unsubscribes it from another, but only once a
 * non-empty instance id exists.
 */
package com.calnotec.fcm.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmFireBaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * The checker's constructor is private, so other classes reach it through this field.
     */
    public static final TokenChecker tokenChecker = new TokenChecker();

    @Override
    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();
        // The boolean result is not used here, so a false return (no id yet, or an exception)
        // leaves the topics unchanged until a later call.
        tokenChecker.initMessaging();
    }

    public static final class TokenChecker {
        private TokenChecker(){
        }

        /*
         * Returns true once an instance id is present and the topic calls were made.
         */
        public final boolean initMessaging() {
            try {
                FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
                if (firebaseInstanceId != null) {
                    String id = firebaseInstanceId.getId();
                    // A null or empty id means no instance id exists yet, so neither topic call is
                    // made.
                    if (id != null && !id.isEmpty()) {
                        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                        firebaseMessaging.subscribeToTopic("gps_navigation_pro_ads");
                        firebaseMessaging.unsubscribeFromTopic("test_app");
                        return true;
                    }
                }
                return false;
            }
            catch (Exception e) {
                // Any exception from the Firebase calls is logged under the FirebaseMessaging tag
                // and reported as false instead of reaching the caller.
                Log.e("FirebaseMessaging", e.toString());
                return false;
            }
        }
    }
}
