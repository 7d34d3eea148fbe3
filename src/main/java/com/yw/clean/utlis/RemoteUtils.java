/*
 * Holds the default Remote Config instance, taken on the class's first use.
 */
package com.yw.clean.utlis;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteUtils {

    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
}
