package com.calnotec.fcm.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmFireBaseInstanceIDService extends FirebaseInstanceIdService {

    public static final TokenChecker tokenChecker = new TokenChecker();

    @Override
    public void onTokenRefresh() {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        firebaseInstanceId.getToken();
        // The topic setup runs again each time this override runs, after the instance calls above.
        tokenChecker.initMessaging();
    }

    /**
     * Holds no state. The private constructor means the only instance is tokenChecker.
     */
    public static final class TokenChecker {
        private TokenChecker(){
        }

        /*
         * Returns true once an instance id is present and the topic calls were made.
         */
        public final boolean initMessaging() {
            // Returns false when the instance is null or its id is null or empty. Any exception is
            // also logged and turned into false rather than rethrown.
            boolean isEnable;

            try {
                if (FirebaseInstanceId.getInstance() != null) {
                    FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
                    if(firebaseInstanceId.getId() != null) {
                        firebaseInstanceId = FirebaseInstanceId.getInstance();
                        String id = firebaseInstanceId.getId();
                        // An empty id is treated like a missing one, so no topic calls are made.
                        if(!(((CharSequence) id).length() == 0)) {
                            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                            firebaseMessaging.subscribeToTopic("gps_navigation_pro_ads");
                            firebaseMessaging = FirebaseMessaging.getInstance();
                            firebaseMessaging.unsubscribeFromTopic("test_app");
                            isEnable = true;
                            return isEnable;
                        }
                    }
                }
                isEnable = false;
                return isEnable;
            }
            catch (Exception e) {
                Log.e("FirebaseMessaging", e.toString());
                isEnable = false;
                return isEnable;
            }
        }
    }
}
