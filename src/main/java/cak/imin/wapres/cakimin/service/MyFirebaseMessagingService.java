/*
 * Hands each message Firebase delivers to Payload.receive, which decides whether to store it and
 * notify. The service keeps no state of its own.
 */
package cak.imin.wapres.cakimin.service;

import cak.imin.wapres.cakimin.payload.Payload;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the push messages that Firebase delivers.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Payload.receive(this, remoteMessage);
    }
}
