// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), which no
// public registry serves: a finished result or a failure, with only the members this app calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
