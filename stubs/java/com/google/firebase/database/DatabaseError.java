/*
 * Stand-in for com.google.firebase.database.DatabaseError (Firebase realtime database client,
 * not served here). The stand-in database reports a data file it cannot read as an error of
 * this kind (onCancelled), with the reading failure as the cause.
 */
package com.google.firebase.database;

public class DatabaseError {

    /** The error code the stand-in uses for a data file that cannot be read or parsed. */
    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;
    private final Throwable cause;

    DatabaseError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
