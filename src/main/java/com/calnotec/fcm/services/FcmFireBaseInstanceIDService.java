package com.calnotec.fcm.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.a_2;

public class FcmFireBaseInstanceIDService extends FirebaseInstanceIdService {

    public static final TokenChecker tokenChecker = new TokenChecker();

    @Override
    public void a() {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.a();
        firebaseInstanceId.d();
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
                if (FirebaseInstanceId.a() != null) {
                    FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.a();
                    if(firebaseInstanceId.c() != null) {
                        firebaseInstanceId = FirebaseInstanceId.a();
                        String id = firebaseInstanceId.c();
                        // An empty id is treated like a missing one, so no topic calls are made.
                        if(!(((CharSequence) id).length() == 0)) {
                            a_2 firebaseMessaging = a_2.a();
                            firebaseMessaging.a("gps_navigation_pro_ads");
                            firebaseMessaging = a_2.a();
                            firebaseMessaging.b("test_app");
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
