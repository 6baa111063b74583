// Stand-in for Google Play services' Tasks (com.google.android.gms:play-services-tasks), which no
// public registry serves. Every stand-in task here is already finished when it is handed out, so
// await only unwraps it.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {

    private Tasks() {}

    /**
     * Allowed on the main thread here; the real await throws IllegalStateException there.
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override public boolean isSuccessful() { return true; }
            @Override public TResult getResult() { return result; }
            @Override public Exception getException() { return null; }
        };
    }

    public static <TResult> Task<TResult> forException(final Exception e) {
        return new Task<TResult>() {
            @Override public boolean isSuccessful() { return false; }
            @Override public TResult getResult() { throw new IllegalStateException(e); }
            @Override public Exception getException() { return e; }
        };
    }
}
