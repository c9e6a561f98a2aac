/*
 * Stand-in for Firebase's FirebaseInstanceId (Firebase is not served here). There is no token
 * server: the id is made locally at random, once per process, and no token is ever issued.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String id = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return null;
    }
}
