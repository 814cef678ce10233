// Stand-in for MobSDK (com.mob:MobSDK), which no registry here serves.
// It holds only the members that the project calls.
package com.mob;

/** The Mob SDK core. The stand-in sends nothing anywhere, so it needs no policy grant. */
public class MobSDK {
    /** Takes the user's answer to the privacy policy; the callers pass no callback. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
