// Stand-in for Firebase's DatabaseError; the in-process tree never fails, so none is made.
package com.google.firebase.database;

public class DatabaseError {
}
