/*
 * Stand-in for com.google.firebase.database.ValueEventListener (Firebase realtime database
 * client, not served here): the callback pair the app implements.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
