// Stand-in for Google instance-id: makes the token from a random id.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    public static InstanceID getInstance(Context context) {
        return new InstanceID();
    }

    public String getToken(String senderId, String scope) throws IOException {
        if (senderId.isEmpty()) throw new IOException("no sender id");
        return UUID.randomUUID() + ":" + senderId;
    }
}
