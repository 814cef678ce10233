// Stand-in for com.mob.secverify.exception.VerifyException of Mob SecVerify, which no registry
// here serves. It holds only the members that the project calls.
package com.mob.secverify.exception;

/** A one-click login that could not get a token. */
public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
