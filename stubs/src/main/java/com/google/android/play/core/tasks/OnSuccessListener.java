// Stand-in for the Play task library's success listener.
package com.google.android.play.core.tasks;

/**
 * Called with the result of a finished task.
 */
public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
