// Stand-in for com.mob.secverify.datatype.VerifyResult of Mob SecVerify, which no registry here
// serves. It holds only the members that the project calls.
package com.mob.secverify.datatype;

/** What a one-click login hands to the app, for its server to exchange for the phone number. */
public class VerifyResult {
    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
